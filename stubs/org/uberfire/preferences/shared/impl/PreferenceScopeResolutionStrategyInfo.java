// Stand-in for the preferences framework's type (see README: stubs/), written from its callers:
// the names of the scopes, in the order in which a preference store resolves them.
package org.uberfire.preferences.shared.impl;

import java.util.List;

public class PreferenceScopeResolutionStrategyInfo {

    private final List<String> order;

    public PreferenceScopeResolutionStrategyInfo( final String... order ) {
        this.order = List.of( order );
    }

    public List<String> getOrder() {
        return order;
    }

}
