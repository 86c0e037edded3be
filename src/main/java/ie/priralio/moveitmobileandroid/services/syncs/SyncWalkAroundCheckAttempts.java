/*
 * Pushes a user's locally stored walk-around check data to the sync server and writes the server's
 * replies back into the local database. sync is the entry point. It reads the last logged-in user
 * and their company. Then, subject to the company's network rules, it uploads completed unsynced
 * attempts, then unsynced yes/no, input and dropdown answers and image records, and finally the
 * image files. Each upload sends the user's email and password with a list to a fixed endpoint,
 * parses the JSON reply with Gson into the same type, stamps the returned objects with the current
 * UTC time and saves them. Every step reaches storage through
 * DatabaseOpenDatabaseHelper.getDataBase(context); the class keeps no state of its own.
 */
package ie.priralio.moveitmobileandroid.services.syncs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.reflect.TypeToken;

import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.DefaultValues;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_MOBILE_NETWORK_OPTIONS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Company;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Has no fields, so every call reads what it needs from the database and an instance can be
 * created for each sync run.
 */
public class SyncWalkAroundCheckAttempts {

	/**
	 * Synchronized on this instance only: two sync calls on the same object run one after the
	 * other, but separate instances can still overlap. Expects a last logged-in user and their
	 * company to be stored locally, since both are used without checks.
	 */
	public synchronized void sync(Context context) throws IOException,
			JSONException, SQLException {

		User last_logged_in_user = DatabaseOpenDatabaseHelper.getDataBase(
				context).getLastLoggedInUser();

		Company company = DatabaseOpenDatabaseHelper.getDataBase(context)
				.getCompany(last_logged_in_user.getCompany_id());

		// check the company's network restrictions for uploading

		ConnectivityManager connectivity_manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// The Wi-Fi state is read once here and reused for both the attempts rule and the images
		// rule below, so a connection change during the uploads is not seen until the next sync.
		NetworkInfo wifi = connectivity_manager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		List<WalkAroundCheckAttempt> listOfLocallyStoredNotSyncedWalkAroundCheckAttempts;
		// Only the ONLY_ALLOW_FOR_WIFI value gates on Wi-Fi; any other restriction value takes the
		// else branch and uploads over whatever network is present. For example, with this rule
		// set and Wi-Fi off, neither attempts nor answers are sent, yet image files can still go
		// if their own rule is different.
		if (company
				.getCommunicationRestrictionUploadWalkAroundCheckAttempts() == ENUM_MOBILE_NETWORK_OPTIONS.ONLY_ALLOW_FOR_WIFI
						.getValue()) {
			if (wifi.isConnected()) {
				// Selects only this user's attempts that are both NOT_SYNCED and COMPLETED, so
				// checks still in progress stay on the phone.
				listOfLocallyStoredNotSyncedWalkAroundCheckAttempts = DatabaseOpenDatabaseHelper
						.getDataBase(context)
						.getWalkAroundCheckAttemptFromUserIDAndSyncAndStatus(
								last_logged_in_user.getId(),
								ENUM_SYNC_STATUS.NOT_SYNCED.getValue(),
								ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue());

				// The child upload after this runs whether or not the list was empty, so unsynced
				// answers and image records are sent even on a run with no new attempts.
				if (!listOfLocallyStoredNotSyncedWalkAroundCheckAttempts
						.isEmpty()) {
					uploadWalkAroundCheckAttempt(
							context,
							last_logged_in_user.getEmail(),
							last_logged_in_user.getPassword(),
							listOfLocallyStoredNotSyncedWalkAroundCheckAttempts);
				}

				// Now go through each attempt's info and send it up if it is
				// not stored on server
				checkAllWalkAroundCheckAttemptInfoForUploading(context,
						last_logged_in_user);

			}
		} else {
			// Same steps as the Wi-Fi branch, without the connection check.
			listOfLocallyStoredNotSyncedWalkAroundCheckAttempts = DatabaseOpenDatabaseHelper
					.getDataBase(context)
					.getWalkAroundCheckAttemptFromUserIDAndSyncAndStatus(
							last_logged_in_user.getId(),
							ENUM_SYNC_STATUS.NOT_SYNCED.getValue(),
							ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue());

			if (!listOfLocallyStoredNotSyncedWalkAroundCheckAttempts.isEmpty()) {
				uploadWalkAroundCheckAttempt(context,
						last_logged_in_user.getEmail(),
						last_logged_in_user.getPassword(),
						listOfLocallyStoredNotSyncedWalkAroundCheckAttempts);
			}

			// Now go through each attempt's info and send it up if it is not
			// stored on server
			checkAllWalkAroundCheckAttemptInfoForUploading(context,
					last_logged_in_user);

		}
		// Now upload the not synced image files
		if (company.getCommunicationRestrictionUploadAllImagesToLiveServer() == ENUM_MOBILE_NETWORK_OPTIONS.ONLY_ALLOW_FOR_WIFI
				.getValue()) {
			// Image files follow their own company rule, independent of the attempts rule, and are
			// handled last in every run that gets this far.
			if (wifi.isConnected()) {
				uploadImages(context, last_logged_in_user);
			}
		} else {
			uploadImages(context, last_logged_in_user);
		}
	}

