/*
 * Builds the hardware summary screen each time its view is created. It inflates the layout, reads
 * the default display's metrics, works out how much RAM is in use, and puts a PieChart for that
 * share into the chart container. It then fills each label and value row: labels use the
 * Dosis-Book face, values use Dosis-SemiBold, and icon rows use the Font Awesome face. Values come
 * from Util and the platform Build constants. Both fields are set here, so they hold nothing until
 * onCreateView has run.
 */
package com.fenretra.hardware;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HardwareFragment extends Fragment {

	LinearLayout pieChartLayout;
	DisplayMetrics metrics;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_hardware, container,
				false);
		
		metrics = new DisplayMetrics();
		// The screen width in pixels read here becomes the PieChart's width, from which the chart
		// derives its radius, text size and measured size.
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		Typeface dosisBook = Typefaces.get(getActivity(), "Dosis-Book.ttf");
		Typeface dosisSemiBold = Typefaces.get(getActivity(), "Dosis-SemiBold.ttf");
		Typeface fontAwesome = Typefaces.get(getActivity(), "fontawesome-webfont.ttf");
		
		pieChartLayout = (LinearLayout) rootView.findViewById(R.id.PieChartLayout);
		// Clears any children the layout gives the container, so the chart added below is its only
		// child.
		pieChartLayout.removeAllViews();
		
		// Used share of RAM as a whole percent; the 100.0 makes the division floating-point. For
		// example, total 2000 and available 500 give 1500 * 100.0 / 2000 = 75.0, which rounds to
		// 75.
		long percentage = Math.round((Util.getTotalRAM(getActivity()) - Util.getAvailableRAM(getActivity())) * 100.0 / Util.getTotalRAM(getActivity()));
		// The sweep angle scales the percent onto a full circle: 75 gives round(0.75 * 360) = 270
		// degrees, shown with the label "75%".
		pieChartLayout.addView(new PieChart(getActivity(), metrics.widthPixels, String.valueOf(percentage) + "%", (int) Math.round((percentage / 100.0) * 360)));
		
		
		TextView tvRam = (TextView) rootView.findViewById(R.id.tv_ram);
		TextView tvRamValue =  (TextView) rootView.findViewById(R.id.tv_ram_value);
		
		TextView tvRamAvailable =  (TextView) rootView.findViewById(R.id.tv_ram_available);
		TextView tvRamAvailableValue =  (TextView) rootView.findViewById(R.id.tv_ram_available_value);
		
		
		tvRam.setTypeface(dosisBook);
		tvRamAvailable.setTypeface(dosisBook);

		tvRamValue.setTypeface(dosisSemiBold);
		tvRamValue.setText(String.valueOf(Util.getTotalRAM(getActivity())) + "MB");
		
		tvRamAvailableValue.setTypeface(dosisSemiBold);
		tvRamAvailableValue.setText(String.valueOf(Util.getAvailableRAM(getActivity())) + "MB");
		
		// Icon views use the Font Awesome face, so their text shows as icon glyphs rather than
		// letters.
		TextView tvSystemModelIcon =  (TextView) rootView.findViewById(R.id.tv_system_model_icon);
		tvSystemModelIcon.setTypeface(fontAwesome);
		TextView tvSystemModel =  (TextView) rootView.findViewById(R.id.tv_system_model);
		tvSystemModel.setTypeface(dosisBook);
		
		TextView tvSystemModelValue =  (TextView) rootView.findViewById(R.id.tv_system_model_value);
		tvSystemModelValue.setTypeface(dosisSemiBold);
		tvSystemModelValue.setText(Util.getDeviceName());
		
		
		
		TextView tvAndroidIcon =  (TextView) rootView.findViewById(R.id.tv_android_icon);
		tvAndroidIcon.setTypeface(fontAwesome);
		TextView tvAndroidText =  (TextView) rootView.findViewById(R.id.tv_android_text);
		tvAndroidText.setTypeface(dosisBook);
		
		TextView tvAndroidTextValue =  (TextView) rootView.findViewById(R.id.tv_android_text_value);
		tvAndroidTextValue.setTypeface(dosisSemiBold);
		tvAndroidTextValue.setText(Build.VERSION.RELEASE);
		
		TextView tvMemoryText =  (TextView) rootView.findViewById(R.id.tv_memory_text);
		tvMemoryText.setTypeface(dosisBook);
		
		TextView tvMemoryValue =  (TextView) rootView.findViewById(R.id.tv_memory_value);
		tvMemoryValue.setTypeface(dosisSemiBold);
		tvMemoryValue.setText(Util.getTotalMemorySize(getActivity()) + "MB");
		
		TextView tvCPU =  (TextView) rootView.findViewById(R.id.tv_cpu_text);
		tvCPU.setTypeface(dosisBook);
		TextView tvCPUValue =  (TextView) rootView.findViewById(R.id.tv_cpu_value);
		tvCPUValue.setTypeface(dosisSemiBold);
		tvCPUValue.setText(Build.CPU_ABI);
		
		TextView tvCores =  (TextView) rootView.findViewById(R.id.tv_cores_text);
		tvCores.setTypeface(dosisBook);
		TextView tvCoresValue =  (TextView) rootView.findViewById(R.id.tv_cores_value);
		tvCoresValue.setTypeface(dosisSemiBold);
		tvCoresValue.setText(String.valueOf(Util.getNumCores()) + " cores");
		
		return rootView;
	}
}
