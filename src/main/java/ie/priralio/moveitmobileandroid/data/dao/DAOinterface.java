/*
 * Shared read access to id and company id, implemented by Container, DriverEvent, Image and
 * JobEvent.
 */
package ie.priralio.moveitmobileandroid.data.dao;

public interface DAOinterface {

    Long getCompany_id();
    Long getId();
}
