/*
 * Stores and deletes Firebase rows and reads them back filtered by a sync status value.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.Firebase;

import java.sql.SQLException;
import java.util.List;

public interface FirebaseInterface {

	public Firebase saveFirebase(Firebase firebase) throws SQLException;

	public boolean deleteFirebase(Firebase firebase) throws SQLException;

	/**
	 * Returns every row whose sync status matches the given value.
	 */
	public List<Firebase> getFirebaseFromSync(int syncStatus) throws SQLException;

	/**
	 * Returns a single row chosen from those with the given sync status.
	 */
	public Firebase getLastStoredFirebase(int syncStatus) throws SQLException;


}
