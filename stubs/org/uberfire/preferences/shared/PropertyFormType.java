// Stand-in for the preferences framework's type (see README: stubs/), written from its callers.
package org.uberfire.preferences.shared;

public enum PropertyFormType {

    TEXT

}
