// Stand-in for the preferences framework's type (see README: stubs/), written from its callers.
package org.uberfire.preferences.shared.bean;

import java.util.Map;

import org.uberfire.preferences.shared.PropertyFormType;

public interface BasePreferencePortable<T> {

    Class<T> getPojoClass();

    String identifier();

    String[] parents();

    String bundleKey();

    void set( String property,
              Object value );

    Object get( String property );

    Map<String, PropertyFormType> getPropertiesTypes();

    boolean isPersistable();

}
