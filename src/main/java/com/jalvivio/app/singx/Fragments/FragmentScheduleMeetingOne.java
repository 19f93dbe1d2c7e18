/*
 * Books a meeting on one screen and then hands off to a confirmation fragment. On creation it
 * works out a date window and fetches the available slots. Picking a date fills the time dropdown
 * from the matching entry in timeList, which lines up by index with dateList. Pressing the button
 * starts a chain of background requests that each begins only when the one before succeeds: check
 * the slot, save the meeting with the returned verifier id, schedule it, then replace this
 * fragment with FragmentScheduleMeetingTwo. The callbacks share location, meetingType,
 * timeSlotArray and dateIncr.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvivio.app.singx.Models.ModelMeeting;
import com.jalvivio.app.singx.R;

import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives clicks through onClick, but only the schedule button is registered with it.
 */
public class FragmentScheduleMeetingOne extends Fragment implements View.OnClickListener{

    AutoCompleteTextView atLikeToMeet, atSelectDate, atSelectTime;
    EditText etAddressToMeet;
    Button btnScheduleMeeting,btnDoThisLater;
    TextView tvNote;

    ArrayAdapter<String> timeAdapter;
    /**
     * Choosing the second entry sets meetingType "2" and shows the address field. Choosing any
     * other entry sets meetingType "1" with a fixed location.
     */
    String[] likeToMeetArr = {"Visit the SingX office", "Arrange for a sales agent to visit you"};
    /**
     * dateList and timeList are parallel: entry i of timeList is the JSON array text holding the
     * slots for date i of dateList.
     */
    List<String> dateList = new ArrayList<>();
    List<String> timeList = new ArrayList<String>();
    /**
     * Slots parsed for the currently chosen date. The list is cleared and refilled on each date
     * pick.
     */
    List<String> timeSlotList = new ArrayList<String>();

    /**
     * location is set when a meeting type is picked. For an agent visit it is replaced by the
     * typed address before the save request.
     */
    String address,location,meetingType;
    ProgressDialog progressDialog;
    /**
     * The whole slot response holds one object per verifier. dateIncr is the index of the object
     * whose dates are shown now.
     */
    JSONArray timeSlotArray;
    int dateIncr = 0;

