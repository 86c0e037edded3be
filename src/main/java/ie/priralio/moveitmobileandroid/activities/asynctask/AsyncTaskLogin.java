/*
 * Logs a user in on a background thread and mirrors the server's data for that user's company into
 * the local database. doInBackground takes a user name and password and fetches one JSON object
 * from the login endpoint using HTTP Basic authentication. It saves the user and company, then
 * passes each of thirteen entity lists to a matching process method in a fixed order. Every
 * process method deletes local rows whose IDs the server no longer sends, then saves each server
 * record that is new or differs from its local copy; job changes also record job events. Any
 * failure stops the run and becomes an unsuccessful AsyncTaskLoginReturnedData with a message,
 * which onPostExecute hands to the callback on the UI thread unless the task was cancelled.
 */
package ie.priralio.moveitmobileandroid.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.dao.Dao;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.asynctask.conf.AsyncTaskLoginReturnedData;
import ie.priralio.moveitmobileandroid.activities.asynctask.interfaces.AsyncTaskLoginRequiredMethodsInterface;
import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EVENT_TYPE;
import ie.priralio.moveitmobileandroid.data.dao.Company;
import ie.priralio.moveitmobileandroid.data.dao.Container;
import ie.priralio.moveitmobileandroid.data.dao.Job;
import ie.priralio.moveitmobileandroid.data.dao.JobEvent;
import ie.priralio.moveitmobileandroid.data.dao.Trailer;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.Vehicle;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheck;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDownOption;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Signature;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckString;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckStringParent;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpBasicAuthentication;
import org.springframework.http.HttpHeaders;

/**
 * Takes exactly two String params, user name first and password second, publishes no progress, and
 * yields an AsyncTaskLoginReturnedData for the callback.
 */
public class AsyncTaskLogin extends AsyncTask<String,Void,AsyncTaskLoginReturnedData> {

    /**
     * Used from the worker thread for string resources, the network check and every call to the
     * database helper, so it must stay valid for the whole task.
     */
    private Context context;
    /**
     * Receives the result in onPostExecute; it is not called when the task has been cancelled.
     */
    private AsyncTaskLoginRequiredMethodsInterface asyncTaskLoginRequiredMethodsInterface;

    /**
     * Both credentials are copied from params in doInBackground; the password is also written onto
     * the User before it is saved.
     */
    private String password;
    private String userName;

    /**
     * Only stores the two collaborators; no work happens until execute is called with the
     * credentials.
     */
    public AsyncTaskLogin(Context context, AsyncTaskLoginRequiredMethodsInterface asyncTaskLoginRequiredMethodsInterface) {
        this.context = context;
        this.asyncTaskLoginRequiredMethodsInterface = asyncTaskLoginRequiredMethodsInterface;
    }

