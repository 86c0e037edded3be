/*
 * Encodes false and true as the int codes 0 and 1, and can return either one at random.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ENUM_BOOLEAN { FALSE(0),TRUE(1);
    private final int value;

    private ENUM_BOOLEAN(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }



    private static final List<ENUM_BOOLEAN> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    /**
     * nextInt(2) returns 0 or 1, which selects FALSE or TRUE in the order they are declared.
     */
    public static ENUM_BOOLEAN randomValue()  {
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
