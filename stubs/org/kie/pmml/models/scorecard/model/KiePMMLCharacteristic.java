// Stand-in for the PMML runtime's scorecard characteristic.
package org.kie.pmml.models.scorecard.model;

import java.util.List;
import java.util.Map;

/**
 * Scores the partial score of its first attribute whose predicate holds.
 */
public class KiePMMLCharacteristic {

    private final List<KiePMMLAttribute> attributes;
    double baselineScore;
    String reasonCode;

    private KiePMMLCharacteristic(List<KiePMMLAttribute> attributes) {
        this.attributes = attributes;
    }

    public static KiePMMLCharacteristic builder(String name, List<?> extensions, List<KiePMMLAttribute> attributes) {
        return new KiePMMLCharacteristic(attributes);
    }

    public KiePMMLCharacteristic withBaselineScore(double baselineScore) {
        this.baselineScore = baselineScore;
        return this;
    }

    public KiePMMLCharacteristic withReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
        return this;
    }

    public KiePMMLCharacteristic build() {
        return this;
    }

    /** The partial score, or null when no attribute holds. */
    Double evaluate(Map<String, Object> input) {
        return attributes.stream().filter(attribute -> attribute.predicate.evaluate(input)).findFirst()
                .map(attribute -> attribute.partialScore).orElse(null);
    }
}
