/*
 * Lists twenty entity kinds, from the user through walk-around check input questions, with codes 0
 * to 19 that getValue returns.
 */
package ie.priralio.moveitmobileandroid.config.enums;

/**
 * Enum class for global use
 */
public enum ENUM_ENTITY {

    /**
     * Codes are written out by hand and follow the declaration order, so a new constant needs a
     * number not already used; nothing here checks for duplicates.
     */
    ENTITY_USER(0),
    ENTITY_COMPANY(1),
    ENTITY_JOB(2),
    ENTITY_JOBEVENT(3),
    ENTITY_DRIVEREVENT(4),
    ENTITY_JOBEVENT_ENHANCED_JOBCOMPELTED(5),
    ENTITY_IMAGE(6),
    ENTITY_GPSTRACKINGEVENT(7),
    ENTITY_EXCEPTION(8),
    ENTITY_VEHICLE(9),
    ENTITY_TRAILER(10),
    ENTITY_CONTAINER(11),
    ENTITY_WALKAROUNDCHECKS(12),
    ENTITY_WALKAROUNDCHECKSTRINGS(13),
    ENTITY_WALKAROUNDCHECKSTRINGPARENTS(14),
    ENTITY_WALKAROUNDCHECKQUESTIONS_YESNO(15),
    ENTITY_WALKAROUNDCHECKASSIGNEDQUESTIONS(16),
    ENTITY_WALKAROUNDCHECKQUESTIONS_SIGNATURE(17),
    ENTITY_CONTACT(18),
    ENTITY_WALKAROUNDCHECKQUESTIONS_INPUT(19);
    private final int value;

    private ENUM_ENTITY(final int newValue) {
        value = newValue;
    }
    public int getValue() { return value; }

}
