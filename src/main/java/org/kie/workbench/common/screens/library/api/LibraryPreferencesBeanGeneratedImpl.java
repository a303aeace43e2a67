/*
 * Loads and saves LibraryPreferences values through an injected PreferenceBeanStore, using
 * LibraryPreferencesPortableGeneratedImpl as the object the store actually handles. To load, it
 * hands the store a fresh empty portable instance, and the success callback copies that instance's
 * twelve fields into this bean. To save, it copies this bean's fields into a fresh portable
 * instance and passes that snapshot to the store. The shorter overloads all pass null for the
 * callbacks or arguments they lack and end in the three-argument load and save forms.
 * saveDefaultValue instead lets defaultValue fill an empty portable instance and saves the result
 * through the store's default-value path.
 */
package org.kie.workbench.common.screens.library.api;

import javax.enterprise.context.Dependent;
import javax.inject.Inject;

import org.uberfire.mvp.Command;
import org.uberfire.mvp.ParameterizedCommand;
import org.uberfire.preferences.shared.bean.BasePreferenceBean;
import org.uberfire.preferences.shared.bean.BasePreferencePortable;
import org.uberfire.preferences.shared.bean.PreferenceBeanStore;
import org.uberfire.preferences.shared.impl.PreferenceScopeResolutionStrategyInfo;

/**
 * Bean reference that wraps {@link org.kie.workbench.common.screens.library.api.LibraryPreferences} with the persistence
 * capabilities and other feature within the {@link org.uberfire.preferences.shared.bean.BasePreferenceBean} interface.
 */
@Dependent
public class LibraryPreferencesBeanGeneratedImpl extends LibraryPreferences implements BasePreferenceBean<LibraryPreferences> {

    /**
     * Every load, save and saveDefaultValue call delegates to this store; it is set only by the
     * injected constructor.
     */
    private PreferenceBeanStore store;

    @Inject
    public LibraryPreferencesBeanGeneratedImpl( final PreferenceBeanStore store ) {
        this.store = store;
    }

    @Override
    public void load() {
        // The cast is needed because a bare null would match both this single-argument load and
        // the PreferenceScopeResolutionStrategyInfo overload.
        load( (ParameterizedCommand<Throwable>) null );
    }

    @Override
    public void load( final ParameterizedCommand<Throwable> errorCallback ) {
        // With a null success callback, the loaded values are still copied into this bean, but
        // nobody is notified.
        load( (ParameterizedCommand<LibraryPreferences>) null, errorCallback );
    }

    @Override
    public void load( final ParameterizedCommand<LibraryPreferences> successCallback,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        final LibraryPreferencesBeanGeneratedImpl preferenceBean = this;
        // The store fills a new empty portable instance rather than this bean. This bean's fields
        // change only when the wrapped success callback runs, so on error they keep their previous
        // values.
        store.load( new LibraryPreferencesPortableGeneratedImpl(), getLoadSuccessCallback( successCallback ), errorCallback );
    }

    public void load( final PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy ) {
        this.load( customScopeResolutionStrategy, null );
    }

    public void load( final PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        this.load( customScopeResolutionStrategy, null, errorCallback );
    }

    public void load( final PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy,
                      final ParameterizedCommand<LibraryPreferences> successCallback,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        final LibraryPreferencesBeanGeneratedImpl preferenceBean = this;
        // This does the same as the load without a strategy, except that the store resolves scopes
        // with the given custom strategy.
        store.load( new LibraryPreferencesPortableGeneratedImpl(), customScopeResolutionStrategy, getLoadSuccessCallback( successCallback ), errorCallback );
    }

