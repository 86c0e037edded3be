/*
 * Persists one yes/no answer row through ORMLite as a plain bean: its annotated fields map
 * one-to-one onto the WalkAroundCheckAnswer_YesNo table, with a getter and setter per column and a
 * toString that lists every field. Each row has two identities. id is set by the caller, and
 * localid is generated by ORMLite on insert. The link to its attempt is also held both by id and
 * by local id. The public string constants are the column names the annotations use, so queries
 * built from them match the schema. Every column except Tag is declared non-null, so all other
 * fields must be filled before the row is written.
 */
package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ie.priralio.moveitmobileandroid.data.dao.manager.interfaces.Syncable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "WalkAroundCheckAnswer_YesNo")
public class WalkAroundCheckAnswer_YesNo implements DAOinterface, Serializable, Syncable {
	/**
	 * Column names shared by the annotations below, and they can be passed to query builders so
	 * that a rename changes schema and queries together. ORMLite takes these strings exactly as
	 * written, so the attempt id column starts with a capital W while the question id column does
	 * not.
	 */
	public static final String WALKAROUNDCHECKQUESTION_YESNO_ID="walkAroundCheckQuestion_YesNo_id";
	public static final String WALKAROUNDCHECKATTEMPT_ID ="WalkAroundCheckAttempt_id";
	public static final String WALKAROUNDCHECKASSIGNEDQUESTION_ID="WalkAroundCheckAssignedQuestion_id";
	public static final String STOREDEVENTTIME = "storedEventtime";
	public static final String LASTMODIFIED = "lastModified";
	public static final String COMPANY_ID = "company_id";
	public static final String USER_ID = "user_id";
	public static final String ANSWER = "answer";
	public static final String NOTES = "notes";	
	public static final String ISSUEFOUND = "issuefound";
	public static final String ANSWER_INCORRECT="answer_incorrect";
	public static final String ID = "id";
	public static final String LOCALID = "_id";
	public static final String WALKAROUNDCHECKATTEMPT_LOCALID = "walkAroundCheckAttempt_localid";
	public static final String STRINGTEXTWALKAROUNDCHECKQUESTION_YESNOTITLEVALUE="stringTextWalkAroundCheckQuestion_YesNoTitleValue";
	public static final String STRINGTEXTWALKAROUNDCHECKQUESTION_YESNOMESSAGEVALUE="stringTextWalkAroundCheckQuestion_YesNoMessageValue";
	public static final String STRINGTEXTWALKAROUNDCHECKQUESTION_YESNOPOSITIVEVALUE="stringTextWalkAroundCheckQuestion_YesNoPositiveValue";
	public static final String STRINGTEXTWALKAROUNDCHECKQUESTION_YESNONEGATIVEVALUE="stringTextWalkAroundCheckQuestion_YesNoNegativeValue";
	public static final String SYNC = "sync";
	public static final String STATUS="status";
	public static final String TAG = "Tag";
		
	/**
	 * Identifier set by the caller, not generated. It is required but is not the primary key, so
	 * ORMLite's id-based lookups, updates and deletes go through localid instead.
	 */
	@DatabaseField(columnName=ID, canBeNull=false) 
	private Long id;
	
	/**
	 * Primary key filled by ORMLite on create. It is null on a fresh object and holds the
	 * database-generated value after the insert, which is what getLocalid then returns.
	 */
	@DatabaseField(columnName=LOCALID, canBeNull=false, generatedId=true) 
	private Long localid;
	
	/**
	 * First of four required text columns stored on the answer row itself, next to the question
	 * id, so all four must be set for every answer that is written.
	 */
	@DatabaseField(columnName=STRINGTEXTWALKAROUNDCHECKQUESTION_YESNOTITLEVALUE, canBeNull=false) 
	private String stringTextWalkAroundCheckQuestion_YesNoTitleValue;
	
	@DatabaseField(columnName=STRINGTEXTWALKAROUNDCHECKQUESTION_YESNOMESSAGEVALUE, canBeNull=false) 
	private String stringTextWalkAroundCheckQuestion_YesNoMessageValue;
	
	@DatabaseField(columnName=STRINGTEXTWALKAROUNDCHECKQUESTION_YESNOPOSITIVEVALUE, canBeNull=false) 
	private String stringTextWalkAroundCheckQuestion_YesNoPositiveValue;
	
	@DatabaseField(columnName=STRINGTEXTWALKAROUNDCHECKQUESTION_YESNONEGATIVEVALUE, canBeNull=false) 
	private String stringTextWalkAroundCheckQuestion_YesNoNegativeValue;
	
