/*
 * Codes the four question formats of a walk-around check, yes/no, signature, input and dropdown,
 * as 0 to 3.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ENUM_WALKAROUNDCHECK_QUESTION_TYPE {

    YES_NO(0),
    SIGNATURE(1),
    INPUT(2),
    DROPDOWN(3);

    private final int value;
    private static final List<ENUM_WALKAROUNDCHECK_QUESTION_TYPE> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    ENUM_WALKAROUNDCHECK_QUESTION_TYPE(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    public static ENUM_WALKAROUNDCHECK_QUESTION_TYPE randomValue()  {
        // With SIZE 4, nextInt yields 0 to 3, so DROPDOWN comes back when it returns 3.
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
