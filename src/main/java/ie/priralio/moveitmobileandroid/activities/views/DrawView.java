/*
 * Provides a drawing surface for a signature, or for marks over a truck, trailer or frog-and-car
 * picture, with save and clear buttons painted on the canvas itself. The constructor prepares the
 * paints and button bitmaps and may load a stored image. onDraw scales that image over the
 * background, then draws the current stroke path and the buttons. onTouchEvent builds the path on
 * down and move events. On lift it hit-tests the button rectangles computed during the last draw
 * and opens a yes/no dialog. Subclasses supply save and cancelPressed, which that dialog calls,
 * and addImage stores an Image row for them.
 */
package ie.priralio.moveitmobileandroid.activities.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WAC_SIGNATURE_TYPE;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.io.File;
import java.sql.SQLException;

public abstract class DrawView extends View {
    protected Paint blackPaint = new Paint();
    protected Paint redPaint = new Paint();
    protected Paint grayPaint = new Paint();
    /**
     * Holds every stroke drawn since construction or the last clear; subclasses render it into the
     * image they save.
     */
    protected Path path = new Path();
    private String displayText = "";
    protected Context context;
    //The provided signatureType selects the background drawn behind the canvas
    protected ENUM_WAC_SIGNATURE_TYPE signatureType;
    /**
     * Last touch position, recorded on down and on move events.
     */
    protected float oldX, oldY;
    /**
     * When true, touches add nothing to the path and taps on the save and clear buttons open no
     * dialog, although the buttons are still drawn.
     */
    boolean readOnly;
    /**
     * Button hit areas. drawButtons recomputes them on every draw so they follow the canvas size,
     * and checkButtonPressed reads the values from the latest draw.
     */
    private Rect clearBtnRect;
    private Rect saveBtnRect;
    private Rect cancelBtnRect;
    private int intButtonTopY;
    //The provided image is used to reload a signature in the event that a signature has already been stored
    protected Image image;
    /**
     * Button images, decoded once in the constructor and scaled into the button rectangles on each
     * draw.
     */
    private Bitmap btnSaveBtm;
    private Bitmap mBtnClearBtm;
    private Bitmap mBtnCancelBtm;
    //The oldImage is the loaded up signature in the event that one has already been stored previously
    protected Bitmap oldImage;

    public DrawView(Context context, AttributeSet attrs, ENUM_WAC_SIGNATURE_TYPE signatureType, Image image) {
        // Delegates with readOnly false and an empty displayText, so the view is editable and its
        // caption draws nothing.
        this(context, attrs, signatureType, image, false, "");
    }

    public DrawView(Context context, AttributeSet attrs, ENUM_WAC_SIGNATURE_TYPE signatureType, Image image, boolean readOnly, String displayText) {
        super(context, attrs);
        this.context = context;
        this.signatureType = signatureType;
        this.readOnly = readOnly;
        this.displayText = displayText;

        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + Thread.currentThread().getName() + " DrawView() context[" + (context != null ? context.toString() : "null") + "]attrs[" + (attrs != null ? attrs.toString() : "null") + "]");

        this.context = context;
        this.image = image;
        // Both stroke paints use a 6 px round-joined stroke. onDraw uses black for SIGNATURE views
        // and red for every other type.
        blackPaint.setAntiAlias(true);
        blackPaint.setStrokeWidth(6f);
        blackPaint.setColor(Color.BLACK);
        blackPaint.setStyle(Paint.Style.STROKE);
        blackPaint.setStrokeJoin(Paint.Join.ROUND);

        redPaint.setAntiAlias(true);
        redPaint.setStrokeWidth(6f);
        redPaint.setColor(Color.RED);
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeJoin(Paint.Join.ROUND);

