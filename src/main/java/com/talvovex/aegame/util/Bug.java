/*
 * Writes messages and int arrays to the Android info log; talk is silenced when debug is false,
 * print never is.
 */
package com.talvovex.aegame.util;

import android.util.Log;

public class Bug {
	public static boolean debug = true;

	public static void talk(String s) {
		if (debug)
			Log.i("Thong bao: ", s);
	}

	public static void print(int[] array) {
		String s = "Array: ";
		for (int i = 0; i < array.length; i++) {
			s = s + array[i] + ", ";
		}

		Log.i("Thong bao: ", s);
	}
}
