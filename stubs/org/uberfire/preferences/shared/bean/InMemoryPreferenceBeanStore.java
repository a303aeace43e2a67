// Stand-in for the preferences framework's store (see README: stubs/): it keeps preference values
// in memory, per scope, per preference identifier() and per property name, and saves and loads
// the nested preferences that a portable holds in its public fields under their own identifiers.
package org.uberfire.preferences.shared.bean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.uberfire.mvp.Command;
import org.uberfire.mvp.ParameterizedCommand;
import org.uberfire.preferences.shared.impl.PreferenceScopeResolutionStrategyInfo;

public class InMemoryPreferenceBeanStore implements PreferenceBeanStore {

    /**
     * The store's own order, of one scope, used by the overloads without a
     * PreferenceScopeResolutionStrategyInfo.
     */
    private static final PreferenceScopeResolutionStrategyInfo OWN_ORDER = new PreferenceScopeResolutionStrategyInfo( "global" );

    // scope -> identifier -> property -> value
    private final Map<String, Map<String, Map<String, Object>>> scopes = new HashMap<>();

    // identifier -> property -> value
    private final Map<String, Map<String, Object>> defaultValues = new HashMap<>();

    @Override
    public <T> void load( final BasePreferencePortable<T> emptyPortablePreference,
                          final ParameterizedCommand<BasePreferencePortable<T>> successCallback,
                          final ParameterizedCommand<Throwable> errorCallback ) {
        load( emptyPortablePreference,
              OWN_ORDER,
              successCallback,
              errorCallback );
    }

    /**
     * Each property is taken from the first scope of the order that holds it, else from the saved
     * default value; a property that neither holds keeps the portable's value.
     */
    @Override
    public <T> void load( final BasePreferencePortable<T> emptyPortablePreference,
                          final PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy,
                          final ParameterizedCommand<BasePreferencePortable<T>> successCallback,
                          final ParameterizedCommand<Throwable> errorCallback ) {
        if ( run( () -> fill( emptyPortablePreference, sources( customScopeResolutionStrategy ) ), errorCallback ) && successCallback != null ) {
            successCallback.execute( emptyPortablePreference );
        }
    }

    @Override
    public <T> void save( final BasePreferencePortable<T> portablePreference,
                          final Command successCallback,
                          final ParameterizedCommand<Throwable> errorCallback ) {
        save( portablePreference,
              OWN_ORDER,
              successCallback,
              errorCallback );
    }

    /**
     * Writes into the first scope of the order.
     */
    @Override
    public <T> void save( final BasePreferencePortable<T> portablePreference,
                          final PreferenceScopeResolutionStrategyInfo customScopeResolutionStrategy,
                          final Command successCallback,
                          final ParameterizedCommand<Throwable> errorCallback ) {
        if ( run( () -> write( portablePreference, scopes.computeIfAbsent( customScopeResolutionStrategy.getOrder().get( 0 ), scope -> new HashMap<>() ) ), errorCallback ) && successCallback != null ) {
            successCallback.execute();
        }
    }

    @Override
    public <T> void saveDefaultValue( final BasePreferencePortable<T> defaultValuePortablePreference,
                                      final Command successCallback,
                                      final ParameterizedCommand<Throwable> errorCallback ) {
        if ( run( () -> write( defaultValuePortablePreference, defaultValues ), errorCallback ) && successCallback != null ) {
            successCallback.execute();
        }
    }

    /**
     * Runs the store's work and returns whether it succeeded. An exception goes to errorCallback,
     * or, where there is none, on to the caller.
     */
    private static boolean run( final Runnable work,
                                final ParameterizedCommand<Throwable> errorCallback ) {
        try {
            work.run();
            return true;
        } catch ( RuntimeException e ) {
            if ( errorCallback == null ) {
                throw e;
            }
            errorCallback.execute( e );
            return false;
        }
    }

    private List<Map<String, Map<String, Object>>> sources( final PreferenceScopeResolutionStrategyInfo scopeResolutionStrategy ) {
        final List<Map<String, Map<String, Object>>> sources = new ArrayList<>();
        for ( String scope : scopeResolutionStrategy.getOrder() ) {
            sources.add( scopes.getOrDefault( scope, Map.of() ) );
        }
        sources.add( defaultValues );
        return sources;
    }

    private static void fill( final BasePreferencePortable<?> portable,
                              final List<Map<String, Map<String, Object>>> sources ) {
        for ( String property : portable.getPropertiesTypes().keySet() ) {
            for ( Map<String, Map<String, Object>> source : sources ) {
                final Map<String, Object> values = source.getOrDefault( portable.identifier(), Map.of() );
                if ( values.containsKey( property ) ) {
                    portable.set( property, values.get( property ) );
                    break;
                }
            }
        }
        for ( BasePreferencePortable<?> child : children( portable ) ) {
            fill( child, sources );
        }
    }

    private static void write( final BasePreferencePortable<?> portable,
                               final Map<String, Map<String, Object>> target ) {
        final Map<String, Object> values = target.computeIfAbsent( portable.identifier(), identifier -> new HashMap<>() );
        for ( String property : portable.getPropertiesTypes().keySet() ) {
            values.put( property, portable.get( property ) );
        }
        for ( BasePreferencePortable<?> child : children( portable ) ) {
            write( child, target );
        }
    }

    private static List<BasePreferencePortable<?>> children( final BasePreferencePortable<?> portable ) {
        final List<BasePreferencePortable<?>> children = new ArrayList<>();
        for ( Field field : portable.getClass().getFields() ) {
            try {
                final Object value = field.get( portable );
                if ( value instanceof BasePreferencePortable ) {
                    children.add( (BasePreferencePortable<?>) value );
                }
            } catch ( IllegalAccessException e ) {
                throw new IllegalStateException( e );
            }
        }
        return children;
    }

}
