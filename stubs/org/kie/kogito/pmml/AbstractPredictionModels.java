// Stand-in for the PMML runtime's model holder: loads the PMML files from the classpath and evaluates their models.
package org.kie.kogito.pmml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.kie.pmml.api.enums.ARRAY_TYPE;
import org.kie.pmml.api.enums.BOOLEAN_OPERATOR;
import org.kie.pmml.api.enums.IN_NOTIN;
import org.kie.pmml.api.enums.OPERATOR;
import org.kie.pmml.commons.model.predicates.KiePMMLCompoundPredicate;
import org.kie.pmml.commons.model.predicates.KiePMMLPredicate;
import org.kie.pmml.commons.model.predicates.KiePMMLSimplePredicate;
import org.kie.pmml.commons.model.predicates.KiePMMLSimpleSetPredicate;
import org.kie.pmml.models.scorecard.model.KiePMMLAttribute;
import org.kie.pmml.models.scorecard.model.KiePMMLCharacteristic;
import org.kie.pmml.models.scorecard.model.KiePMMLCharacteristics;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Holds the models of the PMML files given to {@link #init(String...)}, by model name.
 */
public abstract class AbstractPredictionModels {

    /** A model that evaluates input values into its results. */
    public interface PredictionModel {

        Map<String, Object> evaluate(Map<String, Object> input);
    }

    private static final Map<String, PredictionModel> MODELS = new HashMap<>();

    /** Loads each file from the classpath resource with its file name. */
    protected static void init(String... pmmlFiles) {
        for (String pmmlFile : pmmlFiles) {
            String resource = "/" + pmmlFile.substring(pmmlFile.lastIndexOf('/') + 1);
            try (InputStream stream = AbstractPredictionModels.class.getResourceAsStream(resource)) {
                Element pmml = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getDocumentElement();
                Map<String, String> dataTypes = new HashMap<>();
                for (Element dataField : children(children(pmml, "DataDictionary").get(0), "DataField")) {
                    dataTypes.put(dataField.getAttribute("name"), dataField.getAttribute("dataType"));
                }
                Element model = modelElement(pmml);
                MODELS.put(model.getAttribute("modelName"), model(model, dataTypes));
            } catch (Exception e) {
                throw new IllegalStateException("Cannot load PMML file " + pmmlFile, e);
            }
        }
    }

    /** The model with that name, or null. */
    public PredictionModel getPredictionModel(String modelName) {
        return MODELS.get(modelName);
    }

    private static PredictionModel model(Element model, Map<String, String> dataTypes) throws ReflectiveOperationException {
        String target = children(children(model, "MiningSchema").get(0), "MiningField").stream()
                .filter(field -> field.getAttribute("usageType").equals("predicted"))
                .map(field -> field.getAttribute("name")).findFirst().orElse(null);
        switch (model.getTagName()) {
            case "RegressionModel" -> {
                Element table = children(model, "RegressionTable").get(0);
                double intercept = Double.parseDouble(table.getAttribute("intercept"));
                Map<String, Double> coefficients = new LinkedHashMap<>();
                // Only NumericPredictor elements are read. PMML regression tables may also hold
                // CategoricalPredictor and PredictorTerm entries, which the runtime scores and
                // this stub skips.
                for (Element predictor : children(table, "NumericPredictor")) {
                    coefficients.put(predictor.getAttribute("name"), Double.valueOf(predictor.getAttribute("coefficient")));
                }
                return input -> Map.of(target, intercept + coefficients.entrySet().stream()
                        .mapToDouble(entry -> entry.getValue() * ((Number) input.get(entry.getKey())).doubleValue()).sum());
            }
            case "Scorecard" -> {
                KiePMMLCharacteristics characteristics = characteristics(model, dataTypes);
                double initialScore = Double.parseDouble(model.getAttribute("initialScore"));
                boolean useReasonCodes = !model.getAttribute("useReasonCodes").equals("false");
                return input -> characteristics.evaluate(target, initialScore, useReasonCodes, input);
            }
            case "TreeModel" -> {
                TreeNode root = treeNode(children(model, "Node").get(0), dataTypes.get(target), dataTypes);
                return input -> Map.of(target, root.evaluate(input));
            }
            case "MiningModel" -> {
                List<Map.Entry<KiePMMLPredicate, PredictionModel>> segments = new ArrayList<>();
                for (Element segment : children(children(model, "Segmentation").get(0), "Segment")) {
                    segments.add(Map.entry(predicates(segment, dataTypes).get(0), model(modelElement(segment), dataTypes)));
                }
                // The first segment whose predicate holds gives the result, whatever the
                // Segmentation's multipleModelMethod says. PMML also defines methods such as sum,
                // average and majorityVote, which this stub never applies.
                return input -> segments.stream().filter(segment -> segment.getKey().evaluate(input))
                        .findFirst().map(segment -> segment.getValue().evaluate(input)).orElse(Map.of());
            }
            default -> throw new IllegalArgumentException("Unsupported model " + model.getTagName());
        }
    }

    /** The compiled class that the "characteristics" extension names, or the Characteristics in the file. */
    private static KiePMMLCharacteristics characteristics(Element scorecard, Map<String, String> dataTypes) throws ReflectiveOperationException {
        for (Element extension : children(scorecard, "Extension")) {
            if (extension.getAttribute("name").equals("characteristics")) {
                return (KiePMMLCharacteristics) Class.forName(extension.getAttribute("value")).getDeclaredConstructor().newInstance();
            }
        }
        List<KiePMMLCharacteristic> characteristics = new ArrayList<>();
        for (Element characteristic : children(children(scorecard, "Characteristics").get(0), "Characteristic")) {
            List<KiePMMLAttribute> attributes = new ArrayList<>();
            for (Element attribute : children(characteristic, "Attribute")) {
                attributes.add(KiePMMLAttribute.builder(characteristic.getAttribute("name"), List.of(), predicates(attribute, dataTypes).get(0))
                        .withPartialScore(Double.parseDouble(attribute.getAttribute("partialScore")))
                        .build());
            }
            characteristics.add(KiePMMLCharacteristic.builder(characteristic.getAttribute("name"), List.of(), attributes)
                    .withBaselineScore(Double.parseDouble(characteristic.getAttribute("baselineScore")))
                    .withReasonCode(characteristic.getAttribute("reasonCode"))
                    .build());
        }
        return new KiePMMLCharacteristics(scorecard.getAttribute("modelName"), List.of(), characteristics);
    }

    private record TreeNode(KiePMMLPredicate predicate, Object score, List<TreeNode> children) {

        /** The score of the deepest node reached through the first child that holds at each level. */
        Object evaluate(Map<String, Object> input) {
            // A node with no true child returns its own score here, as PMML's returnLastPrediction
            // strategy would. The TreeModel's noTrueChildStrategy is never read, and PMML's
            // default, returnNullPrediction, would give no result.
            return children.stream().filter(child -> child.predicate.evaluate(input)).findFirst()
                    .map(child -> child.evaluate(input)).orElse(score);
        }
    }

    private static TreeNode treeNode(Element node, String scoreType, Map<String, String> dataTypes) {
        return new TreeNode(predicates(node, dataTypes).get(0), value(scoreType, node.getAttribute("score")),
                children(node, "Node").stream().map(child -> treeNode(child, scoreType, dataTypes)).toList());
    }

    /** The predicates among the element's children. */
    private static List<KiePMMLPredicate> predicates(Element parent, Map<String, String> dataTypes) {
        List<KiePMMLPredicate> predicates = new ArrayList<>();
        for (Element element : children(parent, null)) {
            String field = element.getAttribute("field");
            switch (element.getTagName()) {
                case "True" -> predicates.add(KiePMMLCompoundPredicate.builder(List.of(), BOOLEAN_OPERATOR.AND).build());
                case "SimplePredicate" -> predicates.add(KiePMMLSimplePredicate.builder(field, List.of(), OPERATOR.valueOf(constant(element.getAttribute("operator"))))
                        .withValue(value(dataTypes.get(field), element.getAttribute("value")))
                        .build());
                case "SimpleSetPredicate" -> {
                    Element array = children(element, "Array").get(0);
                    predicates.add(KiePMMLSimpleSetPredicate.builder(field, List.of(), ARRAY_TYPE.valueOf(constant(array.getAttribute("type"))),
                                    IN_NOTIN.valueOf(constant(element.getAttribute("booleanOperator")).substring(3)))
                            .withValues(List.of(array.getTextContent().trim().split("\\s+")))
                            .build());
                }
                case "CompoundPredicate" -> predicates.add(KiePMMLCompoundPredicate.builder(List.of(), BOOLEAN_OPERATOR.valueOf(constant(element.getAttribute("booleanOperator"))))
                        .withKiePMMLPredicates(predicates(element, dataTypes))
                        .build());
                default -> { }
            }
        }
        return predicates;
    }

    /** A PMML name such as lessOrEqual as an enum constant name, LESS_OR_EQUAL. */
    private static String constant(String name) {
        return name.replaceAll("([A-Z])", "_$1").toUpperCase();
    }

    private static Object value(String dataType, String value) {
        return switch (dataType) {
            case "double" -> Double.valueOf(value);
            case "boolean" -> Boolean.valueOf(value);
            default -> value;
        };
    }

    /** The child that is a model: the one with a functionName. */
    private static Element modelElement(Element parent) {
        return children(parent, null).stream().filter(child -> child.hasAttribute("functionName")).findFirst().orElseThrow();
    }

    private static List<Element> children(Element parent, String tagName) {
        List<Element> children = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element element && (tagName == null || element.getTagName().equals(tagName))) {
                children.add(element);
            }
        }
        return children;
    }
}
