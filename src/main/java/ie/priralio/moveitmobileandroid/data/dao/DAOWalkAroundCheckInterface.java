/*
 * Gives Container and Image one shared getter and setter for their walk-around check id.
 */
package ie.priralio.moveitmobileandroid.data.dao;

public interface DAOWalkAroundCheckInterface {

    Long getWalkAroundCheck_id();
    void setWalkAroundCheck_id(Long walkAroundCheck_id);
}
