/*
 * Stores, deletes and looks up container rows, either by id or by code, and can list all
 * containers belonging to one company.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.Container;

import java.sql.SQLException;
import java.util.List;

public interface ContainerInterface
{

	public Container saveContainer(Container container) throws SQLException;

	/**
	 * Removes the containers whose ids are in the list and reports success as a boolean; the call
	 * can still throw SQLException.
	 */
	public boolean deleteListOfContainer(List<Long> listOfID) throws SQLException;

	public Container getContainerFromContainerID(long containerID) throws SQLException;

	public Container getContainerFromContainerCode(String containerCode) throws SQLException;

	public List<Container> getAllContainer(long company_id) throws SQLException;

	public List<Long> getAllContainerID(long company_id) throws SQLException;

	/**
	 * Returns walk-around check ids collected from a company's containers rather than container
	 * rows.
	 */
	public List<Long> getAllWalkAroundCheckIDForContainerUsingCompanyID(long companyID) throws SQLException;


}
