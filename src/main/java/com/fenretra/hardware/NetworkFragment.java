/*
 * Fills the network details screen once per view creation. The MAC address, SSID and IP address
 * come from Util. The netmask, gateway and DHCP server come from the Wi-Fi manager's DHCP info and
 * are turned into text by Util.FormatIP. Every row pairs a Dosis-Book label with a Dosis-SemiBold
 * value.
 */
package com.fenretra.hardware;

import android.content.Context;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NetworkFragment extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_network, container,
				false);
		
		Typeface dosisBook = Typefaces.get(getActivity(), "Dosis-Book.ttf");
		Typeface dosisSemiBold = Typefaces.get(getActivity(), "Dosis-SemiBold.ttf");
		
		// One WifiManager serves the last three rows, but getDhcpInfo is called anew for each of
		// them rather than read once.
		WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
		
		TextView tvWifiMAC =  (TextView) rootView.findViewById(R.id.tv_wifi_mac_text);
		tvWifiMAC.setTypeface(dosisBook);
		TextView tvWifiMACValue =  (TextView) rootView.findViewById(R.id.tv_wifi_mac_value);
		tvWifiMACValue.setTypeface(dosisSemiBold);
		tvWifiMACValue.setText(Util.getMACAddress(getActivity()));
		
		TextView tvSSIDtext=  (TextView) rootView.findViewById(R.id.tv_ssid_text);
		tvSSIDtext.setTypeface(dosisBook);
		TextView tvSSIDValue =  (TextView) rootView.findViewById(R.id.tv_ssid_value);
		tvSSIDValue.setTypeface(dosisSemiBold);
		tvSSIDValue.setText(Util.getNetworkSSID(getActivity()));
		
		TextView tvIPtext=  (TextView) rootView.findViewById(R.id.tv_ip_text);
		tvIPtext.setTypeface(dosisBook);
		TextView tvIPValue =  (TextView) rootView.findViewById(R.id.tv_ip_value);
		tvIPValue.setTypeface(dosisSemiBold);
		tvIPValue.setText(Util.getIPAddress(true));
		
		
		TextView tvNetmaskText=  (TextView) rootView.findViewById(R.id.tv_netmask_text);
		tvNetmaskText.setTypeface(dosisBook);
		TextView tvNetmaskValue =  (TextView) rootView.findViewById(R.id.tv_netmask_value);
		tvNetmaskValue.setTypeface(dosisSemiBold);
		// DhcpInfo holds each IPv4 address as a packed int, so the raw netmask goes through
		// FormatIP before it is shown.
		tvNetmaskValue.setText(Util.FormatIP(wifiManager.getDhcpInfo().netmask));
		
		TextView tvGatewayText =  (TextView) rootView.findViewById(R.id.tv_gateway_text);
		tvGatewayText.setTypeface(dosisBook);
		TextView tvGatewayValue =  (TextView) rootView.findViewById(R.id.tv_gateway_value);
		tvGatewayValue.setTypeface(dosisSemiBold);
		// Gateway address from the DHCP info, formatted the same way as the netmask.
		tvGatewayValue.setText(Util.FormatIP(wifiManager.getDhcpInfo().gateway));
		
		TextView tvDHCPtext =  (TextView) rootView.findViewById(R.id.tv_dhcp_server_text);
		tvDHCPtext.setTypeface(dosisBook);
		TextView tvDHCPValue =  (TextView) rootView.findViewById(R.id.tv_dhcp_server_value);
		tvDHCPValue.setTypeface(dosisSemiBold);
		// serverAddress is the address of the DHCP server, also a packed int that FormatIP turns
		// into text.
		tvDHCPValue.setText(Util.FormatIP(wifiManager.getDhcpInfo().serverAddress));
		
		return rootView;
	}
}
