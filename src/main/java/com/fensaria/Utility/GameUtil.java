/*
 * Reads an installed package's first signing certificate as raw bytes and turns it into a hex
 * digest string through SignMD5.
 */
package com.fensaria.Utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class GameUtil {

	public static byte[] getSign(Context context, String packName) {
		byte[] sign = null;
		PackageInfo packageInfo;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(packName,
					PackageManager.GET_SIGNATURES);
			sign = packageInfo.signatures[0].toByteArray();
		} catch (PackageManager.NameNotFoundException e) {

		}
		// Stays null when the package is not installed, because the lookup failure is swallowed
		// above.
		return sign;
	}

	public static String getSignMD5(Context context, String packName) {
		byte[] sign = getSign(context, context.getPackageName());
		return SignMD5.hexdigest(sign);
	}
}
