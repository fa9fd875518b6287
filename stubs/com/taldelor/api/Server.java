// Stand-in for the chat service's server, run in process: a sent file is stored under a new id, and a
// download of that id gives back its bytes; an unknown id fails.
package com.taldelor.api;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Server {
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    String store(byte[] data) {
        String id = UUID.randomUUID().toString();
        this.files.put(id, data);
        return id;
    }

    byte[] load(String id) throws FileNotFoundException {
        byte[] data = this.files.get(id);
        if(data == null) {
            throw new FileNotFoundException("no file " + id);
        }
        return data;
    }
}
