/*
 * Caches asset fonts by name, so each font file is loaded only once.
 */
package com.fenretra.hardware;

import java.util.Hashtable;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads fonts from the app's assets, each once: later calls for the same name get the same
 * Typeface.
 */
public class Typefaces {

	private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

	public static Typeface get(Context context, String name) {
		// Locking across the check and the put keeps two threads from loading the same font twice;
		// if loading throws, nothing is stored and the next call tries again.
		synchronized (cache) {
			if (!cache.containsKey(name)) {
				cache.put(name, Typeface.createFromAsset(context.getAssets(), name));
			}
			return cache.get(name);
		}
	}
}
