/*
 * Connects a LibraryRepositoryPreferences bean to the PreferenceBeanStore. On load it gives the
 * store a new LibraryRepositoryPreferencesPortableGeneratedImpl; once the store succeeds, it
 * copies name and scheme from the returned portable into this bean and calls the caller back. On
 * save it writes this bean's fields into a new portable and hands that to the store. Overloads
 * lacking callbacks or a scope strategy fill in nulls and reach the fullest form. saveDefaultValue
 * asks the inherited defaultValue method to fill an empty portable and saves the result if it is
 * that portable type.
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
 * Dependent scope means each injection point gets its own bean, so loaded values are per instance.
 */
@Dependent
public class LibraryRepositoryPreferencesBeanGeneratedImpl extends LibraryRepositoryPreferences implements BasePreferenceBean<LibraryRepositoryPreferences> {

    /**
     * Provided by the constructor and used by every call that reaches the store.
     */
    private PreferenceBeanStore store;

    @Inject
    public LibraryRepositoryPreferencesBeanGeneratedImpl( final PreferenceBeanStore store ) {
        this.store = store;
    }

    // LOAD

    @Override
    public void load() {
        // The typed null chooses the error-callback overload, avoiding ambiguity with the
        // scope-strategy overload.
        this.load( (ParameterizedCommand) null );
    }

    @Override
    public void load( final ParameterizedCommand<Throwable> errorCallback ) {
        // Casting null to ParameterizedCommand selects the success-plus-error form over the
        // (strategy, error) form.
        this.load( (ParameterizedCommand) null, errorCallback );
    }

    @Override
    public void load( final ParameterizedCommand<LibraryRepositoryPreferences> successCallback,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        // The store receives an empty portable, no custom scope strategy and a wrapper that writes
        // the result into this bean; errorCallback goes through as is.
        store.load( new LibraryRepositoryPreferencesPortableGeneratedImpl(),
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
                      final ParameterizedCommand<LibraryRepositoryPreferences> successCallback,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        // Same flow as the two-callback load, with scopes resolved by the caller's strategy.
        store.load( new LibraryRepositoryPreferencesPortableGeneratedImpl(),
                    customScopeResolutionStrategy,
                    getLoadSuccessCallback( successCallback ),
                    errorCallback );
    }

    /**
     * The returned command copies before it notifies, so the caller always finds the bean updated;
     * with no successCallback, only the copy happens.
     */
    private ParameterizedCommand<BasePreferencePortable<LibraryRepositoryPreferences>> getLoadSuccessCallback( final ParameterizedCommand<LibraryRepositoryPreferences> successCallback ) {
        final LibraryRepositoryPreferencesBeanGeneratedImpl preferenceBean = this;

        return new ParameterizedCommand<BasePreferencePortable<LibraryRepositoryPreferences>>() {

            @Override
            public void execute( BasePreferencePortable<LibraryRepositoryPreferences> portablePreference ) {
                // If the store hands back a different portable class, this cast throws
                // ClassCastException and the bean keeps its old values.
                copy( (LibraryRepositoryPreferencesPortableGeneratedImpl) portablePreference,
                      preferenceBean );

                if ( successCallback != null ) {
                    // Passes this bean on, so callers keep working with the injected object rather
                    // than the portable.
                    successCallback.execute( preferenceBean );
                }
            }

        };
    }

    /**
     * Copies both fields by assignment; used after a load to fill the bean and before a save to
     * fill the portable.
     */
    private void copy( final LibraryRepositoryPreferences from,
                       final LibraryRepositoryPreferences to ) {
        to.name = from.name;
        to.scheme = from.scheme;
    }

    // SAVE

    @Override
    public void save() {
        // The cast sends the call to save(errorCallback), not to save(strategy).
        this.save( (ParameterizedCommand) null );
    }

    @Override
    public void save( final ParameterizedCommand<Throwable> errorCallback ) {
        // The typed null picks save(Command, errorCallback) over save(strategy, errorCallback).
        this.save( (Command) null,
                   errorCallback );
    }

    @Override
    public void save( final Command successCallback,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        // The portable is built at call time, so changing this bean's fields afterwards has no
        // effect on this save.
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
        // Identical to the two-callback save apart from the scope strategy passed to the store.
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
        // defaultValue is handed an empty portable and must return that same kind of object,
        // changed as needed.
        final LibraryRepositoryPreferences defaultValue = defaultValue( new LibraryRepositoryPreferencesPortableGeneratedImpl() );

        // When defaultValue returns null, the store is never called and neither callback fires.
        if ( defaultValue != null ) {
            // A result that is not the portable type throws RuntimeException, since only the
            // portable can be cast and saved.
            if ( !( defaultValue instanceof LibraryRepositoryPreferencesPortableGeneratedImpl ) ) {
                throw new RuntimeException( "Your LibraryRepositoryPreferences.defaultValue( LibraryRepositoryPreferences emptyPreference ) implementation must return the emptyPreference parameter, only with its attributes modified." );
            }
            store.saveDefaultValue( (LibraryRepositoryPreferencesPortableGeneratedImpl) defaultValue,
                                    successCallback,
                                    errorCallback );
        }
    }

    // HELPERS

    private BasePreferencePortable<LibraryRepositoryPreferences> createPortableCopy() {
        // Creates a new portable and copies this bean's name and scheme into it.
        final LibraryRepositoryPreferencesPortableGeneratedImpl portablePreference = new LibraryRepositoryPreferencesPortableGeneratedImpl();

        copy( this,
              portablePreference );

        return portablePreference;
    }

}
