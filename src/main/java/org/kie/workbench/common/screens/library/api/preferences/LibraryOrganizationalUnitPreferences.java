package org.kie.workbench.common.screens.library.api.preferences;

/**
 * Preferences of a new organizational unit. Fields start with no value.
 */
public class LibraryOrganizationalUnitPreferences {

    public String name;

    public String owner;

    public String groupId;

    public String alias;

    /**
     * Fills emptyPreference with the default values and returns it.
     */
    public LibraryOrganizationalUnitPreferences defaultValue( final LibraryOrganizationalUnitPreferences emptyPreference ) {
        emptyPreference.name = "myteam";
        emptyPreference.owner = "admin";
        emptyPreference.groupId = "com.myteam";
        emptyPreference.alias = "team";
        return emptyPreference;
    }

}
