/*
 * Holds the outcome of a login attempt: a success flag, the user, and an error message to show
 * when it fails. toString prints only the user's email, or "null" when there is no user, so the
 * result can be logged.
 */
package ie.priralio.moveitmobileandroid.activities.asynctask.conf;

import ie.priralio.moveitmobileandroid.data.dao.User;

//data AsyncTaskLogin hands back to the login screen
public class AsyncTaskLoginReturnedData implements AsyncTaskReturnedDataInterface {

	private boolean successfull;
	private User user;
	private String errorMessageToDispayIfUnsuccessfull;

	public boolean isSuccessfull() {
		return successfull;
	}

	public void setSuccessfull(boolean successfull) {
		this.successfull = successfull;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getErrorMessageToDispayIfUnsuccessfull() {
		return errorMessageToDispayIfUnsuccessfull;
	}

	public void setErrorMessageToDispayIfUnsuccessfull(String errorMessageToDispayIfUnsuccessfull) {
		this.errorMessageToDispayIfUnsuccessfull = errorMessageToDispayIfUnsuccessfull;
	}

	@Override
	public String toString() {
		return "successfull[" + successfull + "] user[" + ((user != null) ? user.getEmail() : "null") + "] error[" + errorMessageToDispayIfUnsuccessfull + "]";
	}
}
