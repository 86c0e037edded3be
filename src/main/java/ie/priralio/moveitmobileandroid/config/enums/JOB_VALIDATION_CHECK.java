/*
 * Codes job validation outcomes. The codes skip 4 and 6, so from NOTES_REQUIRED on, a code differs
 * from its position: NOTES_REQUIRED is 5 but sits at position 4.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum JOB_VALIDATION_CHECK {
    SUCCESS(0),
    POD_REQUIRED(1),
    SIGNATURE_REQUIRED(2),
    SIGNATURE_NAME_REQUIRED(3),
    NOTES_REQUIRED(5),
    ITEM_COUNT_REQUIRED(7),
    WAC_REQUIRED(8);

    private final int value;

    JOB_VALIDATION_CHECK(int value) {
        this.value = value;
    }

    public int getValue() { return value; }
}
