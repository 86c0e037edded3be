/*
 * Gives the three company roles, EUREKA, USINGMOVEIT and NOTUSINGMOVEIT, the int codes 0, 1 and 2.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_COMPANY_ROLES { EUREKA(0),USINGMOVEIT(1),NOTUSINGMOVEIT(2);
    private final int value;

    private ENUM_COMPANY_ROLES(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
