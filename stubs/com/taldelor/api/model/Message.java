// Stand-in for the chat service client's message; the server sets fileId when the message's file is sent.
package com.taldelor.api.model;

public final class Message {
    public final String text;
    public final String sender;
    public final Target target;
    public final Target session;
    public String fileId;

    public Message(String text, String sender, Target target, Target session) {
        this.text = text;
        this.sender = sender;
        this.target = target;
        this.session = session;
    }
}
