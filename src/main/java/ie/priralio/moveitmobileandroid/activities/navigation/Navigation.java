/*
 * Builds and fires the intents that move the user between the app's screens. Each method creates
 * an Intent for one target activity, packs domain objects into bundles through the JobBundle,
 * WalkAroundCheckBundle, WalkAroundCheckAnswerQuestionBundle or ScannerActivityStartedBundle
 * helpers, and starts it. One shared instance from getNavigation serves all callers, and its
 * methods synchronize on that instance, so only one of them runs at a time. The plain launches
 * that take an Activity post startActivity through runOnUiThread. The for-result launches and the
 * maps launch call the activity directly on the caller's thread. Extra keys such as "jobBundle"
 * and "walkAroundCheckBundle" form the contract with the target activities and must match the keys
 * those activities read.
 */
package ie.priralio.moveitmobileandroid.activities.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ie.priralio.moveitmobileandroid.activities.JobActivity;
import ie.priralio.moveitmobileandroid.activities.JobCamera;
import ie.priralio.moveitmobileandroid.activities.JobListActivity;
import ie.priralio.moveitmobileandroid.activities.JobSignatureActivity;
import ie.priralio.moveitmobileandroid.activities.LoginActivity;
import ie.priralio.moveitmobileandroid.activities.MainMenuActivity;
import ie.priralio.moveitmobileandroid.activities.WalkAroundCheckActivity;
import ie.priralio.moveitmobileandroid.activities.WalkAroundCheckAnswerQuestionDropDownActivity;
import ie.priralio.moveitmobileandroid.activities.WalkAroundCheckAnswerQuestionInputActivity;
import ie.priralio.moveitmobileandroid.activities.WalkAroundCheckAnswerQuestionSignatureActivity;
import ie.priralio.moveitmobileandroid.activities.WalkAroundCheckAnswerQuestionYesNoActivity;
import ie.priralio.moveitmobileandroid.activities.WalkAroundCheckCamera;
import ie.priralio.moveitmobileandroid.activities.WalkAroundCheckCreateActivity;
import ie.priralio.moveitmobileandroid.activities.WalkAroundCheckGallery;
import ie.priralio.moveitmobileandroid.activities.WalkAroundCheckViewImages;
import ie.priralio.moveitmobileandroid.activities.navigation.bundles.JobBundle;
import ie.priralio.moveitmobileandroid.activities.navigation.bundles.ScannerActivityStartedBundle;
import ie.priralio.moveitmobileandroid.activities.navigation.bundles.WalkAroundCheckAnswerQuestionBundle;
import ie.priralio.moveitmobileandroid.activities.navigation.bundles.WalkAroundCheckBundle;
import ie.priralio.moveitmobileandroid.activities.scanner.CaptureActivity;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_ACTIVITY;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SCANNER_MODE;
import ie.priralio.moveitmobileandroid.data.dao.Job;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

/**
 * Used to navigate users within the app.
 */
public class Navigation {
	/**
	 * Holds the one shared Navigation. It stays null until the first getNavigation call and is not
	 * reset anywhere in this class.
	 */
	private static Navigation instance = null;

	/**
	 * Private, so instances can only come from getNavigation.
	 */
	private Navigation() {

	}

	/**
	 * The context argument is not used. The first call creates the instance and every later call
	 * returns that same object.
	 */
	public static Navigation getNavigation(final Context context) {
		if (instance == null) {
			instance = new Navigation();
		}

		return instance;
	}

