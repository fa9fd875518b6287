// Stand-in for the chat service client's send callback; it is called on the main thread.
package com.taldelor.api;

import com.taldelor.api.model.Message;

public interface SendCallback {
    void onSuccess(Message message);

    void onFailure(Exception e);
}
