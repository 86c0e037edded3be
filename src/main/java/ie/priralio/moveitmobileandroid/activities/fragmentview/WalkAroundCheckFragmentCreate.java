/*
 * Builds the screen where a user picks an equipment type, then a checklist, then a language, and
 * starts a new walk-around check attempt. populateRootViewWalkAroundCheckFragmentCreate inflates
 * the layout and fills the equipment-type spinner from the company's data. It then wires three
 * chained spinners: choosing a type refills the checklist spinner, and choosing a checklist
 * refills the language spinner with only the languages for which no yes/no, input, drop-down or
 * signature question of that checklist lacks a string. The create button builds and saves an
 * attempt, stores the remembered spinner positions through the passed SharedPreferences editor,
 * and navigates on. Per-type positions live in instance fields shared by all listeners, and passed
 * equipment values can drive the chain so an attempt is created without a tap.
 */
package ie.priralio.moveitmobileandroid.activities.fragmentview;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.adapters.SettingsSimpleSpinnerAdapter;
import ie.priralio.moveitmobileandroid.activities.adapters.SettingsSimpleSpinnerMappedObject;
import ie.priralio.moveitmobileandroid.activities.navigation.Navigation;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.DefaultValues;
import ie.priralio.moveitmobileandroid.config.SharedPreferencesStrings;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_ACTIVITY;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_BOOLEAN;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_EQUIPMENT_TYPE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_LANGUAGE;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_QUESTION_TYPE;
import ie.priralio.moveitmobileandroid.data.dao.Company;
import ie.priralio.moveitmobileandroid.data.dao.Container;
import ie.priralio.moveitmobileandroid.data.dao.Trailer;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.Vehicle;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheck;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDownOption;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Signature;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckString;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckStringParent;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Keeps the inflated views, their adapters and the backing lists as fields, so the anonymous
 * listeners created in populateRootViewWalkAroundCheckFragmentCreate and the helper methods all
 * read and rewrite the same state. The checklist and language backing lists are created once and
 * then cleared and refilled in place. Each refill wraps the same list object in a fresh adapter.
 */
public class WalkAroundCheckFragmentCreate
{

    private List<WalkAroundCheckAttempt> listOfWalkAroundCheckAttempts;

    private Spinner								spinnerSelectWalkAroundCheckToCreate;
    private Spinner								spinnerSelectWalkAroundCheckLanguage;
    private Spinner								spinnerSelectWalkAroundCheckEquipment;

    private TextView							textViewSelectWalkAroundCheckToCreate;
    private TextView							textViewSelectWalkAroundCheckLanguage;
    private TextView							textViewSelectWalkAroundEquipment;
    private TextView                            textViewLastChecklist;
    private Button								createNewWalkAroundCheck;

    private SettingsSimpleSpinnerAdapter		walkAroundCheckSimpleSpinnerAdapter;
    private SettingsSimpleSpinnerAdapter		walkAroundCheckSimpleLanguageSpinnerAdapter;
    private SettingsSimpleSpinnerAdapter		walkAroundCheckSimpleSpinnerEquipmentAdapter;

    /**
     * Equipment-type choices, filled once in populateRootViewWalkAroundCheckFragmentCreate. Each
     * entry's id is the enum value and its text is a label from the string resources.
     */
    private List<SettingsSimpleSpinnerMappedObject> listWalkAroundCheckEquipmentType = new ArrayList<SettingsSimpleSpinnerMappedObject>();
    /**
     * Checklist choices for the selected equipment type, cleared by clearAndDisableWACSpinner and
     * refilled by updateWalkAroundCheckSpinner. An entry's id is a checklist id. Its text is an
     * equipment code or a checklist name, depending on the type.
     */
    private List<SettingsSimpleSpinnerMappedObject> listWalkAroundCheckSimpleSpinnerMappedObject = new ArrayList<SettingsSimpleSpinnerMappedObject>();
    /**
     * Language choices for the selected checklist, cleared by clearAndDisableLanguageSpinner and
     * refilled by updateLanguageSpinner with ids taken from ENUM_LANGUAGE values.
     */
    private List<SettingsSimpleSpinnerMappedObject>	listWalkAroundCheckLanguagesSimpleSpinnerMappedObject = new ArrayList<SettingsSimpleSpinnerMappedObject>();
    private List<WalkAroundCheck>               listWalkAroundChecks;
    /**
     * Text for the last-checklist label. Populate overwrites the placeholder with the passed value
     * before declareAllViews copies it into the view.
     */
    private String                              lastChecklist = "...";

    /**
     * Equipment type label and equipment code handed in by the caller. While both are set they
     * steer the spinners; updateLanguageSpinner clears them when it triggers an automatic create.
     */
    private String passedEquipType = null;
    private String passedEquip = null;

    /**
     * Forwarded unchanged to Navigation when an attempt is created.
     */
    private String returnURL = null;

    /** SharedPreferences **/
    private SharedPreferences.Editor creationPrefsEditor;

    /** SharedPreferences -> Counters for spinners **/
    private int storedVehiclePos;
    /**
     * Remembered checklist-spinner positions, one per equipment type, so switching types brings
     * back each type's last pick. They start from the values passed to populate, are updated by
     * the checklist listener, are clamped to the list size on each refill, and are written to
     * preferences on create.
     */
    private int storedUnAssignedPos;
    private int storedContainerPos;
    private int storedTrailerPos;

    /** SharedPreferences -> Language spinner stored pos **/
    private int storedLanguageUnAssigned;
    /**
     * Remembered language-spinner positions per equipment type, handled like the checklist
     * positions: seeded by populate, updated by the language listener, clamped in
     * updateLanguageSpinner and saved on create.
     */
    private int storedLanguageVehicle;
    private int storedLanguageContainer;
    private int storedLanguageTrailer;

    private ENUM_EQUIPMENT_TYPE equip_type;

    /**
     * Does no setup. populateRootViewWalkAroundCheckFragmentCreate must run before any other
     * member is used, because every view field is null until then.
     */
    public WalkAroundCheckFragmentCreate(){}
	
