// Stand-in for the PMML runtime's set predicate operators.
package org.kie.pmml.api.enums;

public enum IN_NOTIN {
    /**
     * Lacks NOT_IN, so isNotIn fails valueOf here.
     */
    IN
}
