/*
 * Fills one row per walk-around check attempt. For each attempt, getView inflates a new row and
 * loads the attempt's check from the database to show its name, then formats the start date. It
 * maps the stored language and equipment-type numbers to enum constants by ordinal, and fetches
 * the matching vehicle, trailer or container to show its code. It picks the status icon from the
 * sync and completion state. All lookups share one try block, so an exception stops filling the
 * row where it happens, and the partly filled row is still returned.
 */
package ie.priralio.moveitmobileandroid.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EQUIPMENT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_LANGUAGE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_SYNC_STATUS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Container;
import ie.priralio.moveitmobileandroid.data.dao.Trailer;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.Vehicle;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheck;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.util.List;

/**
 * Rows for walk-around check attempts, showing the check name, start date, language, equipment
 * type and code, and sync state.
 */
public class WalkAroundCheakAttemptFragmentAdapter extends ArrayAdapter<WalkAroundCheckAttempt> {
    private Context context;
    private User user;

    /**
     * Not set by the constructor. It is reassigned in each getView call, so it holds the check of
     * the row drawn most recently.
     */
    private WalkAroundCheck walkAroundCheck;

    private List<WalkAroundCheckAttempt> listWalkAroundCheckAttempts;

    //------------------OBJECTS IN XML VIEW-------------------
    private TextView textViewWalkAroundCheckName;
    private TextView textViewWalkAroundCheckDateStarted;
    private TextView textViewWalkAroundCheckAttemptEquimimentCode;
    private TextView textViewWalkAroundCheckAttemptLanguage;
    private ImageView imageViewWalkAroundCheckEquipmentType;
    private ImageView imageViewWalkAroundCheckAttemptSync;

    public WalkAroundCheakAttemptFragmentAdapter(Context context, User loggedInUser, int layoutToBeCreated, List<WalkAroundCheckAttempt> dataList) {
        super(context, layoutToBeCreated, dataList);
        this.context = context;
        this.user = loggedInUser;
        this.listWalkAroundCheckAttempts = dataList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call and convertView is never reused.
        View rowView = layoutInflater.inflate(R.layout.activity_walkaroundcheck_fragment_inprogress_row, null);
        //this code gets references to objects in the row layout
        this.textViewWalkAroundCheckName = (TextView) rowView.findViewById(R.id.tvWalkAroundCheckName);
        this.textViewWalkAroundCheckDateStarted = (TextView) rowView.findViewById(R.id.tvWalkAroundCheckDateStarted);
        this.textViewWalkAroundCheckAttemptLanguage = (TextView) rowView.findViewById(R.id.tvWalkAroundCheckAttemptLanguage);
        this.imageViewWalkAroundCheckAttemptSync = (ImageView) rowView.findViewById(R.id.ivWalkAroundCheckAttemptSync);
        this.textViewWalkAroundCheckAttemptEquimimentCode = (TextView) rowView.findViewById(R.id.tvWalkAroundCheckAttemptEquipmentCode);
        this.imageViewWalkAroundCheckEquipmentType = (ImageView) rowView.findViewById(R.id.ivWalkAroundCheckEquipmentType);

        //Now set the properties of the objects we found in the XML
        WalkAroundCheckAttempt myAttempt = listWalkAroundCheckAttempts.get(position);

        try {
            // If no check is found, calling getName on the result throws. The catch block then
            // leaves the rest of the row unfilled.
            walkAroundCheck = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckFromWalkAroundCheckID(myAttempt.getWalkAroundCheck_id());

            // Appending an empty string turns a null name into the text "null" instead of passing
            // null to setText.
            textViewWalkAroundCheckName.setText(walkAroundCheck.getName() + "");
            textViewWalkAroundCheckDateStarted.setText(CommonMethods.formatDateString(myAttempt.getDateStarted()));
            // The stored language number is used as an ordinal into ENUM_LANGUAGE.values(), so 0
            // selects the first declared constant. A number outside the range throws and is caught
            // below, leaving the remaining fields blank.
            textViewWalkAroundCheckAttemptLanguage.setText(ENUM_LANGUAGE.getLocalLanguage(ENUM_LANGUAGE.values()[myAttempt.getLanguage().intValue()]) + "");

            // Equipment type uses the same ordinal mapping. A constant without a case here leaves
            // both the type icon and the code unset.
            switch (ENUM_EQUIPMENT_TYPE.values()[myAttempt.getEquipmentType().intValue()]) {
                case VEHICLE:
                    imageViewWalkAroundCheckEquipmentType.setImageResource(R.drawable.ic_truck);
                    // The code is shown only when the equipment record exists; otherwise the icon
                    // appears without a code.
                    Vehicle vehicle = DatabaseOpenDatabaseHelper.getDataBase(context).getVehicleFromVehicleID(myAttempt.getEquipment_id());
                    if (vehicle != null) {
                        textViewWalkAroundCheckAttemptEquimimentCode.setText(vehicle.getCode());
                    }
                    break;
                case TRAILER:
                    imageViewWalkAroundCheckEquipmentType.setImageResource(R.drawable.ic_trailer);
                    Trailer trailer = DatabaseOpenDatabaseHelper.getDataBase(context).getTrailerFromTrailerID(myAttempt.getEquipment_id());
                    if (trailer != null) {
                        textViewWalkAroundCheckAttemptEquimimentCode.setText(trailer.getCode());
                    }
                    break;
                case CONTAINER:
                    imageViewWalkAroundCheckEquipmentType.setImageResource(R.drawable.ic_container);
                    Container container = DatabaseOpenDatabaseHelper.getDataBase(context).getContainerFromContainerID(myAttempt.getEquipment_id());
                    if (container != null) {
                        textViewWalkAroundCheckAttemptEquimimentCode.setText(container.getCode());
                    }
                    break;
            }

            // Any sync status other than the SYNCED value leaves this ImageView with whatever the
            // layout gives it.
            if (myAttempt.getSyncStatus().equals(ENUM_SYNC_STATUS.SYNCED.getValue())) {
                imageViewWalkAroundCheckAttemptSync.setImageResource(R.drawable.ic_icon_synced);
            }

            // This writes to the same ImageView as the sync icon, so a completed attempt whose
            // answers and images are all synced shows the thumb instead of the synced mark.
            if (myAttempt.getStatus().equals(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue())) {
                // Checked only for completed attempts. A completed attempt whose answers or images
                // are not all synced keeps the synced mark, or no mark at all.
                Boolean areAnswersAndImagesSynced = DatabaseOpenDatabaseHelper.getDataBase(context).areWalkAroundCheckAttemptAnswersAndImagesSynced(myAttempt);
                if (areAnswersAndImagesSynced) {
                    imageViewWalkAroundCheckAttemptSync.setImageResource(R.drawable.ic_thumb_up_black_24dp);
                }
            }


        } catch (Exception e) {
            // The exception is logged with this class's name. The row keeps whatever was set
            // before the failure.
            CustomAppLogging.e(getClass().getName(), " getView() ", e);
        }

        // Returned whether or not the lookups above succeeded.
        return rowView;
    }
}
