/*
 * Maps one yes/no walk-around check question to a database row through ORMLite annotations. The
 * question stores ids for its title, positive, negative and message text rather than the text
 * itself. It also stores integer settings for whether a photo or input is required after each
 * answer, an expected answer, an input type, the owning company, a modification time and an
 * optional tag. Each column name is a public constant, so queries built elsewhere can name columns
 * without repeating string literals. The accessors copy values in and out with no checks, and
 * every column except Tag is declared not-null.
 */
package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

/**
 * ORMLite builds rows through a no-argument constructor, which this class gets implicitly because
 * it declares no constructor; adding a constructor with parameters would remove it unless one with
 * none is added too.
 */
@DatabaseTable(tableName = "WalkAroundCheckQuestion_YesNo")
public class WalkAroundCheckQuestion_YesNo implements DAOinterface, Serializable
{

	public static final String ID = "id";
	/**
	 * The key is marked id rather than generatedId, so the database does not assign it; a value
	 * must be set before the row is created, and createOrUpdate decides between insert and update
	 * by this value.
	 */
	@DatabaseField(columnName = ID, id = true, canBeNull = false)
	private Long id;
	/**
	 * The title is a plain Long column, not a foreign object, so loading this row does not load
	 * the referenced text; it has to be fetched separately by this id.
	 */
	public static final String WALKAROUNDCHECKSTRINGPARENT_ID_TITLE = "WalkAroundCheckStringParent_id_title";
	@DatabaseField(columnName = WALKAROUNDCHECKSTRINGPARENT_ID_TITLE, canBeNull = false)
	private Long WalkAroundCheckStringParent_id_title;
	public static final String WALKAROUNDCHECKSTRINGPARENT_ID_POSITIVE = "WalkAroundCheckStringParent_id_positive";
	@DatabaseField(columnName = WALKAROUNDCHECKSTRINGPARENT_ID_POSITIVE, canBeNull = false)
	private Long WalkAroundCheckStringParent_id_positive;
	public static final String WALKAROUNDCHECKSTRINGPARENT_ID_NEGATIVE = "WalkAroundCheckStringParent_id_negative";
	@DatabaseField(columnName = WALKAROUNDCHECKSTRINGPARENT_ID_NEGATIVE, canBeNull = false)
	private Long WalkAroundCheckStringParent_id_negative;
	public static final String WALKAROUNDCHECKSTRINGPARENT_ID_MESSAGE = "WalkAroundCheckStringParent_id_message";
	@DatabaseField(columnName = WALKAROUNDCHECKSTRINGPARENT_ID_MESSAGE, canBeNull = false)
	private Long WalkAroundCheckStringParent_id_message;
	/**
	 * These four requirement columns are Integer, not boolean, and nothing in this class limits
	 * which values they hold.
	 */
	public static final String REQUIREDPHOTOIFPOSITIVE = "requiredPhotoIfPositive";
	@DatabaseField(columnName = REQUIREDPHOTOIFPOSITIVE, canBeNull = false)
	private Integer requiredPhotoIfPositive;
	public static final String REQUIREDINPUTIFPOSITIVE = "requiredInputIfPositive";
	@DatabaseField(columnName = REQUIREDINPUTIFPOSITIVE, canBeNull = false)
	private Integer requiredInputIfPositive;
	public static final String REQUIREDPHOTOIFNEGATIVE = "requiredPhotoIfNegative";
	@DatabaseField(columnName = REQUIREDPHOTOIFNEGATIVE, canBeNull = false)
	private Integer requiredPhotoIfNegative;
	public static final String REQUIREDINPUTIFNEGATIVE = "requiredInputIfNegative";
	@DatabaseField(columnName = REQUIREDINPUTIFNEGATIVE, canBeNull = false)
	private Integer requiredInputIfNegative;
	/**
	 * Although the column is not-null, the setter accepts null; a null here is only caught when
	 * the row is written.
	 */
	public static final String LASTMODIFIED = "lastModified";
	@DatabaseField(columnName = LASTMODIFIED, canBeNull = false)
	private Date lastModified;
	public static final String COMPANY_ID = "company_id";
	@DatabaseField(columnName = COMPANY_ID, canBeNull = false)
	private Long company_id;
	/**
	 * The input type is stored as a raw integer, with no mapping to any named type in this class.
	 */
	public static final String ANDROIDINPUTTYPE = "androidInputType";
	@DatabaseField(columnName = ANDROIDINPUTTYPE, canBeNull = false)
	private Integer androidInputType;
	/**
	 * The expected answer is an Integer column rather than a boolean, so any integer can be
	 * stored.
	 */
	public static final String EXPECTEDANSWER = "expectedAnswer";
	@DatabaseField(columnName = EXPECTEDANSWER, canBeNull = false)
	private Integer expectedAnswer;
	/**
	 * Tag is the only nullable column, so questions can be saved without one; the field name and
	 * the column constant both start with a capital letter.
	 */
	public static final String TAG = "Tag";
	@DatabaseField(columnName = TAG, canBeNull = true)
	private String Tag;

