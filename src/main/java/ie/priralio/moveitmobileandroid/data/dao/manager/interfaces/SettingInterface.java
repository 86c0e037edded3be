/*
 * Saves a settings row and loads the one that belongs to a given user.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

import ie.priralio.moveitmobileandroid.data.dao.Setting;
import ie.priralio.moveitmobileandroid.data.dao.User;

import java.sql.SQLException;

public interface SettingInterface
{

	public Setting saveSettings(Setting setting) throws SQLException;

	public Setting getSettings(User user) throws SQLException;

}
