/*
 * Maps one walk-around-check attempt onto the WalkAroundCheckAttempt table through ORMLite, as a
 * bean with a getter and setter per column and a toString listing every field. Like the answer
 * class, it keeps a caller-set id next to a generated local key and implements Syncable. It adds
 * columns for equipment, language, result counters and a float position. All boxed fields are
 * declared non-null, so they must be set before the row is written. The two primitive coordinates
 * always meet that rule because they default to zero.
 */
package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ie.priralio.moveitmobileandroid.data.dao.manager.interfaces.Syncable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "WalkAroundCheckAttempt")
public class WalkAroundCheckAttempt implements DAOinterface, Serializable, Syncable {

	/**
	 * Caller-set identifier, required but not the primary key. The localid field below is the key
	 * ORMLite uses for id lookups.
	 */
	@DatabaseField(columnName=ID, canBeNull=false) 
	private Long id;

	/**
	 * Key generated by the database on create and set on this object afterwards. It is null before
	 * that.
	 */
	@DatabaseField(columnName=LOCALID, generatedId=true) 
	private Long localid;

	@DatabaseField(columnName=WALKAROUNDCHECK_ID, canBeNull=false)
	private Long WalkAroundCheck_id;

	@DatabaseField(columnName=STATUS, canBeNull=false)
	private Integer status;

	@DatabaseField(columnName=DATESTARTED, canBeNull=false)
	private Date dateStarted;

	@DatabaseField(columnName=STOREDEVENTTIME, canBeNull=false)
	private Date storedEventtime;

	/**
	 * Unlike dateStarted and storedEventtime, this date is stored through DataType.DATE_LONG as a
	 * long of epoch milliseconds. For example, a Date one second after the epoch is written as the
	 * number 1000. The answer table's lastModified uses the default Date mapping instead.
	 */
	@DatabaseField(columnName=LASTMODIFIED, canBeNull=false, dataType=DataType.DATE_LONG)
	private Date lastModified;

	@DatabaseField(columnName=LANGUAGE, canBeNull=false)
	private Integer language;

	@DatabaseField(columnName=COMPANY_ID, canBeNull=false) 
	private Long company_id;

	@DatabaseField(columnName=USER_ID, canBeNull=false)
	private Long user_id;

	@DatabaseField(columnName=EQUIPMENTTYPE, canBeNull=false)
	private Integer equipmentType;

	@DatabaseField(columnName=EQUIPMENT_ID, canBeNull=false)
	private Long equipment_id;

	/**
	 * These counters and flags are plain Integers with no range checks, so whatever value the
	 * caller sets is stored unchanged.
	 */
	@DatabaseField(columnName=INCORRECTANSWERS, canBeNull=false)
	private Integer incorrectAnswers;

	@DatabaseField(columnName=DEFECTDETECTED, canBeNull=false)
	private Integer defectDetected;

	@DatabaseField(columnName=SYNCSTATUS, canBeNull=false)
	private Integer syncStatus;
	
	/**
	 * No columnName is given, so ORMLite names the column after the field, which matches the
	 * LATITUDE and LONGITUDE constants below. As primitive floats, these default to 0.0 when never
	 * set. Their precision is limited: near 53 degrees, adjacent float values are 2^-18 apart,
	 * about 0.0000038 degrees.
	 */
	@DatabaseField(canBeNull=false) 
	private float latitude;
	
	@DatabaseField(canBeNull=false) 
	private float longitude;

	/**
	 * These column constants come after the fields that use them. The annotations compile because
	 * each constant is a compile-time constant String.
	 */
	public static final String ID = "id";

	public static final String LOCALID = "_id";
	public static final String WALKAROUNDCHECK_ID = "WalkAroundCheck_id";
	public static final String STATUS="status";
	public static final String DATESTARTED = "dateStarted";
	public static final String STOREDEVENTTIME = "storedEventtime";
	public static final String LASTMODIFIED = "lastModified";
	public static final String LANGUAGE = "language";
	public static final String COMPANY_ID = "company_id";
	public static final String USER_ID = "user_id";
	public static final String EQUIPMENTTYPE="equipmentType";
	public static final String EQUIPMENT_ID="equipment_id";
	public static final String INCORRECTANSWERS="incorrectAnswers";
	public static final String DEFECTDETECTED="defectDetected";
	public static final String SYNCSTATUS="syncStatus";
	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longitude";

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

	public Long getWalkAroundCheck_id() {
		return WalkAroundCheck_id;
	}

	public void setWalkAroundCheck_id(Long walkAroundCheck_id) {
		WalkAroundCheck_id = walkAroundCheck_id;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Date getDateStarted() {
		return dateStarted;
	}

	public void setDateStarted(Date dateStarted) {
		this.dateStarted = dateStarted;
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

	public Integer getLanguage() {
		return language;
	}

	public void setLanguage(Integer language) {
		this.language = language;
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

	public Integer getEquipmentType() {
		return equipmentType;
	}

	public void setEquipmentType(Integer equipmentType) {
		this.equipmentType = equipmentType;
	}

	public Long getEquipment_id() {
		return equipment_id;
	}

	public void setEquipment_id(Long equipment_id) {
		this.equipment_id = equipment_id;
	}

	public Integer getIncorrectAnswers() {
		return incorrectAnswers;
	}

	public void setIncorrectAnswers(Integer incorrectAnswers) {
		this.incorrectAnswers = incorrectAnswers;
	}

	public Integer getDefectDetected() {
		return defectDetected;
	}

	public void setDefectDetected(Integer defectDetected) {
		this.defectDetected = defectDetected;
	}

	public Integer getSyncStatus() {
		return syncStatus;
	}

	public void setSyncStatus(Integer syncStatus) {
		this.syncStatus = syncStatus;
	}

	public float getLatitude() {
		return latitude;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}

	/**
	 * Builds a single-line description of every field. Null boxed values print as null, and the
	 * coordinates print in Java's default float format.
	 */
	@Override
	public String toString() {
		return "WalkAroundCheckAttempt{id=" + id + ", localid=" + localid
				+ ", WalkAroundCheck_id=" + WalkAroundCheck_id + ", status="+ status
				+ ", dateStarted=" + dateStarted + ", storedEventtime="+ storedEventtime
				+ ", lastModified=" + lastModified + ", language=" + language
				+ ", company_id=" + company_id + ", user_id=" + user_id
				+ ", equipmentType=" + equipmentType + ", equipment_id="+ equipment_id 
				+ ", incorrectAnswers=" + incorrectAnswers+ ", defectDetected=" + defectDetected
				+ ", syncStatus=" + syncStatus							
				+ ", latitude=" + latitude + ", longitude=" + longitude
				+ "}";
	}
}
