/*
 * Saves a company row and loads one by its id; both calls can throw SQLException from the
 * database.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.Company;

import java.sql.SQLException;

public interface CompanyManagerInterface
{

	public Company saveCompany(Company company) throws SQLException;

	public Company getCompany(long CompanyID) throws SQLException;

}
