/*
 * Displays one recipient's saved details, read from the map in the "modelRecipient" intent extra,
 * in a single form. The receiver type decides the layout. A business shows its registration number
 * and category and relabels nationality as country of incorporation, while any other type hides
 * those two rows.
 */
package com.jalvivio.app.singx.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.AdjustFont;

import java.util.HashMap;

public class ActivityReceiverDetails extends AppCompatActivity {

    /**
     * Label views that are relabelled or hidden depending on the receiver type.
     */
    TextView tvNationality, tvCompanyRegNo, tvBusinessCategory;
    EditText etFirstName, etCountry, etBankName, etAccNum, etReceiverType, etNationality, etPhoneNumber,
            etCompanyRegNo, etBusinessCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AdjustFont is given the current configuration before the layout is inflated.
        new AdjustFont(ActivityReceiverDetails.this).adjustFontScale(getResources().getConfiguration());

        setContentView(R.layout.activity_receiver_details);
        tvNationality = (TextView) findViewById(R.id.tvNationality);
        tvCompanyRegNo = (TextView) findViewById(R.id.tvCompanyRegNo);
        tvBusinessCategory = (TextView) findViewById(R.id.tvBusinessCategory);
        etFirstName = (EditText) findViewById(R.id.etFirstName);
        etCountry = (EditText) findViewById(R.id.etCountry);
        etBankName = (EditText) findViewById(R.id.etBankName);
        etAccNum = (EditText) findViewById(R.id.etAccNum);
        etReceiverType = (EditText) findViewById(R.id.etReceiverType);
        etNationality = (EditText) findViewById(R.id.etNationality);
        etPhoneNumber = (EditText) findViewById(R.id.etPhoneNumber);
        etCompanyRegNo = (EditText) findViewById(R.id.etCompanyRegNo);
        etBusinessCategory = (EditText) findViewById(R.id.etBusinessCategory);

        // The starting intent must carry this map; a key that is absent from it leaves the
        // matching field empty.
        HashMap<String, String> modelRecipient = (HashMap<String, String>) this.getIntent().getExtras().getSerializable("modelRecipient");
        String receiverType = modelRecipient.get("receiverType");


        etFirstName.setText(modelRecipient.get("receiverName"));
        etBankName.setText(modelRecipient.get("bankName"));
        etCountry.setText(modelRecipient.get("countryName"));
        etAccNum.setText(modelRecipient.get("accountNumber"));
        etReceiverType.setText(receiverType);
        etCompanyRegNo.setText(modelRecipient.get("companyRegNo"));
        etBusinessCategory.setText(modelRecipient.get("businessCategory"));

        // The comparison is case-sensitive, so only exactly "Business" keeps the company rows;
        // "business" would hide them.
        if(receiverType.equals("Business")){
            tvNationality.setText("Country of Incorporation:");

        }else{
            tvBusinessCategory.setVisibility(View.GONE);
            etBusinessCategory.setVisibility(View.GONE);
            tvCompanyRegNo.setVisibility(View.GONE);
            etCompanyRegNo.setVisibility(View.GONE);
        }

        // Shows the value stored under "nationalityCd" for both kinds of receiver, under whichever
        // label was set above.
        etNationality.setText(modelRecipient.get("nationalityCd"));
        etPhoneNumber.setText(modelRecipient.get("phonenumber"));

    }
}
