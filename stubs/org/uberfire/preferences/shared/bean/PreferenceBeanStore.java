// Stand-in for the preferences framework's type (see README: stubs/), written from its callers.
package org.uberfire.preferences.shared.bean;

import org.uberfire.mvp.Command;
import org.uberfire.mvp.ParameterizedCommand;
import org.uberfire.preferences.shared.impl.PreferenceScopeResolutionStrategyInfo;

public interface PreferenceBeanStore {

    <T> void load( BasePreferencePortable<T> emptyPortablePreference,
                   ParameterizedCommand<BasePreferencePortable<T>> successCallback,
                   ParameterizedCommand<Throwable> errorCallback );

    <T> void load( BasePreferencePortable<T> emptyPortablePreference,
                   PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy,
                   ParameterizedCommand<BasePreferencePortable<T>> successCallback,
                   ParameterizedCommand<Throwable> errorCallback );

    <T> void save( BasePreferencePortable<T> portablePreference,
                   Command successCallback,
                   ParameterizedCommand<Throwable> errorCallback );

    <T> void save( BasePreferencePortable<T> portablePreference,
                   PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy,
                   Command successCallback,
                   ParameterizedCommand<Throwable> errorCallback );

    <T> void saveDefaultValue( BasePreferencePortable<T> defaultValuePortablePreference,
                               Command successCallback,
                               ParameterizedCommand<Throwable> errorCallback );

}
