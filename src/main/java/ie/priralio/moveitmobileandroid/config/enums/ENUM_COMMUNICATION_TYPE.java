/*
 * Gives message and job-changed communications the int codes 0 and 1, read through getValue.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_COMMUNICATION_TYPE {

    MESSGE(0),JOB_CHANGED(1);
    private final int value;

    private ENUM_COMMUNICATION_TYPE(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
