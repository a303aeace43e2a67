/*
 * Serializable form of LibraryPreferences that moves between the bean and the preference store. It
 * carries the same four fields as the bean and describes itself through getPojoClass, identifier,
 * parents and bundleKey. By-name access through set, get and getPropertiesTypes covers
 * importProjectsUrl alone. equals and hashCode compare all four fields by value.
 */
package org.kie.workbench.common.screens.library.api.preferences;

import java.util.HashMap;
import java.util.Map;

import org.jboss.errai.common.client.api.annotations.MapsTo;
import org.jboss.errai.common.client.api.annotations.Portable;
import org.uberfire.preferences.shared.PropertyFormType;
import org.uberfire.preferences.shared.annotations.PortablePreference;
import org.uberfire.preferences.shared.bean.BasePreferencePortable;

/**
 * mapSuperTypes lets Errai's marshaller also handle values declared as the LibraryPreferences
 * supertype.
 */
@Portable( mapSuperTypes = true )
@PortablePreference
public class LibraryPreferencesPortableGeneratedImpl extends org.kie.workbench.common.screens.library.api.preferences.LibraryPreferences implements BasePreferencePortable<LibraryPreferences> {

    /**
     * The nested preferences start as their own portable instances rather than null, so a fresh
     * object handed to the store or to defaultValue has all three present; importProjectsUrl stays
     * null.
     */
    public LibraryPreferencesPortableGeneratedImpl() {
        this.organizationalUnitPreferences = new LibraryOrganizationalUnitPreferencesPortableGeneratedImpl();
        this.repositoryPreferences = new LibraryRepositoryPreferencesPortableGeneratedImpl();
        this.projectPreferences = new LibraryProjectPreferencesPortableGeneratedImpl();
    }

    public LibraryPreferencesPortableGeneratedImpl( @MapsTo( "organizationalUnitPreferences" ) LibraryOrganizationalUnitPreferences organizationalUnitPreferences,
                                                    @MapsTo( "repositoryPreferences" ) LibraryRepositoryPreferences repositoryPreferences,
                                                    @MapsTo( "projectPreferences" ) LibraryProjectPreferences projectPreferences,
                                                    @MapsTo( "importProjectsUrl" ) String importProjectsUrl ) {
        this.organizationalUnitPreferences = organizationalUnitPreferences;
        this.repositoryPreferences = repositoryPreferences;
        this.projectPreferences = projectPreferences;
        this.importProjectsUrl = importProjectsUrl;
    }

    @Override
    public Class<LibraryPreferences> getPojoClass() {
        return LibraryPreferences.class;
    }

    @Override
    public String identifier() {
        return "LibraryPreferences";
    }

    @Override
    public String[] parents() {
        return new String[] { "" };
    }

    @Override
    public String bundleKey() {
        return "LibraryPreferences.Label";
    }

    @Override
    public void set( String property,
                     Object value ) {
        // Only importProjectsUrl can be set by name. A non-String value throws ClassCastException,
        // a null property throws NullPointerException from equals, and any other name throws
        // RuntimeException. The nested preferences cannot be reached this way.
        if ( property.equals( "importProjectsUrl" ) ) {
            this.importProjectsUrl = (String) value;

        } else {
            throw new RuntimeException( "Unknown property: " + property );

        }
    }

    @Override
    public Object get( String property ) {
        // Reads follow the same rule as set: importProjectsUrl only, and every other name throws.
        if ( property.equals( "importProjectsUrl" ) ) {
            return this.importProjectsUrl;
        } else {
            throw new RuntimeException( "Unknown property: " + property );
        }
    }

    @Override
    public Map<String, PropertyFormType> getPropertiesTypes() {
        // A new map is built on each call, so a caller can change it without affecting later
        // calls; it has the single text entry.
        final Map<String, PropertyFormType> propertiesTypes = new HashMap<String, PropertyFormType>();

        propertiesTypes.put( "importProjectsUrl",
                             PropertyFormType.TEXT );

        return propertiesTypes;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        // Because it compares getClass, a LibraryPreferences bean or a subclass holding the same
        // values is never equal to this object.
        if ( o == null || getClass() != o.getClass() ) {
            return false;
        }

        LibraryPreferencesPortableGeneratedImpl that = (LibraryPreferencesPortableGeneratedImpl) o;

        if ( organizationalUnitPreferences != null ? !organizationalUnitPreferences.equals( that.organizationalUnitPreferences ) : that.organizationalUnitPreferences != null ) {
            return false;
        }
        if ( repositoryPreferences != null ? !repositoryPreferences.equals( that.repositoryPreferences ) : that.repositoryPreferences != null ) {
            return false;
        }
        if ( projectPreferences != null ? !projectPreferences.equals( that.projectPreferences ) : that.projectPreferences != null ) {
            return false;
        }
        if ( importProjectsUrl != null ? !importProjectsUrl.equals( that.importProjectsUrl ) : that.importProjectsUrl != null ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31, a null field counting as 0. With the
        // organizational unit hash at 1 and the rest null, the result goes 1, 31, 961, 29791. In
        // Java, ~~result returns the same int.
        int result = 0;
        result = 31 * result + ( organizationalUnitPreferences != null ? organizationalUnitPreferences.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( repositoryPreferences != null ? repositoryPreferences.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( projectPreferences != null ? projectPreferences.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( importProjectsUrl != null ? importProjectsUrl.hashCode() : 0 );
        result = ~~result;
        return result;
    }

    @Override
    public boolean isPersistable() {
        return true;
    }

}
