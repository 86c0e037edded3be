/*
 * Maps the three accept decisions to fixed int codes 0 to 2, and returns one of them at random
 * from a list built once when the enum loads.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ENUM_ACCEPT_STATUS { NO_DECISION(0),REJECTED(1), ACCEPTED(2);
    private final int value;

    private ENUM_ACCEPT_STATUS(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }



    private static final List<ENUM_ACCEPT_STATUS> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    /**
     * Static fields of an enum are set after its constants, in the order written, so VALUES
     * already holds the list when SIZE reads it.
     */
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    public static ENUM_ACCEPT_STATUS randomValue()  {
        // nextInt(3) returns 0, 1 or 2, each with equal odds.
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
