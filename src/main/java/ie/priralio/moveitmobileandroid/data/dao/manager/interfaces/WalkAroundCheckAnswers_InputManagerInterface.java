/*
 * Declares storage operations for WalkAroundCheckAnswer_Input records: a single save returning the
 * stored answer, list queries by company, sync status and assigned-question id, lookups by
 * attempt, and deletion by a list of ids. Every method declares SQLException.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;

import java.sql.SQLException;
import java.util.List;

public interface WalkAroundCheckAnswers_InputManagerInterface {

    public WalkAroundCheckAnswer_Input saveWalkAroundCheckAnswer_Input(WalkAroundCheckAnswer_Input walkAroundCheckAnswer_input) throws SQLException;
    public List<WalkAroundCheckAnswer_Input> getListOfWalkAroundCheckAnswers_InputFromCompanyAndSyncAndNotAssignedQuestionID(long companyId, int syncStatus, long walkAroundCheckAssignedQuestionID) throws SQLException;
    public List<WalkAroundCheckAnswer_Input> getWalkAroundCheckAnswers_InputFromAttempt(WalkAroundCheckAttempt attempt) throws SQLException;
    /**
     * Returns one answer rather than a List for an attempt and assigned question, unlike the
     * drop-down answer contract, which returns a List for the same pair.
     */
    public WalkAroundCheckAnswer_Input getWalkAroundCheckAnswers_InputFromAttemptAndAssignedQuestion(WalkAroundCheckAttempt attempt, WalkAroundCheckAssignedQuestion assignedQuestion) throws SQLException;
    /**
     * Gives a single boolean outcome for the whole batch, not one per id.
     */
    public boolean deleteListOfWalkAroundCheckAnswer_Input(List<Long> ids) throws SQLException;
    /**
     * Takes the same argument order as the query above: companyId, syncStatus,
     * walkAroundCheckAssignedQuestionID.
     */
    public List<WalkAroundCheckAnswer_Input> getListOfWalkAroundCheckAnswers_InputFromCompanyAndSyncAndNotAssignedQuestionIDWithOnlineAttempt(long companyId, int syncStatus, long walkAroundCheckAssignedQuestionID) throws SQLException;
}
