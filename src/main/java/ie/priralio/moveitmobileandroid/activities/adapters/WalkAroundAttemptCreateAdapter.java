/*
 * Builds one list row per assigned walk-around question in a single attempt, showing the
 * question's position, a type icon, its text in the attempt's language, and a mark when it has
 * been answered. getView inflates a new row on each call and reads the question's type. It then
 * loads the matching question record, the saved answer for this attempt, and the localized message
 * string through the database helper. The attempt and the question list are fixed at construction.
 * The row widget fields are overwritten on every call, so they only point at the row being built
 * at that moment.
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
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_BOOLEAN;
import ie.priralio.moveitmobileandroid.config.enums.ENUM_WALKAROUNDCHECK_QUESTION_TYPE;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheck;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Signature;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckString;
import ie.priralio.moveitmobileandroid.data.database.DatabaseOpenDatabaseHelper;

import java.util.List;

public class WalkAroundAttemptCreateAdapter extends ArrayAdapter<WalkAroundCheckAssignedQuestion> {

    private Context context;
    private WalkAroundCheck walkAroundCheck;
    /**
     * Attempt whose saved answers and language setting are used in every lookup made while
     * building a row.
     */
    private WalkAroundCheckAttempt walkAroundCheckAttempt;

    /**
     * The same list handed to the superclass; a row's position indexes straight into it.
     */
    private List<WalkAroundCheckAssignedQuestion> listWalkAroundCheckAssignedQuestion;

    //------------------OBJECTS IN XML VIEW-------------------
    private TextView textViewWalkAroundAttemptQuestionPosition;
    private ImageView imageViewQuestionType;
    private ImageView imageViewAnswered;
    private TextView textViewWalkAroundAttemptQuestionMessage;

    public WalkAroundAttemptCreateAdapter(Context context, int layoutToBeCreated, WalkAroundCheck walkAroundCheck, WalkAroundCheckAttempt walkAroundCheckAttempt, List<WalkAroundCheckAssignedQuestion> dataList) {
        super(context, layoutToBeCreated, dataList);
        this.context = context;
        this.walkAroundCheck = walkAroundCheck;
        this.walkAroundCheckAttempt = walkAroundCheckAttempt;
        this.listWalkAroundCheckAssignedQuestion = dataList;
    }

    @Override
    public long getItemId(int position) {
        // Returns the assigned question's database id instead of the list position, so a row's id
        // follows the record it shows.
        return listWalkAroundCheckAssignedQuestion.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call and convertView is never reused. Passing null as the
        // parent means the row root's layout parameters are not resolved against the list.
        View rowView = layoutInflater.inflate(R.layout.walkaroundcheck_attempt_row, null);
        //this code gets references to objects in the row layout
        this.textViewWalkAroundAttemptQuestionPosition = (TextView) rowView.findViewById(R.id.tvWalkAroundAttemptQuestionPostion);
        this.textViewWalkAroundAttemptQuestionMessage = (TextView) rowView.findViewById(R.id.tvWalkAroundAttemptQuestionMessage);
        this.imageViewQuestionType = (ImageView) rowView.findViewById(R.id.ivQuestionType);
        this.imageViewAnswered = (ImageView) rowView.findViewById(R.id.ivAnswered);

        //Now set the properties of the objects we found in the XML
        WalkAroundCheckAssignedQuestion myWalkAroundCheckAssignedQuestion = listWalkAroundCheckAssignedQuestion.get(position);

        // Concatenating with an empty string turns the position into text, so it cannot reach the
        // setText overload that treats an int as a string resource id.
        textViewWalkAroundAttemptQuestionPosition.setText(myWalkAroundCheckAssignedQuestion.getPosition() + "");
        //--------------
        if (myWalkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.YES_NO.getValue())) {
            // Any failure in the lookups below, for example a missing question record, is logged.
            // The row is then returned with whatever was set before the failure.
            try {
                //need to get question to present to the user
                WalkAroundCheckQuestion_YesNo myQuestion = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckQuestion_YesNoFromWalkAroundCheckQuestion_YesNoID(myWalkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionID());
                // Saved answer for this attempt and question; null means it has not been answered
                // yet, and the answered icon is then left empty.
                WalkAroundCheckAnswer_YesNo existingSavedAnswer = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion(walkAroundCheckAttempt, myWalkAroundCheckAssignedQuestion);
                // The message is looked up by the question's message parent id and the attempt's
                // language. Unlike the other types, no placeholder is set first, so a missing
                // translation leaves the layout's own text.
                WalkAroundCheckString myString = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(myQuestion.getWalkAroundCheckStringParent_id_message(), walkAroundCheckAttempt.getLanguage());
                if (myString != null) {
                    textViewWalkAroundAttemptQuestionMessage.setText(myString.getText());
                }
                imageViewQuestionType.setImageResource(R.drawable.ic_icon_yes_no);
                //no issue found shows a check, otherwise a negative icon
                if (existingSavedAnswer != null) {
                    // Only an issuefound value equal to the FALSE value gives the green check. Any
                    // other stored value, including the TRUE value, shows the negative icon.
                    if (existingSavedAnswer.getIssuefound().equals(ENUM_BOOLEAN.FALSE.getValue())) {
                        imageViewAnswered.setImageResource(R.drawable.ic_icon_green_check);
                    }
                    else{
                        imageViewAnswered.setImageResource(R.drawable.ic_icon_negative);
                    }
                }
            } catch (Exception e) {
                CustomAppLogging.e(getClass().getName(), " WalkAroundAttemptCreateAdapter.getView() ", e);
            }
        }
        //--------------
        if (myWalkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.SIGNATURE.getValue())) {
            try {
                //need to get question to present to the user
                textViewWalkAroundAttemptQuestionMessage.setText("ERROR!!");
                // The placeholder text and icon are set before the lookups, so they stay visible
                // if a lookup throws or no translation exists.
                imageViewQuestionType.setImageResource(R.drawable.ic_icon_signature);
                WalkAroundCheckQuestion_Signature myQuestion = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckQuestion_SignatureFromWalkAroundCheckQuestion_SignatureID(myWalkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionID());
                // A signature counts as answered as soon as an image is stored for this attempt
                // and question. There is no negative state for this type.
                if (DatabaseOpenDatabaseHelper.getDataBase(context).getSignatureImageFromAttemptAndAssignedQuestion(walkAroundCheckAttempt, myWalkAroundCheckAssignedQuestion) != null) {
                    imageViewAnswered.setImageResource(R.drawable.ic_icon_green_check);
                }
                WalkAroundCheckString myString = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(myQuestion.getWalkAroundCheckStringParent_id_message(), walkAroundCheckAttempt.getLanguage());
                if (myString != null) {
                    textViewWalkAroundAttemptQuestionMessage.setText(myString.getText());
                }
            } catch (Exception e) {
                CustomAppLogging.e(getClass().getName(), " WalkAroundAttemptCreateAdapter.getView() ", e);
            }
        }
        //--------------
        if (myWalkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.INPUT.getValue())) {
            //need to get question to present to the user
            textViewWalkAroundAttemptQuestionMessage.setText("ERROR!!");
            // Set before the try block, so the input icon still appears when a lookup below fails.
            imageViewQuestionType.setImageResource(R.drawable.ic_icon_input);
            try {
                WalkAroundCheckQuestion_Input myQuestion = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckQuestion_InputFromWalkAroundCheckQuestion_InputID(myWalkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionID());
                // Input answers carry their own issuefound flag. It is read at the check below
                // with the same rule as yes/no answers: the FALSE value gives a check, anything
                // else gives the negative icon.
                WalkAroundCheckAnswer_Input existingSavedAnswer = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckAnswers_InputFromAttemptAndAssignedQuestion(walkAroundCheckAttempt, myWalkAroundCheckAssignedQuestion);
                WalkAroundCheckString myString = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(myQuestion.getWalkAroundCheckStringParent_id_message(), walkAroundCheckAttempt.getLanguage());
                if (myString != null) {
                    textViewWalkAroundAttemptQuestionMessage.setText(myString.getText());
                }
                if (existingSavedAnswer != null) {
                    if (existingSavedAnswer.getIssuefound().equals(ENUM_BOOLEAN.FALSE.getValue())) {
                        imageViewAnswered.setImageResource(R.drawable.ic_icon_green_check);
                    }
                    else{
                        imageViewAnswered.setImageResource(R.drawable.ic_icon_negative);
                    }
                }
            } catch (Exception e) {
                CustomAppLogging.e(getClass().getName(), " WalkAroundAttemptCreateAdapter.getView() ", e);
            }
        }
        //--------------
        if (myWalkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionType().equals(ENUM_WALKAROUNDCHECK_QUESTION_TYPE.DROPDOWN.getValue())) {
            //need to get question to present to the user
            textViewWalkAroundAttemptQuestionMessage.setText("ERROR!!");
            // This icon survives only if a lookup below throws, because the list icon replaces it
            // once the string lookup has finished.
            imageViewQuestionType.setImageResource(R.drawable.ic_icon_dropdown);
            try {
                WalkAroundCheckQuestion_DropDown myQuestion = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckQuestion_DropDownFromWalkAroundCheckQuestion_DropDownID(myWalkAroundCheckAssignedQuestion.getWalkAroundCheckQuestionID());
                // Dropdown answers are stored as a list per attempt and question, since several
                // options may be saved.
                List<WalkAroundCheckAnswer_DropDown> existingSavedAnswer = DatabaseOpenDatabaseHelper.getDataBase(context).getListOfWalkAroundCheckAnswers_DropDownFromAttemptAndAssignedQuestion(walkAroundCheckAttempt, myWalkAroundCheckAssignedQuestion);
                WalkAroundCheckString myString = DatabaseOpenDatabaseHelper.getDataBase(context).getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(myQuestion.getWalkAroundCheckStringParent_id_message(), walkAroundCheckAttempt.getLanguage());
                if (myString != null) {
                    textViewWalkAroundAttemptQuestionMessage.setText(myString.getText());
                }
                imageViewQuestionType.setImageResource(R.drawable.ic_list_black_24dp);
                if (existingSavedAnswer != null) {
                    // A non-empty answer list marks the row answered. The answers' content is not
                    // checked, so dropdowns never show the negative icon.
                    if (!existingSavedAnswer.isEmpty()) {
                        imageViewAnswered.setImageResource(R.drawable.ic_icon_green_check);
                    }
                }
            } catch (Exception e) {
                CustomAppLogging.e(getClass().getName(), " WalkAroundAttemptCreateAdapter.getView() ", e);
            }
        }

        // The row is returned even if every lookup failed. A type matching none of the four values
        // shows only its position.
        return rowView;
    }
}
