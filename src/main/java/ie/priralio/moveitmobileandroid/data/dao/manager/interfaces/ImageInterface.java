/*
 * Declares the queries for stored images. Images can be found by job, by walk-around attempt and
 * assigned question, or by company. Most queries also narrow the result by an integer image type
 * and often by a sync status. Several methods share a parameter shape but filter differently, so
 * callers must pick the method whose name matches the filter they need.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;

import java.sql.SQLException;
import java.util.List;

public interface ImageInterface
{

	public Image saveImage(Image image) throws SQLException;

	public boolean deleteImage(Image image) throws SQLException;

	/**
	 * This method and the next take identical parameters; the difference, if any, is only in the
	 * implementation.
	 */
	public List<Image> getImagesFromJobID(long jobID, int imageType) throws SQLException;

	public List<Image> getImagesFromJobIDAndType(long jobID, int imageType) throws SQLException;

	/**
	 * The attempt id is a boxed Long here, unlike the primitive long ids elsewhere, so a caller
	 * can pass null.
	 */
	public List<Image> getImagesFromWalkAroundCheckAttemptLocalIDAndImageType(Long walkAroundCheckAttemptLocalID, int imageType) throws SQLException;

	/**
	 * This variant takes the attempt and question objects themselves rather than their ids.
	 */
	public List<Image> getImagesByWalkaroundAttemptIDAndWalkaroundAssignedQuestionID(WalkAroundCheckAttempt walkAroundCheckAttempt, WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion, int imageType) throws SQLException;

	/**
	 * Filters by the attempt's local id, while the following method filters by its attempt id;
	 * both restrict the results to a single sync status.
	 */
	public List<Image> getImagesByWalkaroundAttemptLocalIDAndWalkaroundAssignedQuestionIDAndImageTypeAndSyncStatus(long WalkaroundAttemptLocalID, long walkaroundAssignedQuestionID, int imageType, int acceptableSyncStatus) throws SQLException;

	public List<Image> getImageFromWalkaroundAttemptIDAndWalkaroundAssignedQuestionIDAndImageTypeAndSyncStatus(long walkaroundAttemptID, long walkaroundAssignedQuestionID, int imageType, int acceptableSyncStatus) throws SQLException;

	public List<Image> getListOfImagesFromWalkAroundCheckAttempt(WalkAroundCheckAttempt walkAroundCheckAttempt) throws SQLException;

	/**
	 * Returns one signature image for an attempt and question pair, not a list.
	 */
	public Image getSignatureImageFromAttemptAndAssignedQuestion(WalkAroundCheckAttempt walkAroundCheckAttempt, WalkAroundCheckAssignedQuestion walkAroundCheckAssignedQuestion) throws SQLException;

	public List<Image> getListOfImagesFromCompanyAndSyncAndNotAssignedQuestionID(long company_id, int syncStatus, long walkAroundCheckAssignedQuestionID) throws SQLException;

	public List<Image> getListOfImagesFromCompany(long company_id) throws SQLException;

	public List<Image> getListOfImagesFromJobIDAndImageType(long jobID, int imageType) throws SQLException;

	/**
	 * This method and the next have the same parameter types but opposite meaning for the two
	 * trailing ids; swapping the arguments still compiles, so check the order.
	 */
	public List<Image> getListOfImagesFromCompanyAndSyncAndNotJobIDNotID(long company_id, int syncStatus, long jobID, long _ID) throws SQLException;

	public List<Image> getListOfImagesWhereCompanyIDAndSyncStatusAndIDAndNotJobID(long company_id, int syncStatus, long _ID, long jobID) throws SQLException;

	public List<Image> getListOfImagesFromCompanyAndSyncAndNotAssignedQuestionIDNotId(long company_id, int syncStatus, long walkAroundCheckAssignedQuestionID, long _ID) throws SQLException;

	/**
	 * Like the query above, but restricted to images whose attempt is marked as online.
	 */
	public List<Image> getListOfImagesFromCompanyAndSyncAndNotAssignedQuestionIDWithOnlineAttempt(long company_id, int syncStatus, long walkAroundCheckAssignedQuestionID) throws SQLException;

}