    @Override
    protected AsyncTaskLoginReturnedData doInBackground(String... params) {
        // Created before the checks so the network, success and error paths all fill and return
        // this one object.
        AsyncTaskLoginReturnedData asyncTaskLoginReturnedData = new AsyncTaskLoginReturnedData();

        // Missing or wrongly sized params return null rather than a result object, and
        // onPostExecute then passes that null to the callback.
        if (params == null) {
            return null;
        }

        if (params.length != 2) {
            return null;
        }

        // Without a usable network no request is made. cancel(true) marks the task cancelled, so
        // the framework hands this result to onCancelled instead of onPostExecute, and the
        // callback here is not reached.
        if (!CommonMethods.isNetworkAvailableForUpdating(context)) {
            asyncTaskLoginReturnedData.setSuccessfull(false);
            asyncTaskLoginReturnedData.setErrorMessageToDispayIfUnsuccessfull(context.getResources().getString(R.string.networkNotAvailable));
            cancel(true);
            return asyncTaskLoginReturnedData;
        }

        userName = params[0];
        password = params[1];

        List<String> errors = new ArrayList<String>();
        // Default text; each failure branch below replaces it with a more specific message.
        String errorMessage = context.getResources().getString(R.string.unexpectedError);

        try {
            // One instance is shared by all the process calls, which use it to pull the IDs out of
            // each downloaded list.
            CommonMethods commonMethods = new CommonMethods();

            // Throws IOException for a non-200 status and RuntimeException for a body that is not
            // a JSON object; both reach the generic catch below.
            JSONObject bigJSONObj = loginWithApache(userName, password);

            // Each section of the response is a string that holds its own JSON, hence the cast
            // before Gson parses it. A missing key makes get throw JSONException, and a value that
            // is not a string fails the cast.
            User tempUser = CommonMethods.getGson().fromJson((String) bigJSONObj.get("user"),User.class);
            // The login time and the typed password are set on the parsed user before saving, so
            // the stored row reflects this sign-in.
            tempUser.setLastLoggedIn(CommonMethods.getCurrentUTCTimeStamp());
            tempUser.setPassword(password);
            // The object returned by saveUser, not tempUser, is used from here on; its company id
            // scopes every sync below.
            User user = DatabaseOpenDatabaseHelper.getDataBase(context).saveUser(tempUser);;

            Company tempCompany =  CommonMethods.getGson().fromJson((String) bigJSONObj.get("company"),Company.class);
            // The saved company is kept only for the success check at the end.
            Company company = DatabaseOpenDatabaseHelper.getDataBase(context).saveCompany(tempCompany);

            // WalkAroundCheckAssignedQuestion
            Type type = new TypeToken<ArrayList<WalkAroundCheckAssignedQuestion>>(){}.getType();
            // TypeToken captures the generic list type so Gson builds a list of the entity class
            // rather than of generic maps; the same variable is reused for each section.
            List<WalkAroundCheckAssignedQuestion> walkAroundCheckAssignedQuestion_list =  CommonMethods.getGson().fromJson((String) bigJSONObj.get("listOfWalkAroundCheckAssignedQuestion"),type);
            // The sections run strictly in this order and each can throw. An exception skips every
            // later section, while the saves and deletes done by earlier sections are not undone
            // here.
            processWalkAroundCheckAssignedQuestion(user, walkAroundCheckAssignedQuestion_list, commonMethods);

            // WalkAroundCheckQuestion_DropDownOption
            type = new TypeToken<ArrayList<WalkAroundCheckQuestion_DropDownOption>>(){}.getType();
            List<WalkAroundCheckQuestion_DropDownOption> walkAroundCheckQuestion_DropDownOption_list =  CommonMethods.getGson().fromJson((String) bigJSONObj.get("listOfWalkAroundCheckQuestion_DropDownOption"),type);
            processWalkAroundCheckQuestion_DropDownOption(user, walkAroundCheckQuestion_DropDownOption_list, commonMethods);

            // WalkAroundCheckQuestion_DropDown
            type = new TypeToken<ArrayList<WalkAroundCheckQuestion_DropDown>>(){}.getType();
            List<WalkAroundCheckQuestion_DropDown> walkAroundCheckQuestion_DropDown_list =  CommonMethods.getGson().fromJson((String) bigJSONObj.get("listOfWalkAroundCheckQuestion_DropDown"),type);
            processWalkAroundCheckQuestion_DropDown(user, walkAroundCheckQuestion_DropDown_list, commonMethods);

            // WalkAroundCheckQuestion_Input
            type = new TypeToken<ArrayList<WalkAroundCheckQuestion_Input>>(){}.getType();
            List<WalkAroundCheckQuestion_Input> walkAroundCheckQuestion_Input_list =  CommonMethods.getGson().fromJson((String) bigJSONObj.get("listOfWalkAroundCheckQuestion_Input"),type);
            processWalkAroundCheckQuestion_Input(user, walkAroundCheckQuestion_Input_list, commonMethods);

            // WalkAroundCheckQuestion_YesNo
            type = new TypeToken<ArrayList<WalkAroundCheckQuestion_YesNo>>(){}.getType();
            List<WalkAroundCheckQuestion_YesNo> walkAroundCheckQuestion_YesNo_list =  CommonMethods.getGson().fromJson((String) bigJSONObj.get("listOfWalkAroundCheckQuestion_YesNo"),type);
            processWalkAroundCheckQuestion_YesNo(user, walkAroundCheckQuestion_YesNo_list, commonMethods);

            // WalkAroundCheckQuestion_Signature
            type = new TypeToken<ArrayList<WalkAroundCheckQuestion_Signature>>(){}.getType();
            List<WalkAroundCheckQuestion_Signature> walkAroundCheckQuestion_Signature_list =  CommonMethods.getGson().fromJson((String) bigJSONObj.get("listOfWalkAroundCheckQuestion_Signature"),type);
            processWalkAroundCheckQuestion_Signature(user, walkAroundCheckQuestion_Signature_list, commonMethods);

            // WalkAroundCheckString
            type = new TypeToken<ArrayList<WalkAroundCheckString>>(){}.getType();
            List<WalkAroundCheckString> walkAroundCheckString_list =  CommonMethods.getGson().fromJson((String) bigJSONObj.get("listOfWalkAroundCheckString"),type);
            processWalkAroundCheckString(user, walkAroundCheckString_list, commonMethods);

            // WalkAroundCheckStringParent
            type = new TypeToken<ArrayList<WalkAroundCheckStringParent>>(){}.getType();
            List<WalkAroundCheckStringParent> walkAroundCheckStringParent_list =  CommonMethods.getGson().fromJson((String) bigJSONObj.get("listOfWalkAroundCheckStringParent"),type);
            processWalkAroundCheckStringParent(user, walkAroundCheckStringParent_list, commonMethods);

            // WalkAroundCheck
            type = new TypeToken<ArrayList<WalkAroundCheck>>(){}.getType();
            List<WalkAroundCheck> walkAroundCheck_list =  CommonMethods.getGson().fromJson((String) bigJSONObj.get("listOfWalkAroundCheck"),type);
            processWalkAroundCheck(user, walkAroundCheck_list, commonMethods);


            // Containers
            type = new TypeToken<ArrayList<Container>>(){}.getType();
            List<Container> container_list =  CommonMethods.getGson().fromJson((String) bigJSONObj.get("listOfContainer"),type);
            processContainer(user, container_list, commonMethods);

            // Trailers
            type = new TypeToken<ArrayList<Trailer>>(){}.getType();
            List<Trailer> trailer_list =  CommonMethods.getGson().fromJson((String) bigJSONObj.get("listOfTrailer"),type);
            processTrailer(user, trailer_list, commonMethods);

            // Vehicle
            type = new TypeToken<ArrayList<Vehicle>>(){}.getType();
            List<Vehicle> vehicle_list =  CommonMethods.getGson().fromJson((String) bigJSONObj.get("listOfVehicle"),type);
            processVehicle(user, vehicle_list, commonMethods);

            // JOB
            type = new TypeToken<ArrayList<Job>>(){}.getType();
            List<Job> job_list =  CommonMethods.getGson().fromJson((String) bigJSONObj.get("listOfJob"),type);
            // Unlike the other sections, the job sync also writes a job event for each job it
            // creates, updates or deletes.
            processJob(user, job_list, commonMethods);

            // Success needs both saves to have returned an object; only then is the saved user
            // placed in the result.
            if ((user != null) && (company != null)) {
                asyncTaskLoginReturnedData.setSuccessfull(true);
                asyncTaskLoginReturnedData.setUser(user);
            } else {
                asyncTaskLoginReturnedData.setSuccessfull(false);
                errorMessage = context.getResources().getString(R.string.cannotSaveLoginInfo);
                CustomAppLogging.w(getClass().getName(), " Could not save login info ");
                asyncTaskLoginReturnedData.setErrorMessageToDispayIfUnsuccessfull(errorMessage);
            }

        } catch (JSONException e) {
            // Reached for a missing response key and for every delete or save failure, since the
            // process methods report those as JSONException; the exception text is appended to the
            // message.
            asyncTaskLoginReturnedData.setSuccessfull(false);
            errorMessage = context.getResources().getString(R.string.problemPleaseContactEureka)
                    + ' ' + e.getMessage();
            CustomAppLogging.w(getClass().getName(), " AsyncTaskLogin() exception ", e);
            asyncTaskLoginReturnedData.setErrorMessageToDispayIfUnsuccessfull(errorMessage);
        } catch (Exception e) {
            // Catches everything else, such as the IOException for an HTTP status, the
            // RuntimeException for an unparsable body, SQLException from the database and failed
            // casts.
            asyncTaskLoginReturnedData.setSuccessfull(false);
            String exceptionString = e.getMessage();
            // Only an exception whose message is exactly this text maps to the check-credentials
            // message; any other gets the generic text followed by the exception message.
            if ("Too many follow-up requests: 21".equals(e.getMessage()) ){
                errorMessage = context.getResources().getString(R.string.checkUsernameAndPassword);
            } else {
                errorMessage = context.getResources().getString(R.string.problemPleaseContactEureka)
                        + ' ' + e.getMessage();
            }
            CustomAppLogging.w(getClass().getName(), " AsyncTaskLogin() exception ", e);
            asyncTaskLoginReturnedData.setErrorMessageToDispayIfUnsuccessfull(errorMessage);
        }
        // Never null on this path, whether the login succeeded or not.
        return asyncTaskLoginReturnedData;
    }

