/*
 * Builds, for a fragment that passes in its inflater and container, the view listing the last
 * logged-in user's in-progress walk-around check attempts. The entry method inflates the layout,
 * finds the list and title views, keeps the fragment's context and loads the user. It then fills
 * the list. populateListView relies on the list view and the context already being set, so those
 * steps must come first. Tapping a row opens that attempt through Navigation.
 */
package ie.priralio.moveitmobileandroid.activities.fragmentview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.activities.adapters.WalkAroundCheakAttemptFragmentAdapter;
import ie.priralio.moveitmobileandroid.activities.navigation.Navigation;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_ACTIVITY;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_STATUS;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;

public class WalkArouncCheckFragmentInProgress{

	private ListView listViewWalkAroundCheckAttemptsInProgress;
	private ArrayList<WalkAroundCheckAttempt> listOfInProgressWalkAroundCheckAttempts;
	private Context context;
	private TextView title;


	/**
	 * SQLException can come from the user lookup; errors while filling the list are logged inside
	 * populateListView instead of thrown.
	 */
	public View populateRootViewWalkAroundCheckFragmentInProgress(Fragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, String titleText) throws SQLException{
		View rootView = inflater.inflate(R.layout.activity_walkaroundcheck_fragment_inprogress, container, false);

		declareAllViews(rootView,titleText);

		context = fragment.getContext();

		// The user is not checked for null here; a null user fails at user.getId(), inside
		// populateListView's try block.
		User user = DatabaseOpenDatabaseHelper.getDataBase(fragment.getActivity().getApplicationContext()).getLastLoggedInUser();

		populateListView(fragment.getActivity(), user);

		return rootView;
	}

	private void declareAllViews(View rootView, String titleText){
		CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " declareAllViews() ");
		listViewWalkAroundCheckAttemptsInProgress = (ListView) rootView.findViewById(R.id.lvWalkAroundCheckAtteptsList);
		title = (TextView) rootView.findViewById(R.id.title);
		title.setText(titleText);
	}

	private void populateListView(final Activity activity, User user){

		try {

			// Copies the query result into a new ArrayList holding only this user's attempts with
			// IN_PROGRESS status.
			listOfInProgressWalkAroundCheckAttempts = new ArrayList<>(DatabaseOpenDatabaseHelper.getDataBase(this.context).getListOfWalkAroundCheckAttemptsFromThisUserAndStatus(user.getId(),ENUM_WALKAROUNDCHECK_STATUS.IN_PROGRESS.getValue()));

			WalkAroundCheakAttemptFragmentAdapter walkAroundCheakAttemptFragmentAdapter = new WalkAroundCheakAttemptFragmentAdapter(context, user, R.layout.activity_walkaroundcheck_fragment_inprogress_row, listOfInProgressWalkAroundCheckAttempts);

			listViewWalkAroundCheckAttemptsInProgress.setAdapter(walkAroundCheakAttemptFragmentAdapter);

			listViewWalkAroundCheckAttemptsInProgress.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {


					perFormClickOnList(activity,position);

				}
			});

		} catch (Exception e) {

			CustomAppLogging.e(this.getClass().getName(), " declareAllViews() ", e);
		}


	}

	private void perFormClickOnList(Activity activity, int position){

		CustomAppLogging.i(this.getClass().getName(), this.getClass().getName() + " perFormClickOnList() ");

		// Takes the tapped attempt from the list view, which returns the adapter's item at that
		// position.
		WalkAroundCheckAttempt walkAroundCheckAttempt = (WalkAroundCheckAttempt) listViewWalkAroundCheckAttemptsInProgress.getItemAtPosition(position);

		Navigation navigation = Navigation.getNavigation(context);

		// Passes the flags true then false, the reverse of the completed screen, with the
		// walk-around check activity as origin, then false and an empty string.
		navigation.toWalkAroundCheckCreateActivity(activity, walkAroundCheckAttempt,true,false,ENUM_ACTIVITY.WALKAROUNDCHECKACTIVITY,false,"");

	}

}
