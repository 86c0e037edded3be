/*
 * Maps one row of the ORMLite "Firebase" table, tying a firebaseid string to a user id and email,
 * with a sync value and two timestamps. The database generates the local key in a column named
 * "_id". All other columns are NOT NULL and are set by the caller. Unlike the other tables here,
 * it implements neither DAOinterface nor Serializable.
 */
package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "Firebase")
public class Firebase {
    public static final String ID = "id";
    /**
     * The local key column is named "_id" rather than "localid", so queries must use this constant
     * instead of the name the other tables use.
     */
    public static final String LOCALID = "_id";
    public static final String FIREBASEID = "firebaseid";
    public static final String USERS_ID = "users_id";
    public static final String USERS_EMAIL = "users_email";
    public static final String SYNC = "sync";
    /**
     * This column name ends in a lower-case "time", unlike the storedEventTime columns elsewhere,
     * so query it through this constant.
     */
    public static final String STOREDEVENTTIME = "storedEventtime";
    public static final String LASTMODIFIED = "lastModified";

    /**
     * id is an ordinary NOT NULL column, not the key, so it must hold a value before create.
     */
    @DatabaseField(canBeNull = false,columnName = ID)
    private Long id;

    /**
     * generatedId=true makes this the primary key and the database supplies it on insert, so the
     * field can stay null on a new object despite canBeNull=false.
     */
    @DatabaseField(canBeNull = false,columnName = LOCALID, generatedId = true)
    private Long localid;

    @DatabaseField(canBeNull = false,columnName = FIREBASEID)
    private String firebaseid;

    @DatabaseField(canBeNull = false,columnName = USERS_ID)
    private Long users_id;

    @DatabaseField(canBeNull = false,columnName = USERS_EMAIL)
    private String users_email;

    @DatabaseField(canBeNull = false,columnName = SYNC)
    private Integer sync;

    @DatabaseField(canBeNull = false,columnName = STOREDEVENTTIME)
    private Date storedEventtime;

    @DatabaseField(canBeNull = false,columnName = LASTMODIFIED)
    private Date lastModified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLocalid() {
        return localid;
    }

    public void setLocalid(Long localid) {
        this.localid = localid;
    }

    public String getFirebaseid() {
        return firebaseid;
    }

    public void setFirebaseid(String firebaseid) {
        this.firebaseid = firebaseid;
    }

    public Long getUsers_id() {
        return users_id;
    }

    public void setUsers_id(Long users_id) {
        this.users_id = users_id;
    }

    public String getUsers_email() {
        return users_email;
    }

    public void setUsers_email(String users_email) {
        this.users_email = users_email;
    }

    public Integer getSync() {
        return sync;
    }

    public void setSync(Integer sync) {
        this.sync = sync;
    }



    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public Date getStoredEventtime() {
        return storedEventtime;
    }

    public void setStoredEventtime(Date storedEventtime) {
        this.storedEventtime = storedEventtime;
    }

    /**
     * String fields are quoted in the output; numbers and dates print without quotes.
     */
    @Override
    public String toString() {
        return "Firebase{" +
                "id=" + id +
                ", localid=" + localid +
                ", firebaseid='" + firebaseid + '\'' +
                ", users_id=" + users_id +
                ", users_email='" + users_email + '\'' +
                ", sync=" + sync +
                ", storedEventtime=" + storedEventtime +
                ", lastModified=" + lastModified +
                '}';
    }
}
