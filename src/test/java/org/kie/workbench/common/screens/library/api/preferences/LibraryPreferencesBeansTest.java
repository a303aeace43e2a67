/*
 * Checks the generated preference beans against a real in-memory store. Values saved through one
 * bean must come back through another, and nested preferences must be saved with their parent.
 * Saved defaults must fill an empty store, scope strategies must keep values apart, and a save
 * must not follow later edits. A failed load must report through the error callback, and
 * saveDefaultValue must reject a default that is not the object it was given. Separate bean
 * instances save and load on the one store field, so every assertion covers a value that passed
 * through the store.
 */
package org.kie.workbench.common.screens.library.api.preferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.uberfire.preferences.shared.bean.InMemoryPreferenceBeanStore;
import org.uberfire.preferences.shared.bean.PreferenceBeanStore;
import org.uberfire.preferences.shared.impl.PreferenceScopeResolutionStrategyInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The beans joined to the in-memory store as the container joins them.
 */
public class LibraryPreferencesBeansTest {

    /**
     * JUnit makes a new test class instance per test method, so each test starts with its own
     * empty store and sees no other test's saves.
     */
    private final PreferenceBeanStore store = new InMemoryPreferenceBeanStore();

    @Test
    public void libraryPreferencesComeBackWithTheirNestedPreferences() {
        final LibraryPreferencesBeanGeneratedImpl library = new LibraryPreferencesBeanGeneratedImpl( store );
        // Loaded before the nested preferences are written through its fields, which
        // LibraryPreferences declares with no starting value.
        library.load();
        library.importProjectsUrl = "https://git.example.org/projects.git";
        library.organizationalUnitPreferences.owner = "ann";
        library.repositoryPreferences.scheme = "ssh";
        library.projectPreferences.branch = "main";
        library.save();

        final LibraryPreferencesBeanGeneratedImpl loaded = new LibraryPreferencesBeanGeneratedImpl( store );
        final List<LibraryPreferences> received = new ArrayList<>();
        // Calling fail in the error callback turns any load error into a test failure carrying the
        // error's text.
        loaded.load( received::add,
                     error -> fail( error.toString() ) );

        // The success callback must run exactly once and receive the bean load was called on, as
        // compared by the list's equals.
        assertEquals( List.of( loaded ), received );
        assertEquals( "https://git.example.org/projects.git", loaded.importProjectsUrl );
        assertEquals( "ann", loaded.organizationalUnitPreferences.owner );
        assertEquals( "ssh", loaded.repositoryPreferences.scheme );
        assertEquals( "main", loaded.projectPreferences.branch );

        // A project bean on the same store reads the branch written through
        // library.projectPreferences, so saving the library must also store the nested project
        // preferences where the project bean looks for them.
        final LibraryProjectPreferencesBeanGeneratedImpl project = new LibraryProjectPreferencesBeanGeneratedImpl( store );
        project.load();
        assertEquals( "main", project.branch );
    }

    @Test
    public void repositoryPreferencesComeBackFromALoadWithoutSuccessCallback() {
        final LibraryRepositoryPreferencesBeanGeneratedImpl repository = new LibraryRepositoryPreferencesBeanGeneratedImpl( store );
        repository.name = "billing";
        repository.scheme = "ssh";
        repository.save();

        final LibraryRepositoryPreferencesBeanGeneratedImpl loaded = new LibraryRepositoryPreferencesBeanGeneratedImpl( store );
        // No callbacks are passed, so only the fields on the bean show the result.
        loaded.load();

        assertEquals( "billing", loaded.name );
        assertEquals( "ssh", loaded.scheme );
    }

    @Test
    public void projectPreferencesComeBack() {
        final LibraryProjectPreferencesBeanGeneratedImpl project = new LibraryProjectPreferencesBeanGeneratedImpl( store );
        project.groupId = "com.sales";
        project.version = "2.0";
        project.description = "Invoices";
        project.branch = "release";
        project.save();

        final LibraryProjectPreferencesBeanGeneratedImpl loaded = new LibraryProjectPreferencesBeanGeneratedImpl( store );
        loaded.load();

        assertEquals( List.of( "com.sales", "2.0", "Invoices", "release" ),
                      List.of( loaded.groupId, loaded.version, loaded.description, loaded.branch ) );
    }

    @Test
    public void savedDefaultValuesAreLoadedWhereNothingWasSaved() {
        // Each call writes one bean type's defaults; the library defaults carry nested ones from
        // the three nested defaultValue methods.
        new LibraryPreferencesBeanGeneratedImpl( store ).saveDefaultValue();
        new LibraryRepositoryPreferencesBeanGeneratedImpl( store ).saveDefaultValue();
        new LibraryProjectPreferencesBeanGeneratedImpl( store ).saveDefaultValue();

        final LibraryPreferencesBeanGeneratedImpl library = new LibraryPreferencesBeanGeneratedImpl( store );
        library.load();
        final LibraryRepositoryPreferencesBeanGeneratedImpl repository = new LibraryRepositoryPreferencesBeanGeneratedImpl( store );
        repository.load();
        final LibraryProjectPreferencesBeanGeneratedImpl project = new LibraryProjectPreferencesBeanGeneratedImpl( store );
        project.load();

        // These are the values the defaultValue methods set: an empty URL, owner admin, scheme git
        // and branch master.
        assertEquals( "", library.importProjectsUrl );
        assertEquals( "admin", library.organizationalUnitPreferences.owner );
        assertEquals( "git", library.repositoryPreferences.scheme );
        assertEquals( "master", library.projectPreferences.branch );
        // The repository bean's own defaults, myrepo and git, and the project defaults below,
        // including the empty description.
        assertEquals( List.of( "myrepo", "git" ), List.of( repository.name, repository.scheme ) );
        assertEquals( List.of( "com.myteam", "1.0.0-SNAPSHOT", "", "master" ),
                      List.of( project.groupId, project.version, project.description, project.branch ) );
    }

