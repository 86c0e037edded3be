/*
 * Walk-around check home screen with a navigation drawer and a three-tab pager. onCreate loads the
 * last logged-in user, then gives the pager an adapter whose PageFragment instances carry their
 * page index and title as arguments. onCreateView uses that index to pick the create, in-progress
 * or completed helper, and the create page also receives saved selections from
 * SHARED_CREATION_PREFERENCE and the starting intent's extras. onResume registers one receiver for
 * connectivity, sync and logoff broadcasts, and onPause removes it. A regained connection starts
 * SyncService's walk-around check sync, and a logoff opens the login screen.
 */
package ie.priralio.moveitmobileandroid.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.rollbar.android.Rollbar;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.fragmentview.WalkArouncCheckFragmentComplete;
import ie.priralio.moveitmobileandroid.activities.fragmentview.WalkArouncCheckFragmentInProgress;
import ie.priralio.moveitmobileandroid.activities.fragmentview.WalkAroundCheckFragmentCreate;
import ie.priralio.moveitmobileandroid.activities.navigation.Navigation;
import ie.priralio.moveitmobileandroid.config.Connectivity;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.SharedPreferencesStrings;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;
import ie.priralio.moveitmobileandroid.services.SyncService;

/**
 * Walk-around check home: tabs to create an attempt, and to list the attempts in progress and
 * completed.
 */
