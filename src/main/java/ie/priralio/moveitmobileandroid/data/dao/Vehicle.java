package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

/**
 * Vehicle entity Accepts: { id, localid, code, active, odometer, company_id }
 */

@DatabaseTable(tableName = "Vehicle")
public class Vehicle implements DAOinterface, DAOWalkAroundCheckInterface, Serializable {

    /**
	 * columns
	 */

    public static final String ID = "id";
    /**
     * Column names for the table and for queries. Changing a value changes the SQLite schema.
     * Vehicle has no chassis or type columns, unlike Trailer.
     */
    public static final String LOCALID = "localid";
    public static final String CODE = "code";
    public static final String ACTIVE = "active";
    // walk around scenario
    public static final String ODOMETER = "odometer";
    public static final String COMPANY_ID = "company_id";
    public static final String LASTMODIFIED = "lastModified";

    // Look up
    public static final String WALKAROUNDCHECK_ID = "WalkAroundCheck_id";

    // id in sqlite
    @DatabaseField(columnName = ID, id = true, canBeNull = false)
    private Long id;

    // local id
    @DatabaseField(columnName = LOCALID, canBeNull = false)
    private Long localid;

    // vehicle reg
    @DatabaseField(columnName = CODE, canBeNull = false)
    private String code;

    // 1 active, 0 for inactive
    @DatabaseField(columnName = ACTIVE, canBeNull = false)
    private Integer active;

    // walk around scenario
    // vehicle odometer
    @DatabaseField(columnName = ODOMETER, canBeNull = false)
    private Long odometer;

    // company id
    @DatabaseField(columnName = COMPANY_ID, canBeNull = false)
    private Long company_id;

    // last modified field
    @DatabaseField(columnName = LASTMODIFIED, canBeNull = false)
    private Date lastModified;

    // walk around scenario
    @DatabaseField(columnName = WALKAROUNDCHECK_ID, canBeNull = false)
    private Long WalkAroundCheck_id;

    /**
     * methods
     */

    /**
     * @return the id
     */
    @Override
    public Long getId() {
        // The id is supplied by the caller, not generated, and must be set before create.
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the localid
     */
    public Long getLocalid() {
        return localid;
    }

    /**
     * @param localid the localid to set
     */
    public void setLocalid(Long localid) {
        this.localid = localid;
    }

    /**
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code the code to set
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return the active
     */
    public Integer getActive() {
        return active;
    }

    /**
     * @param active the active to set
     */
    public void setActive(Integer active) {
        // Stored as 1 for active and 0 for inactive. No other value is rejected here.
        this.active = active;
    }

    /**
     * @return the odometer
     */
    public Long getOdometer() {
        return odometer;
    }

    /**
     * @param odometer the odometer to set
     */
    public void setOdometer(Long odometer) {
        // odometer is a NOT NULL Long, so a new Vehicle needs a reading, for example 0, before it
        // is saved.
        this.odometer = odometer;
    }

    /**
     * @return the company_id
     */
    @Override
    public Long getCompany_id() {
        return company_id;
    }

    /**
     * @param company_id the company_id to set
     */
    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    /**
     * @return the lastModified
     */
    public Date getLastModified() {
        return lastModified;
    }

    /**
     * @param lastModified the lastModified to set
     */
    public void setLastModified(Date lastModified) {
        // lastModified is NOT NULL, so it must be set on every save.
        this.lastModified = lastModified;
    }

    /**
     * @return the WalkAroundCheck_id
     */
    @Override
    public Long getWalkAroundCheck_id() {
        return WalkAroundCheck_id;
    }

    /**
     * @param walkAroundCheck_id the WalkAroundCheck_id to set
     */
    @Override
    public void setWalkAroundCheck_id(Long walkAroundCheck_id) {
        // Required on every saved Vehicle, because the WalkAroundCheck_id column is NOT NULL.
        WalkAroundCheck_id = walkAroundCheck_id;
    }

    @Override
    public String toString() {
        // code is quoted so that empty or padded registrations stay visible in logs.
        return "Vehicle{id=" + id + ", localid=" + localid + ", code='" + code + "', active="
                + active + ", odometer=" + odometer + ", company_id=" + company_id
                + ", lastModified=" + lastModified + ", WalkAroundCheck_id=" + WalkAroundCheck_id
                + "}";
    }


}
