/*
 * Maps one assigned question onto the WalkAroundCheckAssignedQuestion table through ORMLite, as a
 * bean with a getter and setter per column and a toString. Its id is the primary key and is
 * supplied by the caller, not generated. The class has no local key and does not implement
 * Syncable, unlike the answer and attempt classes.
 */
package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "WalkAroundCheckAssignedQuestion")
public class WalkAroundCheckAssignedQuestion implements DAOinterface, Serializable  {

	/**
	 * These fields reference column constants declared further down. That compiles because the
	 * constants are compile-time constant Strings, which annotations may use regardless of
	 * declaration order.
	 */
	@DatabaseField(columnName=COMPANY_ID, canBeNull=false) 
	private Long company_id;
	
	/**
	 * id=true makes this caller-supplied value the primary key for ORMLite's id lookups, updates
	 * and deletes. Creating a second row with the same id is rejected by the key constraint.
	 */
	@DatabaseField(columnName=ID, id=true, canBeNull=false) 
	private Long id;
	
	@DatabaseField(columnName=WALKAROUNDCHECK_ID, canBeNull=false)
	private Long WalkAroundCheck_id;
		
	/**
	 * An integer type code and a question id are stored side by side, and neither is checked
	 * against the other here.
	 */
	@DatabaseField(columnName=WALKAROUNDCHECKQUESTIONTYPE, canBeNull=false)
	private Integer WalkAroundCheckQuestionType;
	
	@DatabaseField(columnName=WALKAROUNDCHECKQUESTIONID, canBeNull=false)
	private Long WalkAroundCheckQuestionID;
	
	@DatabaseField(columnName=POSITION, canBeNull=false)
	private Integer position;

	@DatabaseField(columnName=LASTMODIFIED, canBeNull=false)
	private Date lastModified;
	
	public static final String ID = "id";
	public static final String COMPANY_ID = "company_id";
	public static final String WALKAROUNDCHECK_ID ="WalkAroundCheck_id";
	public static final String WALKAROUNDCHECKQUESTIONTYPE ="WalkAroundCheckQuestionType";
	public static final String WALKAROUNDCHECKQUESTIONID ="WalkAroundCheckQuestionID";
	public static final String POSITION="position"; 
	public static final String LASTMODIFIED ="lastModified";
	
	/**
	 * getId and getCompany_id override DAOinterface, the only implemented interface that declares
	 * methods.
	 */
	@Override
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getWalkAroundCheck_id() {
		return WalkAroundCheck_id;
	}

	public void setWalkAroundCheck_id(Long walkAroundCheck_id) {
		WalkAroundCheck_id = walkAroundCheck_id;
	}

	public Integer getWalkAroundCheckQuestionType() {
		return WalkAroundCheckQuestionType;
	}

	public void setWalkAroundCheckQuestionType(Integer walkAroundCheckQuestionType) {
		WalkAroundCheckQuestionType = walkAroundCheckQuestionType;
	}
	
	public Long getWalkAroundCheckQuestionID() {
		return WalkAroundCheckQuestionID;
	}
	
	public void setWalkAroundCheckQuestionID(Long walkAroundCheckQuestionID) {
		WalkAroundCheckQuestionID = walkAroundCheckQuestionID;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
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

	@Override
	public String toString() {
		return "WalkAroundCheckAssignedQuestion{id=" + id
				+ ", WalkAroundCheck_id=" + WalkAroundCheck_id
				+ ", WalkAroundCheckQuestionType=" + WalkAroundCheckQuestionType
				+ ", WalkAroundCheckQuestionID=" + WalkAroundCheckQuestionID
				+ ", position=" + position + ", lastModified=" + lastModified
				+ ", company_id=" + company_id + "}";
	}
}
