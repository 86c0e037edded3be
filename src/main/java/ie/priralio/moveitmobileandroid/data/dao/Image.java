/*
 * Maps one row of the ORMLite "Image" table: an image name and type tied to a job, a user, a
 * company, and a walk-around check with its attempt and assigned question. The database assigns
 * localid on insert. Every other column except Tag is NOT NULL and must be filled before create,
 * id included. The class is declared as DAOinterface, DAOWalkAroundCheckInterface, Syncable and
 * Serializable.
 */
package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ie.priralio.moveitmobileandroid.data.dao.manager.interfaces.Syncable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "Image")
public class Image implements DAOinterface, DAOWalkAroundCheckInterface, Serializable, Syncable {
    /**
     * Each constant is the column name its field's annotation binds, so query builders should use
     * these rather than literal strings.
     */
    public static final String ID = "id";
    public static final String LOCALID = "localid";
    public static final String JOB_ID = "job_id";
    public static final String IMAGETYPE = "imageType";
    public static final String IMAGENAME = "imageName";
    public static final String STOREDEVENTTIME = "storedEventTime";
    public static final String LOCALSTOREDEVENTTIME = "localStoredEventTime";
    public static final String COMPANY_ID = "company_id";
    public static final String USER_ID = "user_id";
    /**
     * This is the same column name Container uses, "WalkAroundCheck_id", although the field below
     * is spelled with a lower-case w.
     */
    public static final String WALKAROUNDCHECK_ID = "WalkAroundCheck_id";
    public static final String WALKAROUNDCHECKATTEMPT_ID = "walkAroundCheckAttempt_id";
    /**
     * The attempt is referenced by both its id and its localid, which are held in two separate NOT
     * NULL columns.
     */
    public static final String WALKAROUNDCHECKATTEMPT_LOCALID = "walkAroundCheckAttempt_localid";
    public static final String WALKAROUNDCHECKASSIGNEDQUESTION_ID = "walkAroundCheckAssignedQuestion_id";
    public static final String LASTMODIFIED = "lastModified";
    public static final String SYNC = "sync";
    /**
     * The constant named TAG holds the column name "Tag" for the nullable field at the end of the
     * class.
     */
    public static final String TAG = "Tag";



    /**
     * id is not the key; it is a NOT NULL column that must hold a value before the row is created.
     */
    @DatabaseField(canBeNull = false,columnName = ID)
    private Long id;

    /**
     * generatedId=true makes localid the primary key: leave it null on a new object, and the
     * database sets it on insert and ORMLite copies it back.
     */
    @DatabaseField(columnName = LOCALID, generatedId = true)
    private Long localid;

    @DatabaseField(canBeNull = false,columnName = JOB_ID)
    private Long job_id;

    @DatabaseField(canBeNull = false,columnName = IMAGETYPE)
    private Integer imageType;

    @DatabaseField(canBeNull = false,columnName = IMAGENAME)
    private String imageName;

    @DatabaseField(canBeNull = false,columnName = STOREDEVENTTIME)
    private Date storedEventTime;

    @DatabaseField(canBeNull = false,columnName = LOCALSTOREDEVENTTIME)
    private Date localStoredEventTime;

    @DatabaseField(canBeNull = false,columnName = COMPANY_ID)
    private Long company_id;

    @DatabaseField(canBeNull = false,columnName = USER_ID)
    private Long user_id;


    /**
     * This field backs DAOWalkAroundCheckInterface; it is NOT NULL, so every image row needs a
     * walk-around check id, just as it needs job_id.
     */
    @DatabaseField(canBeNull = false,columnName = WALKAROUNDCHECK_ID)
    private Long walkAroundCheck_id;

    @DatabaseField(canBeNull = false,columnName = WALKAROUNDCHECKATTEMPT_ID)
    private Long walkAroundCheckAttempt_id;

    /**
     * The attempt's localid is NOT NULL independently of the attempt id above, so both must be set
     * before create.
     */
    @DatabaseField(canBeNull = false,columnName = WALKAROUNDCHECKATTEMPT_LOCALID)
    private Long walkAroundCheckAttempt_localid;


    /**
     * Also NOT NULL, so an image row is never stored without a question id value.
     */
    @DatabaseField(canBeNull = false,columnName = WALKAROUNDCHECKASSIGNEDQUESTION_ID)
    private Long walkAroundCheckAssignedQuestion_id;

    @DatabaseField(canBeNull = false,columnName = LASTMODIFIED)
    private Date lastModified;

    /**
     * sync is a NOT NULL Integer, so it must be given a value before each insert.
     */
    @DatabaseField(canBeNull = false,columnName = SYNC)
    private Integer sync;

    /**
     * This is the table's only nullable column, so an image may be stored without a tag.
     */
    @DatabaseField(canBeNull = true,columnName = TAG)
    private String Tag;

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

    public Long getJob_id() {
        return job_id;
    }

    public void setJob_id(Long job_id) {
        this.job_id = job_id;
    }

    public Integer getImageType() {
        return imageType;
    }

    public void setImageType(Integer imageType) {
        this.imageType = imageType;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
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

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }


    public Long getWalkAroundCheck_id() {
        return walkAroundCheck_id;
    }

    public void setWalkAroundCheck_id(Long walkAroundCheck_id) {
        this.walkAroundCheck_id = walkAroundCheck_id;
    }

    public Long getWalkAroundCheckAttempt_id() {
        return walkAroundCheckAttempt_id;
    }

    public void setWalkAroundCheckAttempt_id(Long walkAroundCheckAttempt_id) {
        this.walkAroundCheckAttempt_id = walkAroundCheckAttempt_id;
    }

    public Long getWalkAroundCheckAttempt_localid() {
        return walkAroundCheckAttempt_localid;
    }

    public void setWalkAroundCheckAttempt_localid(Long walkAroundCheckAttempt_localid) {
        this.walkAroundCheckAttempt_localid = walkAroundCheckAttempt_localid;
    }

    public Long getWalkAroundCheckAssignedQuestion_id() {
        return walkAroundCheckAssignedQuestion_id;
    }

    public void setWalkAroundCheckAssignedQuestion_id(Long walkAroundCheckAssignedQuestion_id) {
        this.walkAroundCheckAssignedQuestion_id = walkAroundCheckAssignedQuestion_id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public Integer getSync() {
        return sync;
    }

    public void setSync(Integer sync) {
        this.sync = sync;
    }

    public String getTag() {
        return Tag;
    }

    /**
     * The parameter and the field differ only in case, so the bare assignment sets the field.
     */
    public void setTag(String tag) {
        Tag = tag;
    }

    /**
     * Prints every column in declaration order and quotes the two string fields, imageName and
     * Tag.
     */
    @Override
    public String toString() {
        return "Image{" +
                "id=" + id +
                ", localid=" + localid +
                ", job_id=" + job_id +
                ", imageType=" + imageType +
                ", imageName='" + imageName + '\'' +
                ", storedEventTime=" + storedEventTime +
                ", localStoredEventTime=" + localStoredEventTime +
                ", company_id=" + company_id +
                ", user_id=" + user_id +
                ", walkAroundCheck_id=" + walkAroundCheck_id +
                ", walkAroundCheckAttempt_id=" + walkAroundCheckAttempt_id +
                ", walkAroundCheckAttempt_localid=" + walkAroundCheckAttempt_localid +
                ", walkAroundCheckAssignedQuestion_id=" + walkAroundCheckAssignedQuestion_id +
                ", lastModified=" + lastModified +
                ", sync=" + sync +
                ", Tag='" + Tag + '\'' +
                '}';
    }



}