    /**
     * Mirrors the server's walk-around checks into the local table for the user's company. Local
     * IDs are fetched, every server ID is removed from that list, and what remains exists only
     * locally and is deleted in one batch. Example: local [1, 2, 3] and server [2, 3, 4] leave [1]
     * to delete; then 2 and 3 are saved only if equals says they differ from the stored rows, and
     * 4 is saved as new. The other process methods follow these same steps for their own types.
     */
    private void processWalkAroundCheck(User user, List<WalkAroundCheck> walkAroundCheck_list, CommonMethods commonMethods) throws SQLException, JSONException {
        List<Long> allIDInDataBase = DatabaseOpenDatabaseHelper.getDataBase(context).getAllWalkAroundCheckID(user.getCompany_id());

        // IDs are read from the server list in the order it arrived; the list must not be null, or
        // this step fails.
        List<Long> allIDInServerDataBase = commonMethods.returnListOfIDsFromListOfDAOinterface(walkAroundCheck_list);
        for (Long tempID: allIDInServerDataBase) {
            // tempID is a Long, so this calls remove(Object) and drops the first equal element; a
            // primitive long here would pick remove(int) and remove by index instead.
            allIDInDataBase.remove(tempID);
        }

        // The delete runs only when something is left, so an empty batch never reaches the helper.
        if ( allIDInDataBase.isEmpty() == false ) {
            boolean deleteSuccessful = DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfWalkAroundCheck(allIDInDataBase);
            if (deleteSuccessful == false ) {
                // A failed delete is reported as JSONException so that doInBackground's JSON catch
                // turns it into the message shown to the user.
                throw new JSONException("processWalkAroundCheck Problem deleting allIDInDataBase[" + allIDInDataBase + "] from database");
            }
        }

        // Deletes happen before any save, so a record whose ID is on the server is never removed
        // by this run.
        for (WalkAroundCheck w : walkAroundCheck_list) {

            // Matched by the server record's id, so the server id is the key that links local and
            // remote rows.
            WalkAroundCheck walkAroundCheck = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckFromWalkAroundCheckID(w.getId());

            // A missing row or one that differs by equals is saved; equal rows are skipped, so
            // unchanged data causes no write.
            if ( (walkAroundCheck == null) || (walkAroundCheck.equals(w) == false)) {
                Object stored = DatabaseOpenDatabaseHelper.getDataBase(context).saveWalkAroundCheck(w);
                // A null from the save counts as failure and aborts the rest of the login sync.
                if (stored == null) {
                    throw new JSONException("processWalkAroundCheck Problem updating w[" + w.toString() + "]");
                }
            }
        }

    }

