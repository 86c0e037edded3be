/*
 * Shows a job's details and moves it through its life. onCreate wires the start, complete and
 * walk-around buttons, then setValues loads the user, company and job, and updateFields turns the
 * job's status into text, button visibility and a menu rebuild. Every status change goes through
 * recordJobEvent, whether it comes from a button, the reopen menu item or a saved signature.
 * recordJobEvent stores an event, starts SyncService, then reruns setValues and updateFields so
 * the screen follows the new latest event. setValues must succeed before updateFields or the
 * options menu run, since both read job and company.
 */
package ie.priralio.moveitmobileandroid.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.navigation.Navigation;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.DefaultValues;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_ACTIVITY;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_BOOLEAN;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_DAO_STATUS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EQUIPMENT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EVENT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_LANGUAGE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.data.dao.Company;
import ie.priralio.moveitmobileandroid.data.dao.Job;
import ie.priralio.moveitmobileandroid.data.dao.JobEvent;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;
import ie.priralio.moveitmobileandroid.services.SyncService;

import java.sql.SQLException;
import java.text.SimpleDateFormat;

/**
 * Shows one job, records its start, completion and signature events, and opens its photo,
 * signature and walk-around check screens.
 */
public class JobActivity extends AppCompatActivity {
    /**
     * Filled by setValues and read by every later step; they stay null until it succeeds.
     */
    private User user;
    private Company company;
    private Job job;
    /**
     * Kept as fields because updateFields changes their visibility after every recorded event.
     */
    private Button buttonStartJob;
    private Button buttonCompleteJob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job);
        CustomAppLogging.i(getClass().getName(), " onCreate() savedInstanceState[" + ((savedInstanceState != null) ? savedInstanceState.toString() : "null") + "]");

        buttonStartJob = (Button) findViewById(R.id.buttonStartJob);
        buttonStartJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordJobEvent(ENUM_EVENT_TYPE.JOB_START);
            }
        });
        buttonCompleteJob = (Button) findViewById(R.id.buttonCompleteJob);
        buttonCompleteJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordJobEvent(ENUM_EVENT_TYPE.JOB_COMPLETE);
            }
        });
        // This button is not kept in a field, so updateFields looks it up by id again.
        findViewById(R.id.buttonWalkAroundCheck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWalkAroundCheck();
            }
        });
        // A failure here is only logged, leaving the layout's default text and button visibility
        // in place.
        try {
            setValues();
            updateFields();
        } catch (Exception e) {
            CustomAppLogging.e(getClass().getName(), " onCreate() ", e);
        }
    }

    /**
     * The job's status comes from its latest start, complete, cancel or received event, as in the
     * job list.
     */
    private void setValues() throws SQLException {
        DatabaseOpenDatabaseHelper db = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext());
        user = db.getLastLoggedInUser();
        company = db.getCompany(user.getCompany_id());
        // The starting intent must carry a bundle under "jobBundle" holding the job's id as a long
        // under "id".
        job = db.getJobFromJobID(getIntent().getBundleExtra("jobBundle").getLong("id"));
        // Only the latest important event counts; with no such event the job keeps the status
        // loaded from the database.
        JobEvent jobEvent = db.getImportantJobEventFromJobIDOrderByLocalEventTime(job.getId());
        if (jobEvent != null) {
            // The stored event type is used as an index into the enum's declared order, so
            // reordering ENUM_EVENT_TYPE changes how saved events are read.
            switch (ENUM_EVENT_TYPE.values()[jobEvent.getEventType()]) {
                case JOB_RECIEVED:
                    job.setEnumStatus(ENUM_DAO_STATUS.NEW.getValue());
                    break;
                case JOB_START:
                    job.setEnumStatus(ENUM_DAO_STATUS.STARTED.getValue());
                    break;
                case JOB_COMPLETE:
                    job.setEnumStatus(ENUM_DAO_STATUS.COMPLETED.getValue());
                    break;
                case JOB_CANCEL:
                    job.setEnumStatus(ENUM_DAO_STATUS.CANCELLED.getValue());
                    break;
                // Any other event type leaves the loaded status unchanged.
                default:
                    break;
            }
        }
    }

    private void updateFields() {
        ((TextView) findViewById(R.id.tvJobNumber)).setText("" + job.getLocalid());
        ((TextView) findViewById(R.id.tvJobType)).setText("" + job.getJobType());
        ((TextView) findViewById(R.id.tvJobDeliveryDate)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm z").format(job.getDeliveryTime()));
        ((TextView) findViewById(R.id.tvDeliveryAddress)).setText("" + job.getDeliveryAddress());
        ((TextView) findViewById(R.id.tvCollectionAddress)).setText("" + job.getCollectionAddress());
        // Unboxed to an int for the comparisons below.
        int status = job.getEnumStatus();
        // Start shows for every status whose value is at most VIEWED's value, so this depends on
        // the numeric order of the ENUM_DAO_STATUS values.
        buttonStartJob.setVisibility(status <= ENUM_DAO_STATUS.VIEWED.getValue() ? View.VISIBLE : View.GONE);
        // A reopen also records JOB_START, so after a reopen this button shows again.
        buttonCompleteJob.setVisibility(status == ENUM_DAO_STATUS.STARTED.getValue() ? View.VISIBLE : View.GONE);
        // The walk-around check button shows only when the job's check id is anything other than
        // DEFAULT_LONG.
        findViewById(R.id.buttonWalkAroundCheck).setVisibility(job.getWalkAroundCheck_id() != DefaultValues.DEFAULT_LONG ? View.VISIBLE : View.GONE);
        // Makes Android call onCreateOptionsMenu again, so the menu items follow the status just
        // shown.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_job_menu, menu);
        // Company flags decide each item, and completed jobs use their own back and reopen flags.
        // Example: a completed job shows reopen only when getDisplAyactionBarJobCompletedReopen
        // equals ENUM_BOOLEAN.TRUE's value, and it hides photo and signature whatever their flags.
        boolean completed = job.getEnumStatus().equals(ENUM_DAO_STATUS.COMPLETED.getValue());
        int yes = ENUM_BOOLEAN.TRUE.getValue();
        menu.findItem(R.id.menuJobBack).setVisible(completed ? company.getDisplAyactionBarJobCompletedBack() == yes : company.getDisplAyactionBarJobBack() == yes);
        menu.findItem(R.id.menuJobPhoto).setVisible(!completed && company.getDisplAyactionBarJobPhoto() == yes);
        menu.findItem(R.id.menuJobSignature).setVisible(!completed && company.getDisplAyactionBarJobSignature() == yes);
        menu.findItem(R.id.menuJobReopen).setVisible(completed && company.getDisplAyactionBarJobCompletedReopen() == yes);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each item id is tested in turn, and every selection is reported as handled by returning
        // true.
        int id = item.getItemId();
        if (id == R.id.menuJobBack) onBackPressed();
        // Photo and signature screens are started for a result, but onActivityResult acts only on
        // the signature result.
        if (id == R.id.menuJobPhoto) Navigation.getNavigation(getApplicationContext()).toJobCameraWithBunbleForResult(this, job, JobCamera.STARTACTIVITYRESULT_CODE);
        if (id == R.id.menuJobSignature) Navigation.getNavigation(getApplicationContext()).toJobSignatureActivityWithBunbleForResult(this, job, JobSignatureActivity.STARTACTIVITYRESULT_CODE);
        // Reopening records a fresh JOB_START, so setValues derives STARTED and the complete
        // button returns.
        if (id == R.id.menuJobReopen) recordJobEvent(ENUM_EVENT_TYPE.JOB_START);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CustomAppLogging.i(getClass().getName(), " onActivityResult() requestCode[" + requestCode + "]resultCode[" + resultCode + "]");
        // A cancelled signature screen records nothing.
        if (resultCode == RESULT_OK && requestCode == JobSignatureActivity.STARTACTIVITYRESULT_CODE) {
            recordJobEvent(ENUM_EVENT_TYPE.SIGNATURE_IMAGE_SAVED);
        }
    }

    /**
     * Stores the event for this job, then asks SyncService to upload the job details.
     */
    private void recordJobEvent(ENUM_EVENT_TYPE enumEventType) {
        try {
            // CommonMethods builds the event for the user; the job link is added here before
            // saving.
            JobEvent jobEvent = new CommonMethods().generateJobEvent(user, enumEventType);
            jobEvent.setJob_id(job.getId());
            DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).saveJobEvent(jobEvent);

            // The sync task travels as its int value under this extra key.
            Intent intentSyncJob = new Intent(this, SyncService.class);
            intentSyncJob.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.SYNC_JOB_DETAILS.getValue());
            startService(intentSyncJob);

            // Reloading after the save lets the new event drive the status, buttons and menu.
            setValues();
            updateFields();
        } catch (Exception e) {
            // Any failure is logged, and the steps after it are skipped.
            CustomAppLogging.e(getClass().getName(), " recordJobEvent() ", e);
        }
    }

    /**
     * Creates an attempt of the job's walk-around check, as the create screen does for unassigned
     * equipment, and opens it.
     */
    private void startWalkAroundCheck() {
        try {
            DatabaseOpenDatabaseHelper db = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext());
            // The language id from the user's settings is used as an index into ENUM_LANGUAGE's
            // declared order.
            ENUM_LANGUAGE language = ENUM_LANGUAGE.values()[db.getSettings(user).getLanguage_id()];
            // The attempt uses the job's walk-around check id with the UN_ASSIGNED equipment type.
            WalkAroundCheckAttempt walkAroundCheckAttempt = new CommonMethods().generateWalkAroundCheckAttempt(job.getWalkAroundCheck_id(), language, user, ENUM_EQUIPMENT_TYPE.UN_ASSIGNED);
            // DEFAULT_LONG leaves the attempt without equipment, and latitude and longitude start
            // at zero rather than from a location fix.
            walkAroundCheckAttempt.setEquipment_id(DefaultValues.DEFAULT_LONG);
            walkAroundCheckAttempt.setLongitude(0f);
            walkAroundCheckAttempt.setLatitude(0f);
            // The object returned by the save, not the one built above, is what the create screen
            // receives.
            WalkAroundCheckAttempt savedAttempt = db.saveWalkAroundCheckAttempt(walkAroundCheckAttempt);
            // JOBACTIVITY is passed as the activity value. The result comes back under the create
            // screen's request code, which onActivityResult does not act on.
            Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckCreateActivityWithBunbleForResult(this, savedAttempt, true, false, ENUM_ACTIVITY.JOBACTIVITY, WalkAroundCheckCreateActivity.STARTACTIVITYRESULT_CODE);
        } catch (Exception e) {
            CustomAppLogging.e(getClass().getName(), " startWalkAroundCheck() ", e);
        }
    }
}
