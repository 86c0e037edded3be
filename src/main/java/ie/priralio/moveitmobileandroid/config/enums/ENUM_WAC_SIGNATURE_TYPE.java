/*
 * Codes the four signature or image kinds for a check as 0 to 3, and can return one at random.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ENUM_WAC_SIGNATURE_TYPE {

    SIGNATURE(0),
    FROG_CAR(1),
    TRUCK(2),
    TRAILER(3);

    private final int value;
    private static final List<ENUM_WAC_SIGNATURE_TYPE> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    ENUM_WAC_SIGNATURE_TYPE(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    public static ENUM_WAC_SIGNATURE_TYPE randomValue()  {
        // nextInt(4) returns 0 to 3, and an index of 3 picks TRAILER from the ordered VALUES list.
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
