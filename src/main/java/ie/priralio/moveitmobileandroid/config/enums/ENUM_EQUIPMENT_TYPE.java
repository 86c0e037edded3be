/*
 * Gives the five equipment types their codes, from UN_ASSIGNED at 0 to SINGLE_DEFECT at 4.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_EQUIPMENT_TYPE {
    UN_ASSIGNED(0),
    CONTAINER(1),
    TRAILER(2),
    VEHICLE(3),
    SINGLE_DEFECT(4);
    private final int value;

    private ENUM_EQUIPMENT_TYPE(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
