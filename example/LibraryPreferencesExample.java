/*
 * Runs seven short demonstrations of the library preference beans and portables and prints each
 * outcome. Sections one to three save a bean into one shared in-memory store. Each then reads the
 * values back through a second bean built on that same store, so what is printed has passed
 * through the store and not just the saving object. Section four uses a separate empty store so
 * that only defaults are present, and section five adds an explicit scope resolution strategy. The
 * last two sections use the portable classes alone, with no store.
 */
import org.kie.workbench.common.screens.library.api.preferences.LibraryOrganizationalUnitPreferencesPortableGeneratedImpl;
import org.kie.workbench.common.screens.library.api.preferences.LibraryPreferencesBeanGeneratedImpl;
import org.kie.workbench.common.screens.library.api.preferences.LibraryPreferencesPortableGeneratedImpl;
import org.kie.workbench.common.screens.library.api.preferences.LibraryProjectPreferencesBeanGeneratedImpl;
import org.kie.workbench.common.screens.library.api.preferences.LibraryProjectPreferencesPortableGeneratedImpl;
import org.kie.workbench.common.screens.library.api.preferences.LibraryRepositoryPreferencesBeanGeneratedImpl;
import org.kie.workbench.common.screens.library.api.preferences.LibraryRepositoryPreferencesPortableGeneratedImpl;
import org.uberfire.preferences.shared.bean.InMemoryPreferenceBeanStore;
import org.uberfire.preferences.shared.bean.PreferenceBeanStore;
import org.uberfire.preferences.shared.impl.PreferenceScopeResolutionStrategyInfo;

/**
 * Does the callers' part: creates the in-memory store, hands it to each bean's constructor as the
 * container would, and runs each job, printing what comes back.
 */
public class LibraryPreferencesExample {

