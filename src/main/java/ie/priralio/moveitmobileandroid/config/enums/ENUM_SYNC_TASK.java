/*
 * Lists the background sync jobs with integer codes 0 to 5, where NOTHING is 0, and can return one
 * chosen at random.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ENUM_SYNC_TASK {

    NOTHING(0),
    SYNC_WALK_AROUND_CHECK(1),
    CLEAN_DATABASE(2),
    SYNC_FIREBASE_TOKEN(3),
    SYNC_JOB_DETAILS(4),
    CLEAR_ATTEMPTS(5);

    private final int value;
    private static final List<ENUM_SYNC_TASK> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    ENUM_SYNC_TASK() {
        this.value = 0;
    }

    ENUM_SYNC_TASK(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    public static ENUM_SYNC_TASK randomValue()  {
        // nextInt(SIZE) returns 0 to 5, so each of the six tasks has a one-in-six chance.
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
