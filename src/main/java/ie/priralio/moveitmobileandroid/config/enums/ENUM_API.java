/*
 * Gives the four API roles, ADMIN through CLIENT, the int codes 0 to 3.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_API {

    ADMIN(0),PROVIDER(1),PROVIDERADMIN(2),CLIENT(3);
    private final int value;

    private ENUM_API(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