	/**
	 * Sends the given attempts in one request, then saves what the server returns and points each
	 * saved attempt's answers and images at it. The upload call sits before the try, so what it
	 * throws reaches the caller. A failure while parsing the reply or saving is logged and
	 * swallowed, and sync goes on to the child uploads.
	 */
	@SuppressWarnings("unchecked")
	public void uploadWalkAroundCheckAttempt(
			Context context,
			String email,
			String password,
			List<WalkAroundCheckAttempt> listOfLocallyStoredNotSyncedWalkAroundCheckAttempts)
			throws IOException, JSONException {
		CustomAppLogging
				.i(getClass().getName(),
						" uploadWalkAroundCheckAttempt() trying to upload listOfLocallyStoredNotSyncedWalkAroundCheckAttempts["
								+ listOfLocallyStoredNotSyncedWalkAroundCheckAttempts
										.toString() + "]");
		String jSONAddWalkAroundCheckAttempt = new SyncObjects<WalkAroundCheckAttempt>()
				.uploadArray(
						email,
						password,
						listOfLocallyStoredNotSyncedWalkAroundCheckAttempts,
						"https://sync-server.example/api/1/mobile/addWalkAroundCheckAttempts");

		// The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
		// build WalkAroundCheckAttempt objects instead of generic maps.
		Type listType = new TypeToken<ArrayList<WalkAroundCheckAttempt>>() {
		}.getType();
		try {

			List<WalkAroundCheckAttempt> addedListWalkAroundCheckAttempts = CommonMethods
					.getGson().fromJson(jSONAddWalkAroundCheckAttempt,
							listType);
			List<WalkAroundCheckAttempt> saveListOfWalkAroundCheckAttempt = null;

			if (!addedListWalkAroundCheckAttempts.isEmpty()) {

				// The list returned by this save, not the parsed reply, drives the loop below, so
				// the ids written into children are those on the saved objects.
				saveListOfWalkAroundCheckAttempt = DatabaseOpenDatabaseHelper
						.getDataBase(context).saveListOfWalkAroundCheckAttempt(
								addedListWalkAroundCheckAttempts);
			}

			List<WalkAroundCheckAnswer_YesNo> listOfWalkAroundCheckAnswers_YesNoFromAttempt;

			List<WalkAroundCheckAnswer_Input> listOfWalkAroundCheckAnswers_InputFromAttempt;

			List<WalkAroundCheckAnswer_DropDown> listOfWalkAroundCheckAnswers_DropDownFromAttempt;

			List<Image> listOfImagesFromWalkAroundCheckAttempt;

			// One timestamp is taken for the whole batch, so every child touched in this call gets
			// the same last-modified value.
			Timestamp currentUTCTimeStamp = CommonMethods
					.getCurrentUTCTimeStamp();

			// nothing was saved when the server returned no attempts
			if (saveListOfWalkAroundCheckAttempt == null) {
				return;
			}

			for (WalkAroundCheckAttempt temp : saveListOfWalkAroundCheckAttempt) {

				CustomAppLogging
						.i(getClass().getName(),
								" uploadWalkAroundCheckAttempt() marking all data for sync walkAroundCheckAttempt["
										+ temp.toString() + "]");

				// Children are looked up by the saved attempt object, and each one found then has
				// that attempt's id written into it. For example, two saved attempts with three
				// yes/no answers each lead to six single yes/no saves.
				listOfWalkAroundCheckAnswers_YesNoFromAttempt = DatabaseOpenDatabaseHelper
						.getDataBase(context)
						.getListOfWalkAroundCheckAnswers_YesNoFromAttempt(temp);
				listOfWalkAroundCheckAnswers_InputFromAttempt = DatabaseOpenDatabaseHelper
						.getDataBase(context)
						.getWalkAroundCheckAnswers_InputFromAttempt(temp);
				listOfWalkAroundCheckAnswers_DropDownFromAttempt = DatabaseOpenDatabaseHelper
						.getDataBase(context)
						.getListOfWalkAroundCheckAnswers_DropDownFromAttempt(
								temp);

				listOfImagesFromWalkAroundCheckAttempt = DatabaseOpenDatabaseHelper
						.getDataBase(context)
						.getListOfImagesFromWalkAroundCheckAttempt(temp);

				if ((listOfWalkAroundCheckAnswers_YesNoFromAttempt != null)
						&& (!listOfWalkAroundCheckAnswers_YesNoFromAttempt
								.isEmpty())) {
					for (WalkAroundCheckAnswer_YesNo tempYesNo : listOfWalkAroundCheckAnswers_YesNoFromAttempt) {
						tempYesNo.setWalkAroundCheckAttempt_id(temp.getId());
						tempYesNo.setLastModified(currentUTCTimeStamp);
						DatabaseOpenDatabaseHelper.getDataBase(context)
								.saveWalkAroundCheckAnswer_YesNo(tempYesNo);
					}
				}

				if ((listOfWalkAroundCheckAnswers_InputFromAttempt != null)
						&& (!listOfWalkAroundCheckAnswers_InputFromAttempt
								.isEmpty())) {
					for (WalkAroundCheckAnswer_Input tempInput : listOfWalkAroundCheckAnswers_InputFromAttempt) {
						tempInput.setWalkAroundCheckAttempt_id(temp.getId());
						tempInput.setLastModified(currentUTCTimeStamp);

						DatabaseOpenDatabaseHelper.getDataBase(context)
								.saveWalkAroundCheckAnswer_Input(tempInput);
					}
				}

				if ((listOfWalkAroundCheckAnswers_DropDownFromAttempt != null)
						&& (!listOfWalkAroundCheckAnswers_DropDownFromAttempt
								.isEmpty())) {
					// Dropdown answers are only changed in memory here. They are stored with one
					// list save after the loop, unlike the other kinds, which are saved one by
					// one.
					for (WalkAroundCheckAnswer_DropDown tempDropDown : listOfWalkAroundCheckAnswers_DropDownFromAttempt) {

						tempDropDown.setWalkAroundCheckAttempt_id(temp.getId());
						tempDropDown.setLastModified(currentUTCTimeStamp);
					}

					DatabaseOpenDatabaseHelper
							.getDataBase(context)
							.saveListWalkAroundCheckAnswer_DropDown(
									listOfWalkAroundCheckAnswers_DropDownFromAttempt);
				}

				if ((listOfImagesFromWalkAroundCheckAttempt != null)
						&& (!listOfImagesFromWalkAroundCheckAttempt.isEmpty())) {
					for (Image tempImage : listOfImagesFromWalkAroundCheckAttempt) {

						// Only the record's attempt link and time change here; uploadImages sends
						// the file itself in a separate step.
						tempImage.setWalkAroundCheckAttempt_id(temp.getId());
						tempImage.setLastModified(currentUTCTimeStamp);

						DatabaseOpenDatabaseHelper.getDataBase(context)
								.saveImage(tempImage);
					}

				}

			}
		} catch (java.lang.Exception exception) {
			CustomAppLogging.e(getClass().getName(),
					" uploadWalkAroundCheckAttempt() ", exception);
		}
	}

