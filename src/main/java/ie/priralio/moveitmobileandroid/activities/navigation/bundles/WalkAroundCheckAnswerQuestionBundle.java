/*
 * Wraps one Bundle per instance. setBundle stores the question's database id under the key that
 * WalkAroundCheckCamera reads back.
 */
package ie.priralio.moveitmobileandroid.activities.navigation.bundles;

import android.os.Bundle;

import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;

/**
 * Carries the assigned question to answer under "assignedQuestionID".
 */
public class WalkAroundCheckAnswerQuestionBundle {

	private Bundle bundle = new Bundle();

	public void setBundle(WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion) {
		bundle.putLong("assignedQuestionID", walkAroundCheckAssignedQuestion.getId());
	}

	public Bundle getBundle() {
		return bundle;
	}
}
