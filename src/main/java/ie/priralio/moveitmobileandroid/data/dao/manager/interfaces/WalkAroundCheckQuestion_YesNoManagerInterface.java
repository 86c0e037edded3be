/*
 * Declares storage operations for WalkAroundCheckQuestion_YesNo records: a save that returns the
 * stored question, company-scoped id listing, lookup by one id, and deletion by a list of ids.
 * Each method declares SQLException.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_YesNo;

import java.sql.SQLException;
import java.util.List;

public interface WalkAroundCheckQuestion_YesNoManagerInterface {

    public WalkAroundCheckQuestion_YesNo saveWalkAroundCheckQuestion_YesNo(WalkAroundCheckQuestion_YesNo walkAroundCheckQuestion_YesNo) throws SQLException;
    /**
     * Ids only, scoped by companyID. Resolve each one through the single-id lookup
     * below.
     */
    public List<Long> getAllWalkAroundCheckQuestion_YesNoID(long companyID) throws SQLException;
    public WalkAroundCheckQuestion_YesNo getWalkAroundCheckQuestion_YesNoFromWalkAroundCheckQuestion_YesNoID(long walkAroundCheckQuestion_YesNoID) throws SQLException;
    /**
     * Gives a single boolean outcome for the whole batch, not one per id.
     */
    public boolean deleteListOfWalkAroundCheckQuestion_YesNo(List<Long> ids) throws SQLException;
}
