/*
 * Gives the single and bulk scanner modes the codes 0 and 1.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_SCANNER_MODE { SINGLE_MODE(0),BULK_MODE(1);
    private final int value;

    /**
     * A constant declared with no argument would get 0, the same code as SINGLE_MODE.
     */
    private ENUM_SCANNER_MODE() {value = 0;}
    private ENUM_SCANNER_MODE(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
