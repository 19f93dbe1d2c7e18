package com.jalvivio.app.singx.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalvivio.app.singx.R;

/**
 * Entry of the meeting booking in ActivityScheduleMeeting. It titles the screen by the "f2f"
 * argument ("Yes" when the customer chose a face-to-face meeting, "No" after documents were
 * uploaded without a selfie, null otherwise) and shows FragmentScheduleMeetingOne below it.
 */
public class FragmentScheduleMeeting extends Fragment {

    TextView tvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_schedule_meeting, container, false);
        tvTitle = rootView.findViewById(R.id.tvTitle);

        String f2f = getArguments() != null ? getArguments().getString("f2f") : null;
        if ("Yes".equals(f2f)) {
            tvTitle.setText("Schedule a face to face meeting");
        } else if ("No".equals(f2f)) {
            tvTitle.setText("Thank you for uploading your documents. Please schedule a meeting to complete your application.");
        } else {
            tvTitle.setText("Schedule a meeting");
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout has no button, so the booking form follows at once under the title.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.meeting_container, new FragmentScheduleMeetingOne())
                .commit();
    }
}
