/*
 * Declares storage operations for WalkAroundCheckQuestion_DropDownOption records: save,
 * company-scoped id listing, lookup by option id, listing by drop-down question, and deletion by
 * id list. Every method declares SQLException.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDownOption;

import java.sql.SQLException;
import java.util.List;

public interface WalkAroundCheckQuestion_DropDownOptionManagerInterface {

    public WalkAroundCheckQuestion_DropDownOption saveWalkAroundCheckQuestion_DropDownOption(WalkAroundCheckQuestion_DropDownOption walkAroundCheckQuestion_DropDownOption) throws SQLException;
    /**
     * Scoped by company, like the other question id queries.
     */
    public List<Long> getAllWalkAroundCheckQuestion_DropDownOptionID(long companyID) throws SQLException;
    public WalkAroundCheckQuestion_DropDownOption getWalkAroundCheckQuestion_DropDownOptionFromWalkAroundCheckQuestion_DropDownOptionID(long walkAroundCheckQuestion_DropDownOptionID) throws SQLException;
    /**
     * The parameter is the local drop-down question id, so pass that id here, not an option id or
     * a company id.
     */
    public List<WalkAroundCheckQuestion_DropDownOption> getListOfWalkAroundCheckQuestion_DropDownOptionFormWalkAroundCheckQuestion_DropDownID(long localWalkAroundCheckQuestion_DropDownID) throws SQLException;
    public boolean deleteListOfWalkAroundCheckQuestion_DropDownOption(List<Long> ids) throws SQLException;

}
