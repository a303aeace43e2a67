// Stand-in for the preferences framework's type (see README: stubs/), written from its callers.
package org.uberfire.mvp;

public interface ParameterizedCommand<T> {

    void execute( T parameter );

}
