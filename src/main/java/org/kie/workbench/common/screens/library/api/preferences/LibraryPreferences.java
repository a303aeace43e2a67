package org.kie.workbench.common.screens.library.api.preferences;

/**
 * Preferences of the library screens: those of new organizational units, repositories and
 * projects, and the URL that projects are imported from. Fields start with no value.
 */
public class LibraryPreferences {

    public LibraryOrganizationalUnitPreferences organizationalUnitPreferences;

    public LibraryRepositoryPreferences repositoryPreferences;

    public LibraryProjectPreferences projectPreferences;

    public String importProjectsUrl;

    /**
     * Fills emptyPreference, whose nested preferences are set, with the default values and
     * returns it.
     */
    public LibraryPreferences defaultValue( final LibraryPreferences emptyPreference ) {
        emptyPreference.organizationalUnitPreferences.defaultValue( emptyPreference.organizationalUnitPreferences );
        emptyPreference.repositoryPreferences.defaultValue( emptyPreference.repositoryPreferences );
        emptyPreference.projectPreferences.defaultValue( emptyPreference.projectPreferences );
        emptyPreference.importProjectsUrl = "";
        return emptyPreference;
    }

}
