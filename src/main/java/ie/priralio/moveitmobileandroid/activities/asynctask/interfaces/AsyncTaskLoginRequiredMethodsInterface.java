package ie.priralio.moveitmobileandroid.activities.asynctask.interfaces;

import ie.priralio.moveitmobileandroid.activities.asynctask.conf.AsyncTaskLoginReturnedData;

/**
 * @ClassName: AsyncTaskLoginRequiredMethodsInterface
 * @Description: Interface with the method to be implemented to receive the data
 * returned from the login async task after it has run.
 **/
public interface AsyncTaskLoginRequiredMethodsInterface {
	/**
	 * @Description: called with the data returned from the login async task
	 * @param asyncTaskLoginReturnedData
	 * @return: void
	 */
	public abstract void asyncTaskLoginPostMethod(AsyncTaskLoginReturnedData asyncTaskLoginReturnedData);

}
