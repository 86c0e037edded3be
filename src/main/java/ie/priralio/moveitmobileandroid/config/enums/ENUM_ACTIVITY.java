/*
 * Gives the two activity kinds the int codes 0 and 1, and returns one of them at random from a
 * cached, unmodifiable list.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ENUM_ACTIVITY { WALKAROUNDCHECKACTIVITY(0),JOBACTIVITY(1);
    private final int value;

    private ENUM_ACTIVITY(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }



    /**
     * Built once, after both constants exist, and SIZE below is read from this list.
     */
    private static final List<ENUM_ACTIVITY> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    public static ENUM_ACTIVITY randomValue()  {
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
