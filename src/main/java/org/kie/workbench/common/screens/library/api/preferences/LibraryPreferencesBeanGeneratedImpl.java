/*
 * Ties LibraryPreferences to the PreferenceBeanStore through load and save calls. Each load hands
 * the store a new LibraryPreferencesPortableGeneratedImpl; when the store reports success, that
 * portable's four fields are copied into this bean before the caller's success callback runs. Each
 * save works the other way: it copies this bean's fields into a new portable and sends that
 * portable to the store. The shorter overloads pass null for the callbacks or the scope strategy
 * they lack and end in the fullest form. saveDefaultValue has the inherited defaultValue method
 * fill a fresh portable, then stores that same object.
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
 * Dependent scope gives each injection point its own instance, so values loaded into one bean are
 * not visible through another.
 */
@Dependent
public class LibraryPreferencesBeanGeneratedImpl extends LibraryPreferences implements BasePreferenceBean<LibraryPreferences> {

    /**
     * Set once by the constructor and used by every load, save and saveDefaultValue path; nothing
     * here checks it for null.
     */
    private PreferenceBeanStore store;

    @Inject
    public LibraryPreferencesBeanGeneratedImpl( final PreferenceBeanStore store ) {
        this.store = store;
    }

    // LOAD

    @Override
    public void load() {
        // The raw cast selects the error-callback overload, because a bare null would be ambiguous
        // with the scope-strategy overload.
        this.load( (ParameterizedCommand) null );
    }

    @Override
    public void load( final ParameterizedCommand<Throwable> errorCallback ) {
        // Casting null to ParameterizedCommand picks the success-plus-error overload over the
        // (strategy, error) one.
        this.load( (ParameterizedCommand) null, errorCallback );
    }

    @Override
    public void load( final ParameterizedCommand<LibraryPreferences> successCallback,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        // The store gets a fresh portable, no scope strategy and a wrapper that copies the result
        // into this bean; errorCallback is passed through as given, null included.
        store.load( new LibraryPreferencesPortableGeneratedImpl(),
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
                      final ParameterizedCommand<LibraryPreferences> successCallback,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        // Same as the two-callback load, except that the store resolves scopes with the given
        // strategy.
        store.load( new LibraryPreferencesPortableGeneratedImpl(),
                    customScopeResolutionStrategy,
                    getLoadSuccessCallback( successCallback ),
                    errorCallback );
    }

    /**
     * Wraps the caller's callback so the bean is updated before the caller sees it; with a null
     * successCallback the copy still happens, only the notification is skipped.
     */
    private ParameterizedCommand<BasePreferencePortable<LibraryPreferences>> getLoadSuccessCallback( final ParameterizedCommand<LibraryPreferences> successCallback ) {
        final LibraryPreferencesBeanGeneratedImpl preferenceBean = this;

        return new ParameterizedCommand<BasePreferencePortable<LibraryPreferences>>() {

            @Override
            public void execute( BasePreferencePortable<LibraryPreferences> portablePreference ) {
                // The cast assumes the store returns an instance of the portable class; any other
                // BasePreferencePortable throws ClassCastException before anything is copied.
                copy( (LibraryPreferencesPortableGeneratedImpl) portablePreference,
                      preferenceBean );

                if ( successCallback != null ) {
                    // The bean is passed on, not the portable, so the caller works with the
                    // injected instance.
                    successCallback.execute( preferenceBean );
                }
            }

        };
    }

    /**
     * Copies references field by field, so the three nested preference objects are shared, not
     * duplicated. After a load the bean holds the portable's nested instances, and changing one
     * changes both.
     */
    private void copy( final LibraryPreferences from,
                       final LibraryPreferences to ) {
        to.organizationalUnitPreferences = from.organizationalUnitPreferences;
        to.repositoryPreferences = from.repositoryPreferences;
        to.projectPreferences = from.projectPreferences;
        to.importProjectsUrl = from.importProjectsUrl;
    }

    // SAVE

    @Override
    public void save() {
        // The cast routes to the error-only overload instead of the scope-strategy one.
        this.save( (ParameterizedCommand) null );
    }

    @Override
    public void save( final ParameterizedCommand<Throwable> errorCallback ) {
        // (Command) null selects save(Command, errorCallback) rather than save(strategy,
        // errorCallback).
        this.save( (Command) null,
                   errorCallback );
    }

    @Override
    public void save( final Command successCallback,
                      final ParameterizedCommand<Throwable> errorCallback ) {
        // The store receives a snapshot taken now; reassigning this bean's fields later does not
        // change it, but the nested objects are still shared.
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
        // The inherited defaultValue gets an empty portable to fill and must hand that same kind
        // of object back.
        final LibraryPreferences defaultValue = defaultValue( new LibraryPreferencesPortableGeneratedImpl() );

        // When it returns null, nothing is saved and neither callback runs.
        if ( defaultValue != null ) {
            // Any other object, a plain LibraryPreferences included, is rejected, since only the
            // portable type can be cast and handed to the store.
            if ( !( defaultValue instanceof LibraryPreferencesPortableGeneratedImpl ) ) {
                throw new RuntimeException( "Your LibraryPreferences.defaultValue( LibraryPreferences emptyPreference ) implementation must return the emptyPreference parameter, only with its attributes modified." );
            }
            store.saveDefaultValue( (LibraryPreferencesPortableGeneratedImpl) defaultValue,
                                    successCallback,
                                    errorCallback );
        }
    }

    // HELPERS

    private BasePreferencePortable<LibraryPreferences> createPortableCopy() {
        // The no-argument constructor creates nested defaults, which copy then replaces with this
        // bean's references.
        final LibraryPreferencesPortableGeneratedImpl portablePreference = new LibraryPreferencesPortableGeneratedImpl();

        copy( this,
              portablePreference );

        return portablePreference;
    }

}
