// Stand-in for the PMML runtime's scorecard characteristics.
package org.kie.pmml.models.scorecard.model;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The characteristics of a scorecard, which sum to its score.
 */
public class KiePMMLCharacteristics {

    private final List<KiePMMLCharacteristic> characteristics;

    public KiePMMLCharacteristics(String name, List<?> extensions, List<KiePMMLCharacteristic> characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Adds the partial scores to the initial score under targetField and, with useReasonCodes, lists the
     * reason codes under "reasonCodes", most points below their baseline first.
     */
    public Map<String, Object> evaluate(String targetField, double initialScore, boolean useReasonCodes, Map<String, Object> input) {
        double score = initialScore;
        Map<String, Double> pointsBelow = new LinkedHashMap<>();
        for (KiePMMLCharacteristic characteristic : characteristics) {
            Double partialScore = characteristic.evaluate(input);
            if (partialScore != null) {
                score += partialScore;
                if (characteristic.reasonCode != null) {
                    pointsBelow.merge(characteristic.reasonCode, characteristic.baselineScore - partialScore, Double::sum);
                }
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put(targetField, score);
        if (useReasonCodes) {
            // Always ranks by points below baseline, ignoring the scorecard's reasonCodeAlgorithm,
            // which PMML also allows as pointsAbove.
            result.put("reasonCodes", pointsBelow.keySet().stream()
                    .sorted(Comparator.comparing(pointsBelow::get).reversed()).toList());
        }
        return result;
    }
}
