/*
 * Stand-in for the NTP server: answers SNTP requests on 127.0.0.1:123 with this machine's clock. The
 * JVM's hosts file (jdk.net.hosts.file) points the game's NTP host name at 127.0.0.1.
 */
package standin;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public final class NtpStandIn {
    private static DatagramSocket socket;

    public static synchronized void start() throws IOException {
        if (socket != null) {
            return;
        }
        final DatagramSocket server = socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", 123));
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[48];
            while (!server.isClosed()) {
                try {
                    DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                    server.receive(request);
                    long now = System.currentTimeMillis();
                    buffer[0] = (byte) ((buffer[0] & 0x38) | 4); // the client's version, mode 4: server
                    buffer[1] = 1; // stratum 1
                    System.arraycopy(buffer, 40, buffer, 24, 8); // originate: the client's transmit time
                    putTime(buffer, 32, now);
                    putTime(buffer, 40, now);
                    server.send(new DatagramPacket(buffer, buffer.length, request.getSocketAddress()));
                } catch (IOException e) {
                    // closed by stop(), or a bad packet: the loop decides
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    public static synchronized void stop() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    private static void putTime(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + 2208988800L;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buffer[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }
}
