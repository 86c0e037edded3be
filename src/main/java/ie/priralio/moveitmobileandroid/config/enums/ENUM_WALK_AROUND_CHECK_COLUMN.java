/*
 * Names the columns of a walk-around check record and converts between the constants and the
 * column names. Each constant has a code from 0 to 13 that equals its position. returnEnumValue
 * lowercases its input before matching. returnStringValue returns mixed-case names such as
 * "dateStarted", and each of those maps back to the same constant through returnEnumValue.
 * randomValue picks a column uniformly.
 */
package ie.priralio.moveitmobileandroid.config.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ENUM_WALK_AROUND_CHECK_COLUMN {

    ID(0),
    LOCALID(1),
    WALKAROUNDCHECK_ID(2),
    STATUS(3),
    DATESTARTED(4),
    STOREDEVENTTIME(5),
    LASTMODIFIED(6),
    LANGUAGE(7),
    COMPANY_ID(8),
    USER_ID(9),
    EQUIPMENTTYPE(10),
    EQUIPMENT_ID(11),
    INCORRECTANSWERS(12),
    DEFECTDETECTED(13);

    private final int value;
    /**
     * Enum static fields initialise after the constants, so values() here already holds all
     * fourteen columns in order.
     */
    private static final List<ENUM_WALK_AROUND_CHECK_COLUMN> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    ENUM_WALK_AROUND_CHECK_COLUMN(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    public static ENUM_WALK_AROUND_CHECK_COLUMN randomValue()  {
        // nextInt(14) gives 0 to 13, which is the same as the code of the column it returns.
        return VALUES.get(RANDOM.nextInt(SIZE));
    }

    /**
     * Lowercasing makes the match case-insensitive, so "WalkAroundCheck_id" becomes
     * "walkaroundcheck_id" and returns WALKAROUNDCHECK_ID. An unknown name returns null, and a
     * null name throws NullPointerException at toLowerCase.
     */
    public static ENUM_WALK_AROUND_CHECK_COLUMN returnEnumValue(String columnName)  {

        switch (columnName.toLowerCase()) {

            case "id":
                return ENUM_WALK_AROUND_CHECK_COLUMN.ID;
            case "localid":
                return ENUM_WALK_AROUND_CHECK_COLUMN.LOCALID;
            case "walkaroundcheck_id":
                return ENUM_WALK_AROUND_CHECK_COLUMN.WALKAROUNDCHECK_ID;
            case "status":
                return ENUM_WALK_AROUND_CHECK_COLUMN.STATUS;
            case "datestarted":
                return ENUM_WALK_AROUND_CHECK_COLUMN.DATESTARTED;
            case "storedeventtime":
                return ENUM_WALK_AROUND_CHECK_COLUMN.STOREDEVENTTIME;
            case "lastmodified":
                return ENUM_WALK_AROUND_CHECK_COLUMN.LASTMODIFIED;
            case "language":
                return ENUM_WALK_AROUND_CHECK_COLUMN.LANGUAGE;
            case "company_id":
                return ENUM_WALK_AROUND_CHECK_COLUMN.COMPANY_ID;
            case "user_id":
                return ENUM_WALK_AROUND_CHECK_COLUMN.USER_ID;
            case "equipmenttype":
                return ENUM_WALK_AROUND_CHECK_COLUMN.EQUIPMENTTYPE;
            case "equipment_id":
                return ENUM_WALK_AROUND_CHECK_COLUMN.EQUIPMENT_ID;
            case "incorrectanswers":
                return ENUM_WALK_AROUND_CHECK_COLUMN.INCORRECTANSWERS;
            case "defectdetected":
                return ENUM_WALK_AROUND_CHECK_COLUMN.DEFECTDETECTED;
            default:
                return null;
        }
    }

    /**
     * The result depends only on the argument, not on the constant the method is called on. A null
     * argument throws NullPointerException from the enum switch.
     */
    public String returnStringValue(ENUM_WALK_AROUND_CHECK_COLUMN eVal)  {

        switch (eVal) {

            case ID:
                return "id";
            case LOCALID:
                return "localid";
            case WALKAROUNDCHECK_ID:
                return "WalkAroundCheck_id";
            case STATUS:
                return "status";
            case DATESTARTED:
                return "dateStarted";
            case STOREDEVENTTIME:
                return "storedEventtime";
            case LASTMODIFIED:
                return "lastModified";
            case LANGUAGE:
                return "language";
            case COMPANY_ID:
                return "company_id";
            case USER_ID:
                return "user_id";
            case EQUIPMENTTYPE:
                return "equipmentType";
            case EQUIPMENT_ID:
                return "equipment_id";
            case INCORRECTANSWERS:
                return "incorrectAnswers";
            // DEFECTDETECTED shares the default branch, so a constant added later without its own
            // case would also map to "defectDetected".
            case DEFECTDETECTED:
            default:
                return "defectDetected";
        }
    }
}
