/*
 * Presents a login form, fills it from launch extras, a launching URI or the remembered email, and
 * signs the user in either online through AsyncTaskLogin or offline against the locally stored
 * user record. The login button's click handler drives both paths: it writes the remember-me
 * preferences, then either starts the async task, whose result comes back through
 * asyncTaskLoginPostMethod, or compares the typed password with the database copy. Both successful
 * paths end in logInSccussfull, which starts three SyncService tasks and opens the walk-around
 * check screen with the equipment and return URL captured in onCreate.
 */
package ie.priralio.moveitmobileandroid.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.rollbar.android.Rollbar;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.asynctask.AsyncTaskLogin;
import ie.priralio.moveitmobileandroid.activities.asynctask.conf.AsyncTaskLoginReturnedData;
import ie.priralio.moveitmobileandroid.activities.asynctask.interfaces.AsyncTaskLoginRequiredMethodsInterface;
import ie.priralio.moveitmobileandroid.activities.navigation.Navigation;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.SharedPreferencesStrings;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_TASK;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;
import ie.priralio.moveitmobileandroid.services.SyncService;

/**
 * Implements the login callback interface so that AsyncTaskLogin can hand its outcome back to this
 * activity.
 */
public class LoginActivity extends AppCompatActivity implements AsyncTaskLoginRequiredMethodsInterface{
    private ProgressDialog mLoadingAnimation;
    /**
     * One editor is shared by the click handler and the login callback; its edits only reach the
     * preference file when commit is called.
     */
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;

    private Button loginButton;
    private ProgressBar progressBar;
    private TextView textView;
    private TextView versionNumber;

    private CheckBox checkBoxRemberMe;

    /**
     * The equipment presets and the return URL are passed unchanged to the walk-around check
     * screen after a successful login, and any of them may be null.
     */
    private String preSetEquipment;
    private String preSetEquipmentType;
    private String returnURL;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent mIntent = getIntent();
        // When both of these extras are present, they fill the form and force an automatic login
        // attempt.
        String mEmail = mIntent.getStringExtra("Email");
        String mPassword = mIntent.getStringExtra("Password");

        preSetEquipment = mIntent.getStringExtra("Equipment");
        preSetEquipmentType = mIntent.getStringExtra("EquipmentType");
        returnURL = mIntent.getStringExtra("ReturnURL");

        CustomAppLogging.i(getClass().getName(), Thread.currentThread().getName() + " onCreate() ");
        setContentView(R.layout.activity_login);

        CustomAppLogging.i(getClass().getName(),  " onCreate() " + "savedInstanceState[" + ((savedInstanceState!=null)?savedInstanceState.toString():"null") + "]" );

        Rollbar.init(this,"YOUR_ROLLBAR_ACCESS_TOKEN", "production");
        // Must run before updateVersionNumber and before checkBoxRemberMe is used below, because
        // those fields stay null until the views are looked up.
        mapAllResources();
        updateVersionNumber();

