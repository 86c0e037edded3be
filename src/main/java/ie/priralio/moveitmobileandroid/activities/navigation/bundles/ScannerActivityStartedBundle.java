package ie.priralio.moveitmobileandroid.activities.navigation.bundles;

import android.os.Bundle;

import ie.priralio.moveitmobileandroid.config.enums.ENUM_SCANNER_MODE;

/**
 * Carries the scan mode to the scanner under "scanmode".
 */
public class ScannerActivityStartedBundle {

	private Bundle bundle = new Bundle();

	public void setBundle(ENUM_SCANNER_MODE enumScanMode) {
		bundle.putInt("scanmode", enumScanMode.getValue());
	}

	public Bundle getBundle() {
		return bundle;
	}
}
