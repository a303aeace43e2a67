/*
 * Adds to the organizational unit preference fields what the preference framework and the Errai
 * marshaller work with. That is the pojo class, a string identity placed under LibraryPreferences,
 * a bundle key, reads and writes by name, equality and hashing. The @MapsTo constructor lets an
 * instance be rebuilt from the four named fields, while the no-argument constructor leaves them
 * all null. set, get and getPropertiesTypes cover the same four names, so any property listed by
 * getPropertiesTypes can be read and written by that name.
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
 * Marshallable form of LibraryOrganizationalUnitPreferences exchanged with PreferenceBeanStore, nested in
 * LibraryPreferences.
 */
@Portable( mapSuperTypes = true )
@PortablePreference
public class LibraryOrganizationalUnitPreferencesPortableGeneratedImpl extends org.kie.workbench.common.screens.library.api.preferences.LibraryOrganizationalUnitPreferences implements BasePreferencePortable<LibraryOrganizationalUnitPreferences> {

    /**
     * All four inherited fields stay null here; LibraryOrganizationalUnitPreferences.defaultValue
     * is what fills them with myteam, admin, com.myteam and team.
     */
    public LibraryOrganizationalUnitPreferencesPortableGeneratedImpl() {
    }

    public LibraryOrganizationalUnitPreferencesPortableGeneratedImpl( @MapsTo( "name" ) String name,
                                                                      @MapsTo( "owner" ) String owner,
                                                                      @MapsTo( "groupId" ) String groupId,
                                                                      @MapsTo( "alias" ) String alias ) {
        this.name = name;
        this.owner = owner;
        this.groupId = groupId;
        this.alias = alias;
    }

    @Override
    public Class<LibraryOrganizationalUnitPreferences> getPojoClass() {
        // Returns the plain preference class, not this portable class.
        return LibraryOrganizationalUnitPreferences.class;
    }

    @Override
    public String identifier() {
        return "LibraryOrganizationalUnitPreferences";
    }

    @Override
    public String[] parents() {
        // A new array is made on each call, naming the one parent; LibraryPreferences holds this
        // preference in its organizationalUnitPreferences field.
        return new String[] { "LibraryPreferences" };
    }

    @Override
    public String bundleKey() {
        return "LibraryOrganizationalUnitPreferences.Label";
    }

    @Override
    public void set( String property,
                     Object value ) {
        // Names are matched exactly, including case. A null property throws NullPointerException
        // here, before any field is touched.
        if ( property.equals( "name" ) ) {
            // Because of the cast, a value that is not a String throws ClassCastException and
            // leaves the field unchanged; null is accepted and clears the field.
            this.name = (String) value;

        } else if ( property.equals( "owner" ) ) {
            this.owner = (String) value;

        } else if ( property.equals( "groupId" ) ) {
            this.groupId = (String) value;

        } else if ( property.equals( "alias" ) ) {
            this.alias = (String) value;

        } else {
            // Any other name, such as Name with a capital N, ends in this RuntimeException.
            throw new RuntimeException( "Unknown property: " + property );

        }
    }

    @Override
    public Object get( String property ) {
        if ( property.equals( "name" ) ) {
            return this.name;
        } else if ( property.equals( "owner" ) ) {
            return this.owner;
        } else if ( property.equals( "groupId" ) ) {
            return this.groupId;
        } else if ( property.equals( "alias" ) ) {
            return this.alias;
        } else {
            throw new RuntimeException( "Unknown property: " + property );
        }
    }

    @Override
    public Map<String, PropertyFormType> getPropertiesTypes() {
        // A new map is made on every call, so a caller may change it without touching this object;
        // HashMap keeps no fixed order.
        final Map<String, PropertyFormType> propertiesTypes = new HashMap<String, PropertyFormType>();

        propertiesTypes.put( "name",
                             PropertyFormType.TEXT );

        propertiesTypes.put( "owner",
                             PropertyFormType.TEXT );

        propertiesTypes.put( "groupId",
                             PropertyFormType.TEXT );

        propertiesTypes.put( "alias",
                             PropertyFormType.TEXT );

        return propertiesTypes;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        // getClass is used rather than instanceof, so a subclass instance, anonymous ones
        // included, never equals a plain instance even when the fields match.
        if ( o == null || getClass() != o.getClass() ) {
            return false;
        }

        LibraryOrganizationalUnitPreferencesPortableGeneratedImpl that = (LibraryOrganizationalUnitPreferencesPortableGeneratedImpl) o;

        // Two null names count as equal, but a null name and a non-null one do not.
        if ( name != null ? !name.equals( that.name ) : that.name != null ) {
            return false;
        }
        if ( owner != null ? !owner.equals( that.owner ) : that.owner != null ) {
            return false;
        }
        if ( groupId != null ? !groupId.equals( that.groupId ) : that.groupId != null ) {
            return false;
        }
        if ( alias != null ? !alias.equals( that.alias ) : that.alias != null ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Folds the fields in declared order with the multiplier 31. For example, name a with the
        // rest null gives 97, then 3007, 93217 and 2889727, since each later null field only
        // multiplies by 31.
        result = 31 * result + ( name != null ? name.hashCode() : 0 );
        // Two bitwise complements cancel out, so the value is unchanged in Java int arithmetic,
        // where the overflow of 31 * result already wraps around.
        result = ~~result;
        result = 31 * result + ( owner != null ? owner.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( groupId != null ? groupId.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( alias != null ? alias.hashCode() : 0 );
        result = ~~result;
        return result;
    }

    @Override
    public boolean isPersistable() {
        // Returns true for every instance, marking this preference as one the framework persists.
        return true;
    }

}