	/**
	 * The attempt is referenced twice: by its id here and by its generated local key in
	 * walkAroundCheckAttempt_localid below. Both are required, so the attempt must already have an
	 * id and a localid when the answer is saved.
	 */
	@DatabaseField(columnName=WALKAROUNDCHECKATTEMPT_ID, canBeNull=false)
	private Long WalkAroundCheckAttempt_id;
	
	@DatabaseField(columnName=WALKAROUNDCHECKQUESTION_YESNO_ID, canBeNull=false)
	private Long walkAroundCheckQuestion_YesNo_id;
	
	@DatabaseField(columnName=WALKAROUNDCHECKATTEMPT_LOCALID, canBeNull=false)
	private Long walkAroundCheckAttempt_localid;
	
	@DatabaseField(columnName=WALKAROUNDCHECKASSIGNEDQUESTION_ID, canBeNull=false)
	private Long WalkAroundCheckAssignedQuestion_id;
	
	/**
	 * Stored as an Integer code rather than a boolean. Like issuefound, answer_incorrect, sync and
	 * status, it accepts any integer, and no range is checked here.
	 */
	@DatabaseField(columnName=ANSWER, canBeNull=false)
	private Integer answer;
	
	/**
	 * Both timestamps use ORMLite's default Date mapping, unlike
	 * WalkAroundCheckAttempt.lastModified, which is stored as epoch milliseconds. Convert them to
	 * one form before comparing them across tables in SQL.
	 */
	@DatabaseField(columnName=STOREDEVENTTIME, canBeNull=false)
	private Date storedEventtime;
	
	@DatabaseField(columnName=LASTMODIFIED, canBeNull=false)
	private Date lastModified;
		
	@DatabaseField(columnName=COMPANY_ID, canBeNull=false) 
	private Long company_id;
	
	@DatabaseField(columnName=USER_ID, canBeNull=false)
	private Long user_id;
	
	@DatabaseField(columnName=NOTES, canBeNull=false) 
	private String notes;
	
	@DatabaseField(columnName=ISSUEFOUND, canBeNull=false) 
	private Integer issuefound;
	
	@DatabaseField(columnName=ANSWER_INCORRECT, canBeNull=false) 
	private Integer answer_incorrect;
	
	@DatabaseField(columnName=SYNC, canBeNull=false) 
	private Integer sync;
	
	@DatabaseField(columnName=STATUS, canBeNull=false) 
	private Integer status;
	
	/**
	 * The only nullable column, so Tag may stay unset. Its column name keeps the capital T.
	 */
	@DatabaseField(columnName=TAG, canBeNull=true) 
	private String Tag;

	@Override
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	@Override
	public Long getLocalid() {
		return localid;
	}

	public void setLocalid(Long localid) {
		this.localid = localid;
	}	

	public Long getWalkAroundCheckAttempt_id() {
		return WalkAroundCheckAttempt_id;
	}

	/**
	 * The field name starts with a capital letter, so the lower-case parameter does not shadow it
	 * and the assignment needs no this prefix. setWalkAroundCheckAssignedQuestion_id and setTag
	 * rely on the same difference.
	 */
	public void setWalkAroundCheckAttempt_id(Long walkAroundCheckAttempt_id) {
		WalkAroundCheckAttempt_id = walkAroundCheckAttempt_id;
	}

	public Long getWalkAroundCheckQuestion_YesNo_id() {
		return walkAroundCheckQuestion_YesNo_id;
	}

	public void setWalkAroundCheckQuestion_YesNo_id(
			Long walkAroundCheckQuestion_YesNo_id) {
		this.walkAroundCheckQuestion_YesNo_id = walkAroundCheckQuestion_YesNo_id;
	}

	public Long getWalkAroundCheckAttempt_localid() {
		return walkAroundCheckAttempt_localid;
	}

	public void setWalkAroundCheckAttempt_localid(
			Long walkAroundCheckAttempt_localid) {
		this.walkAroundCheckAttempt_localid = walkAroundCheckAttempt_localid;
	}

	public Long getWalkAroundCheckAssignedQuestion_id() {
		return WalkAroundCheckAssignedQuestion_id;
	}

	public void setWalkAroundCheckAssignedQuestion_id(
			Long walkAroundCheckAssignedQuestion_id) {
		WalkAroundCheckAssignedQuestion_id = walkAroundCheckAssignedQuestion_id;
	}

	public Integer getAnswer() {
		return answer;
	}

	public void setAnswer(Integer answer) {
		this.answer = answer;
	}

	public Date getStoredEventtime() {
		return storedEventtime;
	}

