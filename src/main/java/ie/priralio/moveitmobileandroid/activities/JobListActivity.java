/*
 * Lists the jobs of the last logged-in user and lets them open a job, sort the list, or start a
 * bulk barcode scan. On each resume the user is re-read from the database, setValues reloads the
 * jobs and sets each one's status from its most important event, declareFields finds the list
 * view, and populateListView builds the adapter, in that order. The user, company and job list are
 * saved across recreation, and the spinner's sort order is kept for later rebuilds. Between
 * onResume and onPause one receiver starts a sync when the network comes back and goes to login on
 * a log-off broadcast.
 */
package ie.priralio.moveitmobileandroid.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.rollbar.android.Rollbar;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.adapters.JobListAdapter;
import ie.priralio.moveitmobileandroid.activities.adapters.comparators.JobListComparator;
import ie.priralio.moveitmobileandroid.activities.navigation.Navigation;
import ie.priralio.moveitmobileandroid.config.Connectivity;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_COMPANY_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_DAO_STATUS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EVENT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_JOB_LIST_ORDER;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SCANNER_MODE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.data.dao.Company;
import ie.priralio.moveitmobileandroid.data.dao.Job;
import ie.priralio.moveitmobileandroid.data.dao.JobEvent;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;
import ie.priralio.moveitmobileandroid.services.SyncService;

import java.sql.SQLException;
import java.util.ArrayList;

