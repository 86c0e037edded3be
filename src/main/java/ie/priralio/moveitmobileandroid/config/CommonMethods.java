package ie.priralio.moveitmobileandroid.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.InputType;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rollbar.android.Rollbar;

import ie.priralio.moveitmobileandroid.config.enums.ENUM_ANDROID_INPUT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_BOOLEAN;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EQUIPMENT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EVENT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_LANGUAGE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.DAOWalkAroundCheckInterface;
import ie.priralio.moveitmobileandroid.data.dao.DAOinterface;
import ie.priralio.moveitmobileandroid.data.dao.JobEvent;
import ie.priralio.moveitmobileandroid.data.dao.Setting;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.dao.manager.interfaces.Syncable;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * This Class was created to add code that is used repeatedly
 * for quick accessing and test later.
 *
 */
public class CommonMethods {

    /**
     * This method checks if we have a wifi or mobile data connection.
     * This method is only good during the time of calling this method
     * as state is not maintained.
     *
     * @param ctx
     * @return - boolean value indicating whether we are connected or not
     */
    public static synchronized boolean isNetworkAvailableForUpdating(Context ctx) {

        // All three connectivity checks are synchronized static methods, so they share the
        // CommonMethods class lock and run one at a time. The result reflects only the moment of
        // the call.
        if(!Connectivity.isConnected(ctx)) {
            CustomAppLogging.i(CommonMethods.class.getName(),
                    CommonMethods.class.getName() +
                            Thread.currentThread().getName() +
                            " No network connection");
            return false;
        }
        // We have a network of some type...
        if(Connectivity.isConnectedWifi(ctx)){
            CustomAppLogging.i(CommonMethods.class.getName(),
                    CommonMethods.class.getName() +
                            Thread.currentThread().getName() +
                            " We have wifi ");
            return true;
        }
        if(Connectivity.isConnectedMobile(ctx)){
            CustomAppLogging.i(CommonMethods.class.getName(),
                    CommonMethods.class.getName() +
                            Thread.currentThread().getName() +
                            " Connected to mobile network ");
            return true;
        }
        // Reached only when a network is connected but it is neither wifi nor mobile, which counts
        // as unavailable for updating.
        CustomAppLogging.i(CommonMethods.class.getName(),
                CommonMethods.class.getName() +
                        Thread.currentThread().getName() +
                        " returning false ");

        return false;
    }

    /**
     * This method checks if we have a mobile network connection.
     * This method is only good during the time of calling this method
     * as state is not maintained.
     *
     * @param ctx
     * @return - boolean value indicating whether we are connected or not
     */
    public static synchronized boolean isMobileDataOn(Context ctx) {

        if(Connectivity.isConnectedMobile(ctx)){ // We have a sim...
            CustomAppLogging.i(CommonMethods.class.getName(),
                    CommonMethods.class.getName() +
                            Thread.currentThread().getName() +
                            " Connected to mobile network ");
            return true;
        }
        CustomAppLogging.i(CommonMethods.class.getName(),
                CommonMethods.class.getName() +
                        Thread.currentThread().getName() +
                        " returning false ");

        return false;
    }

    /**
     * This method checks if we we are roaming.
     * This method is only good during the time of calling this method
     * as state is not maintained.
     *
     * @param ctx
     * @return - boolean value indicating whether we are roaming on a mobile network or not
     */
    public static synchronized boolean isDataRoamingOn(Context ctx) {

        // Roaming is read only while a mobile connection is active. Without one this returns false
        // even if the device is roaming.
        if(Connectivity.isConnectedMobile(ctx)){ // We have a sim...
            CustomAppLogging.i(CommonMethods.class.getName(),
                    CommonMethods.class.getName() +
                            Thread.currentThread().getName() +
                            " Connected to mobile network ");
            return Connectivity.getNetworkInfo(ctx).isRoaming();
        }
        CustomAppLogging.i(CommonMethods.class.getName(),
                CommonMethods.class.getName() +
                        Thread.currentThread().getName() +
                        " returning false ");

        return false;
    }

    /**
     * This method will get the stack trace from the exception provided
     * and returns a String Representation.
     *
     * @param e
     * @return
     */
    public static String getStackTrace(final Exception e){
        // StringWriter keeps the text in memory, so neither writer needs closing for the trace to
        // appear in the result.
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);

