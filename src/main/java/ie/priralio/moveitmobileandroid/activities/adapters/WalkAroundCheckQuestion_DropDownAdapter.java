/*
 * Shows each option of a drop-down walk-around check question as a checkbox row and tracks which
 * option is ticked. The constructor stores the options, message strings and saved answers.
 * setUpMap then turns the answers into a tick state for each option id. getView builds each row
 * from that state. A tick change clears every row built so far, records the new state and sets the
 * clicked box again. The owning screen reads the result through getMapOfCheckBoxes, and rows of a
 * completed attempt ignore taps.
 */
package ie.priralio.moveitmobileandroid.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.WalkAroundCheckAnswerQuestionDropDownActivity;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WAC_DROPDOWN_INPUT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDownOption;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalkAroundCheckQuestion_DropDownAdapter extends ArrayAdapter<WalkAroundCheckQuestion_DropDownOption>{

	 private final WalkAroundCheckQuestion_DropDown walkAroundCheckQuestion_DropDown;
	 private List<WalkAroundCheckQuestion_DropDownOption> listOfWalkAroundCheckQuestion_DropDownOptions;
	  private HashMap<Long,WalkAroundCheckString> mapOfWalkAroundCheckStrings;
	  private List<WalkAroundCheckAnswer_DropDown> listOfWalkAroundCheckAnswer_DropDown;
	  //checkbox state keyed by the id of the drop down option
	  private final Map<Long,Boolean> mapOfCheckBoxes = new HashMap<>();
	  /**
	   * Saved answers keyed by the option id they refer to; if two answers name the same option,
	   * the later one in the list wins.
	   */
	  private final Map<Long,WalkAroundCheckAnswer_DropDown> mapOfWalkAroundCheckAnswer_DropDown = new HashMap<>();
	  private WalkAroundCheckAnswerQuestionDropDownActivity walkAroundCheckAnswerQuestionDropDownActivity;
	  private Context context;
	  /**
	   * Its status decides in getView whether the rows accept taps.
	   */
	  private WalkAroundCheckAttempt walkAroundCheckAttempt;
	  private TextView textView;
	  /**
	   * Every checkbox getView has created, in creation order; resetCheckboxes unticks all of
	   * them.
	   */
	  private List<CheckBox> checkboxList = new ArrayList<CheckBox>();

	  public WalkAroundCheckQuestion_DropDownAdapter(final Context context,
			  int layoutToBeCreated,
			  WalkAroundCheckAttempt walkAroundCheckAttempt,
		  WalkAroundCheckQuestion_DropDown walkAroundCheckQuestion_DropDown,
		  List<WalkAroundCheckQuestion_DropDownOption> listOfWalkAroundCheckQuestion_DropDownOptions,
		  HashMap<Long,WalkAroundCheckString> mapOfWalkAroundCheckStrings,
		  List<WalkAroundCheckAnswer_DropDown> listOfWalkAroundCheckAnswer_DropDown,
		  WalkAroundCheckAnswerQuestionDropDownActivity walkAroundCheckAnswerQuestionDropDownActivity) {

	    // The option list also becomes the adapter's data, so row count and positions match
	    // listOfWalkAroundCheckQuestion_DropDownOptions.
	    super(context, layoutToBeCreated, listOfWalkAroundCheckQuestion_DropDownOptions);

	    this.context = context;
	    this.walkAroundCheckAttempt = walkAroundCheckAttempt;
	    this.walkAroundCheckQuestion_DropDown = walkAroundCheckQuestion_DropDown;
	    this.listOfWalkAroundCheckQuestion_DropDownOptions = listOfWalkAroundCheckQuestion_DropDownOptions;
	    this.mapOfWalkAroundCheckStrings = mapOfWalkAroundCheckStrings;
	    this.listOfWalkAroundCheckAnswer_DropDown = listOfWalkAroundCheckAnswer_DropDown;
	    this.walkAroundCheckAnswerQuestionDropDownActivity = walkAroundCheckAnswerQuestionDropDownActivity;
	    
	    // Runs after every field is set, since it reads both the answer list and the option list.
	    setUpMap();

	  }
	  
	  /**
	   * Gives every option an entry in mapOfCheckBoxes: true if a saved answer names its id, false
	   * otherwise. With answers for option ids 5 and 9 and options 5, 7 and 9, the map becomes
	   * 5=true, 7=false, 9=true. getView needs an entry for each option, because unboxing a
	   * missing one would throw.
	   */
	  private void setUpMap(){
		  
		  for(WalkAroundCheckAnswer_DropDown wacad:listOfWalkAroundCheckAnswer_DropDown){
			  
			  mapOfWalkAroundCheckAnswer_DropDown.put(wacad.getWalkAroundCheckQuestion_DropDownOption_id(), wacad);
		  }
		  
		  for(WalkAroundCheckQuestion_DropDownOption wacqddo:listOfWalkAroundCheckQuestion_DropDownOptions){
			  
			  if(mapOfWalkAroundCheckAnswer_DropDown.containsKey(wacqddo.getId())){
				  mapOfCheckBoxes.put(wacqddo.getId(), true);  
			  }
			  else
			  {
				  mapOfCheckBoxes.put(wacqddo.getId(), false);
			  }
			  
		  }
	  }

	  @Override
	  public View getView(final int position, View convertView, ViewGroup parent) {

		View rowView = null;
	    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // A fresh row is inflated on each call; convertView is not used.
	    rowView = inflater.inflate(R.layout.activity_walkaroundcheckanswerdropdown_content_row, null);
	    final CheckBox checkBox = (CheckBox) rowView.findViewById(R.id.cbWalkAroundCheckAnswerQuestionDropdownFragmentRow);
	    // The checkbox id is made by appending the position to 9999, so position 12 gives 999912.
	    checkBox.setId(Integer.parseInt("9999" + position));
	    // An option message missing for the attempt's language shows "Error!!", as the screen does.
	    checkBox.setText(mapOfWalkAroundCheckStrings.get(this.listOfWalkAroundCheckQuestion_DropDownOptions.get(position).getWalkAroundCheckStringParent_id_message()) != null ? mapOfWalkAroundCheckStrings.get(this.listOfWalkAroundCheckQuestion_DropDownOptions.get(position).getWalkAroundCheckStringParent_id_message()).getText() : "Error!!");
	    
	    // The initial tick comes from mapOfCheckBoxes, which starts from the saved answers, so a
	    // redrawn row shows the current choice.
	    if(mapOfCheckBoxes.get(this.listOfWalkAroundCheckQuestion_DropDownOptions.get(position).getId())){
   			
		      checkBox.setChecked(true);

		}
	    checkboxList.add(checkBox);
	    
	    // On a tick change, every created checkbox is unticked and the new state is stored under
	    // this row's option id. The clicked box is then set back to that state, so at most the
	    // clicked row stays ticked on screen.
	    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				walkAroundCheckAnswerQuestionDropDownActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        resetCheckboxes();
  	              	      mapOfCheckBoxes.put(listOfWalkAroundCheckQuestion_DropDownOptions.get(position).getId(), isChecked);	
     	              	  buttonView.setChecked(isChecked);
                        }

				});
				
			}
		});
	    
		// Rows of a completed attempt keep their saved tick but become read-only.
		if (walkAroundCheckAttempt.getStatus().equals(ENUM_WALKAROUNDCHECK_STATUS.COMPLETED.getValue())) {
			
			checkBox.setClickable(false);
		}
	    
	    
	    return rowView;
	  }
	  
	  private void resetCheckboxes(){
		  
		  //reset all checkboxes first, then tick the clicked one if it needs ticking
		  for(int i = 0;i<checkboxList.size();i++){
  				
			  checkboxList.get(i).setChecked(false);
		  }
		    
		  
	  }
	  
	  private void setAllCheckBoxes(boolean isChecked){
			
			if(walkAroundCheckQuestion_DropDown.getEnumWACDropdownInputType() == ENUM_WAC_DROPDOWN_INPUT_TYPE.SINGLE.getValue()){
			

			}
			
			
		}
	  
	  /**
	   * Returns the live map rather than a copy, so it reflects every change made through the rows
	   * so far.
	   */
	  public Map<Long,Boolean> getMapOfCheckBoxes(){
		  
		  return mapOfCheckBoxes;
	  }

}
