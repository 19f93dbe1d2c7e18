/*
 * Confirmation screen that shows the date, time and location passed in its arguments by
 * FragmentScheduleMeetingOne. It offers a button that opens the dashboard activity and closes the
 * current one.
 */
package com.jalvivio.app.singx.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.R;

public class FragmentScheduleMeetingTwo extends Fragment implements View.OnClickListener {

    Button btnDashboard;
    TextView tvAddress,tvTimeDescription;

    FragmentManager fragmentManager;
    FragmentTransaction ft;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_schedule_meeting_two,container,false);

        tvAddress = rootView.findViewById(R.id.tvAddress);
        tvTimeDescription = rootView.findViewById(R.id.tvTimeDescription);
        btnDashboard = rootView.findViewById(R.id.btnDashboard);

        btnDashboard.setOnClickListener(this);

        // Without arguments, both text views keep the text defined in the layout.
        if(getArguments() != null){
            String date = getArguments().getString("date");
            String time = getArguments().getString("time");
            String location = getArguments().getString("location");

            // A time of "T" and a date of "D" read as "We'll see you at T on D at the following
            // location:".
            tvTimeDescription.setText("We'll see you at "+time+" on "+date+" at the following location:");
            tvAddress.setText(location);
        }

        return rootView;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btnDashboard){
            startActivity(new Intent(getActivity(), MainActivity3.class));
            // Finishing the current activity means the back button does not return to the booking
            // flow.
            getActivity().finish();
        }
    }
}