        return result.toString();
    }

    /**
     * This method verifies if the String passed in is an email address or not.
     *
     */
    public static boolean isEmail(String email) {
        Pattern EMAIL_ADDRESS_PATTERN = Pattern
                .compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}");
        if(EMAIL_ADDRESS_PATTERN.matcher(email).matches()){
            return true;
        }else{
            return false;
        }
    }

    /**
     * This method returns true if the string received is either 'true' or 'false'.
     * If neither 'true' or 'false" string we return false.
     *
     * @param value
     * @return
     */
    public static boolean expectedBooleanFromServer(final String value) {
        // This returns true when the value is either literal, so it reports whether the server
        // sent a boolean, not which one. The check is case-sensitive: "True" gives false. Null
        // gives false.
        if ("true".equals(value)) {
            return true;
        } else if ("false".equals(value)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method will generate a UTC timestamp based on the current date and time
     *
     *
     * @return
     */
    public static Timestamp getCurrentUTCTimeStamp()
    {
        // Date wraps epoch milliseconds, which are the same in every time zone, so the Timestamp
        // holds the current instant. Only formatting applies a zone.
        Date date= new Date();
        return new Timestamp(date.getTime());
    }

    /**
     * Gets the current UTC time plus a given number of days and converts to timestamp
     * @param daysToAdd
     * @return
     */
    public static Timestamp getCurrentUTCTimeStampPlusDays(int daysToAdd){
        Date date =new Date();
        //currentTime + daysToAdd * msInADay
        long msToAdd = (1000L * 60 * 60 * 24) * daysToAdd;
        Date dateToAdd = new Date(date.getTime() + msToAdd);
        return new Timestamp(dateToAdd.getTime());
    }

    /**
     * This method will return the length of an Audio clip.
     * It will return zero if the File passed in does not exist.
     *
     * @return
     */
    public static int getLengthOfAudioClip(final Context context, final File audioFile) throws IOException {

        // Zero is returned only for a missing file. An existing file always goes through the
        // retriever and parseInt.
        int timeInMilliseconds = 0;
        if (audioFile.exists()) {
            final Uri uri = Uri.parse(audioFile.getAbsolutePath());
            final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(context, uri);
            final String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            mmr.release();
            timeInMilliseconds = Integer.parseInt(durationStr);
        }
        return timeInMilliseconds;
    }

    /**
     * This method will return a GSON using the default timestamp date format.
     * 
     * 
     * @return
     */
    public static Gson getGson(){
    	// Dates are written and read with the default timestamp pattern, so both sides of any
    	// exchange must use it.
    	return new GsonBuilder().setDateFormat(DefaultValues.TIMESTAMP_DATEFORMAT_DEFAULT).create();
    }

    /**
     * This method returns a timestamp in the format that we should display in the app
     * @param t
     * @return
     */
    public static String formatTimestampForDisplay(Timestamp t){
        // Month comes first here, then day, then a four-digit year. formatDateString puts the day
        // first.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        return sdf.format(t);
    }

    /**
     * This method will take a String that was sent from the database
     * in the format yyyy-MM-dd HH:mm:ss.SSS and will return a timestamp
     * set with that same time information, or null if it can't be parsed
     * @param s
     * @return
     */
    public static Timestamp getTimeStampFromString(String s){
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe. Any
        // failure, including null input, is reported to Rollbar and yields null.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        try {
            Date d = formatter.parse(s);
            return new Timestamp(d.getTime());
        }catch (Exception e){
            Rollbar.reportException(e);
            return null;
        }
    }

    /**
     * This method takes in a list that extends DAOinterface and returns a list of all the ids.
     * @param list
     * @return
     */
    public List<Long> returnListOfIDsFromListOfDAOinterface(List<? extends DAOinterface> list){
        // The output has the same order and length as the input, and duplicates are kept. These
        // three helpers are instance methods, so callers need a CommonMethods object.
        List<Long> returnList = new ArrayList<>();
        for(DAOinterface item : list){
            returnList.add(item.getId());
        }
        return returnList;
    }

    /**
     * This method takes in a list that extends Syncable and returns a list of all the localids.
     * @param list
     * @return
     */
    public List<Long> returnListOfIDsFromListOfSyncable(List<? extends Syncable> list){
        List<Long> returnList = new ArrayList<>();
        for(Syncable item : list){
            returnList.add(item.getLocalid());
        }
        return returnList;
    }

    /**
     * This method takes in a list that extends DAOWalkAroundCheckInterface and returns a list of all the id's
     * associated with the walkaroundcheck that the item belongs to. (Question, answer, etc.)
     * @param list
     * @return
     */
    public List<Long> returnListOfIDsFromListOfDAOWalkAroundCheckInterface(List<? extends DAOWalkAroundCheckInterface> list){
        List<Long> returnList = new ArrayList<>();
        for(DAOWalkAroundCheckInterface item : list){
            returnList.add(item.getWalkAroundCheck_id());
        }
        return returnList;
    }

    /**
     * This takes our internal enum of ENUM_ANDROID_INPUT_TYPE and converts it into the native Android field type.
     * @param type
     * @return
     */
    public static int returnInputTypeFromENUM_ANDROID_INPUT_TYPE(ENUM_ANDROID_INPUT_TYPE type){
        // Any constant not listed, text included, falls to a plain text field.
        switch (type){
            case NUMBER: {
                return InputType.TYPE_CLASS_NUMBER;
            }
            case SIGNED_DECIMAL:{
                // The decimal and signed flags let the number keyboard accept "." and "-". Without
                // them only digits could be entered.
                return InputType.TYPE_CLASS_NUMBER
                        |InputType.TYPE_NUMBER_FLAG_DECIMAL
                        |InputType.TYPE_NUMBER_FLAG_SIGNED;
            }
            case DATE:{
                return InputType.TYPE_CLASS_DATETIME;
            }
            default:{
                return InputType.TYPE_CLASS_TEXT;
            }
        }
    }

    /**
     * This method returns a setting with all set to default values
     * @return
     */
    public static Setting getDefaultSettings(){
        Setting s = new Setting();
        s.setJobListSortingColumn(0);
        s.setJobListSortingOption(0);
        // The photo check value is the JPEG quality (0–100) that createNewCompressedImage(File,
        // ...) passes to ImageCompression.dump.
        s.setPhotoCheckCompressionValue(20);
        s.setPhotoCompressionValue(20);
        s.setLanguage_id(ENUM_LANGUAGE.ENGLISH.getValue());
        return s;
    }

    /**
     * This method will delete the image that is provided.
     * It will return false if the image is null or does not exist
     * or it returns the boolean value when the delete method is called.
     * @param image
     * @return
     */
    public static boolean deleteImage(final File image)
            throws IOException, SQLException {

        // A null or missing file is reported as false without touching the file system.
        if(image == null)
            return false;
        else if(!image.exists())
            return false;
        else{
            return image.delete();
        }
    }

    /**
     * This method creates a new image in the folder with the name of UUID to avoid caching issues.
     * It will return the compressed image reference.
     * @param originalImage
     * @param ctx
     * @param currentUser
     * @return
     */
    public static File createNewCompressedImage(File originalImage,
                                                final Context ctx,
                                                final User currentUser) throws IOException, SQLException {
        String fileName = UUID.randomUUID().toString() + ".png";
        // Precondition: the original's path must contain this temp file name. Otherwise replace()
        // changes nothing, and the compressed output is written over the original file.
        String path = originalImage.getAbsolutePath().replace("eureka_software_temp_image.png", fileName);
        File compressedImage = new File(path);
        CustomAppLogging.i(CommonMethods.class.getName(),
                CommonMethods.class.getName() +
                        Thread.currentThread().getName() +
                        " createNewCompressedImage() compressedImage[" + compressedImage.getAbsolutePath() + "]");
        //Get compression value for image
        int compr = DatabaseOpenDatabaseHelper.getDataBase(ctx)
                .getSettings(currentUser)
                .getPhotoCheckCompressionValue();
        // Now we decode the original image into a bitmap.
        BitmapFactory.Options option = new BitmapFactory.Options();
        // ARGB_8888 keeps full colour and alpha when decoding, before any lossy step.
        option.inPreferredConfig = Bitmap.Config.ARGB_8888;
        FileInputStream originalImageStream = new FileInputStream(originalImage);
        Bitmap bitmap = BitmapFactory.decodeStream(originalImageStream,
                null, option);
        originalImageStream.close();
        ImageCompression.dump(compressedImage, bitmap, compr);

        return compressedImage;
    }

    /**
     * This method stores the bitmap passed in as a new PNG file
     * in the main folder and returns that file.
     *
     * @param asset
     * @param ctx
     * @return
     * @throws IOException
     */
    public static File createNewCompressedImage(Context ctx, Bitmap asset) throws IOException {

        CustomAppLogging.i(CommonMethods.class.getName(),
                CommonMethods.class.getName() +
                        Thread.currentThread().getName() +
                        " createNewCompressedImage(Bitmap bitmap, Context context) called() ");
        // Get a new ImageFileName for each bitmap being stored.
        String imageFileName = UUID.randomUUID().toString() + ".png";

        // Create our Image File that we will be storing this photo into.
        File mainImageFolderLocation = new File(AndroidPhoneProperties.MAIN_FOLDER_NAME);

        // First check if the locations exist or not.
        if (!mainImageFolderLocation.exists()){
            CustomAppLogging.i(CommonMethods.class.getName(),
                    CommonMethods.class.getName() +
                            Thread.currentThread().getName() +
                            " createNewCompressedImage() location[" +
                            mainImageFolderLocation.getAbsolutePath() + "] Does not exist.");
            // A failed mkdirs is only logged; execution continues and fails later, when the file
            // is created.
            if (!mainImageFolderLocation.mkdirs()) {
                CustomAppLogging.e(CommonMethods.class.getName(),
                        CommonMethods.class.getName() +
                                Thread.currentThread().getName() +
                                " createNewCompressedImage() location[" +
                                mainImageFolderLocation.getAbsolutePath() + "] " +
                                "Can't create folder");
            }
        }

        File compressedImage = new File(AndroidPhoneProperties.MAIN_FOLDER_NAME,imageFileName);
        // createNewFile returns false if the file already exists, and throws IOException if the
        // folder is missing.
        compressedImage.createNewFile();
        if(!compressedImage.exists()){
            CustomAppLogging.e(CommonMethods.class.getName(),
                    CommonMethods.class.getName() +
                            Thread.currentThread().getName() +
                            " createNewCompressedImage() File does not exist[" +
                            compressedImage.getAbsolutePath() + "]");
        }
        // PNG is lossless, so the quality argument 20 does not change the output.
        FileOutputStream compressedImageStream = new FileOutputStream(compressedImage);
        asset.compress(Bitmap.CompressFormat.PNG, 20, compressedImageStream);
        compressedImageStream.close();

        return compressedImage;
    }

    /**
     * This method will return the given date as a String in the format dd/MM/yyyy
     * @return
     */
    public static String formatDateString(Date d){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(d);
    }

    /**
     * This generates a JobEvent for storing in the database.
     * @param currentUser
     * @param type
     * @return
     */
    public JobEvent generateJobEvent(User currentUser, ENUM_EVENT_TYPE type){
        JobEvent j = new JobEvent();
        // Id and localid start at DEFAULT_LONG (-1), and latitude and longitude at DEFAULT_DOUBLE
        // (-1.0). The three time fields come from separate clock reads and can differ by a few
        // milliseconds.
        j.setId(DefaultValues.DEFAULT_LONG);
        j.setLastModified(getCurrentUTCTimeStamp());
        j.setCompany_id(currentUser.getCompany_id());
        j.setSync(ENUM_SYNC_STATUS.NOT_SYNCED.getValue());
        j.setUser_id(currentUser.getId());
        j.setEventType(type.getValue());
        j.setLatitude(DefaultValues.DEFAULT_DOUBLE);
        j.setLongitude(DefaultValues.DEFAULT_DOUBLE);
        j.setLocalid(DefaultValues.DEFAULT_LONG);
        j.setLocalEventTime(getCurrentUTCTimeStamp());
        j.setStoredEventTime(getCurrentUTCTimeStamp());
        j.setNotes("");
        return j;
    }

    /**
     * This generates a WalkAroundCheckAttempt with the minimum details already filled in.
     * @param walkAroundCheck_id
     * @param currentLanguage
     * @param currentUser
     * @param currentEquipmentType
     * @return
     */
    public WalkAroundCheckAttempt generateWalkAroundCheckAttempt(long walkAroundCheck_id,
                                                                 ENUM_LANGUAGE currentLanguage,
                                                                 User currentUser,
                                                                 ENUM_EQUIPMENT_TYPE currentEquipmentType){
        WalkAroundCheckAttempt newAttemptToStore = new WalkAroundCheckAttempt();

        // default values
        newAttemptToStore.setId(DefaultValues.DEFAULT_LONG);
        newAttemptToStore.setWalkAroundCheck_id(walkAroundCheck_id);
        newAttemptToStore.setStatus(ENUM_WALKAROUNDCHECK_STATUS.IN_PROGRESS.getValue());
        newAttemptToStore.setSyncStatus(ENUM_SYNC_STATUS.NOT_SYNCED.getValue());
        newAttemptToStore.setLanguage(currentLanguage.getValue());
        newAttemptToStore.setUser_id(currentUser.getId());
        newAttemptToStore.setCompany_id(currentUser.getCompany_id());
        // One clock read is shared, so dateStarted, storedEventtime and lastModified are always
        // equal.
        Timestamp now = getCurrentUTCTimeStamp();

        newAttemptToStore.setDateStarted(now);
        newAttemptToStore.setStoredEventtime(now);

        newAttemptToStore.setLastModified(now);
        newAttemptToStore.setIncorrectAnswers(DefaultValues.DEFAULT_INTEGER);
        newAttemptToStore.setDefectDetected(DefaultValues.DEFAULT_INTEGER);
        newAttemptToStore.setEquipmentType(currentEquipmentType.getValue());

        return newAttemptToStore;
    }

    /**
     * This method converts boolean to a int value
     * @param value
     * @return
     */
    public static int convertBooleanToInt(boolean value){
        if(value){
            return ENUM_BOOLEAN.TRUE.getValue();
        }else{
            return ENUM_BOOLEAN.FALSE.getValue();
        }
    }
}