	public void setStoredEventtime(Date storedEventtime) {
		this.storedEventtime = storedEventtime;
	}

	public Date getLastModified() {
		return lastModified;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	@Override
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

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public Integer getIssuefound() {
		return issuefound;
	}

	public void setIssuefound(Integer issuefound) {
		this.issuefound = issuefound;
	}
	
	public String getStringTextWalkAroundCheckQuestion_YesNoTitleValue() {
		return stringTextWalkAroundCheckQuestion_YesNoTitleValue;
	}
	
	public void setStringTextWalkAroundCheckQuestion_YesNoTitleValue(String stringTextWalkAroundCheckQuestion_YesNoTitleValue) {	
		this.stringTextWalkAroundCheckQuestion_YesNoTitleValue = stringTextWalkAroundCheckQuestion_YesNoTitleValue;
	}
	
	public String getStringTextWalkAroundCheckQuestion_YesNoMessageValue(){
		return stringTextWalkAroundCheckQuestion_YesNoMessageValue;
	}
	
	public void setStringTextWalkAroundCheckQuestion_YesNoMessageValue(String stringTextWalkAroundCheckQuestion_YesNoMessageValue){
		this.stringTextWalkAroundCheckQuestion_YesNoMessageValue = stringTextWalkAroundCheckQuestion_YesNoMessageValue;
	}
	
	public String getStringTextWalkAroundCheckQuestion_YesNoPositiveValue(){
		return stringTextWalkAroundCheckQuestion_YesNoPositiveValue;
	}
	
	public void setStringTextWalkAroundCheckQuestion_YesNoPositiveValue(String stringTextWalkAroundCheckQuestion_YesNoPositiveValue){
		this.stringTextWalkAroundCheckQuestion_YesNoPositiveValue = stringTextWalkAroundCheckQuestion_YesNoPositiveValue;
	}
	
	public String getStringTextWalkAroundCheckQuestion_YesNoNegativeValue(){
		return stringTextWalkAroundCheckQuestion_YesNoNegativeValue;
	}
	
	public void setStringTextWalkAroundCheckQuestion_YesNoNegativeValue(String stringTextWalkAroundCheckQuestion_YesNoNegativeValue){
		this.stringTextWalkAroundCheckQuestion_YesNoNegativeValue = stringTextWalkAroundCheckQuestion_YesNoNegativeValue;
	}
	
	public Integer getAnswer_incorrect() {
		return answer_incorrect;
	}

	public void setAnswer_incorrect(Integer answer_incorrect) {
		this.answer_incorrect = answer_incorrect;
	}

	public Integer getSync() {
		return sync;
	}

	public void setSync(Integer sync) {
		this.sync = sync;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getTag() {
		return Tag;
	}

	public void setTag(String tag) {
		Tag = tag;
	}

	/**
	 * Concatenates every field into one line and wraps the string fields in single quotes. Null
	 * values print as the word null instead of throwing, so the method works on objects that are
	 * only partly filled.
	 */
	@Override
	public String toString() {
		return "WalkAroundCheckAnswer_YesNo{id=" + id + ", localid="
				+ localid + ", WalkAroundCheckAttempt_id="
				+ WalkAroundCheckAttempt_id + ", walkAroundCheckQuestion_YesNo_id="
				+ walkAroundCheckQuestion_YesNo_id + ", walkAroundCheckAttempt_localid="
				+ walkAroundCheckAttempt_localid + ", WalkAroundCheckAssignedQuestion_id="
				+ WalkAroundCheckAssignedQuestion_id + ", answer=" + answer
				+ ", storedEventtime=" + storedEventtime
				+ ", lastModified=" + lastModified + ", company_id="
				+ company_id  + ", user_id=" + user_id + ", notes='"
				+ notes + "', issuefound=" + issuefound
				+ ", stringTextWalkAroundCheckQuestion_YesNoTitleValue='"
				+ stringTextWalkAroundCheckQuestion_YesNoTitleValue+ "', stringTextWalkAroundCheckQuestion_YesNoMessageValue='"
				+ stringTextWalkAroundCheckQuestion_YesNoMessageValue+ "', stringTextWalkAroundCheckQuestion_YesNoPositiveValue='"
				+ stringTextWalkAroundCheckQuestion_YesNoPositiveValue + "', stringTextWalkAroundCheckQuestion_YesNoNegativeValue='"
				+ stringTextWalkAroundCheckQuestion_YesNoNegativeValue 
				+ "', answer_incorrect=" + answer_incorrect
				+ ", sync=" + sync + ", status=" + status + ", Tag='" + Tag+ "'}";
	}
}
