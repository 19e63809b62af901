// Stand-in for the PMML runtime's compound predicate operators.
package org.kie.pmml.api.enums;

public enum BOOLEAN_OPERATOR {
    AND
}
