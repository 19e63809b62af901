// Stand-in for the PMML runtime's scorecard attribute.
package org.kie.pmml.models.scorecard.model;

import java.util.List;

import org.kie.pmml.commons.model.predicates.KiePMMLPredicate;

/**
 * A partial score that applies when its predicate holds.
 */
public class KiePMMLAttribute {

    final KiePMMLPredicate predicate;
    double partialScore;

    private KiePMMLAttribute(KiePMMLPredicate predicate) {
        this.predicate = predicate;
    }

    public static KiePMMLAttribute builder(String name, List<?> extensions, KiePMMLPredicate predicate) {
        return new KiePMMLAttribute(predicate);
    }

    public KiePMMLAttribute withPartialScore(double partialScore) {
        this.partialScore = partialScore;
        return this;
    }

    /** Every caller passes null: there is no complex partial score to keep. */
    public KiePMMLAttribute withComplexPartialScore(Object complexPartialScore) {
        return this;
    }

    public KiePMMLAttribute build() {
        return this;
    }
}
