/*
 * Numbers the seven check icons, DEFAULT through CANCELLED, from 0 to 6.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_CHECK_ICONS {

    DEFAULT(0),HAZARDOUS(1),PRIORTITY(2),CASH_ON_DELIVERY(3),CARRIED_FORWARD(4),GREEN_TICK(5),CANCELLED(6);
    private final int value;

    /**
     * A constant declared with no argument would get 0, the same code as DEFAULT.
     */
    private ENUM_CHECK_ICONS() {value = 0;}
    private ENUM_CHECK_ICONS(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
