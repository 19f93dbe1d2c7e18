/*
 * Fills a Hong Kong recipient screen from the "modelRecipient" map in the launching intent.
 * onCreate binds six fields, then copies the name, bank, country, account, branch name and branch
 * code entries into them.
 */
package com.jalvivio.app.singx.Activities;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivio.app.singx.R;

import java.util.HashMap;

public class ActivityReceiverDetailsHongKong extends AppCompatActivity {
    EditText etFirstName, etCountry, etBankName, etAccNum, etBranchName, etBranchCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiver_details_hong_kong);
        etBankName =  findViewById(R.id.etBankName);
        etBranchName =  findViewById(R.id.etBranchName);
        etBranchCode =  findViewById(R.id.etBranchCode);
        etCountry =  findViewById(R.id.etCountry);
        etFirstName =  findViewById(R.id.etFirstName);
        etAccNum =  findViewById(R.id.etAccNum);
        // The intent must carry this HashMap extra. Each field is filled straight from one map
        // key, so a key the launcher left out gives a null value for that field.
        HashMap<String, String> recipientDetails = (HashMap<String, String>) getIntent().getExtras().getSerializable("modelRecipient");
        etFirstName.setText(recipientDetails.get("receiverName"));
        etBankName.setText(recipientDetails.get("bankName"));
        etCountry.setText(recipientDetails.get("countryName"));
        etAccNum.setText(recipientDetails.get("accountNumber"));
        etBranchName.setText(recipientDetails.get("branchName"));
        etBranchCode.setText(recipientDetails.get("branchCode"));
    }
}
