/*
 * Gives the two job list display types their codes: DEFAULT is 0 and BMTRANSPORT is 1.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_COMPANY_JOB_LIST_DISPLAY_TYPE { DEFAULT(0),BMTRANSPORT(1);
    private final int value;

    private ENUM_COMPANY_JOB_LIST_DISPLAY_TYPE(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
