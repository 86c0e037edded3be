package ie.priralio.moveitmobileandroid.config;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.LongType;

import java.sql.Date;
import java.sql.SQLException;

/**
 * Stores java.sql.Date as epoch milliseconds in a LONG column. ORMLite finds a persister through
 * its static getSingleton().
 */
public class DateConverter extends LongType {
    private static final DateConverter singleton = new DateConverter();

    public static DateConverter getSingleton() {
        return singleton;
    }

    protected DateConverter() {
        super(SqlType.LONG, new Class[]{Date.class});
    }

    /**
     * Converts a java Property that is in Date format, and returns it in a SQL understandable format
     * @param fieldType
     * @param obj
     * @return
     * @throws SQLException
     */
    @Override
    public Object javaToSqlArg(FieldType fieldType, Object obj) throws SQLException {
        if (obj instanceof Date) {
            return ((Date) obj).getTime();
        } else {
            // Values that are not Dates, null included, pass through unchanged.
            return obj;
        }
    }

    /**
     * Converts a SQL property stored as a long, and returns it as a java Date
     * @param fieldType
     * @param obj
     * @param columnPos
     * @return
     * @throws SQLException
     */
    @Override
    public Object sqlArgToJava(FieldType fieldType, Object obj, int columnPos) throws SQLException {
        if (obj instanceof Long) {
            return new Date((Long)obj);
        } else {
            // Anything that is not a Long, such as a null column, is read back as null.
            return null;
        }
    }
}