public class JobListActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Request code for the scanner launch; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int RETURN_CODE_CAPTURE_ACTIVITY = 12345;
    private User user;
    private Company company;
    /**
     * Starts empty so the adapter has a list even before setValues runs; setValues replaces it
     * with a fresh copy of the database rows.
     */
    private ArrayList<Job> listOfJob = new ArrayList<>();
    private JobListAdapter jobListAdapter;
    private ListView listViewJobs;
    /**
     * Null until the spinner first reports a choice; populateListView then re-applies it to every
     * rebuilt adapter, but it is not saved with the instance state.
     */
    private ENUM_JOB_LIST_ORDER enumJobListOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joblist);
        CustomAppLogging.i(getClass().getName(), " onCreate() savedInstanceState[" + ((savedInstanceState != null) ? savedInstanceState.toString() : "null") + "]");
        Rollbar.init(this, "YOUR_ROLLBAR_ACCESS_TOKEN", "production");

        // On a fresh start the user and their company come from the database. If there is no user,
        // user.getCompany_id() throws, the exception is logged and company stays null.
        if (savedInstanceState == null) {
            user = null;
            try {
                user = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getLastLoggedInUser();
                company = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getCompany(user.getCompany_id());
            } catch (Exception e) {
                CustomAppLogging.e(getClass().getName(), " getLastLoggedInUser() ", e);
            }
        } else {
            user = (User) savedInstanceState.getSerializable("user");
            company = (Company) savedInstanceState.getSerializable("company");
            // Unchecked cast; the list is replaced anyway in onResume when setValues succeeds.
            listOfJob = (ArrayList<Job>) savedInstanceState.getSerializable("listOfJob");
        }

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        FloatingActionButton floatingActionButton = (FloatingActionButton) findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startBarCodeScannerForResult();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("user", user);
        savedInstanceState.putSerializable("company", company);
        savedInstanceState.putSerializable("listOfJob", listOfJob);
    }

    @Override
    public void onResume() {
        super.onResume();
        // One receiver is registered under three filters; the single unregisterReceiver call in
        // onPause removes all three registrations.
        registerReceiver(broadcastReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(broadcastReceiver, intentFilter);

        IntentFilter intentFilterLogOff = new IntentFilter();
        intentFilterLogOff.addAction("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF");
        registerReceiver(broadcastReceiver, intentFilterLogOff);

        // Any failure in the three steps skips the rest. If setValues throws, the list is not
        // rebuilt and the previous adapter stays in place.
        try {
            // Re-read on every resume, so it overrides a user restored from saved state.
            user = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getLastLoggedInUser();
            setValues();
            declareFields();
            // Needs company to be set in onCreate, because the adapter takes the company type from
            // it.
            populateListView();
        } catch (Exception e) {
            CustomAppLogging.e(getClass().getName(), " updateWalkAroundCheckSpinner() ", e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // One call drops all three registrations made in onResume. The
            // IllegalArgumentException raised for a receiver that was never registered is caught
            // and logged.
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            CustomAppLogging.e(getClass().getName(), " updateWalkAroundCheckSpinner() ", e);
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase(android.net.ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Connectivity broadcasts are sticky, so registering in onResume delivers the
                // current state at once. Skipping that replay keeps every resume from starting a
                // sync, so only a real change to a connected state starts SyncService with the
                // walk-around-check task.
                if (!isInitialStickyBroadcast() && Connectivity.isConnected(JobListActivity.this)) {
                    Intent intentSyncWalkAround = new Intent(JobListActivity.this, SyncService.class);
                    intentSyncWalkAround.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK.getValue());
                    startService(intentSyncWalkAround);
                }
            } else if (action.equals("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION")) {
                // Sync broadcasts need no handling here.
            } else if (action.equals("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF")) {
                Navigation.getNavigation(getApplicationContext()).toLoginActivity(getApplicationContext());
            }
        }
    };

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The three ids are separate menu items, so at most one branch runs for a tap.
        if (id == R.id.navigationWalkAroundCheck) Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckActivity(this);
        if (id == R.id.navigationLogOff) Navigation.getNavigation(getApplicationContext()).navigationLogOffPressed(getApplicationContext());
        if (id == R.id.navigationCallOffice) Navigation.getNavigation(getApplicationContext()).navigationCallOfficePressed(this, user);

        // Returning false means the tapped item is not shown as selected in the drawer.
        return false;
    }

    /**
     * A failing job query throws SQLException to onResume. Failures while reading one job's event
     * are logged inside the loop and the remaining jobs are still processed.
     */
    private void setValues() throws SQLException {
        listOfJob = new ArrayList<>(DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getListOfJobsForUserID(user.getId()));
        for(Job job: listOfJob){
            try {
                JobEvent jobEvent = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getImportantJobEventFromJobIDOrderByLocalEventTime(job.getId());
                if(jobEvent != null){
                    // The stored event type is used as an index into the enum constants, so a
                    // value of n picks the n-th constant counting from zero. A value outside the
                    // range throws, is caught below, and leaves that job unchanged.
                    ENUM_EVENT_TYPE enum_event_type = ENUM_EVENT_TYPE.values()[jobEvent.getEventType()];
                    switch (enum_event_type) {
                        case JOB_RECIEVED:
                            CustomAppLogging.i(getClass().getName(), " setValues() setting job[" + job.toString() + "] to NEW");
                            job.setEnumStatus(ENUM_DAO_STATUS.NEW.getValue());
                            break;
                        case JOB_START:
                            CustomAppLogging.i(getClass().getName(), " setValues() setting job[" + job.toString() + "] to JOB_START");
                            job.setEnumStatus(ENUM_DAO_STATUS.STARTED.getValue());
                            break;
                        case JOB_COMPLETE:
                            CustomAppLogging.i(getClass().getName(), " setValues() setting job[" + job.toString() + "] to JOB_COMPLETE");
                            job.setEnumStatus(ENUM_DAO_STATUS.COMPLETED.getValue());
                            break;
                        case JOB_CANCEL:
                            CustomAppLogging.i(getClass().getName(), " setValues() setting job[" + job.toString() + "] to JOB_CANCEL");
                            job.setEnumStatus(ENUM_DAO_STATUS.CANCELLED.getValue());
                            break;
                        // Other event types leave the job's status as loaded from the database.
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                CustomAppLogging.e(getClass().getName(), " setValues() ", e);
            }
        }
    }

    private void declareFields(){
        CustomAppLogging.i(getClass().getName(), getClass().getName() + " declareFields() ");
        listViewJobs = (ListView) findViewById(R.id.lvJobList);
    }

    private void populateListView(){
        CustomAppLogging.i(getClass().getName(), getClass().getName() + " populateListView() ");
        // Called from onResume on the UI thread, runOnUiThread runs this at once. An exception
        // here therefore reaches onResume's catch.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The company's stored type is used as an index into ENUM_COMPANY_TYPE, in the
                // same way as the event type in setValues.
                jobListAdapter = new JobListAdapter(getApplicationContext(), user, company, R.layout.activity_joblist_context_row, listOfJob, ENUM_COMPANY_TYPE.values()[company.getCompanyType()]);
                // The rebuilt list keeps the order last picked in the spinner.
                if (enumJobListOrder != null) jobListAdapter.sort(new JobListComparator(enumJobListOrder));
                listViewJobs.setAdapter(jobListAdapter);
                listViewJobs.setClickable(true);
                listViewJobs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The job is taken from the adapter rather than listOfJob, so after a sort
                        // the position matches the order on screen.
                        Job job = (Job) parent.getAdapter().getItem(position);
                        perFormClickOnList(job);
                    }
                });
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_spinner_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.spinner);
        Spinner spinner = (Spinner) MenuItemCompat.getActionView(menuItem);
        spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Spinner positions map to enum constants by index, so the entries in
                // joblist_sort_spinner_array must stay in the same order as ENUM_JOB_LIST_ORDER.
                orderList(ENUM_JOB_LIST_ORDER.values()[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.joblist_sort_spinner_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        return true;
    }

    private void orderList(ENUM_JOB_LIST_ORDER enum_job_list_order){
        // Sorts the adapter built in populateListView; the order is kept for the next rebuild.
        // Without an adapter (no user or company) there is nothing to sort.
        enumJobListOrder = enum_job_list_order;
        if (jobListAdapter == null) return;
        jobListAdapter.sort(new JobListComparator(enum_job_list_order));
        jobListAdapter.notifyDataSetChanged();
    }

    private void perFormClickOnList(Job job){
       Navigation.getNavigation(this.getApplication()).toJobActivity(this, job);
    }

    private void startBarCodeScannerForResult(){
        // Bulk mode is passed to the scanner; the result comes back through onActivityResult with
        // RETURN_CODE_CAPTURE_ACTIVITY.
        Navigation.getNavigation(this.getApplication()).toCaptureActivityForResult(this, RETURN_CODE_CAPTURE_ACTIVITY, ENUM_SCANNER_MODE.BULK_MODE);
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        // Results for other request codes, and cancelled scans, fall through with no effect.
        if (requestCode == RETURN_CODE_CAPTURE_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                // The scanned result is read but not used.
                String contents = data.getStringExtra("result");
            }
        }
    }
}
