/*
 * Builds a fixed set of four scorecard characteristics whose attributes test the input fields age,
 * occupation, residenceState and validLicense, each test carrying a constant partial score. The
 * constructor calls one private static factory per characteristic and hands the results, in order,
 * to the inherited characteristics container. Each factory first builds predicates, wraps each
 * predicate in an attribute with its partial score, then groups those attributes into a
 * characteristic with a 0.0 baseline score and a reason code. The factories share no state, and
 * each call creates new objects.
 */
package teldevan.predicatesmining.predicatesminingsegmentation.predicatesminingsegment1;

import java.util.Arrays;
import java.util.Collections;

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

/**
 * Scorecard characteristics scoring age, occupation, residence state and license validity.
 */
public class Characteristicsac3ff9ec36d2456b8358280776d4f048 extends KiePMMLCharacteristics {

    /**
     * Instances keep no fields of their own; all scoring rules live in the objects passed to the
     * superclass, so each new instance rebuilds the whole predicate tree.
     */
    public Characteristicsac3ff9ec36d2456b8358280776d4f048() {
        // The name passed first equals the class name; the third argument lists characteristics 0
        // to 3 in the order their factories run, since Java evaluates the Arrays.asList arguments
        // left to right.
        super("Characteristicsac3ff9ec36d2456b8358280776d4f048",
                Collections.emptyList(),
                Arrays.asList(getCharacteristicsac3ff9ec36d2456b8358280776d4f048_0(), getCharacteristicsac3ff9ec36d2456b8358280776d4f048_1(), getCharacteristicsac3ff9ec36d2456b8358280776d4f048_2(), getCharacteristicsac3ff9ec36d2456b8358280776d4f048_3()));
    }

    /**
     * Builds the age characteristic from four numeric ranges, each attribute holding one range and
     * the partial score tied to it.
     */
    private static KiePMMLCharacteristic getCharacteristicsac3ff9ec36d2456b8358280776d4f048_0() {

         // Single comparison with no lower bound: an age of 5 or less, for example 3, satisfies 3
         // <= 5 and carries partial score 10.
         KiePMMLSimplePredicate Characteristicsac3ff9ec36d2456b8358280776d4f048_0_0_Predicate = KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.LESS_OR_EQUAL)
                                .withValue(5.0)
                                .build();

         // Pairs the predicate with a constant partial score of 10; no complex partial score is
         // supplied, so the score is the plain number.
         KiePMMLAttribute Characteristicsac3ff9ec36d2456b8358280776d4f048_0_0 = KiePMMLAttribute.builder("Characteristicsac3ff9ec36d2456b8358280776d4f048_0_0",
                                Collections.emptyList(),
                                Characteristicsac3ff9ec36d2456b8358280776d4f048_0_0_Predicate)
                      .withPartialScore(10.0)
                      .withComplexPartialScore(null)
                      .build();

// Lower bound of the second range, inclusive because GREATER_OR_EQUAL is used.
KiePMMLSimplePredicate Characteristicsac3ff9ec36d2456b8358280776d4f048_0_1_Predicate_0 = KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.GREATER_OR_EQUAL)
                                .withValue(5.0)
                                .build();

KiePMMLSimplePredicate Characteristicsac3ff9ec36d2456b8358280776d4f048_0_1_Predicate_1 = KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.LESS_THAN)
                                .withValue(12.0)
                                .build();

         // AND requires both bounds, giving 5 <= age < 12; for age 8, 8 >= 5 and 8 < 12 both hold,
         // so this predicate is true and carries partial score 30.
         KiePMMLCompoundPredicate Characteristicsac3ff9ec36d2456b8358280776d4f048_0_1_Predicate = KiePMMLCompoundPredicate.builder(Collections.emptyList(),
                                BOOLEAN_OPERATOR.AND)
                                .withKiePMMLPredicates(Arrays.asList(Characteristicsac3ff9ec36d2456b8358280776d4f048_0_1_Predicate_0,Characteristicsac3ff9ec36d2456b8358280776d4f048_0_1_Predicate_1))
                                .build();

         KiePMMLAttribute Characteristicsac3ff9ec36d2456b8358280776d4f048_0_1 = KiePMMLAttribute.builder("Characteristicsac3ff9ec36d2456b8358280776d4f048_0_1",
                                Collections.emptyList(),
                                Characteristicsac3ff9ec36d2456b8358280776d4f048_0_1_Predicate)
                      .withPartialScore(30.0)
                      .withComplexPartialScore(null)
                      .build();

