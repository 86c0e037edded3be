/*
 * Stores, deletes and looks up vehicle rows by id or code, and can list all vehicles or their ids
 * for one company.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.Vehicle;

import java.sql.SQLException;
import java.util.List;

public interface VehicleInterface {

	public Vehicle saveVehcile(Vehicle vehcile) throws SQLException;

	public boolean deleteListOfVehicle(List<Long> listOfID) throws SQLException;

	public Vehicle getVehicleFromVehicleID(long vehicleId) throws SQLException;

	public Vehicle getVehicleFromVehicleCode(String vehicleCode) throws SQLException;

	public List<Vehicle> getAllVehicle(long company_id) throws SQLException;

	public List<Long> getAllVehicleID(long company_id) throws SQLException;

	/**
	 * Returns walk-around check ids collected from a company's vehicles, not vehicle ids.
	 */
	public List<Long> getAllWalkAroundCheckIDForVehicleUsingComapnyID(long company_id) throws SQLException;


}
