/*
 * Names the four user roles; each carries a string value equal to the constant's own name, for
 * example "ROLE_ADMIN".
 */
package ie.priralio.moveitmobileandroid.config.enums;

public enum ENUM_USER_ROLES {

    ROLE_ADMIN("ROLE_ADMIN"),
    ROLE_COMPANY_ADMIN("ROLE_COMPANY_ADMIN"),
    ROLE_COMPANY_OFFICE("ROLE_COMPANY_OFFICE"),
    ROLE_COMPANY_MOBILE("ROLE_COMPANY_MOBILE"), // Mobile user.
    ;

    private final String value;

    ENUM_USER_ROLES(String value) {
        this.value = value;
    }

    public String getValue() { return this.value; }
}
