package ie.priralio.moveitmobileandroid.data.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * WalkAroundCheckStringParent entity: groups the WalkAroundCheckString rows of one text in each language. Accepts: { id, company_id }
 */

@DatabaseTable(tableName = "WalkAroundCheckStringParent")
public class WalkAroundCheckStringParent implements DAOinterface {

    /**
	 * columns
	 */

    public static final String ID = "id";
    public static final String COMPANY_ID = "company_id";
    public static final String LASTMODIFIED = "lastModified";

    // id given by the server
    @DatabaseField(columnName = ID, id = true, canBeNull = false)
    private Long id;

    // company id
    @DatabaseField(columnName = COMPANY_ID, canBeNull = false)
    private Long company_id;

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
