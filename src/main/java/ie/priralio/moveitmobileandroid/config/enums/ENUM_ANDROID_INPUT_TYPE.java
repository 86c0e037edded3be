/*
 * Numbers five kinds of input field, from plain text to signed decimal, with codes 0 to 4, and can
 * return one of them at random.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Holds Enums for types of Android input types text,
 * date, number, email ...
 */
public enum ENUM_ANDROID_INPUT_TYPE { TEXT(0),DATE(1),NUMBER(2),EMAIL(3),SIGNED_DECIMAL(4);
    /**
     * Each code is passed in explicitly rather than taken from ordinal(), so it stays the same if
     * the constants are reordered.
     */
    private final int value;

    private ENUM_ANDROID_INPUT_TYPE(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }



    private static final List<ENUM_ANDROID_INPUT_TYPE> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    /**
     * nextInt(5) returns 0 to 4; for example, 2 selects NUMBER.
     */
    public static ENUM_ANDROID_INPUT_TYPE randomValue()  {
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