    /**
     * Same delete-then-save sync as processWalkAroundCheck, applied to the string parents of the
     * user's company.
     */
    private void processWalkAroundCheckStringParent(User user, List<WalkAroundCheckStringParent> walkAroundCheckStringParent_list, CommonMethods commonMethods) throws SQLException, JSONException {
        List<Long> allIDInDataBase = DatabaseOpenDatabaseHelper.getDataBase(context).getAllWalkAroundCheckStringParentID(user.getCompany_id());

        List<Long> allIDInServerDataBase = commonMethods.returnListOfIDsFromListOfDAOinterface(walkAroundCheckStringParent_list);
        for (Long tempID: allIDInServerDataBase) {
            allIDInDataBase.remove(tempID);
        }

        if ( allIDInDataBase.isEmpty() == false ) {
            boolean deleteSuccessful = DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfWalkAroundCheckStringParent(allIDInDataBase);
            if (deleteSuccessful == false ) {
                throw new JSONException("processWalkAroundCheckStringParent Problem deleting allIDInDataBase[" + allIDInDataBase + "] from database");
            }
        }

        for (WalkAroundCheckStringParent w : walkAroundCheckStringParent_list) {

            WalkAroundCheckStringParent walkAroundCheckStringParent = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(w.getId());

            // A missing or changed row is saved; a null return from the save throws and stops the
            // login.
            if ( (walkAroundCheckStringParent == null) || (walkAroundCheckStringParent.equals(w) == false)) {
                Object stored = DatabaseOpenDatabaseHelper.getDataBase(context).saveWalkAroundCheckStringParent(w);
                if (stored == null) {
                    throw new JSONException("processWalkAroundCheckStringParent Problem updating w[" + w.toString() + "]");
                }
            }
        }
    }

    /**
     * Same delete-then-save sync as processWalkAroundCheck, applied to the check strings of the
     * user's company.
     */
    private void processWalkAroundCheckString(User user, List<WalkAroundCheckString> walkAroundCheckString_list, CommonMethods commonMethods) throws SQLException, JSONException {
        List<Long> allIDInDataBase = DatabaseOpenDatabaseHelper.getDataBase(context).getAllWalkAroundCheckStringID(user.getCompany_id());

        List<Long> allIDInServerDataBase = commonMethods.returnListOfIDsFromListOfDAOinterface(walkAroundCheckString_list);
        for (Long tempID: allIDInServerDataBase) {
            allIDInDataBase.remove(tempID);
        }

        if ( allIDInDataBase.isEmpty() == false ) {
            boolean deleteSuccessful = DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfWalkAroundCheckString(allIDInDataBase);
            if (deleteSuccessful == false ) {
                throw new JSONException("processWalkAroundCheckString Problem deleting allIDInDataBase[" + allIDInDataBase + "] from database");
            }
        }

        for (WalkAroundCheckString w : walkAroundCheckString_list) {

            WalkAroundCheckString walkAroundCheckString = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringFromWalkAroundCheckStringID(w.getId());

            if ( (walkAroundCheckString == null) || (walkAroundCheckString.equals(w) == false)) {
                Object stored = DatabaseOpenDatabaseHelper.getDataBase(context).saveWalkAroundCheckString(w);
                if (stored == null) {
                    throw new JSONException("processWalkAroundCheckString Problem updating w[" + w.toString() + "]");
                }
            }
        }
    }

    /**
     * Same delete-then-save sync as processWalkAroundCheck, applied to the signature questions of
     * the user's company.
     */
    private void processWalkAroundCheckQuestion_Signature(User user, List<WalkAroundCheckQuestion_Signature> walkAroundCheckQuestion_Signature_list, CommonMethods commonMethods) throws SQLException, JSONException {
        List<Long> allIDInDataBase = DatabaseOpenDatabaseHelper.getDataBase(context).getAllWalkAroundCheckQuestion_SignatureID(user.getCompany_id());

        List<Long> allIDInServerDataBase = commonMethods.returnListOfIDsFromListOfDAOinterface(walkAroundCheckQuestion_Signature_list);
        for (Long tempID: allIDInServerDataBase) {
            allIDInDataBase.remove(tempID);
        }

        if ( allIDInDataBase.isEmpty() == false ) {
            boolean deleteSuccessful = DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfWalkAroundCheckQuestion_Signature(allIDInDataBase);
            if (deleteSuccessful == false ) {
                throw new JSONException("processWalkAroundCheckQuestion_Signature Problem deleting allIDInDataBase[" + allIDInDataBase + "] from database");
            }
        }

        for (WalkAroundCheckQuestion_Signature w : walkAroundCheckQuestion_Signature_list) {

            WalkAroundCheckQuestion_Signature walkAroundCheckQuestion_Signature = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckQuestion_SignatureFromWalkAroundCheckQuestion_SignatureID(w.getId());

            if ( (walkAroundCheckQuestion_Signature == null) || (walkAroundCheckQuestion_Signature.equals(w) == false)) {
                Object stored = DatabaseOpenDatabaseHelper.getDataBase(context).saveWalkAroundCheckQuestion_Signature(w);
                if (stored == null) {
                    throw new JSONException("processWalkAroundCheckQuestion_Signature Problem updating w[" + w.toString() + "]");
                }
            }
        }
    }

