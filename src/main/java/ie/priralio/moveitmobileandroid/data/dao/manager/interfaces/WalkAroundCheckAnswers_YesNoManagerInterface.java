package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;

import java.sql.SQLException;
import java.util.List;

/**
 * Contract for yes/no answers. It has the same shape as the input contract: a single answer per
 * attempt and assigned question, and list queries by company, sync status and assigned question.
 */
public interface WalkAroundCheckAnswers_YesNoManagerInterface {

    public WalkAroundCheckAnswer_YesNo saveWalkAroundCheckAnswer_YesNo(WalkAroundCheckAnswer_YesNo inWalkAroundCheckAnswer_yesNo) throws SQLException;
    public List<WalkAroundCheckAnswer_YesNo> getListOfWalkAroundCheckAnswers_YesNoFromCompanyAndSyncAndNotAssignedQuestionID(long companyId, int syncStatus, long walkAroundCheckAssignedQuestionID) throws SQLException;
    public List<WalkAroundCheckAnswer_YesNo> getListOfWalkAroundCheckAnswers_YesNoFromAttempt(WalkAroundCheckAttempt attempt) throws SQLException;
    /**
     * Returns a single answer, not a list, for this pair.
     */
    public WalkAroundCheckAnswer_YesNo getWalkAroundCheckAnswers_YesNoFromAttemptAndAssignedQuestion(WalkAroundCheckAttempt attempt, WalkAroundCheckAssignedQuestion assignedQuestion) throws SQLException;
    /**
     * Takes long ids, the same key type the lookup methods accept.
     */
    public boolean deleteListOfWalkAroundCheckAnswer_YesNo(List<Long> ids) throws SQLException;
    public List<WalkAroundCheckAnswer_YesNo> getListOfWalkAroundCheckAnswers_YesNoFromCompanyAndSyncAndNotAssignedQuestionIDWithOnlineAttempt(long companyId, int syncStatus, long walkAroundCheckAssignedQuestionID) throws SQLException;
}
