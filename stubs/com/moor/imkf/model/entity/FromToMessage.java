/* Stand-in for the 7moor IM SDK (customer-service chat), not served by Maven: one message of a conversation. */
package com.moor.imkf.model.entity;

public class FromToMessage {

    /** "text", "image", "voice"... */
    public String msgType;

    /** The text of a text message. */
    public String message;
}