    @Test
    public void scopesAreKeptApartAndResolvedInTheGivenOrder() {
        final LibraryRepositoryPreferencesBeanGeneratedImpl global = new LibraryRepositoryPreferencesBeanGeneratedImpl( store );
        global.name = "global-repo";
        // A save without a strategy, whose value the strategy-less load below must find.
        global.save();
        final LibraryRepositoryPreferencesBeanGeneratedImpl user = new LibraryRepositoryPreferencesBeanGeneratedImpl( store );
        user.name = "user-repo";
        // Saving with user first must write to the user scope only, since the global value is
        // still found afterwards.
        user.save( new PreferenceScopeResolutionStrategyInfo( "user", "global" ) );

        final LibraryRepositoryPreferencesBeanGeneratedImpl userFirst = new LibraryRepositoryPreferencesBeanGeneratedImpl( store );
        // The first listed scope that holds a value wins: user-repo here, and global-repo when
        // global comes first.
        userFirst.load( new PreferenceScopeResolutionStrategyInfo( "user", "global" ) );
        final LibraryRepositoryPreferencesBeanGeneratedImpl globalFirst = new LibraryRepositoryPreferencesBeanGeneratedImpl( store );
        globalFirst.load( new PreferenceScopeResolutionStrategyInfo( "global", "user" ) );
        final LibraryRepositoryPreferencesBeanGeneratedImpl ownOrder = new LibraryRepositoryPreferencesBeanGeneratedImpl( store );
        // With no strategy the load must find the value that was saved without one.
        ownOrder.load();
        final LibraryRepositoryPreferencesBeanGeneratedImpl otherScope = new LibraryRepositoryPreferencesBeanGeneratedImpl( store );
        // A strategy naming only a scope nobody saved to finds nothing, and it must not fall back
        // to global, so the name stays null.
        otherScope.load( new PreferenceScopeResolutionStrategyInfo( "team" ) );

        assertEquals( "user-repo", userFirst.name );
        assertEquals( "global-repo", globalFirst.name );
        assertEquals( "global-repo", ownOrder.name );
        assertNull( otherScope.name );
    }

    @Test
    public void aChangeAfterSaveDoesNotReachWhatWasSaved() {
        final LibraryPreferencesBeanGeneratedImpl library = new LibraryPreferencesBeanGeneratedImpl( store );
        library.load();
        library.importProjectsUrl = "saved";
        library.projectPreferences.branch = "saved";
        library.save();
        // Changed on the same bean after the save; the store must keep what was there at save
        // time, both at the top level and nested.
        library.importProjectsUrl = "changed";
        library.projectPreferences.branch = "changed";

        final LibraryPreferencesBeanGeneratedImpl loaded = new LibraryPreferencesBeanGeneratedImpl( store );
        loaded.load();

        assertEquals( "saved", loaded.importProjectsUrl );
        assertEquals( "saved", loaded.projectPreferences.branch );
    }

    @Test
    public void aFailedLoadLeavesTheBeanUnchangedAndReachesTheErrorCallback() {
        // A stored value of the wrong type: the portable's set refuses it during the load.
        store.save( new LibraryRepositoryPreferencesPortableGeneratedImpl() {
                        @Override
                        public Object get( final String property ) {
                            // Every property reads as the Integer 42 whatever its name, so copying
                            // it into a String field must fail.
                            return 42;
                        }
                    },
                    null,
                    null );
        // Given a value of its own so the test can see whether the failed load overwrote it.
        final LibraryRepositoryPreferencesBeanGeneratedImpl repository = new LibraryRepositoryPreferencesBeanGeneratedImpl( store );
        repository.name = "kept";
        final List<Throwable> errors = new ArrayList<>();

        // The success callback fails the test if reached, and errors::add collects whatever
        // reaches the error callback.
        repository.load( loaded -> fail( "success callback after a failed load" ),
                         errors::add );

        assertEquals( 1, errors.size() );
        // ClassCastException is what the portable's (String) cast throws on an Integer.
        assertTrue( errors.get( 0 ) instanceof ClassCastException );
        // The name set before the load must survive the failure.
        assertEquals( "kept", repository.name );
    }

    @Test
    public void aDefaultValueThatIsNotTheGivenPortableIsRefused() {
        final LibraryRepositoryPreferencesBeanGeneratedImpl repository = new LibraryRepositoryPreferencesBeanGeneratedImpl( store ) {
            @Override
            public LibraryRepositoryPreferences defaultValue( final LibraryRepositoryPreferences emptyPreference ) {
                // Breaks the rule that defaultValue must fill and return the object it is given,
                // by returning a fresh one.
                return new LibraryRepositoryPreferences();
            }
        };

        try {
            repository.saveDefaultValue();
            // fail throws AssertionError, an Error rather than a RuntimeException, so the catch
            // below does not swallow it and a missing exception still fails the test.
            fail( "a defaultValue that is not the given portable was saved" );
        } catch ( RuntimeException e ) {
            // The exact wording is checked, so any change to this message in the bean fails the
            // test.
            assertEquals( "Your LibraryRepositoryPreferences.defaultValue( LibraryRepositoryPreferences emptyPreference ) implementation must return the emptyPreference parameter, only with its attributes modified.",
                          e.getMessage() );
        }
    }

}
