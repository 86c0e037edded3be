/*
 * Stores, deletes and looks up trailer rows by id or code, and can list all trailers or their ids
 * for one company.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.Trailer;

import java.sql.SQLException;
import java.util.List;

public interface TrailerInterface {

	public Trailer saveTrailer(Trailer trailer) throws SQLException;

	public boolean deleteListOfTrailer(List<Long> listOfID) throws SQLException;

	public Trailer getTrailerFromTrailerID(long trailerID) throws SQLException;

	public Trailer getTrailerFromTrailerCode(String trailerCode) throws SQLException;

	public List<Trailer> getAllTrailer(long company_id) throws SQLException;

	public List<Long> getAllTrailerID(long company_id) throws SQLException;

	/**
	 * Returns walk-around check ids collected from a company's trailers, not trailer ids.
	 */
	public List<Long> getAllWalkAroundCheckIDForTrailerUsingCompanyID(long companyID) throws SQLException;

}