    /**
     * Same delete-then-save sync as processWalkAroundCheck, applied to the yes/no questions of the
     * user's company.
     */
    private void processWalkAroundCheckQuestion_YesNo(User user, List<WalkAroundCheckQuestion_YesNo> walkAroundCheckQuestion_YesNo_list, CommonMethods commonMethods) throws SQLException, JSONException {
        List<Long> allIDInDataBase = DatabaseOpenDatabaseHelper.getDataBase(context).getAllWalkAroundCheckQuestion_YesNoID(user.getCompany_id());

        List<Long> allIDInServerDataBase = commonMethods.returnListOfIDsFromListOfDAOinterface(walkAroundCheckQuestion_YesNo_list);
        for (Long tempID: allIDInServerDataBase) {
            allIDInDataBase.remove(tempID);
        }

        if ( allIDInDataBase.isEmpty() == false ) {
            boolean deleteSuccessful = DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfWalkAroundCheckQuestion_YesNo(allIDInDataBase);
            if (deleteSuccessful == false ) {
                throw new JSONException("processWalkAroundCheckQuestion_YesNo Problem deleting allIDInDataBase[" + allIDInDataBase + "] from database");
            }
        }

        for (WalkAroundCheckQuestion_YesNo w : walkAroundCheckQuestion_YesNo_list) {

            WalkAroundCheckQuestion_YesNo walkAroundCheckQuestion_YesNo = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckQuestion_YesNoFromWalkAroundCheckQuestion_YesNoID(w.getId());

            if ( (walkAroundCheckQuestion_YesNo == null) || (walkAroundCheckQuestion_YesNo.equals(w) == false)) {
                Object stored = DatabaseOpenDatabaseHelper.getDataBase(context).saveWalkAroundCheckQuestion_YesNo(w);
                if (stored == null) {
                    throw new JSONException("processWalkAroundCheckQuestion_YesNo Problem updating w[" + w.toString() + "]");
                }
            }
        }
    }

    /**
     * Same delete-then-save sync as processWalkAroundCheck, applied to the input questions of the
     * user's company.
     */
    private void processWalkAroundCheckQuestion_Input(User user, List<WalkAroundCheckQuestion_Input> walkAroundCheckQuestion_Input_list, CommonMethods commonMethods) throws SQLException, JSONException {
            List<Long> allIDInDataBase = DatabaseOpenDatabaseHelper.getDataBase(context).getAllWalkAroundCheckQuestion_InputID(user.getCompany_id());

            List<Long> allIDInServerDataBase = commonMethods.returnListOfIDsFromListOfDAOinterface(walkAroundCheckQuestion_Input_list);
            for (Long tempID: allIDInServerDataBase) {
                allIDInDataBase.remove(tempID);
            }

            if ( allIDInDataBase.isEmpty() == false ) {
                boolean deleteSuccessful = DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfWalkAroundCheckQuestion_Input(allIDInDataBase);
                if (deleteSuccessful == false ) {
                    throw new JSONException("processWalkAroundCheckQuestion_Input Problem deleting allIDInDataBase[" + allIDInDataBase + "] from database");
                }
            }

            for (WalkAroundCheckQuestion_Input w : walkAroundCheckQuestion_Input_list) {

                WalkAroundCheckQuestion_Input walkAroundCheckQuestion_Input = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckQuestion_InputFromWalkAroundCheckQuestion_InputID(w.getId());

                if ( (walkAroundCheckQuestion_Input == null) || (walkAroundCheckQuestion_Input.equals(w) == false)) {
                    Object stored = DatabaseOpenDatabaseHelper.getDataBase(context).saveWalkAroundCheckQuestion_Input(w);
                    if (stored == null) {
                        throw new JSONException("processWalkAroundCheckQuestion_Input Problem updating w[" + w.toString() + "]");
                    }
                }
            }
        }

