/*
 * Gives the four job kinds, default, collection, movement and delivery, the codes 0 to 3, and can
 * return one of them at random.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ENUM_JOB_TYPE { JOB_DEFAULT(0), JOB_COLLECTION(1), JOB_MOVEMENT(2), JOB_DELIVERY(3);
    private final int value;

    private ENUM_JOB_TYPE(final int newValue) {
        value = newValue;
    }

    public int getValue() { return value; }

    private static final List<ENUM_JOB_TYPE> VALUES = Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    /**
     * nextInt(4) returns 0 to 3; for example, an index of 3 returns JOB_DELIVERY.
     */
    public static ENUM_JOB_TYPE randomValue() {
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
