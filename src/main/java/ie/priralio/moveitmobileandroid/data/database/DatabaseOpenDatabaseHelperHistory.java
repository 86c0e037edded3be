/*
 * Abstract OrmLite open helper bound to the generated raw config; subclasses supply onCreate,
 * onUpgrade and any SuperInterface methods.
 */
package ie.priralio.moveitmobileandroid.data.database;

import android.content.Context;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

import ie.priralio.moveitmobileandroid.R;
import ie.priralio.moveitmobileandroid.data.dao.manager.interfaces.SuperInterface;

public abstract class DatabaseOpenDatabaseHelperHistory extends OrmLiteSqliteOpenHelper implements SuperInterface{
    public DatabaseOpenDatabaseHelperHistory(
            Context context, String databaseName, Object factory, int databaseVersion, int configFile){
        // Whatever factory and configFile the caller passes, the parent receives null and
        // R.raw.ormlite_config.
        super(context, databaseName, null, databaseVersion, R.raw.ormlite_config);
    }
}
