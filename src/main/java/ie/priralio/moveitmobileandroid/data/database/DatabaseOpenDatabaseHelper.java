/*
 * Stores and queries the app's local entities through ORMLite DAOs taken from the superclass, and
 * manages the SQLite schema. One lazily created instance is shared, and every data method is
 * synchronized on it, so calls from different threads run one at a time. Schema creation makes
 * each table in a fixed order, and any version change drops every table and rebuilds it empty, so
 * stored rows do not survive a version bump. Most save methods use createOrUpdate and return the
 * passed object only when a row was written, otherwise null. List deletes return true only when
 * the deleted count equals the number of ids given. Queries bind values through SelectArg and
 * filter mostly by company, user, attempt local id or sync status; most single-row lookups return
 * null when nothing matches.
 */
package ie.priralio.moveitmobileandroid.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.DefaultValues;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EVENT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseOpenDatabaseHelper extends DatabaseOpenDatabaseHelperSuper
{
    /**
     * Holds the shared helper once getDataBase has run; it stays null until the first call.
     */
    private static DatabaseOpenDatabaseHelper databaseOpenDatabaseHelper;
    /**
     * Database name passed to the superclass with the version and the config resource.
     */
    private static final String DATABASE_NAME = "moveitMobile";

    /**
     * Schema version given to the superclass. When it is raised above the installed value,
     * onUpgrade drops and recreates every table, which erases all locally stored rows. Raise it
     * only when losing that data is acceptable.
     */
    private static final int DATABASE_VERSION = 12;

    // private constructor based on singleton pattern to create instance of helper
    private DatabaseOpenDatabaseHelper(Context context)
    {
        // Hands the name, a null factory, the version and the raw resource R.raw.ormlite_config to
        // the superclass constructor.
        super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);

    }

    /**
     * Returns one instance of DatabaseHelper
     *
     * @return DatabaseHelper
     */
    public static DatabaseOpenDatabaseHelper getDataBase(Context context)
    {
        // The context from the first call is the one kept. Later calls ignore their argument and
        // return the existing helper.
        if (databaseOpenDatabaseHelper == null)
            databaseOpenDatabaseHelper = new DatabaseOpenDatabaseHelper(context);
        return databaseOpenDatabaseHelper;
    }

    /**
     * This is called when the database is first created. Usually you should call createTable statements here to create
     * the tables that will store your data.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource)
    {
        try
        {
            // Tables are created in this order, and createTable fails when a table already exists.
            // The first failure jumps to the catch, so every table after it in the list is left
            // uncreated.
            TableUtils.createTable(connectionSource, User.class);
            TableUtils.createTable(connectionSource, Company.class);
            TableUtils.createTable(connectionSource, WalkAroundCheckAssignedQuestion.class);
            TableUtils.createTable(connectionSource, WalkAroundCheckQuestion_DropDownOption.class);
            TableUtils.createTable(connectionSource, WalkAroundCheckQuestion_DropDown.class);
            TableUtils.createTable(connectionSource, WalkAroundCheckQuestion_Input.class);
            TableUtils.createTable(connectionSource, WalkAroundCheckQuestion_YesNo.class);
            TableUtils.createTable(connectionSource, WalkAroundCheckQuestion_Signature.class);
            TableUtils.createTable(connectionSource, WalkAroundCheckString.class);
            TableUtils.createTable(connectionSource, WalkAroundCheckStringParent.class);
            TableUtils.createTable(connectionSource, WalkAroundCheck.class);
            TableUtils.createTable(connectionSource, Container.class);
            TableUtils.createTable(connectionSource, Trailer.class);
            TableUtils.createTable(connectionSource, Vehicle.class);
            TableUtils.createTable(connectionSource, Job.class);
            TableUtils.createTable(connectionSource, Image.class);
            TableUtils.createTable(connectionSource, WalkAroundCheckAttempt.class);
            TableUtils.createTable(connectionSource, WalkAroundCheckAnswer_YesNo.class);
            TableUtils.createTable(connectionSource, WalkAroundCheckAnswer_Input.class);
            TableUtils.createTable(connectionSource, WalkAroundCheckAnswer_DropDown.class);
            TableUtils.createTable(connectionSource, JobEvent.class);
            TableUtils.createTable(connectionSource, DriverEvent.class);
            TableUtils.createTable(connectionSource, Setting.class);
            // A new entity needs a createTable line here and a dropTable line in onUpgrade. If it
            // is added here but not dropped there, the rebuild during an upgrade meets the
            // existing table and stops at that point.
            TableUtils.createTable(connectionSource, Firebase.class);
        }
        catch (SQLException e)
        {
            // The error is logged and swallowed, so code opening the database gets no exception
            // even when some tables were not created.
            CustomAppLogging.e(getClass().getName(), " onCreate() exception ", e);
            e.printStackTrace();
        }
        catch (Exception e)
        {
            // Failures other than SQLException take the same log-and-continue path.
            CustomAppLogging.e(getClass().getName(), " onCreate() exception ", e);
            e.printStackTrace();
        }
    }

    /**
     * Called when the database version increases. Drops every table and creates them again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion)
    {
        // oldVersion and newVersion are not read. Going from 11 to 12 and going from 1 to 12 both
        // run the same full drop and rebuild.
        try
        {
            // ignoreErrors is true, so a table that does not exist does not stop the remaining
            // drops and the call to onCreate.
            TableUtils.dropTable(connectionSource, User.class, true);
            // The drops follow the same order as the creates in onCreate, and each one passes true
            // for ignoreErrors.
            TableUtils.dropTable(connectionSource, Company.class, true);
            TableUtils.dropTable(connectionSource, WalkAroundCheckAssignedQuestion.class, true);
            TableUtils.dropTable(connectionSource, WalkAroundCheckQuestion_DropDownOption.class, true);
            TableUtils.dropTable(connectionSource, WalkAroundCheckQuestion_DropDown.class, true);
            TableUtils.dropTable(connectionSource, WalkAroundCheckQuestion_Input.class, true);
            TableUtils.dropTable(connectionSource, WalkAroundCheckQuestion_YesNo.class, true);
            TableUtils.dropTable(connectionSource, WalkAroundCheckQuestion_Signature.class, true);
            TableUtils.dropTable(connectionSource, WalkAroundCheckString.class, true);
            TableUtils.dropTable(connectionSource, WalkAroundCheckStringParent.class, true);
            TableUtils.dropTable(connectionSource, WalkAroundCheck.class, true);
            TableUtils.dropTable(connectionSource, Container.class, true);
            TableUtils.dropTable(connectionSource, Trailer.class, true);
            TableUtils.dropTable(connectionSource, Vehicle.class, true);
            TableUtils.dropTable(connectionSource, Job.class, true);
            TableUtils.dropTable(connectionSource, Image.class, true);
            TableUtils.dropTable(connectionSource, WalkAroundCheckAttempt.class, true);
            TableUtils.dropTable(connectionSource, WalkAroundCheckAnswer_YesNo.class, true);
            TableUtils.dropTable(connectionSource, WalkAroundCheckAnswer_Input.class, true);
            TableUtils.dropTable(connectionSource, WalkAroundCheckAnswer_DropDown.class, true);
            TableUtils.dropTable(connectionSource, JobEvent.class, true);
            TableUtils.dropTable(connectionSource, DriverEvent.class, true);
            TableUtils.dropTable(connectionSource, Setting.class, true);
            TableUtils.dropTable(connectionSource, Firebase.class, true);
            // Rebuilds the schema through onCreate on the same connection source after all drops,
            // so the tables come back empty.
            onCreate(db, connectionSource);
        }
        catch (SQLException e)
        {
            // Anything that still escapes is logged and not rethrown. The schema is left in
            // whatever state the steps before the failure produced.
            CustomAppLogging.e(getClass().getName(), " onUpgrade() exception ", e);
            e.printStackTrace();
        }
        catch (Exception e)
        {
            CustomAppLogging.e(getClass().getName(), " onCreate() exception ", e);
            e.printStackTrace();
        }
    }

    //USER FUNCTIONS

    @Override
    public synchronized User saveUser(User user) throws SQLException
    {
        // createOrUpdate inserts when the user's id has no row and updates when it does. The same
        // object comes back only if the status reports a create or an update with at least one
        // changed row, so a null return means nothing was written.
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        User userStored = null;
        createOrUpdateStatus = super.getUserDao().createOrUpdate(user);
        // Both parts of the test matter. Passing null to createOrUpdate yields a status with
        // neither flag set and zero lines, so this method returns null for it.
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            userStored = user;
        return userStored;
    }

    /**
     * Primary-key lookup. A user id with no row gives null rather than an exception.
     */
    @Override
    public synchronized User getUserFromUserID(long userID) throws SQLException
    {
        User userToReturn = null;
        userToReturn = super.getUserDao().queryForId(userID);
        return userToReturn;
    }


    /**
     * Matches the email column exactly, with the address passed as a bound argument rather than as
     * text in the SQL. Under SQLite's default comparison a differently cased address finds
     * nothing.
     */
    @Override
    public synchronized User getUserFromUserEmail(String email) throws SQLException
    {
        User userToReturn = null;

        QueryBuilder<User, Long> queryBuilder = super.getUserDao().queryBuilder();
        //Prepare a select argument
        SelectArg emailSelectArg = new SelectArg();
        //Build query
        queryBuilder.where().eq("email", emailSelectArg);

        //set value on select argument
        emailSelectArg.setValue(email);

        //compile query
        PreparedQuery<User> preparedQuery = queryBuilder.prepare();

        //query

        userToReturn = super.getUserDao().queryForFirst(preparedQuery);
        // queryForFirst gives the first matching row or null. If several users share the email,
        // which one comes back is unspecified because no order is set.
        return userToReturn;
    }

    /**
     * Sorts all users by lastLoggedIn, newest first, and takes the top row, so the most recent
     * login wins. In SQLite's descending order a null lastLoggedIn sorts last, and an empty table
     * gives null.
     */
    @Override
    public synchronized User getLastLoggedInUser() throws SQLException
    {
        User userToReturn = null;
        QueryBuilder<User, Long> queryBuilder = super.getUserDao().queryBuilder();
        queryBuilder.orderBy("lastLoggedIn", false);
        PreparedQuery<User> preparedQuery = queryBuilder.prepare();
        userToReturn = super.getUserDao().queryForFirst(preparedQuery);
        return userToReturn;
    }

    // Company
    @Override
    public synchronized Company saveCompany(Company company) throws SQLException
    {
        // Follows the saveUser contract: the passed company comes back when a row was created or
        // updated, and null when nothing was written.
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        Company companyStored = null;
        createOrUpdateStatus = super.getCompanyDao().createOrUpdate(company);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            companyStored = company;
        return companyStored;
    }

    /**
     * Primary-key lookup that returns null for an unknown company id.
     */
    @Override
    public synchronized Company getCompany(long companyID) throws SQLException
    {
        Company companyToReturn = null;
        companyToReturn = super.getCompanyDao().queryForId(companyID);
        return companyToReturn;
    }

    // WalkAroundCheckAssignedQuestion Functions

    @Override
    public synchronized List<Long> getAllWalkAroundCheckAssignedQuestionID(long companyId) throws SQLException
    {
        // Produces the ids of every assigned question that belongs to the company.
        List<Long> ids = null;

        QueryBuilder<WalkAroundCheckAssignedQuestion, Long> queryBuilder = super
                .getWalkAroundCheckAssignedQuestionDao().queryBuilder();
        SelectArg companyIDSelectArg = new SelectArg();
        // Only the id column is loaded, for rows whose company_id matches. The placeholder goes
        // into the clause before its value is set two lines down; this works because a SelectArg
        // value is read when the statement runs, not when the clause is built.
        queryBuilder.distinct().selectColumns("id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<WalkAroundCheckAssignedQuestion> preparedQuery = queryBuilder.prepare();
        List<WalkAroundCheckAssignedQuestion> walkAroundCheckAssignedQuestions = super
                .getWalkAroundCheckAssignedQuestionDao().query(preparedQuery);
        // The rows carry only their id, so they serve purely as input to
        // CommonMethods.returnListOfIDsFromListOfDAOinterface, whose result is returned.
        CommonMethods commonMethods = new CommonMethods();
        ids = commonMethods.returnListOfIDsFromListOfDAOinterface(walkAroundCheckAssignedQuestions);
        return ids;

    }

    @Override
    public synchronized List<WalkAroundCheckAssignedQuestion> getAllWalkAroundCheckAssignedQuestionsForWalkAroundCheckIDSortedPosition(long walkAroundCheckID) throws SQLException
    {
        // Returns full question rows for one check, so the caller gets positions and links as well
        // as ids.
        List<WalkAroundCheckAssignedQuestion> walkAroundCheckAssignedQuestionList = null;

        QueryBuilder<WalkAroundCheckAssignedQuestion, Long> queryBuilder = super
                .getWalkAroundCheckAssignedQuestionDao().queryBuilder();
        SelectArg walkAroundCheckIDSelectArg = new SelectArg();
        // All columns are selected here, so DISTINCT removes a row only when it is identical to
        // another in every column.
        queryBuilder.distinct().where()
                .eq("WalkAroundCheck_id", walkAroundCheckIDSelectArg);
        // Ascending position puts the lowest position first, giving the order of questions within
        // the check. Rows with equal positions have no defined order between them.
        queryBuilder.orderBy("position", true);
        walkAroundCheckIDSelectArg.setValue(walkAroundCheckID);
        PreparedQuery<WalkAroundCheckAssignedQuestion> preparedQuery = queryBuilder.prepare();
        walkAroundCheckAssignedQuestionList = super
                .getWalkAroundCheckAssignedQuestionDao()
                .query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        return walkAroundCheckAssignedQuestionList;
    }

    @Override
    public synchronized WalkAroundCheckAssignedQuestion getWalkAroundCheckAssignedQuestionFromWalkAroundCheckAssignedQuestionID(
            long walkAroundCheckAssignedQuestionID) throws SQLException
    {
        // Primary-key lookup, giving null when no assigned question has this id.
        return super
                .getWalkAroundCheckAssignedQuestionDao().queryForId(
                        walkAroundCheckAssignedQuestionID);
    }

    @Override
    public synchronized WalkAroundCheckAssignedQuestion saveWalkAroundCheckAssignedQuestion(
            WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion)
            throws SQLException
    {
        // Upserts by primary key and applies the same written-or-null rule as the other save
        // methods.
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestionStored = null;
        createOrUpdateStatus = super
                .getWalkAroundCheckAssignedQuestionDao().createOrUpdate(
                        walkAroundCheckAssignedQuestion);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus
                .isUpdated()) && createOrUpdateStatus.getNumLinesChanged() > 0)
            walkAroundCheckAssignedQuestionStored = walkAroundCheckAssignedQuestion;
        return walkAroundCheckAssignedQuestionStored;
    }

    @Override
    public synchronized boolean deleteListOfWalkAroundCheckAssignedQuestion(List<Long> ids) throws SQLException
    {
        // deleteIds removes each row whose id is in the list. The result is true only when the
        // deleted count equals the list size, so an id with no row gives false. A repeated id also
        // gives false: [4, 4] deletes one row, and 1 is not 2. An empty list deletes nothing and
        // returns true, since 0 equals 0.
        int deletedRows = super.getWalkAroundCheckAssignedQuestionDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    //WalkAroundCheckQuestion_DropDownOption Functions

    @Override
    public synchronized List<Long> getAllWalkAroundCheckQuestion_DropDownOptionID(long companyId) throws SQLException
    {
        // This empty list is replaced by the helper's result further down, so the caller gets
        // whatever that helper builds.
        List<Long> walkAroundCheckQuestion_DropDownOptionIDs = new ArrayList<>();
        QueryBuilder<WalkAroundCheckQuestion_DropDownOption, Long> queryBuilder = super
                .getWalkAroundCheckQuestion_DropDownOptionDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Loads only the id column of drop-down options whose company_id matches the argument.
        queryBuilder.distinct().selectColumns("id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<WalkAroundCheckQuestion_DropDownOption> preparedQuery = queryBuilder.prepare();

        List<WalkAroundCheckQuestion_DropDownOption> walkAroundCheckQuestion_DropDownOptions = super
                .getWalkAroundCheckQuestion_DropDownOptionDao().query(preparedQuery);

        CommonMethods commonMethods = new CommonMethods();
        walkAroundCheckQuestion_DropDownOptionIDs = commonMethods
                .returnListOfIDsFromListOfDAOinterface(walkAroundCheckQuestion_DropDownOptions);
        return walkAroundCheckQuestion_DropDownOptionIDs;
    }

    /**
     * Primary-key lookup for one option, giving null if it is absent.
     */
    @Override
    public synchronized WalkAroundCheckQuestion_DropDownOption getWalkAroundCheckQuestion_DropDownOptionFromWalkAroundCheckQuestion_DropDownOptionID(
            long walkAroundCheckQuestion_DropDownOptionID) throws SQLException
    {
        return super
                .getWalkAroundCheckQuestion_DropDownOptionDao().queryForId(
                        walkAroundCheckQuestion_DropDownOptionID);
    }

    /**
     * Creates the option when its id has no row and updates it otherwise. It returns null when the
     * status shows no changed line.
     */
    @Override
    public synchronized WalkAroundCheckQuestion_DropDownOption saveWalkAroundCheckQuestion_DropDownOption(
            WalkAroundCheckQuestion_DropDownOption walkAroundCheckQuestion_DropDownOption)
            throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        WalkAroundCheckQuestion_DropDownOption walkAroundCheckQuestion_DropDownOptionStored = null;
        createOrUpdateStatus = super
                .getWalkAroundCheckQuestion_DropDownOptionDao().createOrUpdate(
                        walkAroundCheckQuestion_DropDownOption);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus
                .isUpdated()) && createOrUpdateStatus.getNumLinesChanged() > 0)
            walkAroundCheckQuestion_DropDownOptionStored = walkAroundCheckQuestion_DropDownOption;
        return walkAroundCheckQuestion_DropDownOptionStored;
    }

    @Override
    public synchronized List<WalkAroundCheckQuestion_DropDownOption> getListOfWalkAroundCheckQuestion_DropDownOptionFormWalkAroundCheckQuestion_DropDownID(long walkAroundCheckQuestion_DropDownID) throws SQLException
    {
        List<WalkAroundCheckQuestion_DropDownOption> walkAroundCheckQuestion_DropDownOptions = null;

        QueryBuilder<WalkAroundCheckQuestion_DropDownOption, Long> queryBuilder = super
                .getWalkAroundCheckQuestion_DropDownOptionDao().queryBuilder();
        SelectArg questionIdSelectArg = new SelectArg();
        // Returns every option whose WalkAroundCheckQuestion_DropDown_id matches. No ORDER BY is
        // applied, so option order is whatever SQLite returns. An unknown question id gives an
        // empty list, not null.
        queryBuilder.distinct().where()
                .eq("WalkAroundCheckQuestion_DropDown_id", questionIdSelectArg);
        questionIdSelectArg.setValue(walkAroundCheckQuestion_DropDownID);
        PreparedQuery<WalkAroundCheckQuestion_DropDownOption> preparedQuery = queryBuilder.prepare();
        walkAroundCheckQuestion_DropDownOptions = super
                .getWalkAroundCheckQuestion_DropDownOptionDao()
                .query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        return walkAroundCheckQuestion_DropDownOptions;
    }

    @Override
    public synchronized boolean deleteListOfWalkAroundCheckQuestion_DropDownOption(List<Long> ids) throws SQLException
    {
        // Same count rule as the other list deletes: true only when each id in the list removed
        // exactly one row.
        int deletedRows = super.getWalkAroundCheckQuestion_DropDownOptionDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    // WalkAroundCheckQuestion_DropDown Functions

    @Override
    public synchronized List<Long> getAllWalkAroundCheckQuestion_DropDownID(long companyId) throws SQLException
    {
        // Collects the ids of the company's drop-down questions through the shared id-extraction
        // helper.
        List<Long> walkAroundCheckQuestion_DropDownIDs = new ArrayList<>();
        QueryBuilder<WalkAroundCheckQuestion_DropDown, Long> queryBuilder = super
                .getWalkAroundCheckQuestion_DropDownDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Restricts the load to the id column, so the rows passed on have no other fields filled.
        queryBuilder.distinct().selectColumns("id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<WalkAroundCheckQuestion_DropDown> preparedQuery = queryBuilder.prepare();
        List<WalkAroundCheckQuestion_DropDown> walkAroundCheckQuestion_DropDowns = super
                .getWalkAroundCheckQuestion_DropDownDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        walkAroundCheckQuestion_DropDownIDs = commonMethods
                .returnListOfIDsFromListOfDAOinterface(walkAroundCheckQuestion_DropDowns);
        return walkAroundCheckQuestion_DropDownIDs;
    }

    /**
     * Primary-key lookup, giving null when the drop-down question does not exist.
     */
    @Override
    public synchronized WalkAroundCheckQuestion_DropDown getWalkAroundCheckQuestion_DropDownFromWalkAroundCheckQuestion_DropDownID(
            long walkAroundCheckQuestion_DropDownID) throws SQLException
    {
        return super
                .getWalkAroundCheckQuestion_DropDownDao().queryForId(
                        walkAroundCheckQuestion_DropDownID);
    }

    /**
     * Returns the argument itself after a successful create or update, and null when no line
     * changed.
     */
    @Override
    public synchronized WalkAroundCheckQuestion_DropDown saveWalkAroundCheckQuestion_DropDown(
            WalkAroundCheckQuestion_DropDown walkAroundCheckQuestion_DropDown)
            throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        WalkAroundCheckQuestion_DropDown walkAroundCheckQuestion_DropDownStored = null;
        createOrUpdateStatus = super
                .getWalkAroundCheckQuestion_DropDownDao().createOrUpdate(
                        walkAroundCheckQuestion_DropDown);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus
                .isUpdated()) && createOrUpdateStatus.getNumLinesChanged() > 0)
            walkAroundCheckQuestion_DropDownStored = walkAroundCheckQuestion_DropDown;
        return walkAroundCheckQuestion_DropDownStored;
    }

    @Override
    public synchronized boolean deleteListOfWalkAroundCheckQuestion_DropDown(List<Long> ids) throws SQLException
    {
        // Returns false if even one listed id had no drop-down question row to delete.
        int deletedRows = super.getWalkAroundCheckQuestion_DropDownDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    // WalkAroundCheckQuestion_Input Functions

    @Override
    public synchronized List<Long> getAllWalkAroundCheckQuestion_InputID(long companyId) throws SQLException
    {
        // Builds the id list of the company's input questions from id-only rows.
        List<Long> walkAroundCheckQuestion_InputIDs = new ArrayList<>();
        QueryBuilder<WalkAroundCheckQuestion_Input, Long> queryBuilder = super
                .getWalkAroundCheckQuestion_InputDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Matches company_id through a placeholder that is filled on the following line, before
        // the query runs.
        queryBuilder.distinct().selectColumns("id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<WalkAroundCheckQuestion_Input> preparedQuery = queryBuilder.prepare();
        List<WalkAroundCheckQuestion_Input> walkAroundCheckQuestion_Inputs = super
                .getWalkAroundCheckQuestion_InputDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        walkAroundCheckQuestion_InputIDs = commonMethods
                .returnListOfIDsFromListOfDAOinterface(walkAroundCheckQuestion_Inputs);
        return walkAroundCheckQuestion_InputIDs;
    }

    /**
     * Fetches one input question by primary key, or null.
     */
    @Override
    public synchronized WalkAroundCheckQuestion_Input getWalkAroundCheckQuestion_InputFromWalkAroundCheckQuestion_InputID(
            long walkAroundCheckQuestion_InputID) throws SQLException
    {
        return super
                .getWalkAroundCheckQuestion_InputDao().queryForId(
                        walkAroundCheckQuestion_InputID);
    }

    /**
     * Upsert with the written-or-null result used across this class.
     */
    @Override
    public synchronized WalkAroundCheckQuestion_Input saveWalkAroundCheckQuestion_Input(
            WalkAroundCheckQuestion_Input walkAroundCheckQuestion_Input)
            throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        WalkAroundCheckQuestion_Input walkAroundCheckQuestion_InputStored = null;
        createOrUpdateStatus = super
                .getWalkAroundCheckQuestion_InputDao().createOrUpdate(
                        walkAroundCheckQuestion_Input);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus
                .isUpdated()) && createOrUpdateStatus.getNumLinesChanged() > 0)
            walkAroundCheckQuestion_InputStored = walkAroundCheckQuestion_Input;
        return walkAroundCheckQuestion_InputStored;
    }

    @Override
    public synchronized boolean deleteListOfWalkAroundCheckQuestion_Input(List<Long> ids) throws SQLException
    {
        // The boolean compares the deleted-row count with ids.size(), so duplicate or missing ids
        // turn it false.
        int deletedRows = super.getWalkAroundCheckQuestion_InputDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    // WalkAroundCheckQuestion_YesNo Functions

    @Override
    public synchronized List<Long> getAllWalkAroundCheckQuestion_YesNoID(long companyId) throws SQLException
    {
        // Gathers the company's yes/no question ids. Only the id column is read from the table.
        List<Long> walkAroundCheckQuestion_YesNoIDs = new ArrayList<>();
        QueryBuilder<WalkAroundCheckQuestion_YesNo, Long> queryBuilder = super
                .getWalkAroundCheckQuestion_YesNoDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // DISTINCT over the single id column keeps each id once in the loaded rows.
        queryBuilder.distinct().selectColumns("id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<WalkAroundCheckQuestion_YesNo> preparedQuery = queryBuilder.prepare();
        List<WalkAroundCheckQuestion_YesNo> walkAroundCheckQuestion_YesNos = super
                .getWalkAroundCheckQuestion_YesNoDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        walkAroundCheckQuestion_YesNoIDs = commonMethods
                .returnListOfIDsFromListOfDAOinterface(walkAroundCheckQuestion_YesNos);
        return walkAroundCheckQuestion_YesNoIDs;
    }

    /**
     * Primary-key lookup for a yes/no question, null when absent.
     */
    @Override
    public synchronized WalkAroundCheckQuestion_YesNo getWalkAroundCheckQuestion_YesNoFromWalkAroundCheckQuestion_YesNoID(
            long walkAroundCheckQuestion_YesNoID) throws SQLException
    {
        return super
                .getWalkAroundCheckQuestion_YesNoDao().queryForId(
                        walkAroundCheckQuestion_YesNoID);
    }

    /**
     * Stores the yes/no question and returns it only when at least one line changed.
     */
    @Override
    public synchronized WalkAroundCheckQuestion_YesNo saveWalkAroundCheckQuestion_YesNo(
            WalkAroundCheckQuestion_YesNo walkAroundCheckQuestion_YesNo)
            throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        WalkAroundCheckQuestion_YesNo walkAroundCheckQuestion_YesNoStored = null;
        createOrUpdateStatus = super
                .getWalkAroundCheckQuestion_YesNoDao().createOrUpdate(
                        walkAroundCheckQuestion_YesNo);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus
                .isUpdated()) && createOrUpdateStatus.getNumLinesChanged() > 0)
            walkAroundCheckQuestion_YesNoStored = walkAroundCheckQuestion_YesNo;
        return walkAroundCheckQuestion_YesNoStored;
    }

    @Override
    public synchronized boolean deleteListOfWalkAroundCheckQuestion_YesNo(List<Long> ids) throws SQLException
    {
        // True only when every listed yes/no question id removed exactly one row.
        int deletedRows = super.getWalkAroundCheckQuestion_YesNoDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    // WalkAroundCheckQuestion_Signature Functions

    @Override
    public synchronized List<Long> getAllWalkAroundCheckQuestion_SignatureID(long companyId) throws SQLException
    {
        // Returns the ids of the company's signature questions through the same id-only query and
        // helper as the other question types.
        List<Long> walkAroundCheckQuestion_SignatureIDs = new ArrayList<>();
        QueryBuilder<WalkAroundCheckQuestion_Signature, Long> queryBuilder = super
                .getWalkAroundCheckQuestion_SignatureDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Filters on company_id with a bound value set after the clause is built.
        queryBuilder.distinct().selectColumns("id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<WalkAroundCheckQuestion_Signature> preparedQuery = queryBuilder.prepare();
        List<WalkAroundCheckQuestion_Signature> walkAroundCheckQuestion_Signatures = super
                .getWalkAroundCheckQuestion_SignatureDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        walkAroundCheckQuestion_SignatureIDs = commonMethods
                .returnListOfIDsFromListOfDAOinterface(walkAroundCheckQuestion_Signatures);
        return walkAroundCheckQuestion_SignatureIDs;
    }

    /**
     * Looks up one signature question by primary key, giving null if none exists.
     */
    @Override
    public synchronized WalkAroundCheckQuestion_Signature getWalkAroundCheckQuestion_SignatureFromWalkAroundCheckQuestion_SignatureID(
            long walkAroundCheckQuestion_SignatureID) throws SQLException
    {
        return super
                .getWalkAroundCheckQuestion_SignatureDao().queryForId(
                        walkAroundCheckQuestion_SignatureID);
    }

    /**
     * Insert-or-update; a null result tells the caller nothing was written.
     */
    @Override
    public synchronized WalkAroundCheckQuestion_Signature saveWalkAroundCheckQuestion_Signature(
            WalkAroundCheckQuestion_Signature walkAroundCheckQuestion_Signature)
            throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        WalkAroundCheckQuestion_Signature walkAroundCheckQuestion_SignatureStored = null;
        createOrUpdateStatus = super
                .getWalkAroundCheckQuestion_SignatureDao().createOrUpdate(
                        walkAroundCheckQuestion_Signature);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus
                .isUpdated()) && createOrUpdateStatus.getNumLinesChanged() > 0)
            walkAroundCheckQuestion_SignatureStored = walkAroundCheckQuestion_Signature;
        return walkAroundCheckQuestion_SignatureStored;
    }

    @Override
    public synchronized boolean deleteListOfWalkAroundCheckQuestion_Signature(List<Long> ids) throws SQLException
    {
        // Deleted count must equal the number of ids passed for this to return true.
        int deletedRows = super.getWalkAroundCheckQuestion_SignatureDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    // WalkAroundCheckString Functions

    @Override
    public synchronized List<Long> getAllWalkAroundCheckStringID(long companyId) throws SQLException
    {
        // Lists the ids of every string row that belongs to the company.
        List<Long> walkAroundCheckStringIDs = new ArrayList<>();
        QueryBuilder<WalkAroundCheckString, Long> queryBuilder = super
                .getWalkAroundCheckStringDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Only the id column is read, and the rows are used only for id extraction.
        queryBuilder.distinct().selectColumns("id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<WalkAroundCheckString> preparedQuery = queryBuilder.prepare();
        List<WalkAroundCheckString> walkAroundCheckStrings = super
                .getWalkAroundCheckStringDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        walkAroundCheckStringIDs = commonMethods
                .returnListOfIDsFromListOfDAOinterface(walkAroundCheckStrings);
        return walkAroundCheckStringIDs;
    }

    /**
     * Primary-key lookup for one string row, null when absent.
     */
    @Override
    public synchronized WalkAroundCheckString getWalkAroundCheckStringFromWalkAroundCheckStringID(
            long walkAroundCheckStringID) throws SQLException
    {
        return super.getWalkAroundCheckStringDao().queryForId(
                walkAroundCheckStringID);
    }

    /**
     * Saves the string row and returns it only when the status reports a changed line.
     */
    @Override
    public synchronized WalkAroundCheckString saveWalkAroundCheckString(
            WalkAroundCheckString walkAroundCheckString) throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        WalkAroundCheckString walkAroundCheckStringStored = null;
        createOrUpdateStatus = super.getWalkAroundCheckStringDao().createOrUpdate(walkAroundCheckString);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            walkAroundCheckStringStored = walkAroundCheckString;
        return walkAroundCheckStringStored;
    }

    @Override
    public synchronized WalkAroundCheckString getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(long walkAroundCheckStringParentID, int language) throws SQLException
    {
        // Looks up one translation: the string row with the given parent and language.
        QueryBuilder<WalkAroundCheckString, Long> queryBuilder = super
                .getWalkAroundCheckStringDao().queryBuilder();

        SelectArg walkAroundCheckStringParentIDSelectArg = new SelectArg();
        walkAroundCheckStringParentIDSelectArg.setValue(walkAroundCheckStringParentID);
        SelectArg languageSelectArg = new SelectArg();
        languageSelectArg.setValue(walkAroundCheckStringParentID);
        // The clause joins parent id and language with AND, so a parent that has no row in that
        // language gives null from queryForFirst.
        queryBuilder.distinct().where().eq("WalkAroundCheckStringParent_id", walkAroundCheckStringParentIDSelectArg)
                .and().eq("language", language);
        PreparedQuery<WalkAroundCheckString> preparedQuery = queryBuilder.prepare();

        // If a parent holds more than one row for the same language, which one is returned is
        // unspecified.
        return super.getWalkAroundCheckStringDao().queryForFirst(preparedQuery);
    }

    @Override
    public synchronized Map<Long, WalkAroundCheckString> getMapOfWalkAroundCheckStringsForWalkAroundCheckQuestion(WalkAroundCheckQuestion_YesNo walkAroundCheckQuestion_YesNo, Integer language) throws SQLException
    {
        Map<Long, WalkAroundCheckString> walkAroundCheckStringHashMap = new HashMap<>();

        // Builds a map from parent id to its string in the given language. The title is always
        // looked up; positive, negative and message are looked up only if their id is not already
        // a key. Example: title 5, positive 5, negative 7, message 9 gives three lookups and keys
        // {5, 7, 9}. A parent with no row in that language maps to null, so callers must check
        // values as well as keys.
        walkAroundCheckStringHashMap.put(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_title(), getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_title(), language));

        // containsKey is true even for a key mapped to null, so a shared id whose string is
        // missing is not queried a second time.
        if (!walkAroundCheckStringHashMap.containsKey(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_positive()))
            walkAroundCheckStringHashMap.put(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_positive(), getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_positive(), language));

        if (!walkAroundCheckStringHashMap.containsKey(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_negative()))
            walkAroundCheckStringHashMap.put(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_negative(), getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_negative(), language));

        if (!walkAroundCheckStringHashMap.containsKey(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_message()))
            walkAroundCheckStringHashMap.put(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_message(), getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_message(), language));

        // The Integer language is unboxed to int for each lookup, so passing null throws
        // NullPointerException at the first lookup.
        return walkAroundCheckStringHashMap;
    }

    @Override
    public synchronized Map<Long, WalkAroundCheckString> getMapOfWalkAroundCheckStringsForWalkAroundCheckQuestion(WalkAroundCheckQuestion_Signature walkAroundCheckQuestion_Signature, Integer language) throws SQLException
    {
        Map<Long, WalkAroundCheckString> walkAroundCheckStringHashMap = new HashMap<>();

        // Works like the yes/no overload but covers three ids: title, positive and message, with
        // no negative text. Example: title 3, positive 4, message 3 gives two lookups and keys {3,
        // 4}.
        walkAroundCheckStringHashMap.put(walkAroundCheckQuestion_Signature.getWalkAroundCheckStringParent_id_title(), getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(walkAroundCheckQuestion_Signature.getWalkAroundCheckStringParent_id_title(), language));

        if (!walkAroundCheckStringHashMap.containsKey(walkAroundCheckQuestion_Signature.getWalkAroundCheckStringParent_id_positive()))
            walkAroundCheckStringHashMap.put(walkAroundCheckQuestion_Signature.getWalkAroundCheckStringParent_id_positive(), getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(walkAroundCheckQuestion_Signature.getWalkAroundCheckStringParent_id_positive(), language));

        if (!walkAroundCheckStringHashMap.containsKey(walkAroundCheckQuestion_Signature.getWalkAroundCheckStringParent_id_message()))
            walkAroundCheckStringHashMap.put(walkAroundCheckQuestion_Signature.getWalkAroundCheckStringParent_id_message(), getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(walkAroundCheckQuestion_Signature.getWalkAroundCheckStringParent_id_message(), language));

        return walkAroundCheckStringHashMap;
    }

    @Override
    public synchronized Map<Long, WalkAroundCheckString> getMapOfWalkAroundCheckStringsForWalkAroundCheckQuestion(WalkAroundCheckQuestion_Input walkAroundCheckQuestion_Input, Integer language) throws SQLException
    {
        Map<Long, WalkAroundCheckString> walkAroundCheckStringHashMap = new HashMap<>();

        // Input questions use the same title, positive and message trio. Duplicate parent ids are
        // fetched once, and a missing translation becomes a null value.
        walkAroundCheckStringHashMap.put(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_title(), getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_title(), language));

        if (!walkAroundCheckStringHashMap.containsKey(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_positive()))
            walkAroundCheckStringHashMap.put(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_positive(), getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_positive(), language));

        if (!walkAroundCheckStringHashMap.containsKey(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_message()))
            walkAroundCheckStringHashMap.put(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_message(), getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_message(), language));

        return walkAroundCheckStringHashMap;
    }

    @Override
    public synchronized Map<Long, WalkAroundCheckString> getMapOfWalkAroundCheckStringsForWalkAroundCheckQuestion(WalkAroundCheckQuestion_DropDown walkAroundCheckQuestion_DropDown, Integer language) throws SQLException
    {
        Map<Long, WalkAroundCheckString> walkAroundCheckStringHashMap = new HashMap<>();

        // Drop-down questions resolve the same three parent ids. The option texts are fetched
        // separately per option through the DropDownOption overload.
        walkAroundCheckStringHashMap.put(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_title(), getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_title(), language));

        if (!walkAroundCheckStringHashMap.containsKey(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_positive()))
            walkAroundCheckStringHashMap.put(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_positive(), getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_positive(), language));

        if (!walkAroundCheckStringHashMap.containsKey(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_message()))
            walkAroundCheckStringHashMap.put(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_message(), getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_message(), language));

        return walkAroundCheckStringHashMap;
    }

    @Override
    public synchronized Map<Long, WalkAroundCheckString> getMapOfWalkAroundCheckStringsForWalkAroundCheckQuestion(WalkAroundCheckQuestion_DropDownOption walkAroundCheckQuestion_DropDownOption, Integer language) throws SQLException
    {
        Map<Long, WalkAroundCheckString> walkAroundCheckStringHashMap = new HashMap<>();
        // Only the option's message parent id is looked up, so the map holds exactly one entry.
        // Its value is null when no string exists in that language.
        walkAroundCheckStringHashMap.put(walkAroundCheckQuestion_DropDownOption.getWalkAroundCheckStringParent_id_message(), getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(walkAroundCheckQuestion_DropDownOption.getWalkAroundCheckStringParent_id_message(), language));
        return walkAroundCheckStringHashMap;
    }

    @Override
    public synchronized boolean deleteListOfWalkAroundCheckString(List<Long> ids) throws SQLException
    {
        // Deletes string rows by id and reports success only when the count matches the list size.
        int deletedRows = super.getWalkAroundCheckStringDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    @Override
    public synchronized List<WalkAroundCheckString> getListOfWalkAroundCheckStringFromWalkAroundCheckStringParentID(long walkAroundCheckStringParentID) throws SQLException
    {

        QueryBuilder<WalkAroundCheckString, Long> queryBuilder = super
                .getWalkAroundCheckStringDao().queryBuilder();

        SelectArg walkAroundCheckStringParentIDSelectArg = new SelectArg();
        // Returns every language variant stored for one parent, in no set order. An unknown parent
        // id gives an empty list.
        queryBuilder.distinct().where().eq("WalkAroundCheckStringParent_id", walkAroundCheckStringParentIDSelectArg);
        walkAroundCheckStringParentIDSelectArg.setValue(walkAroundCheckStringParentID);
        PreparedQuery<WalkAroundCheckString> preparedQuery = queryBuilder.prepare();
        return super.getWalkAroundCheckStringDao().query(preparedQuery);
    }

    // WalkAroundCheckStringParent Functions

    @Override
    public synchronized List<Long> getAllWalkAroundCheckStringParentID(long companyId) throws SQLException
    {
        // Collects the company's string-parent ids through the shared id-only query.
        List<Long> walkAroundCheckStringParentIDs = new ArrayList<>();
        QueryBuilder<WalkAroundCheckStringParent, Long> queryBuilder = super
                .getWalkAroundCheckStringParentDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Placeholder for company_id, filled on the next line before prepare.
        queryBuilder.distinct().selectColumns("id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<WalkAroundCheckStringParent> preparedQuery = queryBuilder.prepare();
        List<WalkAroundCheckStringParent> walkAroundCheckStringParents = super
                .getWalkAroundCheckStringParentDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        walkAroundCheckStringParentIDs = commonMethods
                .returnListOfIDsFromListOfDAOinterface(walkAroundCheckStringParents);
        return walkAroundCheckStringParentIDs;
    }

    /**
     * Primary-key lookup for one parent, or null.
     */
    @Override
    public synchronized WalkAroundCheckStringParent getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(
            long walkAroundCheckStringParentID) throws SQLException
    {
        return super
                .getWalkAroundCheckStringParentDao().queryForId(
                        walkAroundCheckStringParentID);
    }

    @Override
    public synchronized List<WalkAroundCheckStringParent> getAllWalkAroundCheckStringParent() throws SQLException
    {
        // Reads every parent row of every company with no filter, loading the whole table into
        // memory.
        return super.getWalkAroundCheckStringParentDao().queryForAll();
    }

    @Override
    public synchronized WalkAroundCheckStringParent saveWalkAroundCheckStringParent(
            WalkAroundCheckStringParent walkAroundCheckStringParent)
            throws SQLException
    {
        // Upserts the parent and returns it when a line changed, otherwise null.
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        WalkAroundCheckStringParent walkAroundCheckStringParentStored = null;
        createOrUpdateStatus = super
                .getWalkAroundCheckStringParentDao().createOrUpdate(
                        walkAroundCheckStringParent);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus
                .isUpdated()) && createOrUpdateStatus.getNumLinesChanged() > 0)
            walkAroundCheckStringParentStored = walkAroundCheckStringParent;
        return walkAroundCheckStringParentStored;
    }

    @Override
    public synchronized boolean deleteListOfWalkAroundCheckStringParent(List<Long> ids) throws SQLException
    {
        // True only when each listed parent id removed one row.
        int deletedRows = super.getWalkAroundCheckStringParentDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    // WalkAroundCheck Functions

    @Override
    public synchronized List<Long> getAllWalkAroundCheckID(long companyId) throws SQLException
    {
        // Returns the ids of the company's walk-around checks from id-only rows.
        List<Long> walkAroundCheckIDs = new ArrayList<>();
        QueryBuilder<WalkAroundCheck, Long> queryBuilder = super
                .getWalkAroundCheckDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Selects just the id column of checks whose company_id matches.
        queryBuilder.distinct().selectColumns("id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<WalkAroundCheck> preparedQuery = queryBuilder.prepare();
        List<WalkAroundCheck> walkAroundChecks = super
                .getWalkAroundCheckDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        walkAroundCheckIDs = commonMethods
                .returnListOfIDsFromListOfDAOinterface(walkAroundChecks);
        return walkAroundCheckIDs;
    }

    @Override
    public synchronized WalkAroundCheck getWalkAroundCheckFromWalkAroundCheckID(
            long walkAroundCheckID) throws SQLException
    {
        // Primary-key lookup; null when the check is not stored.
        return super.getWalkAroundCheckDao().queryForId(
                walkAroundCheckID);
    }

    @Override
    public synchronized WalkAroundCheck saveWalkAroundCheck(
            WalkAroundCheck walkAroundCheck) throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        WalkAroundCheck walkAroundCheckStored = null;
        // createOrUpdate decides between insert and update by whether the check's id already has a
        // row.
        createOrUpdateStatus = super.getWalkAroundCheckDao().createOrUpdate(walkAroundCheck);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            walkAroundCheckStored = walkAroundCheck;
        return walkAroundCheckStored;
    }

    @Override
    public synchronized boolean deleteListOfWalkAroundCheck(List<Long> ids) throws SQLException
    {
        // Returns false if any listed check id was missing or repeated, because the counts then
        // differ.
        int deletedRows = super.getWalkAroundCheckDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    @Override
    public synchronized List<WalkAroundCheck> getListOfWalkAroundCheckFromListOfWalkAroundCheckID(List<Long> walkAroundCheckIDs) throws SQLException
    {
        List<WalkAroundCheck> walkAroundChecks = new ArrayList<>();
        WalkAroundCheck walkAroundCheckToAdd = null;
        // Runs one primary-key lookup per id and keeps the input order. An id with no row adds
        // null at its position, so the result always has as many entries as the input. Example:
        // ids [2, 99, 5] with no check 99 gives [check 2, null, check 5]. The nested synchronized
        // call reenters the lock already held.
        for (Long walkAroundCheckID : walkAroundCheckIDs)
        {
            walkAroundCheckToAdd = getWalkAroundCheckFromWalkAroundCheckID(walkAroundCheckID);
            walkAroundChecks.add(walkAroundCheckToAdd);
        }
        return walkAroundChecks;
    }

    // Job Functions

    @Override
    public synchronized List<Long> getAllJobID(long companyId) throws SQLException
    {
        // Lists the ids of the company's jobs through the id-only query and helper.
        List<Long> jobIDs = new ArrayList<>();
        QueryBuilder<Job, Long> queryBuilder = super
                .getJobDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Reads only the id column of jobs whose company_id matches.
        queryBuilder.distinct().selectColumns("id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<Job> preparedQuery = queryBuilder.prepare();
        List<Job> jobs = super
                .getJobDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        jobIDs = commonMethods
                .returnListOfIDsFromListOfDAOinterface(jobs);
        return jobIDs;
    }

    @Override
    public synchronized List<Job> getAllJobForCompanyID(long companyId) throws SQLException
    {

        List<Job> jobs = null;
        QueryBuilder<Job, Long> queryBuilder = super
                .getJobDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Loads complete job rows for the company. No order is applied, and a company with no jobs
        // gives an empty list.
        queryBuilder.distinct().where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<Job> preparedQuery = queryBuilder.prepare();
        jobs = super
                .getJobDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        return jobs;
    }

    @Override
    public synchronized List<Job> getAllJobForUserID(long userId) throws SQLException
    {

        List<Job> jobs = null;
        QueryBuilder<Job, Long> queryBuilder = super
                .getJobDao().queryBuilder();

        SelectArg userIDSelectArg = new SelectArg();
        // Returns every job whose user_id matches, across all companies.
        queryBuilder.distinct().where()
                .eq("user_id", userIDSelectArg);
        userIDSelectArg.setValue(userId);
        PreparedQuery<Job> preparedQuery = queryBuilder.prepare();
        jobs = super
                .getJobDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        return jobs;
    }

    @Override
    public synchronized List<Long> getAllWalkAroundCheckIDForJobUsingCompanyID(long companyId) throws SQLException
    {
        List<Long> walkAroundCheckIDs = new ArrayList<>();
        QueryBuilder<Job, Long> queryBuilder = super
                .getJobDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Reads only the WalkAroundCheck_id column of the company's jobs. The rows go to
        // returnListOfIDsFromListOfDAOWalkAroundCheckInterface rather than the plain id helper, so
        // the returned ids come from that column.
        queryBuilder.distinct().selectColumns("WalkAroundCheck_id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<Job> preparedQuery = queryBuilder.prepare();
        List<Job> jobs = super
                .getJobDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        walkAroundCheckIDs = commonMethods.returnListOfIDsFromListOfDAOWalkAroundCheckInterface(jobs);
        return walkAroundCheckIDs;
    }

    @Override
    public synchronized Job getJobFromJobID(long jobID) throws SQLException
    {
        // Primary-key lookup of a job, null when absent.
        return super.getJobDao().queryForId(jobID);
    }

    @Override
    public synchronized Job saveJob(Job job) throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        Job jobStored = null;
        // Upsert keyed on the job's id; null is returned when no line changed.
        createOrUpdateStatus = super.getJobDao().createOrUpdate(job);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            jobStored = job;
        return jobStored;
    }



    @Override
    public synchronized Dao.CreateOrUpdateStatus saveJobAndReturnSaveStatus(Job job) throws SQLException
    {

        // Returns ORMLite's status as is, so the caller can tell an insert (isCreated) from an
        // update (isUpdated) and read getNumLinesChanged. No mapping to the job or to null happens
        // here.
        return super.getJobDao().createOrUpdate(job);

    }


    @Override
    public synchronized boolean deleteListOfJob(List<Long> ids) throws SQLException
    {
        // Deletes jobs by id; true only when the count equals ids.size().
        int deletedRows = super.getJobDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    @Override
    public synchronized List<Job> getListOfJobsForUserID(long userID) throws SQLException
    {
        QueryBuilder<Job, Long> queryBuilder = super
                .getJobDao().queryBuilder();

        SelectArg userIDSelectArg = new SelectArg();
        userIDSelectArg.setValue(userID);
        // Same filter as getAllJobForUserID. Here the value is set before the clause is built;
        // either order works because the value is read when the statement runs.
        queryBuilder.distinct().where()
                .eq("user_id", userIDSelectArg);
        PreparedQuery<Job> preparedQuery = queryBuilder.prepare();

        List<Job> jobs = super.getJobDao().query(preparedQuery);
        return jobs;
    }


    // Container Functions

    @Override
    public synchronized List<Long> getAllContainerID(long companyId) throws SQLException
    {
        // Collects the company's container ids from id-only rows.
        List<Long> containerIDs = new ArrayList<>();
        QueryBuilder<Container, Long> queryBuilder = super
                .getContainerDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Only the id column is selected for the matching company.
        queryBuilder.distinct().selectColumns("id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<Container> preparedQuery = queryBuilder.prepare();
        List<Container> containers = super
                .getContainerDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        containerIDs = commonMethods
                .returnListOfIDsFromListOfDAOinterface(containers);
        return containerIDs;
    }

    @Override
    public synchronized List<Container> getAllContainer(long companyId)
            throws SQLException
    {
        List<Container> containers = null;
        QueryBuilder<Container, Long> queryBuilder = super
                .getContainerDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Loads full container rows for the company in no particular order. An empty list means
        // none are stored.
        queryBuilder.distinct().where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<Container> preparedQuery = queryBuilder.prepare();
        containers = super
                .getContainerDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        return containers;
    }

    @Override
    public synchronized List<Long> getAllWalkAroundCheckIDForContainerUsingCompanyID(long companyId) throws SQLException
    {
        List<Long> walkAroundCheckIDs = new ArrayList<>();
        QueryBuilder<Container, Long> queryBuilder = super
                .getContainerDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Reads the WalkAroundCheck_id column of the company's containers and hands the rows to
        // the check-id helper, so the result lists check ids, not container ids.
        queryBuilder.distinct().selectColumns("WalkAroundCheck_id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<Container> preparedQuery = queryBuilder.prepare();
        List<Container> containers = super
                .getContainerDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        walkAroundCheckIDs = commonMethods
                .returnListOfIDsFromListOfDAOWalkAroundCheckInterface(containers);
        return walkAroundCheckIDs;
    }

    @Override
    public synchronized Container getContainerFromContainerID(long containerID) throws SQLException
    {
        // Primary-key lookup; null for an unknown container id.
        return super.getContainerDao().queryForId(containerID);
    }

    @Override
    public synchronized Container getContainerFromContainerCode(String containerCode) throws SQLException
    {
        Container container = null;
        QueryBuilder<Container, Long> queryBuilder = super
                .getContainerDao().queryBuilder();
        SelectArg containerCodeSelectArg = new SelectArg();
        // Matches the code column exactly. The first matching container or null comes back, and no
        // order decides between duplicate codes.
        queryBuilder.distinct().where()
                .eq("code", containerCodeSelectArg);
        containerCodeSelectArg.setValue(containerCode);
        PreparedQuery<Container> preparedQuery = queryBuilder.prepare();
        container = super
                .getContainerDao().queryForFirst(preparedQuery);
        return container;
    }

    @Override
    public synchronized Container saveContainer(Container container) throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        Container containerStored = null;
        // Creates or updates the container. It returns the container when a line changed, else
        // null.
        createOrUpdateStatus = super.getContainerDao().createOrUpdate(container);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            containerStored = container;
        return containerStored;
    }

    @Override
    public synchronized boolean deleteListOfContainer(List<Long> ids) throws SQLException
    {
        // True only when every listed container id removed exactly one row.
        int deletedRows = super.getContainerDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    // Trailer Functions

    @Override
    public synchronized List<Long> getAllTrailerID(long companyId) throws SQLException
    {
        // Builds the list of the company's trailer ids.
        List<Long> trailerIDs = new ArrayList<>();
        QueryBuilder<Trailer, Long> queryBuilder = super
                .getTrailerDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Restricted to the id column, filtered by company_id.
        queryBuilder.distinct().selectColumns("id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<Trailer> preparedQuery = queryBuilder.prepare();
        List<Trailer> trailers = super
                .getTrailerDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        trailerIDs = commonMethods
                .returnListOfIDsFromListOfDAOinterface(trailers);
        return trailerIDs;
    }

    @Override
    public synchronized List<Trailer> getAllTrailer(long companyId)
            throws SQLException
    {
        List<Trailer> trailers = null;
        QueryBuilder<Trailer, Long> queryBuilder = super
                .getTrailerDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Full trailer rows for the company, unordered; an empty list when none exist.
        queryBuilder.distinct().where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<Trailer> preparedQuery = queryBuilder.prepare();
        trailers = super
                .getTrailerDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        return trailers;
    }

    @Override
    public synchronized List<Long> getAllWalkAroundCheckIDForTrailerUsingCompanyID(long companyId) throws SQLException
    {
        List<Long> walkAroundCheckIDs = new ArrayList<>();
        QueryBuilder<Trailer, Long> queryBuilder = super
                .getTrailerDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Loads the WalkAroundCheck_id column of the company's trailers and returns the ids that
        // the check-id helper extracts.
        queryBuilder.distinct().selectColumns("WalkAroundCheck_id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<Trailer> preparedQuery = queryBuilder.prepare();
        List<Trailer> trailers = super
                .getTrailerDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        walkAroundCheckIDs = commonMethods
                .returnListOfIDsFromListOfDAOWalkAroundCheckInterface(trailers);
        return walkAroundCheckIDs;
    }

    @Override
    public synchronized Trailer getTrailerFromTrailerID(long trailerID) throws SQLException
    {
        // Primary-key lookup; null if the trailer is not stored.
        return super.getTrailerDao().queryForId(trailerID);
    }

    @Override
    public synchronized Trailer saveTrailer(Trailer trailer) throws SQLException
    {

        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        Trailer trailerStored = null;
        // Upsert with the same written-or-null result as the other entities.
        createOrUpdateStatus = super.getTrailerDao().createOrUpdate(trailer);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            trailerStored = trailer;
        return trailerStored;
    }

    @Override
    public synchronized boolean deleteListOfTrailer(List<Long> ids) throws SQLException
    {
        // Returns false when a listed trailer id is missing or repeated.
        int deletedRows = super.getTrailerDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    @Override
    public synchronized Trailer getTrailerFromTrailerCode(String trailerCode) throws SQLException
    {
        Trailer trailer = null;
        QueryBuilder<Trailer, Long> queryBuilder = super
                .getTrailerDao().queryBuilder();
        SelectArg trailerCodeSelectArg = new SelectArg();
        // Exact match on code; the first match or null, with no order between duplicates.
        queryBuilder.distinct().where()
                .eq("code", trailerCodeSelectArg);
        trailerCodeSelectArg.setValue(trailerCode);
        PreparedQuery<Trailer> preparedQuery = queryBuilder.prepare();
        trailer = super
                .getTrailerDao().queryForFirst(preparedQuery);
        return trailer;
    }

    // Vehicle Functions

    @Override
    public synchronized List<Long> getAllVehicleID(long companyId) throws SQLException
    {
        // Returns the ids of the company's vehicles from id-only rows.
        List<Long> vehicleIDs = new ArrayList<>();
        QueryBuilder<Vehicle, Long> queryBuilder = super
                .getVehicleDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Only id is read, for rows whose company_id equals the argument.
        queryBuilder.distinct().selectColumns("id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<Vehicle> preparedQuery = queryBuilder.prepare();
        List<Vehicle> vehicles = super
                .getVehicleDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        vehicleIDs = commonMethods
                .returnListOfIDsFromListOfDAOinterface(vehicles);
        return vehicleIDs;
    }

    @Override
    public synchronized List<Long> getAllWalkAroundCheckIDForVehicleUsingComapnyID(long companyId) throws SQLException
    {
        List<Long> walkAroundCheckIDs = new ArrayList<>();
        QueryBuilder<Vehicle, Long> queryBuilder = super
                .getVehicleDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Selects WalkAroundCheck_id from the company's vehicles and returns the ids extracted by
        // the check-id helper.
        queryBuilder.distinct().selectColumns("WalkAroundCheck_id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<Vehicle> preparedQuery = queryBuilder.prepare();
        List<Vehicle> vehicles = super
                .getVehicleDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        walkAroundCheckIDs = commonMethods
                .returnListOfIDsFromListOfDAOWalkAroundCheckInterface(vehicles);
        return walkAroundCheckIDs;
    }

    @Override
    public synchronized List<Vehicle> getAllVehicle(long companyId) throws SQLException
    {
        List<Vehicle> vehicles = null;
        QueryBuilder<Vehicle, Long> queryBuilder = super
                .getVehicleDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Full vehicle rows for the company in unspecified order; an empty list if there are none.
        queryBuilder.distinct().where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<Vehicle> preparedQuery = queryBuilder.prepare();
        vehicles = super
                .getVehicleDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        return vehicles;
    }

    @Override
    public synchronized Vehicle getVehicleFromVehicleID(long vehicleID) throws SQLException
    {
        // Primary-key lookup of a vehicle; null when absent.
        return super.getVehicleDao().queryForId(vehicleID);
    }

    @Override
    public synchronized Vehicle saveVehcile(Vehicle vehicle) throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        Vehicle vehicleStored = null;
        // saveVehcile upserts the vehicle and returns it only when a line changed.
        createOrUpdateStatus = super.getVehicleDao().createOrUpdate(vehicle);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            vehicleStored = vehicle;
        return vehicleStored;
    }

    @Override
    public synchronized boolean deleteListOfVehicle(List<Long> ids) throws SQLException
    {
        // Deleted count must equal the list size for true.
        int deletedRows = super.getVehicleDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    @Override
    public synchronized Vehicle getVehicleFromVehicleCode(String vehicleCode) throws SQLException
    {
        Vehicle vehicle = null;
        QueryBuilder<Vehicle, Long> queryBuilder = super
                .getVehicleDao().queryBuilder();
        SelectArg vehicleCodeSelectArg = new SelectArg();
        // Exact match on the vehicle code; returns the first hit or null.
        queryBuilder.distinct().where()
                .eq("code", vehicleCodeSelectArg);
        vehicleCodeSelectArg.setValue(vehicleCode);
        PreparedQuery<Vehicle> preparedQuery = queryBuilder.prepare();
        vehicle = super
                .getVehicleDao().queryForFirst(preparedQuery);
        return vehicle;
    }

    // WalkAroundCheckAttempt

    @Override
    public synchronized boolean areWalkAroundCheckAttemptAnswersAndImagesSynced(WalkAroundCheckAttempt walkAroundCheckAttempt) throws SQLException
    {

        // All four child lists are loaded before any check, so each call costs four queries even
        // when the first yes/no answer already fails. Children are found through the attempt's
        // local id, so the attempt must be non-null.
        List<WalkAroundCheckAnswer_YesNo> walkAroundCheckAnswers = getListOfWalkAroundCheckAnswers_YesNoFromAttempt(walkAroundCheckAttempt);
        List<WalkAroundCheckAnswer_Input> walkAroundCheckAnswer_inputs = getWalkAroundCheckAnswers_InputFromAttempt(walkAroundCheckAttempt);
        List<WalkAroundCheckAnswer_DropDown> walkAroundCheckAnswer_dropDowns = getListOfWalkAroundCheckAnswers_DropDownFromAttempt(walkAroundCheckAttempt);
        List<Image> images = getListOfImagesFromWalkAroundCheckAttempt(walkAroundCheckAttempt);

        // The null and empty checks let an attempt with no answers of one kind pass that kind. An
        // attempt with no answers and no images at all returns true.
        if (walkAroundCheckAnswers != null && !walkAroundCheckAnswers.isEmpty())
        {
            for (WalkAroundCheckAnswer_YesNo walkAroundCheckAnswer_yesNo : walkAroundCheckAnswers)
            {
                // equals is called on the stored sync value, so a row whose getSync() is null
                // throws NullPointerException rather than counting as unsynced. The first row not
                // equal to SYNCED ends the method with false.
                if (!walkAroundCheckAnswer_yesNo.getSync().equals(ENUM_SYNC_STATUS.SYNCED.getValue()))
                {
                    CustomAppLogging.i(getClass().getName(), " getWalkAroundCheckAttemptFromWalkAroundCheckAttemptID() false WalkAroundCheckAnswer_YesNo[" + walkAroundCheckAnswer_yesNo.toString() + "]");
                    return false;

                }
            }
        }
        if (walkAroundCheckAnswer_inputs != null && !walkAroundCheckAnswer_inputs.isEmpty())
        {
            for (WalkAroundCheckAnswer_Input walkAroundCheckAnswer_input : walkAroundCheckAnswer_inputs)
            {
                // Input answers are checked only after every yes/no answer has passed.
                if (!walkAroundCheckAnswer_input.getSync().equals(ENUM_SYNC_STATUS.SYNCED.getValue()))
                {
                    CustomAppLogging.i(getClass().getName(), " getWalkAroundCheckAttemptFromWalkAroundCheckAttemptID() false WalkAroundCheckAnswer_Input[" + walkAroundCheckAnswer_input.toString() + "]");
                    return false;
                }
            }
        }

        if (walkAroundCheckAnswer_dropDowns != null && !walkAroundCheckAnswer_dropDowns.isEmpty())
        {
            for (WalkAroundCheckAnswer_DropDown walkAroundCheckAnswer_dropDown : walkAroundCheckAnswer_dropDowns)
            {
                // Drop-down answers are checked next, with the same early exit on the first
                // unsynced row.
                if (!walkAroundCheckAnswer_dropDown.getSync().equals(ENUM_SYNC_STATUS.SYNCED.getValue()))
                {
                    CustomAppLogging.i(getClass().getName(), " getWalkAroundCheckAttemptFromWalkAroundCheckAttemptID() false WalkAroundCheckAnswer_DropDown[" + walkAroundCheckAnswer_dropDown.toString() + "]");
                    return false;
                }
            }
        }
        // Images are checked last; one unsynced image is enough to return false.
        if (images != null && !images.isEmpty())
            for (Image image : images)
                if (!image.getSync().equals(ENUM_SYNC_STATUS.SYNCED.getValue()))
                {
                    CustomAppLogging.i(getClass().getName(), " getWalkAroundCheckAttemptFromWalkAroundCheckAttemptID() false Image[" + image.toString() + "]");
                    return false;
                }

        // Reached only when every loaded answer and image reports SYNCED.
        return true;

    }


    @Override
    public synchronized WalkAroundCheckAttempt getWalkAroundCheckAttemptFromEquipmentAndStatus(int equipmentType, long equipmentId, int status) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAttempt, Long> queryBuilder = super.getWalkAroundCheckAttemptDao().queryBuilder();
        SelectArg equipmentTypeSelectArg = new SelectArg();
        equipmentTypeSelectArg.setValue(equipmentType);
        SelectArg equipmentIdSelectArg = new SelectArg();
        equipmentIdSelectArg.setValue(equipmentId);
        SelectArg statusSelectArg = new SelectArg();
        statusSelectArg.setValue(status);

        // All three conditions must hold. With several matching attempts, the first row is
        // returned in unspecified order because there is no ORDER BY; no match gives null.
        queryBuilder.where().eq("equipmentType", equipmentTypeSelectArg).and().eq("equipment_id", equipmentIdSelectArg).and().eq("status", statusSelectArg);
        PreparedQuery<WalkAroundCheckAttempt> preparedQuery = queryBuilder.prepare();
        WalkAroundCheckAttempt walkAroundCheckAttempt = super.getWalkAroundCheckAttemptDao().queryForFirst(preparedQuery);
        return walkAroundCheckAttempt;
    }

    @Override
    public synchronized WalkAroundCheckAttempt getWalkAroundCheckAttemptFromWalkAroundCheckAttemptID(long walkAroundCheckAttemptID) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAttempt, Long> queryBuilder = super
                .getWalkAroundCheckAttemptDao().queryBuilder();
        SelectArg walkAroundCheckAttemptIDSelectArg = new SelectArg();
        walkAroundCheckAttemptIDSelectArg.setValue(walkAroundCheckAttemptID);
        // Filters on the id column with a query instead of queryForId.
        // getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID uses queryForId on the DAO's
        // identity field, so these two methods look up different ids.
        queryBuilder.distinct().where()
                .eq("id", walkAroundCheckAttemptIDSelectArg);
        PreparedQuery<WalkAroundCheckAttempt> preparedQuery = queryBuilder.prepare();
        return super.getWalkAroundCheckAttemptDao().queryForFirst(preparedQuery);
    }

    @Override
    public synchronized List<WalkAroundCheckAttempt> getWalkAroundCheckAttemptFromUserIDAndSync(long userID, long companyId, int syncStatus, int days) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAttempt, Long> queryBuilder = super
                .getWalkAroundCheckAttemptDao().queryBuilder();
        SelectArg companyIDSelectArg = new SelectArg();
        companyIDSelectArg.setValue(companyId);
        SelectArg userIDSelectArg = new SelectArg();
        userIDSelectArg.setValue(userID);
        SelectArg syncStatusSelectArg = new SelectArg();
        syncStatusSelectArg.setValue(syncStatus);

        // Negating days moves the cutoff into the past. With days = 7 the cutoff is now minus
        // seven days, so an attempt stored ten days ago matches and one stored three days ago does
        // not. days = 0 puts the cutoff at now, and a negative value puts it in the future.
        Date currentNowMinusDays = CommonMethods.getCurrentUTCTimeStampPlusDays(days * -1);
        // A new Date holding the same millisecond value is used in the comparison.
        Date timeNowMinusDays = new Date(currentNowMinusDays.getTime());

        // lt is strict, so an attempt stored exactly at the cutoff is excluded. Company, user,
        // sync status and age are all joined with AND.
        queryBuilder.distinct().where()
                .eq("company_id", companyIDSelectArg).and()
                .eq("user_id", userIDSelectArg).and()
                .eq("syncStatus", syncStatus).and()
                .lt("storedEventtime", timeNowMinusDays);
        PreparedQuery<WalkAroundCheckAttempt> preparedQuery = queryBuilder.prepare();

        List<WalkAroundCheckAttempt> walkAroundCheckAttempts = super
                .getWalkAroundCheckAttemptDao().query(preparedQuery);
        return walkAroundCheckAttempts;
    }

    @Override
    public synchronized List<WalkAroundCheckAttempt> getWalkAroundCheckAttemptFromStatus(long companyId, long userID, int status) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAttempt, Long> queryBuilder = super
                .getWalkAroundCheckAttemptDao().queryBuilder();
        SelectArg companyIDSelectArg = new SelectArg();
        companyIDSelectArg.setValue(companyId);
        SelectArg userIDSelectArg = new SelectArg();
        userIDSelectArg.setValue(userID);
        SelectArg statusArg = new SelectArg();
        statusArg.setValue(status);

        // The parameters arrive as companyId then userID, the reverse of the four-argument
        // getWalkAroundCheckAttemptFromUserIDAndSync; swapping them matches the wrong rows without
        // any error.
        queryBuilder.distinct().where()
                .eq("company_id", companyIDSelectArg).and()
                .eq("user_id", userIDSelectArg).and()
                .eq("status", statusArg);
        PreparedQuery<WalkAroundCheckAttempt> preparedQuery = queryBuilder.prepare();

        List<WalkAroundCheckAttempt> walkAroundCheckAttempts = super
                .getWalkAroundCheckAttemptDao().query(preparedQuery);
        return walkAroundCheckAttempts;
    }


    @Override
    public synchronized List<WalkAroundCheckAttempt> getWalkAroundCheckAttemptFromCompany(long companyId) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAttempt, Long> queryBuilder = super
                .getWalkAroundCheckAttemptDao().queryBuilder();
        SelectArg companyIDSelectArg = new SelectArg();
        companyIDSelectArg.setValue(companyId);

        // Returns every attempt stored for the company, whatever its user, status or sync state.
        queryBuilder.distinct().where()
                .eq("company_id", companyIDSelectArg);
        PreparedQuery<WalkAroundCheckAttempt> preparedQuery = queryBuilder.prepare();

        List<WalkAroundCheckAttempt> walkAroundCheckAttempts = super.getWalkAroundCheckAttemptDao().query(preparedQuery);
        return walkAroundCheckAttempts;
    }


    @Override
    public synchronized List<WalkAroundCheckAttempt> getListOfWalkAroundCheckAttemptsFromThisUserAndStatus(long userId, int status) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAttempt, Long> queryBuilder = super
                .getWalkAroundCheckAttemptDao().queryBuilder();
        SelectArg userIDSelectArg = new SelectArg();
        userIDSelectArg.setValue(userId);
        SelectArg statusSelectArg = new SelectArg();
        statusSelectArg.setValue(status);
        // There is no company filter, so the user's attempts under any company are returned.
        queryBuilder.distinct().where()
                .eq("user_id", userIDSelectArg).and()
                .eq("status", statusSelectArg);
        PreparedQuery<WalkAroundCheckAttempt> preparedQuery = queryBuilder.prepare();
        List<WalkAroundCheckAttempt> walkAroundCheckAttempts = super
                .getWalkAroundCheckAttemptDao().query(preparedQuery);
        return walkAroundCheckAttempts;
    }

    @Override
    public synchronized List<WalkAroundCheckAttempt> getWalkAroundCheckAttemptFromUserIDAndSync(long userID, Integer syncStatus) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAttempt, Long> queryBuilder = super
                .getWalkAroundCheckAttemptDao().queryBuilder();
        SelectArg userIDSelectArg = new SelectArg();
        userIDSelectArg.setValue(userID);
        SelectArg syncStatusSelectArg = new SelectArg();
        syncStatusSelectArg.setValue(syncStatus);
        // Matches all of the user's attempts with the given sync status, regardless of age or
        // company.
        queryBuilder.distinct().where()
                .eq("user_id", userIDSelectArg).and()
                .eq("syncStatus", syncStatus);
        PreparedQuery<WalkAroundCheckAttempt> preparedQuery = queryBuilder.prepare();

        List<WalkAroundCheckAttempt> walkAroundCheckAttempts = super
                .getWalkAroundCheckAttemptDao().query(preparedQuery);
        return walkAroundCheckAttempts;
    }

    @Override
    public synchronized List<WalkAroundCheckAttempt> getWalkAroundCheckAttemptFromUserIDAndSyncAndStatus(long userID, Integer syncStatus, Integer status) throws SQLException
    {

        //QueryBuilder
        QueryBuilder<WalkAroundCheckAttempt, Long> queryBuilder = super
                .getWalkAroundCheckAttemptDao().queryBuilder();
        //AssignParameters
        SelectArg userIDSelectArg = new SelectArg();
        userIDSelectArg.setValue(userID);
        SelectArg syncStatusSelectArg = new SelectArg();
        syncStatusSelectArg.setValue(syncStatus);
        //SetQuery
        queryBuilder.distinct().where()
                .eq("user_id", userIDSelectArg).and()
                .eq("syncStatus", syncStatus).and()
                .eq("status", status);
        //Prepare
        PreparedQuery<WalkAroundCheckAttempt> preparedQuery = queryBuilder.prepare();

        // Attempts must match user, sync status and status together. An empty list means none do.
        List<WalkAroundCheckAttempt> walkAroundCheckAttempts = super
                .getWalkAroundCheckAttemptDao().query(preparedQuery);

        return walkAroundCheckAttempts;
    }

    @Override
    public synchronized WalkAroundCheckAttempt getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(long walkAroundCheckAttemptLocalID) throws SQLException
    {
        WalkAroundCheckAttempt walkAroundCheckAttemptToReturn = null;
        // queryForId uses the DAO's identity field, which here is the attempt's local id; null
        // when absent.
        walkAroundCheckAttemptToReturn = super.getWalkAroundCheckAttemptDao().queryForId(walkAroundCheckAttemptLocalID);
        return walkAroundCheckAttemptToReturn;
    }

    @Override
    public synchronized List<WalkAroundCheckAttempt> saveListOfWalkAroundCheckAttempt(List<WalkAroundCheckAttempt> walkAroundCheckAttempts) throws SQLException
    {
        List<WalkAroundCheckAttempt> walkAroundCheckAttemptsStored = new ArrayList<WalkAroundCheckAttempt>();
        WalkAroundCheckAttempt walkAroundCheckAttemptStored = null;
        // Saves the attempts one by one through saveWalkAroundCheckAttempt. The result keeps input
        // order and holds null wherever a save wrote no row. No transaction is opened here, so an
        // exception midway leaves the earlier attempts stored.
        for (WalkAroundCheckAttempt walkAroundCheckAttemptToStore : walkAroundCheckAttempts)
        {
            walkAroundCheckAttemptStored = saveWalkAroundCheckAttempt(walkAroundCheckAttemptToStore);
            walkAroundCheckAttemptsStored.add(walkAroundCheckAttemptStored);
        }
        return walkAroundCheckAttemptsStored;
    }

    @Override
    public synchronized WalkAroundCheckAttempt saveWalkAroundCheckAttempt(WalkAroundCheckAttempt walkAroundCheckAttempt) throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        WalkAroundCheckAttempt walkAroundCheckAttemptStored = null;
        // Upserts the attempt and returns it only when a line changed.
        createOrUpdateStatus = super.getWalkAroundCheckAttemptDao().createOrUpdate(walkAroundCheckAttempt);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            walkAroundCheckAttemptStored = walkAroundCheckAttempt;
        return walkAroundCheckAttemptStored;
    }


    // WalkAroundCheckAnswer_YesNo

    @Override
    public synchronized WalkAroundCheckAnswer_YesNo getWalkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion(WalkAroundCheckAttempt walkAroundCheckAttempt, WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion) throws SQLException
    {

        QueryBuilder<WalkAroundCheckAnswer_YesNo, Long> queryBuilder = super
                .getWalkAroundCheckAnswer_YesNoDao().queryBuilder();
        SelectArg walkAroundCheckAttemptLocalIDSelectArg = new SelectArg();
        walkAroundCheckAttemptLocalIDSelectArg.setValue(walkAroundCheckAttempt.getLocalid());
        SelectArg walkAroundCheckAssignedQuestionIDSelectArg = new SelectArg();
        walkAroundCheckAssignedQuestionIDSelectArg.setValue(walkAroundCheckAssignedQuestion.getId());
        // Both the attempt's local id and the assigned question's id must match. Only the first
        // matching answer is returned, or null, and both arguments must be non-null because their
        // ids are read first.
        queryBuilder.distinct().where()
                .eq("walkAroundCheckAttempt_localid", walkAroundCheckAttemptLocalIDSelectArg)
                .and()
                .eq("WalkAroundCheckAssignedQuestion_id", walkAroundCheckAssignedQuestionIDSelectArg);
        PreparedQuery<WalkAroundCheckAnswer_YesNo> preparedQuery = queryBuilder.prepare();
        return super.getWalkAroundCheckAnswer_YesNoDao().queryForFirst(preparedQuery);

    }

    @Override
    public synchronized List<WalkAroundCheckAnswer_YesNo> getListOfWalkAroundCheckAnswers_YesNoFromAttempt(WalkAroundCheckAttempt walkAroundCheckAttempt) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAnswer_YesNo, Long> queryBuilder = super
                .getWalkAroundCheckAnswer_YesNoDao().queryBuilder();
        SelectArg walkAroundCheckAttemptLocalIDSelectArg = new SelectArg();
        walkAroundCheckAttemptLocalIDSelectArg.setValue(walkAroundCheckAttempt.getLocalid());
        // Returns every yes/no answer recorded under the attempt's local id; an empty list when
        // there are none.
        queryBuilder.distinct().where()
                .eq("walkAroundCheckAttempt_localid", walkAroundCheckAttemptLocalIDSelectArg);
        PreparedQuery<WalkAroundCheckAnswer_YesNo> preparedQuery = queryBuilder.prepare();
        return super.getWalkAroundCheckAnswer_YesNoDao().query(preparedQuery);
    }

    @Override
    public synchronized List<WalkAroundCheckAnswer_YesNo> getListOfWalkAroundCheckAnswers_YesNoFromCompanyAndSyncAndNotAssignedQuestionID(long companyId, int syncStatus, long walkAroundCheckAssignedQuestionID) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAnswer_YesNo, Long> queryBuilder = super
                .getWalkAroundCheckAnswer_YesNoDao().queryBuilder();
        SelectArg companyIDSelectArg = new SelectArg();
        companyIDSelectArg.setValue(companyId);
        SelectArg syncSelectArg = new SelectArg();
        syncSelectArg.setValue(syncStatus);
        SelectArg walkAroundCheckQuestionAssignedIDSelectArg = new SelectArg();
        walkAroundCheckQuestionAssignedIDSelectArg.setValue(walkAroundCheckAssignedQuestionID);
        // ne leaves out answers to the given assigned question. In SQL a row whose
        // WalkAroundCheckAssignedQuestion_id is NULL also fails the <> test, so such rows are left
        // out too.
        queryBuilder.distinct().where()
                .eq("company_id", companyIDSelectArg).and()
                .eq("sync", syncSelectArg).and()
                .ne("WalkAroundCheckAssignedQuestion_id", walkAroundCheckQuestionAssignedIDSelectArg);
        PreparedQuery<WalkAroundCheckAnswer_YesNo> preparedQuery = queryBuilder.prepare();
        return super
                .getWalkAroundCheckAnswer_YesNoDao()
                .query(preparedQuery);
    }


    @Override
    public synchronized List<WalkAroundCheckAnswer_YesNo> getListOfWalkAroundCheckAnswers_YesNoFromCompanyAndSyncAndNotAssignedQuestionIDWithOnlineAttempt(long companyId, int syncStatus, long walkAroundCheckAssignedQuestionID) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAnswer_YesNo, Long> queryBuilder = super
                .getWalkAroundCheckAnswer_YesNoDao().queryBuilder();
        SelectArg companyIDSelectArg = new SelectArg();
        companyIDSelectArg.setValue(companyId);
        SelectArg syncSelectArg = new SelectArg();
        syncSelectArg.setValue(syncStatus);
        SelectArg walkAroundCheckQuestionAssignedIDSelectArg = new SelectArg();
        walkAroundCheckQuestionAssignedIDSelectArg.setValue(walkAroundCheckAssignedQuestionID);


        // Adds one condition to the previous query: rows whose WalkAroundCheckAttempt_id still
        // equals DefaultValues.DEFAULT_LONG are excluded. Only answers linked to an attempt id
        // other than that default remain.
        queryBuilder.distinct().where()
                .eq("company_id", companyIDSelectArg).and()
                .eq("sync", syncSelectArg).and()
                .ne("WalkAroundCheckAttempt_id", DefaultValues.DEFAULT_LONG).and()
                .ne("WalkAroundCheckAssignedQuestion_id", walkAroundCheckQuestionAssignedIDSelectArg);
        PreparedQuery<WalkAroundCheckAnswer_YesNo> preparedQuery = queryBuilder.prepare();
        return super
                .getWalkAroundCheckAnswer_YesNoDao()
                .query(preparedQuery);
    }

    // WalkAroundCheckAnswer_DropDown
    @Override
    public synchronized List<WalkAroundCheckAnswer_DropDown> getListOfWalkAroundCheckAnswers_DropDownFromAttemptAndAssignedQuestion(WalkAroundCheckAttempt walkAroundCheckAttempt, WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAnswer_DropDown, Long> queryBuilder = super
                .getWalkAroundCheckAnswer_DropDownDao().queryBuilder();
        SelectArg walkAroundCheckAttemptLocalIDSelectArg = new SelectArg();
        walkAroundCheckAttemptLocalIDSelectArg.setValue(walkAroundCheckAttempt.getLocalid());
        SelectArg walkAroundCheckAssignedQuestionIDSelectArg = new SelectArg();
        walkAroundCheckAssignedQuestionIDSelectArg.setValue(walkAroundCheckAssignedQuestion.getId());
        // Returns every matching row as a list, while the yes/no and input lookups for the same
        // pair return only the first.
        // deleteWalkAroundCheckAnswer_DropDownFromWalkAroundCheckAttemptAndWalkAroundCheckAssignedQuestion
        // removes rows by the same two conditions.
        queryBuilder.distinct().where()
                .eq("WalkAroundCheckAttempt_localid", walkAroundCheckAttemptLocalIDSelectArg)
                .and()
                .eq("walkAroundCheckAssignedQuestion_id", walkAroundCheckAssignedQuestionIDSelectArg);
        PreparedQuery<WalkAroundCheckAnswer_DropDown> preparedQuery = queryBuilder.prepare();
        return super
                .getWalkAroundCheckAnswer_DropDownDao()
                .query(preparedQuery);
    }

    @Override
    public synchronized List<WalkAroundCheckAnswer_DropDown> getListOfWalkAroundCheckAnswers_DropDownFromAttempt(WalkAroundCheckAttempt walkAroundCheckAttempt) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAnswer_DropDown, Long> queryBuilder = super
                .getWalkAroundCheckAnswer_DropDownDao().queryBuilder();
        SelectArg walkAroundCheckAttemptLocalIDSelectArg = new SelectArg();
        walkAroundCheckAttemptLocalIDSelectArg.setValue(walkAroundCheckAttempt.getLocalid());
        // All drop-down answers recorded under the attempt's local id, in no set order.
        queryBuilder.distinct().where()
                .eq("WalkAroundCheckAttempt_localid", walkAroundCheckAttemptLocalIDSelectArg);
        PreparedQuery<WalkAroundCheckAnswer_DropDown> preparedQuery = queryBuilder.prepare();
        return super.getWalkAroundCheckAnswer_DropDownDao().query(preparedQuery);
    }


    @Override
    public synchronized List<WalkAroundCheckAnswer_DropDown> getListOfWalkAroundCheckAnswers_DropDownFromCompanyAndSyncAndNotAssignedQuestionID(long companyId, int syncStatus, long walkAroundCheckAssignedQuestionID) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAnswer_DropDown, Long> queryBuilder = super
                .getWalkAroundCheckAnswer_DropDownDao().queryBuilder();
        SelectArg companyIDSelectArg = new SelectArg();
        companyIDSelectArg.setValue(companyId);
        SelectArg syncSelectArg = new SelectArg();
        syncSelectArg.setValue(syncStatus);
        SelectArg walkAroundCheckQuestionAssignedIDSelectArg = new SelectArg();
        walkAroundCheckQuestionAssignedIDSelectArg.setValue(walkAroundCheckAssignedQuestionID);
        // Company and sync status must match, and answers to the given assigned question are
        // excluded, as is any row whose question id is NULL.
        queryBuilder.distinct().where()
                .eq("company_id", companyIDSelectArg).and()
                .eq("sync", syncSelectArg).and()
                .ne("walkAroundCheckAssignedQuestion_id", walkAroundCheckQuestionAssignedIDSelectArg);
        PreparedQuery<WalkAroundCheckAnswer_DropDown> preparedQuery = queryBuilder.prepare();
        return super.getWalkAroundCheckAnswer_DropDownDao().query(preparedQuery);
    }

    @Override
    public synchronized List<WalkAroundCheckAnswer_DropDown> getListOfWalkAroundCheckAnswers_DropDownFromCompanyAndSyncAndNotAssignedQuestionIDWithOnlineAttempt(long companyId, int syncStatus, long walkAroundCheckAssignedQuestionID) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAnswer_DropDown, Long> queryBuilder = super
                .getWalkAroundCheckAnswer_DropDownDao().queryBuilder();
        SelectArg companyIDSelectArg = new SelectArg();
        companyIDSelectArg.setValue(companyId);
        SelectArg syncSelectArg = new SelectArg();
        syncSelectArg.setValue(syncStatus);

        SelectArg walkAroundCheckQuestionAssignedIDSelectArg = new SelectArg();
        walkAroundCheckQuestionAssignedIDSelectArg.setValue(walkAroundCheckAssignedQuestionID);

        // Same as the previous query, with answers whose attempt id still equals
        // DefaultValues.DEFAULT_LONG also left out.
        queryBuilder.distinct().where()
                .eq("company_id", companyIDSelectArg).and()
                .eq("sync", syncSelectArg).and()
                .ne("WalkAroundCheckAttempt_id", DefaultValues.DEFAULT_LONG).and()
                .ne("walkAroundCheckAssignedQuestion_id", walkAroundCheckQuestionAssignedIDSelectArg);

        PreparedQuery<WalkAroundCheckAnswer_DropDown> preparedQuery = queryBuilder.prepare();
        return super
                .getWalkAroundCheckAnswer_DropDownDao()
                .query(preparedQuery);
    }

    // WalkAroundCheckAnswer_Input
    @Override
    public synchronized WalkAroundCheckAnswer_Input getWalkAroundCheckAnswers_InputFromAttemptAndAssignedQuestion(WalkAroundCheckAttempt walkAroundCheckAttempt, WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAnswer_Input, Long> queryBuilder = super
                .getWalkAroundCheckAnswer_InputDao().queryBuilder();
        SelectArg walkAroundCheckAttemptLocalIDSelectArg = new SelectArg();
        walkAroundCheckAttemptLocalIDSelectArg.setValue(walkAroundCheckAttempt.getLocalid());
        SelectArg walkAroundCheckAssignedQuestionIDSelectArg = new SelectArg();
        walkAroundCheckAssignedQuestionIDSelectArg.setValue(walkAroundCheckAssignedQuestion.getId());
        // Returns the first input answer for this attempt and assigned question, or null when none
        // exists.
        queryBuilder.distinct().where()
                .eq("walkAroundCheckAttempt_localid", walkAroundCheckAttemptLocalIDSelectArg)
                .and()
                .eq("WalkAroundCheckAssignedQuestion_id", walkAroundCheckAssignedQuestionIDSelectArg);
        PreparedQuery<WalkAroundCheckAnswer_Input> preparedQuery = queryBuilder.prepare();
        return super.getWalkAroundCheckAnswer_InputDao().queryForFirst(preparedQuery);
    }

    @Override
    public synchronized List<WalkAroundCheckAnswer_Input> getWalkAroundCheckAnswers_InputFromAttempt(WalkAroundCheckAttempt walkAroundCheckAttempt) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAnswer_Input, Long> queryBuilder = super
                .getWalkAroundCheckAnswer_InputDao().queryBuilder();
        SelectArg walkAroundCheckAttemptLocalIDSelectArg = new SelectArg();
        walkAroundCheckAttemptLocalIDSelectArg.setValue(walkAroundCheckAttempt.getLocalid());
        // Every input answer under the attempt's local id; the synced check above relies on this
        // list.
        queryBuilder.distinct().where()
                .eq("walkAroundCheckAttempt_localid", walkAroundCheckAttemptLocalIDSelectArg);
        PreparedQuery<WalkAroundCheckAnswer_Input> preparedQuery = queryBuilder.prepare();
        return super.getWalkAroundCheckAnswer_InputDao().query(preparedQuery);
    }

    @Override
    public synchronized List<WalkAroundCheckAnswer_Input> getListOfWalkAroundCheckAnswers_InputFromCompanyAndSyncAndNotAssignedQuestionID(long companyId, int syncStatus, long walkAroundCheckAssignedQuestionID) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAnswer_Input, Long> queryBuilder = super
                .getWalkAroundCheckAnswer_InputDao().queryBuilder();
        SelectArg companyIDSelectArg = new SelectArg();
        companyIDSelectArg.setValue(companyId);
        SelectArg syncSelectArg = new SelectArg();
        syncSelectArg.setValue(syncStatus);

        SelectArg walkAroundCheckQuestionAssignedIDSelectArg = new SelectArg();
        walkAroundCheckQuestionAssignedIDSelectArg.setValue(walkAroundCheckAssignedQuestionID);

        // Input answers of the company with the given sync status, except those for the named
        // assigned question.
        queryBuilder.distinct().where()
                .eq("company_id", companyIDSelectArg).and()
                .eq("sync", syncSelectArg).and()
                .ne("WalkAroundCheckAssignedQuestion_id", walkAroundCheckQuestionAssignedIDSelectArg);
        PreparedQuery<WalkAroundCheckAnswer_Input> preparedQuery = queryBuilder.prepare();
        return super.getWalkAroundCheckAnswer_InputDao().query(preparedQuery);
    }

    @Override
    public synchronized List<WalkAroundCheckAnswer_Input> getListOfWalkAroundCheckAnswers_InputFromCompanyAndSyncAndNotAssignedQuestionIDWithOnlineAttempt(long companyId, int syncStatus, long walkAroundCheckAssignedQuestionID) throws SQLException
    {
        QueryBuilder<WalkAroundCheckAnswer_Input, Long> queryBuilder = super
                .getWalkAroundCheckAnswer_InputDao().queryBuilder();
        SelectArg companyIDSelectArg = new SelectArg();
        companyIDSelectArg.setValue(companyId);
        SelectArg syncSelectArg = new SelectArg();
        syncSelectArg.setValue(syncStatus);

        SelectArg walkAroundCheckQuestionAssignedIDSelectArg = new SelectArg();
        walkAroundCheckQuestionAssignedIDSelectArg.setValue(walkAroundCheckAssignedQuestionID);

        // Also requires WalkAroundCheckAttempt_id to differ from DefaultValues.DEFAULT_LONG,
        // narrowing the previous result.
        queryBuilder.distinct().where()
                .eq("company_id", companyIDSelectArg).and()
                .eq("sync", syncSelectArg).and()
                .ne("WalkAroundCheckAttempt_id", DefaultValues.DEFAULT_LONG).and()
                .ne("WalkAroundCheckAssignedQuestion_id", walkAroundCheckQuestionAssignedIDSelectArg);
        PreparedQuery<WalkAroundCheckAnswer_Input> preparedQuery = queryBuilder.prepare();
        return super.getWalkAroundCheckAnswer_InputDao().query(preparedQuery);
    }

    @Override
    public synchronized WalkAroundCheckAnswer_Input saveWalkAroundCheckAnswer_Input(WalkAroundCheckAnswer_Input walkAroundCheckAnswer_input) throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        WalkAroundCheckAnswer_Input walkAroundCheckAnswer_inputStored = null;
        // Upserts one input answer and returns it when a line changed, otherwise null.
        createOrUpdateStatus = super.getWalkAroundCheckAnswer_InputDao().createOrUpdate(walkAroundCheckAnswer_input);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            walkAroundCheckAnswer_inputStored = walkAroundCheckAnswer_input;
        return walkAroundCheckAnswer_inputStored;
    }

    // WalkAroundCheckAnswer_DropDown

    @Override
    public synchronized WalkAroundCheckAnswer_DropDown saveWalkAroundCheckAnswer_DropDown(WalkAroundCheckAnswer_DropDown walkAroundCheckAnswer_dropDown) throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        WalkAroundCheckAnswer_DropDown walkAroundCheckAnswer_dropDownStored = null;
        // Upserts one drop-down answer with the same written-or-null result.
        createOrUpdateStatus = super.getWalkAroundCheckAnswer_DropDownDao().createOrUpdate(walkAroundCheckAnswer_dropDown);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            walkAroundCheckAnswer_dropDownStored = walkAroundCheckAnswer_dropDown;
        return walkAroundCheckAnswer_dropDownStored;
    }

    @Override
    public synchronized void deleteWalkAroundCheckAnswer_DropDownFromWalkAroundCheckAttemptAndWalkAroundCheckAssignedQuestion(WalkAroundCheckAttempt walkAroundCheckAttempt, WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion) throws SQLException
    {
        DeleteBuilder<WalkAroundCheckAnswer_DropDown, Long> deleteBuilder = super.getWalkAroundCheckAnswer_DropDownDao().deleteBuilder();
        SelectArg walkAroundCheckAttemptLocalIDSelectArg = new SelectArg();
        walkAroundCheckAttemptLocalIDSelectArg.setValue(walkAroundCheckAttempt.getLocalid());
        SelectArg walkAroundCheckAssignedQuestionIDSelectArg = new SelectArg();
        walkAroundCheckAssignedQuestionIDSelectArg.setValue(walkAroundCheckAssignedQuestion.getId());
        // Deletes every drop-down answer of this attempt for this question in one statement. The
        // count from delete() is discarded, so callers cannot tell whether anything matched.
        deleteBuilder.where()
                .eq("WalkAroundCheckAttempt_localid", walkAroundCheckAttemptLocalIDSelectArg)
                .and()
                .eq("walkAroundCheckAssignedQuestion_id", walkAroundCheckAssignedQuestionIDSelectArg);
        deleteBuilder.delete();
    }

    @Override
    public synchronized List<WalkAroundCheckAnswer_DropDown> saveListWalkAroundCheckAnswer_DropDown(List<WalkAroundCheckAnswer_DropDown> walkAroundCheckAnswer_dropDowns) throws SQLException
    {
        // Each answer is saved through saveWalkAroundCheckAnswer_DropDown, and its per-row result
        // is dropped. The input list is returned whether or not every row was written.
        for (WalkAroundCheckAnswer_DropDown walkAroundCheckAnswer_dropDown : walkAroundCheckAnswer_dropDowns)
            saveWalkAroundCheckAnswer_DropDown(walkAroundCheckAnswer_dropDown);

        return walkAroundCheckAnswer_dropDowns;
    }

    @Override
    public synchronized Image getSignatureImageFromAttemptAndAssignedQuestion(WalkAroundCheckAttempt walkAroundCheckAttempt, WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion) throws SQLException
    {
        QueryBuilder<Image, Long> queryBuilder = super
                .getImageDao().queryBuilder();
        SelectArg walkAroundCheckAttemptLocalIDSelectArg = new SelectArg();
        walkAroundCheckAttemptLocalIDSelectArg.setValue(walkAroundCheckAttempt.getLocalid());
        SelectArg walkAroundCheckAssignedQuestionIDSelectArg = new SelectArg();
        walkAroundCheckAssignedQuestionIDSelectArg.setValue(walkAroundCheckAssignedQuestion.getId());
        // No imageType filter is applied, so when several images exist for this attempt and
        // question, any of them can be the one returned; null when there are none.
        queryBuilder.distinct().where()
                .eq("walkAroundCheckAttempt_localid", walkAroundCheckAttemptLocalIDSelectArg)
                .and()
                .eq("walkAroundCheckAssignedQuestion_id", walkAroundCheckAssignedQuestionIDSelectArg);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return super.getImageDao().queryForFirst(preparedQuery);
    }

    @Override
    public synchronized List<Image> getListOfImagesFromJobIDAndImageType(long jobId, int imageType) throws SQLException
    {
        QueryBuilder<Image, Long> queryBuilder = super.getImageDao().queryBuilder();
        SelectArg jobIDSelectArg = new SelectArg();
        jobIDSelectArg.setValue(jobId);
        SelectArg typeSelectArg = new SelectArg();
        typeSelectArg.setValue(imageType);
        // All images of the job with the given type. An unknown job or type gives an empty list.
        queryBuilder.distinct().where().eq("job_id", jobIDSelectArg).and().eq("imageType", typeSelectArg);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return super.getImageDao().query(preparedQuery);
    }

    @Override
    public synchronized List<Image> getListOfImagesFromWalkAroundCheckAttempt(WalkAroundCheckAttempt walkAroundCheckAttempt) throws SQLException
    {
        QueryBuilder<Image, Long> queryBuilder = super
                .getImageDao().queryBuilder();
        SelectArg walkAroundCheckAttemptLocalIDSelectArg = new SelectArg();
        walkAroundCheckAttemptLocalIDSelectArg.setValue(walkAroundCheckAttempt.getLocalid());
        // Every image under the attempt's local id, of any type and any question.
        queryBuilder.distinct().where()
                .eq("walkAroundCheckAttempt_localid", walkAroundCheckAttemptLocalIDSelectArg);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return super.getImageDao().query(preparedQuery);
    }

    @Override
    public synchronized List<Image> getListOfImagesFromCompany(long companyId) throws SQLException
    {
        QueryBuilder<Image, Long> queryBuilder = super
                .getImageDao().queryBuilder();
        SelectArg companyIDSelectArg = new SelectArg();
        companyIDSelectArg.setValue(companyId);
        // All images stored for the company, with no sync or type filter.
        queryBuilder.distinct().where().eq("company_id", companyIDSelectArg);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return super.getImageDao().query(preparedQuery);
    }

    @Override
    public synchronized List<Image> getListOfImagesFromCompanyAndSyncAndNotAssignedQuestionID(long companyId, int syncStatus, long walkAroundCheckAssignedQuestionID) throws SQLException
    {
        QueryBuilder<Image, Long> queryBuilder = super
                .getImageDao().queryBuilder();
        SelectArg companyIDSelectArg = new SelectArg();
        companyIDSelectArg.setValue(companyId);
        SelectArg syncSelectArg = new SelectArg();
        syncSelectArg.setValue(syncStatus);

        SelectArg walkAroundCheckQuestionAssignedIDSelectArg = new SelectArg();
        walkAroundCheckQuestionAssignedIDSelectArg.setValue(walkAroundCheckAssignedQuestionID);

        // Images of the company in the given sync state, excluding those for the named assigned
        // question. A NULL question id also fails the <> test.
        queryBuilder.distinct().where().eq("company_id", companyIDSelectArg).and()
                .eq("sync", syncSelectArg).and()
                .ne("walkAroundCheckAssignedQuestion_id", walkAroundCheckQuestionAssignedIDSelectArg);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return super.getImageDao().query(preparedQuery);
    }

    @Override
    public synchronized List<Image> getListOfImagesFromCompanyAndSyncAndNotAssignedQuestionIDWithOnlineAttempt(long companyId, int syncStatus, long walkAroundCheckAssignedQuestionID) throws SQLException
    {
        QueryBuilder<Image, Long> queryBuilder = super
                .getImageDao().queryBuilder();
        SelectArg companyIDSelectArg = new SelectArg();
        companyIDSelectArg.setValue(companyId);
        SelectArg syncSelectArg = new SelectArg();
        syncSelectArg.setValue(syncStatus);

        SelectArg walkAroundCheckQuestionAssignedIDSelectArg = new SelectArg();
        walkAroundCheckQuestionAssignedIDSelectArg.setValue(walkAroundCheckAssignedQuestionID);

        // Adds an exclusion of images whose walkAroundCheckAttempt_id equals
        // DefaultValues.DEFAULT_LONG to the previous query.
        queryBuilder.distinct().where().eq("company_id", companyIDSelectArg).and()
                .eq("sync", syncSelectArg).and()
                .ne("walkAroundCheckAttempt_id", DefaultValues.DEFAULT_LONG).and()
                .ne("walkAroundCheckAssignedQuestion_id", walkAroundCheckQuestionAssignedIDSelectArg);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return super.getImageDao().query(preparedQuery);
    }

    @Override
    public synchronized List<Image> getListOfImagesFromCompanyAndSyncAndNotAssignedQuestionIDNotId(long companyId, int syncStatus, long walkAroundCheckAssignedQuestionID, long imageID) throws SQLException
    {
        QueryBuilder<Image, Long> queryBuilder = super
                .getImageDao().queryBuilder();
        SelectArg companyIDSelectArg = new SelectArg();
        companyIDSelectArg.setValue(companyId);
        SelectArg syncSelectArg = new SelectArg();
        syncSelectArg.setValue(syncStatus);

        SelectArg walkAroundCheckQuestionAssignedIDSelectArg = new SelectArg();
        walkAroundCheckQuestionAssignedIDSelectArg.setValue(walkAroundCheckAssignedQuestionID);

        SelectArg imageIDSelectArg = new SelectArg();
        imageIDSelectArg.setValue(imageID);

        // Also drops the image whose id equals imageID, so the caller's own image is not part of
        // the result.
        queryBuilder.distinct().where().eq("company_id", companyIDSelectArg).and()
                .eq("sync", syncSelectArg).and()
                .ne("walkAroundCheckAssignedQuestion_id", walkAroundCheckQuestionAssignedIDSelectArg)
                .and().ne("id", imageIDSelectArg);

        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return super.getImageDao().query(preparedQuery);
    }

    @Override
    public synchronized List<Image> getListOfImagesWhereCompanyIDAndSyncStatusAndIDAndNotJobID(long companyID,
                                                                                            int sync, long imageID, long jobID) throws SQLException
    {
        QueryBuilder<Image, Long> queryBuilder = super
                .getImageDao().queryBuilder();
        SelectArg companyIDSelectArg = new SelectArg();
        companyIDSelectArg.setValue(companyID);
        SelectArg syncStatusSelectArg = new SelectArg();
        syncStatusSelectArg.setValue(sync);
        SelectArg imageIDSelectArg = new SelectArg();
        imageIDSelectArg.setValue(imageID);
        SelectArg jobIDSelectArg = new SelectArg();
        jobIDSelectArg.setValue(jobID);
        // Requires id to equal imageID, so only rows with that id can be returned, and only when
        // they also match company and sync and are not tied to jobID. A NULL job_id fails the <>
        // test and is excluded.
        queryBuilder.distinct().where().eq("company_id", companyIDSelectArg).and()
                .eq("sync", syncStatusSelectArg).and()
                .eq("id", imageIDSelectArg).
                and().ne("job_id", jobIDSelectArg);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return super.getImageDao().query(preparedQuery);
    }

    @Override
    public synchronized List<Image> getListOfImagesFromCompanyAndSyncAndNotJobIDNotID(long companyID, int sync, long jobID, long imageID) throws SQLException
    {
        QueryBuilder<Image, Long> queryBuilder = super
                .getImageDao().queryBuilder();
        SelectArg companyIDSelectArg = new SelectArg();
        companyIDSelectArg.setValue(companyID);
        SelectArg syncStatusSelectArg = new SelectArg();
        syncStatusSelectArg.setValue(sync);
        SelectArg jobIDSelectArg = new SelectArg();
        jobIDSelectArg.setValue(jobID);

        SelectArg imageIDSelectArg = new SelectArg();
        imageIDSelectArg.setValue(imageID);

        // The company's images in the given sync state, leaving out both the given job's images
        // and the image with id imageID.
        queryBuilder.distinct().where().eq("company_id", companyIDSelectArg).and()
                .eq("sync", syncStatusSelectArg).and()
                .ne("job_id", jobIDSelectArg).
                and().ne("id", imageIDSelectArg);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return super.getImageDao().query(preparedQuery);
    }

    @Override
    public synchronized WalkAroundCheckAnswer_YesNo saveWalkAroundCheckAnswer_YesNo(WalkAroundCheckAnswer_YesNo walkAroundCheckAnswer_yesNo) throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        WalkAroundCheckAnswer_YesNo walkAroundCheckAnswer_yesNoStored = null;
        // Upserts the yes/no answer; null means no line changed.
        createOrUpdateStatus = super.getWalkAroundCheckAnswer_YesNoDao().createOrUpdate(walkAroundCheckAnswer_yesNo);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            walkAroundCheckAnswer_yesNoStored = walkAroundCheckAnswer_yesNo;
        return walkAroundCheckAnswer_yesNoStored;
    }

    @Override
    public synchronized List<Image> getImagesByWalkaroundAttemptIDAndWalkaroundAssignedQuestionID(WalkAroundCheckAttempt walkAroundCheckAttempt, WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion, int type) throws SQLException
    {
        QueryBuilder<Image, Long> queryBuilder = super.getImageDao().queryBuilder();
        SelectArg walkAroundCheckAttemptLocalIDSelectArg = new SelectArg();
        walkAroundCheckAttemptLocalIDSelectArg.setValue(walkAroundCheckAttempt.getLocalid());
        SelectArg walkAroundCheckAssignedQuestionIDSelectArg = new SelectArg();
        walkAroundCheckAssignedQuestionIDSelectArg.setValue(walkAroundCheckAssignedQuestion.getId());
        SelectArg typeSelectArg = new SelectArg();
        typeSelectArg.setValue(type);
        // Images of one attempt, by local id, and one assigned question, narrowed to a single
        // image type.
        queryBuilder.distinct().where()
                .eq("walkAroundCheckAttempt_localid", walkAroundCheckAttemptLocalIDSelectArg)
                .and()
                .eq("walkAroundCheckAssignedQuestion_id", walkAroundCheckAssignedQuestionIDSelectArg)
                .and().
                        eq("imageType", typeSelectArg);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return super.getImageDao().query(preparedQuery);
    }

    @Override
    public synchronized List<Image> getImagesByWalkaroundAttemptLocalIDAndWalkaroundAssignedQuestionIDAndImageTypeAndSyncStatus(long walkaroundAttemptLocalID, long walkaroundAssignedQuestionID, int imageType, int syncStatus) throws SQLException
    {
        QueryBuilder<Image, Long> queryBuilder = super.getImageDao().queryBuilder();
        SelectArg walkAroundCheckAttemptLocalIDSelectArg = new SelectArg();
        walkAroundCheckAttemptLocalIDSelectArg.setValue(walkaroundAttemptLocalID);
        SelectArg walkAroundCheckAssignedQuestionIDSelectArg = new SelectArg();
        walkAroundCheckAssignedQuestionIDSelectArg.setValue(walkaroundAssignedQuestionID);
        SelectArg typeSelectArg = new SelectArg();
        typeSelectArg.setValue(imageType);
        SelectArg syncStatusSelectArg = new SelectArg();
        syncStatusSelectArg.setValue(syncStatus);
        // Narrows the previous lookup further to images whose sync column equals syncStatus; four
        // conditions joined with AND.
        queryBuilder.distinct().where()
                .eq("walkAroundCheckAttempt_localid", walkAroundCheckAttemptLocalIDSelectArg)
                .and()
                .eq("walkAroundCheckAssignedQuestion_id", walkAroundCheckAssignedQuestionIDSelectArg)
                .and()
                .eq("imageType", typeSelectArg)
                .and().eq("sync", syncStatusSelectArg);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return super.getImageDao().query(preparedQuery);
    }

    @Override
    public synchronized List<Image> getImagesByWalkaroundAttemptLocalIDAndWalkaroundAssignedQuestionID(long walkaroundAttemptLocalID, long walkaroundAssignedQuestionID) throws SQLException
    {
        QueryBuilder<Image, Long> queryBuilder = super.getImageDao().queryBuilder();
        SelectArg walkAroundCheckAttemptLocalIDSelectArg = new SelectArg();
        walkAroundCheckAttemptLocalIDSelectArg.setValue(walkaroundAttemptLocalID);
        SelectArg walkAroundCheckAssignedQuestionIDSelectArg = new SelectArg();
        walkAroundCheckAssignedQuestionIDSelectArg.setValue(walkaroundAssignedQuestionID);
        // Every image of this attempt local id and assigned question, of any type or sync state.
        queryBuilder.distinct().where()
                .eq("walkAroundCheckAttempt_localid", walkAroundCheckAttemptLocalIDSelectArg)
                .and()
                .eq("walkAroundCheckAssignedQuestion_id", walkAroundCheckAssignedQuestionIDSelectArg);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return super.getImageDao().query(preparedQuery);
    }

    @Override
    public synchronized List<Image> getImagesFromWalkAroundCheckAttemptLocalIDAndImageType(Long walkAroundCheckAttemptLocalID, int imageType) throws SQLException
    {
        QueryBuilder<Image, Long> queryBuilder = super.getImageDao().queryBuilder();
        SelectArg walkAroundCheckAttemptLocalIDSelectArg = new SelectArg();
        walkAroundCheckAttemptLocalIDSelectArg.setValue(walkAroundCheckAttemptLocalID);

        SelectArg typeSelectArg = new SelectArg();
        typeSelectArg.setValue(imageType);
        // Images of one attempt local id with the given type, across all of its questions.
        queryBuilder.distinct().where().
                eq("walkAroundCheckAttempt_localid", walkAroundCheckAttemptLocalIDSelectArg)
                .and().
                eq("imageType", typeSelectArg);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return super.getImageDao().query(preparedQuery);
    }


    @Override
    public synchronized Image saveImage(Image image) throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        Image imageStored = null;
        // Creates or updates the image row and returns the image when a line changed.
        createOrUpdateStatus = super.getImageDao().createOrUpdate(image);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            imageStored = image;
        return imageStored;
    }

    @Override
    public synchronized List<Image> getImagesFromJobID(long jobID, int type) throws SQLException
    {
        QueryBuilder<Image, Long> queryBuilder = super
                .getImageDao().queryBuilder();
        SelectArg jobIDSelectArg = new SelectArg();
        jobIDSelectArg.setValue(jobID);
        SelectArg typeSelectArg = new SelectArg();
        typeSelectArg.setValue(type);
        // Same filter as getListOfImagesFromJobIDAndImageType and getImagesFromJobIDAndType:
        // job_id and imageType both must match.
        queryBuilder.distinct().where().eq("job_id", jobIDSelectArg).and().eq("imageType", typeSelectArg);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return super.getImageDao().query(preparedQuery);
    }

    @Override
    public synchronized List<Image> getImageFromWalkaroundAttemptIDAndWalkaroundAssignedQuestionIDAndImageTypeAndSyncStatus(long walkaroundAttemptID, long walkaroundAssignedQuestionID, int imageType, int syncStatus) throws SQLException
    {
        QueryBuilder<Image, Long> queryBuilder = super.getImageDao().queryBuilder();
        SelectArg walkAroundCheckAttemptIDSelectArg = new SelectArg();
        walkAroundCheckAttemptIDSelectArg.setValue(walkaroundAttemptID);
        SelectArg walkAroundCheckAssignedQuestionIDSelectArg = new SelectArg();
        walkAroundCheckAssignedQuestionIDSelectArg.setValue(walkaroundAssignedQuestionID);
        SelectArg typeSelectArg = new SelectArg();
        typeSelectArg.setValue(imageType);
        SelectArg syncStatusSelectArg = new SelectArg();
        syncStatusSelectArg.setValue(syncStatus);
        // Filters on walkAroundCheckAttempt_id, the attempt's id column, not the local id used by
        // getImagesByWalkaroundAttemptLocalIDAndWalkaroundAssignedQuestionIDAndImageTypeAndSyncStatus.
        // The other three conditions are the same.
        queryBuilder.distinct().where()
                .eq("walkAroundCheckAttempt_id", walkAroundCheckAttemptIDSelectArg)
                .and()
                .eq("walkAroundCheckAssignedQuestion_id", walkAroundCheckAssignedQuestionIDSelectArg)
                .and()
                .eq("imageType", typeSelectArg)
                .and().eq("sync", syncStatus);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return super.getImageDao().query(preparedQuery);
    }


    @Override
    public synchronized List<Image> getImagesFromJobIDAndType(long jobID, int type) throws SQLException
    {
        QueryBuilder<Image, Long> queryBuilder = super.getImageDao().queryBuilder();
        SelectArg jobIDSelectArg = new SelectArg();
        jobIDSelectArg.setValue(jobID);
        SelectArg typeSelectArg = new SelectArg();
        typeSelectArg.setValue(type);
        // Images of the job with the given type, in unspecified order.
        queryBuilder.distinct().where()
                .eq("job_id", jobIDSelectArg)
                .and()
                .eq("imageType", typeSelectArg);
        PreparedQuery<Image> preparedQuery = queryBuilder.prepare();
        return super.getImageDao().query(preparedQuery);
    }

    @Override
    public synchronized boolean deleteImage(Image image) throws SQLException
    {
        // delete(image) removes the row by the object's identity field. The result is true only
        // when exactly one row went, so an image never stored or already deleted gives false.
        int deletedRows = super.getImageDao().delete(image);
        return (deletedRows == 1);
    }


    @Override
    public synchronized List<Long> getAllJobEventIDForCompanyID(long companyId) throws SQLException
    {
        // Lists the ids of the company's job events from id-only rows.
        List<Long> jobEventsIDs = new ArrayList<>();
        QueryBuilder<JobEvent, Long> queryBuilder = super
                .getJobEventDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Only the id column is selected for the matching company.
        queryBuilder.distinct().selectColumns("id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<JobEvent> preparedQuery = queryBuilder.prepare();
        List<JobEvent> jobEvents = super
                .getJobEventDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        jobEventsIDs = commonMethods
                .returnListOfIDsFromListOfDAOinterface(jobEvents);
        return jobEventsIDs;
    }

    @Override
    public synchronized JobEvent getJobEventFromJobEventID(long jobEventID) throws SQLException
    {
        QueryBuilder<JobEvent, Long> queryBuilder = super
                .getJobEventDao().queryBuilder();
        SelectArg jobEventIDArg = new SelectArg();
        jobEventIDArg.setValue(jobEventID);

        // Queries the id column instead of calling queryForId. getJobEventFromJobEventLocalID uses
        // queryForId, so the two methods look up different ids; the first match or null comes
        // back.
        queryBuilder.distinct().where().eq("id", jobEventIDArg);
        PreparedQuery<JobEvent> preparedQuery = queryBuilder.prepare();
        return super.getJobEventDao().queryForFirst(preparedQuery);
    }

    @Override
    public synchronized JobEvent getJobEventFromJobEventLocalID(long jobEventLocalID) throws SQLException
    {
        // Lookup by the DAO's identity field, the event's local id; null when absent.
        return super.getJobEventDao().queryForId(jobEventLocalID);
    }

    @Override
    public synchronized JobEvent saveJobEvent(JobEvent jobEvent) throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        JobEvent jobEventStored = null;
        // Upserts the event and returns it only when a line changed.
        createOrUpdateStatus = super.getJobEventDao().createOrUpdate(jobEvent);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            jobEventStored = jobEvent;
        return jobEventStored;
    }

    @Override
    public synchronized boolean deleteListOfJobEvent(List<Long> ids) throws SQLException
    {
        // True only when the deleted count equals the number of ids given.
        int deletedRows = super.getJobEventDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    @Override
    public synchronized Map<ENUM_EVENT_TYPE, List<JobEvent>> getMapOfJobEventsFromJobIDOrderByStoredTime(long jobID) throws SQLException
    {
        QueryBuilder<JobEvent, Long> queryBuilder = super.getJobEventDao().queryBuilder();
        SelectArg jobIDSelectArg = new SelectArg();
        jobIDSelectArg.setValue(jobID);
        // Newest storedEventTime first. Events are appended in that order, so inside each type's
        // list the newest event leads.
        queryBuilder.distinct().orderBy("storedEventTime", false).where().eq("job_id", jobIDSelectArg);
        PreparedQuery<JobEvent> preparedQuery = queryBuilder.prepare();
        List<JobEvent> jobEvents = super.getJobEventDao().query(preparedQuery);

        Map<ENUM_EVENT_TYPE, List<JobEvent>> jobEventMap = new HashMap<>();
        for (JobEvent jobEventToSort : jobEvents)
        {
            // The stored eventType indexes ENUM_EVENT_TYPE.values(), so it is used as the
            // constant's ordinal. For example, eventType 2 picks the third declared constant, and
            // a value outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException.
            ENUM_EVENT_TYPE eventType = ENUM_EVENT_TYPE.values()[jobEventToSort.getEventType()];
            // The first event of a type creates its list and later ones append to it. Types with
            // no events get no key, so get() returns null for them.
            if (jobEventMap.containsKey(eventType))
                jobEventMap.get(eventType).add(jobEventToSort);
            else
            {
                List<JobEvent> jobEventList = new ArrayList<>();
                jobEventList.add(jobEventToSort);
                jobEventMap.put(eventType, jobEventList);
            }
        }
        return jobEventMap;
    }

    @Override
    public synchronized List<JobEvent> getListOfImportantJobEventsFromJobID(long jobID) throws SQLException
    {
        QueryBuilder<JobEvent, Long> queryBuilder = super.getJobEventDao().queryBuilder();
        SelectArg jobIDSelectArg = new SelectArg();
        jobIDSelectArg.setValue(jobID);

        SelectArg recievedEventArg = new SelectArg();
        recievedEventArg.setValue(ENUM_EVENT_TYPE.JOB_RECIEVED.getValue());
        SelectArg startEventArg = new SelectArg();
        startEventArg.setValue(ENUM_EVENT_TYPE.JOB_START.getValue());
        SelectArg completeEventArg = new SelectArg();
        completeEventArg.setValue(ENUM_EVENT_TYPE.JOB_COMPLETE.getValue());
        SelectArg cancelledEventArg = new SelectArg();
        cancelledEventArg.setValue(ENUM_EVENT_TYPE.JOB_CANCEL.getValue());
        SelectArg updatedEventArg = new SelectArg();
        updatedEventArg.setValue(ENUM_EVENT_TYPE.JOB_UPDATED.getValue());

        // Builds job_id = ? AND (eventType is received, start, complete, cancel or updated).
        // Where.and and Where.or take the clauses pushed by the nested eq calls, so those calls
        // must stay inside these argument lists. No ORDER BY is set, so event order is
        // unspecified.
        Where<JobEvent, Long> where = queryBuilder.where();
        where.and(where.eq("job_id", jobIDSelectArg),
                where.or(where.eq("eventType", recievedEventArg), where.eq("eventType", startEventArg),
                        where.eq("eventType", completeEventArg), where.eq("eventType", cancelledEventArg),
                        where.eq("eventType", updatedEventArg)));
        PreparedQuery<JobEvent> preparedQuery = queryBuilder.prepare();
        List<JobEvent> jobEvents = super.getJobEventDao().query(preparedQuery);
        return jobEvents;
    }

    @Override
    public synchronized List<JobEvent> getJobEventsForUser(long userId) throws SQLException
    {
        QueryBuilder<JobEvent, Long> queryBuilder = super.getJobEventDao().queryBuilder();
        SelectArg userIDSelectArg = new SelectArg();
        userIDSelectArg.setValue(userId);
        // The user's events across all jobs, newest storedEventTime first.
        queryBuilder.distinct().orderBy("storedEventTime", false).where().eq("user_id", userIDSelectArg);
        PreparedQuery<JobEvent> preparedQuery = queryBuilder.prepare();
        return super.getJobEventDao().query(preparedQuery);
    }


    @Override
    public synchronized JobEvent getImportantJobEventFromJobIDOrderByLocalEventTime(long jobID) throws SQLException
    {
        QueryBuilder<JobEvent, Long> queryBuilder = super.getJobEventDao().queryBuilder();
        SelectArg jobIDSelectArg = new SelectArg();
        jobIDSelectArg.setValue(jobID);

        SelectArg recievedEventArg = new SelectArg();
        recievedEventArg.setValue(ENUM_EVENT_TYPE.JOB_RECIEVED.getValue());
        SelectArg startEventArg = new SelectArg();
        startEventArg.setValue(ENUM_EVENT_TYPE.JOB_START.getValue());
        SelectArg completeEventArg = new SelectArg();
        completeEventArg.setValue(ENUM_EVENT_TYPE.JOB_COMPLETE.getValue());
        SelectArg cancelledEventArg = new SelectArg();
        cancelledEventArg.setValue(ENUM_EVENT_TYPE.JOB_CANCEL.getValue());
        // Newest localEventTime first, with queryForFirst, yields the latest received, start,
        // complete or cancel event of the job. JOB_UPDATED is not in this set, unlike in
        // getListOfImportantJobEventsFromJobID. Example: received at 09:00 and start at 09:30
        // returns the start event.
        queryBuilder.orderBy("localEventTime", false);
        Where<JobEvent, Long> where = queryBuilder.where();
        where.and(where.eq("job_id", jobIDSelectArg),
                where.or(where.eq("eventType", recievedEventArg),
                        where.eq("eventType", startEventArg),
                        where.eq("eventType", completeEventArg),
                        where.eq("eventType", cancelledEventArg)));
        PreparedQuery<JobEvent> preparedQuery = queryBuilder.prepare();

        JobEvent jobEvent = super.getJobEventDao().queryForFirst(preparedQuery);
        return jobEvent;
    }

    @Override
    public synchronized List<JobEvent> getJobEventsFromUserIDAndSyncAndID(long userId, int syncStatus, long jobEventID) throws SQLException
    {
        QueryBuilder<JobEvent, Long> queryBuilder = super.getJobEventDao().queryBuilder();

        SelectArg userIDSelectArg = new SelectArg();
        userIDSelectArg.setValue(userId);
        SelectArg syncStatusSelectArg = new SelectArg();
        syncStatusSelectArg.setValue(syncStatus);
        // User, sync status and the event's id column must all match. An empty list means no event
        // with that id is in that sync state for that user.
        queryBuilder.distinct().where().eq("user_id", userIDSelectArg).and().eq("sync", syncStatusSelectArg)
                .and()
                .eq("id", jobEventID);
        PreparedQuery<JobEvent> preparedQuery = queryBuilder.prepare();
        return super.getJobEventDao().query(preparedQuery);
    }


    // Driver Event Functions

    @Override
    public synchronized List<Long> getAllDriverEventIDForCompanyID(long companyId) throws SQLException
    {
        // Collects the company's driver event ids through the id-only query and helper.
        List<Long> driverEventsIDs = new ArrayList<>();
        QueryBuilder<DriverEvent, Long> queryBuilder = super
                .getDriverEventDao().queryBuilder();

        SelectArg companyIDSelectArg = new SelectArg();
        // Selects only id, filtered by company_id through a placeholder set two lines below.
        queryBuilder.distinct().selectColumns("id").where()
                .eq("company_id", companyIDSelectArg);
        companyIDSelectArg.setValue(companyId);
        PreparedQuery<DriverEvent> preparedQuery = queryBuilder.prepare();
        List<DriverEvent> driverEvents = super
                .getDriverEventDao().query(preparedQuery);
        CommonMethods commonMethods = new CommonMethods();
        driverEventsIDs = commonMethods
                .returnListOfIDsFromListOfDAOinterface(driverEvents);
        return driverEventsIDs;
    }

    @Override
    public synchronized DriverEvent getDriverEventFromDriverEventID(long driverEventID) throws SQLException
    {
        QueryBuilder<DriverEvent, Long> queryBuilder = super
                .getDriverEventDao().queryBuilder();
        SelectArg driverEventIDArg = new SelectArg();
        driverEventIDArg.setValue(driverEventID);

        // Queries the id column, which differs from the identity field used by
        // getDriverEventFromDriverEventLocalID; the first match or null.
        queryBuilder.distinct().where().eq("id", driverEventIDArg);
        PreparedQuery<DriverEvent> preparedQuery = queryBuilder.prepare();
        return super.getDriverEventDao().queryForFirst(preparedQuery);
    }

    @Override
    public synchronized DriverEvent getDriverEventFromDriverEventLocalID(long driverEventLocalID) throws SQLException
    {
        // Lookup by the DAO's identity field, the driver event's local id; null when absent.
        return super.getDriverEventDao().queryForId(driverEventLocalID);
    }

    @Override
    public synchronized DriverEvent saveDriverEvent(DriverEvent driverEvent) throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        DriverEvent driverEventStored = null;
        // Upserts the driver event and returns it only when a line changed.
        createOrUpdateStatus = super.getDriverEventDao().createOrUpdate(driverEvent);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            driverEventStored = driverEvent;
        return driverEventStored;
    }

    @Override
    public synchronized boolean deleteListOfDriverEvent(List<Long> ids) throws SQLException
    {
        // Returns false if any listed driver event id removed no row or was repeated.
        int deletedRows = super.getDriverEventDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    // Setting Functions

    @Override
    public synchronized Setting saveSettings(Setting setting) throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        Setting settingStored = null;
        // Upserts the user's settings row and returns it when a line changed, otherwise null.
        createOrUpdateStatus = super.getSettingDao().createOrUpdate(setting);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            settingStored = setting;
        return settingStored;
    }

    @Override
    public synchronized Setting getSettings(User user) throws SQLException
    {

        Setting settingToReturn = null;

        //QueryBuilder
        QueryBuilder<Setting, Long> queryBuilder = super
                .getSettingDao().queryBuilder();
        //AssignParameters
        SelectArg userIDSelectArg = new SelectArg();
        // Finds the settings row whose user_id matches; with several rows, the first is returned
        // in unspecified order.
        queryBuilder.distinct().where()
                .eq("user_id", userIDSelectArg);

        // user must be non-null, since its id is read here.
        userIDSelectArg.setValue(user.getId());
        //Prepare
        PreparedQuery<Setting> preparedQuery = queryBuilder.prepare();

        //QueryForFirst
        settingToReturn = super
                .getSettingDao().queryForFirst(preparedQuery);

        // no stored settings: fall back to defaults for this user
        if (settingToReturn == null)
        {
            // The defaults are built new on each call and are not stored by this method, so until
            // saveSettings runs every call returns a fresh default object. Its user and company
            // ids are copied from the user.
            settingToReturn = CommonMethods.getDefaultSettings();
            settingToReturn.setUser_id(user.getId());
            settingToReturn.setCompany_id(user.getCompany_id());
        }

        return settingToReturn;
    }


    @Override
    public synchronized boolean deleteWalkAroundCheckAttempt(WalkAroundCheckAttempt walkAroundCheckAttempt) throws SQLException
    {
        // Removes only the attempt row; this method issues no delete for its answers or images. It
        // returns true only when exactly one row was deleted.
        int deletedRows = super.getWalkAroundCheckAttemptDao().delete(walkAroundCheckAttempt);
        return (deletedRows == 1);
    }

    @Override
    public synchronized boolean deleteListOfWalkAroundCheckAnswer_YesNo(List<Long> ids) throws SQLException
    {
        // Deletes yes/no answers by id, with the usual count-equals-size result.
        int deletedRows = super.getWalkAroundCheckAnswer_YesNoDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    @Override
    public synchronized boolean deleteListOfWalkAroundCheckAnswer_Input(List<Long> ids) throws SQLException
    {
        // Deletes input answers by id. Missing or repeated ids make the result false.
        int deletedRows = super.getWalkAroundCheckAnswer_InputDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    @Override
    public synchronized boolean deleteListOfWalkAroundCheckAnswer_DropDown(List<Long> ids) throws SQLException
    {
        // Deletes drop-down answers by id. True only when each id removed one row.
        int deletedRows = super.getWalkAroundCheckAnswer_DropDownDao().deleteIds(ids);
        return (deletedRows == ids.size());
    }

    @Override
    public synchronized Firebase saveFirebase(Firebase firebase) throws SQLException
    {
        Dao.CreateOrUpdateStatus createOrUpdateStatus;
        Firebase firebaseStored = null;
        // Upserts the row and returns it when a line changed, otherwise null.
        createOrUpdateStatus = super.getFirebaseDao().createOrUpdate(firebase);
        if ((createOrUpdateStatus.isCreated() || createOrUpdateStatus.isUpdated())
                && createOrUpdateStatus.getNumLinesChanged() > 0)
            firebaseStored = firebase;
        return firebaseStored;
    }

    @Override
    public synchronized Firebase getLastStoredFirebase(int syncStatus) throws SQLException
    {
        QueryBuilder<Firebase, Long> queryBuilder = super.getFirebaseDao().queryBuilder();

        SelectArg syncStatusSelectArg = new SelectArg();
        syncStatusSelectArg.setValue(syncStatus);
        // Newest storedEventtime first among rows with the given sync value, so queryForFirst
        // returns the most recently stored one, or null.
        queryBuilder.distinct().orderBy("storedEventtime", false).where().eq("sync", syncStatusSelectArg);
        PreparedQuery<Firebase> preparedQuery = queryBuilder.prepare();
        return super.getFirebaseDao().queryForFirst(preparedQuery);
    }

    @Override
    public synchronized List<Firebase> getFirebaseFromSync(int syncStatus) throws SQLException
    {
        QueryBuilder<Firebase, Long> queryBuilder = super.getFirebaseDao().queryBuilder();
        SelectArg syncStatusSelectArg = new SelectArg();
        syncStatusSelectArg.setValue(syncStatus);
        // All rows with the given sync value, in no set order.
        queryBuilder.distinct().where().eq("sync", syncStatusSelectArg);
        PreparedQuery<Firebase> preparedQuery = queryBuilder.prepare();
        return super.getFirebaseDao().query(preparedQuery);
    }

    @Override
    public synchronized boolean deleteFirebase(Firebase firebase) throws SQLException
    {
        // Deletes by the object's identity field. The result is true only when exactly one row was
        // removed.
        int deletedRows = super.getFirebaseDao().delete(firebase);
        return (deletedRows == 1);
    }

}