    /**
     * Same delete-then-save sync as processWalkAroundCheck, applied to the drop-down questions of
     * the user's company.
     */
    private void processWalkAroundCheckQuestion_DropDown(User user, List<WalkAroundCheckQuestion_DropDown> walkAroundCheckQuestion_DropDown_list, CommonMethods commonMethods) throws SQLException, JSONException {
        List<Long> allIDInDataBase = DatabaseOpenDatabaseHelper.getDataBase(context).getAllWalkAroundCheckQuestion_DropDownID(user.getCompany_id());

        List<Long> allIDInServerDataBase = commonMethods.returnListOfIDsFromListOfDAOinterface(walkAroundCheckQuestion_DropDown_list);
        for (Long tempID: allIDInServerDataBase) {
            allIDInDataBase.remove(tempID);
        }

        if ( allIDInDataBase.isEmpty() == false ) {
            boolean deleteSuccessful = DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfWalkAroundCheckQuestion_DropDown(allIDInDataBase);
            if (deleteSuccessful == false ) {
                throw new JSONException("processWalkAroundCheckQuestion_DropDown Problem deleting allIDInDataBase[" + allIDInDataBase + "] from database");
            }
        }

        for (WalkAroundCheckQuestion_DropDown w : walkAroundCheckQuestion_DropDown_list) {

            WalkAroundCheckQuestion_DropDown walkAroundCheckQuestion_DropDown = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckQuestion_DropDownFromWalkAroundCheckQuestion_DropDownID(w.getId());

            if ( (walkAroundCheckQuestion_DropDown == null) || (walkAroundCheckQuestion_DropDown.equals(w) == false)) {
                Object stored = DatabaseOpenDatabaseHelper.getDataBase(context).saveWalkAroundCheckQuestion_DropDown(w);
                if (stored == null) {
                    throw new JSONException("processWalkAroundCheckQuestion_DropDown Problem updating w[" + w.toString() + "]");
                }
            }
        }
    }

    /**
     * Same delete-then-save sync as processWalkAroundCheck, applied to the drop-down options of
     * the user's company.
     */
    private void processWalkAroundCheckQuestion_DropDownOption(User user, List<WalkAroundCheckQuestion_DropDownOption> walkAroundCheckQuestion_DropDownOption_list, CommonMethods commonMethods) throws SQLException, JSONException {
        List<Long> allIDInDataBase = DatabaseOpenDatabaseHelper.getDataBase(context).getAllWalkAroundCheckQuestion_DropDownOptionID(user.getCompany_id());

        List<Long> allIDInServerDataBase = commonMethods.returnListOfIDsFromListOfDAOinterface(walkAroundCheckQuestion_DropDownOption_list);
        for (Long tempID: allIDInServerDataBase) {
            allIDInDataBase.remove(tempID);
        }

        if ( allIDInDataBase.isEmpty() == false ) {
            boolean deleteSuccessful = DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfWalkAroundCheckQuestion_DropDownOption(allIDInDataBase);
            if (deleteSuccessful == false ) {
                throw new JSONException("processWalkAroundCheckQuestion_DropDownOption Problem deleting allIDInDataBase[" + allIDInDataBase + "] from database");
            }
        }

        for (WalkAroundCheckQuestion_DropDownOption w : walkAroundCheckQuestion_DropDownOption_list) {

            WalkAroundCheckQuestion_DropDownOption walkAroundCheckQuestion_DropDownOption = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckQuestion_DropDownOptionFromWalkAroundCheckQuestion_DropDownOptionID(w.getId());

            if ( (walkAroundCheckQuestion_DropDownOption == null) || (walkAroundCheckQuestion_DropDownOption.equals(w) == false)) {
                Object stored = DatabaseOpenDatabaseHelper.getDataBase(context).saveWalkAroundCheckQuestion_DropDownOption(w);
                if (stored == null) {
                    throw new JSONException("processWalkAroundCheckQuestion_DropDownOption Problem updating w[" + w.toString() + "]");
                }
            }
        }
    }

    /**
     * Same delete-then-save sync as processWalkAroundCheck, applied to the assigned questions of
     * the user's company; it is the first section that doInBackground runs.
     */
    private void processWalkAroundCheckAssignedQuestion(User user, List<WalkAroundCheckAssignedQuestion> walkAroundCheckAssignedQuestion_list, CommonMethods commonMethods) throws SQLException, JSONException {
        List<Long> allIDInDataBase = DatabaseOpenDatabaseHelper.getDataBase(context).getAllWalkAroundCheckAssignedQuestionID(user.getCompany_id());

        List<Long> allIDInServerDataBase = commonMethods.returnListOfIDsFromListOfDAOinterface(walkAroundCheckAssignedQuestion_list);
        for (Long tempID: allIDInServerDataBase) {
            allIDInDataBase.remove(tempID);
        }

        if ( allIDInDataBase.isEmpty() == false ) {
            boolean deleteSuccessful = DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfWalkAroundCheckAssignedQuestion(allIDInDataBase);
            if (deleteSuccessful == false ) {
                throw new JSONException("processWalkAroundCheckAssignedQuestion Problem deleting allIDInDataBase[" + allIDInDataBase + "] from database");
            }
        }

        for (WalkAroundCheckAssignedQuestion w : walkAroundCheckAssignedQuestion_list) {

            WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckAssignedQuestionFromWalkAroundCheckAssignedQuestionID(w.getId());

            if ( (walkAroundCheckAssignedQuestion == null) || (walkAroundCheckAssignedQuestion.equals(w) == false)) {
                Object stored = DatabaseOpenDatabaseHelper.getDataBase(context).saveWalkAroundCheckAssignedQuestion(w);
                if (stored == null) {
                    throw new JSONException("processWalkAroundCheckAssignedQuestion Problem updating w[" + w.toString() + "]");
                }
            }
        }
    }

