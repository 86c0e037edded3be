/*
 * Adds lazily created, cached OrmLite DAOs for the twenty-four entity types it lists, on top of
 * the open helper that loads the generated table configuration. Each protected getter checks its
 * own private field, calls the inherited getDao on first use and returns the stored DAO after
 * that. Subclasses can therefore call a getter as often as they like without repeating the lookup.
 * Subclasses build their queries on these DAOs and must implement the one abstract image query,
 * plus whatever the parent requires. Nothing here clears a field, so each cached DAO lives as long
 * as the helper instance.
 */
package ie.priralio.moveitmobileandroid.data.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.data.dao.Company;
import ie.priralio.moveitmobileandroid.data.dao.Container;
import ie.priralio.moveitmobileandroid.data.dao.DriverEvent;
import ie.priralio.moveitmobileandroid.data.dao.Firebase;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.Job;
import ie.priralio.moveitmobileandroid.data.dao.JobEvent;
import ie.priralio.moveitmobileandroid.data.dao.Setting;
import ie.priralio.moveitmobileandroid.data.dao.Trailer;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.Vehicle;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheck;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDownOption;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Signature;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckString;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckStringParent;

import java.sql.SQLException;
import java.util.List;

/**
 * Kept abstract so that a concrete helper can pair these DAO getters with its own onCreate and
 * onUpgrade and with the image query declared below.
 */
public abstract class DatabaseOpenDatabaseHelperSuper extends DatabaseOpenDatabaseHelperHistory{
    /**
     * Each DAO field starts null and is filled by its getter on first use. Code inside this class
     * should go through the getter rather than read a field, since a field read before its getter
     * has run is still null.
     */
    private Dao<User, Long> userDao;
    private Dao<Company, Long> companyDao;
    private Dao<WalkAroundCheckAssignedQuestion, Long> walkAroundCheckAssignedQuestionDao;
    private Dao<WalkAroundCheckQuestion_DropDownOption, Long> walkAroundCheckQuestion_DropDownOptionDao;
    private Dao<WalkAroundCheckQuestion_DropDown, Long> walkAroundCheckQuestion_DropDownDao;
    private Dao<WalkAroundCheckQuestion_Input, Long> walkAroundCheckQuestion_InputDao;
    private Dao<WalkAroundCheckQuestion_YesNo, Long> walkAroundCheckQuestion_YesNoDao;
    private Dao<WalkAroundCheckQuestion_Signature, Long> walkAroundCheckQuestion_SignatureDao;
    private Dao<WalkAroundCheckString, Long> walkAroundCheckStringDao;
    private Dao<WalkAroundCheckStringParent, Long> walkAroundCheckStringParentDao;
    /**
     * Spelled walAroundCheckDao; getWalkAroundCheckDao is its only user.
     */
    private Dao<WalkAroundCheck, Long> walAroundCheckDao;
    private Dao<WalkAroundCheckAnswer_DropDown, Long> walkAroundCheckAnswer_DropDownDao;
    private Dao<WalkAroundCheckAnswer_Input, Long> walkAroundCheckAnswers_InputDao;
    private Dao<WalkAroundCheckAnswer_YesNo, Long> walkAroundCheckAnswers_YesNoDao;
    private Dao<WalkAroundCheckAttempt, Long> walkAroundCheckAttemptDao;
    private Dao<Container, Long> containerDao;
    private Dao<Job, Long> jobDao;
    private Dao<Trailer, Long> trailerDao;
    private Dao<Vehicle, Long> vehicleDao;
    private Dao<Image, Long> imageDao;
    private Dao<JobEvent, Long> jobEventDao;
    private Dao<DriverEvent, Long> driverEventDao;
    private Dao<Setting, Long> settingDao;
    private Dao<Firebase, Long> firebaseDao;

    /**
     * databaseVersion drives the upgrade path: if an installed database is at version 3 and 4 is
     * passed here, Android calls the subclass's onUpgrade with old version 3 and new version 4.
     */
    public DatabaseOpenDatabaseHelperSuper(
            Context context, String databaseName,
            Object factory, int databaseVersion, int configfile) {
        // The parent constructor again receives null and R.raw.ormlite_config, so both layers use
        // the same config source; databaseName and databaseVersion are the only caller inputs that
        // reach OrmLite.
        super(context, databaseName, null, databaseVersion, R.raw.ormlite_config);
    }