        // Decoded once here rather than on every draw; drawButtons reads the sizes of the save and
        // clear bitmaps on each pass.
        mBtnCancelBtm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_cancel);
        btnSaveBtm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_acceptgreen);
        mBtnClearBtm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_cancelred);

        // The stored name is resolved against MAIN_FOLDER_NAME. oldImage stays null when the file
        // does not exist or cannot be decoded.
        if(image != null){
            File signatureFile = new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, image.getImageName());
            oldImage = loadPic(signatureFile.getAbsolutePath());
        }
    }

    private Bitmap loadPic(String picturePath) {
        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + Thread.currentThread().getName() + " load_pic() picturePath[" + (picturePath != null ? picturePath.toString() : "null") + "]");
        File image = new File(picturePath);
        if (image.exists()) {
            // copy(..., true) gives a mutable ARGB_8888 bitmap. decodeFile gives null for a file
            // that is not a decodable image.
            Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
            return bitmap != null ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : null;
        }
        return null;
    }

    /**
     * Selects what the dialog's yes button does. createAlertBox compares the constants directly,
     * so their int values play no part there.
     */
    private enum ENUM_SIGNATURE_CANVAS_ALERT_TYPE {

        SAVE(0),
        CLEAR(1),
        CANCEL(2);

        private final int value;

        private ENUM_SIGNATURE_CANVAS_ALERT_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Shows a yes/no confirmation. Only yes acts: it runs save, clears the drawing or calls
     * cancelPressed according to the type, while no just closes the dialog.
     */
    public void createAlertBox(final String title, final String text, final ENUM_SIGNATURE_CANVAS_ALERT_TYPE enumSignatureAlertType) {

        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + Thread.currentThread().getName() + " createAlertBox() title[" + (title != null ? title.toString() : "null") + "]text[" + (text != null ? text.toString() : "null") + "]enumSignatureAlertType[" + (enumSignatureAlertType != null ? enumSignatureAlertType.toString() : "null") + "]");

        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        if(enumSignatureAlertType == ENUM_SIGNATURE_CANVAS_ALERT_TYPE.SAVE){
                            CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + Thread.currentThread().getName() + " createAlertBox() SAVE");
                            // Exceptions from save are logged here rather than thrown, since this
                            // code runs inside a dialog click callback.
                            try {
                                DrawView.this.save();
                            } catch (Exception e) {
                                CustomAppLogging.e(this.getClass().getName(), " createAlertBox() save() ", e);
                            }
                        }else if(enumSignatureAlertType == ENUM_SIGNATURE_CANVAS_ALERT_TYPE.CLEAR){
                            // Clearing drops both the new strokes and the previously stored image,
                            // then redraws so that only the background and the buttons remain.
                            path.reset();
                            oldImage = null;
                            invalidate();
                        }else if(enumSignatureAlertType == ENUM_SIGNATURE_CANVAS_ALERT_TYPE.CANCEL){
                            DrawView.this.cancelPressed();
                        }

                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .setIcon(R.drawable.ic_launcher).show();
    }

    /**
     * Stores the record through the shared database helper; a SQLException propagates to the
     * caller.
     */
    protected void addImage(Image image) throws SQLException {
        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " addImage() image[" + (image != null ? image.toString() : "null") + "]");
        DatabaseOpenDatabaseHelper.getDataBase(context).saveImage(image);
    }

    abstract void save() throws SQLException;

    abstract void cancelPressed();

    @SuppressLint("ResourceAsColor")
    private void drawScreenProjections(Canvas canvas) {
        // An eighth of the height: an 800 px high canvas gives 100.
        final int intEighth = canvas.getHeight() / 8;
        // signatureType must be non-null here. Each vehicle type stretches its picture over the
        // whole canvas, ignoring aspect ratio, and every other type, SIGNATURE included, gets a
        // plain line instead.
        if (signatureType.equals(ENUM_WAC_SIGNATURE_TYPE.FROG_CAR)) {
            Drawable d = getResources().getDrawable(R.drawable.image_squashed_frog_truck);
            d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            d.draw(canvas);
        }else if(signatureType.equals(ENUM_WAC_SIGNATURE_TYPE.TRUCK)) {
            Drawable d = getResources().getDrawable(R.drawable.truckviews);
            d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            d.draw(canvas);
        }else if(signatureType.equals(ENUM_WAC_SIGNATURE_TYPE.TRAILER)) {
            Drawable d = getResources().getDrawable(R.drawable.trailerview);
            d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            d.draw(canvas);
        }else {
            // signature line
            grayPaint.setAntiAlias(true);
            grayPaint.setStrokeWidth(3f);
            grayPaint.setTextSize(50);
            grayPaint.setColor(this.context.getResources().getColor(R.color.black));

            // The line sits 3.5 eighths above the bottom and is inset one eighth on each side. On
            // a 480 x 800 canvas it runs from (100, 450) to (380, 450).
            canvas.drawLine(intEighth, (int) (canvas.getHeight() - (intEighth * 3.5)),
                    (canvas.getWidth() - intEighth), (int) (canvas.getHeight() - (intEighth * 3.5)), grayPaint);
        }
    }

    @SuppressWarnings({"SuspiciousNameCombination", "deprecation"})
    @Override
    protected void onDraw(Canvas canvas) {
        // Layer order matters. The background comes first, then the stored image, then the live
        // strokes, and the buttons last so nothing covers them.
        drawScreenProjections(canvas);
        if (this.oldImage != null) {
            // The stored image is stretched to the current canvas size, so an image saved at
            // another size is distorted rather than cropped.
            canvas.drawBitmap(this.oldImage, new Rect(0, 0, this.oldImage.getWidth(), this.oldImage.getHeight()),
                    new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), blackPaint);
        }
        if(signatureType.equals(ENUM_WAC_SIGNATURE_TYPE.SIGNATURE)){
            canvas.drawPath(path, blackPaint);
        }else{
            canvas.drawPath(path, redPaint);
        }
        drawButtons(canvas);
    }

    @SuppressLint("ResourceAsColor")
    private void drawButtons(Canvas canvas) {

        final int intEighth = canvas.getHeight() / 8;

        // The buttons occupy the bottom quarter. With an 800 px high canvas, intEighth is 100 and
        // the buttons span y 600 to 800.
        intButtonTopY = canvas.getHeight() - (intEighth * 2);

        // save button in the bottom left corner
        Rect rectBounds_DayCheckScreenSaveButton = new Rect(0, 0, btnSaveBtm.getWidth(), btnSaveBtm.getHeight());
        // Both sides of the box are two eighths of the height, so the button is square whatever
        // the width. For a height of 800 it is (0, 600, 200, 800).
        saveBtnRect = new Rect(
                0,
                intButtonTopY,
                (intEighth * 2),
                canvas.getHeight()
        );
        canvas.drawBitmap(btnSaveBtm, rectBounds_DayCheckScreenSaveButton, saveBtnRect, new Paint());

        // clear button in the bottom right corner
        Rect rectBounds_DayCheckScreenClearButton = new Rect(0, 0, mBtnClearBtm.getWidth(), mBtnClearBtm.getHeight());
        // Clear mirrors save at the right edge; on a 480 x 800 canvas it covers (280, 600, 480,
        // 800).
        clearBtnRect = new Rect((canvas.getWidth() - (intEighth * 2)),
                (canvas.getHeight() - (intEighth * 2)),
                canvas.getWidth(),
                canvas.getHeight()
        );
        canvas.drawBitmap(mBtnClearBtm, rectBounds_DayCheckScreenClearButton, clearBtnRect, new Paint());
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // Only signature views show displayText. It is drawn at 100 px, centred horizontally, with
        // its baseline a tenth of the height down, which is 80 px on an 800 px canvas.
        if(signatureType.equals(ENUM_WAC_SIGNATURE_TYPE.SIGNATURE)) {

            paint.setTextSize(100);
            float x = (canvas.getWidth() / 2) - (paint.measureText(displayText) / 2);
            int y = canvas.getHeight() / 10;

            canvas.drawText(displayText, x, y, paint);
        }
    }

    private Bitmap load_pic(String name) {
        CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + "load_pic() picturePath[" + (name != null ? name.toString() : null) + "] ");

        File photo = new File(name);
        Bitmap bm = null;
        if (photo.exists()) {
            bm = BitmapFactory.decodeFile(name);
            bm = bm.copy(Bitmap.Config.ARGB_8888, true);
        }
        return bm;
    }

    @SuppressWarnings({"SuspiciousNameCombination", "Range"})
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        // Only these three actions are handled. Any other action code, such as a cancel, returns
        // false without redrawing.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!readOnly) {
                    // A down event draws a 6 px vertical tick so that a single tap leaves a
                    // visible dot. It then moves the pen back to the touch point, where the
                    // following move segments start.
                    path.moveTo(x, y - 3);
                    path.lineTo(x, y + 3);
                    path.moveTo(x, y);
                    oldX = x;
                    oldY = y;
                    // Returning true on down keeps this view receiving the rest of the gesture. In
                    // read-only mode the break still reaches the final return true.
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                {
                    if (!readOnly)
                        path.lineTo(x, y);
                    oldX = x;
                    oldY = y;
                }
                break;

            case MotionEvent.ACTION_UP:
                // Buttons act on lift, judged only by the point where the finger leaves the
                // screen. A stroke that ends over a button therefore also opens that button's
                // dialog.
                checkButtonPressed(x, y);
                break;

            default:
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * Uses the rectangles from the last draw with strict comparisons, so a touch exactly on an
     * edge misses. The x range is tested first: a point inside the save column never reaches the
     * clear test. In read-only mode neither branch checks y, and both return false. The result
     * tells whether a dialog was opened.
     */
    private boolean checkButtonPressed(float x, float y) {
        boolean buttonTouched = false;

        if (x > saveBtnRect.left && x < saveBtnRect.right) {
            if (!readOnly)
                if(y > saveBtnRect.top && y < saveBtnRect.bottom){
                    CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " save ");
                    createAlertBox(
                            getResources().getString(R.string.save),
                            getResources().getString(R.string.areYouSureYouWantToSave),
                            ENUM_SIGNATURE_CANVAS_ALERT_TYPE.SAVE);

                    buttonTouched = true;
                }
        } else if (x > clearBtnRect.left && x < clearBtnRect.right) {
            if (!readOnly){
                if(y > clearBtnRect.top && y < clearBtnRect.bottom){
                    CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + Thread.currentThread().getName() + Thread.currentThread().getName() + " clear ");
                    createAlertBox(getResources().getString(R.string.clear), getResources().getString(R.string.areYouSureYouWantToClear), ENUM_SIGNATURE_CANVAS_ALERT_TYPE.CLEAR);
                    buttonTouched = true;
                }
            }
        }
        return buttonTouched;
    }
}
