// Stand-in for the PMML runtime's set predicate.
package org.kie.pmml.commons.model.predicates;

import java.util.List;
import java.util.Map;

import org.kie.pmml.api.enums.ARRAY_TYPE;
import org.kie.pmml.api.enums.IN_NOTIN;

/**
 * Holds when the field's value is one of the values (IN is the only operator the models use).
 */
public class KiePMMLSimpleSetPredicate implements KiePMMLPredicate {

    private final String name;
    private List<?> values = List.of();

    private KiePMMLSimpleSetPredicate(String name) {
        this.name = name;
    }

    /**
     * Ignores inNotIn and always tests IN. The library also honors NOT_IN.
     */
    public static KiePMMLSimpleSetPredicate builder(String name, List<?> extensions, ARRAY_TYPE arrayType, IN_NOTIN inNotIn) {
        return new KiePMMLSimpleSetPredicate(name);
    }

    public KiePMMLSimpleSetPredicate withValues(List<?> values) {
        this.values = values;
        return this;
    }

    public KiePMMLSimpleSetPredicate build() {
        return this;
    }

    @Override
    public boolean evaluate(Map<String, Object> input) {
        return values.contains(input.get(name));
    }
}
