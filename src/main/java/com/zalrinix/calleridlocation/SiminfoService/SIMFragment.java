/*
 * Builds the SIM details view: onCreateView inflates fragment_sim and fills four text views
 * straight from the system TelephonyManager, and simState turns the numeric SIM state into a
 * label. The values are read once, each time the view is created, so they are not refreshed while
 * the view is alive.
 */
package com.zalrinix.calleridlocation.SiminfoService;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalrinix.calleridlocation.R;

/**
 * Shows the SIM's details as the phone's TelephonyManager reports them.
 */
public class SIMFragment extends Fragment {

    public static SIMFragment newInstance() {
        return new SIMFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sim, container, false);
        // requireContext throws IllegalStateException when the fragment is not attached, but
        // onCreateView runs only while it is attached.
        TelephonyManager tm = (TelephonyManager) requireContext().getSystemService(Context.TELEPHONY_SERVICE);
        ((TextView) view.findViewById(R.id.sim_operator_tv)).setText(tm.getSimOperatorName());
        ((TextView) view.findViewById(R.id.sim_country_tv)).setText(tm.getSimCountryIso());
        ((TextView) view.findViewById(R.id.sim_state_tv)).setText(simState(tm.getSimState()));
        ((TextView) view.findViewById(R.id.network_operator_tv)).setText(tm.getNetworkOperatorName());
        return view;
    }

    /**
     * Only READY and ABSENT get their own label, and every other state falls through to "Unknown";
     * for example SIM_STATE_READY gives "Ready".
     */
    private String simState(int state) {
        if (state == TelephonyManager.SIM_STATE_READY) {
            return "Ready";
        } else if (state == TelephonyManager.SIM_STATE_ABSENT) {
            return "Absent";
        }
        return "Unknown";
    }
}
