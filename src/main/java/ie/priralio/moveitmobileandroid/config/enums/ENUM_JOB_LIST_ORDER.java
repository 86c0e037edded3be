/*
 * Gives the four job list sort keys their codes: status 0, delivery time 1, local id 2 and job
 * type 3.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_JOB_LIST_ORDER { STATUS(0),DELIVERY_DATETIME(1),LOCAL_ID(2),JOB_TYPE(3);
    private final int value;

    private ENUM_JOB_LIST_ORDER(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
