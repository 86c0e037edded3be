/*
 * Gives the enabled and disabled account states the int codes 0 and 1, read through getValue.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_ACCOUNT_STATUS { ENABLED(0),DISABLED(1);
    private final int value;

    private ENUM_ACCOUNT_STATUS(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
