/*
 * Defines the Errai-portable form of LibraryPreferences, carrying the same twelve fields as the
 * object exchanged with the preference store. Errai can rebuild an instance either through the
 * no-argument constructor or through the constructor whose @MapsTo names match the fields, and
 * mapSuperTypes lets the inherited fields be mapped. Generic callers read and write fields by name
 * through get and set, and learn each field's form type from getPropertiesTypes; all four places
 * use the same twelve names. Fixed metadata (pojo class, identifier, parents, bundle key,
 * persistability) describes the preference without depending on field values. Equality and hashing
 * cover all twelve fields in the same order.
 */
package org.kie.workbench.common.screens.library.api;

import java.util.HashMap;
import java.util.Map;

import org.jboss.errai.common.client.api.annotations.MapsTo;
import org.jboss.errai.common.client.api.annotations.Portable;
import org.uberfire.preferences.shared.PropertyFormType;
import org.uberfire.preferences.shared.annotations.PortablePreference;
import org.uberfire.preferences.shared.bean.BasePreferencePortable;

/**
 * Portable version of the {@link org.kie.workbench.common.screens.library.api.LibraryPreferences} pojo
 */
@Portable( mapSuperTypes = true )
@PortablePreference
public class LibraryPreferencesPortableGeneratedImpl extends LibraryPreferences implements BasePreferencePortable<LibraryPreferences> {

    /**
     * The bean class creates its empty instances with this constructor when loading, saving and
     * building default values.
     */
    public LibraryPreferencesPortableGeneratedImpl() {
    }

    public LibraryPreferencesPortableGeneratedImpl( @MapsTo( "ouIdentifier" ) final String ouIdentifier,
                                                    @MapsTo( "ouOwner" ) final String ouOwner,
                                                    @MapsTo( "ouGroupId" ) final String ouGroupId,
                                                    @MapsTo( "ouAlias" ) final String ouAlias,
                                                    @MapsTo( "repositoryAlias" ) final String repositoryAlias,
                                                    @MapsTo( "repositoryDefaultScheme" ) final String repositoryDefaultScheme,
                                                    @MapsTo( "projectGroupId" ) final String projectGroupId,
                                                    @MapsTo( "projectVersion" ) final String projectVersion,
                                                    @MapsTo( "projectDescription" ) final String projectDescription,
                                                    @MapsTo( "projectDefaultBranch" ) final String projectDefaultBranch,
                                                    @MapsTo( "importProjectsUrl" ) final String importProjectsUrl,
                                                    @MapsTo( "projectExplorerExpanded" ) final boolean projectExplorerExpanded ) {
        this.ouIdentifier = ouIdentifier;
        this.ouOwner = ouOwner;
        this.ouGroupId = ouGroupId;
        this.ouAlias = ouAlias;
        this.repositoryAlias = repositoryAlias;
        this.repositoryDefaultScheme = repositoryDefaultScheme;
        this.projectGroupId = projectGroupId;
        this.projectVersion = projectVersion;
        this.projectDescription = projectDescription;
        this.projectDefaultBranch = projectDefaultBranch;
        this.importProjectsUrl = importProjectsUrl;
        this.projectExplorerExpanded = projectExplorerExpanded;
    }

    @Override
    public Class<LibraryPreferences> getPojoClass() {
        // This returns the base preference type, not this portable class.
        return LibraryPreferences.class;
    }

    @Override
    public String identifier() {
        // This is a constant, so every instance reports the same identifier whatever its field
        // values.
        return "LibraryPreferences";
    }

    @Override
    public String[] parents() {
        // This returns a one-element array holding an empty string, not an empty array, so code
        // iterating over it sees one entry.
        return new String[]{ "" };
    }

    @Override
    public String bundleKey() {
        // Like the identifier, this constant is the same for every instance.
        return "LibraryPreferences.Label";
    }

