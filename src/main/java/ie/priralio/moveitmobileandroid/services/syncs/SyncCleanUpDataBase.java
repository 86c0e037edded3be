/*
 * Deletes walk-around check attempts of the last logged-in user, together with their yes/no, input
 * and drop-down answers, their image files and their image rows. sync() removes SYNCED attempts,
 * selected using the company's retention period in days, but only those whose answers and images
 * are all synced; it then removes every IN_PROGRESS attempt. clearAttempts() removes every
 * COMPLETED attempt and then every IN_PROGRESS attempt, whatever their sync state. Each attempt is
 * deleted children first and the attempt row last. Any failure is logged and skips the rest of
 * that attempt, while the other attempts are still processed.
 */
package ie.priralio.moveitmobileandroid.services.syncs;

import android.content.Context;

import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.JobEvent;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import org.json.JSONException;

public class SyncCleanUpDataBase {

    /**
     * Requires a stored last logged-in user and that user's company, since both are used without
     * null checks. The lock is on this instance, and SyncService creates a new instance for each
     * call, so it only orders calls made on the same object.
     */
    public synchronized void sync(Context context) throws IOException, JSONException, SQLException {

        User currentUser= DatabaseOpenDatabaseHelper.getDataBase(context).getLastLoggedInUser();
        // retention period is stored in milliseconds, converted here to days
        int dayToKeep = (int)(DatabaseOpenDatabaseHelper.getDataBase(context).getCompany(currentUser.getCompany_id()).getKeepWalkaroundCheckAttemptOnPhoneBeforeDeleting()/1000/86400);
        // For example, 604800000 ms / 1000 / 86400 = 7 days. Integer division truncates, so
        // 129600000 ms (1.5 days) gives 1, and anything under a day gives 0.
        // Selects this user's SYNCED attempts for the company; the query applies dayToKeep.
        List<WalkAroundCheckAttempt> listOfAttempts = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckAttemptFromUserIDAndSync(currentUser.getId(), currentUser.getCompany_id(),ENUM_SYNC_STATUS.SYNCED.getValue(), dayToKeep);
        // The query result must be non-null, because isEmpty() is called on it directly.
        if(!listOfAttempts.isEmpty()){
            for (WalkAroundCheckAttempt attempt:listOfAttempts){
                // An attempt whose answers or images are not all synced is kept, so it can be
                // picked up by a later run once they are synced.
                if(DatabaseOpenDatabaseHelper.getDataBase(context).areWalkAroundCheckAttemptAnswersAndImagesSynced(attempt)){
                    CustomAppLogging.i(getClass().getName()," sync() deleting walkAroundCheckAttempt["+attempt+"] ");
                    deleteAllInfoForWalkAroundCheck(context, attempt);
                }
            }
        }


        // IN_PROGRESS attempts are deleted with no sync or age check. This query takes the company
        // id before the user id, which is the reverse of the SYNCED query above.
        listOfAttempts = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckAttemptFromStatus(currentUser.getCompany_id(),currentUser.getId(), ENUM_WALKAROUNDCHECK_STATUS.IN_PROGRESS.getValue());
        if(!listOfAttempts.isEmpty()){
            for (WalkAroundCheckAttempt attempt:listOfAttempts){
                CustomAppLogging.i(getClass().getName()," sync() deleting walkAroundCheckAttempt["+attempt+"] ");
                deleteAllInfoForWalkAroundCheck(context, attempt);
            }
        }
    }

    /**
     * Unlike sync(), this ignores sync status and retention, so a COMPLETED attempt is removed
     * even if its data was never synced.
     */
    public synchronized void clearAttempts(Context context) throws IOException, JSONException, SQLException {

        User currentUser= DatabaseOpenDatabaseHelper.getDataBase(context).getLastLoggedInUser();
        DatabaseOpenDatabaseHelper.getDataBase(context).getCompany(currentUser.getCompany_id());

        // Selects the user's COMPLETED attempts within the current user's company.
        List<WalkAroundCheckAttempt> listOfAttempts = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckAttemptFromStatus(currentUser.getCompany_id(),currentUser.getId(), ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue());
        if(!listOfAttempts.isEmpty()){
            for (WalkAroundCheckAttempt attempt:listOfAttempts){
                CustomAppLogging.i(getClass().getName()," sync() deleting walkAroundCheckAttempt["+attempt+"] ");
                // deleteAllInfoForAllWalkAroundCheckAttempts runs the same steps as
                // deleteAllInfoForWalkAroundCheck, one attempt at a time.
                deleteAllInfoForAllWalkAroundCheckAttempts(context, attempt);
            }
        }

        // IN_PROGRESS attempts are then removed, just as in sync().
        listOfAttempts = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckAttemptFromStatus(currentUser.getCompany_id(),currentUser.getId(), ENUM_WALKAROUNDCHECK_STATUS.IN_PROGRESS.getValue());
        if(!listOfAttempts.isEmpty()){
            for (WalkAroundCheckAttempt attempt:listOfAttempts){
                CustomAppLogging.i(getClass().getName()," sync() deleting walkAroundCheckAttempt["+attempt+"] ");
                deleteAllInfoForWalkAroundCheck(context, attempt);
            }
        }
    }

