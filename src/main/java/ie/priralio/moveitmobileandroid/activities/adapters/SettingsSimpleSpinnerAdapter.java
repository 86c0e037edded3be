/*
 * Shows each mapped object as a spinner row holding its id and its text. It inflates the layout
 * resource given to the constructor and fills the views with ids optionid and optiontext. Both
 * getItem and getItemId read from the list passed in, and the item id is the object's own id
 * rather than its position.
 */
package ie.priralio.moveitmobileandroid.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ie.priralio.moveitmobileandroid.R;

import java.util.List;

public class SettingsSimpleSpinnerAdapter extends ArrayAdapter<SettingsSimpleSpinnerMappedObject> {

    private Context context;
    private int ID;
    private int resource;
    private int textviewRosource;
    private List<SettingsSimpleSpinnerMappedObject> listObjects;


    public SettingsSimpleSpinnerAdapter(Context context, int resource, int textViewResourceId, List<SettingsSimpleSpinnerMappedObject> listObjects) {
        super(context, resource, textViewResourceId, listObjects);
        this.context = context;
        this.resource = resource;
        this.textviewRosource = textViewResourceId;
        this.listObjects = listObjects;
    }

    @Override
    public SettingsSimpleSpinnerMappedObject getItem(int position) {
        return listObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return listObjects.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout passed as resource must contain optionid and optiontext; otherwise
        // findViewById returns null and setText throws.
        View row = inflater.inflate(resource, null);

        SettingsSimpleSpinnerMappedObject optionMapNav = listObjects.get(position);

        TextView textView = (TextView) row.findViewById(R.id.optionid);
        TextView textView2 = (TextView) row.findViewById(R.id.optiontext);
        // Concatenating with "" makes the id a String, so setText never treats it as a resource
        // id.
        textView.setText(""+optionMapNav.getId());
        textView2.setText(optionMapNav.getText());
        return row;
    }
}
