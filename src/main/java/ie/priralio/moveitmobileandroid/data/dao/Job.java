package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

/**
 * Job entity Accepts: { id, localid, company_id, user_id, WalkAroundCheck_id, enumStatus, jobType, deliveryTime, deliveryAddress, collectionAddress, check1 to check5 }
 */

@DatabaseTable(tableName = "Job")
public class Job implements DAOinterface, DAOWalkAroundCheckInterface, Serializable {

    /**
	 * columns
	 */

    public static final String ID = "id";
    public static final String LOCALID = "localid";
    public static final String COMPANY_ID = "company_id";
    public static final String USER_ID = "user_id";
    public static final String WALKAROUNDCHECK_ID = "WalkAroundCheck_id";
    public static final String ENUMSTATUS = "enumStatus";
    public static final String JOBTYPE = "jobType";
    public static final String DELIVERYTIME = "deliveryTime";
    public static final String DELIVERYADDRESS = "deliveryAddress";
    public static final String COLLECTIONADDRESS = "collectionAddress";
    public static final String CHECK1 = "check1";
    public static final String CHECK2 = "check2";
    public static final String CHECK3 = "check3";
    public static final String CHECK4 = "check4";
    public static final String CHECK5 = "check5";
    public static final String LASTMODIFIED = "lastModified";

    // id given by the server
    @DatabaseField(columnName = ID, id = true, canBeNull = false)
    private Long id;

    // job number shown to the driver
    @DatabaseField(columnName = LOCALID, canBeNull = false)
    private Long localid;

    // company id
    @DatabaseField(columnName = COMPANY_ID, canBeNull = false)
    private Long company_id;

    // the driver the job is assigned to
    @DatabaseField(columnName = USER_ID, canBeNull = false)
    private Long user_id;

    // walk around check to run for the job
    @DatabaseField(columnName = WALKAROUNDCHECK_ID, canBeNull = false)
    private Long WalkAroundCheck_id;

    // ENUM_DAO_STATUS value
    @DatabaseField(columnName = ENUMSTATUS, canBeNull = false)
    private Integer enumStatus;

    // ENUM_JOB_TYPE value
    @DatabaseField(columnName = JOBTYPE, canBeNull = false)
    private Integer jobType;

    // delivery date and time
    @DatabaseField(columnName = DELIVERYTIME, canBeNull = false)
    private Date deliveryTime;

    // delivery address
    @DatabaseField(columnName = DELIVERYADDRESS, canBeNull = false)
    private String deliveryAddress;

    // collection address
    @DatabaseField(columnName = COLLECTIONADDRESS, canBeNull = false)
    private String collectionAddress;

    // ENUM_BOOLEAN value of the first check icon
    @DatabaseField(columnName = CHECK1, canBeNull = false)
    private Integer check1;

    // ENUM_BOOLEAN value of the second check icon
    @DatabaseField(columnName = CHECK2, canBeNull = false)
    private Integer check2;

    // ENUM_BOOLEAN value of the third check icon
    @DatabaseField(columnName = CHECK3, canBeNull = false)
    private Integer check3;

    // ENUM_BOOLEAN value of the fourth check icon
    @DatabaseField(columnName = CHECK4, canBeNull = false)
    private Integer check4;

    // ENUM_BOOLEAN value of the fifth check icon
    @DatabaseField(columnName = CHECK5, canBeNull = false)
    private Integer check5;

    // last modified field
    @DatabaseField(columnName = LASTMODIFIED, canBeNull = false)
    private Date lastModified;

    /**
     * methods
     */

    /**
     * @return the id
     */
    @Override
    public Long getId() {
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
     * @return the user_id
     */
    public Long getUser_id() {
        return user_id;
    }

    /**
     * @param user_id the user_id to set
     */
    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    /**
     * @return the WalkAroundCheck_id
     */
    @Override
    public Long getWalkAroundCheck_id() {
        return WalkAroundCheck_id;
    }

    /**
     * @param WalkAroundCheck_id the WalkAroundCheck_id to set
     */
    @Override
    public void setWalkAroundCheck_id(Long WalkAroundCheck_id) {
        this.WalkAroundCheck_id = WalkAroundCheck_id;
    }

    /**
     * @return the enumStatus
     */
    public Integer getEnumStatus() {
        return enumStatus;
    }

    /**
     * @param enumStatus the enumStatus to set
     */
    public void setEnumStatus(Integer enumStatus) {
        this.enumStatus = enumStatus;
    }

    /**
     * @return the jobType
     */
    public Integer getJobType() {
        return jobType;
    }

    /**
     * @param jobType the jobType to set
     */
    public void setJobType(Integer jobType) {
        this.jobType = jobType;
    }

    /**
     * @return the deliveryTime
     */
    public Date getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * @param deliveryTime the deliveryTime to set
     */
    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * @return the deliveryAddress
     */
    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    /**
     * @param deliveryAddress the deliveryAddress to set
     */
    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    /**
     * @return the collectionAddress
     */
    public String getCollectionAddress() {
        return collectionAddress;
    }

    /**
     * @param collectionAddress the collectionAddress to set
     */
    public void setCollectionAddress(String collectionAddress) {
        this.collectionAddress = collectionAddress;
    }

    /**
     * @return the check1
     */
    public Integer getCheck1() {
        return check1;
    }

    /**
     * @param check1 the check1 to set
     */
    public void setCheck1(Integer check1) {
        this.check1 = check1;
    }

    /**
     * @return the check2
     */
    public Integer getCheck2() {
        return check2;
    }

    /**
     * @param check2 the check2 to set
     */
    public void setCheck2(Integer check2) {
        this.check2 = check2;
    }

    /**
     * @return the check3
     */
    public Integer getCheck3() {
        return check3;
    }

    /**
     * @param check3 the check3 to set
     */
    public void setCheck3(Integer check3) {
        this.check3 = check3;
    }

    /**
     * @return the check4
     */
    public Integer getCheck4() {
        return check4;
    }

    /**
     * @param check4 the check4 to set
     */
    public void setCheck4(Integer check4) {
        this.check4 = check4;
    }

    /**
     * @return the check5
     */
    public Integer getCheck5() {
        return check5;
    }

    /**
     * @param check5 the check5 to set
     */
    public void setCheck5(Integer check5) {
        this.check5 = check5;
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
    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

}