	/**
	 * Inflates the layout, copies the passed state into fields, builds the equipment-type spinner
	 * and attaches the listeners that drive the rest of the screen, then returns the root view for
	 * the fragment to show. restoredText and equipmentType are matched against the equipment
	 * labels to preselect a type, and the remembered positions seed the per-type fields. Database
	 * errors from the lookups made here propagate as SQLException; errors inside the listeners are
	 * logged and swallowed.
	 */
	public View populateRootViewWalkAroundCheckFragmentCreate(final Fragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String selectedWalkAroundCheckText, ENUM_EQUIPMENT_TYPE enumEquipmentType, SharedPreferences.Editor prefsEditor, String restoredText,
															  int selectedVehiclePos, int selectedTrailerPos, int selectedContainerPos, int selectedUnassignedPos, int selectedVehicleLanguagePos, int selectedTrailerLanguagePos, int selectedContainerLanguagePos, int selectedUnassignedLanguagePos, String last_checklist, String equipmentType,
															  String equipment, String url) throws SQLException
	{
		View rootView = inflater.inflate(R.layout.activity_walkaroundcheck_fragment_create, container, false);

        // Assigned before declareAllViews because that method copies this field into the
        // last-checklist label.
        lastChecklist = last_checklist;

		/** Declare all views within fragment **/
		declareAllViews(rootView);

        // Seed the per-type positions. They are later clamped against each refilled list, so a
        // saved position larger than the current list does not go out of range.
        storedVehiclePos = selectedVehiclePos;
        storedTrailerPos = selectedTrailerPos;
        storedContainerPos = selectedContainerPos;
        storedUnAssignedPos = selectedUnassignedPos;
		storedLanguageVehicle = selectedVehicleLanguagePos;
		storedLanguageTrailer = selectedTrailerLanguagePos;
		storedLanguageContainer = selectedContainerLanguagePos;
		storedLanguageUnAssigned = selectedUnassignedLanguagePos;

        passedEquipType = equipmentType;
        passedEquip = equipment;

        returnURL = url;

		final Context context = fragment.getContext();
		// The logged-in user's company id keys every equipment and checklist lookup below and
		// inside the listeners, which capture this final reference.
		final User lastLoggedInUser = DatabaseOpenDatabaseHelper.getDataBase(fragment.getActivity().getApplicationContext()).getLastLoggedInUser();
						
	   	/** Sharedpreferences **/
		creationPrefsEditor = prefsEditor;

		// Company settings decide which equipment types are offered, whether equipment lists are
		// sorted, and which checklist single-defect mode uses.
		Company company = DatabaseOpenDatabaseHelper.getDataBase(context).getCompany(lastLoggedInUser.getCompany_id());

		/** Only offer equipment types the company actually has **/
		for (ENUM_EQUIPMENT_TYPE t : ENUM_EQUIPMENT_TYPE.values())
		{
			// Each enum constant adds at most one entry, in the enum's declaration order, with the
			// enum value as id. Types whose condition fails are absent, so spinner positions need
			// not match enum positions.
			switch (t)
			{
				case UN_ASSIGNED :
				{
					// Unassigned is shown only when the company's hide flag equals the FALSE
					// value; any other stored value hides it.
					if (company.getHideUnassignedOption() == ENUM_BOOLEAN.FALSE.getValue())
						listWalkAroundCheckEquipmentType.add(new SettingsSimpleSpinnerMappedObject(t.getValue(), fragment.getResources().getString(R.string.unassigned)));

					break;
				}

				case CONTAINER :
				{
					// Container, trailer and vehicle are each offered only when the company lookup
					// for that kind returns at least one item.
					if (DatabaseOpenDatabaseHelper.getDataBase(context).getAllContainer(lastLoggedInUser.getCompany_id()).size() > 0)
						listWalkAroundCheckEquipmentType.add(new SettingsSimpleSpinnerMappedObject(t.getValue(), fragment.getResources().getString(R.string.container)));

					break;
				}

				case TRAILER :
				{
					if (DatabaseOpenDatabaseHelper.getDataBase(context).getAllTrailer(lastLoggedInUser.getCompany_id()).size() > 0)
						listWalkAroundCheckEquipmentType.add(new SettingsSimpleSpinnerMappedObject(t.getValue(), fragment.getResources().getString(R.string.trailer)));

					break;
				}

				case VEHICLE :
				{
					if (DatabaseOpenDatabaseHelper.getDataBase(context).getAllVehicle(lastLoggedInUser.getCompany_id()).size() > 0)
						listWalkAroundCheckEquipmentType.add(new SettingsSimpleSpinnerMappedObject(t.getValue(), fragment.getResources().getString(R.string.vehicle)));

					break;
				}
				case SINGLE_DEFECT :
				{
					// Single defect needs a configured checklist id above zero. That id is later
					// attached to every equipment entry in that mode.
					if (company.getSingleDefectChecklistID() > 0)
						listWalkAroundCheckEquipmentType.add(new SettingsSimpleSpinnerMappedObject(t.getValue(), fragment.getResources().getString(R.string.SingleDefect)));

					break;
				}

				default :
				{
					break;
				}
			}
		}

		walkAroundCheckSimpleSpinnerEquipmentAdapter = new SettingsSimpleSpinnerAdapter(fragment.getActivity().getApplicationContext(),
                                                                                                R.layout.spinner_simple_row,
                                                                                                R.id.optiontext,
                                                                                                listWalkAroundCheckEquipmentType);
		// Setting a non-empty adapter gives the spinner its first item as the selection; the loops
		// below may move it.
		spinnerSelectWalkAroundCheckEquipment.setAdapter(walkAroundCheckSimpleSpinnerEquipmentAdapter);

		// Preselect the equipment type whose label equals the restored text. With several matches
		// the last one wins; with none the current selection stays.
		if (!StringUtils.isEmpty(restoredText))
        {
			for (int i = 0; i < listWalkAroundCheckEquipmentType.size(); i++)
			{
				if (listWalkAroundCheckEquipmentType.get(i).getText().equals(restoredText))
					spinnerSelectWalkAroundCheckEquipment.setSelection(i);
			}
		}

        // Applied after the restored text, so a passed equipment type takes priority over the
        // restored one.
        if (!StringUtils.isEmpty(passedEquipType))
        {
            for (int i = 0; i < listWalkAroundCheckEquipmentType.size(); i++)
            {
                if (listWalkAroundCheckEquipmentType.get(i).getText().equals(passedEquipType))
                    spinnerSelectWalkAroundCheckEquipment.setSelection(i);
            }
        }

		// Every equipment-type selection the spinner reports rebuilds the checklist spinner for
		// that type, which in turn resets the language spinner.
		spinnerSelectWalkAroundCheckEquipment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(final AdapterView<?> arg0, View arg1, int arg2, long arg3)
			{
				SettingsSimpleSpinnerMappedObject selected = (SettingsSimpleSpinnerMappedObject) spinnerSelectWalkAroundCheckEquipment.getSelectedItem();
				try
				{
					// The item id holds the enum value and is used as an index into values(), so
					// this lookup is right only while each type's value equals its position in the
					// enum. An out-of-range id throws an exception that the catch below logs.
					updateWalkAroundCheckSpinner(context, lastLoggedInUser, ENUM_EQUIPMENT_TYPE.values()[Integer.parseInt(selected.getId() + "")]);
				}
				catch (Exception e)
				{
					CustomAppLogging.e(getClass().getName() , " updateWalkAroundCheckSpinner() ", e);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0)
			{

			}
		});