    /**
     * Same delete-then-save sync as processWalkAroundCheck, applied to containers; the error text
     * for a failed save uses the same w[...] form as the other methods.
     */
    private void processContainer(User user, List<Container> container_list, CommonMethods commonMethods) throws SQLException, JSONException {
        List<Long> allIDInDataBase = DatabaseOpenDatabaseHelper.getDataBase(context).getAllContainerID(user.getCompany_id());

        List<Long> allIDInServerDataBase = commonMethods.returnListOfIDsFromListOfDAOinterface(container_list);
        for (Long tempID: allIDInServerDataBase) {
            allIDInDataBase.remove(tempID);
        }

        if ( allIDInDataBase.isEmpty() == false ) {
            boolean deleteSuccessful = DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfContainer(allIDInDataBase);
            if (deleteSuccessful == false ) {
                throw new JSONException("processContainer Problem deleting allIDInDataBase[" + allIDInDataBase + "] from database");
            }
        }

        for (Container c : container_list) {

            Container container = DatabaseOpenDatabaseHelper.getDataBase(context).getContainerFromContainerID(c.getId());

            if ( (container == null) || (container.equals(c) == false)) {
                Object stored = DatabaseOpenDatabaseHelper.getDataBase(context).saveContainer(c);
                if (stored == null) {
                    throw new JSONException("processContainer Problem updating w[" + c.toString() + "]");
                }
            }
        }
    }

    /**
     * Same ID-difference sync as the other sections, but public and with a job event recorded for
     * each change: JOB_DELETED for each local-only ID, JOB_RECIEVED when a save creates a row and
     * JOB_UPDATED when it updates one. Example: local [5, 6] and server [6, 7] with job 6 changed
     * give a deleted event for 5, an updated event for 6 and a received event for 7.
     */
    public void processJob(User user, List<Job> job_list, CommonMethods commonMethods) throws SQLException, JSONException {
        List<Long> allIDInDataBase = DatabaseOpenDatabaseHelper.getDataBase(context).getAllJobID(user.getCompany_id());

        List<Long> allIDInServerDataBase = commonMethods.returnListOfIDsFromListOfDAOinterface(job_list);
        for (Long tempID: allIDInServerDataBase) {
            allIDInDataBase.remove(tempID);
        }

        // A separate CommonMethods builds the events; the one passed in is used only for the ID
        // list.
        CommonMethods myCommonMethods = new CommonMethods();

        if ( allIDInDataBase.isEmpty() == false ) {
            // One event per removed ID is saved before the batch delete, each built from the user
            // and the event type and then pointed at the removed job's id.
            for (Long jobIDDeleted: allIDInDataBase){
                JobEvent jobEvent = myCommonMethods.generateJobEvent(user, ENUM_EVENT_TYPE.JOB_DELETED);
                jobEvent.setJob_id(jobIDDeleted);
                DatabaseOpenDatabaseHelper.getDataBase(context).saveJobEvent(jobEvent);
            }
            boolean deleteSuccessful = DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfJob(allIDInDataBase);
            if (deleteSuccessful == false ) {
                throw new JSONException("processJob Problem deleting allIDInDataBase[" + allIDInDataBase + "] from database");
            }
        }

        for (Job j : job_list) {

            // A null result means the job is new here; a non-null one is compared with equals to
            // decide whether it changed.
            Job job = DatabaseOpenDatabaseHelper.getDataBase(context).getJobFromJobID(j.getId());

            if ((job == null) || (job.equals(j) == false)) {
                // The status from this save, rather than a null check, tells a new row from an
                // updated one and decides which event is written.
                Dao.CreateOrUpdateStatus createOrUpdateStatus = DatabaseOpenDatabaseHelper.getDataBase(context).saveJobAndReturnSaveStatus(j);
                if (createOrUpdateStatus.isCreated() == true) {
                    JobEvent jobEvent = myCommonMethods.generateJobEvent(user, ENUM_EVENT_TYPE.JOB_RECIEVED);
                    // The event takes the server job's id, which is the same id the save used.
                    jobEvent.setJob_id(j.getId());
                    DatabaseOpenDatabaseHelper.getDataBase(context).saveJobEvent(jobEvent);
                } else if (createOrUpdateStatus.isUpdated() == true) {
                    JobEvent jobEvent = myCommonMethods.generateJobEvent(user, ENUM_EVENT_TYPE.JOB_UPDATED);
                    jobEvent.setJob_id(j.getId());
                    DatabaseOpenDatabaseHelper.getDataBase(context).saveJobEvent(jobEvent);
                } else {
                    // A save that neither created nor updated a row counts as failure and aborts
                    // the login.
                    throw new JSONException("processJob Problem updating w[" + j.toString() + "]");
                }

            }
        }
    }

