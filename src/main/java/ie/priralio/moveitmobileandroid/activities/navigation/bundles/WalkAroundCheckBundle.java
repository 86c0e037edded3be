package ie.priralio.moveitmobileandroid.activities.navigation.bundles;

import android.os.Bundle;

import ie.priralio.moveitmobileandroid.config.enums.ENUM_ACTIVITY;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;

/**
 * Carries an attempt to the walk-around screens: its local id under "_id", the autorun and
 * readonly flags, the calling activity and the return URL.
 */
public class WalkAroundCheckBundle {

	private Bundle bundle = new Bundle();

	public void setBundle(WalkAroundCheckAttempt walkAroundCheckAttempt, boolean autoRun,
			boolean readOnly, ENUM_ACTIVITY enumActivityCallingBack, String returnURL) {
		bundle.putLong("_id", walkAroundCheckAttempt.getLocalid());
		bundle.putBoolean("autorun", autoRun);
		bundle.putBoolean("readonly", readOnly);
		bundle.putInt("activity", enumActivityCallingBack.getValue());
		bundle.putString("ReturnURL", returnURL);
	}

	public Bundle getBundle() {
		return bundle;
	}
}