		// Records the language position under the equipment type currently selected, so each type
		// keeps its own language choice.
		spinnerSelectWalkAroundCheckLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
			{
				SettingsSimpleSpinnerMappedObject selected = (SettingsSimpleSpinnerMappedObject) spinnerSelectWalkAroundCheckLanguage.getSelectedItem();
				try
				{
					// The equipment type is recognized by comparing the selected item's string
					// form with fixed labels. A type whose string form matches none of them leaves
					// every remembered language position untouched.
					if (spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString().equals("Vehicle"))
					{
						storedLanguageVehicle = spinnerSelectWalkAroundCheckLanguage.getSelectedItemPosition();
						// Re-applies the position just read, so the selection itself does not
						// change.
						spinnerSelectWalkAroundCheckLanguage.setSelection(storedLanguageVehicle);
					}
					else if (spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString().equals("Trailer"))
					{
						storedLanguageTrailer = spinnerSelectWalkAroundCheckLanguage.getSelectedItemPosition();
						spinnerSelectWalkAroundCheckLanguage.setSelection(storedLanguageTrailer);
					}
					else if (spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString().equals("Container"))
					{
						storedLanguageContainer = spinnerSelectWalkAroundCheckLanguage.getSelectedItemPosition();
						spinnerSelectWalkAroundCheckLanguage.setSelection(storedLanguageContainer);
					}
					else if (spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString().equals("Unassigned"))
					{
						storedLanguageUnAssigned = spinnerSelectWalkAroundCheckLanguage.getSelectedItemPosition();
						spinnerSelectWalkAroundCheckLanguage.setSelection(storedLanguageUnAssigned);
					}
				}
				catch (Exception e)
				{
					CustomAppLogging.e(getClass().getName() , " updateLanguageSpinner() ", e);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0)
			{

			}
		});

		// Creates an attempt for the selected checklist, resolves its equipment, saves it, stores
		// the remembered positions and opens the attempt. With no checklist selected the click
		// does nothing. Any exception is logged and skips the steps after the point where it was
		// thrown.
		createNewWalkAroundCheck.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CustomAppLogging.i(getClass().getName(), getClass().getName() + "" + "onCreateView() createNewWalkAroundCheck.setOnClickListener onClick() v[" + (v != null ? v.toString() : "null") + "]");
				WalkAroundCheckAttempt generatedWalkAroundCheckAttempt = new WalkAroundCheckAttempt();

				// The item id is the checklist id, or the company's single-defect checklist id in
				// that mode. The item text is the equipment code or the checklist name.
				SettingsSimpleSpinnerMappedObject selected = (SettingsSimpleSpinnerMappedObject) spinnerSelectWalkAroundCheckToCreate.getSelectedItem();
				if (selected != null)
				{
				 	try
					{
						/** Generate new attempt **/
                        CommonMethods t = new CommonMethods();
                        // Throws when the language spinner has no selection, because the selected
                        // item is then null; the catch below logs it.
                        ENUM_LANGUAGE l = getCurentSelectedLanguage();

                        // The attempt is generated as unassigned, and its equipment type and id
                        // are overwritten below according to the selected equipment type.
                        generatedWalkAroundCheckAttempt = t.generateWalkAroundCheckAttempt(selected.getId(), l, lastLoggedInUser, ENUM_EQUIPMENT_TYPE.UN_ASSIGNED);
                        ENUM_EQUIPMENT_TYPE selectedEquipmentType = getCurentSelectedEquipimentType();

                        if (selectedEquipmentType.equals(ENUM_EQUIPMENT_TYPE.UN_ASSIGNED))
                        {
                            // Unassigned attempts carry no equipment, so the id is set to
                            // DefaultValues.DEFAULT_LONG.
                            generatedWalkAroundCheckAttempt.setEquipmentType(ENUM_EQUIPMENT_TYPE.UN_ASSIGNED.getValue());
                            generatedWalkAroundCheckAttempt.setEquipment_id(DefaultValues.DEFAULT_LONG);
                        }
                        else if (selectedEquipmentType.equals(ENUM_EQUIPMENT_TYPE.SINGLE_DEFECT))
                        {
                            // In single-defect mode the item text is an equipment code that may
                            // belong to any of the three equipment kinds.
                            String equipmentCode = ((SettingsSimpleSpinnerMappedObject)spinnerSelectWalkAroundCheckToCreate.getSelectedItem()).getText();
                            Long selectedEquipmentID = DefaultValues.DEFAULT_LONG;

                            /** Check vehicle, trailer and container lists for matching code **/
                            Vehicle vehicle = DatabaseOpenDatabaseHelper.getDataBase(context).getVehicleFromVehicleCode(equipmentCode);
                            Trailer trailer = DatabaseOpenDatabaseHelper.getDataBase(context).getTrailerFromTrailerCode(equipmentCode);
                            Container c = DatabaseOpenDatabaseHelper.getDataBase(context).getContainerFromContainerCode(equipmentCode);

                            // All three lookups run, and later matches overwrite earlier ones, so
                            // a code found as both a trailer and a container is recorded as a
                            // container. With no match the id stays DEFAULT_LONG and the equipment
                            // type keeps whatever the generated attempt set.
                            if (vehicle != null)
                            {
                                selectedEquipmentID = vehicle.getId();
                                generatedWalkAroundCheckAttempt.setEquipmentType(ENUM_EQUIPMENT_TYPE.VEHICLE.getValue());
                            }
                            if (trailer != null)
                            {
                                selectedEquipmentID = trailer.getId();
                                generatedWalkAroundCheckAttempt.setEquipmentType(ENUM_EQUIPMENT_TYPE.TRAILER.getValue());
                            }
                            if (c != null)
                            {
                                selectedEquipmentID = c.getId();
                                generatedWalkAroundCheckAttempt.setEquipmentType(ENUM_EQUIPMENT_TYPE.CONTAINER.getValue());
                            }

                            generatedWalkAroundCheckAttempt.setEquipment_id(selectedEquipmentID);
                        }
                        else
                        {
                            // Vehicle, trailer and container attempts store their own type and
                            // look up the equipment id from the selected code.
                            generatedWalkAroundCheckAttempt.setEquipmentType(selectedEquipmentType.getValue());

                            /** Get the selectedItem id for selected equipment **/
                            Long selectedEquipmentID = getCurentSelectedEquipimentID(context, selectedEquipmentType);
                            generatedWalkAroundCheckAttempt.setEquipment_id(selectedEquipmentID);
                        }

                        // Location is stored as zero for every new attempt.
                        generatedWalkAroundCheckAttempt.setLongitude(0f);
                        generatedWalkAroundCheckAttempt.setLatitude(0f);

                        // The attempt returned by the save, not the generated one, is what
                        // navigation receives.
                        WalkAroundCheckAttempt savedAttempt = DatabaseOpenDatabaseHelper.getDataBase(context).saveWalkAroundCheckAttempt(generatedWalkAroundCheckAttempt);

						/** Save selected item positions to sharedpreferences **/
						creationPrefsEditor.putInt(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_VEHICLE, storedVehiclePos);
						// Positions are written before navigating, so a later visit can restore
						// every type's checklist and language choice. The equipment type is stored
						// as the selected item's string form, while populate compares restoredText
						// with item texts.
						creationPrefsEditor.putInt(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_TRAILER, storedTrailerPos);
						creationPrefsEditor.putInt(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_CONTAINER, storedContainerPos);
						creationPrefsEditor.putInt(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_UN_ASSIGNED, storedUnAssignedPos);
						creationPrefsEditor.putString(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_EQUIPMENT_TYPE, spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString());

						creationPrefsEditor.putInt(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_LANGUAGE_VEHICLE, storedLanguageVehicle);
						creationPrefsEditor.putInt(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_LANGUAGE_TRAILER, storedLanguageTrailer);
						creationPrefsEditor.putInt(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_LANGUAGE_CONTAINER, storedLanguageContainer);
						creationPrefsEditor.putInt(SharedPreferencesStrings.SHARED_CREATION_PREFERENCE_SELECTED_LANGUAGE_UN_ASSIGNED, storedLanguageUnAssigned);
						// commit writes synchronously, so the values are stored before navigation
						// starts.
						creationPrefsEditor.commit();

                        /** Pass URL Navigation **/
                        Navigation.getNavigation(context).toWalkAroundCheckCreateActivity(fragment.getActivity(), savedAttempt, true, false, ENUM_ACTIVITY.WALKAROUNDCHECKACTIVITY, false, returnURL);
					} 
					catch (Exception e)
					{
						CustomAppLogging.e(getClass().getName(), " createNewWalkAroundCheck.setOnClickListener() ", e);
					}
				}
			}
		});

		return rootView;
	}

    /**
     * Finds the database id of the equipment whose code is the checklist spinner's selected text,
     * searching only the table for the given type. Unknown codes and the unassigned and
     * single-defect types return DEFAULT_LONG. The checklist spinner must have a selection, and a
     * null type throws at the switch.
     */
    private Long getCurentSelectedEquipimentID(Context context, ENUM_EQUIPMENT_TYPE selectedEquipmentType) throws SQLException
    {
        CustomAppLogging.i(getClass().getName(), getClass().getName() + "" + "getCurentSelectedEquipimentID() selectedEquipimentType[" + (selectedEquipmentType != null ? selectedEquipmentType.toString() : "null") + "]");
        Long selectedEquipmentID = DefaultValues.DEFAULT_LONG;
        String equipmentCode = ((SettingsSimpleSpinnerMappedObject)spinnerSelectWalkAroundCheckToCreate.getSelectedItem()).getText();

        switch (selectedEquipmentType)
        {
            case VEHICLE:
            {
                Vehicle v = DatabaseOpenDatabaseHelper.getDataBase(context).getVehicleFromVehicleCode(equipmentCode);
                if (v != null)
                {
                    selectedEquipmentID = v.getId();
                }
                break;
            }

            case TRAILER:
            {
                Trailer t = DatabaseOpenDatabaseHelper.getDataBase(context).getTrailerFromTrailerCode(equipmentCode);
                if (t != null)
                {
                    selectedEquipmentID = t.getId();
                }
                break;
            }

            case CONTAINER:
            {
                Container c = DatabaseOpenDatabaseHelper.getDataBase(context).getContainerFromContainerCode(equipmentCode);
                if (c != null)
                {
                    selectedEquipmentID = c.getId();
                }
                break;
            }

            default:
            {
                break;
            }
        }

        return selectedEquipmentID;
    }

    /**
     * Maps the selected equipment item back to its enum the same way as the equipment listener
     * does, by using the stored value as an index into values().
     */
    private ENUM_EQUIPMENT_TYPE getCurentSelectedEquipimentType()
    {
        CustomAppLogging.i(getClass().getName(), getClass().getName() + "" + "getCurentSelectedEquipimentType() ");

        SettingsSimpleSpinnerMappedObject selected = (SettingsSimpleSpinnerMappedObject) spinnerSelectWalkAroundCheckEquipment.getSelectedItem();
        return  ENUM_EQUIPMENT_TYPE.values()[Integer.parseInt(selected.getId() + "")];
    }
	
	 /** Declare all views within the RootView **/
	private void declareAllViews(View rootView)
	{
		// Looks up every view by id. This must run before any spinner or button is touched,
		// because the fields are null until here.
		CustomAppLogging.i(getClass().getName() , getClass().getName() + " declareAllViews() ");
		textViewSelectWalkAroundCheckToCreate = (TextView) rootView.findViewById(R.id.tv_selectWalkAroundCheckToCreate);
		textViewSelectWalkAroundCheckLanguage = (TextView) rootView.findViewById(R.id.tv_selectWalkAroundCheckLanguage);
		textViewSelectWalkAroundEquipment = (TextView) rootView.findViewById(R.id.tv_selectWalkAroundCheckEquipment);

		spinnerSelectWalkAroundCheckEquipment = (Spinner)rootView.findViewById(R.id.sp_selectWalkAroundCheckEquipment);
		spinnerSelectWalkAroundCheckToCreate = (Spinner)rootView.findViewById(R.id.sp_selectWalkAroundCheckToCreate);
		spinnerSelectWalkAroundCheckLanguage = (Spinner)rootView.findViewById(R.id.sp_selectWalkAroundCheckLanguage);

		textViewLastChecklist = (TextView)rootView.findViewById(R.id.tv_lastChecklist);
		// Shows the value populate copied into lastChecklist just before calling this method.
		textViewLastChecklist.setText(lastChecklist);

		createNewWalkAroundCheck = (Button)rootView.findViewById(R.id.buttonWalkAroundCheckCreageFragmentCreateNew);
		// The create button stays disabled until updateLanguageSpinner finds at least one language
		// for a selected checklist.
		createNewWalkAroundCheck.setEnabled(false);
	}
	
	/**
	 * Rebuilds the checklist spinner for one equipment type. It clears and disables the spinner,
	 * fills the backing list from the database, then re-enables it, restores the type's remembered
	 * position and attaches the listener that drives the language spinner. With an empty list the
	 * checklist spinner stays disabled, and the language spinner is cleared and disabled too.
	 */
	private void updateWalkAroundCheckSpinner(Context context, User lastLoggedInUser, ENUM_EQUIPMENT_TYPE enumEquipmentType) throws SQLException
	{
		CustomAppLogging.i(getClass().getName() , getClass().getName() + "" + "updateWalkAroundCheckSpinner() enumEquipmentType[" + (enumEquipmentType != null ? enumEquipmentType.toString() : "null") + "]");
		
		// Clearing first means the backing list never mixes entries from two equipment types.
		clearAndDisableWACSpinner(context);	
		
        Company company = DatabaseOpenDatabaseHelper.getDataBase(context).getCompany(lastLoggedInUser.getCompany_id());

		switch (enumEquipmentType)
		{
			case CONTAINER:
			{
				List<Container> listOfContainer = DatabaseOpenDatabaseHelper.getDataBase(context).getAllContainer(lastLoggedInUser.getCompany_id());

				// Sorting happens only when the company flag equals the TRUE value; otherwise the
				// database order is kept.
				if(company.getorderEquipmentAlphabetically() == ENUM_BOOLEAN.TRUE.getValue())
					Collections.sort(listOfContainer,new ContainerNameComparator());

				for (Container container : listOfContainer)
				{
					// Only active containers with an assigned checklist are listed. The entry id
					// is that checklist's id, and the text is the container code, which
					// getCurentSelectedEquipimentID later resolves back to the container.
					if(container.getActive().equals(ENUM_BOOLEAN.TRUE.getValue()) && container.getWalkAroundCheck_id().longValue() != DefaultValues.DEFAULT_LONG)
						listWalkAroundCheckSimpleSpinnerMappedObject.add(new SettingsSimpleSpinnerMappedObject(container.getWalkAroundCheck_id().longValue(), container.getCode()));
				}
				
				break;
			}
			
			case TRAILER:
			{
				List<Trailer> listOfTrailer = DatabaseOpenDatabaseHelper.getDataBase(context).getAllTrailer(lastLoggedInUser.getCompany_id());

				if(company.getorderEquipmentAlphabetically() == ENUM_BOOLEAN.TRUE.getValue())
					Collections.sort(listOfTrailer,new TrailerNameComparator());


				for (Trailer trailer : listOfTrailer)
				{
					// Same rule for trailers: active ones with an assigned checklist, listed by
					// code under their checklist id.
					if(trailer.getActive().equals(ENUM_BOOLEAN.TRUE.getValue()) && trailer.getWalkAroundCheck_id().longValue() != DefaultValues.DEFAULT_LONG)
						listWalkAroundCheckSimpleSpinnerMappedObject.add(new SettingsSimpleSpinnerMappedObject(trailer.getWalkAroundCheck_id().longValue(), trailer.getCode()));
				}
				
				break;
			}
			
			case VEHICLE:
			{
				List<Vehicle> listOfVehicle = DatabaseOpenDatabaseHelper.getDataBase(context).getAllVehicle(lastLoggedInUser.getCompany_id());

				if(company.getorderEquipmentAlphabetically() == ENUM_BOOLEAN.TRUE.getValue())
					Collections.sort(listOfVehicle,new VehicleNameComparator());


				for (Vehicle vehicle : listOfVehicle)
				{
					// Same rule for vehicles: active ones with an assigned checklist, listed by
					// code under their checklist id.
					if(vehicle.getActive().equals(ENUM_BOOLEAN.TRUE.getValue()) && vehicle.getWalkAroundCheck_id().longValue() != DefaultValues.DEFAULT_LONG)
						listWalkAroundCheckSimpleSpinnerMappedObject.add(new SettingsSimpleSpinnerMappedObject(vehicle.getWalkAroundCheck_id().longValue(), vehicle.getCode()));
				}
				
				break;
			}

			case UN_ASSIGNED:
			{
				/** Get the list of un-assigned walk-around checks**/
				List<Long> listOfContainerWalkAroundCheckWalkAroundChecks = DatabaseOpenDatabaseHelper.getDataBase(context).getAllWalkAroundCheckIDForContainerUsingCompanyID(lastLoggedInUser.getCompany_id());
				// The four id lists are the company's checklists plus those referenced by
				// containers, trailers and vehicles. returnDAOWalkAroundCheckForUnassignedList
				// merges them into one set of checklists without duplicates.
				List<Long> listOfTrailerWalkAroundCheckWalkAroundChecks = DatabaseOpenDatabaseHelper.getDataBase(context).getAllWalkAroundCheckIDForTrailerUsingCompanyID(lastLoggedInUser.getCompany_id());
				List<Long> listOfVehicleWalkAroundCheckWalkAroundChecks = DatabaseOpenDatabaseHelper.getDataBase(context).getAllWalkAroundCheckIDForVehicleUsingComapnyID(lastLoggedInUser.getCompany_id());
				List<Long> listOfWalkAroundChecks = DatabaseOpenDatabaseHelper.getDataBase(context).getAllWalkAroundCheckID(lastLoggedInUser.getCompany_id());
				List<WalkAroundCheck> listOfDAOWalkAroundCheck = returnDAOWalkAroundCheckForUnassignedList(context, listWalkAroundChecks, listOfContainerWalkAroundCheckWalkAroundChecks,
																						listOfTrailerWalkAroundCheckWalkAroundChecks,
																						listOfVehicleWalkAroundCheckWalkAroundChecks,
																						listOfWalkAroundChecks);
				
				for (WalkAroundCheck walkAroundCheck : listOfDAOWalkAroundCheck)
				{
					// Unassigned entries use the checklist's own id and name, and only enabled
					// checklists are listed.
					if (walkAroundCheck.getEnabled() == ENUM_BOOLEAN.TRUE.getValue())
						listWalkAroundCheckSimpleSpinnerMappedObject.add(new SettingsSimpleSpinnerMappedObject(walkAroundCheck.getId().longValue(), walkAroundCheck.getName()));
				}
				
				break;
			}

			case SINGLE_DEFECT:
			{
				// Single defect lists every active vehicle, then every active trailer, then every
				// active container, each group sorted when the company flag is set. Every entry
				// carries the company's single-defect checklist id, so all entries open the same
				// checklist and only the code tells them apart.
				List<Vehicle> listOfVehicle = DatabaseOpenDatabaseHelper.getDataBase(context).getAllVehicle(lastLoggedInUser.getCompany_id());
				List<Trailer> listOfTrailer = DatabaseOpenDatabaseHelper.getDataBase(context).getAllTrailer(lastLoggedInUser.getCompany_id());
				List<Container> listOfContainer = DatabaseOpenDatabaseHelper.getDataBase(context).getAllContainer(lastLoggedInUser.getCompany_id());

				if(company.getorderEquipmentAlphabetically() == ENUM_BOOLEAN.TRUE.getValue())
				{
					Collections.sort(listOfVehicle,new VehicleNameComparator());
					Collections.sort(listOfTrailer,new TrailerNameComparator());
					Collections.sort(listOfContainer,new ContainerNameComparator());
				}


				for (Vehicle vehicle : listOfVehicle)
				{
					if(vehicle.getActive().equals(ENUM_BOOLEAN.TRUE.getValue()))
						listWalkAroundCheckSimpleSpinnerMappedObject.add(new SettingsSimpleSpinnerMappedObject(company.getSingleDefectChecklistID().intValue(), vehicle.getCode()));
				}

				for (Trailer trailer : listOfTrailer)
				{
					if(trailer.getActive().equals(ENUM_BOOLEAN.TRUE.getValue()))
						listWalkAroundCheckSimpleSpinnerMappedObject.add(new SettingsSimpleSpinnerMappedObject(company.getSingleDefectChecklistID().intValue(), trailer.getCode()));
				}

				for (Container container : listOfContainer)
				{
					if(container.getActive().equals(ENUM_BOOLEAN.TRUE.getValue()))
						listWalkAroundCheckSimpleSpinnerMappedObject.add(new SettingsSimpleSpinnerMappedObject(company.getSingleDefectChecklistID().intValue(), container.getCode()));
				}

				break;
			}
			default:
			{
				break;
			}
		}

		// The spinner is enabled and given an adapter only when at least one entry was found.
		if (!listWalkAroundCheckSimpleSpinnerMappedObject.isEmpty())
		{
			enableWACSpinner();
			walkAroundCheckSimpleSpinnerAdapter = new SettingsSimpleSpinnerAdapter(context, R.layout.spinner_simple_row, R.id.optiontext, listWalkAroundCheckSimpleSpinnerMappedObject);
			spinnerSelectWalkAroundCheckToCreate.setAdapter(walkAroundCheckSimpleSpinnerAdapter);
			
			// Restore the remembered position for the current type, clamped to the last index. For
			// example, a remembered vehicle position of 7 with three vehicles listed becomes 2,
			// and that clamped value is kept in the field.
			if (spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString().equals("Vehicle"))
			{
				if (storedVehiclePos >= listWalkAroundCheckSimpleSpinnerMappedObject.size())
					storedVehiclePos = listWalkAroundCheckSimpleSpinnerMappedObject.size() - 1;
				
				spinnerSelectWalkAroundCheckToCreate.setSelection(storedVehiclePos);
			}
			else if (spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString().equals("Trailer"))
			{
				if (storedTrailerPos >= listWalkAroundCheckSimpleSpinnerMappedObject.size())
					storedTrailerPos = listWalkAroundCheckSimpleSpinnerMappedObject.size() - 1;
				
				spinnerSelectWalkAroundCheckToCreate.setSelection(storedTrailerPos);
			}
			else if (spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString().equals("Container"))
			{
				if (storedContainerPos >= listWalkAroundCheckSimpleSpinnerMappedObject.size())
					storedContainerPos = listWalkAroundCheckSimpleSpinnerMappedObject.size() - 1;
				
				spinnerSelectWalkAroundCheckToCreate.setSelection(storedContainerPos);
			}
			else if (spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString().equals("Unassigned"))
			{
				if (storedUnAssignedPos >= listWalkAroundCheckSimpleSpinnerMappedObject.size())
					storedUnAssignedPos = listWalkAroundCheckSimpleSpinnerMappedObject.size() - 1;
				
				spinnerSelectWalkAroundCheckToCreate.setSelection(storedUnAssignedPos);
			}

			// A new listener is attached on each rebuild. It records the chosen position for the
			// current type and rebuilds the language spinner from the chosen checklist.
			spinnerSelectWalkAroundCheckToCreate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{
				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
				{
					SettingsSimpleSpinnerMappedObject selected = (SettingsSimpleSpinnerMappedObject) spinnerSelectWalkAroundCheckToCreate.getSelectedItem();
					try
					{	
						// Positions are kept per type by matching the equipment item's string form
						// against fixed labels. A type that matches none of them has no position
						// remembered.
						if (spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString().equals("Vehicle"))
							storedVehiclePos = spinnerSelectWalkAroundCheckToCreate.getSelectedItemPosition();
						else if (spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString().equals("Trailer"))
							storedTrailerPos = spinnerSelectWalkAroundCheckToCreate.getSelectedItemPosition();
						else if (spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString().equals("Container"))
							storedContainerPos = spinnerSelectWalkAroundCheckToCreate.getSelectedItemPosition();
						else if (spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString().equals("Unassigned"))
							storedUnAssignedPos = spinnerSelectWalkAroundCheckToCreate.getSelectedItemPosition();
				
						// For single-defect entries the id is the company's single-defect
						// checklist id, so every code selects the same checklist here.
						WalkAroundCheck walkAroundCheck = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckFromWalkAroundCheckID(selected.getId());
						if (walkAroundCheck != null)
						{
							// A checklist without an id leaves the language spinner as it was,
							// while a checklist that is not found clears and disables it.
							if (walkAroundCheck.getId() != null)
								updateLanguageSpinner(context, walkAroundCheck);
						}
						else
						{
							clearAndDisableLanguageSpinner(context);
							CustomAppLogging.w(getClass().getName() , " updateWalkAroundCheckSpinner() selectedWac is null");
						}
					}
					catch (Exception e)
					{
						CustomAppLogging.e(getClass().getName() , " updateWalkAroundCheckSpinner() ", e);
					}
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0)
				{

				}
			});

			// A passed equipment code overrides the restored position. If several entries share
			// that code, the last one is selected.
			if (!StringUtils.isEmpty(passedEquip))
			{
				for (int i = 0; i < listWalkAroundCheckSimpleSpinnerMappedObject.size(); i++)
				{
					if (listWalkAroundCheckSimpleSpinnerMappedObject.get(i).getText().equals(passedEquip))
						spinnerSelectWalkAroundCheckToCreate.setSelection(i);
				}
			}
		}
		else
			clearAndDisableLanguageSpinner(context);
	}

    /**
     * Used to retrieve/return the user's selected language for creation of walkaroundcheck.
     * @return
     */
    private ENUM_LANGUAGE getCurentSelectedLanguage()
    {
        // Uses the item id, which came from l.getValue(), as an index into ENUM_LANGUAGE.values(),
        // so the result is right only while each language's value equals its position. With an
        // empty language spinner the selected item is null and the call throws.
        CustomAppLogging.i(getClass().getName() , getClass().getName() + "" + "getCurentSelectedLanguage() ");
        SettingsSimpleSpinnerMappedObject selected = (SettingsSimpleSpinnerMappedObject) spinnerSelectWalkAroundCheckLanguage.getSelectedItem();
        return  ENUM_LANGUAGE.values()[Integer.parseInt(selected.getId() + "")];
    }
	
	private void enableLanguageSpinner()
	{
		CustomAppLogging.i(getClass().getName() , getClass().getName() + "" + " enableLanguageSpinner() ");
		spinnerSelectWalkAroundCheckLanguage.setEnabled(true);
	}
	
	/**
	 * Refills the language spinner with the languages the checklist can be answered in, and
	 * enables the create button only when there is at least one. It then restores the per-type
	 * remembered language position and, when the caller passed both equipment values, triggers
	 * creation.
	 */
	private void updateLanguageSpinner(Context context, WalkAroundCheck walkAroundCheck) throws SQLException
	{
		CustomAppLogging.i(getClass().getName() , getClass().getName() + "" + "updateLanguageSpinner () walkAroundCheck.size[" + (walkAroundCheck != null ? walkAroundCheck.toString() : "null") + "]");
		
		// Clearing and then enabling leaves the spinner enabled even when the list ends up empty.
		// In that case the disabled create button is what blocks creation.
		clearAndDisableLanguageSpinner(context);
		enableLanguageSpinner();
		
		List<ENUM_LANGUAGE> listOfAvailableLanguages = returnAllPossibleLanguagesThatWalkAroundCheckIsAvailableIn(context, walkAroundCheck);
		for (ENUM_LANGUAGE l : listOfAvailableLanguages)
		{
			listWalkAroundCheckLanguagesSimpleSpinnerMappedObject.add(new SettingsSimpleSpinnerMappedObject(l.getValue(), ENUM_LANGUAGE.getLocalLanguage(l)));
		}
		
		if (listOfAvailableLanguages.isEmpty())
			createNewWalkAroundCheck.setEnabled(false);
		else
			createNewWalkAroundCheck.setEnabled(true);

		// A new adapter wraps the refilled shared list each time, and the spinner shows the new
		// entries once setAdapter runs.
		walkAroundCheckSimpleLanguageSpinnerAdapter = new SettingsSimpleSpinnerAdapter(context, R.layout.spinner_simple_row, R.id.optiontext, listWalkAroundCheckLanguagesSimpleSpinnerMappedObject);
		walkAroundCheckSimpleLanguageSpinnerAdapter.notifyDataSetChanged();

		spinnerSelectWalkAroundCheckLanguage.setAdapter(walkAroundCheckSimpleLanguageSpinnerAdapter);
		
		// Same clamping as the checklist spinner. For example, with two languages available, a
		// remembered position of 4 becomes 1.
		if (spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString().equals("Vehicle"))
		{
			if (storedLanguageVehicle >= listWalkAroundCheckLanguagesSimpleSpinnerMappedObject.size())
				storedLanguageVehicle = listWalkAroundCheckLanguagesSimpleSpinnerMappedObject.size()-1;
			
			spinnerSelectWalkAroundCheckLanguage.setSelection(storedLanguageVehicle);
		}
		else if (spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString().equals("Trailer"))
		{
			if (storedLanguageTrailer >= listWalkAroundCheckLanguagesSimpleSpinnerMappedObject.size())
				storedLanguageTrailer = listWalkAroundCheckLanguagesSimpleSpinnerMappedObject.size()-1;
			
			spinnerSelectWalkAroundCheckLanguage.setSelection(storedLanguageTrailer);
		}
		else if (spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString().equals("Container"))
		{
			if (storedLanguageContainer >= listWalkAroundCheckLanguagesSimpleSpinnerMappedObject.size())
				storedLanguageContainer = listWalkAroundCheckLanguagesSimpleSpinnerMappedObject.size()-1;
			
			spinnerSelectWalkAroundCheckLanguage.setSelection(storedLanguageContainer);
		}
		else if (spinnerSelectWalkAroundCheckEquipment.getSelectedItem().toString().equals("Unassigned"))
		{
			if (storedLanguageUnAssigned >= listWalkAroundCheckLanguagesSimpleSpinnerMappedObject.size())
				storedLanguageUnAssigned = listWalkAroundCheckLanguagesSimpleSpinnerMappedObject.size()-1;
			
			spinnerSelectWalkAroundCheckLanguage.setSelection(storedLanguageUnAssigned);
		}

		// When both a passed equipment type and a passed equipment are present and creation is
		// allowed, creation starts by itself once. The passed values are then cleared, so a later
		// refresh creates nothing. callOnClick runs the click listener directly.
		if (!StringUtils.isEmpty(passedEquipType) && !StringUtils.isEmpty(passedEquip) && createNewWalkAroundCheck.isEnabled())
		{
			passedEquipType = null;
			passedEquip = null;
			createNewWalkAroundCheck.callOnClick();
		}
	}
	
	/**
	 * Works out which languages the whole checklist can be shown in. It collects, across its
	 * assigned questions, every language that some yes/no, input, drop-down or signature question
	 * lacks a string for, then returns each ENUM_LANGUAGE not in that union. Questions of other
	 * types add nothing. For example, if one question lacks language value 2 and another lacks 3,
	 * the result is every language except those two.
	 */
	private List<ENUM_LANGUAGE> returnAllPossibleLanguagesThatWalkAroundCheckIsAvailableIn(Context context, WalkAroundCheck walkAroundCheck) throws SQLException 
	{
		// Questions arrive sorted by position, so the early break below stops at the first
		// question after which every language is ruled out.
		List<WalkAroundCheckAssignedQuestion> listOfWalkAroundCheckAssignedQuestions = DatabaseOpenDatabaseHelper.getDataBase(context).getAllWalkAroundCheckAssignedQuestionsForWalkAroundCheckIDSortedPosition(walkAroundCheck.getId());
		List<Integer> listOfPossibleMissingLanguages = new ArrayList<Integer>();
		
		List<Integer> listOfMissingLanguagesForYesNo = new ArrayList<Integer>();
		List<Integer> listOfMissingLanguagesForInput = new ArrayList<Integer>();
		List<Integer> listOfMissingLanguagesForDropDown = new ArrayList<Integer>();
		List<Integer> listOfMissingLanguagesForSignature = new ArrayList<Integer>();

		/** Loop through each question and see which languages it contains e.g. Future question could have Language X but question B does not contain it
		 *  	- Question B does not contain language x therefore question B can not be answered in said language.
		*/
		for (WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion : listOfWalkAroundCheckAssignedQuestions)
		{
			// Each per-type list is cleared before its type test, so a question contributes only
			// its own missing languages. Once the variable holds a helper's returned list, this
			// clears that returned list.
			listOfMissingLanguagesForYesNo.clear();	
			if (walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.YES_NO.getValue()))
			{
				WalkAroundCheckQuestion_YesNo wackQ_YN = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckQuestion_YesNoFromWalkAroundCheckQuestion_YesNoID(walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionID());
				listOfMissingLanguagesForYesNo = returnAllLanguagesThatWalkAroundCheckQuestionYesNoDoesNotContain(context, wackQ_YN);
			}

			listOfMissingLanguagesForInput.clear();	
			if (walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.INPUT.getValue()))
			{
				WalkAroundCheckQuestion_Input wackQ_Input = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckQuestion_InputFromWalkAroundCheckQuestion_InputID(walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionID());
				listOfMissingLanguagesForInput = returnAllLanguagesThatWalkAroundCheckQuestionInputDoesNotContain(context, wackQ_Input);
			}

			listOfMissingLanguagesForDropDown.clear();	
			if (walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.DROPDOWN.getValue()))
			{
				WalkAroundCheckQuestion_DropDown wackQ_DropDown = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckQuestion_DropDownFromWalkAroundCheckQuestion_DropDownID(walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionID());
				listOfMissingLanguagesForDropDown = returnAllLanguagesThatWalkAroundCheckQuestionDropDownDoesNotContain(context, wackQ_DropDown);
			}
			
			listOfMissingLanguagesForSignature.clear();	
			if (walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.SIGNATURE.getValue()))
			{
				WalkAroundCheckQuestion_Signature wackQ_Signature = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckQuestion_SignatureFromWalkAroundCheckQuestion_SignatureID(walkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionID());
				listOfMissingLanguagesForSignature  = returnAllLanguagesThatWalkAroundCheckQuestionSignatureDoesNotContain(context, wackQ_Signature);
			}
			
			/** Merge all the different list together **/
			if (listOfMissingLanguagesForYesNo != null)
			{
				// Null lists are skipped, and the contains check keeps the union free of
				// duplicates.
				for (Integer i : listOfMissingLanguagesForYesNo)
				{
					if (!listOfPossibleMissingLanguages.contains(i))
						listOfPossibleMissingLanguages.add(i);
				}
			}
			
			if (listOfMissingLanguagesForInput != null)
			{
				for (Integer i : listOfMissingLanguagesForInput)
				{
					if (!listOfPossibleMissingLanguages.contains(i))
						listOfPossibleMissingLanguages.add(i);
				}
			}
			
			if (listOfMissingLanguagesForDropDown != null)
			{
				for (Integer i : listOfMissingLanguagesForDropDown)
				{
					if (!listOfPossibleMissingLanguages.contains(i))
						listOfPossibleMissingLanguages.add(i);
				}
			}
			
			if (listOfMissingLanguagesForSignature != null)
			{
				for (Integer i : listOfMissingLanguagesForSignature)
				{
					if (!listOfPossibleMissingLanguages.contains(i))
						listOfPossibleMissingLanguages.add(i);
				}
			}

			/** If the current master list of missing language matches the number of possible languages then we need to break out of this loop as there is no need to continue looping (saves processing time) **/
			if (listOfPossibleMissingLanguages.size() == ENUM_LANGUAGE.values().length)
				break;
		}
		
		List<ENUM_LANGUAGE> listOfLanguagesThatWalkAroundCheckQuestionIsAvailableIn = new ArrayList<ENUM_LANGUAGE>();

		/**
		 * Looping through all possible languages if the languages is not contained in listOfPossibleMissingLanguages then it
		 * is a language that walkAroundCheckQuestion can support
		 */
		for (ENUM_LANGUAGE l : ENUM_LANGUAGE.values())
		{
			if (!listOfPossibleMissingLanguages.contains(new Integer(l.getValue())))
				listOfLanguagesThatWalkAroundCheckQuestionIsAvailableIn.add(l);
		}

		CustomAppLogging.i(getClass().getName() , getClass().getName() + " returnAllPossibleLanguagesThatWalkAroundCheckIsAvailableIn() walkAroundCheck[" + (walkAroundCheck != null ? walkAroundCheck.toString() : "null") + "] does not contain: ");
		for (ENUM_LANGUAGE l : listOfLanguagesThatWalkAroundCheckQuestionIsAvailableIn)
			CustomAppLogging.i(getClass().getName() , getClass().getName() + "" + "l[" + l.getValue() + "]");
		
		return listOfLanguagesThatWalkAroundCheckQuestionIsAvailableIn;
	}
	
	/**
	 * Collects the languages missing from the input question's title, positive and message
	 * strings, without duplicates. A missing title parent throws a RuntimeException whose message
	 * includes the question and every stored string parent. The positive and message parents go
	 * straight to returnAllLanguagesThatStringParentDoesNotContain, which needs a non-null parent.
	 */
	private List<Integer> returnAllLanguagesThatWalkAroundCheckQuestionInputDoesNotContain(Context context, WalkAroundCheckQuestion_Input walkAroundCheckQuestion_Input) throws SQLException 
	{	
		List<Integer> listOfLanguagesThatWalkAroundCheckQuestionInputDoesNotContain = new ArrayList<Integer>();

		WalkAroundCheckStringParent   walkAroundCheckStringParent_title = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_title());
		if (walkAroundCheckStringParent_title == null)
		{
			StringBuffer mess = new StringBuffer("");
			mess.append("WalkAroundCheckFragmentCreate -> returnAllLanguagesThatWalkAroundCheckQuestionInputDoesNotContain");
			mess.append("titleParent == null");
			mess.append(walkAroundCheckQuestion_Input.toString());

 			// The whole string-parent table is appended to the message, so its length grows with
 			// the size of that table.
 			List<WalkAroundCheckStringParent> li = DatabaseOpenDatabaseHelper.getDataBase(context).getAllWalkAroundCheckStringParent();
 			for (WalkAroundCheckStringParent w : li)
 			{
 				mess.append(w.toString());
			}
 			
 			throw new RuntimeException(mess.toString());
		}
		
		WalkAroundCheckStringParent    walkAroundCheckStringParent_positive = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_positive());
		WalkAroundCheckStringParent    walkAroundCheckStringParent_message  = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(walkAroundCheckQuestion_Input.getWalkAroundCheckStringParent_id_message());

		List<Integer> listOfLanguagesThatTitleStringDoesNotContain = returnAllLanguagesThatStringParentDoesNotContain(context, walkAroundCheckStringParent_title);
		if (listOfLanguagesThatTitleStringDoesNotContain  != null)
		{
			for (Integer i : listOfLanguagesThatTitleStringDoesNotContain)
			{
				if (!listOfLanguagesThatWalkAroundCheckQuestionInputDoesNotContain.contains(i))
					listOfLanguagesThatWalkAroundCheckQuestionInputDoesNotContain.add(i);
			}
		}
		
		List<Integer> listOfLanguagesThatPositiveStringDoesNotContain = returnAllLanguagesThatStringParentDoesNotContain(context, walkAroundCheckStringParent_positive);
		if (listOfLanguagesThatPositiveStringDoesNotContain != null)
		{
			for (Integer i : listOfLanguagesThatPositiveStringDoesNotContain)
			{
				if (!listOfLanguagesThatWalkAroundCheckQuestionInputDoesNotContain.contains(i))
					listOfLanguagesThatWalkAroundCheckQuestionInputDoesNotContain.add(i);
			}
		}
		
		List<Integer> listOfLanguagesThatMessageStringDoesNotContain = returnAllLanguagesThatStringParentDoesNotContain(context, walkAroundCheckStringParent_message);
		if (listOfLanguagesThatMessageStringDoesNotContain != null)
		{
			for (Integer i : listOfLanguagesThatMessageStringDoesNotContain)
			{
				if (!listOfLanguagesThatWalkAroundCheckQuestionInputDoesNotContain.contains(i))
					listOfLanguagesThatWalkAroundCheckQuestionInputDoesNotContain.add(i);
			}
		}

		CustomAppLogging.i(getClass().getName() , getClass().getName() + " returnAllLanguagesThatWalkAroundCheckQuestionInputDoesNotContain() walkAroundCheckQuestion_Input[" + (walkAroundCheckQuestion_Input != null ? walkAroundCheckQuestion_Input.toString() : "null") + "] does not contain: ");
		for (Integer i : listOfLanguagesThatWalkAroundCheckQuestionInputDoesNotContain)
			CustomAppLogging.i(getClass().getName() , getClass().getName() + "" + "i[" + i + "]");
		
		return listOfLanguagesThatWalkAroundCheckQuestionInputDoesNotContain;
	}
	
	/**
	 * Same checks and merge as the input version, applied to a signature question's title,
	 * positive and message strings. A missing title parent raises a RuntimeException listing the
	 * question and every string parent.
	 */
	private List<Integer> returnAllLanguagesThatWalkAroundCheckQuestionSignatureDoesNotContain(Context context, WalkAroundCheckQuestion_Signature walkAroundCheckQuestion_Signature) throws SQLException 
	{	
		List<Integer> listOfLanguagesThatWalkAroundCheckQuestionSignatureDoesNotContain = new ArrayList<Integer>();

		WalkAroundCheckStringParent   walkAroundCheckStringParent_title = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(walkAroundCheckQuestion_Signature.getWalkAroundCheckStringParent_id_title());
		if (walkAroundCheckStringParent_title == null)
		{
			StringBuffer mess = new StringBuffer("");
			mess.append("WalkAroundCheckFragmentCreate -> returnAllLanguagesThatWalkAroundCheckQuestionInputDoesNotContain");
			mess.append("titleParent == null");
			mess.append(walkAroundCheckQuestion_Signature.toString());

 			List<WalkAroundCheckStringParent> li = DatabaseOpenDatabaseHelper.getDataBase(context).getAllWalkAroundCheckStringParent();
 			for (WalkAroundCheckStringParent w : li)
 			{
 				mess.append(w.toString());
			}

 			throw new RuntimeException(mess.toString());
		}
		
		WalkAroundCheckStringParent    walkAroundCheckStringParent_positive = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(walkAroundCheckQuestion_Signature.getWalkAroundCheckStringParent_id_positive());
		WalkAroundCheckStringParent    walkAroundCheckStringParent_message  = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(walkAroundCheckQuestion_Signature.getWalkAroundCheckStringParent_id_message());

		List<Integer> listOfLanguagesThatTitleStringDoesNotContain = returnAllLanguagesThatStringParentDoesNotContain(context, walkAroundCheckStringParent_title);
		if (listOfLanguagesThatTitleStringDoesNotContain  != null)
		{
			for (Integer i : listOfLanguagesThatTitleStringDoesNotContain)
			{
				if (!listOfLanguagesThatWalkAroundCheckQuestionSignatureDoesNotContain.contains(i))
					listOfLanguagesThatWalkAroundCheckQuestionSignatureDoesNotContain.add(i);
			}
		}
		
		List<Integer> listOfLanguagesThatPositiveStringDoesNotContain = returnAllLanguagesThatStringParentDoesNotContain(context, walkAroundCheckStringParent_positive);
		if (listOfLanguagesThatPositiveStringDoesNotContain != null)
		{
			for (Integer i : listOfLanguagesThatPositiveStringDoesNotContain)
			{
				if (!listOfLanguagesThatWalkAroundCheckQuestionSignatureDoesNotContain.contains(i))
					listOfLanguagesThatWalkAroundCheckQuestionSignatureDoesNotContain.add(i);
			}
		}
		
		List<Integer> listOfLanguagesThatMessageStringDoesNotContain = returnAllLanguagesThatStringParentDoesNotContain(context, walkAroundCheckStringParent_message);
		if (listOfLanguagesThatMessageStringDoesNotContain != null)
		{
			for (Integer i : listOfLanguagesThatMessageStringDoesNotContain)
			{
				if (!listOfLanguagesThatWalkAroundCheckQuestionSignatureDoesNotContain.contains(i))
					listOfLanguagesThatWalkAroundCheckQuestionSignatureDoesNotContain.add(i);
			}
		}
		
		CustomAppLogging.i(getClass().getName() , getClass().getName() + " returnAllLanguagesThatWalkAroundCheckQuestionSignatureDoesNotContain() walkAroundCheckQuestion_Signature[" + (walkAroundCheckQuestion_Signature != null ? walkAroundCheckQuestion_Signature.toString() : "null") + "] does not contain: ");
		for (Integer i : listOfLanguagesThatWalkAroundCheckQuestionSignatureDoesNotContain)
			CustomAppLogging.i(getClass().getName() , getClass().getName() + "" + "i[" + i + "]");
		
		return listOfLanguagesThatWalkAroundCheckQuestionSignatureDoesNotContain;
	}
	
	/**
	 * Merges the languages missing from the drop-down question's title, positive and message
	 * strings with those missing from each option's message string. A language absent from even
	 * one option makes the whole question unavailable in it. Unlike the input and signature
	 * versions, a missing title parent is not reported with its own exception.
	 */
	private List<Integer> returnAllLanguagesThatWalkAroundCheckQuestionDropDownDoesNotContain(Context context, WalkAroundCheckQuestion_DropDown walkAroundCheckQuestion_DropDown) throws SQLException 
	{
		List<Integer> listOfLanguagesThatWalkAroundCheckQuestionDropDownDoesNotContain = new ArrayList<Integer>();
		
		WalkAroundCheckStringParent    walkAroundCheckStringParent_title    = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_title());
		WalkAroundCheckStringParent    walkAroundCheckStringParent_positive = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_positive());
		WalkAroundCheckStringParent    walkAroundCheckStringParent_message  = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(walkAroundCheckQuestion_DropDown.getWalkAroundCheckStringParent_id_message());
		
		List<Integer> listOfLanguagesThatTitleStringDoesNotContain = returnAllLanguagesThatStringParentDoesNotContain(context, walkAroundCheckStringParent_title);
		if (listOfLanguagesThatTitleStringDoesNotContain != null)
		{
			for (Integer i : listOfLanguagesThatTitleStringDoesNotContain)
			{
				if (!listOfLanguagesThatWalkAroundCheckQuestionDropDownDoesNotContain.contains(i))
					listOfLanguagesThatWalkAroundCheckQuestionDropDownDoesNotContain.add(i);
			}
		}

		List<Integer> listOfLanguagesThatPositiveStringDoesNotContain = returnAllLanguagesThatStringParentDoesNotContain(context, walkAroundCheckStringParent_positive);
		if (listOfLanguagesThatPositiveStringDoesNotContain != null)
		{
			for (Integer i : listOfLanguagesThatPositiveStringDoesNotContain)
			{
				if (!listOfLanguagesThatWalkAroundCheckQuestionDropDownDoesNotContain.contains(i))
					listOfLanguagesThatWalkAroundCheckQuestionDropDownDoesNotContain.add(i);
			}
		}
		
		List<Integer> listOfLanguagesThatMessageStringDoesNotContain = returnAllLanguagesThatStringParentDoesNotContain(context, walkAroundCheckStringParent_message);
		if (listOfLanguagesThatMessageStringDoesNotContain != null)
		{
			for (Integer i : listOfLanguagesThatMessageStringDoesNotContain)
			{
				if (!listOfLanguagesThatWalkAroundCheckQuestionDropDownDoesNotContain.contains(i))
					listOfLanguagesThatWalkAroundCheckQuestionDropDownDoesNotContain.add(i);
			}
		}
		
		// Options are looked up by this question's id. With no options, only the three question
		// strings count.
		List<WalkAroundCheckQuestion_DropDownOption> listOfWalkAroundCheckQuestionDropDownOption = DatabaseOpenDatabaseHelper.getDataBase(context).getListOfWalkAroundCheckQuestion_DropDownOptionFormWalkAroundCheckQuestion_DropDownID(walkAroundCheckQuestion_DropDown.getId());
		for (WalkAroundCheckQuestion_DropDownOption walkAroundCheckQuestionDropDownOption : listOfWalkAroundCheckQuestionDropDownOption)
		{
			List<Integer> listOfLanguagesThatMessageStringParentWalkAroundCheckQuestionDropDownOptionDoesNotContain = returnAllLanguagesThatWalkAroundCheckQuestionDropDownOptionDoesNotContain(context, walkAroundCheckQuestionDropDownOption);
			if (listOfLanguagesThatMessageStringParentWalkAroundCheckQuestionDropDownOptionDoesNotContain != null)
			{
				for (Integer i : listOfLanguagesThatMessageStringParentWalkAroundCheckQuestionDropDownOptionDoesNotContain)
				{
					if (!listOfLanguagesThatWalkAroundCheckQuestionDropDownDoesNotContain.contains(i))
						listOfLanguagesThatWalkAroundCheckQuestionDropDownDoesNotContain.add(i);
				}
			}
		}

		CustomAppLogging.i(getClass().getName() , getClass().getName() + "" + "returnAllLanguagesThatWalkAroundCheckQuestionDropDownDoesNotContain() walkAroundCheckQuestion_DropDown[" + (walkAroundCheckQuestion_DropDown != null ? walkAroundCheckQuestion_DropDown.toString() : "null") + "] does not contain: ");
		for (Integer i : listOfLanguagesThatWalkAroundCheckQuestionDropDownDoesNotContain)
			CustomAppLogging.i(getClass().getName() , getClass().getName() + "" + "i[" + i + "]");
		
		return listOfLanguagesThatWalkAroundCheckQuestionDropDownDoesNotContain;
	}
	
	/**
	 * Builds the union of the four id lists, dropping duplicates with a linear contains check and
	 * keeping first-seen order: company checklists, then container, trailer and vehicle ones. It
	 * then loads the checklists for those ids. allWalkAroundCheck is used only in the log line.
	 * For example, the lists [1,2], [2,5], [] and [5,7] give the ids [1,2,5,7].
	 */
	private List<WalkAroundCheck> returnDAOWalkAroundCheckForUnassignedList(Context context, List<WalkAroundCheck> allWalkAroundCheck, List<Long> listOfContainerWalkAroundCheckWalkAroundChecks, 
																													List<Long> listOfTrailerWalkAroundCheckWalkAroundChecks, 
																													List<Long> listOfVehicleWalkAroundCheckWalkAroundChecks, 
																													List<Long> listOfWalkAroundChecks) throws SQLException
	{
		CustomAppLogging.i(getClass().getName() , getClass().getName() + "" + "returnDAOWalkAroundCheckForUnassignedList () allWalkAroundChecks.size[" + (allWalkAroundCheck != null ? allWalkAroundCheck.size() : "null") + "]");
		List<Long> allowedWalkAroundCheck = new ArrayList<Long>();
		
		for (Long a : listOfWalkAroundChecks)
		{
			if (!allowedWalkAroundCheck.contains(a))
				allowedWalkAroundCheck.add(a);
		}
		
		for (Long a : listOfContainerWalkAroundCheckWalkAroundChecks)
		{
			if (!allowedWalkAroundCheck.contains(a))
				allowedWalkAroundCheck.add(a);
		}
		
		for (Long a : listOfTrailerWalkAroundCheckWalkAroundChecks)
		{
			if (!allowedWalkAroundCheck.contains(a))
				allowedWalkAroundCheck.add(a);
		}
		
		for (Long a : listOfVehicleWalkAroundCheckWalkAroundChecks)
		{
			if (!allowedWalkAroundCheck.contains(a))
				allowedWalkAroundCheck.add(a);
		}
		
		CustomAppLogging.i(getClass().getName() , getClass().getName() + "" + "returnDAOWalkAroundCheckForUnassignedList () allowedWalkAroundCheck.size[" + allowedWalkAroundCheck.size() + "]");
		return DatabaseOpenDatabaseHelper.getDataBase(context).getListOfWalkAroundCheckFromListOfWalkAroundCheckID(allowedWalkAroundCheck);
	}
	
	private List<Integer> returnAllLanguagesThatWalkAroundCheckQuestionDropDownOptionDoesNotContain(Context context, WalkAroundCheckQuestion_DropDownOption walkAroundCheckQuestionDropDownOption) throws SQLException
	{
		// Drop-down options have only a message string, so their missing languages are exactly
		// that string's. The result is an empty list, not null, when none are missing.
		List<Integer> listOfLanguagesThatWalkAroundCheckQuestionDropDownOptionDoesNotContain = new ArrayList<Integer>();
		
		WalkAroundCheckStringParent    walkAroundCheckStringParent_Message  = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(walkAroundCheckQuestionDropDownOption.getWalkAroundCheckStringParent_id_message());
		
		List<Integer> listOfLanguagesThatMessageStringDoesNotContain = returnAllLanguagesThatStringParentDoesNotContain(context, walkAroundCheckStringParent_Message);
		if (listOfLanguagesThatMessageStringDoesNotContain != null)
		{
			for (Integer i : listOfLanguagesThatMessageStringDoesNotContain)
			{
				if (!listOfLanguagesThatWalkAroundCheckQuestionDropDownOptionDoesNotContain.contains(i))
					listOfLanguagesThatWalkAroundCheckQuestionDropDownOptionDoesNotContain.add(i);
			}
		}
		
		return listOfLanguagesThatWalkAroundCheckQuestionDropDownOptionDoesNotContain;
	}
	
	private List<Integer> returnAllLanguagesThatWalkAroundCheckQuestionYesNoDoesNotContain(Context context, WalkAroundCheckQuestion_YesNo walkAroundCheckQuestion_YesNo) throws SQLException 
	{
		// Yes/no questions have four strings: title, positive, negative and message. The result is
		// the union, without duplicates, of the languages each of them lacks, with no special
		// handling for a missing title parent.
		List<Integer> listOfLanguagesThatWalkAroundCheckQuestionYesNoDoesNotContain = new ArrayList<Integer>();
		
		WalkAroundCheckStringParent    walkAroundCheckStringParent_title    = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_title());
		WalkAroundCheckStringParent    walkAroundCheckStringParent_positive = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_positive());
		WalkAroundCheckStringParent    walkAroundCheckStringParent_negative = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_negative());
		WalkAroundCheckStringParent    walkAroundCheckStringParent_message  = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(walkAroundCheckQuestion_YesNo.getWalkAroundCheckStringParent_id_message());
		
		List<Integer> listOfLanguagesThatTitleStringDoesNotContain = returnAllLanguagesThatStringParentDoesNotContain(context, walkAroundCheckStringParent_title);
		if (listOfLanguagesThatTitleStringDoesNotContain != null)
		{
			for (Integer i : listOfLanguagesThatTitleStringDoesNotContain)
			{
				if (!listOfLanguagesThatWalkAroundCheckQuestionYesNoDoesNotContain.contains(i))
					listOfLanguagesThatWalkAroundCheckQuestionYesNoDoesNotContain.add(i);
			}
		}

		List<Integer> listOfLanguagesThatPositiveStringDoesNotContain = returnAllLanguagesThatStringParentDoesNotContain(context, walkAroundCheckStringParent_positive);
		if (listOfLanguagesThatPositiveStringDoesNotContain != null)
		{
			for (Integer i : listOfLanguagesThatPositiveStringDoesNotContain)
			{
				if (!listOfLanguagesThatWalkAroundCheckQuestionYesNoDoesNotContain.contains(i))
					listOfLanguagesThatWalkAroundCheckQuestionYesNoDoesNotContain.add(i);
			}
		}
		
		List<Integer> listOfLanguagesThatNegativeStringDoesNotContain = returnAllLanguagesThatStringParentDoesNotContain(context, walkAroundCheckStringParent_negative);
		if (listOfLanguagesThatNegativeStringDoesNotContain != null)
		{
			for (Integer i : listOfLanguagesThatNegativeStringDoesNotContain)
			{
				if (!listOfLanguagesThatWalkAroundCheckQuestionYesNoDoesNotContain.contains(i))
					listOfLanguagesThatWalkAroundCheckQuestionYesNoDoesNotContain.add(i);
			}
		}
		
		List<Integer> listOfLanguagesThatMessageStringDoesNotContain = returnAllLanguagesThatStringParentDoesNotContain(context, walkAroundCheckStringParent_message);
		if (listOfLanguagesThatMessageStringDoesNotContain != null)
		{
			for (Integer i : listOfLanguagesThatMessageStringDoesNotContain)
			{
				if (!listOfLanguagesThatWalkAroundCheckQuestionYesNoDoesNotContain.contains(i))
					listOfLanguagesThatWalkAroundCheckQuestionYesNoDoesNotContain.add(i);
			}
		}

		CustomAppLogging.i(getClass().getName() , getClass().getName() + "" + "returnAllLanguagesThatWalkAroundCheckQuestionYesNoDoesNotContain() walkAroundCheckQuestion_Input[" + (walkAroundCheckQuestion_YesNo != null ? walkAroundCheckQuestion_YesNo.toString() : "null") + "] does not contain: ");
		for (Integer i : listOfLanguagesThatWalkAroundCheckQuestionYesNoDoesNotContain)
			CustomAppLogging.i(getClass().getName() , getClass().getName() + "" + "i[" + i + "]");
		
		return listOfLanguagesThatWalkAroundCheckQuestionYesNoDoesNotContain;
	}
	
	private List<Integer> getAllLanguages()
	{
		// Builds a new mutable list of every language value in enum order, so callers may remove
		// entries from it.
		List<Integer> listOfAllLanguages = new ArrayList<Integer>();
		for (ENUM_LANGUAGE l : ENUM_LANGUAGE.values())
			listOfAllLanguages.add(l.getValue());

		return listOfAllLanguages;
	}
	
	/** Returns null when the string parent exists in every language **/
	private List<Integer> returnAllLanguagesThatStringParentDoesNotContain(Context context, WalkAroundCheckStringParent walkAroundCheckStringParent) throws SQLException
	{
		// Loads the parent's stored strings. Unless their count equals the number of languages, it
		// starts from every language and removes the language each string carries. The parent must
		// not be null, since its id is read directly. Example: if the languages had values 0, 1
		// and 2 and strings existed for 0 and 2, the result would be [1].
		List<WalkAroundCheckString> walkAroundCheckStrings = DatabaseOpenDatabaseHelper.getDataBase(context).getListOfWalkAroundCheckStringFromWalkAroundCheckStringParentID(walkAroundCheckStringParent.getId());
		if (walkAroundCheckStrings.size() == ENUM_LANGUAGE.values().length)
			return null;
		
		List<Integer> listOfLanguagesThatStringParentDoesNotContain = getAllLanguages();
		for (WalkAroundCheckString w :walkAroundCheckStrings)
			listOfLanguagesThatStringParentDoesNotContain.remove(new Integer(w.getLanguage()));
		
		return listOfLanguagesThatStringParentDoesNotContain;
	}
	
	/**
	 * Called only after the checklist list was found non-empty; the caller sets the adapter
	 * separately.
	 */
	private void enableWACSpinner()
	{
		CustomAppLogging.i(getClass().getName() , getClass().getName() + "" + "enableWACSpinner() ");
		spinnerSelectWalkAroundCheckToCreate.setEnabled(true);
	}
	
	/**
	 * Empties the shared language list in place and binds a fresh adapter before disabling the
	 * spinner. The spinner then shows nothing and has no selected item until updateLanguageSpinner
	 * refills it.
	 */
	private void clearAndDisableLanguageSpinner(Context context)
	{
		CustomAppLogging.i(getClass().getName() , getClass().getName() + "" + "clearAndDisableLanguageSpinner() ");
		listWalkAroundCheckLanguagesSimpleSpinnerMappedObject.clear();

		walkAroundCheckSimpleLanguageSpinnerAdapter = new SettingsSimpleSpinnerAdapter(context, R.layout.spinner_simple_row, R.id.optiontext, listWalkAroundCheckLanguagesSimpleSpinnerMappedObject);
		spinnerSelectWalkAroundCheckLanguage.setAdapter(walkAroundCheckSimpleLanguageSpinnerAdapter);
		walkAroundCheckSimpleLanguageSpinnerAdapter.notifyDataSetChanged();
		spinnerSelectWalkAroundCheckLanguage.setEnabled(false);
	}
	
	/**
	 * Same reset for the checklist spinner; updateWalkAroundCheckSpinner calls it first, so each
	 * equipment-type change starts from an empty list. The language spinner is not touched here.
	 * It keeps the previous checklist's languages until a new checklist is selected or the new
	 * list turns out empty.
	 */
	private void clearAndDisableWACSpinner(Context context)
	{
		CustomAppLogging.i(getClass().getName() , getClass().getName() + " clearAndDisableWACSpinner() ");
		listWalkAroundCheckSimpleSpinnerMappedObject.clear();
		walkAroundCheckSimpleSpinnerAdapter = new SettingsSimpleSpinnerAdapter(context, R.layout.spinner_simple_row, R.id.optiontext, listWalkAroundCheckSimpleSpinnerMappedObject);
		spinnerSelectWalkAroundCheckToCreate.setAdapter(walkAroundCheckSimpleSpinnerAdapter);
		walkAroundCheckSimpleSpinnerAdapter.notifyDataSetChanged();
		spinnerSelectWalkAroundCheckToCreate.setEnabled(false);
	}

}
