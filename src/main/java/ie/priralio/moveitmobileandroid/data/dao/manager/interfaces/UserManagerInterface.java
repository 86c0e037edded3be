/*
 * Saves user rows and finds one user by email, by id, or as the most recent user to log in.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.User;

import java.sql.SQLException;

public interface UserManagerInterface
{
	public User saveUser(User user) throws SQLException;

	public User getLastLoggedInUser() throws SQLException;

	public User getUserFromUserEmail(String userEmail) throws SQLException;

    public User getUserFromUserID(long userID) throws SQLException;
}
