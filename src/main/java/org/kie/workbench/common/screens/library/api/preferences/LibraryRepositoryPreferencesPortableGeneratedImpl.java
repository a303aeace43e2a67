/*
 * Wraps the two repository fields in the form the preference framework and the Errai marshaller
 * use. The wrapper supplies the pojo class, an identity under LibraryPreferences, a bundle key,
 * access by the names name and scheme, equality and hashing. Instances are either empty or filled
 * through the @MapsTo constructor, and set, get and getPropertiesTypes all cover the same two
 * names.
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
 * Marshallable form of LibraryRepositoryPreferences exchanged with PreferenceBeanStore, nested in
 * LibraryPreferences.
 */
@Portable( mapSuperTypes = true )
@PortablePreference
public class LibraryRepositoryPreferencesPortableGeneratedImpl extends org.kie.workbench.common.screens.library.api.preferences.LibraryRepositoryPreferences implements BasePreferencePortable<LibraryRepositoryPreferences> {

    /**
     * Both fields stay null; LibraryRepositoryPreferences.defaultValue fills them with myrepo and
     * git.
     */
    public LibraryRepositoryPreferencesPortableGeneratedImpl() {
    }

    public LibraryRepositoryPreferencesPortableGeneratedImpl( @MapsTo( "name" ) String name,
                                                              @MapsTo( "scheme" ) String scheme ) {
        this.name = name;
        this.scheme = scheme;
    }

    @Override
    public Class<LibraryRepositoryPreferences> getPojoClass() {
        return LibraryRepositoryPreferences.class;
    }

    @Override
    public String identifier() {
        return "LibraryRepositoryPreferences";
    }

    @Override
    public String[] parents() {
        // Matches the repositoryPreferences field that LibraryPreferences holds.
        return new String[] { "LibraryPreferences" };
    }

    @Override
    public String bundleKey() {
        return "LibraryRepositoryPreferences.Label";
    }

    @Override
    public void set( String property,
                     Object value ) {
        // Exact, case-sensitive names; a null property throws NullPointerException.
        if ( property.equals( "name" ) ) {
            // The cast throws ClassCastException for a value that is not a String, which is the
            // failure the load test provokes by returning 42.
            this.name = (String) value;

        } else if ( property.equals( "scheme" ) ) {
            this.scheme = (String) value;

        } else {
            // Any name other than name or scheme is refused with this message.
            throw new RuntimeException( "Unknown property: " + property );

        }
    }

    @Override
    public Object get( String property ) {
        if ( property.equals( "name" ) ) {
            return this.name;
        } else if ( property.equals( "scheme" ) ) {
            return this.scheme;
        } else {
            throw new RuntimeException( "Unknown property: " + property );
        }
    }

    @Override
    public Map<String, PropertyFormType> getPropertiesTypes() {
        // A fresh map per call, both entries TEXT, in no fixed order.
        final Map<String, PropertyFormType> propertiesTypes = new HashMap<String, PropertyFormType>();

        propertiesTypes.put( "name",
                             PropertyFormType.TEXT );

        propertiesTypes.put( "scheme",
                             PropertyFormType.TEXT );

        return propertiesTypes;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        // Exact class comparison, so the test's anonymous subclass never equals a plain instance.
        if ( o == null || getClass() != o.getClass() ) {
            return false;
        }

        LibraryRepositoryPreferencesPortableGeneratedImpl that = (LibraryRepositoryPreferencesPortableGeneratedImpl) o;

        // Null-safe: two nulls are equal, a null and a value are not.
        if ( name != null ? !name.equals( that.name ) : that.name != null ) {
            return false;
        }
        if ( scheme != null ? !scheme.equals( that.scheme ) : that.scheme != null ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // For example, name null and scheme git give 0 after the name, then 31 * 0 + 102354, the
        // String hash of git, so the result is 102354.
        result = 31 * result + ( name != null ? name.hashCode() : 0 );
        // The double complement cancels itself and changes nothing in Java int arithmetic.
        result = ~~result;
        result = 31 * result + ( scheme != null ? scheme.hashCode() : 0 );
        result = ~~result;
        return result;
    }

    @Override
    public boolean isPersistable() {
        // Returns true for every instance, marking this preference as one to persist.
        return true;
    }

}
