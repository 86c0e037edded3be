/*
 * Declares storage operations for WalkAroundCheckQuestion_Signature records: a save that returns
 * the stored question, company-scoped id listing, lookup by one id, and deletion by a list of ids.
 * Each method declares SQLException.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Signature;

import java.sql.SQLException;
import java.util.List;

public interface WalkAroundCheckQuestion_SignatureManagerInterface {

    public WalkAroundCheckQuestion_Signature saveWalkAroundCheckQuestion_Signature(WalkAroundCheckQuestion_Signature walkAroundCheckQuestion_Signature) throws SQLException;
    /**
     * Ids only, scoped by companyID. Resolve each one through the single-id lookup
     * below.
     */
    public List<Long> getAllWalkAroundCheckQuestion_SignatureID(long companyID) throws SQLException;
    public WalkAroundCheckQuestion_Signature getWalkAroundCheckQuestion_SignatureFromWalkAroundCheckQuestion_SignatureID(long walkAroundCheckQuestion_SignatureID) throws SQLException;
    /**
     * Gives a single boolean outcome for the whole batch of ids rather than one per id.
     */
    public boolean deleteListOfWalkAroundCheckQuestion_Signature(List<Long> ids) throws SQLException;

}
