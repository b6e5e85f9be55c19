/*
 * Robolectric tests that start MainActivity on a faked device and check the pager and each tab's
 * rows against values worked out from that device. setDevice fills the shadows, start runs it and
 * creates the activity, then show switches the pager and idles the main looper so the tab's views
 * exist; text reads a TextView by id from the whole activity. The last test calls Util directly
 * instead of reading the screen.
 */
package com.fenretra.hardware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Gives Robolectric's device the state of a phone: RAM, model, storage, Wi-Fi and DHCP. */
	static void setDevice() {
		Context context = RuntimeEnvironment.getApplication();
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 2000 MB total and 500 MB free, so 1500 of 2000 is used: the RAM test expects 75% and an
		// arc of 0.75 x 360 = 270 degrees.
		memory.totalMem = 2000L << 20;
		memory.availMem = 500L << 20;
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		ShadowBuild.setManufacturer("Acme");
		ShadowBuild.setModel("Phone 3");
		// Takes 16 << 20 blocks; the storage row expects 65536MB, which at 4096 bytes a block is
		// 16 << 20 x 4096 / 2^20 = 65536.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 << 20, 1 << 20, 1 << 20);
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("02:1a:2b:3c:4d:5e");
		shadowOf(info).setSSID("HomeNet");
		shadowOf(wifi).setConnectionInfo(info);
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.netmask = 0x00FFFFFF;
		dhcp.gateway = 0x0101A8C0;
		dhcp.serverAddress = 0xFE01A8C0;
		shadowOf(wifi).setDhcpInfo(dhcp);
	}

	static MainActivity start(int tab) {
		// The faked values go in before the activity and its fragments are created.
		setDevice();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		show(activity, tab);
		return activity;
	}

	static void show(MainActivity activity, int tab) {
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(tab, false);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(MainActivity activity, int id) {
		// A missing id gives null from findViewById, so this throws rather than returning empty
		// text.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void startShowsThreeTabsInOrder() {
		ViewPager pager = (ViewPager) start(0).findViewById(R.id.pager);
		FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
		assertEquals(3, adapter.getCount());
		Class<?>[] fragments = { HardwareFragment.class, NetworkFragment.class, ScreenFragment.class };
		String[] titles = { "Hardware", "Network", "Screen" };
		for (int i = 0; i < 3; i++) {
			// getItem builds a fresh fragment, so this checks the adapter's mapping without
			// touching the pager's own pages.
			assertEquals(fragments[i], adapter.getItem(i).getClass());
			assertEquals(titles[i], adapter.getPageTitle(i));
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void ramUsageRingAndRows() {
		MainActivity activity = start(0);
		PieChart chart = (PieChart) ((LinearLayout) activity.findViewById(R.id.PieChartLayout)).getChildAt(0);
		assertEquals("75%", chart.percentageText);
		assertEquals(270, (int) chart.arcAngle);
		assertEquals("2000MB", text(activity, R.id.tv_ram_value));
		assertEquals("500MB", text(activity, R.id.tv_ram_available_value));
		// Width 720: the ring spans 5 to 270; the label's ink sits on its centre, give or take the glyphs' side bearing.
		Bitmap bitmap = Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888);
		chart.draw(new Canvas(bitmap));
		int left = 720, right = 0;
		// Keeps only pixels closer than 100 to the centre 137.5, inside the ring, so any
		// non-transparent pixel there belongs to the label and left and right end as its outer
		// columns.
		for (int x = 37; x <= 237; x++) {
			for (int y = 37; y <= 237; y++) {
				if (Math.hypot(x - 137.5, y - 137.5) < 100 && bitmap.getPixel(x, y) != 0) {
					left = Math.min(left, x);
					right = Math.max(right, x);
				}
			}
		}
		// The label counts as centred when the midpoint of its outer columns lies within 8 pixels
		// of 137.5.
		assertEquals(137.5, (left + right) / 2.0, 8);
	}

	@Test
	public void deviceFacts() {
		MainActivity activity = start(0);
		assertEquals("Acme Phone 3", text(activity, R.id.tv_system_model_value));
		assertEquals(Build.VERSION.RELEASE, text(activity, R.id.tv_android_text_value));
		assertEquals("65536MB", text(activity, R.id.tv_memory_value));
		assertEquals(Build.CPU_ABI, text(activity, R.id.tv_cpu_value));
		// The core count comes from the JVM running the test, since setDevice does not fake it.
		assertEquals(Runtime.getRuntime().availableProcessors() + " cores", text(activity, R.id.tv_cores_value));
	}

	@Test
	public void networkIdentity() throws Exception {
		MainActivity activity = start(1);
		assertEquals("02:1a:2b:3c:4d:5e", text(activity, R.id.tv_wifi_mac_value));
		// The SSID row is expected with its double quotes, as WifiInfo returns it.
		assertEquals("\"HomeNet\"", text(activity, R.id.tv_ssid_value));
		List<String> own = new ArrayList<String>();
		// setDevice does not fake network interfaces, so the IP row holds an address of the
		// machine running the test; the test gathers every address of every interface and checks
		// the shown one is among them.
		for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
				own.add(addr.getHostAddress());
			}
		}
		String ip = text(activity, R.id.tv_ip_value);
		// The row must also be dotted digits and not loopback, as getIPAddress(true) picks.
		assertTrue(ip, own.contains(ip) && ip.matches("[0-9.]+") && !ip.startsWith("127."));
	}

	@Test
	public void dhcpDetails() {
		MainActivity activity = start(1);
		assertEquals("255.255.255.0", text(activity, R.id.tv_netmask_value));
		assertEquals("192.168.1.1", text(activity, R.id.tv_gateway_value));
		assertEquals("192.168.1.254", text(activity, R.id.tv_dhcp_server_value));
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
	public void screenFacts() {
		MainActivity activity = start(2);
		// 360 x 640 dp at xhdpi, twice the base density, gives 720 x 1280 pixels.
		assertEquals("720x1280", text(activity, R.id.tv_resolution_value));
		// xhdpi sets both dpi axes to 320.
		assertEquals("320x320", text(activity, R.id.tv_density_value));
		assertEquals("Portrait", text(activity, R.id.tv_orientation_value));
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeAndIPv6() {
		assertEquals("Landscape", Util.getScreenOrientation(RuntimeEnvironment.getApplication()));
		// Asking for a non-IPv4 address must never give a dotted quad, whether the result is an
		// IPv6 address or empty.
		assertFalse(Util.getIPAddress(false).matches(".*[0-9]+\\.[0-9]+\\.[0-9]+\\.[0-9]+.*"));
	}
}
