// Stand-in for the PMML runtime's predicate type.
package org.kie.pmml.commons.model.predicates;

import java.util.Map;

/**
 * A condition on the input values.
 */
public interface KiePMMLPredicate {

    boolean evaluate(Map<String, Object> input);
}
