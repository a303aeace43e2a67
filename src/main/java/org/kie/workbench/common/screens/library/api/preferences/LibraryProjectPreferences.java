package org.kie.workbench.common.screens.library.api.preferences;

/**
 * Preferences of a new project. Fields start with no value.
 */
public class LibraryProjectPreferences {

    public String groupId;

    public String version;

    public String description;

    public String branch;

    /**
     * Fills emptyPreference with the default values and returns it.
     */
    public LibraryProjectPreferences defaultValue( final LibraryProjectPreferences emptyPreference ) {
        emptyPreference.groupId = "com.myteam";
        emptyPreference.version = "1.0.0-SNAPSHOT";
        emptyPreference.description = "";
        emptyPreference.branch = "master";
        return emptyPreference;
    }

}
