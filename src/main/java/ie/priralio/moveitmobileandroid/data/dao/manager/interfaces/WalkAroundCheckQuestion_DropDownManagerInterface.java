package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDown;

import java.sql.SQLException;
import java.util.List;

public interface WalkAroundCheckQuestion_DropDownManagerInterface {

    public WalkAroundCheckQuestion_DropDown saveWalkAroundCheckQuestion_DropDown(WalkAroundCheckQuestion_DropDown walkAroundCheckQuestion_DropDown) throws SQLException;
    /**
     * The argument is a company id, so the returned ids are scoped to one company, not to a
     * drop-down.
     */
    public    List<Long> getAllWalkAroundCheckQuestion_DropDownID(long companyID) throws SQLException;
    public WalkAroundCheckQuestion_DropDown getWalkAroundCheckQuestion_DropDownFromWalkAroundCheckQuestion_DropDownID(long walkAroundCheckQuestion_DropDownID) throws SQLException;
    public boolean deleteListOfWalkAroundCheckQuestion_DropDown(List<Long> ids) throws SQLException;
}