    /**
     * The match is exact and case-sensitive on the names listed in getPropertiesTypes. For
     * example, set("projectVersion", "1.0") assigns projectVersion, while set("ProjectVersion",
     * "1.0") throws "Unknown property". A null property name fails at the first equals call, and a
     * value of the wrong type fails at its cast.
     */
    @Override
    public void set( final String property,
                     final Object value ) {
        if ( property.equals( "ouIdentifier" ) ) {
            this.ouIdentifier = (String) value;
        } else if ( property.equals( "ouOwner" ) ) {
            this.ouOwner = (String) value;
        } else if ( property.equals( "ouGroupId" ) ) {
            this.ouGroupId = (String) value;
        } else if ( property.equals( "ouAlias" ) ) {
            this.ouAlias = (String) value;
        } else if ( property.equals( "repositoryAlias" ) ) {
            this.repositoryAlias = (String) value;
        } else if ( property.equals( "repositoryDefaultScheme" ) ) {
            this.repositoryDefaultScheme = (String) value;
        } else if ( property.equals( "projectGroupId" ) ) {
            this.projectGroupId = (String) value;
        } else if ( property.equals( "projectVersion" ) ) {
            this.projectVersion = (String) value;
        } else if ( property.equals( "projectDescription" ) ) {
            this.projectDescription = (String) value;
        } else if ( property.equals( "projectDefaultBranch" ) ) {
            this.projectDefaultBranch = (String) value;
        } else if ( property.equals( "importProjectsUrl" ) ) {
            this.importProjectsUrl = (String) value;
        } else if ( property.equals( "projectExplorerExpanded" ) ) {
            // The Boolean is unboxed here, so a null value throws a NullPointerException instead
            // of clearing the flag.
            this.projectExplorerExpanded = (Boolean) value;
        } else {
            throw new RuntimeException( "Unknown property: " + property );
        }
    }

    @Override
    public Object get( final String property ) {
        // This accepts the same names as set, so a value read here can be written back with set
        // under the same key.
        if ( property.equals( "ouIdentifier" ) ) {
            return ouIdentifier;
        } else if ( property.equals( "ouOwner" ) ) {
            return ouOwner;
        } else if ( property.equals( "ouGroupId" ) ) {
            return ouGroupId;
        } else if ( property.equals( "ouAlias" ) ) {
            return ouAlias;
        } else if ( property.equals( "repositoryAlias" ) ) {
            return repositoryAlias;
        } else if ( property.equals( "repositoryDefaultScheme" ) ) {
            return repositoryDefaultScheme;
        } else if ( property.equals( "projectGroupId" ) ) {
            return projectGroupId;
        } else if ( property.equals( "projectVersion" ) ) {
            return projectVersion;
        } else if ( property.equals( "projectDescription" ) ) {
            return projectDescription;
        } else if ( property.equals( "projectDefaultBranch" ) ) {
            return projectDefaultBranch;
        } else if ( property.equals( "importProjectsUrl" ) ) {
            return importProjectsUrl;
        } else if ( property.equals( "projectExplorerExpanded" ) ) {
            // The primitive flag is autoboxed, so callers receive a Boolean object.
            return projectExplorerExpanded;
        } else {
            throw new RuntimeException( "Unknown property: " + property );
        }
    }

    @Override
    public Map<String, PropertyFormType> getPropertiesTypes() {
        // A new map is built on each call, so callers may modify it without affecting later calls.
        // It holds eleven TEXT entries and one BOOLEAN entry, for projectExplorerExpanded.
        final Map<String, PropertyFormType> propertiesTypes = new HashMap<String, PropertyFormType>();
        propertiesTypes.put( "ouIdentifier", PropertyFormType.TEXT );
        propertiesTypes.put( "ouOwner", PropertyFormType.TEXT );
        propertiesTypes.put( "ouGroupId", PropertyFormType.TEXT );
        propertiesTypes.put( "ouAlias", PropertyFormType.TEXT );
        propertiesTypes.put( "repositoryAlias", PropertyFormType.TEXT );
        propertiesTypes.put( "repositoryDefaultScheme", PropertyFormType.TEXT );
        propertiesTypes.put( "projectGroupId", PropertyFormType.TEXT );
        propertiesTypes.put( "projectVersion", PropertyFormType.TEXT );
        propertiesTypes.put( "projectDescription", PropertyFormType.TEXT );
        propertiesTypes.put( "projectDefaultBranch", PropertyFormType.TEXT );
        propertiesTypes.put( "importProjectsUrl", PropertyFormType.TEXT );
        propertiesTypes.put( "projectExplorerExpanded", PropertyFormType.BOOLEAN );
        return propertiesTypes;
    }

