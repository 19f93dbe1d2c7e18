/*
 * Fills a detail screen for one recipient from a String-to-String map passed in the launching
 * intent under "modelRecipient". onCreate binds the two captions and eight fields, then copies map
 * entries into the fields; the only branch changes the nationality caption for business receivers.
 */
package com.jalvivio.app.singx.Activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivio.app.singx.R;

import java.util.HashMap;

public class ActivityReceiverDetailsAus extends AppCompatActivity {

    EditText etFirstName, etCountry, etBankName, etNationality, etReceiverType, etAccNum, etBankAddress, etCode;
    TextView tvNationality, tvBankAddress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiver_details_aus);
        tvNationality = (TextView)findViewById(R.id.tvNationality);
        tvBankAddress = (TextView)findViewById(R.id.tvBankAddress);
        etFirstName = (EditText)findViewById(R.id.etFirstName);
        etCountry = (EditText)findViewById(R.id.etCountry);
        etBankName = (EditText)findViewById(R.id.etBankName);
        etAccNum = (EditText)findViewById(R.id.etAccNum);
        etReceiverType = (EditText)findViewById(R.id.etReceiverType);
        etNationality = (EditText)findViewById(R.id.etNationality);
        etCode = (EditText)findViewById(R.id.etCode);
        etBankAddress = (EditText)findViewById(R.id.etBankAddress);
        // The launching intent must carry this HashMap extra, and the map needs a "receiverType"
        // entry because that value is compared below; other absent keys just give null values.
        HashMap<String, String> recipientDetails = (HashMap<String, String>) getIntent().getExtras().getSerializable("modelRecipient");
        Log.e("model",recipientDetails.toString());
        String receiverType = recipientDetails.get("receiverType");
        etFirstName.setText(recipientDetails.get("receiverName"));
        etBankName.setText(recipientDetails.get("bankName"));
        etCountry.setText(recipientDetails.get("countryName"));
        etAccNum.setText(recipientDetails.get("accountNumber"));
        etReceiverType.setText(receiverType);
        etBankAddress.setText(recipientDetails.get("address"));
        // The match is exact and case-sensitive, so "business" keeps the layout's default caption.
        // For "Business", the caption reads Country of Incorporation, but etNationality is still
        // filled from "nationalityCd" as for any other receiver type.
        if(receiverType.equals("Business"))
        {
            tvNationality.setText("Country of Incorporation:");
        }
        etNationality.setText(recipientDetails.get("nationalityCd"));
        etCode.setText(recipientDetails.get("branchCode"));

    }
}
