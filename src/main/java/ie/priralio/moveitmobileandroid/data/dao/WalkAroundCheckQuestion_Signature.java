/*
 * Maps one row of the WalkAroundCheckQuestion_Signature table to a Java object through ORMLite
 * annotations, using the no-arg constructor and reflection to fill the fields. It has the same id,
 * company_id, lastModified, Tag and three WalkAroundCheckStringParent id columns as
 * WalkAroundCheckQuestion_Input, with signatureType as its only extra column.
 */
package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "WalkAroundCheckQuestion_Signature")
public class WalkAroundCheckQuestion_Signature implements DAOinterface, Serializable {

    public final static String ID = "id";
    public final static String WALKAROUNDCHECKSTRINGPARENT_ID_TITLE = "WalkAroundCheckStringParent_id_title";
    public final static String WALKAROUNDCHECKSTRINGPARENT_ID_POSITIVE = "WalkAroundCheckStringParent_id_positive";
    public final static String WALKAROUNDCHECKSTRINGPARENT_ID_MESSAGE = "WalkAroundCheckStringParent_id_message";
    public final static String LASTMODIFIED = "lastModified";
    public final static String COMPANY_ID = "company_id";
    /**
     * Column for signatureType, an Integer whose values this class does not interpret.
     */
    public final static String SIGNATURETYPE = "signatureType";
    public final static String TAG = "Tag";


    public WalkAroundCheckQuestion_Signature() {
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

    public Long getWalkAroundCheckStringParent_id_title() {
        return WalkAroundCheckStringParent_id_title;
    }

    /**
     * Assigns without this because the field starts with a capital W and the lowercase parameter
     * does not shadow it.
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

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Required by DAOinterface; the column is declared non-nullable.
     */
    @Override
    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Integer getSignatureType() {
        return signatureType;
    }

    public void setSignatureType(Integer signatureType) {
        this.signatureType = signatureType;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    /**
     * Only Tag is wrapped in single quotes; ids and signatureType print as numbers, lastModified
     * through Date.toString, and nulls as the word null.
     */
    @Override
    public String toString() {
        return "WalkAroundCheckQuestion_Signature{" +
                "id=" + id +
                ", WalkAroundCheckStringParent_id_title=" + WalkAroundCheckStringParent_id_title +
                ", WalkAroundCheckStringParent_id_positive=" + WalkAroundCheckStringParent_id_positive +
                ", WalkAroundCheckStringParent_id_message=" + WalkAroundCheckStringParent_id_message +
                ", lastModified=" + lastModified +
                ", company_id=" + company_id +
                ", signatureType=" + signatureType +
                ", Tag='" + Tag + '\'' +
                '}';
    }

    /**
     * Marked id = true rather than generatedId, so the key must be set before creating a row, and
     * a repeated id fails as a duplicate primary key.
     */
    @DatabaseField(columnName = ID, id = true, canBeNull = false)
    private Long id;

    /**
     * The three WalkAroundCheckStringParent id columns are each declared non-nullable, so a
     * signature row needs all of them set.
     */
    @DatabaseField(columnName = WALKAROUNDCHECKSTRINGPARENT_ID_TITLE, canBeNull = false)
    private Long WalkAroundCheckStringParent_id_title;

    @DatabaseField(columnName = WALKAROUNDCHECKSTRINGPARENT_ID_POSITIVE, canBeNull = false)
    private Long WalkAroundCheckStringParent_id_positive;

    @DatabaseField(columnName = WALKAROUNDCHECKSTRINGPARENT_ID_MESSAGE, canBeNull = false)
    private Long WalkAroundCheckStringParent_id_message;

    @DatabaseField(columnName = LASTMODIFIED, canBeNull = false)
    private Date lastModified;

    @DatabaseField(columnName = COMPANY_ID, canBeNull = false)
    private Long company_id;

    /**
     * Declared non-nullable, so signatureType must be set before the row is saved.
     */
    @DatabaseField(columnName = SIGNATURETYPE, canBeNull = false)
    private Integer signatureType;

    /**
     * The only column here declared with canBeNull = true.
     */
    @DatabaseField(columnName = TAG, canBeNull = true)
    private String Tag;
}
