// Stand-in for the preferences framework's type (see README: stubs/), written from its callers.
package org.uberfire.preferences.shared.bean;

import org.uberfire.mvp.Command;
import org.uberfire.mvp.ParameterizedCommand;
import org.uberfire.preferences.shared.impl.PreferenceScopeResolutionStrategyInfo;

public interface BasePreferenceBean<T> {

    void load();

    void load( ParameterizedCommand<Throwable> errorCallback );

    void load( ParameterizedCommand<T> successCallback,
               ParameterizedCommand<Throwable> errorCallback );

    void load( PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy );

    void load( PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy,
               ParameterizedCommand<Throwable> errorCallback );

    void load( PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy,
               ParameterizedCommand<T> successCallback,
               ParameterizedCommand<Throwable> errorCallback );

    void save();

    void save( ParameterizedCommand<Throwable> errorCallback );

    void save( Command successCallback,
               ParameterizedCommand<Throwable> errorCallback );

    void save( PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy );

    void save( PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy,
               ParameterizedCommand<Throwable> errorCallback );

    void save( PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy,
               Command successCallback,
               ParameterizedCommand<Throwable> errorCallback );

    void saveDefaultValue();

    void saveDefaultValue( ParameterizedCommand<Throwable> errorCallback );

    void saveDefaultValue( Command successCallback,
                           ParameterizedCommand<Throwable> errorCallback );

}
