/*
 * Action names and extra keys shared by the services and their broadcast receivers; senders and
 * receivers must use the same string, since intent matching compares the exact text.
 */
package ie.priralio.moveitmobileandroid.services;

public final class Constants {

    public static final String COMPLETED_WAC_EQUIPMENT = "ie.priralio.moveitmobileandroid.EQUIPMENT";
    /**
     * Holds the ENUM_SYNC_PROGRESS integer that SyncService sends with BROADCAST_SYNC_ACTION.
     */
    public static final String EXTENDED_DATA_STATUS = "ie.priralio.moveitmobileandroid.STATUS";

    public static final String BROADCAST_SYNC_ACTION = "ie.priralio.moveitmobileandroid.BROADCAST_SYNC_ACTION";
    public static final String WAC_COMPLETED = "ie.priralio.moveitmobileandroid.COMPLETED";

    public static final String BROADCAST_LOGOFF = "ie.priralio.moveitmobileandroid.BROADCAST_LOGOFF";

    public static final String EXTRA_DATA_ENUM_SYNC_TASK = "ie.priralio.moveitmobileandroid.ENUM_SYNC_TASK";
}
