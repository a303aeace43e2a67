package org.kie.workbench.common.screens.library.api.preferences;

/**
 * Preferences of a new repository. Fields start with no value.
 */
public class LibraryRepositoryPreferences {

    public String name;

    public String scheme;

    /**
     * Fills emptyPreference with the default values and returns it.
     */
    public LibraryRepositoryPreferences defaultValue( final LibraryRepositoryPreferences emptyPreference ) {
        emptyPreference.name = "myrepo";
        emptyPreference.scheme = "git";
        return emptyPreference;
    }

}