    /**
     * Worked trace: the first call finds userDao null, asks getDao for the User DAO and stores it.
     * A second call sees a non-null field and returns that same instance without calling getDao.
     */
    protected Dao<User, Long> getUserDao() throws SQLException{
        if(userDao == null){
            // If getDao throws SQLException, the assignment never happens. The field stays null,
            // and the next call tries the lookup again instead of caching a failure.
            userDao = getDao(User.class);
        }
        return userDao;
    }

    /**
     * Same null-check-then-store pattern. The Long ID type is only declared here; because getDao's
     * result type is inferred, the compiler does not check it against Company's id field.
     */
    protected Dao<Company, Long> getCompanyDao() throws SQLException{
        if(companyDao == null){
            companyDao = getDao(Company.class);
        }
        return companyDao;
    }
    protected Dao<WalkAroundCheckAssignedQuestion, Long> getWalkAroundCheckAssignedQuestionDao() throws SQLException{
        if(walkAroundCheckAssignedQuestionDao == null){
            walkAroundCheckAssignedQuestionDao = getDao(WalkAroundCheckAssignedQuestion.class);
        }
        return walkAroundCheckAssignedQuestionDao;
    }
    /**
     * Drop-down options have a DAO separate from the drop-down question DAO below. Each getter
     * caches only its own type, so calling one never creates the other.
     */
    protected Dao<WalkAroundCheckQuestion_DropDownOption, Long> getWalkAroundCheckQuestion_DropDownOptionDao() throws SQLException{
        if(walkAroundCheckQuestion_DropDownOptionDao == null){
            walkAroundCheckQuestion_DropDownOptionDao = getDao(WalkAroundCheckQuestion_DropDownOption.class);
        }
        return walkAroundCheckQuestion_DropDownOptionDao;
    }
    protected Dao<WalkAroundCheckQuestion_DropDown, Long> getWalkAroundCheckQuestion_DropDownDao() throws SQLException{
        if(walkAroundCheckQuestion_DropDownDao == null){
            walkAroundCheckQuestion_DropDownDao = getDao(WalkAroundCheckQuestion_DropDown.class);
        }
        return walkAroundCheckQuestion_DropDownDao;
    }
    protected Dao<WalkAroundCheckQuestion_Input, Long> getWalkAroundCheckQuestion_InputDao() throws SQLException{
        if(walkAroundCheckQuestion_InputDao == null){
            walkAroundCheckQuestion_InputDao = getDao(WalkAroundCheckQuestion_Input.class);
        }
        return walkAroundCheckQuestion_InputDao;
    }
    protected Dao<WalkAroundCheckQuestion_YesNo, Long> getWalkAroundCheckQuestion_YesNoDao() throws SQLException{
        if(walkAroundCheckQuestion_YesNoDao == null){
            walkAroundCheckQuestion_YesNoDao = getDao(WalkAroundCheckQuestion_YesNo.class);
        }
        return walkAroundCheckQuestion_YesNoDao;
    }
    protected Dao<WalkAroundCheckQuestion_Signature, Long> getWalkAroundCheckQuestion_SignatureDao() throws SQLException{
        if(walkAroundCheckQuestion_SignatureDao == null){
            walkAroundCheckQuestion_SignatureDao = getDao(WalkAroundCheckQuestion_Signature.class);
        }
        return walkAroundCheckQuestion_SignatureDao;
    }
    protected Dao<WalkAroundCheckString, Long> getWalkAroundCheckStringDao() throws SQLException{
        if(walkAroundCheckStringDao == null){
            walkAroundCheckStringDao = getDao(WalkAroundCheckString.class);
        }
        return walkAroundCheckStringDao;
    }
    protected Dao<WalkAroundCheckStringParent, Long> getWalkAroundCheckStringParentDao() throws SQLException{
        if(walkAroundCheckStringParentDao == null){
            walkAroundCheckStringParentDao = getDao(WalkAroundCheckStringParent.class);
        }
        return walkAroundCheckStringParentDao;
    }
    /**
     * Uses the walAroundCheckDao field in both the null check and the assignment. A getter copied
     * from this one must change both, or it will either call getDao on every use or return a DAO
     * for another type.
     */
    protected Dao<WalkAroundCheck, Long> getWalkAroundCheckDao() throws SQLException{
        if(walAroundCheckDao == null){
            walAroundCheckDao = getDao(WalkAroundCheck.class);
        }
        return walAroundCheckDao;
    }
    protected Dao<WalkAroundCheckAnswer_DropDown, Long> getWalkAroundCheckAnswer_DropDownDao() throws SQLException{
        if(walkAroundCheckAnswer_DropDownDao == null){
            walkAroundCheckAnswer_DropDownDao = getDao(WalkAroundCheckAnswer_DropDown.class);
        }
        return walkAroundCheckAnswer_DropDownDao;
    }
    /**
     * Caches in walkAroundCheckAnswers_InputDao, and the YesNo getter below caches in
     * walkAroundCheckAnswers_YesNoDao; the plural in these field names does not match the getter
     * names.
     */
    protected Dao<WalkAroundCheckAnswer_Input, Long> getWalkAroundCheckAnswer_InputDao() throws SQLException{
        if(walkAroundCheckAnswers_InputDao == null){
            walkAroundCheckAnswers_InputDao = getDao(WalkAroundCheckAnswer_Input.class);
        }
        return walkAroundCheckAnswers_InputDao;
    }
    protected Dao<WalkAroundCheckAnswer_YesNo, Long> getWalkAroundCheckAnswer_YesNoDao() throws SQLException{
        if(walkAroundCheckAnswers_YesNoDao == null){
            walkAroundCheckAnswers_YesNoDao = getDao(WalkAroundCheckAnswer_YesNo.class);
        }
        return walkAroundCheckAnswers_YesNoDao;
    }
    protected Dao<WalkAroundCheckAttempt, Long> getWalkAroundCheckAttemptDao() throws SQLException{
        if(walkAroundCheckAttemptDao == null){
            walkAroundCheckAttemptDao = getDao(WalkAroundCheckAttempt.class);
        }
        return walkAroundCheckAttemptDao;
    }
    /**
     * These four entity getters are protected like the rest, so only subclasses and classes in
     * this package can reach the DAOs.
     */
    protected Dao<Container, Long> getContainerDao() throws SQLException{
        if(containerDao == null){
            containerDao = getDao(Container.class);
        }
        return containerDao;
    }
    protected Dao<Job, Long> getJobDao() throws SQLException{
        if(jobDao == null){
            jobDao = getDao(Job.class);
        }
        return jobDao;
    }
    protected Dao<Trailer, Long> getTrailerDao() throws SQLException{
        if(trailerDao == null){
            trailerDao = getDao(Trailer.class);
        }
        return trailerDao;
    }
    protected Dao<Vehicle, Long> getVehicleDao() throws SQLException{
        if(vehicleDao == null){
            vehicleDao = getDao(Vehicle.class);
        }
        return vehicleDao;
    }
    /**
     * Image rows are what the abstract query at the end of the class returns, so an implementation
     * of that query can start from this DAO.
     */
    protected Dao<Image, Long> getImageDao() throws SQLException{
        if(imageDao == null){
            imageDao = getDao(Image.class);
        }
        return imageDao;
    }
    protected Dao<JobEvent, Long> getJobEventDao() throws SQLException{
        if(jobEventDao == null){
            jobEventDao = getDao(JobEvent.class);
        }
        return jobEventDao;
    }
    protected Dao<DriverEvent, Long> getDriverEventDao() throws SQLException{
        if(driverEventDao == null){
            driverEventDao = getDao(DriverEvent.class);
        }
        return driverEventDao;
    }
    protected Dao<Setting, Long> getSettingDao() throws SQLException{
        if(settingDao == null){
            settingDao = getDao(Setting.class);
        }
        return settingDao;
    }
    /**
     * Adding an entity takes a new private field and a getter of this shape; reusing an existing
     * field for a second type would return a DAO for the wrong class.
     */
    protected Dao<Firebase, Long> getFirebaseDao() throws SQLException{
        if(firebaseDao == null){
            firebaseDao = getDao(Firebase.class);
        }
        return firebaseDao;
    }

    /**
     * Returns the images stored against one assigned question within one walk-around attempt. The
     * first argument is the attempt's local ID and the second is the assigned question's ID;
     * the two are not interchangeable. SQLException from the DAO layer is passed straight to the
     * caller.
     */
    public abstract List<Image> getImagesByWalkaroundAttemptLocalIDAndWalkaroundAssignedQuestionID(long walkaroundAttemptLocalID, long walkaroundAssignedQuestionID) throws SQLException;
}
