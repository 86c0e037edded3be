package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * WalkAroundCheck entity (a checklist) Accepts: { id, company_id, name, enabled }
 */

@DatabaseTable(tableName = "WalkAroundCheck")
public class WalkAroundCheck implements DAOinterface {

    /**
	 * columns
	 */

    public static final String ID = "id";
    public static final String COMPANY_ID = "company_id";
    public static final String NAME = "name";
    public static final String ENABLED = "enabled";
    public static final String LASTMODIFIED = "lastModified";

    // id given by the server
    @DatabaseField(columnName = ID, id = true, canBeNull = false)
    private Long id;

    // company id
    @DatabaseField(columnName = COMPANY_ID, canBeNull = false)
    private Long company_id;

    // name of the checklist
    @DatabaseField(columnName = NAME, canBeNull = false)
    private String name;

    // 1 enabled, 0 disabled
    @DatabaseField(columnName = ENABLED, canBeNull = false)
    private Integer enabled;

    // last modified field
    @DatabaseField(columnName = LASTMODIFIED, canBeNull = false)
    private Date lastModified;

    /**
     * methods
     */

    /**
     * @return the id
     */
    @Override
    public Long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the company_id
     */
    @Override
    public Long getCompany_id() {
        return company_id;
    }

    /**
     * @param company_id the company_id to set
     */
    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the enabled
     */
    public Integer getEnabled() {
        return enabled;
    }

    /**
     * @param enabled the enabled to set
     */
    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    /**
     * @return the lastModified
     */
    public Date getLastModified() {
        return lastModified;
    }

    /**
     * @param lastModified the lastModified to set
     */
    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

}
