/*
 * Runs as a test to show the app: one activity is started on the faked device, then each tab is
 * selected, its rows printed and the whole window saved as a PNG named after the tab. print walks
 * the tab's view tree depth first and treats any group ending in a TextView as one label and value
 * row.
 */
package com.fenretra.hardware;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The start command (mvn -q test -Dtest=StartApp): Robolectric stands for the phone. Starts
 * MainActivity on a device given a phone's state, shows each tab in turn, prints its rows as
 * "label: value" and writes target/<tab>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = MainActivityTest.start(0);
		for (int tab = 0; tab < 3; tab++) {
			MainActivityTest.show(activity, tab);
			System.out.println("== " + MainActivity.TITLES[tab]);
			// FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>,
			// so this finds the fragment shown for this tab.
			print(activity.getSupportFragmentManager()
					.findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab).getView());
			// The decor view covers the whole window, so the PNG holds more than the page; the
			// file lands in target under the working directory.
			View root = activity.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/" + MainActivity.TITLES[tab] + ".png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}

	private static void print(View view) {
		// The chart line is printed before the group test, so a chart that is also a group still
		// has its children searched.
		if (view instanceof PieChart) {
			PieChart chart = (PieChart) view;
			System.out.println("RAM used: " + chart.percentageText + " (arc " + chart.arcAngle + " degrees)");
		}
		if (!(view instanceof ViewGroup)) {
			return;
		}
		ViewGroup group = (ViewGroup) view;
		int last = group.getChildCount() - 1;
		// A group with at least two children whose last is a TextView is a row: its second-to-last
		// child is taken as the label, which must be a TextView too, and the walk stops there.
		if (last > 0 && group.getChildAt(last) instanceof TextView) {
			System.out.println(((TextView) group.getChildAt(last - 1)).getText() + ": "
					+ ((TextView) group.getChildAt(last)).getText());
			return;
		}
		for (int i = 0; i <= last; i++) {
			print(group.getChildAt(i));
		}
	}
}
