package ie.priralio.moveitmobileandroid.config;

import android.os.Environment;

import java.io.File;

/**
 * Is a class where all the static data is formulated/stored
 */

public class AndroidPhoneProperties {

    //The currently supported Rest API versions
    public static final int REST_EUREKAMOBILE_CURRENT_VERSION = 1;
    public static final int REST_MOPBILE_POST_CURRENT_VERSION = 1;

    /**
     * The main location for creating files
     */
    public static final String EUREKA_MEDIA_MAIN_FOLDER_NAME = "eureka/";


    /**
     * The folder where media files are placed
     */
    public static final String MEDIA_FOLDER_LOCATION = "media/";


    /**
     * The name of the camscanner image after is has been created
     */
    public static final String PHOTO_TEMP_FILE_NAME_AFTER_CAMSCANNER = "eureka_software_temp_image_after_cam_scanner";

    /**
     * The image name of the temp image
     */
    public static final String PHOTO_TEMP_FILE_NAME = "eureka_software_temp_image";


    /**
     * The format used when creating all file names
     */
    public static final String MEDIA_TIME_STAMP_FORMAT_USED_IN_FILE_CREATION = "yyyyMMdd_HHmmss";

    /**
     * The image type used for file bodies
     */
    public static final String FILE_BODY_IMAGE_TYPE = "image/png";

    /**
     * The png extension for photo/signature files
     */
    public static final String PHOTO_FILE_TYPE = ".png";

    /**
     * The png extension for photo/signature files
     */
    public static final String SIGNATURE_FILE_TYPE = ".png";

    /**
     * Mp4 video extension
     */
    public static final String VIDEO_FILE_TYPE = ".MP4";

    /**
     * Photo scan result file type
     */
    public static final String CAMSCANNER_FILE_TYPE = ".jpg";


    /**
     * The signature starting file name
     */
    public static final String SIGNATURE_STARTING_FILE_NAME = "SIGNATURE_IMG_";

    /**
     * The video starting file name
     */
    public static final String VIDEO_STARTING_FILE_NAME = "VID_";

    /**
     * Set the quality of the pictures to be stored, lower the number the most the image/quality gets touched
     */
    public static final int PHOTO_QUALITY_COMPRESSION = 15;

    /**
     * The time out of the http calls
     */
    public static final int CONNECTIONTIMEOUT = 300000;
    public static final int READTIMEOUT = 300000;


    /**
     * The Rest API
     */
    public static final String REST_API = "http://api-server.example:80/";

    /**
     * Mobile API paths
     */
    public static final String LOGIN = "api/1/mobile/login";

    //WAC
    public static final String ADDWALKAROUNDCHECKANSWER_YESNOS = "api/1/mobile/addWalkAroundCheckAnswer_YesNos";
    public static final String ADDWALKAROUNDCHECKANSWER_INPUTS = "api/1/mobile/addWalkAroundCheckAnswer_Inputs";
    public static final String ADDWALKAROUNDCHECKANSWER_DROPDOWNS = "api/1/mobile/addWalkAroundCheckAnswer_DropDowns";

    public static final String ADDWALKAROUNDCHECKATTEMPTS = "api/1/mobile/addWalkAroundCheckAttempts";

    //Job Events
    public static final String ADDJOBEVENTS = "api/1/mobile/addJobEvents";
    //Images
    public static final String ADDIMAGES = "api/1/mobile/addImages";
    public static final String UPLOADIMAGE = "api/1/mobile/uploadImage";

    /*Device registration*/
    public static final String REGISTERFIREBIRD = "api/1/mobile/registerFirebird";

    /**
     * The main folder where files are stored
     */
    public static final String MAIN_FOLDER_NAME = Environment.getExternalStorageDirectory() + File.separator +
            "EurekaMobile" + File.separator;

    /**
     * The folder where the logs will be stored
     */
    public static final String LOGGING_FOLDER_LOCATION = MAIN_FOLDER_NAME + File.separator + "logs" + File.separator;

    /**
     * The scaled down versions of the completed job images for select jobs
     */
    public static final int JOB_COMPLTED_IMAGE_THUMBNAIL_WIDTH = 200;
    public static final int JOB_COMPLTED_IMAGE_THUMBNAIL_HEIGHT = 200;

    public static final String POST_DOESEMAILEXIST = "openapi/mobile/1/doesEmailExist";
}