	/**
	 * Part of DAOinterface, so code that works through that interface reads the key from here.
	 */
	@Override
	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public Long getWalkAroundCheckStringParent_id_title()
	{
		return WalkAroundCheckStringParent_id_title;
	}

	public void setWalkAroundCheckStringParent_id_title(Long WalkAroundCheckStringParent_id_title)
	{
		this.WalkAroundCheckStringParent_id_title = WalkAroundCheckStringParent_id_title;
	}

	public Long getWalkAroundCheckStringParent_id_positive()
	{
		return WalkAroundCheckStringParent_id_positive;
	}

	public void setWalkAroundCheckStringParent_id_positive(Long WalkAroundCheckStringParent_id_positive)
	{
		this.WalkAroundCheckStringParent_id_positive = WalkAroundCheckStringParent_id_positive;
	}

	public Long getWalkAroundCheckStringParent_id_negative()
	{
		return WalkAroundCheckStringParent_id_negative;
	}

	public void setWalkAroundCheckStringParent_id_negative(Long WalkAroundCheckStringParent_id_negative)
	{
		this.WalkAroundCheckStringParent_id_negative = WalkAroundCheckStringParent_id_negative;
	}

	public Long getWalkAroundCheckStringParent_id_message()
	{
		return WalkAroundCheckStringParent_id_message;
	}

	public void setWalkAroundCheckStringParent_id_message(Long WalkAroundCheckStringParent_id_message)
	{
		this.WalkAroundCheckStringParent_id_message = WalkAroundCheckStringParent_id_message;
	}

	public Integer getRequiredPhotoIfPositive()
	{
		return requiredPhotoIfPositive;
	}

	public void setRequiredPhotoIfPositive(Integer requiredPhotoIfPositive)
	{
		this.requiredPhotoIfPositive = requiredPhotoIfPositive;
	}

	public Integer getRequiredInputIfPositive()
	{
		return requiredInputIfPositive;
	}

	public void setRequiredInputIfPositive(Integer requiredInputIfPositive)
	{
		this.requiredInputIfPositive = requiredInputIfPositive;
	}

	public Integer getRequiredPhotoIfNegative()
	{
		return requiredPhotoIfNegative;
	}

	public void setRequiredPhotoIfNegative(Integer requiredPhotoIfNegative)
	{
		this.requiredPhotoIfNegative = requiredPhotoIfNegative;
	}

	public Integer getRequiredInputIfNegative()
	{
		return requiredInputIfNegative;
	}

	public void setRequiredInputIfNegative(Integer requiredInputIfNegative)
	{
		this.requiredInputIfNegative = requiredInputIfNegative;
	}

	public Date getLastModified()
	{
		return lastModified;
	}

	public void setLastModified(Date lastModified)
	{
		this.lastModified = lastModified;
	}

	/**
	 * Also required by DAOinterface, letting shared code read the owning company of any row type.
	 */
	@Override
	public Long getCompany_id()
	{
		return company_id;
	}

	public void setCompany_id(Long company_id)
	{
		this.company_id = company_id;
	}

	public Integer getAndroidInputType()
	{
		return androidInputType;
	}

	public void setAndroidInputType(Integer androidInputType)
	{
		this.androidInputType = androidInputType;
	}

	public Integer getExpectedAnswer()
	{
		return expectedAnswer;
	}

	public void setExpectedAnswer(Integer expectedAnswer)
	{
		this.expectedAnswer = expectedAnswer;
	}

	public String getTag() {
		return Tag;
	}

	/**
	 * The parameter is lower-case while the field is capitalised, so the assignment needs no this
	 * qualifier.
	 */
	public void setTag(String tag) {
		Tag = tag;
	}

	/**
	 * Null fields print as null; Tag is wrapped in quotes, so a missing tag shows as Tag='null',
	 * while an empty tag shows as Tag=''.
	 */
	@Override
	public String toString() {
		return "WalkAroundCheckQuestion_YesNo{" +
				"id=" + id +
				", WalkAroundCheckStringParent_id_title=" + WalkAroundCheckStringParent_id_title +
				", WalkAroundCheckStringParent_id_positive=" + WalkAroundCheckStringParent_id_positive +
				", WalkAroundCheckStringParent_id_negative=" + WalkAroundCheckStringParent_id_negative +
				", WalkAroundCheckStringParent_id_message=" + WalkAroundCheckStringParent_id_message +
				", requiredPhotoIfPositive=" + requiredPhotoIfPositive +
				", requiredInputIfPositive=" + requiredInputIfPositive +
				", requiredPhotoIfNegative=" + requiredPhotoIfNegative +
				", requiredInputIfNegative=" + requiredInputIfNegative +
				", lastModified=" + lastModified +
				", company_id=" + company_id +
				", androidInputType=" + androidInputType +
				", expectedAnswer=" + expectedAnswer +
				", Tag='" + Tag + '\'' +
				'}';
	}
}
