package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDownOption;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Signature;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckString;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public interface WalkAroundCheckStringManagerInterface {

    public WalkAroundCheckString saveWalkAroundCheckString(WalkAroundCheckString walkAroundCheckString) throws SQLException;
    /**
     * Like the sibling interfaces, the ids are scoped by companyID.
     */
    public List<Long> getAllWalkAroundCheckStringID(long companyID) throws SQLException;
    public WalkAroundCheckString getWalkAroundCheckStringFromWalkAroundCheckStringID(long walkAroundCheckStringID) throws SQLException;
    public boolean deleteListOfWalkAroundCheckString(List<Long> ids) throws SQLException;

    /**
     * Returns all strings under one parent. The method below narrows this to a single language.
     */
    public List<WalkAroundCheckString> getListOfWalkAroundCheckStringFromWalkAroundCheckStringParentID(long localWalkAroundCheckStringParentID) throws SQLException;

    /**
     * Returns a single string. language is an int here but a boxed Integer in the overloads
     * below.
     */
    public WalkAroundCheckString getWalkAroundCheckStringFromWalkAroundCheckStringParentIDAndLanguage(long localWalkAroundCheckStringParentID, int language) throws SQLException;

    /**
     * Five overloads share this name and differ only in the type of the question passed. The
     * static type at the call site chooses the overload at compile time. Results come back as a
     * map keyed by Long.
     */
    public Map<Long, WalkAroundCheckString> getMapOfWalkAroundCheckStringsForWalkAroundCheckQuestion(WalkAroundCheckQuestion_Input walkAroundCheckQuestion_Input, Integer language)throws SQLException;
    public Map<Long, WalkAroundCheckString> getMapOfWalkAroundCheckStringsForWalkAroundCheckQuestion(WalkAroundCheckQuestion_DropDown walkAroundCheckQuestion_DropDown, Integer language)throws SQLException;
    public Map<Long, WalkAroundCheckString> getMapOfWalkAroundCheckStringsForWalkAroundCheckQuestion(WalkAroundCheckQuestion_Signature walkAroundCheckQuestion_Signature, Integer language)throws SQLException;
    public Map<Long, WalkAroundCheckString> getMapOfWalkAroundCheckStringsForWalkAroundCheckQuestion(WalkAroundCheckQuestion_YesNo walkAroundCheckQuestion_YesNo, Integer language)throws SQLException;
    public Map<Long, WalkAroundCheckString> getMapOfWalkAroundCheckStringsForWalkAroundCheckQuestion(WalkAroundCheckQuestion_DropDownOption walkAroundCheckQuestion_DropDownOption, Integer language)throws SQLException;


}