    FragmentManager fragmentManager;
    FragmentTransaction ft;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_schedule_meeting_one,container,false);

        // One dialog is shared by all four requests. It is not cancelable, so the user waits for
        // each request to finish.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        btnScheduleMeeting = rootView.findViewById(R.id.btnScheduleMeeting);
        atLikeToMeet = rootView.findViewById(R.id.atLikeToMeet);
        atSelectDate = rootView.findViewById(R.id.atSelectDate);
        atSelectTime = rootView.findViewById(R.id.atSelectTime);
        etAddressToMeet = rootView.findViewById(R.id.etAddressToMeet);
        tvNote = rootView.findViewById(R.id.tvNote);

        btnScheduleMeeting.setOnClickListener(this);

        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1,likeToMeetArr);
        atLikeToMeet.setAdapter(adapter);
        // Kept hidden until a meeting type is chosen in atLikeToMeet.
        btnScheduleMeeting.setVisibility(View.GONE);
        atLikeToMeet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                address = (String) adapterView.getItemAtPosition(i);
                btnScheduleMeeting.setVisibility(View.VISIBLE);
                // Compares against the exact text in likeToMeetArr, so the two strings must stay
                // identical.
                if(address.equals("Arrange for a sales agent to visit you")){
                    etAddressToMeet.setVisibility(View.VISIBLE);
                    tvNote.setVisibility(View.VISIBLE);
                    meetingType = "2";
                    location = "Arrange for a sales agent to visit you";
                }else{
                    location = "12 Example Road #01-01 Sample Court, Exampletown 000000";
                    etAddressToMeet.setVisibility(View.GONE);
                    tvNote.setVisibility(View.GONE);
                    meetingType = "1";
                }
            }
        });

        // Any touch opens the list and consumes the event, so the field acts as a picker, not a
        // text input. The date and time fields below work the same way.
        atLikeToMeet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                atLikeToMeet.showDropDown();
                return true;
            }
        });

        atSelectDate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String Date = (String) adapterView.getItemAtPosition(i);
                // Position i in the date dropdown indexes timeList, which depends on both lists
                // being filled in the same order.
                String timeSlot = timeList.get(i);
                try {
                    // The stored text is a JSON array. Each element becomes one choice in the time
                    // dropdown.
                    JSONArray jArray = new JSONArray(timeSlot);
                    timeSlotList.clear();
                    for (int j = 0; j < jArray.length(); j++){
                        String time = jArray.getString(j);
                        timeSlotList.add(time);
                    }
                    timeAdapter = new ArrayAdapter(getActivity(),android.R.layout.simple_list_item_1,timeSlotList);
                    atSelectTime.setAdapter(timeAdapter);
                }catch (JSONException e){
                    Log.e("JSONException",e.toString());
                }

            }
        });

        atSelectDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                atSelectDate.showDropDown();
                return true;
            }
        });

        // Nothing is stored here, because onClick reads the chosen time straight from the field
        // text.
        atSelectTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String Date = (String) adapterView.getItemAtPosition(i);


            }
        });

        atSelectTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                atSelectTime.showDropDown();
                return true;
            }
        });

        // Formats and parses only the hour, so the comparison below is between hours on the same
        // base day.
        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        Date date = new Date();
        String givenTime = formatter.format(date); //13 is for 1pm

        String FromDate = "",ToDate = "";

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf1.format(new Date());

        // Before 17:00 slots start tomorrow, otherwise the day after tomorrow
        try {
            // If the current hour is 16, it is before 17 and slots start tomorrow. At hour 17 or
            // later they start the day after tomorrow.
            if(formatter.parse(givenTime).before(formatter.parse("17") ) ){
                Calendar c = Calendar.getInstance();
                // Parsing the formatted date drops the time of day, so arithmetic starts from
                // midnight.
                c.setTime(sdf1.parse(currentDate));
                c.add(Calendar.DATE, 1);  // number of days to add
                FromDate = sdf1.format(c.getTime());
                Calendar cal = Calendar.getInstance();
                cal.setTime(sdf1.parse(FromDate));
                // The window ends 8 days after FromDate, so a start of day D+1 gives an end of
                // D+9.
                cal.add(Calendar.DATE, 8);
                ToDate = sdf1.format(cal.getTime());
            }else{
                Calendar c = Calendar.getInstance();
                c.setTime(sdf1.parse(currentDate));
                c.add(Calendar.DATE, 2);
                FromDate = sdf1.format(c.getTime());
                Calendar cal = Calendar.getInstance();
                cal.setTime(sdf1.parse(FromDate));
                cal.add(Calendar.DATE, 8);
                ToDate = sdf1.format(cal.getTime());
            }
        }catch (ParseException e){
            e.printStackTrace();
        }
        // The request starts before the view is returned. Its result fills the date dropdown
        // later, in onPostExecute.
        postTimeSlot(FromDate,ToDate);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btnScheduleMeeting){
            // Checks run in order: address (only for an agent visit), then date, then time. The
            // first empty field shows its toast and stops.
            if(location.equals("Arrange for a sales agent to visit you") && etAddressToMeet.getText().toString().equals("")){
                Toast.makeText(getActivity(),"Please enter address",Toast.LENGTH_LONG).show();
            }else if(atSelectDate.getText().toString().equals("")){
                Toast.makeText(getActivity(),"Please select the date",Toast.LENGTH_LONG).show();
            }else if(atSelectTime.getText().toString().equals("")){
                Toast.makeText(getActivity(),"Please select the time",Toast.LENGTH_LONG).show();
            }else{
                String date = atSelectDate.getText().toString();
                String time = atSelectTime.getText().toString();

                // A slot text "S-E" splits into "S" and "E", giving a start of "S:00" and an end
                // of "E:00".
                String [] parts = time.split("-");

                String StartTime = parts[0]+":00";
                String EndTime = parts[1]+":00";

                // Joins the picked date and the start time with a space, as "date S:00", which the
                // server requests receive.
                String FromDate = date + " "+StartTime;
                String ToDate = date + " "+EndTime;
                postCheckTimeSlot(FromDate,ToDate);
            }

        }
    }

    public void postTimeSlot(String FromDate, String ToDate) {
        try {
            new AsyncTask<String, Void, String>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Shows the dialog only if it is not already showing, because the same dialog
                    // is reused across requests.
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                }

                @Override
                protected String doInBackground(String... params) {
                    try {
                        // A SocketException makes the task return null, which onPostExecute treats
                        // as no data, leaving the date dropdown empty.
                        return ModelMeeting.postTimeSlot(params[0], params[1]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.d("getTimeSlot_Response", "" + result);
                    if (result != null && !result.equals("")) {
                        try {
                            timeSlotArray = new JSONArray((result));
                            // Only the first verifier's dates are shown at first, which matches
                            // dateIncr starting at 0.
                            JSONObject jsonObject = timeSlotArray.getJSONObject(0);
                            String verifierId = jsonObject.getString("verifierId");
                            JSONObject availableDates = jsonObject.getJSONObject("availableDates");

                            // Each key of availableDates becomes a date choice. Its value is
                            // stored as text at the same index in timeList.
                            Iterator iter = availableDates.keys();
                            while (iter.hasNext()) {
                                String key = (String)iter.next();
                                dateList.add(key);
                                Log.e("Key",""+key);
                                try {
                                    // toString turns the JSON array into text, which the date
                                    // click handler parses back into slots.
                                    Object value = availableDates.get(key).toString();
                                    timeList.add((String)value);
                                    Log.e("value",""+value);
                                }catch (JSONException e) {
                                    // Something went wrong!
                                }
                            }
                            Log.e("dateList",""+dateList);
                            ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, dateList);
                            atSelectDate.setAdapter(adapter);
                        }
                        catch (JSONException e){
                            Log.e("JSONException",e.toString());
                        }

                    }

                }
            }.execute(FromDate, ToDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameters are final so onPostExecute can pass the same date-time strings on to the save
     * request.
     */
    public void postCheckTimeSlot(final String FromDate, final String ToDate) {
        try {
            new AsyncTask<String, Void, String>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                }

                @Override
                protected String doInBackground(String... params) {
                    try {
                        return ModelMeeting.postCheckTimeSlot(params[0], params[1]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.d("checkSlot_Response", "" + result);
                    if (result != null && !result.equals("")) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            boolean slotAvailable = jsonObject.getBoolean("slotAvailable");
                            // When the slot is free, the first verifier id in the returned array
                            // is used for the booking.
                            if(slotAvailable){
                                JSONArray verifierArray = jsonObject.getJSONArray("verifierId");
                                String verifierId = verifierArray.getString(0);
                                // For an agent visit, the placeholder location is swapped for the
                                // typed address, so both the save and schedule requests send the
                                // address.
                                if(location.equals("Arrange for a sales agent to visit you")){
                                    location = etAddressToMeet.getText().toString();
                                }
                                postSaveMeeting(verifierId,FromDate,ToDate);
                            }else{
                                Toast.makeText(getActivity(),"Selected slot is not available, Please select other slot",Toast.LENGTH_LONG).show();
                                atSelectDate.setText("");
                                atSelectTime.setText("");
                                // Grows by one on each refusal, so the first refusal shows the
                                // object at index 1, the second the one at index 2.
                                dateIncr = dateIncr+1;
                                JSONObject jsonObject1 = timeSlotArray.getJSONObject(dateIncr);
                                String verifierId = jsonObject1.getString("verifierId");
                                JSONObject availableDates = jsonObject1.getJSONObject("availableDates");

                                Iterator iter = availableDates.keys();
                                // Both lists are cleared together so their indexes stay aligned
                                // for the date click handler.
                                dateList.clear();
                                timeList.clear();
                                while (iter.hasNext()) {
                                    String key = (String)iter.next();
                                    dateList.add(key);
                                    Log.e("Key",""+key);
                                    try {
                                        Object value = availableDates.get(key).toString();
                                        timeList.add((String)value);
                                        Log.e("value",""+value);
                                    }catch (JSONException e) {
                                        // Something went wrong!
                                    }
                                }
                                Log.e("dateList",""+dateList);
                                ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, dateList);
                                atSelectDate.setAdapter(adapter);
                            }
                        }
                        catch (JSONException e){
                            Log.e("JSONException",e.toString());
                        }

                    }

                }
            }.execute(FromDate,ToDate);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Arguments go to the task in the order agentId, FromDate, ToDate, location, matching
     * params[0] to params[3]. location is read when execute is called.
     */
    public void postSaveMeeting(String agentId, final String FromDate, String ToDate) {
        try {
            new AsyncTask<String, Void, String>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog!=null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected String doInBackground(String... params) {
                    try {
                        return ModelMeeting.postSaveMeetingData(params[0],params[1],params[2],params[3]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(String result) {
                    super.onPostExecute(result);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.d("saveMeeting_Response", "" + result);
                    if (result!=null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String bookedStatus = jsonObject.getString("bookedStatus");
                            // bookedStatus is compared as the string "true". Any other value ends
                            // the chain with no message.
                            if(bookedStatus.equals("true")){
                                postScheduleMeeting(FromDate, meetingType);
                            }
                        }
                        catch (JSONException e){
                            Log.e("JSONException",e.toString());
                        }

                    }

                }
            }.execute(agentId,FromDate,ToDate,location);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void postScheduleMeeting(final String FromDate, String meetingType) {
        try {
            // The returned object is not read: the next screen opens once the task completes,
            // whatever the result.
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog!=null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        return ModelMeeting.postScheduleMeeting(params[0],params[1],params[2]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject result) {
                    super.onPostExecute(result);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // A screen left while the request ran has nothing to move on from.
                    if (getActivity() == null) return;

                    Bundle bundle = new Bundle();
                    // The date and time fields still hold the picks here, because they are cleared
                    // only when a slot is refused.
                    bundle.putString("date",atSelectDate.getText().toString());
                    bundle.putString("time",atSelectTime.getText().toString());
                    bundle.putString("location",location);

                    fragmentManager = getActivity().getSupportFragmentManager();
                    ft = fragmentManager.beginTransaction();
                    FragmentScheduleMeetingTwo fragment = new FragmentScheduleMeetingTwo();
                    fragment.setArguments(bundle);
                    ft.replace(R.id.layout_container,fragment);
                    // commitAllowingStateLoss lets the replace run even after the activity has
                    // saved its state, which can happen because this callback fires later, after
                    // the request finishes.
                    ft.commitAllowingStateLoss();

                }
            }.execute(FromDate,meetingType,location);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
