/*
 * Hashes bytes with MD5 and writes the 16-byte digest as 32 lowercase hex characters.
 */
package com.fensaria.Utility;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignMD5 {

	/**
	 * Lowercase hex MD5 of the bytes.
	 */
	public static String hexdigest(byte[] data) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				// b & 0xff turns a negative byte into 0..255, so -1 prints as "ff".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
