/*
 * Holds one company's settings as a single ORMLite-mapped row of the Company table, keyed by a
 * Long id that the caller supplies. ORMLite matches each annotated field to the column named by
 * its constant, creates instances through the default constructor, fills the fields when it loads
 * a row and reads them back on writes, so the constants, fields and table columns must stay in
 * step. Every column is declared non-null, so every field needs a value before the instance is
 * created or updated in the database. The accessors read and write fields with no checks.
 * getCompany_id returns the same id as getId, and toString writes every field into one string.
 */
package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

/**
 * Maps the class to the table named Company. ORMLite builds instances through a no-argument
 * constructor, and Java supplies one because none is declared; a constructor with parameters would
 * need a no-argument one added beside it. equals and hashCode are not overridden, so two instances
 * loaded for the same row compare unequal and need to be matched by getId. Serialization works
 * field by field because each field is a Long, Integer, String or Date. No serialVersionUID is
 * declared, so Java derives one from the class shape, and adding or renaming members changes it.
 */
@DatabaseTable(tableName = "Company")
public class Company implements DAOinterface, Serializable {


    /**
     * Primary key column. It is marked id = true rather than generatedId, so the database assigns
     * nothing and the caller must call setId before the first create. A create with a null id
     * breaks the NOT NULL rule, and lookups and updates by id match on this value.
     */
    @DatabaseField(columnName = ID, id = true, canBeNull = false)
    private Long id;

    /**
     * Column names, one per persisted field. Annotation attributes must be compile-time constants,
     * which is why these are static final literals. Query code can use the same constants so its
     * column names match the schema exactly. Changing a string renames the column ORMLite expects,
     * so a table already built under the old name would no longer match.
     */
    public static final String ID = "id";
    public static final String COMPANYNAME = "companyName";
    public static final String LICENCEEXPIRY = "licenceExpiry";
    public static final String ACCOUNTSTATUS = "accountStatus";
    public static final String COMPANYROLE = "companyRole";
    public static final String LASTMODIFIED = "lastModified";
    public static final String UUID = "uuid";
    public static final String TOTALOFFICERUSERSALLOWED = "totalOfficerUsersAllowed";
    public static final String TOTALDRIVERUSERSALLOWED = "totalDriverUsersAllowed";
    public static final String TOTALADMINUSERSALLOWED = "totalAdminUsersAllowed";
    public static final String FEATUREJOBS = "featureJobs";
    public static final String FEATUREVEHICLECHECK = "featureVehicleCheck";
    /**
     * The column name is this exact string, and it is the string, not the constant's name, that
     * ORMLite uses. Any text written against the schema has to reproduce it letter for letter.
     */
    public static final String FEATUREDRIVERCOMMUNICAITON = "featureDriverCommunicaiton";
    public static final String FEATUREGPSTRACKING = "featureGpsTracking";
    public static final String TEXTCHECK1 = "textCheck1";
    public static final String TEXTCHECK2 = "textCheck2";
    public static final String TEXTCHECK3 = "textCheck3";
    public static final String TEXTCHECK4 = "textCheck4";
    public static final String TEXTCHECK5 = "textCheck5";
    public static final String TEXTCHECKTYPE1 = "textCheckType1";
    public static final String TEXTCHECKTYPE2 = "textCheckType2";
    public static final String TEXTCHECKTYPE3 = "textCheckType3";
    public static final String TEXTCHECKTYPE4 = "textCheckType4";
    public static final String TEXTCHECKTYPE5 = "textCheckType5";
    public static final String TEXTREF1 = "textRef1";
    public static final String TEXTREF2 = "textRef2";
    public static final String TEXTREF3 = "textRef3";
    public static final String TEXTREF4 = "textRef4";
    public static final String TEXTREF5 = "textRef5";
    public static final String TEXTQUANTITY1 = "textQuantity1";
    public static final String TEXTQUANTITY2 = "textQuantity2";
    public static final String TEXTQUANTITY3 = "textQuantity3";
    public static final String TEXTQUANTITY4 = "textQuantity4";
    public static final String DISPLAYACTIONBARTODAYSLISTSEARCH = "displayActionBarTodaysListSearch";
    public static final String DISPLAYACTIONBARTODAYSLISTBARCODE = "displayActionBarTodaysListBarcode";
    public static final String DISPLAYACTIONBARTODAYSLISTREFRESH = "displayActionBarTodaysListRefresh";
    public static final String DISPLAYACTIONBARTODAYSLISTSPINNERJOBTYPEFILTER = "displayActionBarTodaysListSpinnerJobTypeFilter" ;
    /**
     * The strings of these five constants use the letter case displAyactionBar, which differs from
     * the constant names. The fields below carry the same spelling.
     */
    public static final String DISPLAYACTIONBARJOBBACK = "displAyactionBarJobBack";
    public static final String DISPLAYACTIONBARJOBPHOTO = "displAyactionBarJobPhoto";
    public static final String DISPLAYACTIONBARJOBSIGNATURE = "displAyactionBarJobSignature";
    public static final String DISPLAYACTIONBARJOBCOMPLETEDBACK = "displAyactionBarJobCompletedBack";
    public static final String DISPLAYACTIONBARJOBCOMPLETEDREOPEN = "displAyactionBarJobCompletedReopen";
    public static final String FORCEUSERSIGNINASVEHICLE = "forceUserSignInAsVehicle";
    public static final String FORCEUSERSIGNINASTRAILER = "forceUserSignInAsTrailer";
    /**
     * Nine constants name Date columns prefixed lastDownloaded. Their fields are declared NOT NULL
     * like the rest, so each needs a Date before the first write.
     */
    public static final String LASTDOWNLOADEDJOBEVENT = "lastDownloadedJobEvent";
    public static final String LASTDOWNLOADEDJOBENHANCEDEVENT = "lastDownloadedJobEnhancedevent";
    public static final String LASTDOWNLOADEDDRIVEREVENT = "lastDownloadedDriverEvent";
    public static final String LASTDOWNLOADEDGPSEVENT = "lastDownloadedGpsEvent";
    public static final String LASTDOWNLOADEDIMAGE = "lastDownloadedImage";
    public static final String LASTDOWNLOADEDGETALLWALKAROUNDCHECKATTEMPTS = "lastDownloadedGetAllWalkAroundCheckAttempts";
    public static final String LASTDOWNLOADEDGETALLWALKAROUNDCHECKANSWERSYESNO = "lastDownloadedGetAllWalkAroundCheckAnswersYesNo";
    public static final String LASTDOWNLOADEDGETALLWALKAROUNDCHECKANSWERSINPUT = "lastDownloadedGetAllWalkAroundCheckAnswersInput";
    public static final String LASTDOWNLOADEDGETALLWALKAROUNDCHECKANSWERSDROPDOWN = "lastDownloadedGetAllWalkAroundCheckAnswersDropdown";
    /**
     * The column is named phonenumber2 in all lower case, unlike the camel case of most constants
     * here.
     */
    public static final String PHONENUMBER2= "phonenumber2" ;
    public static final String REQUIREDCONFIRMJOBCOUNTFORMULTIPLEJOBSTOALLOWGROPAGE= "requiredConfirmJobCountForMultipleJobsToAllowGropage" ;
    /**
     * Eight constants in this block and below start with communicationRestriction. Each backs an
     * Integer field that this class stores without any range check.
     */
    public static final String COMMUNICATIONRESTRICTIONUPLOADALLENHANCEDJOBEVENTJOBCOMPELTED= "communicationRestrictionUploadAllEnhancedJobEventJobCompelted" ;
    public static final String COMMUNICATIONRESTRICTIONUPLOADALLDRIVEREVENTS = "communicationRestrictionUploadAllDriverEvents";
    public static final String COMMUNICATIONRESTRICTIONUPLOADALLGPSTRACKINGEVENTS = "communicationRestrictionUploadAllGpsTrackingEvents";
    public static final String COMMUNICATIONRESTRICTIONUPLOADALLIMAGESTOLIVESERVER = "communicationRestrictionUploadAllImagesToLiveServer";
    public static final String COMMUNICATIONRESTRICTIONUPLOADALLJOBEVENTS = "communicationRestrictionUploadAllJobEvents";
    public static final String COMMUNICATIONRESTRICTIONUPLOADALLJOBSTATUSTOLIVESYSTEM = "communicationRestrictionUploadAllJobStatusToLiveSystem";
    /**
     * UPLOADTIMERTIME and GPSTIMERTIME back Long fields, not Integer ones, so values beyond the
     * int range fit.
     */
    public static final String UPLOADTIMERTIME = "uploadTimerTime";
    public static final String GPSTIMERTIME = "gpsTimerTime";
    public static final String COMMUNICATIONRESTRICTIONGETALLJOBS = "communicationRestrictionGetAllJobs";
    public static final String REQUIREDSIGNATURENAMEAFTERCOMPLETINGFROMSCANNER = "requiredSignatureNameAfterCompletingFromScanner";
    public static final String COMMUNICATIONRESTRICTIONUPLOADWALKAROUNDCHECKATTEMPTS = "communicationRestrictionUploadWalkAroundCheckAttempts";
    public static final String COMPANYJOBLISTDISPLAYTYPE = "companyJobListDisplayType";
    /**
     * FINISHCOMPLETEDJOBSAFTERTHISLENGTH, KEEPWALKAROUNDCHECKATTEMPTONPHONEBEFOREDELETING and
     * SHOWJOBSTHATFALLWITHINTHISTIMELIMIT also back Long fields.
     */
    public static final String FINISHCOMPLETEDJOBSAFTERTHISLENGTH = "finishCompletedJobsAfterThisLength";
    public static final String UPDATEJOBSTATUSWHENUPDATINGJOBS = "updateJobStatusWhenUpdatingJobs";
    public static final String COMPANYTYPE = "companyType";
    public static final String KEEPWALKAROUNDCHECKATTEMPTONPHONEBEFOREDELETING = "keepWalkaroundCheckAttemptOnPhoneBeforeDeleting";
    public static final String SHOWJOBSTHATFALLWITHINTHISTIMELIMIT = "showJobsThatFallWithinThisTimeLimit";
    /**
     * Its field is an Integer. It pairs with the Long column above only by name, and nothing in
     * this class links the two values.
     */
    public static final String SHOWJOBSTHATFALLWITHINTHISTIMELIMITCATEGORY = "showJobsThatFallWithinThisTimeLimitCategory";
    public static final String WALKAROUNDCHECKNOTIFICATIONEMAIL = "walkAroundCheckNotificationEmail";
    public static final String WALKAROUNDCHECKNOTIFICATIONEMAILSENDEMAIL = "walkAroundCheckNotificationEmailSendEmail";
    public static final String COUNTALLIMAGESASDEFECTS = "countAllImagesAsDefects";
    public static final String ORDEREQUIPMENTALPHABETICALLY = "orderEquipmentAlphabetically";
    public static final String HIDEUNASSIGNEDOPTION = "hideUnassignedOption";
    /**
     * Last column constant. A new column needs a constant here, an annotated field, accessors and
     * a toString entry. A table already on a device also needs its schema changed, because ORMLite
     * does not add columns to an existing table by itself.
     */
    public static final String SINGLEDEFECTCHECKLISTID = "singleDefectChecklistID";


