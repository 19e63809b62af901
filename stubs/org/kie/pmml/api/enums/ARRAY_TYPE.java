// Stand-in for the PMML runtime's array types.
package org.kie.pmml.api.enums;

public enum ARRAY_TYPE {
    /**
     * Only STRING. PMML also has int and real arrays.
     */
    STRING
}