	/**
	 * Overload for callers that hold only a Context. Android requires FLAG_ACTIVITY_NEW_TASK when
	 * startActivity is called from a non-Activity context. setFlags replaces any flags already on
	 * the intent instead of adding to them.
	 */
	public synchronized void toLoginActivity(final Context context) {
		Intent intent = new Intent(context.getApplicationContext(), LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Sends an action-only broadcast with no extras. Logging off happens only in receivers
	 * registered for this action string, so the string must match theirs exactly.
	 */
	public synchronized void navigationLogOffPressed(final Context context) {
		Intent intent = new Intent();
		intent.setAction("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF");

		context.sendBroadcast(intent);
	}

	/**
	 * Unlike toWalkAroundCheckActivity, this method passes the equipment, equipment type and
	 * return URL as top-level string extras. The target therefore gets real values here, and null
	 * from getStringExtra when it is opened the other way.
	 */
	public synchronized void goToIntentToWalkAroundCheckActivity(final Activity activity, final String equipment,
			final String equipmentType, final String returnURL) {
		final Intent intent = new Intent(activity, WalkAroundCheckActivity.class);
		intent.putExtra("Equipment", equipment);
		intent.putExtra("EquipmentType", equipmentType);
		// The return URL is sent under the "ReturnURL" key. The target activity must read it under
		// that name.
		intent.putExtra("ReturnURL", returnURL);

		// The intent is built first and held in a final local so the anonymous Runnable can
		// capture it. runOnUiThread runs the Runnable at once when already on the UI thread and
		// otherwise posts it, so callers on worker threads still start the activity on the UI
		// thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	public synchronized void toMainMenuActivity(final Activity activity) {
		final Intent intent = new Intent(activity, MainMenuActivity.class);

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	/**
	 * Overload for Activity callers. No NEW_TASK flag is set, so the login screen opens in the
	 * caller's own task.
	 */
	public synchronized void toLoginActivity(final Activity activity) {
		final Intent intent = new Intent(activity, LoginActivity.class);

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	/**
	 * Opens the same screen as goToIntentToWalkAroundCheckActivity but with no extras at all.
	 */
	public synchronized void toWalkAroundCheckActivity(final Activity activity) {
		final Intent intent = new Intent(activity, WalkAroundCheckActivity.class);

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	public synchronized void toJobListActivity(final Activity activity) {
		final Intent intent = new Intent(activity, JobListActivity.class);

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	/**
	 * Wraps the job in a JobBundle and passes it as a nested Bundle under "jobBundle". JobActivity
	 * unpacks it from that key.
	 */
	public synchronized void toJobActivity(final Activity activity, Job job) {
		JobBundle jobBundle = new JobBundle();
		jobBundle.setBundle(job, false);
		final Intent intent = new Intent(activity, JobActivity.class);
		intent.putExtra("jobBundle", jobBundle.getBundle());

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	/**
	 * Looks up the user's company in the local database and opens the phone dialer on that
	 * company's second phone number.
	 */
	public synchronized void navigationCallOfficePressed(final Activity activity, final User user) {
		try {
			// Any failure in this chain throws into the catch below, including a null user, a
			// missing company or a database error. In that case no dialer opens.
			String office = DatabaseOpenDatabaseHelper.getDataBase(activity).getCompany(user.getCompany_id())
					.getPhonenumber2();
			Uri number = Uri.parse("tel:" + office);
			// ACTION_DIAL only fills in the number in the dialer. The user must still press call,
			// so no call-phone permission is needed.
			final Intent callIntent = new Intent(Intent.ACTION_DIAL, number);

			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.startActivity(callIntent);
				}
			});
		} catch (Exception e) {
			// The exception is only logged. The user gets no on-screen sign that the dial did not
			// happen.
			CustomAppLogging.e(this.getClass().getName(), " navigationCallOfficePressed() ", e);

		}
	}

	/**
	 * This method and the signature, drop-down and input variants below differ only in the target
	 * activity class. Each sends the attempt state under "walkAroundCheckBundle" and the single
	 * question under "walkAroundCheckBundleAnswerQuestion", so the answer screens can read both
	 * from fixed keys.
	 */
	public synchronized void toWalkAroundCheckAnswerQuestionYesNoActivity(final Activity activity,
			WalkAroundCheckAttempt walkAroundCheckAttempt, boolean autoRun,
			boolean readOnly, ENUM_ACTIVITY enumActivityCallingBack, WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion) {
		WalkAroundCheckBundle bundle = new WalkAroundCheckBundle();
		// The return URL slot is filled with an empty string, so answer screens opened here never
		// carry a return URL.
		bundle.setBundle(walkAroundCheckAttempt, autoRun, readOnly,
				enumActivityCallingBack,"");
		WalkAroundCheckAnswerQuestionBundle bundleAnswerQuestion = new WalkAroundCheckAnswerQuestionBundle();
		bundleAnswerQuestion.setBundle(walkAroundCheckAssignedQuestion);
		final Intent intent = new Intent(activity, WalkAroundCheckAnswerQuestionYesNoActivity.class);
		intent.putExtra("walkAroundCheckBundle", bundle.getBundle());
		intent.putExtra("walkAroundCheckBundleAnswerQuestion", bundleAnswerQuestion.getBundle());

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	public synchronized void toWalkAroundCheckAnswerQuestionSignatureActivity(final Activity activity,
			WalkAroundCheckAttempt walkAroundCheckAttempt, boolean autoRun,
			boolean readOnly, ENUM_ACTIVITY enumActivityCallingBack, WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion) {
		WalkAroundCheckBundle bundle = new WalkAroundCheckBundle();
		bundle.setBundle(walkAroundCheckAttempt, autoRun, readOnly,
				enumActivityCallingBack,"");
		WalkAroundCheckAnswerQuestionBundle bundleAnswerQuestion = new WalkAroundCheckAnswerQuestionBundle();
		bundleAnswerQuestion.setBundle(walkAroundCheckAssignedQuestion);

		final Intent intent = new Intent(activity, WalkAroundCheckAnswerQuestionSignatureActivity.class);
		intent.putExtra("walkAroundCheckBundle", bundle.getBundle());
		intent.putExtra("walkAroundCheckBundleAnswerQuestion", bundleAnswerQuestion.getBundle());

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	public synchronized void toWalkAroundCheckAnswerQuestionDropDownActivity(final Activity activity,
			WalkAroundCheckAttempt walkAroundCheckAttempt, boolean autoRun,
			boolean readOnly, ENUM_ACTIVITY enumActivityCallingBack, WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion) {
		WalkAroundCheckBundle bundle = new WalkAroundCheckBundle();
		bundle.setBundle(walkAroundCheckAttempt, autoRun, readOnly,
				enumActivityCallingBack,"");
		WalkAroundCheckAnswerQuestionBundle bundleAnswerQuestion = new WalkAroundCheckAnswerQuestionBundle();
		bundleAnswerQuestion.setBundle(walkAroundCheckAssignedQuestion);
		final Intent intent = new Intent(activity, WalkAroundCheckAnswerQuestionDropDownActivity.class);
		intent.putExtra("walkAroundCheckBundle", bundle.getBundle());
		intent.putExtra("walkAroundCheckBundleAnswerQuestion", bundleAnswerQuestion.getBundle());

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	public synchronized void toWalkAroundCheckAnswerQuestionInputActivity(final Activity activity,
			WalkAroundCheckAttempt walkAroundCheckAttempt, boolean autoRun,
			boolean readOnly, ENUM_ACTIVITY enumActivityCallingBack, WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion) {
		WalkAroundCheckBundle bundle = new WalkAroundCheckBundle();
		bundle.setBundle(walkAroundCheckAttempt, autoRun, readOnly,
				enumActivityCallingBack,"");
		WalkAroundCheckAnswerQuestionBundle bundleAnswerQuestion = new WalkAroundCheckAnswerQuestionBundle();
		bundleAnswerQuestion.setBundle(walkAroundCheckAssignedQuestion);
		final Intent intent = new Intent(activity, WalkAroundCheckAnswerQuestionInputActivity.class);
		intent.putExtra("walkAroundCheckBundle", bundle.getBundle());
		intent.putExtra("walkAroundCheckBundleAnswerQuestion", bundleAnswerQuestion.getBundle());

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	/**
	 * Starts the scanner for a result. The outcome arrives in the caller's onActivityResult with
	 * the same requestCode. The scan mode travels inside a bundle under the key
	 * "scanneractivitystartededbundle", spelled exactly as CaptureActivity must read it. The
	 * application context only supplies the package for the component, and the launch itself still
	 * goes through the activity so the result can come back.
	 */
	public synchronized void toCaptureActivityForResult(Activity activity, int requestCode, ENUM_SCANNER_MODE enumScanMode){
		ScannerActivityStartedBundle scannerActivityStartededBundle = new ScannerActivityStartedBundle();
		scannerActivityStartededBundle.setBundle(enumScanMode);
		Intent intent = new Intent(activity.getApplicationContext(), CaptureActivity.class);
		intent.putExtra("scanneractivitystartededbundle", scannerActivityStartededBundle.getBundle());
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Unlike the answer-question launches, the camera and gallery pass the caller's returnURL
	 * inside the WalkAroundCheckBundle rather than as a separate extra.
	 */
	public synchronized void toWalkAroundCheckCamera(final Activity activity,
			WalkAroundCheckAttempt walkAroundCheckAttempt, boolean autoRun,
			boolean readOnly, ENUM_ACTIVITY enumActivityCallingBack, WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion, String returnURL ){
		final Intent intent = new Intent(activity, WalkAroundCheckCamera.class);
		WalkAroundCheckBundle walkAroundCheckBundle = new WalkAroundCheckBundle();
		walkAroundCheckBundle.setBundle(walkAroundCheckAttempt, autoRun, readOnly, enumActivityCallingBack,returnURL);
		intent.putExtra("walkAroundCheckBundle", walkAroundCheckBundle.getBundle());
		WalkAroundCheckAnswerQuestionBundle walkAroundCheckAnswerQuestionBundle = new WalkAroundCheckAnswerQuestionBundle();
		walkAroundCheckAnswerQuestionBundle.setBundle(walkAroundCheckAssignedQuestion);
		intent.putExtra("walkAroundCheckBundleAnswerQuestion", walkAroundCheckAnswerQuestionBundle.getBundle());

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	/**
	 * Same payload as toWalkAroundCheckCamera, including the returnURL inside the bundle, but
	 * aimed at the gallery screen.
	 */
	public synchronized void toWalkAroundCheckGallery(final Activity activity,
			WalkAroundCheckAttempt walkAroundCheckAttempt, boolean autoRun,
			boolean readOnly, ENUM_ACTIVITY enumActivityCallingBack, WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion, String returnURL ){
		final Intent intent = new Intent(activity, WalkAroundCheckGallery.class);
		WalkAroundCheckBundle walkAroundCheckBundle = new WalkAroundCheckBundle();
		walkAroundCheckBundle.setBundle(walkAroundCheckAttempt, autoRun, readOnly, enumActivityCallingBack,returnURL);
		intent.putExtra("walkAroundCheckBundle", walkAroundCheckBundle.getBundle());
		WalkAroundCheckAnswerQuestionBundle walkAroundCheckAnswerQuestionBundle = new WalkAroundCheckAnswerQuestionBundle();
		walkAroundCheckAnswerQuestionBundle.setBundle(walkAroundCheckAssignedQuestion);
		intent.putExtra("walkAroundCheckBundleAnswerQuestion", walkAroundCheckAnswerQuestionBundle.getBundle());

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	/**
	 * Carries the same attempt and question bundles as the camera and gallery launches, but with
	 * an empty return URL.
	 */
	public synchronized void toWalkAroundCheckViewImages(final Activity activity,
			WalkAroundCheckAttempt walkAroundCheckAttempt, boolean autoRun,
			boolean readOnly, ENUM_ACTIVITY enumActivityCallingBack, WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion){
		final Intent intent = new Intent(activity, WalkAroundCheckViewImages.class);
		
		WalkAroundCheckBundle walkAroundCheckBundle = new WalkAroundCheckBundle();
		walkAroundCheckBundle.setBundle(walkAroundCheckAttempt, autoRun, readOnly, enumActivityCallingBack,"");
		intent.putExtra("walkAroundCheckBundle", walkAroundCheckBundle.getBundle());
		WalkAroundCheckAnswerQuestionBundle walkAroundCheckAnswerQuestionBundle = new WalkAroundCheckAnswerQuestionBundle();
		walkAroundCheckAnswerQuestionBundle.setBundle(walkAroundCheckAssignedQuestion);
		intent.putExtra("walkAroundCheckBundleAnswerQuestion", walkAroundCheckAnswerQuestionBundle.getBundle());

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	/**
	 * Carries the return URL in two places. Inside the bundle it is an empty string, and the real
	 * value goes out as the top-level "ReturnURL" extra. So the create screen must read it from
	 * the intent, not from the bundle.
	 */
	public synchronized void toWalkAroundCheckCreateActivity(final Activity activity,
			WalkAroundCheckAttempt walkAroundCheckAttempt, boolean autoRun,
			boolean readOnly, ENUM_ACTIVITY enumActivityCallingBack,
			boolean setFlagActivityClearTop, String returnURL) {
		WalkAroundCheckBundle bundle = new WalkAroundCheckBundle();
		bundle.setBundle(walkAroundCheckAttempt, autoRun, readOnly,
				enumActivityCallingBack,"");

		final Intent intent = new Intent(activity, WalkAroundCheckCreateActivity.class);
		intent.putExtra("walkAroundCheckBundle", bundle.getBundle());
		intent.putExtra("ReturnURL", returnURL);

		// set to stop creating multiple activities
		if (setFlagActivityClearTop) {
			// CLEAR_TOP finishes every activity above an existing WalkAroundCheckCreateActivity in
			// the task and brings that instance forward. Without this flag, each call pushes
			// another copy onto the back stack.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				activity.startActivity(intent);
			}
		});
	}

	/**
	 * For-result form of the create screen. It sends no return URL extra and no CLEAR_TOP flag.
	 * The launch is not wrapped in runOnUiThread, so it runs on whichever thread calls it.
	 */
	public synchronized void toWalkAroundCheckCreateActivityWithBunbleForResult(final Activity activity,
			WalkAroundCheckAttempt walkAroundCheckAttempt, boolean autoRun,
			boolean readOnly, ENUM_ACTIVITY enumActivityCallingBack, int requestCode) {
		WalkAroundCheckBundle bundle = new WalkAroundCheckBundle();
		bundle.setBundle(walkAroundCheckAttempt, autoRun, readOnly,
				enumActivityCallingBack,"");

		final Intent intent = new Intent(activity, WalkAroundCheckCreateActivity.class);
		intent.putExtra("walkAroundCheckBundle", bundle.getBundle());

		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Packs the job the same way as toJobActivity. The camera's result comes back to the caller's
	 * onActivityResult under requestCode.
	 */
	public synchronized void toJobCameraWithBunbleForResult(final Activity activity, Job job, int requestCode) {
		JobBundle jobBundle = new JobBundle();
		jobBundle.setBundle(job, false);
		final Intent intent = new Intent(activity, JobCamera.class);
		intent.putExtra("jobBundle", jobBundle.getBundle());
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Same job packing as the camera launch. The signature screen's result returns to the caller
	 * under requestCode.
	 */
	public synchronized void toJobSignatureActivityWithBunbleForResult(final Activity activity, Job job, int requestCode) {
		JobBundle jobBundle = new JobBundle();
		jobBundle.setBundle(job, false);
		final Intent intent = new Intent(activity, JobSignatureActivity.class);
		intent.putExtra("jobBundle", jobBundle.getBundle());
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Hands the job's location to whatever installed app handles geo: URIs, dropping a pin
	 * labelled with the job name.
	 */
	public synchronized void toGoogleMaps(final Activity activity, String nameOfJob, double latitude, double longitude) {
		// Coordinates come from Double.toString, so the decimal point is '.' in every locale. For
		// example, "Depot" at 53.5, -6.25 gives "geo:53.5,-6.25?q=(Depot)@53.5,-6.25". The
		// bracketed text is the pin label.
		// The name is encoded so characters such as '#', '?' or ')' stay part of the label.
		String uri = "geo:" + latitude + "," + longitude + "?q=(" + Uri.encode(nameOfJob) + ")@" + latitude + "," + longitude;
		// If no installed app can handle the geo URI, startActivity throws
		// ActivityNotFoundException, and this method passes it straight back to the caller.
		activity.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));
	}
}
