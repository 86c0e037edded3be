package ie.priralio.moveitmobileandroid.activities.asynctask.conf;

//marker interface for data returned from an async task
 public interface AsyncTaskReturnedDataInterface{
	
}