// Third range starts at 13, inclusive, and is closed off above by the next predicate.
KiePMMLSimplePredicate Characteristicsac3ff9ec36d2456b8358280776d4f048_0_2_Predicate_0 = KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.GREATER_OR_EQUAL)
                                .withValue(13.0)
                                .build();

KiePMMLSimplePredicate Characteristicsac3ff9ec36d2456b8358280776d4f048_0_2_Predicate_1 = KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.LESS_THAN)
                                .withValue(44.0)
                                .build();

         // Combined as 13 <= age < 44: age 30 passes both checks and maps to partial score 40,
         // while age 44 fails the LESS_THAN bound.
         KiePMMLCompoundPredicate Characteristicsac3ff9ec36d2456b8358280776d4f048_0_2_Predicate = KiePMMLCompoundPredicate.builder(Collections.emptyList(),
                                BOOLEAN_OPERATOR.AND)
                                .withKiePMMLPredicates(Arrays.asList(Characteristicsac3ff9ec36d2456b8358280776d4f048_0_2_Predicate_0,Characteristicsac3ff9ec36d2456b8358280776d4f048_0_2_Predicate_1))
                                .build();

         // Partial score 40 is the highest of the four age attributes.
         KiePMMLAttribute Characteristicsac3ff9ec36d2456b8358280776d4f048_0_2 = KiePMMLAttribute.builder("Characteristicsac3ff9ec36d2456b8358280776d4f048_0_2",
                                Collections.emptyList(),
                                Characteristicsac3ff9ec36d2456b8358280776d4f048_0_2_Predicate)
                      .withPartialScore(40.0)
                      .withComplexPartialScore(null)
                      .build();

         // Open-ended top range with no upper bound: any age of 45 or more, such as 70, satisfies
         // it and carries partial score 25.
         KiePMMLSimplePredicate Characteristicsac3ff9ec36d2456b8358280776d4f048_0_3_Predicate = KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.GREATER_OR_EQUAL)
                                .withValue(45.0)
                                .build();

         KiePMMLAttribute Characteristicsac3ff9ec36d2456b8358280776d4f048_0_3 = KiePMMLAttribute.builder("Characteristicsac3ff9ec36d2456b8358280776d4f048_0_3",
                                Collections.emptyList(),
                                Characteristicsac3ff9ec36d2456b8358280776d4f048_0_3_Predicate)
                      .withPartialScore(25.0)
                      .withComplexPartialScore(null)
                      .build();


        // The attribute list follows the ranges in ascending order of age, from the 5-or-less test
        // up to the 45-or-more test.
        return KiePMMLCharacteristic.builder("Characteristicsac3ff9ec36d2456b8358280776d4f048_0",
                Collections.emptyList(),
                Arrays.asList(Characteristicsac3ff9ec36d2456b8358280776d4f048_0_0, Characteristicsac3ff9ec36d2456b8358280776d4f048_0_1, Characteristicsac3ff9ec36d2456b8358280776d4f048_0_2, Characteristicsac3ff9ec36d2456b8358280776d4f048_0_3))
                 .withBaselineScore(0.0)
                 .withReasonCode("ABZ")
                 .build();
    }

    /**
     * Builds the occupation characteristic from three set-membership tests on string values, with
     * partial scores -10, 10 and 5.
     */
    private static KiePMMLCharacteristic getCharacteristicsac3ff9ec36d2456b8358280776d4f048_1() {

         // IN test against a string array: occupation ASTRONAUT is in the list, so this predicate
         // holds and gives partial score -10; a value found in none of the three lists satisfies
         // no predicate here.
         KiePMMLSimpleSetPredicate Characteristicsac3ff9ec36d2456b8358280776d4f048_1_0_Predicate = KiePMMLSimpleSetPredicate.builder("occupation", Collections.emptyList(), ARRAY_TYPE.STRING, IN_NOTIN.IN)
                                .withValues(Arrays.asList("SKYDIVER","ASTRONAUT"))
                                .build();

         // Partial scores may be negative; this attribute contributes -10.
         KiePMMLAttribute Characteristicsac3ff9ec36d2456b8358280776d4f048_1_0 = KiePMMLAttribute.builder("Characteristicsac3ff9ec36d2456b8358280776d4f048_1_0",
                                Collections.emptyList(),
                                Characteristicsac3ff9ec36d2456b8358280776d4f048_1_0_Predicate)
                      .withPartialScore(-10.0)
                      .withComplexPartialScore(null)
                      .build();

         KiePMMLSimpleSetPredicate Characteristicsac3ff9ec36d2456b8358280776d4f048_1_1_Predicate = KiePMMLSimpleSetPredicate.builder("occupation", Collections.emptyList(), ARRAY_TYPE.STRING, IN_NOTIN.IN)
                                .withValues(Arrays.asList("TEACHER","INSTRUCTOR"))
                                .build();

         KiePMMLAttribute Characteristicsac3ff9ec36d2456b8358280776d4f048_1_1 = KiePMMLAttribute.builder("Characteristicsac3ff9ec36d2456b8358280776d4f048_1_1",
                                Collections.emptyList(),
                                Characteristicsac3ff9ec36d2456b8358280776d4f048_1_1_Predicate)
                      .withPartialScore(10.0)
                      .withComplexPartialScore(null)
                      .build();

         // Two values share one attribute, so PROGRAMMER and STUDENT both score 5.
         KiePMMLSimpleSetPredicate Characteristicsac3ff9ec36d2456b8358280776d4f048_1_2_Predicate = KiePMMLSimpleSetPredicate.builder("occupation", Collections.emptyList(), ARRAY_TYPE.STRING, IN_NOTIN.IN)
                                .withValues(Arrays.asList("PROGRAMMER","STUDENT"))
                                .build();

         KiePMMLAttribute Characteristicsac3ff9ec36d2456b8358280776d4f048_1_2 = KiePMMLAttribute.builder("Characteristicsac3ff9ec36d2456b8358280776d4f048_1_2",
                                Collections.emptyList(),
                                Characteristicsac3ff9ec36d2456b8358280776d4f048_1_2_Predicate)
                      .withPartialScore(5.0)
                      .withComplexPartialScore(null)
                      .build();


        // The three value lists share no entry, so at most one occupation predicate can be true
        // for a given string value.
        return KiePMMLCharacteristic.builder("Characteristicsac3ff9ec36d2456b8358280776d4f048_1",
                Collections.emptyList(),
                Arrays.asList(Characteristicsac3ff9ec36d2456b8358280776d4f048_1_0, Characteristicsac3ff9ec36d2456b8358280776d4f048_1_1, Characteristicsac3ff9ec36d2456b8358280776d4f048_1_2))
                 .withBaselineScore(0.0)
                 .withReasonCode("OCC")
                 .build();
    }

    /**
     * Builds the residence-state characteristic from exact equality tests against three string
     * codes.
     */
    private static KiePMMLCharacteristic getCharacteristicsac3ff9ec36d2456b8358280776d4f048_2() {

         // Each of the three attributes tests one code with EQUAL: AP scores -10, KN scores 10 and
         // TN scores 5.
         KiePMMLSimplePredicate Characteristicsac3ff9ec36d2456b8358280776d4f048_2_0_Predicate = KiePMMLSimplePredicate.builder("residenceState", Collections.emptyList(), OPERATOR.EQUAL)
                                .withValue("AP")
                                .build();

         KiePMMLAttribute Characteristicsac3ff9ec36d2456b8358280776d4f048_2_0 = KiePMMLAttribute.builder("Characteristicsac3ff9ec36d2456b8358280776d4f048_2_0",
                                Collections.emptyList(),
                                Characteristicsac3ff9ec36d2456b8358280776d4f048_2_0_Predicate)
                      .withPartialScore(-10.0)
                      .withComplexPartialScore(null)
                      .build();

         KiePMMLSimplePredicate Characteristicsac3ff9ec36d2456b8358280776d4f048_2_1_Predicate = KiePMMLSimplePredicate.builder("residenceState", Collections.emptyList(), OPERATOR.EQUAL)
                                .withValue("KN")
                                .build();

         KiePMMLAttribute Characteristicsac3ff9ec36d2456b8358280776d4f048_2_1 = KiePMMLAttribute.builder("Characteristicsac3ff9ec36d2456b8358280776d4f048_2_1",
                                Collections.emptyList(),
                                Characteristicsac3ff9ec36d2456b8358280776d4f048_2_1_Predicate)
                      .withPartialScore(10.0)
                      .withComplexPartialScore(null)
                      .build();

         KiePMMLSimplePredicate Characteristicsac3ff9ec36d2456b8358280776d4f048_2_2_Predicate = KiePMMLSimplePredicate.builder("residenceState", Collections.emptyList(), OPERATOR.EQUAL)
                                .withValue("TN")
                                .build();

         KiePMMLAttribute Characteristicsac3ff9ec36d2456b8358280776d4f048_2_2 = KiePMMLAttribute.builder("Characteristicsac3ff9ec36d2456b8358280776d4f048_2_2",
                                Collections.emptyList(),
                                Characteristicsac3ff9ec36d2456b8358280776d4f048_2_2_Predicate)
                      .withPartialScore(5.0)
                      .withComplexPartialScore(null)
                      .build();


        // Since the three codes differ, one input value can satisfy at most one of these
        // predicates.
        return KiePMMLCharacteristic.builder("Characteristicsac3ff9ec36d2456b8358280776d4f048_2",
                Collections.emptyList(),
                Arrays.asList(Characteristicsac3ff9ec36d2456b8358280776d4f048_2_0, Characteristicsac3ff9ec36d2456b8358280776d4f048_2_1, Characteristicsac3ff9ec36d2456b8358280776d4f048_2_2))
                 .withBaselineScore(0.0)
                 .withReasonCode("RES")
                 .build();
    }

    /**
     * Builds the licence characteristic from two boolean equality tests that split validLicense
     * into true, scoring 1, and false, scoring -1.
     */
    private static KiePMMLCharacteristic getCharacteristicsac3ff9ec36d2456b8358280776d4f048_3() {

         // The value is a boolean rather than a string, and the true and false tests are
         // complementary, so exactly one of the two attributes holds when validLicense is either
         // true or false.
         KiePMMLSimplePredicate Characteristicsac3ff9ec36d2456b8358280776d4f048_3_0_Predicate = KiePMMLSimplePredicate.builder("validLicense", Collections.emptyList(), OPERATOR.EQUAL)
                                .withValue(true)
                                .build();

         KiePMMLAttribute Characteristicsac3ff9ec36d2456b8358280776d4f048_3_0 = KiePMMLAttribute.builder("Characteristicsac3ff9ec36d2456b8358280776d4f048_3_0",
                                Collections.emptyList(),
                                Characteristicsac3ff9ec36d2456b8358280776d4f048_3_0_Predicate)
                      .withPartialScore(1.0)
                      .withComplexPartialScore(null)
                      .build();

         // Mirrors the previous test with the opposite value and a partial score of the opposite
         // sign.
         KiePMMLSimplePredicate Characteristicsac3ff9ec36d2456b8358280776d4f048_3_1_Predicate = KiePMMLSimplePredicate.builder("validLicense", Collections.emptyList(), OPERATOR.EQUAL)
                                .withValue(false)
                                .build();

         KiePMMLAttribute Characteristicsac3ff9ec36d2456b8358280776d4f048_3_1 = KiePMMLAttribute.builder("Characteristicsac3ff9ec36d2456b8358280776d4f048_3_1",
                                Collections.emptyList(),
                                Characteristicsac3ff9ec36d2456b8358280776d4f048_3_1_Predicate)
                      .withPartialScore(-1.0)
                      .withComplexPartialScore(null)
                      .build();


        // Unlike the other three characteristics, this one is built with a null reason code, while
        // its baseline score is again 0.0.
        return KiePMMLCharacteristic.builder("Characteristicsac3ff9ec36d2456b8358280776d4f048_3",
                Collections.emptyList(),
                Arrays.asList(Characteristicsac3ff9ec36d2456b8358280776d4f048_3_0, Characteristicsac3ff9ec36d2456b8358280776d4f048_3_1))
                 .withBaselineScore(0.0)
                 .withReasonCode(null)
                 .build();
    }

}
