/*
 * Gives the three sync progress states integer codes 0 to 2, matching their declaration order.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_SYNC_PROGRESS {

    UNAVAILABLE(0),
    INPROGRESS(1),
    SYNCED(2);

    private final int value;

    ENUM_SYNC_PROGRESS(int value) {
        this.value = value;
    }

    public int getValue() { return this.value; }
}
