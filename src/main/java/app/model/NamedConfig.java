/*
 * Immutable pair of a name and a SessionInfo, fixed at construction and exposed through no
 * accessor.
 */
package app.model;

import app.config.SessionInfo;

// Typed payload delivered through onConfig(...)
public class NamedConfig extends ValueBase {
    private final String name;
    private final SessionInfo sessionInfo;

    public NamedConfig(String name, SessionInfo sessionInfo) {
        this.name = name;
        this.sessionInfo = sessionInfo;
    }
}
