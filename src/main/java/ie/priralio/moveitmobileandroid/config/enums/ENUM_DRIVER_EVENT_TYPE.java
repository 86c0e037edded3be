/*
 * Numbers nine driver events from 0 to 8: login and logout, signing in and out of a vehicle,
 * trailer or container, and a walk-around image being taken. It can also return one of them at
 * random.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ENUM_DRIVER_EVENT_TYPE { DRIVER_LOGGED_IN(0),DRIVER_LOGGED_OUT(1),DRIVER_SIGN_INTO_VEHICLE(2),DRIVER_SIGN_OUT_OF_VEHICLE(3),
    /**
     * Each sign-in code is even and its sign-out code comes right after it; for example, the
     * trailer events are 4 and 5.
     */
    DRIVER_SIGN_INTO_TRAILER(4),DRIVER_SIGN_OUT_OF_TRAILER(5),DRIVER_SIGN_INTO_CONTAINER(6),DRIVER_SIGN_OUT_OF_CONTAINER(7),
    WAC_IMAGE_TAKEN(8);

    private final int value;

    private ENUM_DRIVER_EVENT_TYPE(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }


    private static final List<ENUM_DRIVER_EVENT_TYPE> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    /**
     * nextInt(9) returns 0 to 8; for example, 8 returns WAC_IMAGE_TAKEN.
     */
    public static ENUM_DRIVER_EVENT_TYPE randomValue()  {
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
