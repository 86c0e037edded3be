/*
 * Gives the image and video media types the int codes 0 and 1, read through getValue.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_MEDIA_TYPES { IMAGE(0),VIDEO(1);
    private final int value;

    private ENUM_MEDIA_TYPES(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
