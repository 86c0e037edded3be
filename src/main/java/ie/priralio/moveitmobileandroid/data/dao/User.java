package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

/**
 * "User" entity class.
 */
@DatabaseTable(tableName = "User")
public class User implements DAOinterface, Serializable {

    /**
     * The values are the SQLite column names. Renaming one changes the schema.
     */
    public static final String ID = "id";
    public static final String LOCALID = "localid";
    public static final String EMAIL = "email";
    public static final String COMPANY_ID = "company_id";
    public static final String PASSWORD = "password";
    public static final String ENABLED = "enabled";
    public static final String LASTMODIFIED = "lastModified";
    /**
     * Stored as an integer, 1 or 0, rather than a boolean. Read it as a flag through
     * getIsCamScannerEnabledAsBoolean.
     */
    public static final String ISCAMSCANNERENABLED = "isCamScannerEnabled";
    public static final String LASTLOGGEDIN = "lastLoggedIn";

    // id in sqlite
    @DatabaseField(columnName = ID, id = true, canBeNull = false)
    private Long id;

    // local id
    @DatabaseField(columnName = LOCALID, canBeNull = false)
    private Long localid;

    /**
     * email and password are NOT NULL columns, so both must be set before the user is saved.
     */
    @DatabaseField(columnName = EMAIL, canBeNull = false)
    private String email;

    // company id
    @DatabaseField(columnName = COMPANY_ID, canBeNull = false)
    private Long company_id;

    @DatabaseField(columnName = PASSWORD, canBeNull = false)
    private String password;

    // 1 for active, 0 for inactive
    @DatabaseField(columnName = ENABLED, canBeNull = false)
    private Integer enabled;

    // last modified field
    @DatabaseField(columnName = LASTMODIFIED, canBeNull = false)
    private Date lastModified;

    // 1 for enabled, 0 for disable
    @DatabaseField(columnName = ISCAMSCANNERENABLED, canBeNull = false)
    private Integer isCamScannerEnabled;

    // last loggedin date field
    @DatabaseField(columnName = LASTLOGGEDIN, canBeNull = false)
    private Date lastLoggedIn;

    /**
     * methods
     */

    /**
     * @return the id
     */
    @Override
    public Long getId() {
        // The id is supplied by the caller rather than generated, so it must be set before create.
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
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email the email to set
     */
    public void setEmail(String email) {
        this.email = email;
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
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return the enabled
     */
    public Integer getEnabled() {
        return enabled;
    }

    /**
     * @param enabled the enabled to set
     */
    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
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
    public void
            setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * @return the lastLoggedIn
     */

    public Date getLastLoggedIn() {
        return lastLoggedIn;
    }

    /**
     * @param lastLoggedIn the lastLoggedIn to set
     */
    public void setLastLoggedIn(Date lastLoggedIn) {
        // lastLoggedIn is NOT NULL, so a user row must carry a login date even before the first
        // login.
        this.lastLoggedIn = lastLoggedIn;
    }

    /**
     * @return the isCamScannerEnabled
     */
    public Integer getIsCamScannerEnabled() {
        return isCamScannerEnabled;
    }

    /**
     * @param isCamScannerEnabled the isCamScannerEnabled to set
     */
    public void setIsCamScannerEnabled(Integer isCamScannerEnabled) {
        this.isCamScannerEnabled = isCamScannerEnabled;
    }

    /**
     * Only the stored value 1 counts as enabled. 0 and any other value give false.
     */
    public boolean getIsCamScannerEnabledAsBoolean() {
        // Unboxing throws NullPointerException if isCamScannerEnabled has not been set, as on a
        // User built in code before its fields are filled.
        return getIsCamScannerEnabled() == 1;
    }

    @Override
    public String toString() {
        return "User{id=" + id + ", localid=" + localid + ", email='" + email + "', company_id="
                + company_id + ", enabled=" + enabled
                + ", lastModified=" + lastModified + ", isCamScannerEnabled=" + isCamScannerEnabled
                + ", lastLoggedIn=" + lastLoggedIn + "}";
    }

    /**
     * @return the id column name
     */
    public static String getID() {
        // These static getters return the column-name constants, for callers that build queries by
        // column.
        return ID;
    }

    /**
     * @return the localid column name
     */
    public static String getLOCALID() {
        return LOCALID;
    }

    /**
     * @return the email column name
     */
    public static String getEMAIL() {
        return EMAIL;
    }

    /**
     * @return the company_id column name
     */
    public static String getCOMPANY_ID() {
        // The only column getter not named after its constant. It returns COMPANY_ID.
        return COMPANY_ID;
    }

    /**
     * @return the password column name
     */
    public static String getPASSWORD() {
        return PASSWORD;
    }

    /**
     * @return the enabled column name
     */
    public static String getENABLED() {
        return ENABLED;
    }

    /**
     * @return the lastModified column name
     */
    public static String getLASTMODIFIED() {
        return LASTMODIFIED;
    }

    /**
     * @return the isCamScannerEnabled column name
     */
    public static String getISCAMSCANNERENABLED() {
        return ISCAMSCANNERENABLED;
    }

    /**
     * @return the lastLoggedIn column name
     */
    public static String getLASTLOGGEDIN() {
        return LASTLOGGEDIN;
    }



}
