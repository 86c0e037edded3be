/*
 * Pairs each authorisation outcome with the message text that getValue returns; OK returns the
 * literal text "OK".
 */
package ie.priralio.moveitmobileandroid.config.enums;

/**
 * Enum used to store string value of AuthorizedToContuine Field
 */
public enum ENUM_AUTHORIZED_TO_CONTIUNE {

    OK("OK"),
    DISABLED("Your account has been disabled"),
    LICENCE_EXPIRED("Your licence has expired");

    private final String value;

    /**
     * A constant declared with no argument would get an empty message through this constructor.
     */
    ENUM_AUTHORIZED_TO_CONTIUNE() {value = "";}
    private ENUM_AUTHORIZED_TO_CONTIUNE(final String newValue) {
        value = newValue;
    }

    public String getValue() {
        return value;
    }




}
