/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package ie.priralio.moveitmobileandroid.data.dao.manager.interfaces;

public interface DriverEventInterface {

}
