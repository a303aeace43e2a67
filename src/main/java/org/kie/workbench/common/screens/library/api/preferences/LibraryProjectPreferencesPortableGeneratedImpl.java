/*
 * Gives the project preference fields the form the preference framework and the Errai marshaller
 * use. It adds the pojo class, an identity nested under LibraryPreferences, a bundle key,
 * name-based access, equality and hashing. Instances come either empty from the no-argument
 * constructor or filled from the four @MapsTo parameters. The names groupId, version, description
 * and branch are the only ones set and get accept, and getPropertiesTypes lists exactly those
 * four.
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
 * Marshallable form of LibraryProjectPreferences exchanged with PreferenceBeanStore, nested in
 * LibraryPreferences.
 */
@Portable( mapSuperTypes = true )
@PortablePreference
public class LibraryProjectPreferencesPortableGeneratedImpl extends org.kie.workbench.common.screens.library.api.preferences.LibraryProjectPreferences implements BasePreferencePortable<LibraryProjectPreferences> {

    /**
     * Leaves groupId, version, description and branch null; LibraryProjectPreferences.defaultValue
     * fills them with com.myteam, 1.0.0-SNAPSHOT, an empty description and master.
     */
    public LibraryProjectPreferencesPortableGeneratedImpl() {
    }

    public LibraryProjectPreferencesPortableGeneratedImpl( @MapsTo( "groupId" ) String groupId,
                                                           @MapsTo( "version" ) String version,
                                                           @MapsTo( "description" ) String description,
                                                           @MapsTo( "branch" ) String branch ) {
        this.groupId = groupId;
        this.version = version;
        this.description = description;
        this.branch = branch;
    }

    @Override
    public Class<LibraryProjectPreferences> getPojoClass() {
        return LibraryProjectPreferences.class;
    }

    @Override
    public String identifier() {
        return "LibraryProjectPreferences";
    }

    @Override
    public String[] parents() {
        // LibraryPreferences holds this preference in its projectPreferences field, hence this
        // single parent.
        return new String[] { "LibraryPreferences" };
    }

    @Override
    public String bundleKey() {
        return "LibraryProjectPreferences.Label";
    }

    @Override
    public void set( String property,
                     Object value ) {
        // A property is compared with equals, so a null property name throws NullPointerException.
        if ( property.equals( "groupId" ) ) {
            // A non-String value fails the cast with ClassCastException before the field changes;
            // a null value is stored as null.
            this.groupId = (String) value;

        } else if ( property.equals( "version" ) ) {
            this.version = (String) value;

        } else if ( property.equals( "description" ) ) {
            this.description = (String) value;

        } else if ( property.equals( "branch" ) ) {
            this.branch = (String) value;

        } else {
            // Unknown names are refused rather than ignored, so a misspelt name cannot pass
            // silently.
            throw new RuntimeException( "Unknown property: " + property );

        }
    }

    @Override
    public Object get( String property ) {
        // The same four names as set, so any value written by name can be read back by name.
        if ( property.equals( "groupId" ) ) {
            return this.groupId;
        } else if ( property.equals( "version" ) ) {
            return this.version;
        } else if ( property.equals( "description" ) ) {
            return this.description;
        } else if ( property.equals( "branch" ) ) {
            return this.branch;
        } else {
            throw new RuntimeException( "Unknown property: " + property );
        }
    }

    @Override
    public Map<String, PropertyFormType> getPropertiesTypes() {
        // Built fresh on each call; all four properties are edited as plain text.
        final Map<String, PropertyFormType> propertiesTypes = new HashMap<String, PropertyFormType>();

        propertiesTypes.put( "groupId",
                             PropertyFormType.TEXT );

        propertiesTypes.put( "version",
                             PropertyFormType.TEXT );

        propertiesTypes.put( "description",
                             PropertyFormType.TEXT );

        propertiesTypes.put( "branch",
                             PropertyFormType.TEXT );

        return propertiesTypes;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        // getClass is compared exactly, so a subclass instance with identical fields is still not
        // equal.
        if ( o == null || getClass() != o.getClass() ) {
            return false;
        }

        LibraryProjectPreferencesPortableGeneratedImpl that = (LibraryProjectPreferencesPortableGeneratedImpl) o;

        if ( groupId != null ? !groupId.equals( that.groupId ) : that.groupId != null ) {
            return false;
        }
        if ( version != null ? !version.equals( that.version ) : that.version != null ) {
            return false;
        }
        // An empty description and a null one are not equal here.
        if ( description != null ? !description.equals( that.description ) : that.description != null ) {
            return false;
        }
        if ( branch != null ? !branch.equals( that.branch ) : that.branch != null ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Starts from 0 and multiplies by 31 before each field. An empty description and a null
        // one both add 0, so they hash alike while equals tells them apart, which is allowed
        // because only equal objects must share a hash.
        result = 31 * result + ( groupId != null ? groupId.hashCode() : 0 );
        // Double complement leaves the int as it is, so the result is the plain 31-based hash.
        result = ~~result;
        result = 31 * result + ( version != null ? version.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( description != null ? description.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( branch != null ? branch.hashCode() : 0 );
        result = ~~result;
        return result;
    }

    @Override
    public boolean isPersistable() {
        // Returns true for every instance, so the framework treats this preference as one to
        // persist.
        return true;
    }

}