public class WalkAroundCheckActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Last logged-in user, passed to the call-office action; it stays null if loading it fails.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_walkaroundcheck);

        CustomAppLogging.i(getClass().getName(), " onCreate() savedInstanceState[" + ((savedInstanceState != null) ? savedInstanceState.toString() : "null") + "]");

        // Sets up Rollbar error reporting for the "production" environment each time the screen is
        // created.
        Rollbar.init(this, "YOUR_ROLLBAR_ACCESS_TOKEN", "production");

        try {
            user = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getLastLoggedInUser();
        } catch (Exception e) {
            // A failure is logged and the screen still builds.
            CustomAppLogging.e(getClass().getName(), " getLastLoggedInUser() ", e);
        }

        // Drawer selections go to onNavigationItemSelected.
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The titles' order is the page order: index 0 creates, 1 lists in-progress attempts and 2
        // lists completed ones, matching the switch in PageFragment.
        final String[] titles = {getString(R.string.createNew), getString(R.string.wacInProgress), getString(R.string.wacCompleted)};
        ViewPager viewPager = (ViewPager) findViewById(R.id.vpWalkAroundCheck);
        // All three pages stay built, so the create page does not rebuild (and auto-create) again.
        viewPager.setOffscreenPageLimit(2);
        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for
        // that position yet; the page count comes from the titles array.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page data goes into arguments rather than fields because Android restores
                // arguments when it recreates a fragment.
                Fragment fragment = new PageFragment();
                Bundle args = new Bundle();
                args.putInt("page", position);
                args.putString("title", titles[position]);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tlWalkAroundCheck)).setupWithViewPager(viewPager);
    }

    /** One tab; its view comes from the create, in-progress or completed helper. */
    public static class PageFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The title is passed on only to the in-progress and completed helpers.
            String title = getArguments().getString("title");
            try {
                switch (getArguments().getInt("page")) {
                    case 0:
                        // Missing preference values fall back to an empty equipment type and to
                        // zero for every selection and language.
                        SharedPreferences prefs = getActivity().getSharedPreferences(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE, MODE_PRIVATE);
                        // The equipment and return extras come from the intent that opened this
                        // activity.
                        Intent intent = getActivity().getIntent();
                        // Passed equipment creates an attempt on the first build only, not when the tab is restored.
                        return new WalkAroundCheckFragmentCreate().populateRootViewWalkAroundCheckFragmentCreate(this, inflater, container, savedInstanceState, null, null, prefs.edit(),
                                prefs.getString(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_EQUIPMENT_TYPE, ""),
                                prefs.getInt(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_VEHICLE, 0),
                                prefs.getInt(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_TRAILER, 0),
                                prefs.getInt(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_CONTAINER, 0),
                                prefs.getInt(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_UN_ASSIGNED, 0),
                                prefs.getInt(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_LANGUAGE_VEHICLE, 0),
                                prefs.getInt(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_LANGUAGE_TRAILER, 0),
                                prefs.getInt(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_LANGUAGE_CONTAINER, 0),
                                prefs.getInt(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_LANGUAGE_UN_ASSIGNED, 0),
                                "", savedInstanceState == null ? intent.getStringExtra("EquipmentType") : null, savedInstanceState == null ? intent.getStringExtra("Equipment") : null, intent.getStringExtra("ReturnURL"));
                    case 1:
                        return new WalkArouncCheckFragmentInProgress().populateRootViewWalkAroundCheckFragmentInProgress(this, inflater, container, savedInstanceState, title);
                    // Any index other than 0 or 1, which with three pages means 2, shows completed
                    // attempts.
                    default:
                        return new WalkArouncCheckFragmentComplete().populateRootViewWalkAroundCheckFragmentComplete(this, inflater, container, savedInstanceState, title);
                }
            } catch (Exception e) {
                // On failure the page gets a null view and shows nothing.
                CustomAppLogging.e(getClass().getName(), " onCreateView() ", e);
                return null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes to the main menu and finishes this screen, whatever opened it.
        Navigation.getNavigation(getApplicationContext()).toMainMenuActivity(this);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered on every resume and removed in onPause, so broadcasts reach this screen only
        // while it is in the foreground.
        registerReceiver(broadcastReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        IntentFilter filterSyncServiceRegistration = new IntentFilter();
        filterSyncServiceRegistration.addAction("ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION");
        filterSyncServiceRegistration.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(broadcastReceiver, filterSyncServiceRegistration);

        IntentFilter filterLogout = new IntentFilter();
        filterLogout.addAction("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF");
        registerReceiver(broadcastReceiver, filterLogout);
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            // One unregister call removes the receiver from all three filters; the catch covers a
            // pause with no matching registration.
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            CustomAppLogging.e(getClass().getName(), " onPause() ", e);
        }
    }

    /**
     * Each item id is tested in turn; returning false leaves the item unhighlighted in the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.navigationWalkAroundCheck) {
            // Opens a new instance of this same screen.
            Navigation.getNavigation(getApplicationContext()).toWalkAroundCheckActivity(this);
        }

        if (id == R.id.navigationLogOff) {
            Navigation.getNavigation(getApplicationContext()).navigationLogOffPressed(getApplicationContext());
        }

        if (id == R.id.navigationCallOffice) {
            Navigation.getNavigation(getApplicationContext()).navigationCallOfficePressed(this, user);
        }

        if (id == R.id.navigationClearData) {
            // Clearing data is handed to SyncService as the CLEAR_ATTEMPTS task.
            Intent i = new Intent(this, SyncService.class);
            i.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.CLEAR_ATTEMPTS.getValue());
            startService(i);
        }

        return false;
    }

    /**
     * One receiver instance serves every filter registered in onResume, so onReceive branches on
     * the action; sync broadcasts match neither branch.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (action.equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE")) {

                // The sticky broadcast replayed on registration starts no sync
                if (!isInitialStickyBroadcast() && Connectivity.isConnected(WalkAroundCheckActivity.this)) {
                    // A disconnect starts nothing; the sync task travels as its int value under
                    // the same extra key used elsewhere.
                    Intent syncIntent = new Intent(WalkAroundCheckActivity.this, SyncService.class);
                    syncIntent.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK.getValue());
                    startService(syncIntent);
                }
            } else if (action.equals("ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF")) {
                // A logoff broadcast opens the login screen using the application context.
                Navigation.getNavigation(getApplicationContext()).toLoginActivity(getApplicationContext());
            }
        }
    };
}
