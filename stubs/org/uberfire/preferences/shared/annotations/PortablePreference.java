// Stand-in for the preferences framework's annotation (see README: stubs/), written from its callers.
package org.uberfire.preferences.shared.annotations;

public @interface PortablePreference {

}