    /**
     * Every field from here down is declared canBeNull = false, so a table created from these
     * annotations marks each column NOT NULL. A new instance starts with every field null. One
     * missed setter before create or update makes the whole write fail at the database.
     */
    @DatabaseField(columnName = COMPANYNAME, canBeNull = false)
    private String companyName;

    /**
     * Persisted through ORMLite's default handling for java.util.Date. The getter returns this
     * same Date object rather than a copy.
     */
    @DatabaseField(columnName=LICENCEEXPIRY,canBeNull = false)
    private Date licenceExpiry;

    /**
     * accountStatus and companyRole are plain Integer codes with no range check here. Unboxing
     * either while it is null, for example in an int comparison, throws NullPointerException.
     */
    @DatabaseField(columnName=ACCOUNTSTATUS,canBeNull = false)
    private Integer accountStatus ;

    @DatabaseField(columnName=COMPANYROLE,canBeNull = false)
    private Integer companyRole;

    /**
     * Changes only through setLastModified. No other method here updates it when other fields
     * change.
     */
    @DatabaseField(columnName=LASTMODIFIED,canBeNull = false)
    private Date lastModified;

    /**
     * Kept as a String. This class neither generates nor validates it, so whatever the setter
     * receives is what gets stored.
     */
    @DatabaseField(columnName=UUID,canBeNull = false)
    private String uuid;

    /**
     * Three separate Integer limit columns. Nothing here keeps them consistent with each other or
     * non-negative.
     */
    @DatabaseField(columnName=TOTALOFFICERUSERSALLOWED,canBeNull = false)
    private Integer totalOfficerUsersAllowed ;

    @DatabaseField(columnName=TOTALDRIVERUSERSALLOWED,canBeNull = false)
    private Integer totalDriverUsersAllowed ;

    @DatabaseField(columnName=TOTALADMINUSERSALLOWED,canBeNull = false)
    private Integer totalAdminUsersAllowed ;

    /**
     * Four feature columns held as Integer rather than boolean. Any int value passed to the setter
     * is stored as given.
     */
    @DatabaseField(columnName=FEATUREJOBS,canBeNull = false)
    private Integer featureJobs ;

    @DatabaseField(columnName=FEATUREVEHICLECHECK,canBeNull = false)
    private Integer featureVehicleCheck ;

    @DatabaseField(columnName=FEATUREDRIVERCOMMUNICAITON,canBeNull = false)
    private Integer featureDriverCommunicaiton ;

    @DatabaseField(columnName=FEATUREGPSTRACKING,canBeNull = false)
    private Integer featureGpsTracking ;

    /**
     * textCheck1 to textCheck5 are five parallel String columns that line up by number with
     * textCheckType1 to 5 and textRef1 to 5. They are separate fields, not an array, so a sixth
     * needs its own constant, field, accessors and toString entry.
     */
    @DatabaseField(columnName=TEXTCHECK1,canBeNull = false)
    private String textCheck1 ;

    @DatabaseField(columnName=TEXTCHECK2,canBeNull = false)
    private String textCheck2 ;

    @DatabaseField(columnName=TEXTCHECK3,canBeNull = false)
    private String textCheck3 ;

    @DatabaseField(columnName=TEXTCHECK4,canBeNull = false)
    private String textCheck4 ;

    @DatabaseField(columnName=TEXTCHECK5,canBeNull = false)
    private String textCheck5 ;

    /**
     * Five Integer columns matching the textCheck fields by number. The class places no limit on
     * their values.
     */
    @DatabaseField(columnName=TEXTCHECKTYPE1,canBeNull = false)
    private Integer textCheckType1 ;

