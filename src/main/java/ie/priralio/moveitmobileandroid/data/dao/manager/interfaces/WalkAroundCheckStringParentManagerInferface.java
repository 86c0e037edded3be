/*
 * Declares storage operations for WalkAroundCheckStringParent records: save, an unscoped full
 * listing, company-scoped id listing, lookup by one id, and deletion by id list. Every method
 * declares SQLException.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckStringParent;

import java.sql.SQLException;
import java.util.List;

public interface WalkAroundCheckStringParentManagerInferface {

    /**
     * Not scoped, so it returns every parent. The id query below is scoped by
     * companyID.
     */
    public List<WalkAroundCheckStringParent> getAllWalkAroundCheckStringParent() throws SQLException;
    public List<Long> getAllWalkAroundCheckStringParentID(long companyID) throws SQLException;

    /**
     * The string contract looks strings up by a local parent id, so check which id a parent
     * carries before passing it there.
     */
    public WalkAroundCheckStringParent getWalkAroundCheckStringParentFromWalkAroundCheckStringParentID(long walkAroundCheckStringParentID) throws SQLException;
    public boolean deleteListOfWalkAroundCheckStringParent(List<Long> ids) throws SQLException;

    public WalkAroundCheckStringParent saveWalkAroundCheckStringParent(WalkAroundCheckStringParent stringParent)throws SQLException;

}
