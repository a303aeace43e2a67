// Stand-in for the marshalling framework's annotation (see README: stubs/), written from its callers.
package org.jboss.errai.common.client.api.annotations;

public @interface MapsTo {

    String value();

}
