/*
 * Maps the three job time-limit filter modes to fixed integer codes, where 0 turns the filter off.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_SHOW_JOBS_THAT_FALL_WITHIN_THIS_TIME_LIMIT_CATEGORY {

    DISABLED(0),
    DELIVERY_TIME(1),
    COLLECTION_TIME(2);

    private final int value;

    ENUM_SHOW_JOBS_THAT_FALL_WITHIN_THIS_TIME_LIMIT_CATEGORY(int value) {
        this.value = value;
    }

    public int getValue() { return this.value; }
}
