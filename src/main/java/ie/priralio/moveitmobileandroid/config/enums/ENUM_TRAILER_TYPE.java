/*
 * Codes the two trailer kinds as 0 and 1 and offers a uniformly random pick between them.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ENUM_TRAILER_TYPE {

    DEFAULT(0),
    SKELETOL(1);

    private final int value;
    /**
     * Enum static fields initialise after the constants, so values() already holds both trailer
     * kinds in declaration order.
     */
    private static final List<ENUM_TRAILER_TYPE> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    ENUM_TRAILER_TYPE() {
        this.value = 0;
    }

    ENUM_TRAILER_TYPE(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    public static ENUM_TRAILER_TYPE randomValue()  {
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
