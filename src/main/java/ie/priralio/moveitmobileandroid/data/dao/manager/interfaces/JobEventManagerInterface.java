/*
 * Declares storage and queries for job events. It covers saving and bulk deletion, and lookups by
 * user, by job, by company, and by either of an event's two ids.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.config.enums.ENUM_EVENT_TYPE;
import ie.priralio.moveitmobileandroid.data.dao.JobEvent;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public interface JobEventManagerInterface {

	public JobEvent saveJobEvent(JobEvent jobEvent) throws SQLException;

	public boolean deleteListOfJobEvent(List<Long> listOfID) throws SQLException;

	public List<JobEvent> getJobEventsForUser(long userId) throws SQLException;

	/**
	 * Returns only the job's events that count as important, as opposed to all events for that
	 * job.
	 */
	public List<JobEvent> getListOfImportantJobEventsFromJobID(long job_id) throws SQLException;

	/**
	 * Returns a single important event for the job, picked by ordering on its local event time.
	 */
	public JobEvent getImportantJobEventFromJobIDOrderByLocalEventTime(long job_id) throws SQLException;

	/**
	 * Groups the job's events by event type, with each list ordered by stored time.
	 */
	public Map<ENUM_EVENT_TYPE, List<JobEvent>> getMapOfJobEventsFromJobIDOrderByStoredTime(long job_id) throws SQLException;

	public List<Long> getAllJobEventIDForCompanyID(long company_id) throws SQLException;

	public JobEvent getJobEventFromJobEventID(long jobEventID) throws SQLException;

	public JobEvent getJobEventFromJobEventLocalID(long jobEventLocalID) throws SQLException;

	/**
	 * Finds a user's events that match a given sync status and id.
	 */
	public List<JobEvent> getJobEventsFromUserIDAndSyncAndID(long userID, int syncStatus, long ID) throws SQLException;

}