    /**
     * Same delete-then-save sync as processWalkAroundCheck, applied to the trailers of the user's
     * company.
     */
    private void processTrailer(User user, List<Trailer> trailer_list, CommonMethods commonMethods) throws SQLException, JSONException {
        List<Long> allIDInDataBase = DatabaseOpenDatabaseHelper.getDataBase(context).getAllTrailerID(user.getCompany_id());

        List<Long> allIDInServerDataBase = commonMethods.returnListOfIDsFromListOfDAOinterface(trailer_list);
        for (Long tempID: allIDInServerDataBase) {
            allIDInDataBase.remove(tempID);
        }

        if ( allIDInDataBase.isEmpty() == false ) {
            boolean deleteSuccessful = DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfTrailer(allIDInDataBase);
            if (deleteSuccessful == false ) {
                throw new JSONException("processTrailer Problem deleting allIDInDataBase[" + allIDInDataBase + "] from database");
            }
        }

        for (Trailer t : trailer_list) {

            Trailer trailer = DatabaseOpenDatabaseHelper.getDataBase(context).getTrailerFromTrailerID(t.getId());

            if ( (trailer == null) || (trailer.equals(t) == false)) {
                Object stored = DatabaseOpenDatabaseHelper.getDataBase(context).saveTrailer(t);
                if (stored == null) {
                    throw new JSONException("processTrailer Problem updating w[" + t.toString() + "]");
                }
            }
        }
    }

    /**
     * Same delete-then-save sync as processWalkAroundCheck, applied to the vehicles of the user's
     * company; the save goes through saveVehcile.
     */
    private void processVehicle(User user, List<Vehicle> vehicle_list, CommonMethods commonMethods) throws SQLException, JSONException {
        List<Long> allIDInDataBase = DatabaseOpenDatabaseHelper.getDataBase(context).getAllVehicleID(user.getCompany_id());

        List<Long> allIDInServerDataBase = commonMethods.returnListOfIDsFromListOfDAOinterface(vehicle_list);
        for (Long tempID: allIDInServerDataBase) {
            allIDInDataBase.remove(tempID);
        }

        if ( allIDInDataBase.isEmpty() == false ) {
            boolean deleteSuccessful = DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfVehicle(allIDInDataBase);
            if (deleteSuccessful == false ) {
                throw new JSONException("processVehicle Problem deleting allIDInDataBase[" + allIDInDataBase + "] from database");
            }
        }

        for (Vehicle v : vehicle_list) {

            Vehicle vehicle = DatabaseOpenDatabaseHelper.getDataBase(context).getVehicleFromVehicleID(v.getId());

            if ( (vehicle == null) || (vehicle.equals(v) == false)) {
                Object stored = DatabaseOpenDatabaseHelper.getDataBase(context).saveVehcile(v);
                if (stored == null) {
                    throw new JSONException("processVehicle Problem updating w[" + v.toString() + "]");
                }
            }
        }
    }

    @Override
    protected void onPostExecute(AsyncTaskLoginReturnedData asyncTaskLoginReturnedData) {
        super.onPostExecute(asyncTaskLoginReturnedData);
        CustomAppLogging.i(getClass().getName(), AsyncTaskLogin.class.getName() + " onPostExecute() ");
        if (!(this.isCancelled())) {
            asyncTaskLoginRequiredMethodsInterface.asyncTaskLoginPostMethod(asyncTaskLoginReturnedData);
        }
    }

    /**
     * Performs one authenticated GET against the login endpoint and returns the whole response
     * body parsed as a JSONObject. The user name and password travel only in the Basic
     * Authorization header built by HttpBasicAuthentication.
     */
    private JSONObject loginWithApache(String userName, String password) throws JSONException, IOException {
        HttpAuthentication httpAuthentication = new HttpBasicAuthentication(userName, password);
        HttpHeaders requestHeaders = new HttpHeaders();

        String httpLoginAddress  = "https://moveit-server.example/api/1/mobile/login";

        HttpURLConnection httpUrlConnection = null;
        InputStream inputStream = null;
        String result = null;

        try {
            URL url = new URL(httpLoginAddress);

            httpUrlConnection = (HttpURLConnection) url.openConnection();

            // Asks the server to close the connection after this response rather than keep it open
            // for reuse.
            httpUrlConnection.setRequestProperty("Connection", "Close");
            httpUrlConnection.setRequestProperty("Content-Type", "text/html;charset=utf-8");
            // getHeaderValue yields the full Basic header value for the two credentials.
            httpUrlConnection.setRequestProperty("Authorization", httpAuthentication.getHeaderValue());
            // Both timeouts come from AndroidPhoneProperties; a connect or read that exceeds them
            // throws, and doInBackground reports it as a generic error.
            httpUrlConnection.setReadTimeout(AndroidPhoneProperties.READTIMEOUT);
            httpUrlConnection.setConnectTimeout(AndroidPhoneProperties.CONNECTIONTIMEOUT);
            httpUrlConnection.setRequestMethod("GET");
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.connect();

            int response = httpUrlConnection.getResponseCode();
            // Any status other than 200, including a rejected login, becomes an IOException
            // carrying the code, which reaches doInBackground's generic catch.
            if (response != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP error code: " + response);
            }

            inputStream = httpUrlConnection.getInputStream();
            if (inputStream != null) {
                // The whole body is read into memory as UTF-8 text; result stays null if no stream
                // was returned.
                result = IOUtils.toString(inputStream, "UTF-8");
            }

        } finally {
            // The stream and the connection are released whether the read succeeded or threw.
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        }

        try {
            // A body that is not a JSON object is rethrown as RuntimeException holding the body
            // text, so it reaches the generic catch in doInBackground rather than the JSON catch.
            return new JSONObject(result);
        } catch (JSONException e) {
            throw new RuntimeException("JSONException " + result);
        }
    }

}
