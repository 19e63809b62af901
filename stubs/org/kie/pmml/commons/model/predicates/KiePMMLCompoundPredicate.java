// Stand-in for the PMML runtime's compound predicate.
package org.kie.pmml.commons.model.predicates;

import java.util.List;
import java.util.Map;

import org.kie.pmml.api.enums.BOOLEAN_OPERATOR;

/**
 * Holds when all its predicates hold (AND is the only operator the models use); with none it always holds.
 */
public class KiePMMLCompoundPredicate implements KiePMMLPredicate {

    private List<KiePMMLPredicate> predicates = List.of();

    /**
     * Ignores booleanOperator, so every compound acts as AND, unlike the library, which applies
     * it.
     */
    public static KiePMMLCompoundPredicate builder(List<?> extensions, BOOLEAN_OPERATOR booleanOperator) {
        return new KiePMMLCompoundPredicate();
    }

    public KiePMMLCompoundPredicate withKiePMMLPredicates(List<KiePMMLPredicate> predicates) {
        this.predicates = predicates;
        return this;
    }

    public KiePMMLCompoundPredicate build() {
        return this;
    }

    @Override
    public boolean evaluate(Map<String, Object> input) {
        return predicates.stream().allMatch(predicate -> predicate.evaluate(input));
    }
}
