/*
 * Shows the main menu for the last logged-in user, with buttons and a navigation drawer that lead
 * through Navigation to inspections, jobs, calling the office and logging off. On a fresh start
 * the user and company are loaded from the database; after the activity is recreated they are
 * restored from the saved instance state, so onSaveInstanceState must keep writing both. While
 * resumed, one broadcast receiver handles connectivity changes, sync-service broadcasts and
 * log-off broadcasts: a walk-around check sync starts when the connection returns, and a log-off
 * opens the login screen.
 */
package ie.priralio.moveitmobileandroid.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.rollbar.android.Rollbar;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.navigation.Navigation;
import ie.priralio.moveitmobileandroid.config.Connectivity;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_BOOLEAN;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.data.dao.Company;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;
import ie.priralio.moveitmobileandroid.services.SyncService;

public class MainMenuActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private Button buttonInspection;
    private Button buttonLogout;
    private Button buttonCallOffice;
    private Button buttonJobs;
    private Button buttonAccident;
    private Button buttonBreakdown;
    private Button buttonPOD;
    private Button buttonTimesheet;
    private Button buttonMessages;
    private ImageView banner;
    private LinearLayout logoContainer;
    private ScrollView scrollView;

    /**
     * Both are serialised into the instance state, and either may be null if the database lookup
     * failed.
     */
    private User user;
    private Company company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mainmenu);

        CustomAppLogging.i(getClass().getName(),  " onCreate() " + "savedInstanceState[" + ((savedInstanceState!=null)?savedInstanceState.toString():"null") + "]" );

        Rollbar.init(this, "YOUR_ROLLBAR_ACCESS_TOKEN", "production");

        getSharedPreferences("shareddata", MODE_PRIVATE);

        if (savedInstanceState == null) {
            user = null;
            try {
                // If no user is returned, the company lookup throws; the exception is logged and
                // company stays null, which the icon choice below handles.
                user = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getLastLoggedInUser();
                company = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getCompany(user.getCompany_id());
            } catch (Exception e) {
                CustomAppLogging.e(getClass().getName(), " getLastLoggedInUser() ", e);
            }
        }
        else
        {
            user = (User) savedInstanceState.getSerializable("user");
            company = (Company) savedInstanceState.getSerializable("company");
        }

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        buttonInspection = (Button) findViewById(R.id.buttonInspections);

        // A null company, or a vehicle-check flag that differs from ENUM_BOOLEAN.TRUE's value,
        // gets the glass inspection icon.
        if(company != null && company.getFeatureVehicleCheck().equals(ENUM_BOOLEAN.TRUE.getValue())) {
            buttonInspection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_menu_inspect), null, null);
        }

        else {
            buttonInspection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_menuglass_inspect), null, null);
        }

        final Activity activity = this;
        buttonInspection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens the walk-around check with empty equipment, type and return URL, so no
                // preset is applied from the menu.
                Navigation.getNavigation(getApplicationContext()).goToIntentToWalkAroundCheckActivity(activity, "", "", "");
            }
        });

        buttonJobs = (Button) findViewById(R.id.buttonJobs);
        buttonJobs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Navigation.getNavigation(getApplicationContext()).toJobListActivity(activity);
            }
        });

        buttonLogout = (Button) findViewById(R.id.buttonLogout);
        buttonLogout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Navigation.getNavigation(getApplicationContext()).navigationLogOffPressed(getApplicationContext());
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read back in onCreate.
        outState.putSerializable("user",user);
        outState.putSerializable("company",company);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on the main menu
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering for this sticky broadcast delivers the current connectivity state at once;
        // onReceive filters that delivery out with isInitialStickyBroadcast.
        registerReceiver(broadcastReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        // Create new intent filter for the syncservice actions
        IntentFilter filterSyncServiceRegistration = new IntentFilter();
        filterSyncServiceRegistration.addAction("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION");
        filterSyncServiceRegistration.addCategory(Intent.CATEGORY_DEFAULT);

        // Register the syncservice intent filter with the broadcast receiver
        registerReceiver(broadcastReceiver, filterSyncServiceRegistration);

        // Create new intent filter for the logout actions
        IntentFilter filterLogoutMainMenu = new IntentFilter();
        filterLogoutMainMenu.addAction("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF");

        // Register the logout intent filter with the broadcast receiver
        registerReceiver(broadcastReceiver, filterLogoutMainMenu);
    }

    @Override
    public void onPause() {
        super.onPause();

        try
        {
            // Throws IllegalArgumentException if the receiver is not registered; that case is
            // logged and ignored.
            unregisterReceiver(broadcastReceiver);
        }
        catch (IllegalArgumentException e)
        {
            CustomAppLogging.e(getClass().getName(), " onPause() ", e);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Each id is tested on its own, and returning false leaves the chosen drawer item
        // unselected.
        int id = item.getItemId();

        if(id== R.id.navigationWalkAroundCheck){
            Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckActivity(this);
        }

        if(id==R.id.navigationLogOff){
            Navigation.getNavigation(getApplicationContext()).navigationLogOffPressed(getApplicationContext());
        }

        if(id==R.id.navigationCallOffice){
            Navigation.getNavigation(getApplicationContext()).navigationCallOfficePressed(this, user);
        }

        return false;
    }

    /**
     * Runs on the main thread for every action registered in onResume.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // The connectivity action is compared without regard to case, while the two app
            // actions below must match exactly.
            if (action.equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE")) {

                // Make sure we dont start a sync because we get the sticky broadcast on start up, registerReceiver does this
                if (! isInitialStickyBroadcast()) {

                    // Make sure we have internet before starting a sync
                    if (Connectivity.isConnected(MainMenuActivity.this)) {

                        // Start sync
                        Intent syncIntent = new Intent(MainMenuActivity.this, SyncService.class);
                        // Requests only the walk-around check sync, not the clean-database or
                        // token tasks that a login starts.
                        syncIntent.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK.getValue());
                        startService(syncIntent);
                    }
                }
            }
            else if (action.equals("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION")) {

                // Sync results need no handling on the main menu
            }
            else if (action.equals("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF")) {

                // Navigate to the login screen
                Navigation.getNavigation(getApplicationContext()).toLoginActivity(getApplicationContext());
            }
        }
    };

}