    public static void main( final String[] args ) {
        // One store is shared by sections one, two, three and five, so a later section runs
        // against what earlier ones saved. For example, section two's repository save lands in the
        // store that section one already wrote library preferences to.
        final PreferenceBeanStore store = new InMemoryPreferenceBeanStore();

        System.out.println( "1. Library preferences" );
        final LibraryPreferencesBeanGeneratedImpl library = new LibraryPreferencesBeanGeneratedImpl( store );
        // Loading before any assignment fills the bean from the store first, the same order the
        // test uses. The nested preferences are written through the bean's fields, and
        // LibraryPreferences declares those fields with no starting value.
        library.load();
        library.importProjectsUrl = "https://git.example.org/sales/projects.git";
        library.organizationalUnitPreferences.name = "sales";
        library.organizationalUnitPreferences.owner = "ann";
        library.repositoryPreferences.name = "sales-repo";
        library.projectPreferences.branch = "main";
        // The test expects later changes to this bean not to reach what this save stored, which is
        // why a fresh bean reads the values back below.
        library.save();
        // This load reports through callbacks instead of returning. The test expects the success
        // callback to receive the loaded bean itself, and a failed load goes to the error
        // callback, which prints the throwable here.
        new LibraryPreferencesBeanGeneratedImpl( store ).load( loaded -> System.out.println( "   importProjectsUrl=" + loaded.importProjectsUrl
                                                                                               + " ou.name=" + loaded.organizationalUnitPreferences.name
                                                                                               + " ou.owner=" + loaded.organizationalUnitPreferences.owner
                                                                                               + " repository.name=" + loaded.repositoryPreferences.name
                                                                                               + " project.branch=" + loaded.projectPreferences.branch ),
                                                               error -> System.out.println( "   error: " + error ) );

        System.out.println( "2. Repository preferences" );
        final LibraryRepositoryPreferencesBeanGeneratedImpl repository = new LibraryRepositoryPreferencesBeanGeneratedImpl( store );
        repository.name = "billing";
        repository.scheme = "ssh";
        repository.save();
        // A separate bean is used so the printed name and scheme come back through load, not from
        // the object that was saved.
        final LibraryRepositoryPreferencesBeanGeneratedImpl loadedRepository = new LibraryRepositoryPreferencesBeanGeneratedImpl( store );
        loadedRepository.load();
        System.out.println( "   name=" + loadedRepository.name + " scheme=" + loadedRepository.scheme );

        System.out.println( "3. Project preferences" );
        final LibraryProjectPreferencesBeanGeneratedImpl project = new LibraryProjectPreferencesBeanGeneratedImpl( store );
        project.groupId = "com.sales";
        project.version = "2.0";
        project.description = "Invoices";
        project.branch = "release";
        project.save();
        final LibraryProjectPreferencesBeanGeneratedImpl loadedProject = new LibraryProjectPreferencesBeanGeneratedImpl( store );
        loadedProject.load();
        System.out.println( "   groupId=" + loadedProject.groupId + " version=" + loadedProject.version
                                    + " description=" + loadedProject.description + " branch=" + loadedProject.branch );

        System.out.println( "4. Default values, in a store where nothing was saved" );
        // A fresh store, so the loads below meet only what saveDefaultValue wrote and not the
        // values saved in sections one to three.
        final PreferenceBeanStore emptyStore = new InMemoryPreferenceBeanStore();
        // Each bean type writes its own defaults. The library bean's defaults, as
        // LibraryPreferences.defaultValue writes them, set importProjectsUrl to the empty string
        // and fill each nested preference through its own defaultValue method.
        new LibraryPreferencesBeanGeneratedImpl( emptyStore ).saveDefaultValue();
        new LibraryRepositoryPreferencesBeanGeneratedImpl( emptyStore ).saveDefaultValue();
        new LibraryProjectPreferencesBeanGeneratedImpl( emptyStore ).saveDefaultValue();
        final LibraryPreferencesBeanGeneratedImpl defaultLibrary = new LibraryPreferencesBeanGeneratedImpl( emptyStore );
        defaultLibrary.load();
        // The quotes around importProjectsUrl make its empty-string default visible. The
        // organizational unit defaults are myteam, admin, com.myteam and team, as set in
        // LibraryOrganizationalUnitPreferences.defaultValue.
        System.out.println( "   library: importProjectsUrl='" + defaultLibrary.importProjectsUrl + "' ou.name=" + defaultLibrary.organizationalUnitPreferences.name
                                    + " ou.owner=" + defaultLibrary.organizationalUnitPreferences.owner + " ou.groupId=" + defaultLibrary.organizationalUnitPreferences.groupId
                                    + " ou.alias=" + defaultLibrary.organizationalUnitPreferences.alias );
        final LibraryRepositoryPreferencesBeanGeneratedImpl defaultRepository = new LibraryRepositoryPreferencesBeanGeneratedImpl( emptyStore );
        defaultRepository.load();
        // The repository defaults are myrepo and git.
        System.out.println( "   repository: name=" + defaultRepository.name + " scheme=" + defaultRepository.scheme );
        final LibraryProjectPreferencesBeanGeneratedImpl defaultProject = new LibraryProjectPreferencesBeanGeneratedImpl( emptyStore );
        defaultProject.load();
        // The description default is also the empty string, hence its quotes. The other defaults
        // are com.myteam, 1.0.0-SNAPSHOT and master.
        System.out.println( "   project: groupId=" + defaultProject.groupId + " version=" + defaultProject.version
                                    + " description='" + defaultProject.description + "' branch=" + defaultProject.branch );

        System.out.println( "5. Custom scope resolution: user, then global" );
        // The scopes are looked up in the order given. The test expects a save with this strategy
        // to write to the user scope and leave the global scope's value alone.
        final PreferenceScopeResolutionStrategyInfo userThenGlobal = new PreferenceScopeResolutionStrategyInfo( "user", "global" );
        final LibraryRepositoryPreferencesBeanGeneratedImpl userRepository = new LibraryRepositoryPreferencesBeanGeneratedImpl( store );
        userRepository.name = "ann-repo";
        userRepository.scheme = "ssh";
        userRepository.save( userThenGlobal );
        final LibraryRepositoryPreferencesBeanGeneratedImpl withStrategy = new LibraryRepositoryPreferencesBeanGeneratedImpl( store );
        // Loading with the same strategy finds the user-scope value ann-repo before any global
        // one.
        withStrategy.load( userThenGlobal );
        System.out.println( "   with it:    name=" + withStrategy.name );
        final LibraryRepositoryPreferencesBeanGeneratedImpl withoutStrategy = new LibraryRepositoryPreferencesBeanGeneratedImpl( store );
        // The test expects a load without a strategy to read the value saved without one, so this
        // line is expected to print billing from section two, not ann-repo.
        withoutStrategy.load();
        System.out.println( "   without it: name=" + withoutStrategy.name );

        System.out.println( "6. Edit by property name" );
        final LibraryProjectPreferencesPortableGeneratedImpl portable = new LibraryProjectPreferencesPortableGeneratedImpl();
        // getPropertiesTypes builds a HashMap, so the order of the four printed names is not
        // fixed; every type shown is TEXT.
        System.out.println( "   properties: " + portable.getPropertiesTypes() );
        // set and get match the property name exactly, and branch is one of the four names the
        // project portable knows.
        portable.set( "branch", "develop" );
        System.out.println( "   branch=" + portable.get( "branch" ) );
        try {
            // colour is not a known name, so set throws a RuntimeException with the message
            // Unknown property: colour. The catch prints that message and the run goes on.
            portable.set( "colour", "blue" );
        } catch ( RuntimeException e ) {
            System.out.println( "   " + e.getMessage() );
        }

        System.out.println( "7. Portable equality" );
        // This constructor takes the nested portables and the URL directly. The organizational
        // unit and project portables are built empty, so all their fields are null, and only the
        // repository portable holds values.
        final LibraryPreferencesPortableGeneratedImpl built = new LibraryPreferencesPortableGeneratedImpl( new LibraryOrganizationalUnitPreferencesPortableGeneratedImpl(),
                                                                                                           new LibraryRepositoryPreferencesPortableGeneratedImpl( "sales-repo", "git" ),
                                                                                                           new LibraryProjectPreferencesPortableGeneratedImpl(),
                                                                                                           "https://git.example.org/sales/projects.git" );
        // filled is brought to the same state step by step: the URL by name through set, and the
        // repository fields by direct assignment.
        final LibraryPreferencesPortableGeneratedImpl filled = new LibraryPreferencesPortableGeneratedImpl();
        filled.set( "importProjectsUrl", "https://git.example.org/sales/projects.git" );
        filled.repositoryPreferences.name = "sales-repo";
        filled.repositoryPreferences.scheme = "git";
        // The repository portables compare name and then scheme, and they count two nulls as
        // equal. So the nested parts of built and filled match only if each field matches.
        System.out.println( "   equal=" + built.equals( filled ) + " sameHash=" + ( built.hashCode() == filled.hashCode() ) );
        // Only the nested scheme changes, from git to ssh, so the repository portables now differ.
        // The print shows whether the outer equality follows its nested preferences.
        filled.repositoryPreferences.scheme = "ssh";
        System.out.println( "   after a nested change: equal=" + built.equals( filled ) );
    }

}
