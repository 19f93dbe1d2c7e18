/*
 * Final step of a cheque payment. It shows the payable amount and the transaction reference passed
 * in from the previous screen, checks the cheque details the user types, and sends them to the
 * server on a background task. The submit button has two roles, chosen by its label. While the
 * label reads anything other than "Return to Dashboard", a tap validates and saves. After a
 * successful save the label changes, so the next tap clears the stored USD option and exchange
 * rate and returns to the dashboard. The reference can also be copied to the clipboard.
 */
package com.jalvivio.app.singx.Activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalvivio.app.singx.Models.ModelExchangeRate;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.SocketException;
import java.util.HashMap;

public class ActivityChequePayment extends AppCompatActivity {

    Context context;
    /**
     * Transaction values handed over in the intent extra "modelInitiateTransaction"; only
     * "totalPayable" and "userTxnId" are read here.
     */
    HashMap<String, String> modelInitiateTransaction;
    TextView tvPayable, tvReference, tvErrorText;
    EditText etChequeNo, etBankName, etAmount;
    Button btnSubmit, btnCopyRef;
    Toolbar toolbar;

    private SharedPreferences sharedPref;
    /**
     * Editor kept as a field for writing the "usdTxnSelOpt" flag when the user leaves this screen.
     */
    private SharedPreferences.Editor sharedPrefEditor;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheque_payment);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        context = getApplicationContext().getApplicationContext();

        sharedPref = context.getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        sharedPrefEditor = sharedPref.edit();

        toolbar.setTitle("Step 5");
        setSupportActionBar(toolbar);

        // The starting intent must carry extras that hold this map under the given key.
        modelInitiateTransaction = (HashMap<String,String>) this.getIntent().getExtras().getSerializable("modelInitiateTransaction");
        tvPayable = (TextView) findViewById(R.id.tvPayable);
        tvReference = (TextView) findViewById(R.id.tvReference);
        tvErrorText = (TextView) findViewById(R.id.tvErrorText);
        etAmount = (EditText) findViewById(R.id.etAmount);
        etBankName = (EditText) findViewById(R.id.etBankName);
        etChequeNo = (EditText) findViewById(R.id.etChequeNo);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label decides the action, so this text must match exactly the text that
                // onPostExecute sets after a successful save.
                if(btnSubmit.getText().toString().equals("Return to Dashboard")){

                    saveUSDTransactionSelectedOption(false);

                    ModelExchangeRate.reset();

                    // If the dashboard is already in the task, CLEAR_TOP closes the screens above
                    // it, and finish() removes this screen as well.
                    Intent intent = new Intent(getApplicationContext(), MainActivity3.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();

                }else{
                    validateFields();
                }

            }
        });

        btnCopyRef = (Button) findViewById(R.id.btnCopyRef);
        btnCopyRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", tvReference.getText().toString());
                clipboard.setPrimaryClip(clip);
                showToast();
            }
        });


        // validateFields later reads the payable amount back from tvPayable, and the copy button
        // reads the reference from tvReference.
        tvPayable.setText(modelInitiateTransaction.get("totalPayable"));
        tvReference.setText(modelInitiateTransaction.get("userTxnId"));



    }

    /**
     * Stored with apply(), which writes asynchronously; it is only called with false here, when
     * leaving the screen.
     */
    private void saveUSDTransactionSelectedOption(boolean b) {
        sharedPrefEditor.putBoolean("usdTxnSelOpt", b).apply();
    }


    void showToast() {
        Toast toast = Toast.makeText(getApplicationContext(), "Copied", Toast.LENGTH_SHORT);
        toast.show();
    }

    void validateFields(){

        tvErrorText.setVisibility(View.GONE);

        boolean isValid = true;

        // Any empty field fails the check at once; text made only of spaces counts as filled.
        if(etAmount.getText().toString().equals("") || etBankName.getText().toString().equals("") || etChequeNo.getText().toString().equals(""))
            isValid = false;


        if(isValid) {
            String amount = tvPayable.getText().toString();

            // Takes the second space-separated word as the number, e.g. "USD 250.00" gives
            // "250.00". The typed amount, after formatting, must equal this text exactly.
            amount = amount.split(" ")[1];

            if (SingXUtilities.convertToCorrectCurrencyFormat(etAmount.getText().toString()).equals(amount)) {

                saveChequeDetails();

            }else{
                tvErrorText.setVisibility(View.VISIBLE);
                tvErrorText.setText("The amount you have entered is not the same as the amount payable in USD. Please enter again.");
            }

        }else{
            tvErrorText.setVisibility(View.VISIBLE);
            tvErrorText.setText("ChequeNumber, BankName and Amount are mandatory");
        }

    }


    public void saveChequeDetails() {


        try {
            // Runs the save off the main thread. The four values are passed to execute in the
            // order amount, bank name, cheque number, reference, and doInBackground forwards them
            // by position.
            new AsyncTask<String, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(String... strings) {

                    try {
                        return ModelInitiateTransaction.saveChequeDetails(strings[0],strings[1],strings[2],strings[3]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    // Only a successful save locks the fields and turns the button into the exit.
                    super.onPostExecute(aBoolean);
                    if (aBoolean == null || !aBoolean) {
                        tvErrorText.setVisibility(View.VISIBLE);
                        tvErrorText.setText("Could not save the cheque details. Please try again.");
                        return;
                    }
                    btnSubmit.setText("Return to Dashboard");
                    etAmount.setEnabled(false);
                    etBankName.setEnabled(false);
                    etChequeNo.setEnabled(false);

                }
            }.execute(etAmount.getText().toString(),
                    etBankName.getText().toString(),
                    etChequeNo.getText().toString(),
                    tvReference.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
