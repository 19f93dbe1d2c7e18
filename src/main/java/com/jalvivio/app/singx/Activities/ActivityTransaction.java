/*
 * Runs a multi-step money-transfer wizard in a ViewPager whose pages come from
 * PagerAdapterTransaction, and acts as the listener for every step fragment. Each step callback
 * stores the chosen sender, recipient or exchange-rate model here. It then hands that model to the
 * adapter, or straight to the review fragment once that fragment exists, moves the pager forward
 * and sets the page count. When the review step reports success, it records an AppsFlyer
 * "transaction" event tagged with the contactId cookie. It then opens ActivityChequePayment or
 * ActivityPayment, chosen by a stored preference, and finishes itself. A non-empty poliStatusUrl
 * extra at launch skips ahead to the later steps.
 */
package com.jalvivio.app.singx.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.appsflyer.AppsFlyerLib;
import com.google.android.material.tabs.TabLayout;
import com.jalvivio.app.singx.Fragments.FragmentExchangeRateStartTransfer;
import com.jalvivio.app.singx.Fragments.FragmentTransactionReceiver;
import com.jalvivio.app.singx.Fragments.FragmentTransactionReview;
import com.jalvivio.app.singx.Fragments.FragmentTransactionSender;
import com.jalvivio.app.singx.Fragments.FragmentTransactionTransfer;
import com.jalvivio.app.singx.Fragments.FragmentViewRecipient;
import com.jalvivio.app.singx.Fragments.FragmentViewSender;
import com.jalvivio.app.singx.Models.ModelExchangeRate;
import com.jalvivio.app.singx.Models.ModelInitiatePoliTransaction;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.Models.ModelRecipient;
import com.jalvivio.app.singx.Models.ModelSender;
import com.jalvivio.app.singx.PagerAdapterTransaction;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.utils.AdjustFont;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements each step fragment's listener interface, so every step reports back through this one
 * activity rather than talking to other steps.
 */
