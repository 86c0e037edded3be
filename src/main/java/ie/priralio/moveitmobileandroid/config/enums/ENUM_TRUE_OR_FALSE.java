/*
 * Encodes a boolean as an integer code, FALSE as 0 and TRUE as 1.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_TRUE_OR_FALSE {

    FALSE(0),
    TRUE(1);

    private final int value;

    ENUM_TRUE_OR_FALSE(int value) {
        this.value = value;
    }

    public int getValue() { return this.value; }
}
