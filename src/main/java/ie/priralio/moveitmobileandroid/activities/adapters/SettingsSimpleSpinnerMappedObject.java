package ie.priralio.moveitmobileandroid.activities.adapters;

/**
 * One spinner row: an id and the text shown for it. toString gives the text, so a spinner's
 * selected item can be compared with a plain string.
 */
public class SettingsSimpleSpinnerMappedObject {

    private long id;
    private String text;

    public SettingsSimpleSpinnerMappedObject(long id, String text) {
        this.id = id;
        this.text = text;
    }

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
