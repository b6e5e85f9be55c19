/*
 * Fills the screen details view. Resolution and orientation text come from Util, and the density
 * row is built from the default display's metrics. Each row pairs a Dosis-Book label with a
 * Dosis-SemiBold value.
 */
package com.fenretra.hardware;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ScreenFragment extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_screen, container,
				false);
		
		Typeface dosisBook = Typefaces.get(getActivity(), "Dosis-Book.ttf");
		Typeface dosisSemiBold = Typefaces.get(getActivity(), "Dosis-SemiBold.ttf");
		
		// The metrics are read only for the density row below.
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		TextView tvResolution =  (TextView) rootView.findViewById(R.id.tv_resolution_text);
		tvResolution.setTypeface(dosisBook);
		TextView tvResolutionValue =  (TextView) rootView.findViewById(R.id.tv_resolution_value);
		tvResolutionValue.setTypeface(dosisSemiBold);
		tvResolutionValue.setText(Util.getScreenResolution(getActivity()));
		
		
		TextView tvDensity =  (TextView) rootView.findViewById(R.id.tv_density_text);
		tvDensity.setTypeface(dosisBook);
		TextView tvDensityValue =  (TextView) rootView.findViewById(R.id.tv_density_value);
		tvDensityValue.setTypeface(dosisSemiBold);
		// Shows the horizontal and vertical physical dots per inch, each rounded to a whole
		// number; xdpi 403.4 and ydpi 402.6 both round to 403, giving "403x403".
		tvDensityValue.setText(String.valueOf(Math.round(metrics.xdpi)) + "x" + String.valueOf(Math.round(metrics.ydpi)));
		
		
		
		TextView tvOrientation =  (TextView) rootView.findViewById(R.id.tv_orientation_text);
		tvOrientation.setTypeface(dosisBook);
		TextView tvOrientationValue =  (TextView) rootView.findViewById(R.id.tv_orientation_value);
		tvOrientationValue.setTypeface(dosisSemiBold);
		tvOrientationValue.setText(Util.getScreenOrientation(getActivity()));

		return rootView;
	}
}
