/*
 * Pushes locally pending data for the last logged-in user to the server in three steps: job
 * events, then image records, then the image files themselves. The first two steps send whole
 * lists as JSON through SyncObjects and save every object the server returns back into the local
 * database with a shared new lastModified time. The file step queries the database again and
 * uploads each image file through SyncFile one at a time. Errors in the list steps are logged and
 * swallowed, while the file step handles each image on its own so one failure does not stop the
 * rest.
 */
package ie.priralio.moveitmobileandroid.services.syncs;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.DefaultValues;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.JobEvent;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SyncJobData {

    public SyncJobData() {
    }

    /**
     * Synchronized on the instance so one SyncJobData object never runs two passes at once; the
     * order matters because the file step re-reads the database after the image records have been
     * saved.
     */
    public synchronized void sync(Context context) throws IOException, JSONException,
            SQLException {
        User loginToTry = DatabaseOpenDatabaseHelper.getDataBase(context).getLastLoggedInUser();

        // Upload JobEvents
        List<JobEvent> listOfLocallyStoredNotSyncedJobEvents = DatabaseOpenDatabaseHelper
                .getDataBase(context).getJobEventsFromUserIDAndSyncAndID(
                        loginToTry.getId(), ENUM_SYNC_STATUS.NOT_SYNCED.getValue(), DefaultValues.DEFAULT_LONG);
        // An empty result skips the network call entirely; uploadJobEvents also checks this itself
        // because it is public.
        if (!listOfLocallyStoredNotSyncedJobEvents.isEmpty()) {
            uploadJobEvents(context, loginToTry, listOfLocallyStoredNotSyncedJobEvents);
        }

        // Upload Images
        List<Image> listOfLocallyStoredNotSyncedImages = DatabaseOpenDatabaseHelper
                .getDataBase(context).getListOfImagesWhereCompanyIDAndSyncStatusAndIDAndNotJobID(
                        loginToTry.getCompany_id(),
                        ENUM_SYNC_STATUS.NOT_SYNCED.getValue(),
                        DefaultValues.DEFAULT_LONG, DefaultValues.DEFAULT_LONG);
        // Images are selected by the user's company id rather than the user id, with
        // DefaultValues.DEFAULT_LONG passed for both remaining id arguments.
        if (!listOfLocallyStoredNotSyncedImages.isEmpty()) {
            uploadImages(context, loginToTry, listOfLocallyStoredNotSyncedImages);
        }

        // Upload Image files
        uploadImageFiles(context, loginToTry);
    }

    /**
     * The timestamp is taken once before the upload, so every saved event from one call gets the
     * same lastModified value even if the request takes a while; a null or empty list does
     * nothing.
     */
    public void uploadJobEvents(Context context, User loginToTry,
                                List<JobEvent> listOfLocallyStoredNotSyncedJobEvents) throws IOException,
            JSONException {
        // Prepare new LastModified times for JobEvents
        Timestamp newlastModified = CommonMethods.getCurrentUTCTimeStamp();
        if (listOfLocallyStoredNotSyncedJobEvents != null
                && !listOfLocallyStoredNotSyncedJobEvents.isEmpty()) {
            try {
                CustomAppLogging.i(getClass().getName(),
                        " uploadJobEvents() uploading listOfLocallyStoredNotSyncedJobEvents["
                                + listOfLocallyStoredNotSyncedJobEvents.toString() + "]");

                SyncObjects<JobEvent> objectSync = new SyncObjects<>();
                String returnedRespnseFromObjectStoredOnServer = objectSync.uploadArray(loginToTry
                                .getEmail(), loginToTry.getPassword(), listOfLocallyStoredNotSyncedJobEvents,
                        "https://sync-server.example/api/1/mobile/addJobEvents");

                Type listType = new TypeToken<ArrayList<JobEvent>>() {
                }.getType();
                List<JobEvent> serverJobEvents = CommonMethods.getGson().fromJson(
                        returnedRespnseFromObjectStoredOnServer, listType);

                // Only objects the server sends back are saved; local events missing from the
                // reply are left as they were.
                for (JobEvent jobEvent : serverJobEvents) {
                    jobEvent.setLastModified(newlastModified);
                    DatabaseOpenDatabaseHelper.getDataBase(context).saveJobEvent(jobEvent);
                }
            } catch (Exception e) {
                CustomAppLogging.e(getClass().getName(), " uploadJobEvents() ", e);
            }
        }
    }

    /**
     * Same flow as uploadJobEvents for image records: one PUT with the whole list, each returned
     * image stamped with one shared time and saved, and all errors logged and swallowed.
     */
    private void uploadImages(Context context, User loginToTry, List<Image> listOfLocallyStoredNotSyncedImages) {
        // Prepare new LastModified times for Images
        Timestamp newlastModified = CommonMethods.getCurrentUTCTimeStamp();
        if (listOfLocallyStoredNotSyncedImages != null
                && !listOfLocallyStoredNotSyncedImages.isEmpty()) {
            try {
                CustomAppLogging.i(getClass().getName(),
                        " uploadImages() uploading listOfLocallyStoredNotSyncedJobEvents["
                                + listOfLocallyStoredNotSyncedImages.toString() + "]");

                SyncObjects<Image> objectSync = new SyncObjects<>();
                String returnedRespnseFromObjectStoredOnServer = objectSync.uploadArray(loginToTry
                                .getEmail(), loginToTry.getPassword(), listOfLocallyStoredNotSyncedImages,
                        "https://sync-server.example/api/1/mobile/addImages");

                Type listType = new TypeToken<ArrayList<Image>>() {
                }.getType();
                List<Image> serverImages = CommonMethods.getGson().fromJson(
                        returnedRespnseFromObjectStoredOnServer, listType);

                for (Image image : serverImages) {
                    image.setLastModified(newlastModified);
                    DatabaseOpenDatabaseHelper.getDataBase(context).saveImage(image);
                }
            } catch (Exception e) {
                CustomAppLogging.e(getClass().getName(), " uploadImages() ", e);
            }
        }
    }

    /**
     * Only the query itself can throw out of this method; every per-image error is caught inside
     * the loop.
     */
    private void uploadImageFiles(Context context, User loginToTry) throws SQLException {
        // Add image files from the phone to the server
        List<Image> listOfNotSyncedImagesWithServer = DatabaseOpenDatabaseHelper
                .getDataBase(context).getListOfImagesFromCompanyAndSyncAndNotJobIDNotID(
                        loginToTry.getCompany_id(),
                        ENUM_SYNC_STATUS.NOT_SYNCED.getValue(),
                        DefaultValues.DEFAULT_LONG, DefaultValues.DEFAULT_LONG);
        if (!listOfNotSyncedImagesWithServer.isEmpty()) {
            CustomAppLogging.i(getClass().getName(),
                    " uploadImages() uploading listOfNotSyncedImagesWithServer["
                            + listOfNotSyncedImagesWithServer.toString() + "]");

            for (Image image : listOfNotSyncedImagesWithServer) {
                try {
                    // A new SyncFile is made for each image; it holds no state, so sharing one
                    // would work the same.
                    SyncFile syncFile = new SyncFile();
                    Image storedImage = syncFile.addImageFileToServer(loginToTry.getEmail(),
                            loginToTry.getPassword(),
                            "https://sync-server.example/api/1/mobile/uploadImage", image
                    );
                    // A null result means the server reply decoded to nothing; the local record is
                    // left untouched and the image is logged as an error.
                    if (storedImage != null) {
                        DatabaseOpenDatabaseHelper.getDataBase(context).saveImage
                                (storedImage);
                    } else {
                        CustomAppLogging.e(getClass().getName(),
                                " uploadImages() storedImage == null " + image.toString());
                    }
                } catch (FileNotFoundException e) {
                    image.setSync(ENUM_SYNC_STATUS.SYNCED.getValue());
                    image.setLastModified(CommonMethods.getCurrentUTCTimeStamp());
                    DatabaseOpenDatabaseHelper.getDataBase(context).saveImage(image);
                    CustomAppLogging.e(getClass().getName(),
                            " uploadImages() image not found on phone" + image.toString(), e);
                } catch (Exception e) {
                    CustomAppLogging.e(getClass().getName(),
                            " uploadImages() " + image.toString(), e);
                }
            }
        }

    }

}