public class ActivityTransaction extends AppCompatActivity implements
        FragmentTransactionReceiver.OnFragmentInteractionListener,
        FragmentViewRecipient.OnFragmentInteractionListener, FragmentTransactionSender.OnFragmentInteractionListener
        , FragmentViewSender.OnFragmentInteractionListener, FragmentTransactionTransfer.OnFragmentInteractionListener
        , FragmentExchangeRateStartTransfer.OnFragmentInteractionListener, FragmentTransactionReview.OnFragmentInteractionListener {
    /**
     * Intent extra keys used for the payment screens; the sender and receiver keys are only filled
     * on the ActivityPayment path.
     */
    public static final String MODEL_INITIATE_TRANSACTION = "modelInitiateTransaction";
    public static final String MODEL_INITIATE_TRANSACTION_SENDER = "modelInitiateTransactionSender";
    public static final String MODEL_INITIATE_TRANSACTION_RECEIVER = "modelInitiateTransactionReceiver";
    /* GUI */
    ViewPager viewPager;
    TabLayout tabLayout;

    /* DATA */
    boolean isTransfer;

    /**
     * Creates and holds the step fragments; until the review fragment has been created, models are
     * handed to the adapter instead so the fragment can receive them later.
     */
    PagerAdapterTransaction pagerAdapterTransaction;
    FragmentTransactionTransfer fragmentTransactionTransfer;
    ModelExchangeRate modelExchangeRate = null;
    HashMap<String, String> exchangeRateInit = null;
    /**
     * Last chosen sender and recipient; both start null and are copied into ActivityPayment's
     * extras as they are, so a step that never ran passes null there.
     */
    ModelSender modelSender = null;
    ModelRecipient modelRecipient = null;

    ModelInitiateTransaction modelInitiateTransaction = null;
    ModelInitiatePoliTransaction modelInitiatePoliTransaction = null;
    /**
     * Goes from 0 to 1 at most, so updateExchangeRates runs on the first rate callback alone.
     */
    int countExchangeRate = 0;
    /**
     * Destination country of the previous rate; empty until the first rate arrives, and that first
     * arrival only records it without reloading recipients.
     */
    String countryId = "";
    JSONObject transactionData;
    boolean step3Completed = false;
    /**
     * Opened from the file named by R.string.preference_file_key; its usdTxnSelOpt flag chooses
     * the payment screen.
     */
    private SharedPreferences sharedPref;
    private SingXUtilities singXUtilities;
    /**
     * Values from onValidateTransaction, kept until the review succeeds and then put into
     * ActivityPayment's extras; they stay null if validation never reported.
     */
    private String docrequireds;
    private String docstats;
    private String adddocrequiredaus;
    private String samountaus;
    private String erateaus;
    private String recvamtaus;
    private String totalfeeaus;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AdjustFont adjustFont = new AdjustFont(this);
        // The font scale is adjusted before setContentView so the inflated layout already uses it.
        adjustFont.adjustFontScale(this.getResources().getConfiguration());
        setContentView(R.layout.activity_transaction);
        Context context = getApplicationContext().getApplicationContext();
        sharedPref = context.getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        singXUtilities = SingXUtilities.SingXUtilities(context);

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras; getExtras returns null when it has none, and
        // this call would then throw.
        isTransfer = extras.getBoolean("isTransfer");
        try
        {
            // A missing or malformed transactionData string is caught and only logged, leaving
            // transactionData null for the adapter.
            transactionData = new JSONObject(extras.getString("transactionData"));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Both reads take the modelExchangeRate extra; one goes to the adapter and the other is
        // kept in exchangeRateInit.
        HashMap<String, String> exchangeRateMap = (HashMap<String, String>) (extras.getSerializable("modelExchangeRate"));
        exchangeRateInit = (HashMap<String, String>) (extras.getSerializable("modelExchangeRate"));

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);

        pagerAdapterTransaction = new PagerAdapterTransaction(isTransfer, getSupportFragmentManager(), getApplicationContext(), exchangeRateMap, transactionData);

        // Two pages on either side of the current one stay attached, so step fragments built by
        // the adapter survive while the user moves between neighbouring steps.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapterTransaction);
        viewPager.setCurrentItem(0);

        // The tabs take their titles and count from the adapter, so later setCount plus
        // notifyDataSetChanged also changes the tab strip.
        tabLayout.setupWithViewPager(viewPager);
        // Only a non-null, non-empty poliStatusUrl triggers handleAustraliaPoliUrl; otherwise the
        // wizard stays on page 0.
        if (extras.getString("poliStatusUrl") != null && !extras.getString("poliStatusUrl").equals(""))
        {
            String str = extras.getString("poliStatusUrl");
            handleAustraliaPoliUrl(str);
        }

    }

    @Override
    public void onBackPressed()
    {
        // Each test reads the page after any earlier branch changed it. Example: on page 1 the
        // second test moves to 0, and the later tests then see 0 and do nothing, so one Back press
        // moves exactly one page.
        if (viewPager.getCurrentItem() == 0)
        {
            // If the user is currently looking at the first step, allow the system to handle the
            // Back button. This calls finish() on this activity and pops the back stack.
            super.onBackPressed();
        }
        if (viewPager.getCurrentItem() == 1)
        { viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
        if (viewPager.getCurrentItem() == 2)
        { viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
        if (viewPager.getCurrentItem() == 3)
        { viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    /**
     * Required by the listener interfaces; these steps need no action from the activity.
     */
    @Override
    public void onFragmentTransactionReceiverInteraction()
    {

    }

    @Override
    public void onFragmentTransactionTransferInteraction()
    {

    }

    @Override
    public void openReceiverScreen()
    {

        // Page 1 holds the receiver step.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onRecipientFragmentInteraction(ModelRecipient modelRecipient)
    {
        // The field copy is what later goes to ActivityPayment; the recipient is also handed to
        // ModelRecipient.setModelRecipientNew.
        this.modelRecipient = modelRecipient;
        ModelRecipient.setModelRecipientNew(modelRecipient);
        FragmentTransactionReview fragmentTransactionReview = pagerAdapterTransaction.getFragmentTransactionReview();
        // Three cases: no review fragment but a sender is known, so the adapter gets the
        // recipient; no review fragment and no sender, so only a toast appears, and only when
        // iswalletsg is false; or the review fragment exists and takes the recipient directly.
        if (fragmentTransactionReview == null && modelSender != null)
        {

            pagerAdapterTransaction.setModelRecipient(modelRecipient);
            // Transfer flows use 4 pages and other flows use 3. Once the review fragment exists,
            // a transfer flow raises the count back to 4 below.
            if (isTransfer)
            {
                pagerAdapterTransaction.setCount(4);
            }
            else
            {
                pagerAdapterTransaction.setCount(3);
            }
        }
        else if (fragmentTransactionReview == null && modelSender == null)
        {if(!ModelInitiateTransaction.iswalletsg)
        {
            Toast.makeText(getApplicationContext(), "Please select sender account before proceeding", Toast.LENGTH_SHORT).show();
        }
        }
        else
        {
            fragmentTransactionReview.setModelRecipient(modelRecipient);
            if (isTransfer)
            {
                pagerAdapterTransaction.setCount(4);
            }
        }

        // This runs in all three cases, so the pager advances below even when only the
        // missing-sender toast was shown.
        step3Completed = true;
        pagerAdapterTransaction.notifyDataSetChanged();
        // Example: a non-transfer flow with iswalletsg true lands on page 3, skipping page 2; with
        // iswalletsg false it lands on page 2.
        if (isTransfer)
        {
            viewPager.setCurrentItem(3);
        }
        else
        {
            if(!ModelInitiateTransaction.iswalletsg)
            {
                viewPager.setCurrentItem(2);
            }
            else
            {
               if(ModelInitiateTransaction.iswalletsg)
                {
                    viewPager.setCurrentItem(3);
                }
            }

        }
    }

    @Override
    public void openTransactionReviewScreen(String wallet, ModelRecipient modelRecipient)
    {
        // Only ModelRecipient receives the recipient here; this.modelRecipient keeps whatever the
        // recipient step set, and that is the value sent to ActivityPayment.
        ModelRecipient.setModelRecipientNew(modelRecipient);
        pagerAdapterTransaction.getFragmentTransactionReview();
        if (isTransfer)
        {
            pagerAdapterTransaction.setCount(4);
        }
        else
        {
            pagerAdapterTransaction.setCount(3);
        }
        pagerAdapterTransaction.notifyDataSetChanged();
        // Page 3 is requested even when the count was set to 3 (pages 0 to 2); ViewPager clamps an
        // index past the end to the last page.
        viewPager.setCurrentItem(3);
        Toast.makeText(this, String.valueOf(viewPager.getCurrentItem()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSenderFragmentInteraction(ModelSender modelSender)
    {
        this.modelSender = modelSender;
        // The sender goes to the adapter until the review fragment exists, and then directly to
        // that fragment, as with the recipient.
        ModelSender.setModelSenderNew(modelSender);
        FragmentTransactionReview fragmentTransactionReview = pagerAdapterTransaction.getFragmentTransactionReview();
        if (fragmentTransactionReview == null)
        {

            pagerAdapterTransaction.setModelSender(modelSender);
        }
        else
        {
            fragmentTransactionReview.setModelSender(modelSender);
        }

        // In transfer mode the count is raised to at least 3 before moving to page 2, so that page
        // exists when it is selected; other flows move on to page 1.
        if (isTransfer)
        {
            if (pagerAdapterTransaction.getCount() < 3)
                pagerAdapterTransaction.setCount(3);
            pagerAdapterTransaction.notifyDataSetChanged();
            viewPager.setCurrentItem(2);
        }
        else
        {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onExchangeRateFragmentInteraction(ModelExchangeRate modelExchangeRate)
    {
        // from exchange rate screen
        this.modelExchangeRate = modelExchangeRate;

        Log.i("sendedamount", modelExchangeRate.get("amount"));
        if (countExchangeRate == 0) // only refresh the exchange rates on the first call
        {
            // The increment comes first, so even if updateExchangeRates triggers another rate
            // callback, the refresh does not run again.
            countExchangeRate++;
            pagerAdapterTransaction.updateExchangeRates();
        }

            try
            {
                // Any exception in this block, such as equals throwing on a missing toCountryId,
                // is caught and logged, so the rate is still forwarded below.
                Log.e("Country", modelExchangeRate.get("toCountryId") + ",country id" + countryId);
                if (!countryId.equals(""))
                {
                    Log.e("2Country", modelExchangeRate.get("toCountryId") + ",country id" + countryId);
                    // Example: a first call with toCountryId "A" only records "A"; a later call
                    // with "B" cuts the pager to three pages and reloads recipients, while a
                    // repeat of "A" changes nothing.
                    if (!modelExchangeRate.get("toCountryId").equals(countryId))
                    {
                        Log.e("3Country", modelExchangeRate.get("toCountryId") + ",country id" + countryId);
                        pagerAdapterTransaction.setCount(3);

                        pagerAdapterTransaction.notifyDataSetChanged();

                        FragmentTransactionReceiver fragmentTransactionReceiver = pagerAdapterTransaction.getFragmentTransactionReceiver();

                        // The reload goes through the adapter while the receiver fragment has not
                        // been created, and straight to the fragment once it has.
                        if (fragmentTransactionReceiver == null)
                        {
                            pagerAdapterTransaction.callGetRecipient();
                        }
                        else
                        {
                            fragmentTransactionReceiver.callGetRecipient();
                        }
                        // The new country is recorded only after the reload, so the next callback
                        // compares against it.
                        countryId = modelExchangeRate.get("toCountryId");
                    }
                }
                else
                {
                    countryId = modelExchangeRate.get("toCountryId");
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

        // Runs on every call, even when the country check above failed, so the review step always
        // gets the latest rate.
        FragmentTransactionReview fragmentTransactionReview = pagerAdapterTransaction.getFragmentTransactionReview();
        if (fragmentTransactionReview == null)
        {

            pagerAdapterTransaction.setModelExchangeRate(modelExchangeRate);
        }
        else
        {
            fragmentTransactionReview.setModelExchangeRate(modelExchangeRate);
        }
    }

    @Override
    public void onFragmentTransactionSenderInteraction(String contactNumber)
    {

    }

    @Override
    public void onReviewFragmentInteraction(ModelInitiateTransaction modelInitiateTransaction)
    {
        this.modelInitiateTransaction = modelInitiateTransaction;
        // Only the exact string "true" counts as success; any other value shows the failure toast.
        if (modelInitiateTransaction.get("success").equals("true"))
        {
            String contactId = "";

            List<HttpCookie> cookies;
            // The cast needs the process-wide CookieHandler to have been set to a
            // java.net.CookieManager; getDefault returns null if none was installed, and this line
            // would then throw.
            CookieStore cookieStore = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
            cookies = cookieStore.getCookies();
            // With several contactId cookies the last one in store order wins; with none, an empty
            // contact ID is sent.
            for (HttpCookie cookie : cookies)
            {
                if (cookie.getName().equals("contactId"))
                    contactId = cookie.getValue();
            }

            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("Contact ID", contactId);
            eventValue.put("Transaction ID", modelInitiateTransaction.get("userTxnId"));
            AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "transaction", eventValue);
            Log.d("Appflyer transaction", eventValue.toString());

            // A true usdTxnSelOpt sends only the transaction model to the cheque screen; otherwise
            // ActivityPayment also gets sender, recipient and the stored validation values.
            if (getUSDTxnSelOption())
            {
                Intent intent = new Intent(getApplicationContext(), ActivityChequePayment.class);
                intent.putExtra(MODEL_INITIATE_TRANSACTION, modelInitiateTransaction);
                // finish only marks this activity to close, so the following startActivity still
                // runs and the wizard leaves the back stack.
                finish();
                startActivity(intent);
            }
            else{
            Intent intent = new Intent(getApplicationContext(), ActivityPayment.class);
            intent.putExtra(MODEL_INITIATE_TRANSACTION, modelInitiateTransaction);
            intent.putExtra(MODEL_INITIATE_TRANSACTION_RECEIVER, modelRecipient);
            intent.putExtra(MODEL_INITIATE_TRANSACTION_SENDER, modelSender);
            intent.putExtra("docrequired", docrequireds);
            intent.putExtra("docstatus", docstats);
            intent.putExtra("adddocrequired", adddocrequiredaus);
            intent.putExtra("samout", samountaus);
            intent.putExtra("exrateaus", erateaus);
            intent.putExtra("recvamout", recvamtaus);
            intent.putExtra("feeaus", totalfeeaus);
                finish();
                startActivity(intent);
        }}
        else
        {
            Toast.makeText(this, "Transaction Failed", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onReviewFragmentInteraction(ModelInitiatePoliTransaction modelInitiatePoliTransaction)
    {
        // Same flow as the other review callback, except ActivityPayment gets this model under the
        // literal key "modelInitiatePoliTransaction" while the cheque screen still uses
        // MODEL_INITIATE_TRANSACTION.
        this.modelInitiatePoliTransaction = modelInitiatePoliTransaction;
        if (modelInitiatePoliTransaction.get("success").equals("true"))
        {
            Log.v("in poli success", "yessss");
            String contactId = "";

            List<HttpCookie> cookies;
            CookieStore cookieStore = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
            cookies = cookieStore.getCookies();
            for (HttpCookie cookie : cookies)
            {
                if (cookie.getName().equals("contactId"))
                    contactId = cookie.getValue();
            }

            Map<String, Object> eventValue = new HashMap<String, Object>();
            eventValue.put("Contact ID", contactId);
            eventValue.put("Transaction ID", modelInitiatePoliTransaction.get("userTxnId"));
            AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "transaction", eventValue);
            Log.d("Appflyer transaction", eventValue.toString());

            if (getUSDTxnSelOption())
            {
                Intent intent = new Intent(getApplicationContext(), ActivityChequePayment.class);
                intent.putExtra(MODEL_INITIATE_TRANSACTION, modelInitiatePoliTransaction);
                finish();
                startActivity(intent);
            }
            else{
            Intent intent = new Intent(getApplicationContext(), ActivityPayment.class);
            intent.putExtra("modelInitiatePoliTransaction", modelInitiatePoliTransaction);
            intent.putExtra(MODEL_INITIATE_TRANSACTION_RECEIVER, modelRecipient);
            intent.putExtra(MODEL_INITIATE_TRANSACTION_SENDER, modelSender);
            intent.putExtra("docrequired", docrequireds);
            intent.putExtra("docstatus", docstats);
            intent.putExtra("adddocrequired", adddocrequiredaus);
            intent.putExtra("samout", samountaus);
            intent.putExtra("exrateaus", erateaus);
            intent.putExtra("recvamout", recvamtaus);
            intent.putExtra("feeaus", totalfeeaus);
                finish();
                startActivity(intent);
        }}
        else
        {
            Log.v("in elseeeee", "vvvfffffaasas");
            Toast.makeText(this, "Transaction Failed", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void onCancelButtonInteraction()
    {
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MainActivity3 in the task and closes the
        // activities above it, and finish removes this one too.
        Intent intent = new Intent(this, MainActivity3.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    @Override
    public void onValidateTransaction(String docrequired, String docstatus, String adddocrequired, String samout, String erate, String recvamount, String totalfee) {
        // Only stores the values; they are read when a review callback reports success.
        docrequireds=docrequired;
        docstats=docstatus;
        adddocrequiredaus=adddocrequired;
        samountaus=samout;
        erateaus=erate;
        recvamtaus=recvamount;
        totalfeeaus=totalfee;
        Log.v("bbvvvvv",docrequired);
        Log.v("fdeee",docstatus);
        Log.v("adddoc",adddocrequired);


    }

    @Override
    public void onStartTransfer(int position, JSONObject data)
    {
        // position and data are ignored; every start-transfer request opens page 1.
        this.viewPager.setCurrentItem(1);
    }
    private boolean getUSDTxnSelOption()
    {
        // Defaults to false when the key was never written, so ActivityPayment is the default
        // target.
        return sharedPref.getBoolean(
                "usdTxnSelOpt", false);
    }
    private void handleAustraliaPoliUrl(String str)
    {
        // The pattern removes "https:" and then, greedily, everything from the first remaining
        // slash to the last one. For a value made of https:, then //host/path/, then a final
        // segment, only that final segment remains.
        String poliUrl = str.replaceAll("(https:|/.+/)", "");

        // Runs from onCreate, before any step callback, so modelRecipient is normally still null
        // here. Without a review fragment the adapter gets that value and the page count is set;
        // otherwise the review fragment gets it.
        FragmentTransactionReview fragmentTransactionReview = pagerAdapterTransaction.getFragmentTransactionReview();
        if (fragmentTransactionReview == null)
        {

            pagerAdapterTransaction.setModelRecipient(modelRecipient);
            if (isTransfer)
            {
                pagerAdapterTransaction.setCount(4);
            }
            else
            {
                pagerAdapterTransaction.setCount(3);
            }
        }
        else if (fragmentTransactionReview == null && modelSender == null)
        {if(!ModelInitiateTransaction.iswalletsg)
        {
            Toast.makeText(getApplicationContext(), "Please select sender account before proceeding", Toast.LENGTH_SHORT).show();
        }
        else if(ModelInitiateTransaction.iswalletsg)
        {
            Toast.makeText(this,"in polisssss",Toast.LENGTH_LONG).show();
            viewPager.setCurrentItem(2);
        }

        }
        else
        {
            fragmentTransactionReview.setModelRecipient(modelRecipient);
        }
        // The extracted segment is stored on the SingXUtilities object obtained in onCreate, where
        // other code can read it.
        singXUtilities.ausPoliUrl=poliUrl;
        step3Completed = true;
        pagerAdapterTransaction.notifyDataSetChanged();

        // Unlike the recipient callback, a non-transfer flow goes to page 2 here whatever
        // iswalletsg holds.
        if (isTransfer)
        {
            viewPager.setCurrentItem(3);
        }
        else {

            viewPager.setCurrentItem(2);

        }

    }
}
