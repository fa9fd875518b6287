// Stand-in for the chat service client's session: sends a message with its file to the server.
package com.taldelor.api;

import android.os.Handler;
import android.os.Looper;

import com.taldelor.api.model.Message;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class Session {
    private final Api api;
    private final String id;

    public Session(Api api, String id) {
        this.api = api;
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    /** Stores the file on the server off the main thread; the message gets its id */
    public void send(Message message, File file, SendCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                message.fileId = this.api.server.store(Files.readAllBytes(file.toPath()));
                main.post(() -> callback.onSuccess(message));
            } catch(IOException e) {
                main.post(() -> callback.onFailure(e));
            }
        }).start();
    }
}