	/**
	 * Runs the four child uploads in a fixed order: yes/no, input, dropdown, then image records.
	 * If any of them throws, the rest are skipped and the exception leaves sync, so the image file
	 * step does not run either.
	 */
	private void checkAllWalkAroundCheckAttemptInfoForUploading(
			Context context, User last_logged_in_user) throws SQLException,
			IOException, JSONException {

		// upload the not synced yes/no answers
		uploadWalkAroundCheckAnswers_YesNo(context, last_logged_in_user);

		// upload the not synced input answers
		uploadWalkAroundCheckAnswer_Input(context, last_logged_in_user);

		// upload the not synced dropdown answers
		uploadWalkAroundCheckAnswer_DropDown(context, last_logged_in_user);

		// upload the not synced image records
		uploadImagesForWalkAroundCheck(context, last_logged_in_user);

	}

	/**
	 * Sends image records, not files, for the user's company that are NOT_SYNCED, passing
	 * DEFAULT_LONG as the question-id argument, in one request to the addImages endpoint. The
	 * timestamp is read before the query, so every record saved from the reply shares it.
	 */
	@SuppressWarnings("unchecked")
	private void uploadImagesForWalkAroundCheck(Context context,
			User current_user) throws SQLException, IOException, JSONException {
		Timestamp currentUTCDateTime = CommonMethods.getCurrentUTCTimeStamp();
		List<Image> listOfLocalNotSynced = DatabaseOpenDatabaseHelper
				.getDataBase(context)
				.getListOfImagesFromCompanyAndSyncAndNotAssignedQuestionIDWithOnlineAttempt(
						current_user.getCompany_id(),
						ENUM_SYNC_STATUS.NOT_SYNCED.getValue(),
						DefaultValues.DEFAULT_LONG);

		if (listOfLocalNotSynced != null && !listOfLocalNotSynced.isEmpty()) {

			CustomAppLogging
					.i(getClass().getName(),
							" uploadImagesForWalkAroundCheck() uploading listOfLocalNotSynced["
									+ listOfLocalNotSynced.toString() + "]");
			String jSONUpdatedLocalNotSyncedList = new SyncObjects<Image>()
					.uploadArray(
							current_user.getEmail(),
							current_user.getPassword(),
							listOfLocalNotSynced,
							"https://sync-server.example/api/1/mobile/addImages");
			Type listType = new TypeToken<ArrayList<Image>>() {
			}.getType();
			List<Image> updatedLocalNotSyncedList = CommonMethods.getGson()
					.fromJson(jSONUpdatedLocalNotSyncedList, listType);

			// The reply is what gets saved, not the local query result, so only records the server
			// sends back are updated here. A local record left out of the reply is not re-saved by
			// this loop.
			for (Image temp : updatedLocalNotSyncedList) {
				// store the server copy with the current modification time
				temp.setLastModified(currentUTCDateTime);

				DatabaseOpenDatabaseHelper.getDataBase(context).saveImage(temp);
			}
		}

	}

