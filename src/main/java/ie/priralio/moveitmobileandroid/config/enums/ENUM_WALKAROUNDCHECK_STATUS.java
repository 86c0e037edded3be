/*
 * Codes whether a walk-around check is still in progress, 0, or completed, 1.
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_WALKAROUNDCHECK_STATUS {

    IN_PROGRESS(0),
    COMPLETED(1);

    private final int value;

    ENUM_WALKAROUNDCHECK_STATUS() {
        this.value = 0;
    }

    ENUM_WALKAROUNDCHECK_STATUS(int value) { this.value = value; }

    public int getValue() { return value; }
}
