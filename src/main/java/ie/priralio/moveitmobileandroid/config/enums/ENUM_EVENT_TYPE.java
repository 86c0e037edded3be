/*
 * Numbers twelve job event kinds, from a job being received at 0 to an item count at 11.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_EVENT_TYPE { JOB_RECIEVED(0),JOB_VIEWED(1),JOB_START(2),JOB_COMPLETE(3),JOB_CANCEL(4),POD_PHOTO_SAVED(5),SIGNATURE_IMAGE_SAVED(6),
    JOB_UPDATED(7),JOB_DELETED(8),SIGNATURENAME(9),NOTES(10),ITEMCOUNT(11);
    private final int value;

    private ENUM_EVENT_TYPE(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
