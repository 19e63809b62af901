// Stand-in for the PMML runtime's simple predicate operators.
package org.kie.pmml.api.enums;

public enum OPERATOR {
    /**
     * Lacks NOT_EQUAL, IS_MISSING and IS_NOT_MISSING, which PMML defines.
     */
    EQUAL, LESS_THAN, LESS_OR_EQUAL, GREATER_THAN, GREATER_OR_EQUAL
}
