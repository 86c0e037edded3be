/*
 * Declares the contract for WalkAroundCheck records: save, id listing by company, lookup by a
 * single id or by a list of ids, and deletion by id list, each declaring SQLException.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheck;

import java.sql.SQLException;
import java.util.List;

public interface WalkAroundCheckManagerInterface {


    public WalkAroundCheck saveWalkAroundCheck(WalkAroundCheck walkAroundCheck) throws SQLException;

    public List<Long> getAllWalkAroundCheckID(long companyID) throws SQLException;

    public WalkAroundCheck getWalkAroundCheckFromWalkAroundCheckID(long walkAroundCheckID) throws SQLException;

    public List<WalkAroundCheck> getListOfWalkAroundCheckFromListOfWalkAroundCheckID(List<Long> walkAroundCheckIDs) throws SQLException;

    public boolean deleteListOfWalkAroundCheck(List<Long> ids) throws SQLException;
}