    /**
     * This adapts the caller's callback to the store's callback type. The cast inside assumes that
     * the store passes back the LibraryPreferencesPortableGeneratedImpl that load created.
     */
    private ParameterizedCommand<BasePreferencePortable<LibraryPreferences>> getLoadSuccessCallback( final ParameterizedCommand<LibraryPreferences> successCallback ) {
        final LibraryPreferencesBeanGeneratedImpl preferenceBean = this;

        return new ParameterizedCommand<BasePreferencePortable<LibraryPreferences>>() {
            @Override
            public void execute( final BasePreferencePortable<LibraryPreferences> portablePreference ) {
                // Copying happens before the caller is notified, so the success callback receives
                // this bean with the loaded values already in place.
                copy( (LibraryPreferencesPortableGeneratedImpl) portablePreference,
                      preferenceBean );

                if ( successCallback != null ) {
                    successCallback.execute( preferenceBean );
                }
            }
        };
    }

    /**
     * Each field is assigned directly, so the strings are shared by reference rather than
     * duplicated. A field missing from this list would be neither loaded into the bean nor
     * included in what is saved.
     */
    private void copy( final LibraryPreferences from,
                       final LibraryPreferences to ) {
        to.ouIdentifier = from.ouIdentifier;
        to.ouOwner = from.ouOwner;
        to.ouGroupId = from.ouGroupId;
        to.ouAlias = from.ouAlias;
        to.repositoryAlias = from.repositoryAlias;
        to.repositoryDefaultScheme = from.repositoryDefaultScheme;
        to.projectGroupId = from.projectGroupId;
        to.projectVersion = from.projectVersion;
        to.projectDescription = from.projectDescription;
        to.projectDefaultBranch = from.projectDefaultBranch;
        to.importProjectsUrl = from.importProjectsUrl;
        to.projectExplorerExpanded = from.projectExplorerExpanded;
    }

    @Override
    public void save() {
        // The cast selects the error-callback overload over
        // save(PreferenceScopeResolutionStrategyInfo), because both accept a bare null.
        this.save( (ParameterizedCommand<Throwable>) null );
    }

    @Override
    public void save( final ParameterizedCommand<Throwable> errorCallback ) {
        this.save( (Command) null, errorCallback );
    }

    @Override
    public void save( final Command successCallback,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        // The store receives a separate snapshot, so assignments made to this bean after the call
        // do not change what was handed over.
        store.save( createPortableCopy(), successCallback, errorCallback );
    }

    @Override
    public void save( final PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy ) {
        this.save( customScopeResolutionStrategy, null );
    }

    public void save( final PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        this.save( customScopeResolutionStrategy, null, errorCallback );
    }

    public void save( final PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy,
                      final Command successCallback,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        store.save( createPortableCopy(), customScopeResolutionStrategy, successCallback, errorCallback );
    }

    @Override
    public void saveDefaultValue() {
        this.saveDefaultValue( null );
    }

    @Override
    public void saveDefaultValue( final ParameterizedCommand<Throwable> errorCallback ) {
        this.saveDefaultValue( null, errorCallback );
    }

    @Override
    public void saveDefaultValue( final Command successCallback,
                                  final ParameterizedCommand<Throwable> errorCallback ) {
        // defaultValue is expected to fill the empty portable instance it is given and return it.
        // If it returns null, nothing is saved and neither callback runs.
        final LibraryPreferences defaultValue = this.defaultValue( new LibraryPreferencesPortableGeneratedImpl() );

        if ( defaultValue != null ) {

            // Only the runtime type is checked. Returning a plain LibraryPreferences throws, while
            // returning any LibraryPreferencesPortableGeneratedImpl, even a different one, passes.
            if ( !( defaultValue instanceof LibraryPreferencesPortableGeneratedImpl ) ) {
                throw new RuntimeException( "Your LibraryPreferences.defaultValue( LibraryPreferences emptyPreference ) implementation must return the emptyPreference parameter, only with its attributes modified." );
            }

            store.saveDefaultValue( (LibraryPreferencesPortableGeneratedImpl) defaultValue, successCallback, errorCallback );
        }
    }

    /**
     * Both save paths build their snapshot here, using the same field list as loading.
     */
    private BasePreferencePortable<LibraryPreferences> createPortableCopy() {
        final LibraryPreferencesPortableGeneratedImpl portablePreference = new LibraryPreferencesPortableGeneratedImpl();

        copy( this, portablePreference );

        return portablePreference;
    }

}
