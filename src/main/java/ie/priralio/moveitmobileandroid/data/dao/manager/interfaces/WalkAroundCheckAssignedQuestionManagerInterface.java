package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;

import java.sql.SQLException;
import java.util.List;

public interface WalkAroundCheckAssignedQuestionManagerInterface {

    public WalkAroundCheckAssignedQuestion saveWalkAroundCheckAssignedQuestion(WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion) throws SQLException;
    /**
     * Returns only ids, scoped by companyID. Load the entities through the single-id
     * lookup below.
     */
    public List<Long> getAllWalkAroundCheckAssignedQuestionID(long companyID) throws SQLException;
    public WalkAroundCheckAssignedQuestion getWalkAroundCheckAssignedQuestionFromWalkAroundCheckAssignedQuestionID(long walkAroundCheckAssignedQuestionID) throws SQLException;
    /**
     * Scoped by walkAroundCheckID instead, and returns whole entities. The name promises
     * ordering by position.
     */
    public List<WalkAroundCheckAssignedQuestion> getAllWalkAroundCheckAssignedQuestionsForWalkAroundCheckIDSortedPosition(long walkAroundCheckID) throws SQLException;
    public boolean deleteListOfWalkAroundCheckAssignedQuestion(List<Long> ids) throws SQLException;
}