	/**
	 * Same pattern as the image-record upload, applied to dropdown answers: query by company,
	 * NOT_SYNCED and DEFAULT_LONG, post to the dropdown endpoint, then save each returned answer
	 * with one shared timestamp.
	 */
	@SuppressWarnings("unchecked")
	private void uploadWalkAroundCheckAnswer_DropDown(Context context,
			User current_user) throws SQLException, IOException, JSONException {

		Timestamp currentUTCDateTime = CommonMethods.getCurrentUTCTimeStamp();

		List<WalkAroundCheckAnswer_DropDown> listOfLocalNotSynced = DatabaseOpenDatabaseHelper
				.getDataBase(context)
				.getListOfWalkAroundCheckAnswers_DropDownFromCompanyAndSyncAndNotAssignedQuestionIDWithOnlineAttempt(
						current_user.getCompany_id(),
						ENUM_SYNC_STATUS.NOT_SYNCED.getValue(),
						DefaultValues.DEFAULT_LONG);

		if (listOfLocalNotSynced != null && !listOfLocalNotSynced.isEmpty()) {

			CustomAppLogging
					.i(getClass().getName(),
							" uploadWalkAroundCheckAnswer_DropDown() uploading listOfLocalNotSynced["
									+ listOfLocalNotSynced.toString() + "]");
			String jSONUpdatedLocalNotSyncedList = new SyncObjects<WalkAroundCheckAnswer_DropDown>()
					.uploadArray(
							current_user.getEmail(),
							current_user.getPassword(),
							listOfLocalNotSynced,
							"https://sync-server.example/api/1/mobile/addWalkAroundCheckAnswer_DropDowns");
			Type listType = new TypeToken<ArrayList<WalkAroundCheckAnswer_DropDown>>() {
			}.getType();
			List<WalkAroundCheckAnswer_DropDown> updatedLocalNotSyncedList = CommonMethods
					.getGson().fromJson(jSONUpdatedLocalNotSyncedList,
							listType);

			// Unlike in uploadWalkAroundCheckAttempt, returned dropdown answers are saved one at a
			// time here.
			for (WalkAroundCheckAnswer_DropDown temp : updatedLocalNotSyncedList) {
				// store the server copy with the current modification time
				temp.setLastModified(currentUTCDateTime);

				DatabaseOpenDatabaseHelper.getDataBase(context)
						.saveWalkAroundCheckAnswer_DropDown(temp);
			}
		}

	}