    @Override
    public boolean equals( final Object o ) {
        if ( this == o ) {
            return true;
        }
        // Because this uses getClass rather than instanceof, a LibraryPreferencesBeanGeneratedImpl
        // with identical field values never equals a portable instance.
        if ( o == null || getClass() != o.getClass() ) {
            return false;
        }

        final LibraryPreferencesPortableGeneratedImpl that = (LibraryPreferencesPortableGeneratedImpl) o;

        // Each string comparison is null-safe: two nulls count as equal, and a null against a
        // non-null value counts as different.
        if ( ouIdentifier != null ? !ouIdentifier.equals( that.ouIdentifier ) : that.ouIdentifier != null ) {
            return false;
        }
        if ( ouOwner != null ? !ouOwner.equals( that.ouOwner ) : that.ouOwner != null ) {
            return false;
        }
        if ( ouGroupId != null ? !ouGroupId.equals( that.ouGroupId ) : that.ouGroupId != null ) {
            return false;
        }
        if ( ouAlias != null ? !ouAlias.equals( that.ouAlias ) : that.ouAlias != null ) {
            return false;
        }
        if ( repositoryAlias != null ? !repositoryAlias.equals( that.repositoryAlias ) : that.repositoryAlias != null ) {
            return false;
        }
        if ( repositoryDefaultScheme != null ? !repositoryDefaultScheme.equals( that.repositoryDefaultScheme ) : that.repositoryDefaultScheme != null ) {
            return false;
        }
        if ( projectGroupId != null ? !projectGroupId.equals( that.projectGroupId ) : that.projectGroupId != null ) {
            return false;
        }
        if ( projectVersion != null ? !projectVersion.equals( that.projectVersion ) : that.projectVersion != null ) {
            return false;
        }
        if ( projectDescription != null ? !projectDescription.equals( that.projectDescription ) : that.projectDescription != null ) {
            return false;
        }
        if ( projectDefaultBranch != null ? !projectDefaultBranch.equals( that.projectDefaultBranch ) : that.projectDefaultBranch != null ) {
            return false;
        }
        if ( importProjectsUrl != null ? !importProjectsUrl.equals( that.importProjectsUrl ) : that.importProjectsUrl != null ) {
            return false;
        }
        // The flag is primitive, so it is compared with != and needs no null check.
        if ( projectExplorerExpanded != that.projectExplorerExpanded ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // "~~" keeps the value a 32-bit integer once compiled to JavaScript
        int result = 0;
        // The hash uses a base-31 polynomial over the fields, taken in the same order as equals,
        // and a null field contributes 0. For example, with every string null and the flag false,
        // result stays 0 through the eleven string steps and ends as 31*0 + 1237 = 1237.
        result = 31 * result + ( ouIdentifier != null ? ouIdentifier.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( ouOwner != null ? ouOwner.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( ouGroupId != null ? ouGroupId.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( ouAlias != null ? ouAlias.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( repositoryAlias != null ? repositoryAlias.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( repositoryDefaultScheme != null ? repositoryDefaultScheme.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( projectGroupId != null ? projectGroupId.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( projectVersion != null ? projectVersion.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( projectDescription != null ? projectDescription.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( projectDefaultBranch != null ? projectDefaultBranch.hashCode() : 0 );
        result = ~~result;
        result = 31 * result + ( importProjectsUrl != null ? importProjectsUrl.hashCode() : 0 );
        result = ~~result;
        // Boolean.hashCode yields 1231 for true and 1237 for false, so the flag always changes the
        // result.
        result = 31 * result + Boolean.hashCode( projectExplorerExpanded );
        result = ~~result;
        return result;
    }

    @Override
    public boolean isPersistable() {
        // This is constant, so every instance reports itself as persistable, whatever its field
        // values.
        return true;
    }

}
