/*
 * Names the two sort directions, each with an integer code, and converts between the constants and
 * their exact upper-case names.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ENUM_SORTING {

    DESC(0),
    ASC(1);

    private final int value;
    /**
     * Enum static fields initialise after the constants, so values() is complete here, in
     * declaration order: index 0 is DESC, index 1 is ASC.
     */
    private static final List<ENUM_SORTING> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    ENUM_SORTING(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    public static ENUM_SORTING randomValue()  {
        return VALUES.get(RANDOM.nextInt(SIZE));
    }

    /**
     * Matching is case-sensitive, so "asc" gives null, and a null argument throws
     * NullPointerException from the string switch.
     */
    public static ENUM_SORTING returnEnumValue(String sortingName)  {

        switch (sortingName) {

            case "DESC":
                return DESC;
            case "ASC":
                return ASC;
            default:
                return null;
        }
    }

    /**
     * The result depends only on the argument, not on the constant the method is called on.
     */
    public String returnStringValue(ENUM_SORTING eVal)  {

        switch (eVal) {

            case ASC:
                return "ASC";
            case DESC:
                return "DESC";
            default:
                return "ASC";
        }
    }
}
