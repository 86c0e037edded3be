/*
 * Maps one row of the ORMLite "JobEvent" table: an event type recorded against a job, with stored
 * and local timestamps, a latitude/longitude pair, notes, the user and company, and a sync value.
 * The database assigns localid on insert. All other columns are NOT NULL, so id and every other
 * field must be set before create. The class is declared as DAOinterface, Syncable and
 * Serializable, and toString prints every column.
 */
package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ie.priralio.moveitmobileandroid.data.dao.manager.interfaces.Syncable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "JobEvent")
public class JobEvent implements DAOinterface, Syncable, Serializable {
    /**
     * The annotations below use these column names, so queries built from the constants stay
     * aligned with the table.
     */
    public static final String ID = "id";
    public static final String LOCALID = "localid";
    public static final String SYNC = "sync";
    public static final String JOB_ID = "job_id";
    public static final String EVENTTYPE = "eventType";
    public static final String STOREDEVENTTIME = "storedEventTime";
    /**
     * This column is named localEventTime here, whereas DriverEvent and Image use
     * localStoredEventTime, so each table needs its own constant.
     */
    public static final String LOCALEVENTTIME = "localEventTime";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String NOTES = "notes";
    public static final String USER_ID = "user_id";
    public static final String COMPANY_ID = "company_id";
    public static final String LASTMODIFIED = "lastModified";

    /**
     * An ordinary NOT NULL column, not the key: it needs a value before insert, while localid
     * identifies the row.
     */
    @DatabaseField(canBeNull = false, columnName = ID)
    private Long id;

    /**
     * generatedId=true means the database fills localid on insert and ORMLite writes it back to
     * this field, so a new object leaves it null.
     */
    @DatabaseField(columnName = LOCALID, generatedId = true)
    private Long localid;

    /**
     * sync is NOT NULL, so it must be set before every insert.
     */
    @DatabaseField(canBeNull = false, columnName = SYNC)
    private Integer sync;

    /**
     * job_id is NOT NULL, so an event cannot be stored without the job it belongs to.
     */
    @DatabaseField(canBeNull = false, columnName = JOB_ID)
    private Long job_id;

    @DatabaseField(canBeNull = false, columnName = EVENTTYPE)
    private Integer eventType;

    @DatabaseField(canBeNull = false, columnName = STOREDEVENTTIME)
    private Date storedEventTime;

    @DatabaseField(canBeNull = false, columnName = LOCALEVENTTIME)
    private Date localEventTime;

    /**
     * The coordinates are boxed Doubles on NOT NULL columns, so a null coordinate makes the insert
     * fail and a value is required.
     */
    @DatabaseField(canBeNull = false, columnName = LATITUDE)
    private Double latitude;

    @DatabaseField(canBeNull = false, columnName = LONGITUDE)
    private Double longitude;

    /**
     * notes must be a non-null string for the row to be written.
     */
    @DatabaseField(canBeNull = false, columnName = NOTES)
    private String notes;

    @DatabaseField(canBeNull = false, columnName = USER_ID)
    private Long user_id;

    @DatabaseField(canBeNull = false, columnName = COMPANY_ID)
    private Long company_id;

    @DatabaseField(canBeNull = false, columnName = LASTMODIFIED)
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

    public Integer getSync() {
        return sync;
    }

    public void setSync(Integer sync) {
        this.sync = sync;
    }

    public Long getJob_id() {
        return job_id;
    }

    public void setJob_id(Long job_id) {
        this.job_id = job_id;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public Date getStoredEventTime() {
        return storedEventTime;
    }

    public void setStoredEventTime(Date storedEventTime) {
        this.storedEventTime = storedEventTime;
    }

    public Date getLocalEventTime() {
        return localEventTime;
    }

    public void setLocalEventTime(Date localEventTime) {
        this.localEventTime = localEventTime;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Only notes is quoted in the output; numbers and dates print through their own toString.
     */
    @Override
    public String toString() {
        return "JobEvent{" +
                "id=" + id +
                ", localid=" + localid +
                ", sync=" + sync +
                ", job_id=" + job_id +
                ", eventType=" + eventType +
                ", storedEventTime=" + storedEventTime +
                ", localEventTime=" + localEventTime +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", notes='" + notes + '\'' +
                ", user_id=" + user_id +
                ", company_id=" + company_id +
                ", lastModified=" + lastModified +
                '}';
    }


}
