// Stand-in for the chat service client's message target (a user or a session, by id).
package com.taldelor.api.model;

public final class Target {
    public final String id;

    public Target(String id) {
        this.id = id;
    }
}
