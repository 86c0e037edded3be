/*
 * Builds one list row per job. Each row's colour follows the job status, and the row shows the
 * local id, the job type, the delivery time, an address chosen by company type, and up to five
 * icons for the job's true check flags, taken from the company's check-type settings. The adapter
 * also keeps a set of highlighted jobs, matched by id. updateSelectedList toggles a job and
 * recolours its view, getView paints highlighted rows green, and callers can read, replace or
 * clear the set. The view fields and iconsUsed are scratch state for the row currently being built
 * and are overwritten on every getView call.
 */
package ie.priralio.moveitmobileandroid.activities.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_BOOLEAN;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_CHECK_ICONS;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_COMPANY_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_DAO_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.Company;
import ie.priralio.moveitmobileandroid.data.dao.Job;
import ie.priralio.moveitmobileandroid.data.dao.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class JobListAdapter extends ArrayAdapter<Job> {

    private Context context;
    private Company company;
    private User user;

    /**
     * Slots for the row being built; getView assigns them before setIcon writes into them, so the
     * two must run in that order for each row.
     */
    private ImageView imageInfo1;
    private ImageView imageInfo2;
    private ImageView imageInfo3;
    private ImageView imageInfo4;
    private ImageView imageInfo5;

    private LinearLayout linearLayoutRow;

    private TextView textViewJobNumberHeader;
    private TextView textViewJobNumber;

    private TextView textViewJobTypeHeader;
    private TextView textViewJobType;

    private TextView textViewDeliveryDateHeader;
    private TextView textViewDeliveryDate;

    private TextView textViewDeliveryAddressHeader;
    private TextView textViewDeliveryAddress;

    private List<Job> dAOJobs;
    /**
     * Membership is decided by job id, not by object identity. setJobsHighlighted replaces this
     * reference, so the caller's list and the adapter then share one list.
     */
    private List<Job> jobsHighlighted = new ArrayList<>();

    /**
     * Index of the next free icon slot, from 0 to 4; reset to 0 for each row.
     */
    private int iconsUsed;

    private ENUM_COMPANY_TYPE enumCompanyType;

    public JobListAdapter(Context context, User user,Company company, int resource, List<Job> dAOJobs, ENUM_COMPANY_TYPE enumCompanyType) {
        super(context, resource, dAOJobs);
        this.context = context;
        this.user = user;
        this.company = company;
        this.dAOJobs = dAOJobs;
        this.enumCompanyType = enumCompanyType;
    }

    public void clearSelectedList(){
        jobsHighlighted.clear();
    }

    /**
     * Reads the list given to the constructor, the same one passed to the superclass.
     */
    @Override
    public Job getItem(int position) {
        return dAOJobs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return dAOJobs.get(position).getId();
    }

    public List<Job> getJobsHighlighted() {
        return jobsHighlighted;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused; a new row is inflated on every call.
        View row = inflater.inflate(R.layout.activity_joblist_context_row, null);

        Job job = dAOJobs.get(position);

        // A linear search by id decides whether the row starts out green.
        boolean selected = false;
        for (Job jp : jobsHighlighted){
            if(jp.getId().equals(job.getId())){
                selected = true;
                break;
            }
        }
        if(selected){
            row.setBackgroundColor(Color.GREEN);
        }

        linearLayoutRow = (LinearLayout)row.findViewById(R.id.MainlinearLayout_today_listview_job_row);
        // The stored status is used as an ordinal into ENUM_DAO_STATUS.values(); a value outside
        // that range throws. A status with no case below keeps the layout's own background.
        ENUM_DAO_STATUS enumDaoStatus = ENUM_DAO_STATUS.values()[job.getEnumStatus()];
        switch (enumDaoStatus){
            case NEW:
                linearLayoutRow.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.almostWhite));
                break;
            case VIEWED:
                linearLayoutRow.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorAccent));
                break;
            case STARTED:
                linearLayoutRow.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.androidBlue));
                break;
            case COMPLETED:
                linearLayoutRow.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorPrimaryDark));
                break;
            case CANCELLED:
                linearLayoutRow.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.negativeRed));
                break;
        }

        textViewJobNumber = (TextView)row.findViewById(R.id.tvJobNumber);
        // Concatenating with "" turns the value into a String, so setText never treats it as an
        // int resource id.
        textViewJobNumber.setText(""+job.getLocalid());
        textViewJobType = (TextView)row.findViewById(R.id.tvJobType);
        textViewJobType.setText(""+job.getJobType());
        textViewDeliveryDate = (TextView)row.findViewById(R.id.tvJobDeliveryDate);

        // Formats the date, 24-hour time and zone abbreviation in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm z");
        sdf.setTimeZone(TimeZone.getDefault());
        textViewDeliveryDate.setText(sdf.format(job.getDeliveryTime()));

        // For this one company type the row shows the collection address instead of the delivery
        // address.
        if(enumCompanyType.equals(ENUM_COMPANY_TYPE.DOWNEYS)){
            textViewDeliveryAddress = (TextView)row.findViewById(R.id.tvDeliveryAddress);
            String address = job.getCollectionAddress();
            textViewDeliveryAddress.setText(""+address);
        }else {
            textViewDeliveryAddress = (TextView)row.findViewById(R.id.tvDeliveryAddress);
            String address = job.getDeliveryAddress();
            textViewDeliveryAddress.setText(""+address);
        }


        imageInfo1 = (ImageView)row.findViewById(R.id.ivInformation1);
        imageInfo2 = (ImageView)row.findViewById(R.id.ivInformation2);
        imageInfo3 = (ImageView)row.findViewById(R.id.ivInformation3);
        imageInfo4 = (ImageView)row.findViewById(R.id.ivInformation4);
        imageInfo5 = (ImageView)row.findViewById(R.id.ivInformation5);

        // Reset so each row fills icon slots from the first one.
        iconsUsed = 0;

        // Each true check flag puts the company's configured icon for that check into the next
        // free slot, using getTextCheckTypeN as an ordinal into ENUM_CHECK_ICONS. For example, if
        // only checks 2 and 5 are true, slot 1 gets check 2's icon, slot 2 gets check 5's, and
        // slots 3 to 5 keep the layout's default image.
        if(job.getCheck1().equals(ENUM_BOOLEAN.TRUE.getValue())){
            setIcon(ENUM_CHECK_ICONS.values()[company.getTextCheckType1()]);
        }
        if(job.getCheck2().equals(ENUM_BOOLEAN.TRUE.getValue())){
            setIcon(ENUM_CHECK_ICONS.values()[company.getTextCheckType2()]);
        }
        if(job.getCheck3().equals(ENUM_BOOLEAN.TRUE.getValue())){
            setIcon(ENUM_CHECK_ICONS.values()[company.getTextCheckType3()]);
        }
        if(job.getCheck4().equals(ENUM_BOOLEAN.TRUE.getValue())){
            setIcon(ENUM_CHECK_ICONS.values()[company.getTextCheckType4()]);
        }
        if(job.getCheck5().equals(ENUM_BOOLEAN.TRUE.getValue())){
            setIcon(ENUM_CHECK_ICONS.values()[company.getTextCheckType5()]);
        }

        return row;
    }

    /**
     * Any icon type without its own drawable falls back to the tick image.
     */
    private int returnResourceImage(ENUM_CHECK_ICONS enum_check_icons){
        int iconToUse = 0;

        switch (enum_check_icons) {
            case HAZARDOUS:
                iconToUse = R.drawable.ic_jobpreview_haz;
                break;
            case PRIORTITY:
                iconToUse = R.drawable.ic_jobpreview_priority;
                break;
            case CASH_ON_DELIVERY:
                iconToUse = R.drawable.ic_jobpreview_cod;
                break;
            case CARRIED_FORWARD:
                iconToUse = R.drawable.ic_jobpreview_cfwd;
                break;
            default:
                iconToUse = R.drawable.ic_job_tick;
                break;
        }
        return iconToUse;
    }

    private void setIcon(ENUM_CHECK_ICONS enum_check_icons){

        // With at most five checks, iconsUsed is at most 4 whenever a slot is written, so every
        // true flag gets a slot.
        switch (iconsUsed){
            case 0:
                imageInfo1.setImageResource(returnResourceImage(enum_check_icons));
                break;
            case 1:
                imageInfo2.setImageResource(returnResourceImage(enum_check_icons));
                break;
            case 2:
                imageInfo3.setImageResource(returnResourceImage(enum_check_icons));
                break;
            case 3:
                imageInfo4.setImageResource(returnResourceImage(enum_check_icons));
                break;
            case 4:
                imageInfo5.setImageResource(returnResourceImage(enum_check_icons));
                break;
        }

        iconsUsed ++;
    }

    public void setJobsHighlighted(List<Job> jobsHighlighted) {
        this.jobsHighlighted = jobsHighlighted;
    }

    public void setSelectionPositionSelected(int position){
    }


    /**
     * Toggles the job. If it is found by id it is removed and the view is cleared; otherwise it is
     * added and the view turns green. The loop breaks right after remove, so the for-each iterator
     * is never advanced after the list changes, which avoids a ConcurrentModificationException.
     */
    public void updateSelectedList(Job job, View view){

        boolean selected = false;
        for (Job jp : jobsHighlighted){
            if(jp.getId().equals(job.getId())){
                selected = true;
                jobsHighlighted.remove(jp);
                view.setBackgroundColor(Color.TRANSPARENT);
                break;
            }
        }
        if(!selected){
            view.setBackgroundColor(Color.GREEN);
            jobsHighlighted.add(job);
        }
    }
}
