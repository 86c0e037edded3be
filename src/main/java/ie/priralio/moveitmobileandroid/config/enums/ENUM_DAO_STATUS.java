/*
 * Numbers the record states from NEW at 0 through CANCELLED at 4.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_DAO_STATUS { NEW(0),VIEWED(1),STARTED(2),COMPLETED(3), CANCELLED(4);
    private final int value;

    /**
     * A constant declared with no argument would get 0, the same code as NEW.
     */
    private ENUM_DAO_STATUS() { value = 0;}
    private ENUM_DAO_STATUS(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }


}
