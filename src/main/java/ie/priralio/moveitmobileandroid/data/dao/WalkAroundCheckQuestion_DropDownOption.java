/*
 * Maps one row of WalkAroundCheckQuestion_DropDownOption to a Java object through ORMLite field
 * annotations, with the no-arg constructor used to create instances and fields filled by
 * reflection. Each option points at its drop-down through WalkAroundCheckQuestion_DropDown_id, a
 * plain Long rather than an ORMLite foreign field, so the parent row is not loaded along with the
 * option. Unlike the other question tables here, this table has no Tag column and every mapped
 * column is declared non-nullable.
 */
package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "WalkAroundCheckQuestion_DropDownOption")
public class WalkAroundCheckQuestion_DropDownOption implements DAOinterface, Serializable {

    public final static String ID = "id";
    public final static String COMPANY_ID = "company_id";
    public final static String LASTMODIFIED = "lastModified";
    /**
     * Link column to WalkAroundCheckQuestion_DropDown; querying it for a drop-down's id returns
     * that drop-down's options.
     */
    public final static String WALKAROUNDCHECKQUESTION_DROPDOWN_ID = "WalkAroundCheckQuestion_DropDown_id";
    /**
     * Order column; an ORMLite query does not sort by it unless asked, for example with
     * orderBy(POSITION, true) for ascending order.
     */
    public final static String POSITION = "position";
    public final static String REQUIREDIMAGEIFSELECTED = "requiredImageIfSelected";
    public final static String REQUIREDNOTEIFSELECTED = "requiredNoteIfSelected";
    public final static String WALKAROUNDCHECKSTRINGPARENT_ID = "WalkAroundCheckStringParent_id";
    public final static String ANDROIDINPUTTYPE = "androidInputType";
    public final static String EXPECTEDTOBESELECTED = "expectedToBeSelected";

    public WalkAroundCheckQuestion_DropDownOption() {
        //ORMLite needs a no-arg constructor
    }

    /**
     * Required by DAOinterface; null on a new instance until set by the caller or loaded from a
     * row.
     */
    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Required by DAOinterface alongside getId.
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
     * The field starts with a capital W, so the setter assigns it without this because the
     * lowercase parameter does not shadow it.
     */
    public Long getWalkAroundCheckQuestion_DropDown_id() {
        return WalkAroundCheckQuestion_DropDown_id;
    }

    public void setWalkAroundCheckQuestion_DropDown_id(Long walkAroundCheckQuestion_DropDown_id) {
        WalkAroundCheckQuestion_DropDown_id = walkAroundCheckQuestion_DropDown_id;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getRequiredImageIfSelected() {
        return requiredImageIfSelected;
    }

    public void setRequiredImageIfSelected(Integer requiredImageIfSelected) {
        this.requiredImageIfSelected = requiredImageIfSelected;
    }

    public Integer getRequiredNoteIfSelected() {
        return requiredNoteIfSelected;
    }

    public void setRequiredNoteIfSelected(Integer requiredNoteIfSelected) {
        this.requiredNoteIfSelected = requiredNoteIfSelected;
    }

    /**
     * Reads the field mapped to the column WalkAroundCheckStringParent_id; the _message suffix
     * appears only in the Java names.
     */
    public Long getWalkAroundCheckStringParent_id_message() {
        return walkAroundCheckStringParent_id_message;
    }

    public void setWalkAroundCheckStringParent_id_message(Long walkAroundCheckStringParent_id_message) {
        this.walkAroundCheckStringParent_id_message = walkAroundCheckStringParent_id_message;
    }

    public Integer getAndroidInputType() {
        return androidInputType;
    }

    public void setAndroidInputType(Integer androidInputType) {
        this.androidInputType = androidInputType;
    }

    public Integer getExpectedToBeSelected() {
        return expectedToBeSelected;
    }

    public void setExpectedToBeSelected(Integer expectedToBeSelected) {
        this.expectedToBeSelected = expectedToBeSelected;
    }

    /**
     * No mapped field is a String, so every value prints unquoted, a Date prints through
     * Date.toString and any null prints as null.
     */
    @Override
    public String toString() {
        return "WalkAroundCheckQuestion_DropDownOption{" +
                "id=" + id +
                ", company_id=" + company_id +
                ", lastModified=" + lastModified +
                ", WalkAroundCheckQuestion_DropDown_id=" + WalkAroundCheckQuestion_DropDown_id +
                ", position=" + position +
                ", requiredImageIfSelected=" + requiredImageIfSelected +
                ", requiredNoteIfSelected=" + requiredNoteIfSelected +
                ", walkAroundCheckStringParent_id_message=" + walkAroundCheckStringParent_id_message +
                ", androidInputType=" + androidInputType +
                ", expectedToBeSelected=" + expectedToBeSelected +
                '}';
    }

    /**
     * Marked id = true rather than generatedId, so the caller must set it before creating a row,
     * and a second create with the same id fails as a duplicate primary key.
     */
    @DatabaseField(columnName = ID, id = true, canBeNull = false)
    private Long id;

    @DatabaseField(columnName = COMPANY_ID, canBeNull = false)
    private Long company_id;

    @DatabaseField(columnName = LASTMODIFIED, canBeNull = false)
    private Date lastModified;

    /**
     * Declared non-nullable, so an option cannot be saved without a parent drop-down id.
     */
    @DatabaseField(columnName = WALKAROUNDCHECKQUESTION_DROPDOWN_ID, canBeNull = false)
    private Long WalkAroundCheckQuestion_DropDown_id;

    @DatabaseField(columnName = POSITION, canBeNull = false)
    private Integer position;

    @DatabaseField(columnName = REQUIREDIMAGEIFSELECTED, canBeNull = false)
    private Integer requiredImageIfSelected;

    @DatabaseField(columnName = REQUIREDNOTEIFSELECTED, canBeNull = false)
    private Integer requiredNoteIfSelected;

    /**
     * The field named walkAroundCheckStringParent_id_message is stored in the column named by
     * WALKAROUNDCHECKSTRINGPARENT_ID, so queries on this value must use that constant.
     */
    @DatabaseField(columnName = WALKAROUNDCHECKSTRINGPARENT_ID, canBeNull = false)
    private Long walkAroundCheckStringParent_id_message;

    @DatabaseField(columnName = ANDROIDINPUTTYPE, canBeNull = false)
    private Integer androidInputType;

    /**
     * Stored as a raw Integer like requiredImageIfSelected and requiredNoteIfSelected; the class
     * attaches no meaning to its values.
     */
    @DatabaseField(columnName = EXPECTEDTOBESELECTED, canBeNull = false)
    private Integer expectedToBeSelected;
}
