/*
 * Saves and deletes driver event rows, looks up one event by either of its two ids, and lists the
 * event ids belonging to a company.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.DriverEvent;

import java.sql.SQLException;
import java.util.List;

public interface DriverEventManagerInterface {

	public DriverEvent saveDriverEvent(DriverEvent driverEvent) throws SQLException;

	public boolean deleteListOfDriverEvent(List<Long> listOfID) throws SQLException;

	/**
	 * Looks an event up by one id field; the next method uses the separate local id field, so
	 * callers must pick the method that matches the id they hold.
	 */
	public DriverEvent getDriverEventFromDriverEventID(long driverEventID) throws SQLException;

	public DriverEvent getDriverEventFromDriverEventLocalID(long driverEventLocalID) throws SQLException;

	public List<Long> getAllDriverEventIDForCompanyID(long company_id) throws SQLException;

}
