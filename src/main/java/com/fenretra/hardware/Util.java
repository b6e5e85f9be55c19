/*
 * Reads device facts from system services, Build, StatFs, the runtime and java.net, and turns them
 * into plain numbers or strings for the tabs; every method is static and nothing is kept between
 * calls.
 */
package com.fenretra.hardware;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

/**
 * Device readings shown on the three tabs. Sizes are in whole MB.
 */
public class Util {

	private static final long MB = 1024 * 1024;

	/**
	 * Fills a fresh MemoryInfo on every call, so total and available RAM are read at separate
	 * moments.
	 */
	private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
		return memoryInfo;
	}

	public static long getTotalRAM(Context context) {
		// Integer division drops the remainder, so 1.5 MB of RAM reads as 1.
		return getMemoryInfo(context).totalMem / MB;
	}

	public static long getAvailableRAM(Context context) {
		return getMemoryInfo(context).availMem / MB;
	}

	public static String getDeviceName() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	// Total size of the internal storage, the file system that holds the data directory.
	public static long getTotalMemorySize(Context context) {
		return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes() / MB;
	}

	public static int getNumCores() {
		return Runtime.getRuntime().availableProcessors();
	}

	private static WifiManager getWifiManager(Context context) {
		return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	}

	public static String getMACAddress(Context context) {
		return getWifiManager(context).getConnectionInfo().getMacAddress();
	}

	public static String getNetworkSSID(Context context) {
		return getWifiManager(context).getConnectionInfo().getSSID();
	}

	// The first address of the wanted kind on an interface that is not loopback, or "" if none.
	public static String getIPAddress(boolean useIPv4) {
		try {
			for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (intf.isLoopback()) {
					continue;
				}
				for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
					// With useIPv4 false any address that is not IPv4 matches; interfaces are
					// taken in the order the system lists them and the first match wins.
					if ((addr instanceof Inet4Address) == useIPv4) {
						return addr.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			// No interfaces can be read: no address.
		}
		return "";
	}

	// DhcpInfo fields hold the first byte of the address lowest.
	public static String FormatIP(int ip) {
		return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff,
				(ip >> 16) & 0xff, (ip >> 24) & 0xff);
	}

	public static String getScreenResolution(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels + "x" + metrics.heightPixels;
	}

	public static String getScreenOrientation(Context context) {
		// Only landscape is named; any other orientation value reads as Portrait.
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
				? "Landscape" : "Portrait";
	}
}
