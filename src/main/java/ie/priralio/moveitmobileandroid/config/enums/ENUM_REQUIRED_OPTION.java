/*
 * Marks a field as required, not required or optional with the codes 0, 1 and 2, and can return
 * one of the three at random.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ENUM_REQUIRED_OPTION { REQUIRED(0),NOT_REQUIRED(1),OPTIONAL(2);
    private final int value;

    private ENUM_REQUIRED_OPTION(final int newValue) {
        value = newValue;
    }

    public int getValue() {
        return value;
    }



    private static final List<ENUM_REQUIRED_OPTION> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    /**
     * nextInt(3) returns 0 to 2; for example, 1 returns NOT_REQUIRED.
     */
    public static ENUM_REQUIRED_OPTION randomValue()  {
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
