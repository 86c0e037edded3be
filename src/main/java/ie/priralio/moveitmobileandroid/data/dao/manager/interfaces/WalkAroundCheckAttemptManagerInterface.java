/*
 * Declares the persistence contract for WalkAroundCheckAttempt records. It offers single and list
 * saves, lookups by attempt id, local id, and equipment with status, and several list queries
 * filtered by user, company, status and sync value. One method answers as a boolean a yes/no
 * question about a whole attempt. Every method declares SQLException.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;

import java.sql.SQLException;
import java.util.List;

public interface WalkAroundCheckAttemptManagerInterface {

    public WalkAroundCheckAttempt saveWalkAroundCheckAttempt(WalkAroundCheckAttempt walkAroundCheckAttempt) throws SQLException;
    /**
     * Keyed by the attempt id; the lookup by local id below takes a different key, so pass the one
     * that matches the id you hold.
     */
    public WalkAroundCheckAttempt getWalkAroundCheckAttemptFromWalkAroundCheckAttemptID(long walkAroundCheckAttemptID)throws SQLException;
    public List<WalkAroundCheckAttempt> getListOfWalkAroundCheckAttemptsFromThisUserAndStatus(long localUserID, int status)throws SQLException;
    /**
     * Returns one attempt, not a list. equipmentType is an int while the equipment id is a long.
     */
    public WalkAroundCheckAttempt getWalkAroundCheckAttemptFromEquipmentAndStatus(int equipmentType, long equipmentID, int status)throws SQLException;
    /**
     * Deletes an attempt passed as an object rather than by id, and returns a boolean outcome.
     */
    public boolean deleteWalkAroundCheckAttempt(WalkAroundCheckAttempt walkAroundCheckAttempt)throws SQLException;
    public WalkAroundCheckAttempt getWalkAroundCheckAttemptFromWalkAroundCheckAttemptLocalID(long localID) throws SQLException;
    public List<WalkAroundCheckAttempt> saveListOfWalkAroundCheckAttempt(List<WalkAroundCheckAttempt> walkAroundCheckAttempts) throws SQLException;
    /**
     * Besides status, it also filters by company and local user, and it returns a List even though
     * the name reads as singular.
     */
    public List<WalkAroundCheckAttempt> getWalkAroundCheckAttemptFromStatus(long companyID, long localUserID, int status) throws SQLException;
    /**
     * Two overloads share this name. This one filters by company, syncStatus and days.
     */
    public List<WalkAroundCheckAttempt> getWalkAroundCheckAttemptFromUserIDAndSync(long inLocalUserId, long companyID, int syncStatus, int days) throws SQLException;

    /**
     * Takes a boxed Integer syncStatus, and the overload is chosen by argument count.
     */
    public List<WalkAroundCheckAttempt> getWalkAroundCheckAttemptFromUserIDAndSync(long inLocalUserId, Integer syncStatus) throws SQLException;
    public List<WalkAroundCheckAttempt> getWalkAroundCheckAttemptFromCompany(long companyID) throws SQLException;
    public boolean areWalkAroundCheckAttemptAnswersAndImagesSynced(WalkAroundCheckAttempt walkAroundCheckAttempt) throws SQLException;

    /**
     * Takes sync and status as boxed Integer, so a caller may pass null, which the int parameters
     * elsewhere cannot accept.
     */
    public List<WalkAroundCheckAttempt> getWalkAroundCheckAttemptFromUserIDAndSyncAndStatus(long userID, Integer sync, Integer status) throws SQLException;
}