	/**
	 * Input answers go through the same query, post and save steps; only the record type, the
	 * query and the endpoint differ.
	 */
	@SuppressWarnings("unchecked")
	private void uploadWalkAroundCheckAnswer_Input(Context context,
			User current_user) throws SQLException, IOException, JSONException {

		Timestamp currentUTCDateTime = CommonMethods.getCurrentUTCTimeStamp();

		List<WalkAroundCheckAnswer_Input> listOfLocalNotSynced = DatabaseOpenDatabaseHelper
				.getDataBase(context)
				.getListOfWalkAroundCheckAnswers_InputFromCompanyAndSyncAndNotAssignedQuestionIDWithOnlineAttempt(
						current_user.getCompany_id(),
						ENUM_SYNC_STATUS.NOT_SYNCED.getValue(),
						DefaultValues.DEFAULT_LONG);

		if (listOfLocalNotSynced != null && !listOfLocalNotSynced.isEmpty()) {

			CustomAppLogging
					.i(getClass().getName(),
							" uploadWalkAroundCheckAnswer_Input() uploading listOfLocalNotSynced["
									+ listOfLocalNotSynced.toString() + "]");
			String jSONUpdatedLocalNotSyncedList = new SyncObjects<WalkAroundCheckAnswer_Input>()
					.uploadArray(
							current_user.getEmail(),
							current_user.getPassword(),
							listOfLocalNotSynced,
							"https://sync-server.example/api/1/mobile/addWalkAroundCheckAnswer_Inputs");
			Type listType = new TypeToken<ArrayList<WalkAroundCheckAnswer_Input>>() {
			}.getType();
			List<WalkAroundCheckAnswer_Input> updatedLocalNotSyncedList = CommonMethods
					.getGson().fromJson(jSONUpdatedLocalNotSyncedList,
							listType);

			for (WalkAroundCheckAnswer_Input temp : updatedLocalNotSyncedList) {
				// store the server copy with the current modification time
				temp.setLastModified(currentUTCDateTime);

				DatabaseOpenDatabaseHelper.getDataBase(context)
						.saveWalkAroundCheckAnswer_Input(temp);
			}
		}

	}

	/**
	 * Called first by checkAllWalkAroundCheckAttemptInfoForUploading, and follows the same query,
	 * post and save steps for yes/no answers.
	 */
	@SuppressWarnings("unchecked")
	private void uploadWalkAroundCheckAnswers_YesNo(Context context,
			User current_user) throws SQLException, IOException, JSONException {

		Timestamp currentUTCDateTime = CommonMethods.getCurrentUTCTimeStamp();

		List<WalkAroundCheckAnswer_YesNo> listOfLocalNotSynced = DatabaseOpenDatabaseHelper
				.getDataBase(context)
				.getListOfWalkAroundCheckAnswers_YesNoFromCompanyAndSyncAndNotAssignedQuestionIDWithOnlineAttempt(
						current_user.getCompany_id(),
						ENUM_SYNC_STATUS.NOT_SYNCED.getValue(),
						DefaultValues.DEFAULT_LONG);

		// A null or empty selection skips the request entirely, so no network call is made when
		// nothing is pending.
		if (listOfLocalNotSynced != null && !listOfLocalNotSynced.isEmpty()) {

			CustomAppLogging
					.i(getClass().getName(),
							" uploadWalkAroundCheckAnswers_YesNo() uploading listOfLocalNotSynced["
									+ listOfLocalNotSynced.toString() + "]");
			String jSONUpdatedLocalNotSyncedList = new SyncObjects<WalkAroundCheckAnswer_YesNo>()
					.uploadArray(
							current_user.getEmail(),
							current_user.getPassword(),
							listOfLocalNotSynced,
							"https://sync-server.example/api/1/mobile/addWalkAroundCheckAnswer_YesNos");
			Type listType = new TypeToken<ArrayList<WalkAroundCheckAnswer_YesNo>>() {
			}.getType();
			List<WalkAroundCheckAnswer_YesNo> updatedLocalNotSyncedList = CommonMethods
					.getGson().fromJson(jSONUpdatedLocalNotSyncedList,
							listType);

			for (WalkAroundCheckAnswer_YesNo temp : updatedLocalNotSyncedList) {
				// store the server copy with the current modification time
				temp.setLastModified(currentUTCDateTime);

				DatabaseOpenDatabaseHelper.getDataBase(context)
						.saveWalkAroundCheckAnswer_YesNo(temp);
			}
		}

	}

