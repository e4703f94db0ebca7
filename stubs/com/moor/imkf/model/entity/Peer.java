/* Stand-in for the 7moor IM SDK (customer-service chat), not served by Maven: a skill group (peer) to chat with. */
package com.moor.imkf.model.entity;

import java.io.Serializable;

public class Peer implements Serializable {

    private final String id;

    public Peer(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
