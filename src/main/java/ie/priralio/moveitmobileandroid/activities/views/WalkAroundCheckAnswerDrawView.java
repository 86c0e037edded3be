/*
 * Lets a driver draw an answer to a walk-around-check signature question and stores the drawing as
 * a PNG image record. The constructor resolves the question's signature type and hands it, the
 * earlier image, the read-only flag and the narrative to the DrawView base. On save, the drawing
 * is flattened onto a white bitmap over any earlier image and, for three of the types, a template
 * picture. The bitmap is compressed to a file, any earlier image for the same attempt and question
 * is deleted, and a new unsynced Image row is added before the activity is told the question is
 * answered.
 */
package ie.priralio.moveitmobileandroid.activities.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.WalkAroundCheckAnswerQuestionSignatureActivity;
import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.DefaultValues;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_IMAGE_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WAC_SIGNATURE_TYPE;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Signature;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.io.File;
import java.sql.SQLException;

public class WalkAroundCheckAnswerDrawView extends DrawView {

    private User user;
    private WalkAroundCheckAttempt walkAroundCheckAttempt;
    private WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion;
    private WalkAroundCheckAnswerQuestionSignatureActivity walkAroundCheckAnswerQuestionSignatureActivity;
    private WalkAroundCheckQuestion_Signature walkAroundCheckQuestion_Signature;
    /**
     * Set by save() and read by saveWalkAroundCheckImage() to choose the stored image type, so it
     * is only meaningful once save() has run.
     */
    private boolean canvasQuestion = false;

    public WalkAroundCheckAnswerDrawView(
            Context context,User user,
            WalkAroundCheckAnswerQuestionSignatureActivity walkAroundCheckAnswerQuestionSignatureActivity,
            WalkAroundCheckAttempt walkAroundCheckAttempt,
            WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion,
            WalkAroundCheckQuestion_Signature walkAroundCheckQuestion_Signature,
            Image oldImage, boolean readOnly, String narative) {
        // The stored signature type is used as an index into the enum's declaration order, so a
        // null type or a value outside that range throws before the view exists.
        super(
                context,
                null,
                ENUM_WAC_SIGNATURE_TYPE.values()[walkAroundCheckQuestion_Signature.getSignatureType().intValue()],
                oldImage,
                readOnly,
                narative);

        this.user = user;
        this.walkAroundCheckAnswerQuestionSignatureActivity = walkAroundCheckAnswerQuestionSignatureActivity;
        this.walkAroundCheckAttempt = walkAroundCheckAttempt;
        this.walkAroundCheckAssignedQuestion = walkAroundCheckAssignedQuestion;
        this.walkAroundCheckQuestion_Signature = walkAroundCheckQuestion_Signature;
    }

    /**
     * Leaves through the activity's back handling, so nothing is stored.
     */
    @Override
    void cancelPressed(){
        walkAroundCheckAnswerQuestionSignatureActivity.onBackPressed();
    }

    @Override
    void save() throws SQLException {

        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " save() ");

