/*
 * Maps one row of the ORMLite "Container" table to a Serializable object, with a getter and setter
 * for each column and a toString that prints every column. Through DAOinterface and
 * DAOWalkAroundCheckInterface it exposes its id, company id and walk-around check id to code that
 * works on these records through those interfaces.
 */
package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "Container")
public class Container implements DAOinterface, DAOWalkAroundCheckInterface, Serializable {
    /**
     * The annotations below bind each field to one of these strings, so queries built with the
     * constants stay in step with the schema; changing a string here renames the database column.
     */
    public static final String ID = "id";
    public static final String LOCALID = "localid";
    public static final String CODE = "code";
    public static final String ACTIVE = "active";
    public static final String COMPANY_ID = "company_id";
    public static final String LASTMODIFIED = "lastModified";
    public static final String WALKAROUNDCHECK_ID = "WalkAroundCheck_id";


    /**
     * id=true makes this the primary key with no generation, so the caller must set id before
     * create, and two rows with the same id collide.
     */
    @DatabaseField(canBeNull = false, id = true,columnName = ID)
    private Long id;

    /**
     * Unlike the event tables, localid here is a plain NOT NULL column that the database does not
     * generate, so it also has to be filled in before insert.
     */
    @DatabaseField(canBeNull = false,columnName = LOCALID)
    private Long localid;

    @DatabaseField(canBeNull = false,columnName = CODE)
    private String code;

    @DatabaseField(canBeNull = false,columnName = ACTIVE)
    private Integer active;

    @DatabaseField(canBeNull = false,columnName = COMPANY_ID)
    private Long company_id;


    @DatabaseField(canBeNull = false,columnName = LASTMODIFIED)
    private Date lastModified;


    /**
     * The field starts with a capital letter but still maps correctly, because the column name is
     * given explicitly.
     */
    @DatabaseField(canBeNull = false,columnName = WALKAROUNDCHECK_ID)
    private Long WalkAroundCheck_id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLocalid() {
        return localid;
    }

    public void setLocalid(Long localid) {
        this.localid = localid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }



    public Long getWalkAroundCheck_id() {
        return WalkAroundCheck_id;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment writes the field
     * without needing this.
     */
    public void setWalkAroundCheck_id(Long walkAroundCheck_id) {
        WalkAroundCheck_id = walkAroundCheck_id;
    }

    @Override
    public String toString() {
        return "Container{" +
                "id=" + id +
                ", localid=" + localid +
                ", code='" + code + '\'' +
                ", active=" + active +
                ", company_id=" + company_id +
                ", lastModified=" + lastModified +
                ", WalkAroundCheck_id=" + WalkAroundCheck_id +
                '}';
    }





}