    @DatabaseField(columnName=TEXTCHECKTYPE2,canBeNull = false)
    private Integer textCheckType2 ;

    @DatabaseField(columnName=TEXTCHECKTYPE3,canBeNull = false)
    private Integer textCheckType3 ;

    @DatabaseField(columnName=TEXTCHECKTYPE4,canBeNull = false)
    private Integer textCheckType4 ;

    @DatabaseField(columnName=TEXTCHECKTYPE5,canBeNull = false)
    private Integer textCheckType5 ;

    /**
     * Five String columns, stored exactly as the setters receive them.
     */
    @DatabaseField(columnName=TEXTREF1,canBeNull = false)
    private String textRef1 ;

    @DatabaseField(columnName=TEXTREF2,canBeNull = false)
    private String textRef2 ;

    @DatabaseField(columnName=TEXTREF3,canBeNull = false)
    private String textRef3 ;

    @DatabaseField(columnName=TEXTREF4,canBeNull = false)
    private String textRef4 ;

    @DatabaseField(columnName=TEXTREF5,canBeNull = false)
    private String textRef5 ;

    /**
     * textQuantity has only four columns, one fewer than textCheck, textCheckType and textRef. No
     * textQuantity5 exists, so code looping over index 1 to 5 must stop at 4 here.
     */
    @DatabaseField(columnName=TEXTQUANTITY1,canBeNull = false)
    private String textQuantity1 ;

    @DatabaseField(columnName=TEXTQUANTITY2,canBeNull = false)
    private String textQuantity2 ;

    @DatabaseField(columnName=TEXTQUANTITY3,canBeNull = false)
    private String textQuantity3 ;

    @DatabaseField(columnName=TEXTQUANTITY4,canBeNull = false)
    private String textQuantity4 ;

    /**
     * Integer action-bar columns. No default is assigned, so each must be set like every other
     * field before a write.
     */
    @DatabaseField(columnName=DISPLAYACTIONBARTODAYSLISTSEARCH,canBeNull = false)
    private Integer displayActionBarTodaysListSearch ;

    @DatabaseField(columnName=DISPLAYACTIONBARTODAYSLISTBARCODE,canBeNull = false)
    private Integer displayActionBarTodaysListBarcode ;

    @DatabaseField(columnName=DISPLAYACTIONBARTODAYSLISTREFRESH,canBeNull = false)
    private Integer displayActionBarTodaysListRefresh ;

    /**
     * The field and accessor names keep the displAyaction spelling used in the column constants,
     * and callers must use it exactly because Java names are case-sensitive.
     */
    @DatabaseField(columnName=DISPLAYACTIONBARJOBBACK,canBeNull = false)
    private Integer displAyactionBarJobBack ;

    @DatabaseField(columnName=DISPLAYACTIONBARJOBPHOTO,canBeNull = false)
    private Integer displAyactionBarJobPhoto ;

    @DatabaseField(columnName=DISPLAYACTIONBARJOBSIGNATURE,canBeNull = false)
    private Integer displAyactionBarJobSignature ;

    @DatabaseField(columnName=DISPLAYACTIONBARJOBCOMPLETEDBACK,canBeNull = false)
    private Integer displAyactionBarJobCompletedBack ;

    @DatabaseField(columnName=DISPLAYACTIONBARJOBCOMPLETEDREOPEN,canBeNull = false)
    private Integer displAyactionBarJobCompletedReopen ;

    /**
     * Two Integer columns with names starting forceUserSignInAs. They are stored as given and no
     * check ties one to the other.
     */
    @DatabaseField(columnName=FORCEUSERSIGNINASVEHICLE,canBeNull = false)
    private Integer forceUserSignInAsVehicle;

    @DatabaseField(columnName=FORCEUSERSIGNINASTRAILER,canBeNull = false)
    private Integer forceUserSignInAsTrailer;

    /**
     * Nine Date columns. Being NOT NULL, each needs a Date even for a company saved before
     * anything has been downloaded.
     */
    @DatabaseField(columnName=LASTDOWNLOADEDJOBEVENT,canBeNull = false)
    private Date lastDownloadedJobEvent;

    @DatabaseField(columnName=LASTDOWNLOADEDJOBENHANCEDEVENT,canBeNull = false)
    private Date lastDownloadedJobEnhancedevent;

    @DatabaseField(columnName=LASTDOWNLOADEDDRIVEREVENT,canBeNull = false)
    private Date lastDownloadedDriverEvent;

    @DatabaseField(columnName=LASTDOWNLOADEDGPSEVENT,canBeNull = false)
    private Date lastDownloadedGpsEvent;

    @DatabaseField(columnName=LASTDOWNLOADEDIMAGE,canBeNull = false)
    private Date lastDownloadedImage;

    @DatabaseField(columnName=LASTDOWNLOADEDGETALLWALKAROUNDCHECKATTEMPTS,canBeNull = false)
    private Date lastDownloadedGetAllWalkAroundCheckAttempts;

    @DatabaseField(columnName=LASTDOWNLOADEDGETALLWALKAROUNDCHECKANSWERSYESNO,canBeNull = false)
    private Date lastDownloadedGetAllWalkAroundCheckAnswersYesNo;

    @DatabaseField(columnName=LASTDOWNLOADEDGETALLWALKAROUNDCHECKANSWERSINPUT,canBeNull = false)
    private Date lastDownloadedGetAllWalkAroundCheckAnswersInput;

    @DatabaseField(columnName=LASTDOWNLOADEDGETALLWALKAROUNDCHECKANSWERSDROPDOWN,canBeNull = false)
    private Date lastDownloadedGetAllWalkAroundCheckAnswersDropdown;

    /**
     * Free String column with no format check here.
     */
    @DatabaseField(columnName=PHONENUMBER2,canBeNull = false)
    private String phonenumber2 ;

    /**
     * This field is declared after the download Dates even though its constant sits among the
     * other action-bar constants. toString follows field declaration order, so it prints in this
     * position.
     */
    @DatabaseField(columnName=DISPLAYACTIONBARTODAYSLISTSPINNERJOBTYPEFILTER,canBeNull = false)
    private Integer displayActionBarTodaysListSpinnerJobTypeFilter ;

    /**
     * Integer column with no range check. A null value here still breaks the NOT NULL rule on
     * write.
     */
    @DatabaseField(columnName=REQUIREDCONFIRMJOBCOUNTFORMULTIPLEJOBSTOALLOWGROPAGE,canBeNull = false)
    private Integer requiredConfirmJobCountForMultipleJobsToAllowGropage;

    /**
     * Six Integer communicationRestriction columns in a row. Each is independent, and nothing here
     * ensures one setting agrees with another.
     */
    @DatabaseField(columnName=COMMUNICATIONRESTRICTIONUPLOADALLENHANCEDJOBEVENTJOBCOMPELTED,canBeNull = false)
    private Integer communicationRestrictionUploadAllEnhancedJobEventJobCompelted;

    @DatabaseField(columnName=COMMUNICATIONRESTRICTIONUPLOADALLDRIVEREVENTS,canBeNull = false)
    private Integer communicationRestrictionUploadAllDriverEvents;

    @DatabaseField(columnName=COMMUNICATIONRESTRICTIONUPLOADALLGPSTRACKINGEVENTS,canBeNull = false)
    private Integer communicationRestrictionUploadAllGpsTrackingEvents;

