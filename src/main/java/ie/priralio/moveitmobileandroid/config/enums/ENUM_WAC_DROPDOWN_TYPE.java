/*
 * Codes the dropdown kinds, a default list and a collection-delivery list, as 0 and 1, and has a
 * random picker.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ENUM_WAC_DROPDOWN_TYPE {

    DEFAULT(0),
    MVT_COLLECTION_DELIVERY(1);

    private final int value;
    private static final List<ENUM_WAC_DROPDOWN_TYPE> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    ENUM_WAC_DROPDOWN_TYPE(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    public static ENUM_WAC_DROPDOWN_TYPE randomValue()  {
        // VALUES follows declaration order, so an index of 1 from nextInt gives
        // MVT_COLLECTION_DELIVERY.
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
