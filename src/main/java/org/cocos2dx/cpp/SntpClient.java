package org.cocos2dx.cpp;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Asks an NTP server for the time over SNTP (UDP port 123).
 */
public class SntpClient {

	private static final int NTP_PORT = 123;
	private static final int NTP_PACKET_SIZE = 48;
	private static final int RECEIVE_TIME_OFFSET = 32;
	private static final int TRANSMIT_TIME_OFFSET = 40;
	// seconds from 1900-01-01 (NTP's epoch) to 1970-01-01
	private static final long OFFSET_1900_TO_1970 = 2208988800L;

	private long mNtpTime;

	/**
	 * Returns whether the host answered within the timeout; its time is then getNtpTime().
	 */
	public boolean requestTime(String host, int timeout) {
		DatagramSocket socket = null;
		try {
			socket = new DatagramSocket();
			socket.setSoTimeout(timeout);
			byte[] buffer = new byte[NTP_PACKET_SIZE];
			buffer[0] = 3 << 3 | 3; // version 3, mode 3: client
			long requestTime = System.currentTimeMillis();
			socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), NTP_PORT));
			DatagramPacket response = new DatagramPacket(buffer, buffer.length);
			socket.receive(response);
			long responseTime = System.currentTimeMillis();

			long receiveTime = readTime(buffer, RECEIVE_TIME_OFFSET);
			long transmitTime = readTime(buffer, TRANSMIT_TIME_OFFSET);
			long clockOffset = ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
			mNtpTime = responseTime + clockOffset;
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			if (socket != null) {
				socket.close();
			}
		}
	}

	/**
	 * The server's time, in ms since the epoch, from the last answered request.
	 */
	public long getNtpTime() {
		return mNtpTime;
	}

	private static long readTime(byte[] buffer, int offset) {
		long seconds = 0;
		long fraction = 0;
		for (int i = 0; i < 4; i++) {
			seconds = seconds << 8 | (buffer[offset + i] & 0xff);
			fraction = fraction << 8 | (buffer[offset + 4 + i] & 0xff);
		}
		return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000 / 0x100000000L;
	}
}
