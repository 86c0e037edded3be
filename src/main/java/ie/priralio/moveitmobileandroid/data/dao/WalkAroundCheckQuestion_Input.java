/*
 * Maps one row of the WalkAroundCheckQuestion_Input table to a Java object through ORMLite
 * annotations on the private fields below, using the no-arg constructor and reflection to fill
 * them. It shares the id, company_id, lastModified, Tag and three WalkAroundCheckStringParent id
 * columns with WalkAroundCheckQuestion_DropDown, and adds androidInputType and expectedAnswer. The
 * order of the column constants differs from the order of the fields; ORMLite takes columns from
 * the field annotations, so the constant order has no effect on the table.
 */
package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "WalkAroundCheckQuestion_Input")
public class WalkAroundCheckQuestion_Input implements DAOinterface, Serializable {

    public final static String ID = "id";
    public final static String WALKAROUNDCHECKSTRINGPARENT_ID_TITLE = "WalkAroundCheckStringParent_id_title";
    public final static String WALKAROUNDCHECKSTRINGPARENT_ID_POSITIVE = "WalkAroundCheckStringParent_id_positive";
    public final static String WALKAROUNDCHECKSTRINGPARENT_ID_MESSAGE = "WalkAroundCheckStringParent_id_message";
    public final static String REQUIREDPHOTOIFPOSITIVE = "requiredPhotoIfPositive";
    public final static String REQUIREDINPUTIFPOSITIVE = "requiredInputIfPositive";
    public final static String LASTMODIFIED = "lastModified";
    public final static String COMPANY_ID = "company_id";
    public final static String ANDROIDINPUTTYPE = "androidInputType";
    /**
     * Column for the expected answer text; the only non-nullable String column in this table.
     */
    public final static String EXPECTEDANSWER = "expectedAnswer";
    public final static String TAG = "Tag";

    public WalkAroundCheckQuestion_Input() {
        //ORMLite needs a no-arg constructor
    }

    /**
     * Required by DAOinterface; returns null on a new instance until the caller sets the key or
     * ORMLite loads a row.
     */
    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The field here is spelled with a capital W, unlike the matching field in
     * WalkAroundCheckQuestion_DropDown, but the getter name and column name are the same in both
     * classes.
     */
    public Long getWalkAroundCheckStringParent_id_title() {
        return WalkAroundCheckStringParent_id_title;
    }

    /**
     * Assigns without this because the capitalised field is not shadowed by the lowercase
     * parameter.
     */
    public void setWalkAroundCheckStringParent_id_title(Long walkAroundCheckStringParent_id_title) {
        WalkAroundCheckStringParent_id_title = walkAroundCheckStringParent_id_title;
    }

    public Long getWalkAroundCheckStringParent_id_positive() {
        return WalkAroundCheckStringParent_id_positive;
    }

    public void setWalkAroundCheckStringParent_id_positive(Long walkAroundCheckStringParent_id_positive) {
        WalkAroundCheckStringParent_id_positive = walkAroundCheckStringParent_id_positive;
    }

    public Long getWalkAroundCheckStringParent_id_message() {
        return WalkAroundCheckStringParent_id_message;
    }

    public void setWalkAroundCheckStringParent_id_message(Long walkAroundCheckStringParent_id_message) {
        WalkAroundCheckStringParent_id_message = walkAroundCheckStringParent_id_message;
    }

    /**
     * Returns the stored Integer as is; this class gives its values no meaning, and the same holds
     * for requiredInputIfPositive.
     */
    public Integer getRequiredPhotoIfPositive() {
        return requiredPhotoIfPositive;
    }

    public void setRequiredPhotoIfPositive(Integer requiredPhotoIfPositive) {
        this.requiredPhotoIfPositive = requiredPhotoIfPositive;
    }

    public Integer getRequiredInputIfPositive() {
        return requiredInputIfPositive;
    }

    public void setRequiredInputIfPositive(Integer requiredInputIfPositive) {
        this.requiredInputIfPositive = requiredInputIfPositive;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Required by DAOinterface; backed by a column declared non-nullable.
     */
    @Override
    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    /**
     * Stored and returned as a raw Integer with no conversion in this class.
     */
    public Integer getAndroidInputType() {
        return androidInputType;
    }

    public void setAndroidInputType(Integer androidInputType) {
        this.androidInputType = androidInputType;
    }

    public String getExpectedAnswer() {
        return expectedAnswer;
    }

    public void setExpectedAnswer(String expectedAnswer) {
        this.expectedAnswer = expectedAnswer;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    /**
     * expectedAnswer and Tag are the only values wrapped in single quotes; numbers, the Date and
     * nulls print bare, so an unset tag shows as Tag='null'.
     */
    @Override
    public String toString() {
        return "WalkAroundCheckQuestion_Input{" +
                "id=" + id +
                ", WalkAroundCheckStringParent_id_title=" + WalkAroundCheckStringParent_id_title +
                ", WalkAroundCheckStringParent_id_positive=" + WalkAroundCheckStringParent_id_positive +
                ", WalkAroundCheckStringParent_id_message=" + WalkAroundCheckStringParent_id_message +
                ", requiredPhotoIfPositive=" + requiredPhotoIfPositive +
                ", requiredInputIfPositive=" + requiredInputIfPositive +
                ", lastModified=" + lastModified +
                ", company_id=" + company_id +
                ", androidInputType=" + androidInputType +
                ", expectedAnswer='" + expectedAnswer + '\'' +
                ", Tag='" + Tag + '\'' +
                '}';
    }

    /**
     * Marked id = true rather than generatedId, so the caller must supply the key before creating
     * a row, and reusing an existing id makes the create fail as a duplicate primary key.
     */
    @DatabaseField(columnName = ID, id = true, canBeNull = false)
    private Long id;

    /**
     * Each of the three WalkAroundCheckStringParent id columns is declared non-nullable, so all
     * three must be set before saving.
     */
    @DatabaseField(columnName = WALKAROUNDCHECKSTRINGPARENT_ID_TITLE, canBeNull = false)
    private Long WalkAroundCheckStringParent_id_title;

    @DatabaseField(columnName = WALKAROUNDCHECKSTRINGPARENT_ID_POSITIVE, canBeNull = false)
    private Long WalkAroundCheckStringParent_id_positive;

    @DatabaseField(columnName = WALKAROUNDCHECKSTRINGPARENT_ID_MESSAGE, canBeNull = false)
    private Long WalkAroundCheckStringParent_id_message;

    @DatabaseField(columnName = REQUIREDPHOTOIFPOSITIVE, canBeNull = false)
    private Integer requiredPhotoIfPositive;

    @DatabaseField(columnName = REQUIREDINPUTIFPOSITIVE, canBeNull = false)
    private Integer requiredInputIfPositive;

    @DatabaseField(columnName = LASTMODIFIED, canBeNull = false)
    private Date lastModified;

    @DatabaseField(columnName = COMPANY_ID, canBeNull = false)
    private Long company_id;

    /**
     * Declared non-nullable, so the Integer must be set before saving even though Java allows
     * null.
     */
    @DatabaseField(columnName = ANDROIDINPUTTYPE, canBeNull = false)
    private Integer androidInputType;

    /**
     * Declared non-nullable, so a row cannot be saved with expectedAnswer left null.
     */
    @DatabaseField(columnName = EXPECTEDANSWER, canBeNull = false)
    private String expectedAnswer;

    /**
     * The only nullable column in this table; every other field must hold a value when the row is
     * saved.
     */
    @DatabaseField(columnName = TAG, canBeNull = true)
    private String Tag;
}
