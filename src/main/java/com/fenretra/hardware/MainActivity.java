/*
 * Sets up the main screen as a ViewPager whose adapter builds one fragment per entry in TITLES,
 * hardware at position 0, network at 1 and screen at 2, and labels each page with the matching
 * title.
 */
package com.fenretra.hardware;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Starts the app: a pager that swipes through the hardware, network and screen tabs.
 */
public class MainActivity extends FragmentActivity {

	/**
	 * Its length sets the page count and its order the titles, so it must stay in step with the
	 * switch in getItem; the test launcher also names its output files from it.
	 */
	static final String[] TITLES = { "Hardware", "Network", "Screen" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				// Any position past 1 falls to default, so a fourth title with no new case would
				// show a second screen tab.
				switch (position) {
				case 0:
					return new HardwareFragment();
				case 1:
					return new NetworkFragment();
				default:
					return new ScreenFragment();
				}
			}

			@Override
			public int getCount() {
				return TITLES.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return TITLES[position];
			}
		});
	}
}
