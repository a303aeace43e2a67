/*
 * Keeps a LibraryProjectPreferences bean in step with the PreferenceBeanStore. A load sends the
 * store a new LibraryProjectPreferencesPortableGeneratedImpl and, on success, copies groupId,
 * version, description and branch from the returned portable into this bean, then notifies the
 * caller. A save fills a new portable from this bean and passes it to the store. Shorter overloads
 * supply null callbacks or strategy and end in the fullest variant. saveDefaultValue stores
 * whatever the inherited defaultValue method makes of an empty portable, as long as it is that
 * portable type.
 */
package org.kie.workbench.common.screens.library.api.preferences;

import javax.enterprise.context.Dependent;
import javax.inject.Inject;

import org.uberfire.mvp.Command;
import org.uberfire.mvp.ParameterizedCommand;
import org.uberfire.preferences.shared.bean.BasePreferenceBean;
import org.uberfire.preferences.shared.bean.BasePreferencePortable;
import org.uberfire.preferences.shared.bean.PreferenceBeanStore;
import org.uberfire.preferences.shared.impl.PreferenceScopeResolutionStrategyInfo;

/**
 * With dependent scope, each injection gets a separate bean, so a load into one instance does not
 * update any other.
 */
@Dependent
public class LibraryProjectPreferencesBeanGeneratedImpl extends LibraryProjectPreferences implements BasePreferenceBean<LibraryProjectPreferences> {

    /**
     * Assigned only in the constructor; all load, save and default-value paths go through it.
     */
    private PreferenceBeanStore store;

    @Inject
    public LibraryProjectPreferencesBeanGeneratedImpl( final PreferenceBeanStore store ) {
        this.store = store;
    }

    // LOAD

    @Override
    public void load() {
        // The cast steers the call to the error-callback overload, since plain null would also
        // match the scope-strategy overload.
        this.load( (ParameterizedCommand) null );
    }

    @Override
    public void load( final ParameterizedCommand<Throwable> errorCallback ) {
        // A typed null here chooses the (success, error) overload over (strategy, error).
        this.load( (ParameterizedCommand) null, errorCallback );
    }

    @Override
    public void load( final ParameterizedCommand<LibraryProjectPreferences> successCallback,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        // The empty portable tells the store which preference to handle; the success wrapper
        // copies the result back, and errorCallback goes through unchanged, even when null.
        store.load( new LibraryProjectPreferencesPortableGeneratedImpl(),
                    getLoadSuccessCallback( successCallback ),
                    errorCallback );
    }

    @Override
    public void load( final PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy ) {
        this.load( customScopeResolutionStrategy,
                   null );
    }

    @Override
    public void load( final PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        this.load( customScopeResolutionStrategy,
                   null,
                   errorCallback );
    }

    @Override
    public void load( final PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy,
                      final ParameterizedCommand<LibraryProjectPreferences> successCallback,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        // Differs from the two-callback load only by passing the caller's scope strategy to the
        // store.
        store.load( new LibraryProjectPreferencesPortableGeneratedImpl(),
                    customScopeResolutionStrategy,
                    getLoadSuccessCallback( successCallback ),
                    errorCallback );
    }

    /**
     * The wrapper updates this bean first, so the caller's callback always sees fresh values; a
     * null successCallback just means no one is told.
     */
    private ParameterizedCommand<BasePreferencePortable<LibraryProjectPreferences>> getLoadSuccessCallback( final ParameterizedCommand<LibraryProjectPreferences> successCallback ) {
        final LibraryProjectPreferencesBeanGeneratedImpl preferenceBean = this;

        return new ParameterizedCommand<BasePreferencePortable<LibraryProjectPreferences>>() {

            @Override
            public void execute( BasePreferencePortable<LibraryProjectPreferences> portablePreference ) {
                // A ClassCastException occurs here if the store supplies any portable other than
                // LibraryProjectPreferencesPortableGeneratedImpl.
                copy( (LibraryProjectPreferencesPortableGeneratedImpl) portablePreference,
                      preferenceBean );

                if ( successCallback != null ) {
                    // The caller gets this bean, not the transient portable.
                    successCallback.execute( preferenceBean );
                }
            }

        };
    }

    /**
     * Plain assignment of all four fields, which serves both directions: portable to bean after a
     * load, and bean to portable before a save.
     */
    private void copy( final LibraryProjectPreferences from,
                       final LibraryProjectPreferences to ) {
        to.groupId = from.groupId;
        to.version = from.version;
        to.description = from.description;
        to.branch = from.branch;
    }

    // SAVE

    @Override
    public void save() {
        // The typed null selects save(errorCallback) instead of save(strategy).
        this.save( (ParameterizedCommand) null );
    }

    @Override
    public void save( final ParameterizedCommand<Throwable> errorCallback ) {
        // (Command) null resolves to the success-and-error overload, not the (strategy, error)
        // one.
        this.save( (Command) null,
                   errorCallback );
    }

    @Override
    public void save( final Command successCallback,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        // Values are copied into a new portable now, so reassigning this bean's fields after the
        // call does not alter what the store received.
        store.save( createPortableCopy(),
                    successCallback,
                    errorCallback );
    }

    @Override
    public void save( final PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy ) {
        this.save( customScopeResolutionStrategy,
                   null );
    }

    @Override
    public void save( final PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        this.save( customScopeResolutionStrategy,
                   null,
                   errorCallback );
    }

    @Override
    public void save( final PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy,
                      final Command successCallback,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        // Like the two-callback save, with the caller's scope strategy handed to the store.
        store.save( createPortableCopy(),
                    customScopeResolutionStrategy,
                    successCallback,
                    errorCallback );
    }

    // SAVE DEFAULT VALUE

    @Override
    public void saveDefaultValue() {
        this.saveDefaultValue( null );
    }

    @Override
    public void saveDefaultValue( final ParameterizedCommand<Throwable> errorCallback ) {
        this.saveDefaultValue( null,
                               errorCallback );
    }

    @Override
    public void saveDefaultValue( final Command successCallback,
                                  final ParameterizedCommand<Throwable> errorCallback ) {
        // The inherited defaultValue receives an empty portable and is expected to fill it in and
        // return it.
        final LibraryProjectPreferences defaultValue = defaultValue( new LibraryProjectPreferencesPortableGeneratedImpl() );

        // A null default skips the store entirely, and no callback is called.
        if ( defaultValue != null ) {
            // Any result of another class fails with RuntimeException, because only the portable
            // type can be cast and passed on.
            if ( !( defaultValue instanceof LibraryProjectPreferencesPortableGeneratedImpl ) ) {
                throw new RuntimeException( "Your LibraryProjectPreferences.defaultValue( LibraryProjectPreferences emptyPreference ) implementation must return the emptyPreference parameter, only with its attributes modified." );
            }
            store.saveDefaultValue( (LibraryProjectPreferencesPortableGeneratedImpl) defaultValue,
                                    successCallback,
                                    errorCallback );
        }
    }

    // HELPERS

    private BasePreferencePortable<LibraryProjectPreferences> createPortableCopy() {
        // The new portable is filled by copy with this bean's current field values.
        final LibraryProjectPreferencesPortableGeneratedImpl portablePreference = new LibraryProjectPreferencesPortableGeneratedImpl();

        copy( this,
              portablePreference );

        return portablePreference;
    }

}
