/*
 * Maps one row of the WalkAroundCheckQuestion_DropDown table to a Java object through the ORMLite
 * annotations on the private fields at the bottom of the class. ORMLite builds an instance with
 * the no-arg constructor and, by default, fills those fields by reflection, so the getters and
 * setters serve application code rather than the mapping. The public constants hold the column
 * names and are the same strings the annotations use, so queries written against them stay in step
 * with the table. The three WalkAroundCheckStringParent columns store plain Long ids, and nothing
 * here loads the rows they name.
 */
package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "WalkAroundCheckQuestion_DropDown")
public class WalkAroundCheckQuestion_DropDown implements DAOinterface, Serializable {

    public final static String ID = "id";
    public final static String COMPANY_ID = "company_id";
    public final static String LASTMODIFIED = "lastModified";
    public final static String ENUMWACDROPDOWNTYPE = "enumWACDropdownType";
    public final static String NAME = "name";
    public final static String ENUMWACDROPDOWNINPUTTYPE = "enumWACDropdownInputType";
    public final static String WALKAROUNDCHECKSTRINGPARENT_ID_TITLE = "WalkAroundCheckStringParent_id_title";
    public final static String WALKAROUNDCHECKSTRINGPARENT_ID_POSITIVE = "WalkAroundCheckStringParent_id_positive";
    public final static String WALKAROUNDCHECKSTRINGPARENT_ID_MESSAGE = "WalkAroundCheckStringParent_id_message";
    public final static String REQUIREDPHOTOIFPOSITIVE = "requiredPhotoIfPositive";
    public final static String REQUIREDINPUTIFPOSITIVE = "requiredInputIfPositive";
    /**
     * Capitalised to match both the column name and the field Tag below.
     */
    public final static String TAG = "Tag";

    public WalkAroundCheckQuestion_DropDown() {
        //ORMLite needs a no-arg constructor
    }

    /**
     * Required by DAOinterface; returns the primary key, which stays null on a new instance until
     * the caller sets it or ORMLite fills it from a row.
     */
    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Also required by DAOinterface; the column behind it is declared non-nullable, like every
     * column here except Tag.
     */
    @Override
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
     * Returns the stored Integer unchanged; this class defines no mapping from the number to named
     * values, and the same holds for enumWACDropdownInputType.
     */
    public Integer getEnumWACDropdownType() {
        return enumWACDropdownType;
    }

    public void setEnumWACDropdownType(Integer enumWACDropdownType) {
        this.enumWACDropdownType = enumWACDropdownType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getEnumWACDropdownInputType() {
        return enumWACDropdownInputType;
    }

    public void setEnumWACDropdownInputType(Integer enumWACDropdownInputType) {
        this.enumWACDropdownInputType = enumWACDropdownInputType;
    }

    public Long getWalkAroundCheckStringParent_id_title() {
        return walkAroundCheckStringParent_id_title;
    }

    public void setWalkAroundCheckStringParent_id_title(Long walkAroundCheckStringParent_id_title) {
        this.walkAroundCheckStringParent_id_title = walkAroundCheckStringParent_id_title;
    }

    public Long getWalkAroundCheckStringParent_id_positive() {
        return walkAroundCheckStringParent_id_positive;
    }

    public void setWalkAroundCheckStringParent_id_positive(Long walkAroundCheckStringParent_id_positive) {
        this.walkAroundCheckStringParent_id_positive = walkAroundCheckStringParent_id_positive;
    }

    public Long getWalkAroundCheckStringParent_id_message() {
        return walkAroundCheckStringParent_id_message;
    }

    public void setWalkAroundCheckStringParent_id_message(Long walkAroundCheckStringParent_id_message) {
        this.walkAroundCheckStringParent_id_message = walkAroundCheckStringParent_id_message;
    }

    /**
     * Kept as an Integer rather than a boolean; the class passes the stored number through without
     * giving particular values any meaning, as with requiredInputIfPositive.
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

    public String getTag() {
        return Tag;
    }

    /**
     * The field is capitalised, so it is assigned without this because the lowercase parameter tag
     * does not shadow it.
     */
    public void setTag(String tag) {
        Tag = tag;
    }

    /**
     * Lists every mapped field in field order. The String fields name and Tag are wrapped in
     * single quotes while numbers and the Date (through Date.toString) are not, and a null prints
     * as the word null, so an instance with no tag ends with Tag='null'}.
     */
    @Override
    public String toString() {
        return "WalkAroundCheckQuestion_DropDown{" +
                "id=" + id +
                ", company_id=" + company_id +
                ", lastModified=" + lastModified +
                ", enumWACDropdownType=" + enumWACDropdownType +
                ", name='" + name + '\'' +
                ", enumWACDropdownInputType=" + enumWACDropdownInputType +
                ", walkAroundCheckStringParent_id_title=" + walkAroundCheckStringParent_id_title +
                ", walkAroundCheckStringParent_id_positive=" + walkAroundCheckStringParent_id_positive +
                ", walkAroundCheckStringParent_id_message=" + walkAroundCheckStringParent_id_message +
                ", requiredPhotoIfPositive=" + requiredPhotoIfPositive +
                ", requiredInputIfPositive=" + requiredInputIfPositive +
                ", Tag='" + Tag + '\'' +
                '}';
    }

    /**
     * Marked id = true rather than generatedId, so ORMLite assigns no key: the caller must set it
     * before creating a row, and creating a second row with the same id fails at the database as a
     * duplicate primary key.
     */
    @DatabaseField(columnName = ID, id = true, canBeNull = false)
    private Long id;

    @DatabaseField(columnName = COMPANY_ID, canBeNull = false)
    private Long company_id;

    @DatabaseField(columnName = LASTMODIFIED, canBeNull = false)
    private Date lastModified;

    @DatabaseField(columnName = ENUMWACDROPDOWNTYPE, canBeNull = false)
    private Integer enumWACDropdownType;

    @DatabaseField(columnName = NAME, canBeNull = false)
    private String name;

    @DatabaseField(columnName = ENUMWACDROPDOWNINPUTTYPE, canBeNull = false)
    private Integer enumWACDropdownInputType;

    /**
     * Title, positive and message ids are three separate columns, each declared non-nullable, so a
     * row cannot be saved unless all three are set.
     */
    @DatabaseField(columnName = WALKAROUNDCHECKSTRINGPARENT_ID_TITLE, canBeNull = false)
    private Long walkAroundCheckStringParent_id_title;

    @DatabaseField(columnName = WALKAROUNDCHECKSTRINGPARENT_ID_POSITIVE, canBeNull = false)
    private Long walkAroundCheckStringParent_id_positive;

    @DatabaseField(columnName = WALKAROUNDCHECKSTRINGPARENT_ID_MESSAGE, canBeNull = false)
    private Long walkAroundCheckStringParent_id_message;

    /**
     * Declared non-nullable, so a row cannot be saved while this is null even though the Java type
     * allows it.
     */
    @DatabaseField(columnName = REQUIREDPHOTOIFPOSITIVE, canBeNull = false)
    private Integer requiredPhotoIfPositive;

    @DatabaseField(columnName = REQUIREDINPUTIFPOSITIVE, canBeNull = false)
    private Integer requiredInputIfPositive;

    /**
     * Tag is the only column in this table declared with canBeNull = true, so it is the only field
     * that may be left null when saving.
     */
    @DatabaseField(columnName = TAG, canBeNull = true)
    private String Tag;
}
