/*
 * Tests the generated preference portables the way a generic editor drives them: by property name
 * through set and get, and by the names that getPropertiesTypes lists. It checks three things:
 * that listed names reach the real fields, that names outside the list are rejected with a fixed
 * message, and that equals and hashCode cover nested preferences as well as plain fields.
 */
package org.kie.workbench.common.screens.library.api.preferences;

import java.util.Set;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

/**
 * The portables as a generic preference editor uses them.
 */
public class LibraryPreferencesPortablesTest {

    @Test
    public void propertiesAreEditedByTheNamesThatAreListed() {
        final LibraryProjectPreferencesPortableGeneratedImpl portable = new LibraryProjectPreferencesPortableGeneratedImpl();

        // The project portable is expected to list exactly these four names. The comparison is set
        // equality, so their order does not matter.
        assertEquals( Set.of( "groupId", "version", "description", "branch" ), portable.getPropertiesTypes().keySet() );
        for ( String property : portable.getPropertiesTypes().keySet() ) {
            // Each property gets its own value, for example "branch" gets "branch-value", so a
            // getter wired to another property's field fails the check below.
            portable.set( property, property + "-value" );
            assertEquals( property + "-value", portable.get( property ) );
        }
        // Reading the public field shows that set wrote the field itself, not just something that
        // get reads back.
        assertEquals( "branch-value", portable.branch );
    }

    @Test
    public void anUnknownPropertyIsRefusedBySetAndGet() {
        final LibraryPreferencesPortableGeneratedImpl portable = new LibraryPreferencesPortableGeneratedImpl();

        try {
            portable.set( "projectPreferences", new LibraryProjectPreferencesPortableGeneratedImpl() );
            fail( "set accepted an unknown property" );
        } catch ( RuntimeException e ) {
            // The exact message text is asserted, so rewording the exception breaks this test.
            assertEquals( "Unknown property: projectPreferences", e.getMessage() );
        }
        try {
            portable.get( "colour" );
            fail( "get accepted an unknown property" );
        } catch ( RuntimeException e ) {
            assertEquals( "Unknown property: colour", e.getMessage() );
        }
    }

    @Test
    public void equalityComparesAllFieldsNestedPreferencesIncluded() {
        final LibraryPreferencesPortableGeneratedImpl built = new LibraryPreferencesPortableGeneratedImpl( new LibraryOrganizationalUnitPreferencesPortableGeneratedImpl( "sales", "ann", "com.sales", "s" ),
                                                                                                           new LibraryRepositoryPreferencesPortableGeneratedImpl( "sales-repo", "git" ),
                                                                                                           new LibraryProjectPreferencesPortableGeneratedImpl( "com.sales", "2.0", "Invoices", "main" ),
                                                                                                           "url" );
        final LibraryPreferencesPortableGeneratedImpl filled = new LibraryPreferencesPortableGeneratedImpl();
        filled.set( "importProjectsUrl", "url" );
        // These casts rely on the no-argument constructor having filled each nested field with its
        // generated implementation; a null field would fail at the first set call.
        final LibraryOrganizationalUnitPreferencesPortableGeneratedImpl organizationalUnit = (LibraryOrganizationalUnitPreferencesPortableGeneratedImpl) filled.organizationalUnitPreferences;
        organizationalUnit.set( "name", "sales" );
        organizationalUnit.set( "owner", "ann" );
        organizationalUnit.set( "groupId", "com.sales" );
        organizationalUnit.set( "alias", "s" );
        final LibraryRepositoryPreferencesPortableGeneratedImpl repository = (LibraryRepositoryPreferencesPortableGeneratedImpl) filled.repositoryPreferences;
        repository.set( "name", "sales-repo" );
        repository.set( "scheme", "git" );
        final LibraryProjectPreferencesPortableGeneratedImpl project = (LibraryProjectPreferencesPortableGeneratedImpl) filled.projectPreferences;
        project.set( "groupId", "com.sales" );
        project.set( "version", "2.0" );
        project.set( "description", "Invoices" );
        project.set( "branch", "main" );

        // Both objects are built two different ways, by constructor and by set calls, so equality
        // here depends on comparing field values rather than identity.
        assertEquals( built, filled );
        assertEquals( built.hashCode(), filled.hashCode() );

        project.set( "branch", "develop" );
        assertNotEquals( built, filled );
        project.set( "branch", "main" );
        organizationalUnit.set( "alias", "t" );
        assertNotEquals( built, filled );
    }

}
