/*
 * Fills an Indian recipient screen from the "modelRecipient" map in the launching intent. onCreate
 * binds seven fields and fills six of them from map entries.
 */
package com.jalvivio.app.singx.Activities;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvivio.app.singx.R;

import java.util.HashMap;

public class ActivityReceiverDetailsIndia extends AppCompatActivity {
    EditText etFirstName, etCountry, etBankName, etAccNum, etBranchName, etBranchAddress, etIFSC;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiver_details_india);
        etIFSC = findViewById(R.id.etIFSC);
        etBankName = findViewById(R.id.etBankName);
        etBranchName = findViewById(R.id.etBranchName);
        etBranchAddress = findViewById(R.id.etBranchAddress);
        etCountry = findViewById(R.id.etCountry);
        etFirstName = findViewById(R.id.etFirstName);
        etAccNum = findViewById(R.id.etAccNum);
        // The intent must carry this HashMap extra. It uses the same keys as the Australian and
        // Hong Kong receiver screens, so one map shape serves all three.
        HashMap<String, String> recipientDetails = (HashMap<String, String>) getIntent().getExtras().getSerializable("modelRecipient");
        etFirstName.setText(recipientDetails.get("receiverName"));
        // The IFSC field reads the generic "branchCode" key. The Hong Kong screen shows that key
        // as its branch code, and the Australian screen shows it in etCode.
        etIFSC.setText(recipientDetails.get("branchCode"));
        etBankName.setText(recipientDetails.get("bankName"));
        etCountry.setText(recipientDetails.get("countryName"));
        etAccNum.setText(recipientDetails.get("accountNumber"));
        etBranchName.setText(recipientDetails.get("branchName"));
    }
}