    private void clearEvents(Context context, User user){
        CommonMethods commonMethods = new CommonMethods();

        try {
            List<JobEvent> listOfUserJobEvents = DatabaseOpenDatabaseHelper.getDataBase(context).getJobEventsForUser(user.getId());
            DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfJobEvent(commonMethods.returnListOfIDsFromListOfSyncable(listOfUserJobEvents));

        } catch (Exception e) {
            CustomAppLogging.e(getClass().getName()," clearEvents() problem removing listOfUserJobEvents");
        }
    }

    /**
     * All four child lists are read before anything is deleted. The attempt row goes last, only
     * after every earlier step succeeded. An exception jumps to the catch and leaves the attempt
     * row, plus any children not yet removed, in place, so the attempt can be selected again by a
     * later run.
     */
    private void deleteAllInfoForWalkAroundCheck(Context context, WalkAroundCheckAttempt walkAroundCheckAttempt){
        List<WalkAroundCheckAnswer_YesNo> listOfWalkAroundCheckAnswerYesNos = null;
        List<WalkAroundCheckAnswer_Input> listOfWalkAroundCheckAnswerInputs = null;
        List<WalkAroundCheckAnswer_DropDown> listOfWalkAroundCheckAnswerDropDowns = null;
        List<Image> listOfImages = null;

        try {
            listOfWalkAroundCheckAnswerYesNos = DatabaseOpenDatabaseHelper.getDataBase(context).getListOfWalkAroundCheckAnswers_YesNoFromAttempt(walkAroundCheckAttempt);
            listOfWalkAroundCheckAnswerInputs = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckAnswers_InputFromAttempt(walkAroundCheckAttempt);
            listOfWalkAroundCheckAnswerDropDowns = DatabaseOpenDatabaseHelper.getDataBase(context).getListOfWalkAroundCheckAnswers_DropDownFromAttempt(walkAroundCheckAttempt);
            listOfImages = DatabaseOpenDatabaseHelper.getDataBase(context).getListOfImagesFromWalkAroundCheckAttempt(walkAroundCheckAttempt);

            // An instance is created because returnListOfIDsFromListOfSyncable is called on an
            // instance, not statically.
            CommonMethods commonMethods = new CommonMethods();

            // A null or empty list skips its delete call entirely, so no delete is issued with an
            // empty id list.
            if(listOfWalkAroundCheckAnswerYesNos !=null && !listOfWalkAroundCheckAnswerYesNos.isEmpty()) {
                DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfWalkAroundCheckAnswer_YesNo(commonMethods.returnListOfIDsFromListOfSyncable(listOfWalkAroundCheckAnswerYesNos));
            }

            if(listOfWalkAroundCheckAnswerInputs !=null && !listOfWalkAroundCheckAnswerInputs.isEmpty()) {
                DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfWalkAroundCheckAnswer_Input(commonMethods.returnListOfIDsFromListOfSyncable(listOfWalkAroundCheckAnswerInputs));
            }

            if(listOfWalkAroundCheckAnswerDropDowns !=null && !listOfWalkAroundCheckAnswerDropDowns.isEmpty()) {
                DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfWalkAroundCheckAnswer_DropDown(commonMethods.returnListOfIDsFromListOfSyncable(listOfWalkAroundCheckAnswerDropDowns));
            }

            if(listOfImages !=null && !listOfImages.isEmpty()) {
                for(Image image:listOfImages){
                    // An image with a null or empty name is skipped: neither its file nor its row
                    // is removed, yet the attempt row below is still deleted.
                    if(image!=null && image.getImageName()!=null && !image.getImageName().isEmpty()){
                        // The file is resolved as MAIN_FOLDER_NAME plus the image name. It is
                        // deleted before the row, so if deleting the row fails, the row remains
                        // while the file is already gone.
                        CommonMethods.deleteImage(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, image.getImageName()));
                        DatabaseOpenDatabaseHelper.getDataBase(context).deleteImage(image);
                    }
                }

            }


            // This is reached only when no earlier step threw.
            DatabaseOpenDatabaseHelper.getDataBase(context).deleteWalkAroundCheckAttempt(walkAroundCheckAttempt);

        } catch (Exception e) {
            // Only a message is logged; the exception itself is discarded.
            CustomAppLogging.e(getClass().getName()," deleteAllInfoForWalkAroundCheck() problem removing walkAroundCheckAttempt["+walkAroundCheckAttempt.toString()+"]");
        }
    }

    /**
     * Performs the same reads and deletes, in the same order and with the same null, empty and
     * name guards, as deleteAllInfoForWalkAroundCheck; clearAttempts uses it for COMPLETED
     * attempts.
     */
    private void deleteAllInfoForAllWalkAroundCheckAttempts(Context context, WalkAroundCheckAttempt walkAroundCheckAttempt){
        List<WalkAroundCheckAnswer_YesNo> listOfWalkAroundCheckAnswerYesNos = null;
        List<WalkAroundCheckAnswer_Input> listOfWalkAroundCheckAnswerInputs = null;
        List<WalkAroundCheckAnswer_DropDown> listOfWalkAroundCheckAnswerDropDowns = null;
        List<Image> listOfImages = null;

        try {
            listOfWalkAroundCheckAnswerYesNos = DatabaseOpenDatabaseHelper.getDataBase(context).getListOfWalkAroundCheckAnswers_YesNoFromAttempt(walkAroundCheckAttempt);
            listOfWalkAroundCheckAnswerInputs = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckAnswers_InputFromAttempt(walkAroundCheckAttempt);
            listOfWalkAroundCheckAnswerDropDowns = DatabaseOpenDatabaseHelper.getDataBase(context).getListOfWalkAroundCheckAnswers_DropDownFromAttempt(walkAroundCheckAttempt);
            listOfImages = DatabaseOpenDatabaseHelper.getDataBase(context).getListOfImagesFromWalkAroundCheckAttempt(walkAroundCheckAttempt);

            CommonMethods commonMethods = new CommonMethods();

            if(listOfWalkAroundCheckAnswerYesNos !=null && !listOfWalkAroundCheckAnswerYesNos.isEmpty()) {
                DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfWalkAroundCheckAnswer_YesNo(commonMethods.returnListOfIDsFromListOfSyncable(listOfWalkAroundCheckAnswerYesNos));
            }

            if(listOfWalkAroundCheckAnswerInputs !=null && !listOfWalkAroundCheckAnswerInputs.isEmpty()) {
                DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfWalkAroundCheckAnswer_Input(commonMethods.returnListOfIDsFromListOfSyncable(listOfWalkAroundCheckAnswerInputs));
            }

            if(listOfWalkAroundCheckAnswerDropDowns !=null && !listOfWalkAroundCheckAnswerDropDowns.isEmpty()) {
                DatabaseOpenDatabaseHelper.getDataBase(context).deleteListOfWalkAroundCheckAnswer_DropDown(commonMethods.returnListOfIDsFromListOfSyncable(listOfWalkAroundCheckAnswerDropDowns));
            }

            if(listOfImages !=null && !listOfImages.isEmpty()) {
                for(Image image:listOfImages){
                    // As above, an image with no name keeps both its file and its row.
                    if(image!=null && image.getImageName()!=null && !image.getImageName().isEmpty()){
                        CommonMethods.deleteImage(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, image.getImageName()));
                        DatabaseOpenDatabaseHelper.getDataBase(context).deleteImage(image);
                    }
                }

            }


            // The attempt row is removed only after all of its children were handled without an
            // exception.
            DatabaseOpenDatabaseHelper.getDataBase(context).deleteWalkAroundCheckAttempt(walkAroundCheckAttempt);

        } catch (Exception e) {
            CustomAppLogging.e(getClass().getName()," deleteAllInfoForWalkAroundCheck() problem removing walkAroundCheckAttempt["+walkAroundCheckAttempt.toString()+"]");
        }
    }
}
