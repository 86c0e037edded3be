package ie.priralio.moveitmobileandroid.activities.scanner.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;

/**
 * Base of the handlers that show a parsed scan result: a title resource and the text to display.
 */
public abstract class ResultHandler {

    private final ParsedResult result;

    protected ResultHandler(Activity activity, ParsedResult result) {
        this.result = result;
    }

    public ParsedResult getResult() {
        return result;
    }

    public abstract CharSequence getDisplayContents();

    public abstract int getDisplayTitle();
}
