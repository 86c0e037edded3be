/*
 * Declares storage operations for WalkAroundCheckQuestion_Input records: a save that returns the
 * stored question, company-scoped id listing, lookup by one id, and deletion by a list of ids.
 * Each method declares SQLException.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Input;

import java.sql.SQLException;
import java.util.List;

public interface WalkAroundCheckQuestion_InputManagerInterface {

    public WalkAroundCheckQuestion_Input saveWalkAroundCheckQuestion_Input(WalkAroundCheckQuestion_Input walkAroundCheckQuestion_Input) throws SQLException;
    /**
     * Ids only, scoped by companyID. Resolve each one through the single-id lookup
     * below.
     */
    public List<Long> getAllWalkAroundCheckQuestion_InputID(long companyID) throws SQLException;
    public  WalkAroundCheckQuestion_Input getWalkAroundCheckQuestion_InputFromWalkAroundCheckQuestion_InputID(long walkAroundCheckQuestion_InputID) throws SQLException;
    /**
     * Gives a single boolean outcome for the whole batch, not one per id.
     */
    public boolean deleteListOfWalkAroundCheckQuestion_Input(List<Long> ids) throws SQLException;
}
