/*
 * onCreateView binds the form, wires every clickable view to the one onClick, and starts loading
 * the spinner values. Continue runs validate and, only when it returns null, sendData. sendData
 * posts all fields as JSON on a background thread and reacts to the returned status. Both requests
 * take the customer's token or contactId from cookies in the process-wide CookieManager.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.ProfilestepTwoData;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.ApiInterfaceRegistrationProfile;
import com.jalvivio.app.singx.utils.RetrofitClientRegistrationProfile;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * AUS onboarding step two: identity documents (passport, driver licence, Medicare card). The card
 * types and issuing authorities load from profilesteptwo/getvalues, the details are saved with
 * profilesteptwo/save, and the customer then returns to MainActivity3, whose status card leads on.
 * Hosted by MainActivity3 and ActivitySignUpDetailsAUS, so it needs no listener.
 */
public class FragmentDocUploadAus extends Fragment implements View.OnClickListener {
    /**
     * Document fields; the three expiry fields are filled by the date picker when tapped.
     */
    EditText etpassportnumber, etpassportexpiry, etlicencenumber, etofexpirylicense;
    EditText etmedicarenumber, etrefnumbermedicarecard, etnamemedicarecard, etDateOfexoprymedicare;
    /**
     * Each gets its list from getStepTwoValues, with a placeholder at index 0 that counts as no
     * choice.
     */
    Spinner spcardtype, spIssuingAuthority;
    CheckBox checkBoxdoc;
    Button btnContinue;
    /**
     * Not cancelable, so the user waits while the save runs; the values request does not use it.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the last popup opened, so its close button dismisses that one; opening another
     * replaces the reference.
     */
    private PopupWindow popupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uploaddoc_aus, container, false);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        etpassportnumber = view.findViewById(R.id.etpassportnumber);
        etpassportexpiry = view.findViewById(R.id.etpassportexpiry);
        etlicencenumber = view.findViewById(R.id.etlicencenumber);
        etofexpirylicense = view.findViewById(R.id.etofexpirylicense);
        etmedicarenumber = view.findViewById(R.id.etmedicarenumber);
        etrefnumbermedicarecard = view.findViewById(R.id.etrefnumbermedicarecard);
        etnamemedicarecard = view.findViewById(R.id.etnamemedicarecard);
        etDateOfexoprymedicare = view.findViewById(R.id.etDateOfexoprymedicare);
        spcardtype = view.findViewById(R.id.spcardtype);
        spIssuingAuthority = view.findViewById(R.id.spIssuingAuthority);
        checkBoxdoc = view.findViewById(R.id.checkBoxdoc);
        btnContinue = view.findViewById(R.id.btnContinue);

        btnContinue.setOnClickListener(this);
        etpassportexpiry.setOnClickListener(this);
        etofexpirylicense.setOnClickListener(this);
        etDateOfexoprymedicare.setOnClickListener(this);
        // The five info icons share onClick, where each id maps to its own hint text.
        for (int id : new int[]{R.id.ivpassportnumber, R.id.ivaccountnumber, R.id.ivmedicarenumber, R.id.ivrefnumber, R.id.ivnamemedicare}) {
            view.findViewById(id).setOnClickListener(this);
        }

        // The request is asynchronous. Until it answers, both spinners have no adapter and report
        // position -1, which validate treats like the placeholder.
        getStepTwoValues();
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnContinue:
                String error = validate();
                // Sending happens only once every check passes; otherwise the first failing
                // message is shown.
                if (error != null) {
                    Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
                } else {
                    sendData();
                }
                break;
            case R.id.etpassportexpiry:
            case R.id.etofexpirylicense:
            case R.id.etDateOfexoprymedicare:
                // The three expiry fields share one picker, which writes into whichever field was
                // tapped.
                showDatePicker((EditText) v);
                break;
            case R.id.ivpassportnumber:
                initiatePopup(v, "Enter the passport number exactly as it appears on your passport.");
                break;
            case R.id.ivaccountnumber:
                initiatePopup(v, "Enter the licence number shown on your driver licence.");
                break;
            case R.id.ivmedicarenumber:
                initiatePopup(v, "Enter the 10 digit card number shown on your Medicare card.");
                break;
            case R.id.ivrefnumber:
                initiatePopup(v, "Enter the number shown next to your name on your Medicare card.");
                break;
            case R.id.ivnamemedicare:
                initiatePopup(v, "Enter your name exactly as it appears on your Medicare card.");
                break;
        }
    }

    /**
     * At least one document is needed, each one complete, and the consent ticked. Returns the
     * message to show, or null when the form can be sent.
     */
    private String validate() {
        String passport = etpassportnumber.getText().toString().trim();
        String licence = etlicencenumber.getText().toString().trim();
        String medicare = etmedicarenumber.getText().toString().trim();
        // Checks run in order and the first failure wins. For example, a passport number without
        // expiry plus an unticked consent reports only the passport message.
        if (passport.isEmpty() && licence.isEmpty() && medicare.isEmpty()) {
            return "Please enter the details of at least one document.";
        }
        if (!passport.isEmpty() && etpassportexpiry.getText().toString().isEmpty()) {
            return "Please select the expiry date of your passport.";
        }
        // Position <= 0 covers the placeholder at 0 and the -1 reported before the spinner has
        // items, so a licence always needs a loaded authority to be chosen.
        if (!licence.isEmpty() && (etofexpirylicense.getText().toString().isEmpty() || spIssuingAuthority.getSelectedItemPosition() <= 0)) {
            return "Please enter the expiry date and issuing authority of your licence.";
        }
        // A Medicare number needs the reference, name, expiry and a card type beyond the
        // placeholder; any one missing fails.
        if (!medicare.isEmpty() && (etrefnumbermedicarecard.getText().toString().trim().isEmpty()
                || etnamemedicarecard.getText().toString().trim().isEmpty()
                || etDateOfexoprymedicare.getText().toString().isEmpty() || spcardtype.getSelectedItemPosition() <= 0)) {
            return "Please enter all the details of your Medicare card.";
        }
        if (!checkBoxdoc.isChecked()) {
            return "Please give us consent before proceeding further.";
        }
        return null;
    }

    /**
     * Writes the picked date into the field in the server format, e.g. "2030-03-05".
     */
    private void showDatePicker(final EditText field) {
        // The dialog opens on today's date, not on a date already in the field.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so they pass straight in: 5
                // March 2030 arrives as month 2 and prints as "2030-03-05". Locale.US keeps the
                // digits ASCII whatever the device locale.
                picked.set(year, month, dayOfMonth);
                field.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(picked.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Fills both spinners from profilesteptwo/getvalues, each behind a placeholder at index 0.
     */
    private void getStepTwoValues() {
        // The cast needs the process default CookieHandler to be a CookieManager. Another handler
        // type fails at the cast, and a null default fails when its cookie store is read.
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        ApiInterfaceRegistrationProfile apiService = RetrofitClientRegistrationProfile.getClient().create(ApiInterfaceRegistrationProfile.class);
        // With no "token" cookie the header is just "Bearer ".
        Call<ProfilestepTwoData> call = apiService.getProfileSteptwovalues("Bearer " + getValueFromCookies(manager.getCookieStore().getCookies(), "token"));
        // Retrofit on Android runs these callbacks on the main thread, so the toasts and spinner
        // adapters are set there.
        call.enqueue(new Callback<ProfilestepTwoData>() {
            @Override
            public void onResponse(Call<ProfilestepTwoData> call, Response<ProfilestepTwoData> response) {
                ProfilestepTwoData values = response.body();
                // Retrofit leaves the body null for a non-2xx response, so server errors land here
                // too.
                if (values == null) {
                    Toast.makeText(getActivity(), "Unable to load the document details. Please try again.", Toast.LENGTH_LONG).show();
                    return;
                }
                List<String> cardTypes = values.getCardType();
                // Inserting the placeholder shifts the server entries up by one: ["A", "B"]
                // becomes ["Select Card Type", "A", "B"], so choosing "A" gives position 1.
                cardTypes.add(0, "Select Card Type");
                spcardtype.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, cardTypes));
                List<String> authorities = values.getIssuingAuthority();
                authorities.add(0, "Select Issuing Authority");
                spIssuingAuthority.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, authorities));
            }

            @Override
            public void onFailure(Call<ProfilestepTwoData> call, Throwable t) {
                // Network failures and errors reading the response end here rather than in
                // onResponse.
                t.printStackTrace();
                Toast.makeText(getActivity(), "Unable to load the document details. Please check your connection and try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void sendData() {
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        // Every key is always sent; a document left blank goes as empty strings.
        JSONObject documents = new JSONObject();
        try {
            // "" when no contactId cookie is stored.
            documents.put("contactId", getValueFromCookies(manager.getCookieStore().getCookies(), "contactId"));
            documents.put("passportNumber", etpassportnumber.getText().toString().trim());
            documents.put("passportExpiryDate", etpassportexpiry.getText().toString());
            documents.put("licenceNumber", etlicencenumber.getText().toString().trim());
            documents.put("licenceExpiryDate", etofexpirylicense.getText().toString());
            // Only a real choice is sent; the placeholder or no selection becomes "".
            documents.put("issuingAuthority", spIssuingAuthority.getSelectedItemPosition() > 0 ? spIssuingAuthority.getSelectedItem().toString() : "");
            documents.put("medicareNumber", etmedicarenumber.getText().toString().trim());
            documents.put("medicareReferenceNumber", etrefnumbermedicarecard.getText().toString().trim());
            documents.put("medicareName", etnamemedicarecard.getText().toString().trim());
            documents.put("medicareExpiryDate", etDateOfexoprymedicare.getText().toString());
            documents.put("medicareCardType", spcardtype.getSelectedItemPosition() > 0 ? spcardtype.getSelectedItem().toString() : "");
            // Always true here, since validate refuses an unticked box before sendData can run.
            documents.put("consent", checkBoxdoc.isChecked());
        } catch (JSONException e) {
            // A failed put leaves the keys added so far, and the request still goes out.
            e.printStackTrace();
        }

        // onPreExecute and onPostExecute run on the main thread and doInBackground on a worker, so
        // the dialog is shown before the request and dismissed after it.
        new AsyncTask<String, Void, JSONObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected JSONObject doInBackground(String... params) {
                try {
                    // params[0] is the JSON text passed to execute. A SocketException returns
                    // null, which onPostExecute reports as a connection problem.
                    return ModelDashboard.authenticateProfileStepTwodata(params[0]);
                } catch (SocketException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(JSONObject result) {
                super.onPostExecute(result);
                // Dismissed before either outcome, so the dialog never stays up once a result, or
                // null, arrives.
                progressDialog.dismiss();
                if (result == null) {
                    Toast.makeText(getActivity(), "Unable to save your documents. Please check your connection and try again.", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.v("steptwoo", result.toString());
                // "200" shows the message and returns to MainActivity3, whose status card offers
                // the next step; any other status shows the message and stays.
                Toast.makeText(getActivity(), result.optString("message"), Toast.LENGTH_LONG).show();
                // optString also turns a numeric 200 into "200", and gives "" when status is
                // absent, which keeps the user on the page.
                if (result.optString("status").equals("200")) {
                    Intent intent = new Intent(getActivity(), MainActivity3.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        }.execute(documents.toString());
    }

    private void initiatePopup(View view, String msg) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup, null);
        // 500 is a width in pixels, not dp; the focusable flag lets the popup take key input such
        // as back.
        popupWindow = new PopupWindow(popupView, 500, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Shown under the tapped icon, 3 pixels below its bottom edge.
        popupWindow.showAsDropDown(view, 0, 3);
        JustifyTextView popupText = popupView.findViewById(R.id.popuptext);
        popupText.setText(msg);
        ImageView closePopup = popupView.findViewById(R.id.ivClosePopup);
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Returns the first cookie with a matching name, or "" when there is none.
     */
    private static String getValueFromCookies(List<HttpCookie> cookies, String key) {
        for (HttpCookie cookie : cookies) {
            // Names match case-sensitively. When several cookies share the name, as across
            // domains, the store's order decides which value is used.
            if (cookie.getName().equals(key)) {
                return cookie.getValue();
            }
        }
        return "";
    }
}