    @DatabaseField(columnName=COMMUNICATIONRESTRICTIONUPLOADALLIMAGESTOLIVESERVER,canBeNull = false)
    private Integer communicationRestrictionUploadAllImagesToLiveServer;

    @DatabaseField(columnName=COMMUNICATIONRESTRICTIONUPLOADALLJOBEVENTS,canBeNull = false)
    private Integer communicationRestrictionUploadAllJobEvents;

    @DatabaseField(columnName=COMMUNICATIONRESTRICTIONUPLOADALLJOBSTATUSTOLIVESYSTEM,canBeNull = false)
    private Integer communicationRestrictionUploadAllJobStatusToLiveSystem;

    /**
     * uploadTimerTime and gpsTimerTime are boxed Longs. Comparing two Long objects with == tests
     * identity, which matches only for cached values from -128 to 127; two Longs of 300 compare
     * unequal with ==, so use equals or longValue.
     */
    @DatabaseField(columnName=UPLOADTIMERTIME ,canBeNull = false)
    private Long uploadTimerTime ;

    @DatabaseField(columnName=GPSTIMERTIME ,canBeNull = false)
    private Long gpsTimerTime ;

    /**
     * Integer column, stored as given like the other communicationRestriction fields.
     */
    @DatabaseField(columnName=COMMUNICATIONRESTRICTIONGETALLJOBS ,canBeNull = false)
    private Integer communicationRestrictionGetAllJobs ;

    @DatabaseField(columnName=REQUIREDSIGNATURENAMEAFTERCOMPLETINGFROMSCANNER,canBeNull = false)
    private Integer requiredSignatureNameAfterCompletingFromScanner;

    @DatabaseField(columnName=COMMUNICATIONRESTRICTIONUPLOADWALKAROUNDCHECKATTEMPTS,canBeNull = false)
    private Integer communicationRestrictionUploadWalkAroundCheckAttempts;

    /**
     * Integer column with no range check.
     */
    @DatabaseField(columnName=COMPANYJOBLISTDISPLAYTYPE ,canBeNull = false)
    private Integer companyJobListDisplayType ;

    /**
     * Long column, held separately from the other Long settings, with no unit fixed by this class.
     */
    @DatabaseField(columnName=FINISHCOMPLETEDJOBSAFTERTHISLENGTH ,canBeNull = false)
    private Long finishCompletedJobsAfterThisLength ;

    @DatabaseField(columnName=UPDATEJOBSTATUSWHENUPDATINGJOBS ,canBeNull = false)
    private Integer updateJobStatusWhenUpdatingJobs ;

    /**
     * Integer code, stored with no check on its value.
     */
    @DatabaseField(columnName=COMPANYTYPE ,canBeNull = false)
    private Integer companyType ;

    /**
     * Long column, NOT NULL like the others. A Long value must be set before a write even where
     * the setting has no use.
     */
    @DatabaseField(columnName=KEEPWALKAROUNDCHECKATTEMPTONPHONEBEFOREDELETING ,canBeNull = false)
    private Long keepWalkaroundCheckAttemptOnPhoneBeforeDeleting ;

    /**
     * The Long limit and the Integer category on the next field are separate columns. Setting one
     * leaves the other unchanged.
     */
    @DatabaseField(columnName=SHOWJOBSTHATFALLWITHINTHISTIMELIMIT ,canBeNull = false)
    private Long showJobsThatFallWithinThisTimeLimit ;

    @DatabaseField(columnName=SHOWJOBSTHATFALLWITHINTHISTIMELIMITCATEGORY ,canBeNull = false)
    private Integer showJobsThatFallWithinThisTimeLimitCategory ;

    /**
     * Free String with no address format check. Being NOT NULL, it still needs some String value
     * stored when no address applies.
     */
    @DatabaseField(columnName=WALKAROUNDCHECKNOTIFICATIONEMAIL ,canBeNull = false)
    private String walkAroundCheckNotificationEmail ;

    /**
     * Integer flag kept apart from the address above. Changing one does not change the other.
     */
    @DatabaseField(columnName=WALKAROUNDCHECKNOTIFICATIONEMAILSENDEMAIL ,canBeNull = false)
    private Integer walkAroundCheckNotificationEmailSendEmail ;

    /**
     * Integer column. Like the fields below it, it takes any value the setter is given.
     */
    @DatabaseField(columnName=COUNTALLIMAGESASDEFECTS ,canBeNull = false)
    private Integer countAllImagesAsDefects ;

    /**
     * Its accessor pair is named with a lower-case o, getorderEquipmentAlphabetically and
     * setorderEquipmentAlphabetically.
     */
    @DatabaseField(columnName=ORDEREQUIPMENTALPHABETICALLY ,canBeNull = false)
    private Integer orderEquipmentAlphabetically ;

    /**
     * Its getter is getHideUnassignedOption, but its setter is setHideunassignedoption, with
     * different letter case.
     */
    @DatabaseField(columnName=HIDEUNASSIGNEDOPTION ,canBeNull = false)
    private Integer hideUnassignedOption ;

    /**
     * Last persisted field, and the last entry in toString.
     */
    @DatabaseField(columnName=SINGLEDEFECTCHECKLISTID ,canBeNull = false)
    private Integer singleDefectChecklistID ;

    /**
     * Implements the DAOinterface getter for the primary key.
     */
    @Override
    public Long getId() {
        // Returns the boxed key. It is null until setId or a database load fills it, so unboxing
        // it before then throws NullPointerException.
        return id;
    }

    /**
     * Also required by DAOinterface. A Company answers with its own primary key here.
     */
    @Override
    public Long getCompany_id() {
        // Returns the same field as getId. With id 7, both methods return 7.
        return id;
    }