	/**
	 * Uploads the image files themselves, one request per image, for company images that are
	 * NOT_SYNCED; DEFAULT_LONG is passed for both the question-id and id arguments. Each image has
	 * its own try, so one failed file does not stop the rest, and only the database work can throw
	 * out of this method.
	 */
	@SuppressWarnings("unchecked")
	private void uploadImages(Context context, User current_user)
			throws SQLException {

		List<Image> listOfImagesFromCompanyNotAssignedQuestionIDAndSyncAndID = DatabaseOpenDatabaseHelper
				.getDataBase(context)
				.getListOfImagesFromCompanyAndSyncAndNotAssignedQuestionIDNotId(
						current_user.getCompany_id(),
						ENUM_SYNC_STATUS.NOT_SYNCED.getValue(),
						DefaultValues.DEFAULT_LONG, DefaultValues.DEFAULT_LONG);

		// When the selection is empty, nothing is logged or sent.
		if (!listOfImagesFromCompanyNotAssignedQuestionIDAndSyncAndID.isEmpty()) {
			CustomAppLogging
					.i(getClass().getName(),
							" uploadImages() uploading listOfSyncedImagesWithServer["
									+ listOfImagesFromCompanyNotAssignedQuestionIDAndSyncAndID
											.toString() + "]");
			Image storedImage;
			for (Image tempImage : listOfImagesFromCompanyNotAssignedQuestionIDAndSyncAndID) {
				try {
					// When not null, the Image returned by SyncFile is saved in place of the local
					// record.
					storedImage = new SyncFile().addImageFileToServer(
							current_user.getEmail(),
							current_user.getPassword(),
							"https://sync-server.example/api/1/mobile/uploadImage",
							tempImage);
					if (storedImage != null) {
						DatabaseOpenDatabaseHelper.getDataBase(context)
								.saveImage(storedImage);
					} else {
						// A null result leaves the local record as it was, so it still matches the
						// NOT_SYNCED selection and is tried again on the next sync.
						CustomAppLogging.e(getClass().getName(),
								" uploadImages() storedImage == null "
										+ tempImage.toString());
					}
				} catch (FileNotFoundException fileNotFoundException) {
					// the file is gone from the phone, so stop retrying it
					tempImage.setSync(ENUM_SYNC_STATUS.SYNCED.getValue());
					tempImage.setLastModified(CommonMethods
							.getCurrentUTCTimeStamp());

					// The SYNCED mark only lasts once it is saved; this save is what keeps the
					// record out of the NOT_SYNCED selection on later runs.
					DatabaseOpenDatabaseHelper.getDataBase(context).saveImage(
							tempImage);

					CustomAppLogging.e(getClass().getName(),
							" uploadImages() image not found on phone"
									+ tempImage.toString(), fileNotFoundException);
				} catch (java.lang.Exception exception) {
					// Any other failure is only logged. The record stays NOT_SYNCED and is
					// selected again on the next run.
					CustomAppLogging.e(getClass().getName(),
							" uploadImages() " + tempImage.toString(),
							exception);
				}
			}
		}
	}
}
