/*
 * Codes what kind of value a check question expects, plain, odometer or vehicle registration, as 0
 * to 2.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ENUM_WAC_QUESTION_INPUT_TYPE {

    DEFAULT(0),
    ODOMETER(1),
    VEHICLE_REG(2);

    private final int value;
    private static final List<ENUM_WAC_QUESTION_INPUT_TYPE> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    ENUM_WAC_QUESTION_INPUT_TYPE(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    public static ENUM_WAC_QUESTION_INPUT_TYPE randomValue()  {
        // With SIZE 3, nextInt gives 0, 1 or 2; for example, 2 selects VEHICLE_REG.
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
