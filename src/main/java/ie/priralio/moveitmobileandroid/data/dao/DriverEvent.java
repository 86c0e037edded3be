/*
 * Maps one row of the ORMLite "DriverEvent" table: an event type with two timestamps, a
 * latitude/longitude pair, notes, and the user, company, container, trailer and vehicle it refers
 * to. The database assigns localid on insert. Every other column is NOT NULL and must be set by
 * the caller first, id included. getId and getCompany_id satisfy DAOinterface, the class is
 * Serializable, and toString prints all columns.
 */
package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "DriverEvent")
public class DriverEvent implements DAOinterface, Serializable {
    /**
     * The annotations below bind their fields to these column names, so query builders that use
     * the constants stay matched to the table.
     */
    public static final String ID = "id";
    public static final String LOCALID = "localid";
    public static final String SYNC = "sync";
    public static final String EVENTTYPE = "eventType";
    public static final String STOREDEVENTTIME = "storedEventTime";
    public static final String LOCALSTOREDEVENTTIME = "localStoredEventTime";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String NOTES = "notes";
    public static final String USER_ID = "user_id";
    public static final String COMPANY_ID = "company_id";
    public static final String CONTAINER_ID = "container_id";
    public static final String TRAILER_ID = "trailer_id";
    public static final String VEHICLE_ID = "vehicle_id";

    public static final String LASTMODIFIED = "lastModified";

    /**
     * id is an ordinary NOT NULL column, not the key, so it needs a value before create even
     * though the row is identified by localid.
     */
    @DatabaseField(canBeNull = false,columnName = ID)
    private Long id;

    /**
     * generatedId=true makes localid the primary key: leave it null on a new object, and the
     * database fills it on insert and ORMLite writes it back into this field after create.
     */
    @DatabaseField(columnName = LOCALID, generatedId = true)
    private Long localid;

    /**
     * sync is a NOT NULL Integer, so a null here makes the insert fail; it must be set before
     * every insert.
     */
    @DatabaseField(canBeNull = false,columnName = SYNC)
    private Integer sync;

    @DatabaseField(canBeNull = false,columnName = EVENTTYPE)
    private Integer eventType;

    /**
     * Two separate NOT NULL timestamps are kept, storedEventTime and localStoredEventTime, and
     * both need values before the row can be written.
     */
    @DatabaseField(canBeNull = false,columnName = STOREDEVENTTIME)
    private Date storedEventTime;

    @DatabaseField(canBeNull = false,columnName = LOCALSTOREDEVENTTIME)
    private Date localStoredEventTime;

    /**
     * The coordinates are boxed Doubles on NOT NULL columns, so a missing location must be given a
     * value rather than left null.
     */
    @DatabaseField(canBeNull = false,columnName = LATITUDE)
    private Double latitude;

    @DatabaseField(canBeNull = false,columnName = LONGITUDE)
    private Double longitude;

    /**
     * notes is NOT NULL as well, so an event without notes still needs a string value rather than
     * null.
     */
    @DatabaseField(canBeNull = false,columnName = NOTES)
    private String notes;

    @DatabaseField(canBeNull = false,columnName = USER_ID)
    private Long user_id;

    @DatabaseField(canBeNull = false,columnName = COMPANY_ID)
    private Long company_id;

    /**
     * The container, trailer and vehicle ids are all NOT NULL, so each stored event holds all
     * three references at once.
     */
    @DatabaseField(canBeNull = false,columnName = CONTAINER_ID)
    private Long container_id;

    @DatabaseField(canBeNull = false,columnName = TRAILER_ID)
    private Long trailer_id;

    @DatabaseField(canBeNull = false,columnName = VEHICLE_ID)
    private Long vehicle_id;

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


    public Integer getSync() {
        return sync;
    }

    public void setSync(Integer sync) {
        this.sync = sync;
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

    public Date getLocalStoredEventTime() {
        return localStoredEventTime;
    }

    public void setLocalStoredEventTime(Date localStoredEventTime) {
        this.localStoredEventTime = localStoredEventTime;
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

    public Long getContainer_id() {
        return container_id;
    }

    public void setContainer_id(Long container_id) {
        this.container_id = container_id;
    }

    public Long getTrailer_id() {
        return trailer_id;
    }

    public void setTrailer_id(Long trailer_id) {
        this.trailer_id = trailer_id;
    }

    public Long getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(Long vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Prints every column in declaration order and wraps notes in single quotes so that the start
     * and end of the text can be seen.
     */
    @Override
    public String toString() {
        return "DriverEvent{" +
                "id=" + id +
                ", localid=" + localid +
                ", sync=" + sync +
                ", eventType=" + eventType +
                ", storedEventTime=" + storedEventTime +
                ", localStoredEventTime=" + localStoredEventTime +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", notes='" + notes + '\'' +
                ", user_id=" + user_id +
                ", company_id=" + company_id +
                ", container_id=" + container_id +
                ", trailer_id=" + trailer_id +
                ", vehicle_id=" + vehicle_id +
                ", lastModified=" + lastModified +
                '}';
    }





}
