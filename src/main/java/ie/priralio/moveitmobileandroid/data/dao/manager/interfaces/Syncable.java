/*
 * Gives access to a row's local id through one shared type.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

public interface Syncable
{
	public Long getLocalid();
}
