/*
 * Gives the five company types the codes 0 to 4.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_COMPANY_TYPE { DETAULT(0),PERENNIAL(1),DOWNEYS(2),MVT(3),OLEARYS(4);
    private final int value;

    /**
     * A constant declared with no argument would fall back to 0, the same code as DETAULT.
     */
    private ENUM_COMPANY_TYPE() {value = 0;}
    private ENUM_COMPANY_TYPE(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }

}
