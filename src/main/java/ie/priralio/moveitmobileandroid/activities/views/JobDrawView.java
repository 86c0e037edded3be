/*
 * Makes the shared drawing view into a job signature pad, always of SIGNATURE type and editable,
 * with any stored signature image loaded underneath. On a confirmed save it renders the loaded
 * image and the new strokes onto white and compresses the result to a file. It then replaces the
 * job's signature Image rows and files with one new row and tells JobSignatureActivity that the
 * question is answered. Cancel sends the activity back.
 */
package ie.priralio.moveitmobileandroid.activities.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import ie.priralio.moveitmobileandroid.activities.JobSignatureActivity;
import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.DefaultValues;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_IMAGE_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WAC_SIGNATURE_TYPE;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.Job;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

public class JobDrawView extends DrawView {

    private User user;
    private Job job;
    private JobSignatureActivity jobSignatureActivity;

    public JobDrawView(Context context, User user, JobSignatureActivity jobSignatureActivity, Job job, Image image) {
        // Passes no attribute set, so this view is built in code rather than inflated from a
        // layout.
        super(context, null, ENUM_WAC_SIGNATURE_TYPE.SIGNATURE, image);
        this.user = user;
        this.jobSignatureActivity = jobSignatureActivity;
        this.job = job;
    }

    @Override
    void cancelPressed() {
        // Cancel goes straight back through the activity without saving.
        jobSignatureActivity.onBackPressed();
    }

    @Override
    void save() throws SQLException {

        CustomAppLogging.i(this.getClass().getName(), getClass().getName() + " save() ");
        // The bitmap is sized from the view, so the view must already be laid out with a non-zero
        // size. It holds only white, the loaded image and the strokes: no background picture,
        // signature line, buttons or caption.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // The loaded image is scaled to the view as in onDraw, so a second save keeps the earlier
        // signature under the new strokes unless clear has dropped it.
        if (oldImage != null) {
            CustomAppLogging.i(this.getClass().getName(), getClass().getName() + " oldImage != null ");
            canvas.drawBitmap(oldImage, new Rect(0, 0, oldImage.getWidth(),
                    oldImage.getHeight()), new Rect(0, 0, canvas.getWidth(),
                    canvas.getHeight()), blackPaint);
        }
        canvas.drawPath(path, blackPaint);

        File photoToStore;

        // Compression and storage failures are logged. questionAnsweredCorrectly runs only once
        // the image is stored, so after a failure the drawing stays.
        try {
            photoToStore = CommonMethods.createNewCompressedImage(context, bitmap);
            if (photoToStore != null) {
                saveJobImage(user, job, photoToStore);
                jobSignatureActivity.questionAnsweredCorrectly();
            }
        } catch (Exception e) {
            CustomAppLogging.e(getClass().getName(), " save() ", e);
        }
    }

    /**
     * Deletes the file and the row of every stored signature image for the job whose name is
     * non-empty, then inserts a row for photoToStore. Errors during deletion are logged and the
     * insert still goes ahead.
     */
    private void saveJobImage(User user,
                              Job job,
                              File photoToStore
    ) throws SQLException {

        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " saveWalkAroundCheckImage() job[" + (job != null ? job.toString() : "null") + "]" + "photoToStore[" + (photoToStore != null ? photoToStore.getAbsolutePath() : "null") + "]");

        try {
            List<Image> linkedToRelatedID_Images = DatabaseOpenDatabaseHelper.getDataBase(context).getImagesFromJobIDAndType(job.getId(), ENUM_IMAGE_TYPE.SIGNATURE.getValue());
            if (linkedToRelatedID_Images != null && !linkedToRelatedID_Images.isEmpty()) {
                // delete when replacing or reanswering an image
                for (Image imageToDelete : linkedToRelatedID_Images) {
                    if (imageToDelete.getImageName() != null && !imageToDelete.getImageName().isEmpty()) {
                        CommonMethods.deleteImage(new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, imageToDelete.getImageName()));
                        DatabaseOpenDatabaseHelper.getDataBase(context).deleteImage(imageToDelete);
                    }
                }
            }
        } catch (Exception e) {
            CustomAppLogging.e(this.getClass().getName(), " populateWalkAroundCheckAnswers_Input() ", e);
        }

        //create image to save
        Image image = new Image();
        // DEFAULT_LONG fills the id and the walk-around check fields, which this record leaves
        // unset; only the user, company and job link it.
        image.setId(DefaultValues.DEFAULT_LONG);
        image.setUser_id(user.getId());
        image.setCompany_id(user.getCompany_id());

        image.setJob_id(job.getId());
        // Only the file name is stored. Readers resolve it against MAIN_FOLDER_NAME, as the
        // deletion above and DrawView's constructor do.
        image.setImageName(photoToStore.getName());
        image.setImageType(ENUM_IMAGE_TYPE.SIGNATURE.getValue());
        // Every new signature row starts with the NOT_SYNCED status.
        image.setSync(ENUM_SYNC_STATUS.NOT_SYNCED.getValue());
        image.setWalkAroundCheckAttempt_localid(DefaultValues.DEFAULT_LONG);
        image.setWalkAroundCheckAssignedQuestion_id(DefaultValues.DEFAULT_LONG);
        image.setUser_id(user.getId());
        image.setWalkAroundCheckAttempt_id(DefaultValues.DEFAULT_LONG);
        //NOT ACCURATE TIME AS KEYED IN ANSWER BUT IS THE APPROXIMATE TIME
        image.setStoredEventTime(CommonMethods.getCurrentUTCTimeStamp());
        image.setLocalStoredEventTime(CommonMethods.getCurrentUTCTimeStamp());
        image.setLastModified(CommonMethods.getCurrentUTCTimeStamp());
        image.setWalkAroundCheck_id(DefaultValues.DEFAULT_LONG);
        // A SQLException from addImage is not caught here. It ends in save's catch, so
        // questionAnsweredCorrectly is then skipped.
        addImage(image);
    }
}
