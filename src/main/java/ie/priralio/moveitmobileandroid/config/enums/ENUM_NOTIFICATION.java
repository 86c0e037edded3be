/*
 * Holds a single notification kind, JOB_UPDATED, whose int code 0 is read through getValue.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_NOTIFICATION { JOB_UPDATED(0);
    private final int value;

    private ENUM_NOTIFICATION(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
