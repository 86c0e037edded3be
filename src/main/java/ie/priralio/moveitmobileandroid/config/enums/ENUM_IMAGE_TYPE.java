package ie.priralio.moveitmobileandroid.config.enums;

/**
 * Type of image to be stored on the Mobile Device
 */
public enum ENUM_IMAGE_TYPE { SIGNATURE(0),POD(1),SIGNATURE_WAC(2),WAC_QUESTION_ASSOCIATED_IMAGE(3),WAC_CANVAS_IMAGE(4);
    /**
     * Codes run 0 to 4 in declaration order, with SIGNATURE first.
     */
    private final int value;

    private ENUM_IMAGE_TYPE(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
