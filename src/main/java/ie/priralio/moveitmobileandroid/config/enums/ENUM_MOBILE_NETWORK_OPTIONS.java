/*
 * Gives five mobile data policies, NEVER through ONLY_ALLOW_FOR_WIFI, the codes 0 to 4, with a way
 * to pick one at random.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_MOBILE_NETWORK_OPTIONS {

    NEVER(0), ROAMING_ALLOWED(1), ROAMING_NOT_ALLOWED(2),  ALL_MOBILE_DATA(3), ONLY_ALLOW_FOR_WIFI(4);


    public static ENUM_MOBILE_NETWORK_OPTIONS getRandom() {

        // Math.random() is always below 1, so multiplying by 5 and cutting off the fraction gives
        // 0 to 4; for example, 0.93 becomes 4.
        return values()[(int) (Math.random() * values().length)];

    }

    private final int value;
    private ENUM_MOBILE_NETWORK_OPTIONS(final int newValue) {
        value = newValue;
    }
    public int getValue() { return value; }
}
