/*
 * Builds the text shown for a scanned Wi-Fi code, the network name and its encryption type each
 * under a localized label, and gives the title resource for this kind of result.
 */
package ie.priralio.moveitmobileandroid.activities.scanner.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import ie.priralio.moveitmobileandroid.R;

public final class WifiResultHandler extends ResultHandler
 
{

    private final Activity parent;

    public WifiResultHandler(Activity activity, ParsedResult result) {
        super(activity, result);
		this.parent = activity;
    }

	@Override
	public CharSequence getDisplayContents() {
		WifiParsedResult wifiResult = (WifiParsedResult) getResult();
		StringBuilder result = new StringBuilder(50);
		// Each value goes on the line after its label, and the label prefix keeps the appended
		// text from being empty.
		ParsedResult.maybeAppend(
				parent.getString(R.string.wifi_ssid_label) + '\n' + wifiResult.getSsid(),
				result);
	
		ParsedResult.maybeAppend(
				parent.getString(R.string.wifi_type_label) + '\n' + wifiResult.getNetworkEncryption(),
				result);
		return result.toString();
	}

	@Override
	public int getDisplayTitle() {
		return R.string.result_wifi;
	}
}
