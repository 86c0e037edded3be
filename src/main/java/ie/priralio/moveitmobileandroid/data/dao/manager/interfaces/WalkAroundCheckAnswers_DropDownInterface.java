/*
 * Declares the persistence contract for WalkAroundCheckAnswer_DropDown records. It offers single
 * and batch saves that return the saved objects, and list lookups keyed either by an attempt
 * (optionally narrowed to one assigned question) or by company, sync status and an
 * assigned-question id. It also deletes by an id list or by an attempt plus an assigned question.
 * Every method declares SQLException, so callers must handle database failure.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;

import java.sql.SQLException;
import java.util.List;

public interface WalkAroundCheckAnswers_DropDownInterface {

    public WalkAroundCheckAnswer_DropDown saveWalkAroundCheckAnswer_DropDown(WalkAroundCheckAnswer_DropDown walkAroundCheckAnswer_dropDown) throws SQLException;
    /**
     * Batch counterpart of the single save above, returning a List of the saved answers.
     */
    public List<WalkAroundCheckAnswer_DropDown> saveListWalkAroundCheckAnswer_DropDown(List<WalkAroundCheckAnswer_DropDown> inList) throws SQLException;
    public List<WalkAroundCheckAnswer_DropDown> getListOfWalkAroundCheckAnswers_DropDownFromCompanyAndSyncAndNotAssignedQuestionID(long companyId, int syncStatus, long walkAroundCheckAssignedQuestionID) throws SQLException;
    public List<WalkAroundCheckAnswer_DropDown> getListOfWalkAroundCheckAnswers_DropDownFromAttempt(WalkAroundCheckAttempt attempt) throws SQLException;
    /**
     * Returns a List for one attempt and assigned question, so a question can hold several
     * drop-down answers within one attempt; the input and yes/no answer contracts return a single
     * answer for the same pair.
     */
    public List<WalkAroundCheckAnswer_DropDown> getListOfWalkAroundCheckAnswers_DropDownFromAttemptAndAssignedQuestion(WalkAroundCheckAttempt attempt, WalkAroundCheckAssignedQuestion assignedQuestion) throws SQLException;
    /**
     * Reports its outcome as a boolean, while the attempt-and-question delete below returns
     * nothing, so only this delete lets the caller check a result.
     */
    public boolean deleteListOfWalkAroundCheckAnswer_DropDown(List<Long> ids) throws SQLException;
    public void deleteWalkAroundCheckAnswer_DropDownFromWalkAroundCheckAttemptAndWalkAroundCheckAssignedQuestion(WalkAroundCheckAttempt attempt, WalkAroundCheckAssignedQuestion assignedQuestion) throws SQLException;
    /**
     * Same three arguments in the same order as the query without the online-attempt suffix:
     * companyId, then syncStatus, then walkAroundCheckAssignedQuestionID.
     */
    public List<WalkAroundCheckAnswer_DropDown> getListOfWalkAroundCheckAnswers_DropDownFromCompanyAndSyncAndNotAssignedQuestionIDWithOnlineAttempt(long companyId, int syncStatus, long walkAroundCheckAssignedQuestionID) throws SQLException;
}
