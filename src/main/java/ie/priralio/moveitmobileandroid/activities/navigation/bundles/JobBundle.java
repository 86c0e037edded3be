package ie.priralio.moveitmobileandroid.activities.navigation.bundles;

import android.os.Bundle;

import ie.priralio.moveitmobileandroid.data.dao.Job;

/**
 * Carries a job to the job screens: its id under "id" and whether it was completed in motion.
 */
public class JobBundle {

	private Bundle bundle = new Bundle();

	public void setBundle(Job job, boolean jobCompletedInMotion) {
		bundle.putLong("id", job.getId());
		bundle.putBoolean("jobcompletedinmotion", jobCompletedInMotion);
	}

	public Bundle getBundle() {
		return bundle;
	}
}