        loginPreferences = getSharedPreferences(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE, MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();

        boolean autologin = false;
        String autologinstr = "";
        // Any exception while reading the URI is swallowed, which leaves autologin off and the
        // extras values in place.
        try {
            // Query parameters of a launching URI override the intent extras
            if (getIntent().getData() != null && getIntent().getData().getQueryParameterNames().size() > 0) {
                autologinstr = getIntent().getData().getQueryParameter("autologin");
                try {
                    // A URI that has any query parameter replaces all three extras values, and
                    // Uri.getQueryParameter returns null for an absent name, so a URI carrying
                    // only autologin=true sets the equipment presets and the return URL to null.
                    preSetEquipment = getIntent().getData().getQueryParameter("equipment");
                    preSetEquipmentType = getIntent().getData().getQueryParameter("equipmenttype");
                    returnURL = getIntent().getData().getQueryParameter("returnurl");
                } catch (Exception e) {}
            }
        } catch (Exception e) {}

        // Only the exact lowercase string "true" turns autologin on, and the null check covers a
        // URI with no autologin parameter.
        if (autologinstr != null){
            if(autologinstr.equals("true"))
            {
                autologin = true;
            }
        }

        boolean saveLogin = loginPreferences.getBoolean(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_BOOLEAN_SAVELOGIN, false);


        // Credentials passed in the extras take priority over remembered ones and force autologin
        // whatever the URI says; the remember-me box is ticked only if it was chosen on an earlier
        // login.
        if(mEmail!=null && mPassword!=null){
            ((TextView)findViewById(R.id.editTextUserName)).setText(mEmail);
            ((TextView)findViewById(R.id.editTextPassword)).setText(mPassword);

            if(saveLogin){
                checkBoxRemberMe.setChecked(true);
            }
            autologin = true;
        }else if (saveLogin) {
            CustomAppLogging.i(getClass().getName(), Thread.currentThread().getName() + "  saveLogin == true ");
            ((TextView) findViewById(R.id.editTextUserName)).setText(loginPreferences.getString(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_STRING_EMAIL, ""));
            // The password is not kept in the preferences: it comes from the remembered user's stored record
            try {
                // If no stored user matches the remembered email, the password field is set to
                // empty; a database exception is only logged, and the field keeps its layout text.
                User savedUser = DatabaseOpenDatabaseHelper.getDataBase(getApplicationContext()).getUserFromUserEmail(loginPreferences.getString(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_STRING_EMAIL, ""));
                ((TextView) findViewById(R.id.editTextPassword)).setText((savedUser != null) ? savedUser.getPassword() : "");
            } catch (Exception e) {
                CustomAppLogging.e(getClass().getName(), " onCreate() ", e);
            }
            checkBoxRemberMe.setChecked(true);
        }

        final Context mContext = getApplicationContext();

        // This local variable refers to the same view as the loginButton field, and it is final so
        // that the autologin step at the end of onCreate can click it.
        final Button loginButton = (Button) findViewById(R.id.loginbutton);
        loginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String email = ((TextView) findViewById(R.id.editTextUserName)).getText().toString().toLowerCase();
                String password = ((TextView) findViewById(R.id.editTextPassword)).getText().toString();
                if (!email.isEmpty() && !password.isEmpty()) {
                    // These preferences are written before the login result is known, so a failed
                    // attempt still updates them; ticking the box saves only the email and drops
                    // any saved password, and unticking it blanks both keys and clears the flag.
                    if (checkBoxRemberMe.isChecked())
                    {

                        loginPrefsEditor.putString(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_STRING_EMAIL, email);
                        loginPrefsEditor.remove(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_STRING_PASSWORD);
                        loginPrefsEditor.putBoolean(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_BOOLEAN_SAVELOGIN, true);
                        loginPrefsEditor.commit();
                    } else
                    {
                        loginPrefsEditor.putString(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_STRING_EMAIL, "");
                        loginPrefsEditor.putString(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_STRING_PASSWORD, "");
                        loginPrefsEditor.putBoolean(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_BOOLEAN_SAVELOGIN, false);
                        loginPrefsEditor.commit();
                    }

                    if (CommonMethods.isNetworkAvailableForUpdating(mContext)) {
                        CustomAppLogging.i(getClass().getName(), Thread.currentThread().getName() + "  Network available to logging in. ");

                        // Hides the form and shows the progress view while the task runs;
                        // asyncTaskLoginPostMethod swaps them back when the result arrives.
                        SwapVisibility();
                        new AsyncTaskLogin(getApplicationContext(), LoginActivity.this).execute(new String[] {email, password});
                    }else{

                        CustomAppLogging.i(getClass().getName(), Thread.currentThread().getName() + "  Network is not available. ");

                        // At most one hint is chosen, mobile data first and roaming second, and
                        // the no-internet toast always follows, so up to two toasts queue.
                        if (!CommonMethods.isMobileDataOn(mContext))
                        {
                            showMessage(getString(R.string.mobileDataIsOff));;
                        }
                        else if (!CommonMethods.isDataRoamingOn(mContext))
                        {
                            showMessage(getString(R.string.dataRoamingIsOff));
                        }
                        showMessage(getString(R.string.noInternetLogin));

                        // Offline login against the locally stored user
                        try{

                            // The offline login works only for a user already stored on the
                            // device; an exact password match updates the last-logged-in timestamp
                            // and saves it before taking the same success path as the online
                            // login.
                            User mUser = DatabaseOpenDatabaseHelper.getDataBase(mContext).getUserFromUserEmail(email);
                            if (mUser!=null){
                                if (mUser.getPassword().equals(password)){
                                    mUser.setLastLoggedIn(CommonMethods.getCurrentUTCTimeStamp());
                                    DatabaseOpenDatabaseHelper.getDataBase(mContext).saveUser(mUser);
                                    logInSccussfull();
                                }else
                                {
                                    showMessage(getString(R.string.passwordIncorrect));
                                }
                            }else
                            {
                                showMessage(getString(R.string.userneverloggedinbefore));
                            }

                        }catch (Exception e){
                            CustomAppLogging.e(getClass().getName(), " logInSccussfull() ", e);
                            showMessage(getString(R.string.unexpectedError));
                        }

                    }
                }else {
                    showMessage(getResources().getString(R.string.makeSureYouHaveEnteredSomeText));
                }
            }
        });

        // Autologin runs the same click handler, so empty fields still produce the empty-text
        // toast rather than a login attempt.
        if(autologin)loginButton.callOnClick();
    }

    /**
     * Posts to the UI thread, so it can be called from any thread; each call queues a separate
     * long toast.
     */
    public void showMessage(final String msg){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(getBaseContext(), msg, Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }

    /**
     * Caches the views that SwapVisibility and updateVersionNumber use.
     */
    private void mapAllResources()
    {
        CustomAppLogging.i(getClass().getName(), LoginActivity.class.getSimpleName() + Thread.currentThread().getName() +" mapAllResources() ");
        checkBoxRemberMe = (CheckBox)findViewById(R.id.checkBoxRemberMe);
        versionNumber = (TextView)findViewById(R.id.tvVersionNumber);
        progressBar = (ProgressBar)findViewById(R.id.loadingProgress);
        textView = (TextView)findViewById(R.id.loadingText);
        loginButton =  (Button)findViewById(R.id.loginbutton);
    }


        /**
         * The branch is chosen from the progress bar's current visibility: the first call shows
         * the progress view only if the layout starts it INVISIBLE, and a VISIBLE or GONE start
         * makes the first call show the form instead, so calls must be made in pairs.
         */
        private void SwapVisibility()
        {
                if(progressBar.getVisibility()==View.INVISIBLE){
                    progressBar.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                    versionNumber.setVisibility(View.INVISIBLE );
                    checkBoxRemberMe.setVisibility(View.INVISIBLE );
                    loginButton.setVisibility(View.INVISIBLE );
                }else{
                    progressBar.setVisibility(View.INVISIBLE);
                    textView.setVisibility(View.INVISIBLE);
                    versionNumber.setVisibility(View.VISIBLE );
                    checkBoxRemberMe.setVisibility(View.VISIBLE );
                    loginButton.setVisibility(View.VISIBLE );
                }
            }

    /**
     * Shows the package's versionName; if the package lookup fails, the label keeps its layout
     * text.
     */
    private void updateVersionNumber(){
        CustomAppLogging.i(getClass().getName(), Thread.currentThread().getName() +" updateVersionNumber() ");
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionNumber.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(); }
    }

    /**
     * Sets up a cancelable horizontal progress dialog with a scale of 0 to 10, starting at 0, and
     * shows it.
     */
    public void startDialog(String title, String message){
        mLoadingAnimation.setCancelable(true);
        mLoadingAnimation.setTitle(title);
        mLoadingAnimation.setMessage(message);
        mLoadingAnimation.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mLoadingAnimation.setProgress(0);
        mLoadingAnimation.setMax(10);
        mLoadingAnimation.show();
    }

    /**
     * Does nothing when no dialog exists or when it is not showing.
     */
    public void stopDialog(){
        if(mLoadingAnimation!=null && mLoadingAnimation.isShowing()){
            mLoadingAnimation.cancel();
        }
    }

    @Override
    public void asyncTaskLoginPostMethod(AsyncTaskLoginReturnedData asyncTaskLoginReturnedData) {
        CustomAppLogging.i(getClass().getName(), LoginActivity.class.getSimpleName() + Thread.currentThread().getName() +" asyncTaskLoginPostMethod() asyncTaskLoginReturnedData[" + ((asyncTaskLoginReturnedData!=null)?asyncTaskLoginReturnedData.toString():"null") + "]" );

        if(asyncTaskLoginReturnedData == null) return;

        SwapVisibility();
        if (asyncTaskLoginReturnedData.isSuccessfull()) {



            // On success, the email from the returned user replaces the one that was typed, and
            // any stored password key is removed.
            loginPrefsEditor.putString(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_STRING_EMAIL, asyncTaskLoginReturnedData.getUser().getEmail());
            loginPrefsEditor.remove(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_STRING_PASSWORD);

            if(checkBoxRemberMe.isChecked())
            {
                CustomAppLogging.i(getClass().getName(), LoginActivity.class.getSimpleName() + Thread.currentThread().getName() +" checkBoxRemberMe.isChecked()" );
                loginPrefsEditor.putBoolean(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_BOOLEAN_SAVELOGIN, true);
                loginPrefsEditor.putString(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_STRING_EMAIL, asyncTaskLoginReturnedData.getUser().getEmail());
                loginPrefsEditor.remove(SharedPreferencesStrings.SHARED_LOGIN_PREFERENCE_STRING_PASSWORD);
                loginPrefsEditor.commit();

            }else
            {
                // Per SharedPreferences.Editor, clear is applied first at commit regardless of
                // call order, so the email put above is wiped along with every other key in the
                // login preference file.
                loginPrefsEditor.clear();
                loginPrefsEditor.commit();
            }

            logInSccussfull();
        } else {
            // Builds a message such as "<couldNotLogIn>, <detail>"; when the task gives no detail,
            // the generic text is repeated after the comma.
            String error = getResources().getString(R.string.couldNotLogIn);
            showMessage(error + ", " + ((asyncTaskLoginReturnedData.getErrorMessageToDispayIfUnsuccessfull()!=null)?asyncTaskLoginReturnedData.getErrorMessageToDispayIfUnsuccessfull():error));
        }
    }

    /**
     * Starts three separate SyncService requests, each identified by its ENUM_SYNC_TASK value:
     * clean database, sync Firebase token and sync walk-around check. It then opens the
     * walk-around check screen, and finish removes the login screen from the back stack.
     */
    private void logInSccussfull() {
        Intent cleanDatabaseIntent = new Intent(LoginActivity.this, SyncService.class);
        cleanDatabaseIntent.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.CLEAN_DATABASE.getValue());
        startService(cleanDatabaseIntent);

        Intent getTokenIntent = new Intent(LoginActivity.this, SyncService.class);
        getTokenIntent.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.SYNC_FIREBASE_TOKEN.getValue());
        startService(getTokenIntent);

        Intent syncWalkAroundCheckIntent = new Intent(LoginActivity.this, SyncService.class);
        syncWalkAroundCheckIntent.putExtra("ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK", ENUM_SYNC_TASK.SYNC_WALK_AROUND_CHECK.getValue());
        startService(syncWalkAroundCheckIntent);

        CustomAppLogging.i(getClass().getName(), " logInSccussfull() ");

        Navigation.getNavigation(getApplicationContext()).goToIntentToWalkAroundCheckActivity(LoginActivity.this, preSetEquipment, preSetEquipmentType, returnURL);
        finish();
    }

}
