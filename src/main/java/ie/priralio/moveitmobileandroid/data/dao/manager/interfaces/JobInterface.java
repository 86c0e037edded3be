/*
 * Declares storage and queries for job rows. It covers saving, bulk deletion, lookup by id, and
 * listing by user or company.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import com.j256.ormlite.dao.Dao;

import ie.priralio.moveitmobileandroid.data.dao.Job;

import java.sql.SQLException;
import java.util.List;

public interface JobInterface {

	public Job saveJob(Job job) throws SQLException;

	/**
	 * Returns ORMLite's CreateOrUpdateStatus instead of the row, so callers can tell whether the
	 * job was inserted or updated and how many rows changed.
	 */
	public Dao.CreateOrUpdateStatus saveJobAndReturnSaveStatus(Job job) throws SQLException;

	public boolean deleteListOfJob(List<Long> listOfID) throws SQLException;

	public Job getJobFromJobID(long jobID) throws SQLException;

	/**
	 * This method and getListOfJobsForUserID take the same user id; what separates them lies in
	 * the implementation.
	 */
	public List<Job> getAllJobForUserID(long user_id) throws SQLException;

	public List<Job> getAllJobForCompanyID(long company_id) throws SQLException;

	public List<Long> getAllJobID(long company_id) throws SQLException;

	public List<Job> getListOfJobsForUserID(long user_id) throws SQLException;

	/**
	 * Returns walk-around check ids gathered over a company's jobs, not job rows.
	 */
	public List<Long> getAllWalkAroundCheckIDForJobUsingCompanyID(long company_id) throws SQLException;

}
