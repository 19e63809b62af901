// Stand-in for the PMML runtime's simple predicate.
package org.kie.pmml.commons.model.predicates;

import java.util.List;
import java.util.Map;

import org.kie.pmml.api.enums.OPERATOR;

/**
 * Compares one field with a value: numbers numerically, other values by equality.
 */
public class KiePMMLSimplePredicate implements KiePMMLPredicate {

    private final String name;
    private final OPERATOR operator;
    private Object value;

    private KiePMMLSimplePredicate(String name, OPERATOR operator) {
        this.name = name;
        this.operator = operator;
    }

    public static KiePMMLSimplePredicate builder(String name, List<?> extensions, OPERATOR operator) {
        return new KiePMMLSimplePredicate(name, operator);
    }

    public KiePMMLSimplePredicate withValue(Object value) {
        this.value = value;
        return this;
    }

    public KiePMMLSimplePredicate build() {
        return this;
    }

    @Override
    public boolean evaluate(Map<String, Object> input) {
        Object inputValue = input.get(name);
        // Non-numeric values match only under EQUAL here. PMML's notEqual, isMissing and
        // isNotMissing operators, which the runtime supports, are not handled.
        if (!(inputValue instanceof Number number && value instanceof Number bound)) {
            return operator == OPERATOR.EQUAL && value.equals(inputValue);
        }
        int comparison = Double.compare(number.doubleValue(), bound.doubleValue());
        return switch (operator) {
            case EQUAL -> comparison == 0;
            case LESS_THAN -> comparison < 0;
            case LESS_OR_EQUAL -> comparison <= 0;
            case GREATER_THAN -> comparison > 0;
            case GREATER_OR_EQUAL -> comparison >= 0;
        };
    }
}