        // The bitmap takes the view's current size; createBitmap throws if the width or height is
        // zero, and this happens before the try block, so the error leaves save().
        Bitmap toStore = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(toStore);
        canvas.drawColor(Color.WHITE);
        if (oldImage != null) {
            CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " oldImage != null ");
            // The whole earlier image is stretched to fill the canvas; for example, a 400x200
            // image on an 800x600 view is scaled 2x across and 3x down.
            canvas.drawBitmap(oldImage, new Rect(0, 0, oldImage.getWidth(), oldImage.getHeight()), new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), blackPaint);
        }
        // Each branch compares the stored type with an enum value; the three template types draw
        // their picture over the earlier image, then the strokes in red, and mark the answer as a
        // canvas image.
        if(walkAroundCheckQuestion_Signature.getSignatureType().equals(ENUM_WAC_SIGNATURE_TYPE.FROG_CAR.getValue())){
            Drawable frog = getResources().getDrawable(R.drawable.image_squashed_frog_truck);
            frog.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            frog.draw(canvas);
            canvas.drawPath(path,redPaint);
            canvasQuestion = true;
        } else if(walkAroundCheckQuestion_Signature.getSignatureType().equals(ENUM_WAC_SIGNATURE_TYPE.TRUCK.getValue())) {
            Drawable truck = getResources().getDrawable(R.drawable.truckviews);
            truck.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            truck.draw(canvas);
            canvas.drawPath(path,redPaint);
            canvasQuestion = true;
        } else if(walkAroundCheckQuestion_Signature.getSignatureType().equals(ENUM_WAC_SIGNATURE_TYPE.TRAILER.getValue())) {
            Drawable trailer = getResources().getDrawable(R.drawable.trailerview);
            trailer.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            trailer.draw(canvas);
            canvas.drawPath(path,redPaint);
            canvasQuestion = true;
        } else {
            // Any other type is a plain signature, drawn in black and stored as a signature image.
            canvas.drawPath(path, blackPaint);
            canvasQuestion = false;
        }

        try {
            // A null file means nothing is stored and the activity is not told the question was
            // answered.
            File photoToStore = CommonMethods.createNewCompressedImage(context,toStore);
            if (photoToStore != null) {
                saveWalkAroundCheckImage(user, walkAroundCheckAttempt, walkAroundCheckAssignedQuestion, photoToStore);
                // Only a stored image answers the question; after a failure the drawing stays.
                walkAroundCheckAnswerQuestionSignatureActivity.questionAnsweredCorrectly();
            }
        } catch (Exception e) {
            // Failures while writing the file or the database rows, including SQLException, are
            // logged and swallowed here.
            CustomAppLogging.e(this.getClass().getName()," save() ", e);
        }
    }

    /**
     * Builds and adds the Image row for a drawing that has already been written to disk.
     */
    private void saveWalkAroundCheckImage(User user, WalkAroundCheckAttempt walkAroundCheckAttempt, WalkAroundCheckAssignedQuestion wac_assignedQuestion, File photoToStore) throws SQLException {
        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " saveWalkAroundCheckImage() walkAroundCheckAttempt[" + (walkAroundCheckAttempt != null ? walkAroundCheckAttempt.toString() : "null") + "]" +
                "wac_assignedQuestion[" + (wac_assignedQuestion != null ? wac_assignedQuestion.toString() : "null") + "]" +
                "photoToStore[" + (photoToStore != null ? photoToStore.getAbsolutePath() : "null") + "]");
        Image wacImage = new Image();

        try {
            // Keeps at most one signature image per attempt and assigned question: the earlier
            // file is deleted from the main folder before its row, and an error here is only
            // logged, so the new image is still added.
            Image storedImage = DatabaseOpenDatabaseHelper.getDataBase(context).getSignatureImageFromAttemptAndAssignedQuestion(walkAroundCheckAttempt,walkAroundCheckAssignedQuestion);
            if (storedImage != null && storedImage.getImageName() != null && !storedImage.getImageName().isEmpty()) {
                CommonMethods.deleteImage(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, storedImage.getImageName()));
                DatabaseOpenDatabaseHelper.getDataBase(context).deleteImage(storedImage);
            }
        } catch (Exception e) {
            CustomAppLogging.e(this.getClass().getName()," populateWalkAroundCheckAnswers_Input() ", e);
        }

        // Ids not known here take DefaultValues.DEFAULT_LONG; the attempt is linked through its
        // local id further down.
        wacImage.setId(DefaultValues.DEFAULT_LONG);
        wacImage.setUser_id(walkAroundCheckAttempt.getUser_id());
        wacImage.setCompany_id(walkAroundCheckAttempt.getCompany_id());
        wacImage.setJob_id(DefaultValues.DEFAULT_LONG);
        wacImage.setImageName(photoToStore.getName());
        wacImage.setTag(walkAroundCheckQuestion_Signature.getTag());
        // Depends on the flag set in save(), which must run first.
        if(canvasQuestion) {
            wacImage.setImageType(ENUM_IMAGE_TYPE.WAC_CANVAS_IMAGE.getValue());
        } else {
            wacImage.setImageType(ENUM_IMAGE_TYPE.SIGNATURE_WAC.getValue());
        }
        // New rows start as not synced.
        wacImage.setSync(ENUM_SYNC_STATUS.NOT_SYNCED.getValue());

        wacImage.setWalkAroundCheckAttempt_localid(walkAroundCheckAttempt.getLocalid());
        wacImage.setWalkAroundCheckAssignedQuestion_id(wac_assignedQuestion.getId());
        // Replaces the user id copied from the attempt above with the id of the user passed in.
        wacImage.setUser_id(user.getId());
        wacImage.setWalkAroundCheckAttempt_id(DefaultValues.DEFAULT_LONG);
        // Each of the three timestamps comes from a separate call, so they may differ slightly.
        wacImage.setStoredEventTime(CommonMethods.getCurrentUTCTimeStamp());
        wacImage.setLocalStoredEventTime(CommonMethods.getCurrentUTCTimeStamp());
        wacImage.setLastModified(CommonMethods.getCurrentUTCTimeStamp());
        wacImage.setWalkAroundCheck_id(walkAroundCheckAttempt.getWalkAroundCheck_id());
        addImage(wacImage);
    }


}
