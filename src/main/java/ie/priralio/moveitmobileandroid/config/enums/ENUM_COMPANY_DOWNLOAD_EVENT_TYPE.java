/*
 * Numbers nine event kinds from 0 to 8: job, enhanced job, driver, GPS, image, walk-around check
 * attempt, and three walk-around answer formats.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_COMPANY_DOWNLOAD_EVENT_TYPE {

    JOB_EVENT(0),JOB_ENHANCED_EVENT(1),DRIVER_EVENT(2),GPS_EVENT(3),IMAGE(4),WALK_AROUND_CHECK_ATTEMPT(5),
    WALK_AROUND_CHECK_ANSWERS_YESNO(6),WALK_AROUND_CHECK_ANSWERS_INPUT(7),WALK_AROUND_CHECK_ANSWERSDROPDOWN(8);

    private final int value;

    private ENUM_COMPANY_DOWNLOAD_EVENT_TYPE(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }
}