    /**
     * Sets the primary key. Changing it on a loaded instance and then updating targets the row
     * with the new id, not the one it was loaded from.
     */
    public void setId(Long id) {
        // No null check is made. A null here fails only when the row is written.
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Stores the caller's reference. Null is accepted at this point and rejected only by the NOT
     * NULL column on a write.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Returns the stored Date object itself. java.util.Date is mutable, so calling setTime on the
     * result changes this company's licenceExpiry too.
     */
    public Date getLicenceExpiry() {
        return licenceExpiry;
    }

    /**
     * Keeps the caller's Date object rather than a copy, so later changes the caller makes to it
     * show up here.
     */
    public void setLicenceExpiry(Date licenceExpiry) {
        this.licenceExpiry = licenceExpiry;
    }

    public Integer getAccountStatus() {
        return accountStatus;
    }

    /**
     * No range check is made, and every Integer value, including negatives, is kept.
     */
    public void setAccountStatus(Integer accountStatus) {
        this.accountStatus = accountStatus;
    }

    public Integer getCompanyRole() {
        return companyRole;
    }

    public void setCompanyRole(Integer companyRole) {
        this.companyRole = companyRole;
    }

    /**
     * Returns the same Date object held in the field, so the same sharing applies as for
     * licenceExpiry.
     */
    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Stores the String exactly as given, with no trimming and no format check.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns the boxed Integer. Unboxing a null into an int throws NullPointerException.
     */
    public Integer getTotalOfficerUsersAllowed() {
        return totalOfficerUsersAllowed;
    }

    public void setTotalOfficerUsersAllowed(Integer totalOfficerUsersAllowed) {
        this.totalOfficerUsersAllowed = totalOfficerUsersAllowed;
    }

    public Integer getTotalDriverUsersAllowed() {
        return totalDriverUsersAllowed;
    }

    public void setTotalDriverUsersAllowed(Integer totalDriverUsersAllowed) {
        this.totalDriverUsersAllowed = totalDriverUsersAllowed;
    }

    public Integer getTotalAdminUsersAllowed() {
        return totalAdminUsersAllowed;
    }

    public void setTotalAdminUsersAllowed(Integer totalAdminUsersAllowed) {
        this.totalAdminUsersAllowed = totalAdminUsersAllowed;
    }

    /**
     * Integer objects compared with == match only inside the cached range -128 to 127. Small codes
     * such as 0 and 1 compare correctly with == only because of that cache, so equals is the
     * dependable test for any value.
     */
    public Integer getFeatureJobs() {
        return featureJobs;
    }

    public void setFeatureJobs(Integer featureJobs) {
        this.featureJobs = featureJobs;
    }

    public Integer getFeatureVehicleCheck() {
        return featureVehicleCheck;
    }

    public void setFeatureVehicleCheck(Integer featureVehicleCheck) {
        this.featureVehicleCheck = featureVehicleCheck;
    }

    public Integer getFeatureDriverCommunicaiton() {
        return featureDriverCommunicaiton;
    }

    public void setFeatureDriverCommunicaiton(Integer featureDriverCommunicaiton) {
        this.featureDriverCommunicaiton = featureDriverCommunicaiton;
    }

    public Integer getFeatureGpsTracking() {
        return featureGpsTracking;
    }

    public void setFeatureGpsTracking(Integer featureGpsTracking) {
        this.featureGpsTracking = featureGpsTracking;
    }

    /**
     * Returns the String reference held, which is null until set or loaded.
     */
    public String getTextCheck1() {
        return textCheck1;
    }

    public void setTextCheck1(String textCheck1) {
        this.textCheck1 = textCheck1;
    }

    public String getTextCheck2() {
        return textCheck2;
    }

    public void setTextCheck2(String textCheck2) {
        this.textCheck2 = textCheck2;
    }

    public String getTextCheck3() {
        return textCheck3;
    }

    public void setTextCheck3(String textCheck3) {
        this.textCheck3 = textCheck3;
    }

    public String getTextCheck4() {
        return textCheck4;
    }

    public void setTextCheck4(String textCheck4) {
        this.textCheck4 = textCheck4;
    }

    public String getTextCheck5() {
        return textCheck5;
    }

    public void setTextCheck5(String textCheck5) {
        this.textCheck5 = textCheck5;
    }

    /**
     * The type codes come back as boxed Integers, and a null one breaks any int unboxing.
     */
    public Integer getTextCheckType1() {
        return textCheckType1;
    }

    public void setTextCheckType1(Integer textCheckType1) {
        this.textCheckType1 = textCheckType1;
    }

    public Integer getTextCheckType2() {
        return textCheckType2;
    }

    public void setTextCheckType2(Integer textCheckType2) {
        this.textCheckType2 = textCheckType2;
    }

    public Integer getTextCheckType3() {
        return textCheckType3;
    }

    public void setTextCheckType3(Integer textCheckType3) {
        this.textCheckType3 = textCheckType3;
    }

    public Integer getTextCheckType4() {
        return textCheckType4;
    }

    public void setTextCheckType4(Integer textCheckType4) {
        this.textCheckType4 = textCheckType4;
    }

    public Integer getTextCheckType5() {
        return textCheckType5;
    }

    public void setTextCheckType5(Integer textCheckType5) {
        this.textCheckType5 = textCheckType5;
    }

    public String getTextRef1() {
        return textRef1;
    }

    public void setTextRef1(String textRef1) {
        this.textRef1 = textRef1;
    }

    public String getTextRef2() {
        return textRef2;
    }

    public void setTextRef2(String textRef2) {
        this.textRef2 = textRef2;
    }

    public String getTextRef3() {
        return textRef3;
    }

    public void setTextRef3(String textRef3) {
        this.textRef3 = textRef3;
    }

    public String getTextRef4() {
        return textRef4;
    }

    public void setTextRef4(String textRef4) {
        this.textRef4 = textRef4;
    }

    public String getTextRef5() {
        return textRef5;
    }

    public void setTextRef5(String textRef5) {
        this.textRef5 = textRef5;
    }

    /**
     * Returns the String stored for index 1. Index numbering here runs 1 to 4 only.
     */
    public String getTextQuantity1() {
        return textQuantity1;
    }

    public void setTextQuantity1(String textQuantity1) {
        this.textQuantity1 = textQuantity1;
    }

    public String getTextQuantity2() {
        return textQuantity2;
    }

    public void setTextQuantity2(String textQuantity2) {
        this.textQuantity2 = textQuantity2;
    }

    public String getTextQuantity3() {
        return textQuantity3;
    }

    public void setTextQuantity3(String textQuantity3) {
        this.textQuantity3 = textQuantity3;
    }

    public String getTextQuantity4() {
        return textQuantity4;
    }

    public void setTextQuantity4(String textQuantity4) {
        this.textQuantity4 = textQuantity4;
    }

    public Integer getDisplayActionBarTodaysListSearch() {
        return displayActionBarTodaysListSearch;
    }

    public void setDisplayActionBarTodaysListSearch(Integer displayActionBarTodaysListSearch) {
        this.displayActionBarTodaysListSearch = displayActionBarTodaysListSearch;
    }

    public Integer getDisplayActionBarTodaysListBarcode() {
        return displayActionBarTodaysListBarcode;
    }

    public void setDisplayActionBarTodaysListBarcode(Integer displayActionBarTodaysListBarcode) {
        this.displayActionBarTodaysListBarcode = displayActionBarTodaysListBarcode;
    }

    public Integer getDisplayActionBarTodaysListRefresh() {
        return displayActionBarTodaysListRefresh;
    }

    public void setDisplayActionBarTodaysListRefresh(Integer displayActionBarTodaysListRefresh) {
        this.displayActionBarTodaysListRefresh = displayActionBarTodaysListRefresh;
    }

    /**
     * The accessor names keep the field's displAyaction spelling, so callers must use exactly
     * these names.
     */
    public Integer getDisplAyactionBarJobBack() {
        return displAyactionBarJobBack;
    }

    public void setDisplAyactionBarJobBack(Integer displAyactionBarJobBack) {
        this.displAyactionBarJobBack = displAyactionBarJobBack;
    }

    public Integer getDisplAyactionBarJobPhoto() {
        return displAyactionBarJobPhoto;
    }

    public void setDisplAyactionBarJobPhoto(Integer displAyactionBarJobPhoto) {
        this.displAyactionBarJobPhoto = displAyactionBarJobPhoto;
    }

    public Integer getDisplAyactionBarJobSignature() {
        return displAyactionBarJobSignature;
    }

    public void setDisplAyactionBarJobSignature(Integer displAyactionBarJobSignature) {
        this.displAyactionBarJobSignature = displAyactionBarJobSignature;
    }

    public Integer getDisplAyactionBarJobCompletedBack() {
        return displAyactionBarJobCompletedBack;
    }

    public void setDisplAyactionBarJobCompletedBack(Integer displAyactionBarJobCompletedBack) {
        this.displAyactionBarJobCompletedBack = displAyactionBarJobCompletedBack;
    }

    public Integer getDisplAyactionBarJobCompletedReopen() {
        return displAyactionBarJobCompletedReopen;
    }

    public void setDisplAyactionBarJobCompletedReopen(Integer displAyactionBarJobCompletedReopen) {
        this.displAyactionBarJobCompletedReopen = displAyactionBarJobCompletedReopen;
    }

    /**
     * Returns the boxed Integer. A check such as getForceUserSignInAsVehicle() == 1 unboxes it and
     * throws NullPointerException when the value is null.
     */
    public Integer getForceUserSignInAsVehicle() {
        return forceUserSignInAsVehicle;
    }

    public void setForceUserSignInAsVehicle(Integer forceUserSignInAsVehicle) {
        this.forceUserSignInAsVehicle = forceUserSignInAsVehicle;
    }

    public Integer getForceUserSignInAsTrailer() {
        return forceUserSignInAsTrailer;
    }

    public void setForceUserSignInAsTrailer(Integer forceUserSignInAsTrailer) {
        this.forceUserSignInAsTrailer = forceUserSignInAsTrailer;
    }

    /**
     * Returns the stored Date object, not a copy, like the other Date getters here.
     */
    public Date getLastDownloadedJobEvent() {
        return lastDownloadedJobEvent;
    }

    /**
     * Holds the caller's Date reference. Reusing and changing one Date object for several of these
     * setters would make all of those fields change together.
     */
    public void setLastDownloadedJobEvent(Date lastDownloadedJobEvent) {
        this.lastDownloadedJobEvent = lastDownloadedJobEvent;
    }

    public Date getLastDownloadedJobEnhancedevent() {
        return lastDownloadedJobEnhancedevent;
    }

    public void setLastDownloadedJobEnhancedevent(Date lastDownloadedJobEnhancedevent) {
        this.lastDownloadedJobEnhancedevent = lastDownloadedJobEnhancedevent;
    }

    public Date getLastDownloadedDriverEvent() {
        return lastDownloadedDriverEvent;
    }

    public void setLastDownloadedDriverEvent(Date lastDownloadedDriverEvent) {
        this.lastDownloadedDriverEvent = lastDownloadedDriverEvent;
    }

    public Date getLastDownloadedGpsEvent() {
        return lastDownloadedGpsEvent;
    }

    public void setLastDownloadedGpsEvent(Date lastDownloadedGpsEvent) {
        this.lastDownloadedGpsEvent = lastDownloadedGpsEvent;
    }

    public Date getLastDownloadedImage() {
        return lastDownloadedImage;
    }

    public void setLastDownloadedImage(Date lastDownloadedImage) {
        this.lastDownloadedImage = lastDownloadedImage;
    }

    public Date getLastDownloadedGetAllWalkAroundCheckAttempts() {
        return lastDownloadedGetAllWalkAroundCheckAttempts;
    }

    public void setLastDownloadedGetAllWalkAroundCheckAttempts(Date lastDownloadedGetAllWalkAroundCheckAttempts) {
        this.lastDownloadedGetAllWalkAroundCheckAttempts = lastDownloadedGetAllWalkAroundCheckAttempts;
    }

    public Date getLastDownloadedGetAllWalkAroundCheckAnswersYesNo() {
        return lastDownloadedGetAllWalkAroundCheckAnswersYesNo;
    }

    public void setLastDownloadedGetAllWalkAroundCheckAnswersYesNo(Date lastDownloadedGetAllWalkAroundCheckAnswersYesNo) {
        this.lastDownloadedGetAllWalkAroundCheckAnswersYesNo = lastDownloadedGetAllWalkAroundCheckAnswersYesNo;
    }

    public Date getLastDownloadedGetAllWalkAroundCheckAnswersInput() {
        return lastDownloadedGetAllWalkAroundCheckAnswersInput;
    }

    public void setLastDownloadedGetAllWalkAroundCheckAnswersInput(Date lastDownloadedGetAllWalkAroundCheckAnswersInput) {
        this.lastDownloadedGetAllWalkAroundCheckAnswersInput = lastDownloadedGetAllWalkAroundCheckAnswersInput;
    }

    public Date getLastDownloadedGetAllWalkAroundCheckAnswersDropdown() {
        return lastDownloadedGetAllWalkAroundCheckAnswersDropdown;
    }

    public void setLastDownloadedGetAllWalkAroundCheckAnswersDropdown(Date lastDownloadedGetAllWalkAroundCheckAnswersDropdown) {
        this.lastDownloadedGetAllWalkAroundCheckAnswersDropdown = lastDownloadedGetAllWalkAroundCheckAnswersDropdown;
    }

    /**
     * Returns the String stored for column phonenumber2.
     */
    public String getPhonenumber2() {
        return phonenumber2;
    }

    public void setPhonenumber2(String phonenumber2) {
        this.phonenumber2 = phonenumber2;
    }

    public Integer getDisplayActionBarTodaysListSpinnerJobTypeFilter() {
        return displayActionBarTodaysListSpinnerJobTypeFilter;
    }

    public void setDisplayActionBarTodaysListSpinnerJobTypeFilter(Integer displayActionBarTodaysListSpinnerJobTypeFilter) {
        this.displayActionBarTodaysListSpinnerJobTypeFilter = displayActionBarTodaysListSpinnerJobTypeFilter;
    }

    public Integer getRequiredConfirmJobCountForMultipleJobsToAllowGropage() {
        return requiredConfirmJobCountForMultipleJobsToAllowGropage;
    }

    /**
     * Stores the Integer with no range check.
     */
    public void setRequiredConfirmJobCountForMultipleJobsToAllowGropage(Integer requiredConfirmJobCountForMultipleJobsToAllowGropage) {
        this.requiredConfirmJobCountForMultipleJobsToAllowGropage = requiredConfirmJobCountForMultipleJobsToAllowGropage;
    }

    public Integer getCommunicationRestrictionUploadAllEnhancedJobEventJobCompelted() {
        return communicationRestrictionUploadAllEnhancedJobEventJobCompelted;
    }

    public void setCommunicationRestrictionUploadAllEnhancedJobEventJobCompelted(Integer communicationRestrictionUploadAllEnhancedJobEventJobCompelted) {
        this.communicationRestrictionUploadAllEnhancedJobEventJobCompelted = communicationRestrictionUploadAllEnhancedJobEventJobCompelted;
    }

    public Integer getCommunicationRestrictionUploadAllDriverEvents() {
        return communicationRestrictionUploadAllDriverEvents;
    }

    public void setCommunicationRestrictionUploadAllDriverEvents(Integer communicationRestrictionUploadAllDriverEvents) {
        this.communicationRestrictionUploadAllDriverEvents = communicationRestrictionUploadAllDriverEvents;
    }

    public Integer getCommunicationRestrictionUploadAllGpsTrackingEvents() {
        return communicationRestrictionUploadAllGpsTrackingEvents;
    }

    public void setCommunicationRestrictionUploadAllGpsTrackingEvents(Integer communicationRestrictionUploadAllGpsTrackingEvents) {
        this.communicationRestrictionUploadAllGpsTrackingEvents = communicationRestrictionUploadAllGpsTrackingEvents;
    }

    public Integer getCommunicationRestrictionUploadAllImagesToLiveServer() {
        return communicationRestrictionUploadAllImagesToLiveServer;
    }

    public void setCommunicationRestrictionUploadAllImagesToLiveServer(Integer communicationRestrictionUploadAllImagesToLiveServer) {
        this.communicationRestrictionUploadAllImagesToLiveServer = communicationRestrictionUploadAllImagesToLiveServer;
    }

    public Integer getCommunicationRestrictionUploadAllJobEvents() {
        return communicationRestrictionUploadAllJobEvents;
    }

    public void setCommunicationRestrictionUploadAllJobEvents(Integer communicationRestrictionUploadAllJobEvents) {
        this.communicationRestrictionUploadAllJobEvents = communicationRestrictionUploadAllJobEvents;
    }

    public Integer getCommunicationRestrictionUploadAllJobStatusToLiveSystem() {
        return communicationRestrictionUploadAllJobStatusToLiveSystem;
    }

    public void setCommunicationRestrictionUploadAllJobStatusToLiveSystem(Integer communicationRestrictionUploadAllJobStatusToLiveSystem) {
        this.communicationRestrictionUploadAllJobStatusToLiveSystem = communicationRestrictionUploadAllJobStatusToLiveSystem;
    }

    /**
     * Returns a boxed Long. Using it in arithmetic unboxes it, and a null value then throws
     * NullPointerException.
     */
    public Long getUploadTimerTime() {
        return uploadTimerTime;
    }

    public void setUploadTimerTime(Long uploadTimerTime) {
        this.uploadTimerTime = uploadTimerTime;
    }

    public Long getGpsTimerTime() {
        return gpsTimerTime;
    }

    /**
     * No lower bound is checked, so zero or a negative value is stored as given.
     */
    public void setGpsTimerTime(Long gpsTimerTime) {
        this.gpsTimerTime = gpsTimerTime;
    }

    public Integer getCommunicationRestrictionGetAllJobs() {
        return communicationRestrictionGetAllJobs;
    }

    public void setCommunicationRestrictionGetAllJobs(Integer communicationRestrictionGetAllJobs) {
        this.communicationRestrictionGetAllJobs = communicationRestrictionGetAllJobs;
    }

    public Integer getRequiredSignatureNameAfterCompletingFromScanner() {
        return requiredSignatureNameAfterCompletingFromScanner;
    }

    public void setRequiredSignatureNameAfterCompletingFromScanner(Integer requiredSignatureNameAfterCompletingFromScanner) {
        this.requiredSignatureNameAfterCompletingFromScanner = requiredSignatureNameAfterCompletingFromScanner;
    }

    public Integer getCommunicationRestrictionUploadWalkAroundCheckAttempts() {
        return communicationRestrictionUploadWalkAroundCheckAttempts;
    }

    public void setCommunicationRestrictionUploadWalkAroundCheckAttempts(Integer communicationRestrictionUploadWalkAroundCheckAttempts) {
        this.communicationRestrictionUploadWalkAroundCheckAttempts = communicationRestrictionUploadWalkAroundCheckAttempts;
    }

    public Integer getCompanyJobListDisplayType() {
        return companyJobListDisplayType;
    }

    public void setCompanyJobListDisplayType(Integer companyJobListDisplayType) {
        this.companyJobListDisplayType = companyJobListDisplayType;
    }

    /**
     * Long getter. Compare with equals or longValue, because == on two Long objects tests
     * identity.
     */
    public Long getFinishCompletedJobsAfterThisLength() {
        return finishCompletedJobsAfterThisLength;
    }

    public void setFinishCompletedJobsAfterThisLength(Long finishCompletedJobsAfterThisLength) {
        this.finishCompletedJobsAfterThisLength = finishCompletedJobsAfterThisLength;
    }

    public Integer getUpdateJobStatusWhenUpdatingJobs() {
        return updateJobStatusWhenUpdatingJobs;
    }

    public void setUpdateJobStatusWhenUpdatingJobs(Integer updateJobStatusWhenUpdatingJobs) {
        this.updateJobStatusWhenUpdatingJobs = updateJobStatusWhenUpdatingJobs;
    }

    public Integer getCompanyType() {
        return companyType;
    }

    public void setCompanyType(Integer companyType) {
        this.companyType = companyType;
    }

    /**
     * Returns the Long held. It is null on a new instance until set.
     */
    public Long getKeepWalkaroundCheckAttemptOnPhoneBeforeDeleting() {
        return keepWalkaroundCheckAttemptOnPhoneBeforeDeleting;
    }

    public void setKeepWalkaroundCheckAttemptOnPhoneBeforeDeleting(Long keepWalkaroundCheckAttemptOnPhoneBeforeDeleting) {
        this.keepWalkaroundCheckAttemptOnPhoneBeforeDeleting = keepWalkaroundCheckAttemptOnPhoneBeforeDeleting;
    }

    /**
     * Returns the Long limit alone, and its category comes from a separate getter.
     */
    public Long getShowJobsThatFallWithinThisTimeLimit() {
        return showJobsThatFallWithinThisTimeLimit;
    }

    public void setShowJobsThatFallWithinThisTimeLimit(Long showJobsThatFallWithinThisTimeLimit) {
        this.showJobsThatFallWithinThisTimeLimit = showJobsThatFallWithinThisTimeLimit;
    }

    public Integer getShowJobsThatFallWithinThisTimeLimitCategory() {
        return showJobsThatFallWithinThisTimeLimitCategory;
    }

    public void setShowJobsThatFallWithinThisTimeLimitCategory(Integer showJobsThatFallWithinThisTimeLimitCategory) {
        this.showJobsThatFallWithinThisTimeLimitCategory = showJobsThatFallWithinThisTimeLimitCategory;
    }

    /**
     * Returns the address String as stored.
     */
    public String getWalkAroundCheckNotificationEmail() {
        return walkAroundCheckNotificationEmail;
    }

    public void setWalkAroundCheckNotificationEmail(String walkAroundCheckNotificationEmail) {
        this.walkAroundCheckNotificationEmail = walkAroundCheckNotificationEmail;
    }

    public Integer getWalkAroundCheckNotificationEmailSendEmail() {
        return walkAroundCheckNotificationEmailSendEmail;
    }

    public void setWalkAroundCheckNotificationEmailSendEmail(Integer walkAroundCheckNotificationEmailSendEmail) {
        this.walkAroundCheckNotificationEmailSendEmail = walkAroundCheckNotificationEmailSendEmail;
    }

    public Integer getCountAllImagesAsDefects() {
        return countAllImagesAsDefects;
    }

    public void setCountAllImagesAsDefects(Integer countAllImagesAsDefects) {
        this.countAllImagesAsDefects = countAllImagesAsDefects;
    }

    /**
     * The getter name starts with get followed by a lower-case o, so it must be spelled exactly
     * this way.
     */
    public Integer getorderEquipmentAlphabetically() {
        return orderEquipmentAlphabetically;
    }

    /**
     * Setter with the same lower-case o spelling as its getter.
     */
    public void setorderEquipmentAlphabetically(Integer orderEquipmentAlphabetically) {
        this.orderEquipmentAlphabetically = orderEquipmentAlphabetically;
    }

    /**
     * The getter uses camel case, while its setter below is spelled differently.
     */
    public Integer getHideUnassignedOption() {
        return hideUnassignedOption;
    }

    /**
     * Java method names are case-sensitive, so callers must write setHideunassignedoption exactly.
     */
    public void setHideunassignedoption(Integer hideUnassignedOption) {
        this.hideUnassignedOption = hideUnassignedOption;
    }

    public Integer getSingleDefectChecklistID() {
        return singleDefectChecklistID;
    }

    /**
     * Last setter. Like every other setter here, it stores the value without checks.
     */
    public void setSingleDefectChecklistID(Integer singleDefectChecklistID) {
        this.singleDefectChecklistID = singleDefectChecklistID;
    }

    /**
     * Builds the text by plain string concatenation, in field declaration order. String fields are
     * wrapped in single quotes and other fields are not. A null of any type prints as null, and
     * each Date prints through Date.toString, which uses the default time zone.
     */
    @Override
    public String toString() {
        // With id 7 and companyName North, the text begins Company{id=7, companyName='North',
        // licenceExpiry= and so on. For a new instance with nothing set, every value reads null,
        // for example companyName='null'. The output includes phonenumber2 and
        // walkAroundCheckNotificationEmail exactly as stored.
        return "Company{" +
                "id=" + id +
                ", companyName='" + companyName + '\'' +
                ", licenceExpiry=" + licenceExpiry +
                ", accountStatus=" + accountStatus +
                ", companyRole=" + companyRole +
                ", lastModified=" + lastModified +
                ", uuid='" + uuid + '\'' +
                ", totalOfficerUsersAllowed=" + totalOfficerUsersAllowed +
                ", totalDriverUsersAllowed=" + totalDriverUsersAllowed +
                ", totalAdminUsersAllowed=" + totalAdminUsersAllowed +
                ", featureJobs=" + featureJobs +
                ", featureVehicleCheck=" + featureVehicleCheck +
                ", featureDriverCommunicaiton=" + featureDriverCommunicaiton +
                ", featureGpsTracking=" + featureGpsTracking +
                ", textCheck1='" + textCheck1 + '\'' +
                ", textCheck2='" + textCheck2 + '\'' +
                ", textCheck3='" + textCheck3 + '\'' +
                ", textCheck4='" + textCheck4 + '\'' +
                ", textCheck5='" + textCheck5 + '\'' +
                ", textCheckType1=" + textCheckType1 +
                ", textCheckType2=" + textCheckType2 +
                ", textCheckType3=" + textCheckType3 +
                ", textCheckType4=" + textCheckType4 +
                ", textCheckType5=" + textCheckType5 +
                ", textRef1='" + textRef1 + '\'' +
                ", textRef2='" + textRef2 + '\'' +
                ", textRef3='" + textRef3 + '\'' +
                ", textRef4='" + textRef4 + '\'' +
                ", textRef5='" + textRef5 + '\'' +
                ", textQuantity1='" + textQuantity1 + '\'' +
                ", textQuantity2='" + textQuantity2 + '\'' +
                ", textQuantity3='" + textQuantity3 + '\'' +
                ", textQuantity4='" + textQuantity4 + '\'' +
                ", displayActionBarTodaysListSearch=" + displayActionBarTodaysListSearch +
                ", displayActionBarTodaysListBarcode=" + displayActionBarTodaysListBarcode +
                ", displayActionBarTodaysListRefresh=" + displayActionBarTodaysListRefresh +
                ", displAyactionBarJobBack=" + displAyactionBarJobBack +
                ", displAyactionBarJobPhoto=" + displAyactionBarJobPhoto +
                ", displAyactionBarJobSignature=" + displAyactionBarJobSignature +
                ", displAyactionBarJobCompletedBack=" + displAyactionBarJobCompletedBack +
                ", displAyactionBarJobCompletedReopen=" + displAyactionBarJobCompletedReopen +
                ", forceUserSignInAsVehicle=" + forceUserSignInAsVehicle +
                ", forceUserSignInAsTrailer=" + forceUserSignInAsTrailer +
                ", lastDownloadedJobEvent=" + lastDownloadedJobEvent +
                ", lastDownloadedJobEnhancedevent=" + lastDownloadedJobEnhancedevent +
                ", lastDownloadedDriverEvent=" + lastDownloadedDriverEvent +
                ", lastDownloadedGpsEvent=" + lastDownloadedGpsEvent +
                ", lastDownloadedImage=" + lastDownloadedImage +
                ", lastDownloadedGetAllWalkAroundCheckAttempts=" + lastDownloadedGetAllWalkAroundCheckAttempts +
                ", lastDownloadedGetAllWalkAroundCheckAnswersYesNo=" + lastDownloadedGetAllWalkAroundCheckAnswersYesNo +
                ", lastDownloadedGetAllWalkAroundCheckAnswersInput=" + lastDownloadedGetAllWalkAroundCheckAnswersInput +
                ", lastDownloadedGetAllWalkAroundCheckAnswersDropdown=" + lastDownloadedGetAllWalkAroundCheckAnswersDropdown +
                ", phonenumber2='" + phonenumber2 + '\'' +
                ", displayActionBarTodaysListSpinnerJobTypeFilter=" + displayActionBarTodaysListSpinnerJobTypeFilter +
                ", requiredConfirmJobCountForMultipleJobsToAllowGropage=" + requiredConfirmJobCountForMultipleJobsToAllowGropage +
                ", communicationRestrictionUploadAllEnhancedJobEventJobCompelted=" + communicationRestrictionUploadAllEnhancedJobEventJobCompelted +
                ", communicationRestrictionUploadAllDriverEvents=" + communicationRestrictionUploadAllDriverEvents +
                ", communicationRestrictionUploadAllGpsTrackingEvents=" + communicationRestrictionUploadAllGpsTrackingEvents +
                ", communicationRestrictionUploadAllImagesToLiveServer=" + communicationRestrictionUploadAllImagesToLiveServer +
                ", communicationRestrictionUploadAllJobEvents=" + communicationRestrictionUploadAllJobEvents +
                ", communicationRestrictionUploadAllJobStatusToLiveSystem=" + communicationRestrictionUploadAllJobStatusToLiveSystem +
                ", uploadTimerTime=" + uploadTimerTime +
                ", gpsTimerTime=" + gpsTimerTime +
                ", communicationRestrictionGetAllJobs=" + communicationRestrictionGetAllJobs +
                ", requiredSignatureNameAfterCompletingFromScanner=" + requiredSignatureNameAfterCompletingFromScanner +
                ", communicationRestrictionUploadWalkAroundCheckAttempts=" + communicationRestrictionUploadWalkAroundCheckAttempts +
                ", companyJobListDisplayType=" + companyJobListDisplayType +
                ", finishCompletedJobsAfterThisLength=" + finishCompletedJobsAfterThisLength +
                ", updateJobStatusWhenUpdatingJobs=" + updateJobStatusWhenUpdatingJobs +
                ", companyType=" + companyType +
                ", keepWalkaroundCheckAttemptOnPhoneBeforeDeleting=" + keepWalkaroundCheckAttemptOnPhoneBeforeDeleting +
                ", showJobsThatFallWithinThisTimeLimit=" + showJobsThatFallWithinThisTimeLimit +
                ", showJobsThatFallWithinThisTimeLimitCategory=" + showJobsThatFallWithinThisTimeLimitCategory +
                ", walkAroundCheckNotificationEmail='" + walkAroundCheckNotificationEmail + '\'' +
                ", walkAroundCheckNotificationEmailSendEmail=" + walkAroundCheckNotificationEmailSendEmail +
                ", countAllImagesAsDefects=" + countAllImagesAsDefects +
                ", orderEquipmentAlphabetically=" + orderEquipmentAlphabetically +
                ", hideUnassignedOption=" + hideUnassignedOption +
                ", singleDefectChecklistID=" + singleDefectChecklistID +
                '}';
    }


}
