/*
 * Holds the string constants used as SharedPreferences names and keys, with no logic of its own.
 * They fall into four groups: display flags for the today-activity and walk-around check screens,
 * login details, general shared data such as the user id and session GUID, and the choices made
 * while creating a walk-around check. A key's text must not change once values have been written
 * under it, because a changed string finds nothing that was stored under the old one.
 */
package ie.priralio.moveitmobileandroid.config;

/**
 * Class for Managing the Shared Preferance Strings for the App
 */
public class SharedPreferencesStrings {
   /**
    * These display keys are static final with literal values, so they are compile-time constants
    * and get copied into the code that uses them.
    */
   public  static final String SHARED_DISPLAY_TODAY_ACTIVITY_SCREEN_PREFERENCE = "displayTodayActivityScreen";
   public  static final String SHARED_DISPLAY_TODAY_ACTIVITY_SCREEN_PREFERENCE_DISPLAYSCREEN= "displayScreen";

    public  static final String SHARED_DISPLAYWALKAROUNDCHECK_ACTIVITY_SCREEN_PREFERENCE = "displayWalkAroundCheckActivityScreen";

    /**
     * Login Strings
     */
    public static String SHARED_LOGIN_PREFERENCE = "activity_login";
    /**
     * The login and walk-around creation strings are not final, so any code can reassign them, and
     * each reader sees the value current at that moment rather than a copy fixed when it was
     * built.
     */
    public static String SHARED_LOGIN_PREFERENCE_BOOLEAN_SAVELOGIN = "activity_login_boolean_savelogin";
    public static String SHARED_LOGIN_PREFERENCE_STRING_PASSWORD = "activity_login_string_password";
    public static String SHARED_LOGIN_PREFERENCE_STRING_EMAIL = "activity_login_string_email";
    public static final String SHARED_PREFERENCE = "shareddata";
    public static final String SHARED_PREFERENCE_USER_ID = "userid";
    public static final String SHARED_PREFERENCE_JOB_SCREEN_DISPLAY = "jobscreendisplay";
    public static final String SHARED_PREFERENCE_SESSION_GUID = "sessionguid";


    /**
     * WalkAroundCheckFragmentCreate
     */

    // Shared Preferance Strings
    public static String SHARED_CREATION_PREFERENCE = "walkaroundcheckfragmentcreate";
    /**
     * Each creation key starts with the same text as SHARED_CREATION_PREFERENCE, so no creation
     * key can clash with a login or general key.
     */
    public static String SHARED_CREATION_PREFERENCE_SELECTED_EQUIPMENT_TYPE = "walkaroundcheckfragmentcreate_selected_equipment_type";// Equipment type -- Container etc
    public static String SHARED_CREATION_PREFERENCE_SELECTED_CONTAINER = "walkaroundcheckfragmentcreate_selected_container";// Selected container
    public static String SHARED_CREATION_PREFERENCE_SELECTED_TRAILER = "walkaroundcheckfragmentcreate_selected_trailer";// Selected Trailer
    public static String SHARED_CREATION_PREFERENCE_SELECTED_VEHICLE = "walkaroundcheckfragmentcreate_selected_vehicle";// Selected Vehicle
    public static String SHARED_CREATION_PREFERENCE_SELECTED_UN_ASSIGNED = "walkaroundcheckfragmentcreate_selected_un_assigned";// selected un_assigned
    /**
     * There is one language key for each of the four equipment kinds above, so each kind keeps its
     * own language choice.
     */
    public static String SHARED_CREATION_PREFERENCE_SELECTED_LANGUAGE_CONTAINER = "walkaroundcheckfragmentcreate_selected_language_container";// selected container language
    public static String SHARED_CREATION_PREFERENCE_SELECTED_LANGUAGE_TRAILER = "walkaroundcheckfragmentcreate_selected_language_trailer";// selected trailer language
    public static String SHARED_CREATION_PREFERENCE_SELECTED_LANGUAGE_VEHICLE = "walkaroundcheckfragmentcreate_selected_language_vehicle";// selected vehicle language
    public static String SHARED_CREATION_PREFERENCE_SELECTED_LANGUAGE_UN_ASSIGNED = "walkaroundcheckfragmentcreate_selected_language_un_assigned";// selected un_assigned language

}
