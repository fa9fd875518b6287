// Stand-in for the chat service client's entry: signs the user in, sets the client's cache folder and
// downloads files from its server (the in-process Server).
package com.taldelor.api;

import android.content.Context;

import com.taldelor.api.account.UserManager;
import com.taldelor.api.utils.FileUtils;

import java.io.IOException;

public final class Api {
    final Server server = new Server();

    public Api(Context context, String user) {
        UserManager.signIn(user);
        FileUtils.init(context);
    }

    /** The bytes stored under this file id; fails for an unknown id */
    public byte[] download(String fileId) throws IOException {
        return this.server.load(fileId);
    }
}
