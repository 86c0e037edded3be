/*
 * Standalone build-time program that uses OrmLite's config utility to generate the ormlite_config
 * table-configuration file. The open-helper classes later load that file from the raw resource
 * R.raw.ormlite_config, so table mapping is read from it rather than worked out from annotations
 * at runtime. The file holds a list of entity classes and a main method. Running main regenerates
 * the file, and it has to be rerun after entity fields or annotations change, or the stored
 * configuration no longer matches the entities.
 */
package ie.priralio.moveitmobileandroid.data.database;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import ie.priralio.moveitmobileandroid.data.dao.Company;
import ie.priralio.moveitmobileandroid.data.dao.DriverEvent;
import ie.priralio.moveitmobileandroid.data.dao.Firebase;
import ie.priralio.moveitmobileandroid.data.dao.Image;
import ie.priralio.moveitmobileandroid.data.dao.JobEvent;
import ie.priralio.moveitmobileandroid.data.dao.Setting;
import ie.priralio.moveitmobileandroid.data.dao.User;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheck;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAnswer_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAssignedQuestion;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckAttempt;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDown;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_DropDownOption;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Input;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_Signature;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckQuestion_YesNo;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckString;
import ie.priralio.moveitmobileandroid.data.dao.WalkAroundCheckStringParent;

import java.io.IOException;
import java.sql.SQLException;

public class DatabaseConfigUtil extends OrmLiteConfigUtil {
	private static final Class<?>[] classes = new Class[] {
            User.class,
            Company.class,
            WalkAroundCheck.class,
            WalkAroundCheckAnswer_DropDown.class,
            WalkAroundCheckAnswer_Input.class,
            WalkAroundCheckAnswer_YesNo.class,
            WalkAroundCheckAssignedQuestion.class,
            WalkAroundCheckAttempt.class,
            WalkAroundCheckQuestion_DropDown.class,
            WalkAroundCheckQuestion_DropDownOption.class,
            WalkAroundCheckQuestion_Input.class,
            WalkAroundCheckQuestion_Signature.class,
            WalkAroundCheckQuestion_YesNo.class,
            WalkAroundCheckString.class,
            WalkAroundCheckStringParent.class,
            WalkAroundCheckAnswer_DropDown.class,
            WalkAroundCheckAnswer_Input.class,
            WalkAroundCheckAnswer_YesNo.class,
            WalkAroundCheckAttempt.class,
            JobEvent.class,
            Image.class,
            DriverEvent.class,
			Setting.class,
			Firebase.class

    };
	/**
	 * Runs as a plain Java program on the development machine, not inside the app, so it needs no
	 * Android runtime.
	 */
	public static void main(String[] args) throws SQLException, IOException {
		// Given only a file name, OrmLite's utility looks for the res/raw directory under the
		// working directory, scans the source tree there for annotated entity classes and writes
		// the file into res/raw, so it must be started from a directory where res/raw can be
		// found.
		writeConfigFile("ormlite_config.txt");

	}
}
