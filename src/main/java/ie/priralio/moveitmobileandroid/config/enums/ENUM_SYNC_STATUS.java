/*
 * Pairs the not-synced and synced states with codes 0 and 1, and can pick one at random.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ENUM_SYNC_STATUS {

    NOT_SYNCED(0),
    SYNCED(1);

    private final int value;
    private static final List<ENUM_SYNC_STATUS> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    ENUM_SYNC_STATUS() {
        this.value = 0;
    }

    ENUM_SYNC_STATUS(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    public static ENUM_SYNC_STATUS randomValue()  {
        // nextInt(SIZE) yields 0 or 1 with equal odds, so each state comes back about half the
        // time.
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
