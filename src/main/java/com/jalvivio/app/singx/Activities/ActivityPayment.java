/*
 * Shows the screen that follows a started transfer. It decides which payment instructions,
 * summaries and document-upload panels to reveal from the customer currency that SingXUtilities
 * returns, a static wallet flag, intent extras and cookies. onCreate reads the transaction, sender
 * and recipient maps from the intent bundle, wires clickable text spans, copy buttons and upload
 * fields, and for SGD or AUD customers schedules a rating prompt two seconds later. Uploading
 * takes three steps: tapping a field sets an is* flag and opens a PDF chooser, onActivityResult
 * resolves the path and getData fills the tapped field, and that field's button posts the file as
 * a multipart request authorised by a token cookie. The selected path, the extension and the flags
 * are activity fields shared by all four upload fields.
 */
package com.jalvivio.app.singx.Activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalvivio.app.singx.FileuploadServiceAus;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.ModelExchangeRate;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.Models.ModelRecipient;
import com.jalvivio.app.singx.Models.ModelSender;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.utils.ApiClientAus;
import com.jalvivio.app.singx.utils.RealPathUtil;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The transaction, sender and recipient are held as string maps and read by key, for example
 * "userTxnId" and "totalPayable". The payable total, transaction id, contact id and bearer token
 * are instead read by name from the process-wide java.net cookie store.
 */
public class ActivityPayment extends AppCompatActivity {
    /**
     * Comes from the bundle, or for AUD when it is absent, is built from
     * modelInitiatePoliTransaction. tvPayable, tvReference, the reference copy button and every
     * upload call get on it, so it must be non-null once onCreate has passed the currency
     * branches.
     */
    HashMap<String, String> modelInitiateTransaction;
    /**
     * Read only in the AUD branch that runs when no transaction map was passed. Its "amount" and
     * "usertxnId" entries are copied into the new transaction map under "totalPayable" and
     * "userTxnId"; the source key uses a lowercase id.
     */
    HashMap<String, String> modelInitiatePoliTransaction;
    HashMap<String, String> modelSender;
    HashMap<String, String> modelRecipient;
    private String contactID;

    private CardView CVlocalfundtransfersg,cvHKFps;
    Context context;
    SingXUtilities singXUtilities;
    LinearLayout krwLayout, llUEN;
    CardView cvBankTransfer;
    TextView tvHeader;
    TextView textView19, tvAlternative, tvBankTransferNote, tvPayNowInst;
    private ImageView imgbackarrow;
    TextView tvReference, tvPayable, tvMsgTxt;
    Toolbar toolbar;

    Button btnWhatsAppKrw, btnCloseProceed, btnRateUs, closeBtn, btnClose, btnCopyUEN, btnCopyAccNo, btnCopyAccName, btnCopyRef;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor sharedPrefEditor;

    /**
     * Raw receive amount string read from the "UserPref" preferences, and below it the same amount
     * truncated down to a whole multiple of ten.
     */
    private String receivedamount;
    private int finalValue;

    private TextView mailtext;


    private TextView tvHeaderwallet,tvMsgTxtwallet;
    /**
     * Values for the AUD summaries and panels. The send, rate, receive and fee strings come from
     * intent extras, and totalPayableaus and userTxnIdaus come from cookies. The doc* strings are
     * compared with the exact texts "No", "YES", "1", "2" and "3", so any other spelling or case
     * matches no branch.
     */
    private String sendamoutaus,exchangerateaus,recvamoutaus,totalfeeaus,userTxnIdaus,docrequiredaus,docstatusaus,totalPayableaus,adddocrequiredaus;
    private CardView cvBankTransferaus,cvBankTransferauspoli,cvdocaus,cvBankTransfersgwallet;
    private EditText etoneinvoice,etinvoice,ettwosourceofincome,etFrontFIN;
    private Button btnoneinvoive,btntwosourceofincome,btuploadinvoice,btuploadsourceofincome;
    /**
     * Extension of the last accepted pick, taken after its final dot. prepareFilePart uses it to
     * choose between a PDF and an image media type.
     */
    private String extension;
    /**
     * Request code for the document chooser. onActivityResult handles a result only when it
     * carries this code.
     */
    private int PICK_PDF_REQUEST = 1;
    /**
     * Path of the most recent pick, overwritten on every successful chooser result. Every upload
     * sends this one file, whichever field displays its name.
     */
    private String selectedPath = "";
    /**
     * Each flag is set by a tap on its matching field and all of them are cleared together when a
     * chooser result returns. getData writes the picked file name into every field whose flag is
     * still set.
     */
    private boolean isinvoice = false;
    private boolean issourceofunds = false;
    private boolean isinvoicethree = false;
    private boolean isincomesourcethree = false;
    private LinearLayout LLoneadddoc,LLtwoadddoc,llHkBankCode,llHkBranchCode;
    LinearLayout LLthirdadddoc;
    private ProgressDialog progressDialog;
    private TextView tvreceivernamewalletsg,tvreceiveramountwalletsg,tvtotalfeewalletsg,tvamoutpaidwalletsg,tvreferencewalletsg,tvtransferAmountwalletsg,tvexratewalletsg;
    private TextView tvreferencepoli,tvtransferAmountpoli,tvexratepoli,tvreceiveramount,tvreceivername,tvtotalfee,tvamoutpaidaus,mesone,mestwo;
    private TextView tvfaq,helptext,additionaldatatext,tvaddaddnote;
    private TextView tvaddlink,tvBankName,tvAccountName,tvAccountNumber;
    private LinearLayout Lnearlayoutphpcash;
    private TextView tvpaymentamount,tvrefnumber;
    private Button btncopyphpcash;
    private String url;
    private String accountNumber;
    /**
     * Request code for the storage permission prompt. It has the same value as PICK_PDF_REQUEST,
     * but permission results and activity results come back through different callbacks.
     */
    private static final int PERMISSIONS_REQUEST_CAPTURE_IMAGE = 1;



    private String docrequired;
    private String docstatus;
    /**
     * Holds the Handler of the latest delayed rating prompt so onDestroy can remove its pending
     * callbacks. Each rating check creates a new Handler and replaces the earlier reference.
     */
    Handler timeHandler;
    /**
     * The bank-list popup last shown by initiatePopup. A new window is created on every tap.
     */
    PopupWindow popupWindow;

    TextView tvUEN;

    /**
     * Runs in this order: read inputs, bind views, style link spans, choose panels by currency,
     * apply the sender-country rule, schedule rating, then attach listeners. The panel choice has
     * to come before the tvPayable and tvReference assignments because the AUD branch may create
     * the transaction map those lines read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        TransparanatStatusBAr.getTransparantStatisBar(this);

        // Application context, used for preferences, utilities and toasts. Dialogs are built with
        // the activity instead, because a Dialog needs an activity window to attach to.
        context = getApplicationContext().getApplicationContext();
        sharedPref = context.getSharedPreferences(
                getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        sharedPrefEditor = sharedPref.edit();

        singXUtilities = com.jalvivio.app.singx.SingXUtilities.SingXUtilities(context);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras, or bundle is null. getSerializable returns null for an
        // absent key, so each of the four maps may be null here and the casts are unchecked.
        modelInitiateTransaction = (HashMap<String, String>) bundle.getSerializable("modelInitiateTransaction");
        modelInitiatePoliTransaction = (HashMap<String, String>) bundle.getSerializable("modelInitiatePoliTransaction");
        modelRecipient = (HashMap<String, String>) bundle.getSerializable("modelInitiateTransactionReceiver");
        modelSender = (HashMap<String, String>) bundle.getSerializable("modelInitiateTransactionSender");
        // If either the sender or the recipient map is missing, both are replaced with the maps
        // returned by ModelSender.getModelSenderNew and ModelRecipient.getModelRecipientNew, even
        // when only one was absent.
        if(modelSender==null || modelRecipient==null){
            //assign model new
            modelSender = ModelSender.getModelSenderNew();
            modelRecipient = ModelRecipient.getModelRecipientNew();
        }


        // getStringExtra returns null for an absent extra. The AUD branches call equals on
        // docrequiredaus, docstatusaus and adddocrequiredaus, so AUD callers must supply all
        // three.
        docrequiredaus = getIntent().getStringExtra("docrequired");
        docstatusaus =   getIntent().getStringExtra("docstatus");
        adddocrequiredaus = getIntent().getStringExtra("adddocrequired");

        sendamoutaus = getIntent().getStringExtra("samout");
        exchangerateaus =  getIntent().getStringExtra("exrateaus");
        recvamoutaus = getIntent().getStringExtra("recvamout");
        totalfeeaus = getIntent().getStringExtra("feeaus");

        imgbackarrow = findViewById(R.id.imgbackarrow);
        tvPayable = findViewById(R.id.tvPayable);
        mailtext = findViewById(R.id.mailtext);
        tvReference = findViewById(R.id.tvReference);
        tvUEN = findViewById(R.id.tvUEN);
        tvBankTransferNote = findViewById(R.id.tvBankTransferNote);
        tvMsgTxt = findViewById(R.id.tvMsgTxt);
        tvHeader = findViewById(R.id.tvHeader);
        krwLayout = findViewById(R.id.krwLayout);
        cvBankTransfer = findViewById(R.id.cvBankTransfer);
        btnWhatsAppKrw = findViewById(R.id.btnWhatsAppKrw);
        krwLayout.setVisibility(View.GONE);
        LLoneadddoc=findViewById(R.id.LLoneadddoc);
        LLtwoadddoc=findViewById(R.id.LLtwoadddoc);
        LLthirdadddoc=findViewById(R.id.LLthirdadddoc);
        llUEN=findViewById(R.id.llUEN);
        textView19=findViewById(R.id.textView19);
        tvAlternative=findViewById(R.id.tvAlternative);
        tvPayNowInst=findViewById(R.id.tvPayNowInst);
        Lnearlayoutphpcash = findViewById(R.id.Lnearlayoutphpcash);
        mesone = findViewById(R.id.mesone);
        mestwo = findViewById(R.id.mestwo);
        cvBankTransferaus = findViewById(R.id.cvBankTransferaus);
        tvfaq = findViewById(R.id.tvfaq);
        helptext = findViewById(R.id.helptext);
        additionaldatatext = findViewById(R.id.additionaldatatext);
        tvaddaddnote = findViewById(R.id.tvaddaddnote);
        tvaddlink = findViewById(R.id.tvaddlink);
        cvdocaus = findViewById(R.id.cvdocaus);
        etoneinvoice = findViewById(R.id.etoneinvoice);
        btnoneinvoive = findViewById(R.id.btnoneinvoive);
        ettwosourceofincome = findViewById(R.id.ettwosourceofincome);
        btntwosourceofincome = findViewById(R.id.btntwosourceofincome);
        etinvoice = findViewById(R.id.etinvoice);
        btuploadinvoice = findViewById(R.id.btuploadinvoice);
        etFrontFIN = findViewById(R.id.etFrontFIN);
        btuploadsourceofincome = findViewById(R.id.btuploadsourceofincome);
        tvreferencepoli = findViewById(R.id.tvreferencepoli);
        tvtransferAmountpoli = findViewById(R.id.tvtransferAmountpoli);
        tvexratepoli = findViewById(R.id.tvexratepoli);
        tvreceiveramount=findViewById(R.id.tvreceiveramount);
        tvreceivername= findViewById(R.id.tvreceivername);
        tvtotalfee= findViewById(R.id.tvtotalfee);
        tvamoutpaidaus=findViewById(R.id.tvamoutpaidaus);
        cvBankTransferauspoli=findViewById(R.id.cvBankTransferauspoli);
        tvpaymentamount = findViewById(R.id.tvpaymentamount);
        tvrefnumber = findViewById(R.id.tvrefnumber);
        btnCopyRef = findViewById(R.id.btnCopyRef);

        cvBankTransfersgwallet = findViewById(R.id.cvBankTransfersgwallet);
        tvreferencewalletsg = findViewById(R.id.tvreferencewalletsg);
        tvtransferAmountwalletsg = findViewById(R.id.tvtransferAmountwalletsg);
        tvexratewalletsg = findViewById(R.id.tvexratewalletsg);
        tvreceiveramountwalletsg = findViewById(R.id.tvreceiveramountwalletsg);
        tvreceivernamewalletsg = findViewById(R.id.tvreceivernamewalletsg);
        tvtotalfeewalletsg = findViewById(R.id.tvtotalfeewalletsg);
        tvamoutpaidwalletsg = findViewById(R.id.tvamoutpaidwalletsg);
        // One progress dialog is shared by all uploads. It is not cancelable, so back cannot hide
        // it mid-upload; every upload outcome dismisses it, either directly or through
        // openMobileBillDIalog.
        progressDialog = new ProgressDialog(this);

        tvHeaderwallet = findViewById(R.id.tvHeaderwallet);
        tvMsgTxtwallet = findViewById(R.id.tvMsgTxtwallet);
        CVlocalfundtransfersg= findViewById(R.id.CVlocalfundtransfersg);

        llHkBankCode=findViewById(R.id.llHkBankCode);
        llHkBranchCode=findViewById(R.id.llHkBranchCode);
        cvHKFps=findViewById(R.id.cvHKFps);
        tvBankName=findViewById(R.id.tvBankName);
        tvAccountName=findViewById(R.id.tvAccountName);
        tvAccountNumber=findViewById(R.id.tvAccountNumber);

        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        imgbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        boolean isPhpCash = getSharedPreferences("PhpCashPref", MODE_PRIVATE).getBoolean("isphpcash",false);

        SharedPreferences sharedPrefss = getSharedPreferences("UserPref", MODE_PRIVATE);
        // Truncates toward zero to a multiple of ten. For example "1234.5" becomes 123.45, then
        // 123, then 1230; the default "0" gives 0. A non-numeric value makes parseDouble throw
        // NumberFormatException, which onCreate does not catch.
        receivedamount = sharedPrefss.getString("ramount", "0");
        double amount = Double.parseDouble(receivedamount);
        amount = amount / 10;
        finalValue = ((int) amount) * 10;

        // A recipient account number of exactly "0" reveals the cash-pickup layout and shows a
        // "zero" toast. Any other value leaves that layout as the XML sets it.
        if(modelRecipient.get("accountNumber").equals("0")){
            Toast.makeText(ActivityPayment.this,"zero",Toast.LENGTH_LONG).show();
            Lnearlayoutphpcash.setVisibility(View.VISIBLE);
        }

        // The cast requires a java.net.CookieManager to have been installed as the default
        // CookieHandler. If several cookies share a name, the last one in the list wins. These two
        // values feed only the AUD summary text.
        CookieManager cookieManager = (CookieManager)CookieHandler.getDefault();
        CookieStore cookieStore = cookieManager.getCookieStore();
        List<HttpCookie> cookies = cookieStore.getCookies();
        for(HttpCookie c : cookies){
            if(c.getName().equals("totalPayable")){
                totalPayableaus = c.getValue();
            }

            if(c.getName().equals("userTxnId")){
                userTxnIdaus = c.getValue();
            }

        }




        String mesone_text = "Please ask the receiver to carry a valid ID when he or she goes to collect the cash from the pickup point. Click here for a list of Valid IDs you can carry.";
        SpannableString ss_one = new SpannableString(mesone_text);

        // Every link span below sets the url field and opens BrowserActivity with that address in
        // the "url" extra. updateDrawState overrides the default link styling with colour and
        // underline choices.
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                url = "https://www.pay.example/Info/PhpCashId";
                Intent intent = new Intent(ActivityPayment.this, BrowserActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.link_color));
                ds.setUnderlineText(true);
            }
        };
        // Span offsets are fixed character positions with an exclusive end, so any edit to the
        // sentence must recompute them. Here 113 to 117 covers the word "here" in "Click here".
        ss_one.setSpan(span1, 113, 117, 0);
        // LinkMovementMethod is what routes taps to ClickableSpan.onClick; without it the text
        // only looks like a link.
        mesone.setMovementMethod(LinkMovementMethod.getInstance());
        mesone.setText(ss_one, TextView.BufferType.SPANNABLE);

        String mesone_text_sub = "Please click here to fill the information.";
        SpannableString ss_one_sub = new SpannableString(mesone_text_sub);

        ClickableSpan span_sub = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                url = "https://au.pay.example/Australia/Onboarding/CompleteDetails/AdditionalInformation";
                Intent intent = new Intent(ActivityPayment.this, BrowserActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.link_color));
                ds.setUnderlineText(false);
            }
        };
        // Offsets 8 to 17, end exclusive, mark the clickable slice of this sentence. This link
        // opens the additional-information page and is drawn without an underline.
        ss_one_sub.setSpan(span_sub, 8, 17, 0);
        tvaddaddnote.setMovementMethod(LinkMovementMethod.getInstance());
        tvaddaddnote.setText(ss_one_sub, TextView.BufferType.SPANNABLE);

        String tvfaq_text = "Check our FAQs for a complete list of documents.";
        SpannableString ss_tvfaq = new SpannableString(tvfaq_text);

        ClickableSpan span3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                url = "https://au.pay.example/Australia/Support/FAQs?to=SourceOfFunds";
                Intent intent = new Intent(ActivityPayment.this, BrowserActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.link_color));
                ds.setUnderlineText(false);
            }
        };
        // Offsets 10 to 14 cover "FAQs", which opens the FAQ page at its source-of-funds section.
        ss_tvfaq.setSpan(span3, 10, 14, 0);
        tvfaq.setMovementMethod(LinkMovementMethod.getInstance());
        tvfaq.setText(ss_tvfaq, TextView.BufferType.SPANNABLE);

        String helptext_text = "Alternatively you can email the document to help@pay.example";
        SpannableString ss_helptext = new SpannableString(helptext_text);

        ClickableSpan span4 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.link_color));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        };
        // Offsets 44 to 60 run from just after "to " to the end of the 60-character sentence,
        // covering the email address. The span colours it in the link colour without an underline.
        ss_helptext.setSpan(span4, 44, 60, 0);
        helptext.setMovementMethod(LinkMovementMethod.getInstance());
        helptext.setText(ss_helptext, TextView.BufferType.SPANNABLE);



        String mesone_text_main = "If you have an account with one of these banks, you can make the payment to us via:";
        SpannableString ss = new SpannableString(mesone_text_main);

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The list passed here only decides which rows initiatePopup shows, because that
                // method compares it with an identical literal and never writes it into a view.
                // Any change has to be made to both copies.
                initiatePopup(widget,"*\tBank of China\n" +
                        "*\tCitibank Singapore Limited\n" +
                        "*\tDBS Bank/POSB\n" +
                        "*\tHSBC\n" +
                        "*\tIndustrial and Commercial Bank of China Limited\n" +
                        "*\tMaybank\n" +
                        "*\tOCBC Bank\n" +
                        "*\tStandard Chartered Bank\n" +
                        "*\tUOB");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.newblue));
                ds.setUnderlineText(true);
            }
        };
        // Offsets 35 to 46 cover "these banks"; tapping them drops the bank popup below the tapped
        // TextView.
        ss.setSpan(span2, 35, 46, 0);
        tvPayNowInst.setMovementMethod(LinkMovementMethod.getInstance());
        tvPayNowInst.setText(ss, TextView.BufferType.SPANNABLE);

        String tvMsgTxt_text = "Complete this transaction by transferring the Payment Amount to us. Quote this reference number for faster processing!";
        SpannableString ss_tvMsgTxt = new SpannableString(tvMsgTxt_text);

        ClickableSpan span_tvMsgTxt = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.newblue));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {

            }
        };
        // Offsets 79 to 118 cover "reference number for faster processing!", which is underlined
        // in the newblue colour.
        ss_tvMsgTxt.setSpan(span_tvMsgTxt, 79, 118, 0);
        tvMsgTxt.setMovementMethod(LinkMovementMethod.getInstance());
        tvMsgTxt.setText(ss_tvMsgTxt, TextView.BufferType.SPANNABLE);

        String mestwo_text = "Check the working hours for pickup partner here. Please ensure the receiver collects the cash within 28 working days.";
        SpannableString ss_two = new SpannableString(mestwo_text);

        ClickableSpan span3_two = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                url = "https://www.pay.example/Info/PhpCashPartner";
                Intent intent = new Intent(ActivityPayment.this, BrowserActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.link_color));
                ds.setUnderlineText(true);

            }
        };
        // Offsets 43 to 47 cover "here", which opens the pickup-partner hours page.
        ss_two.setSpan(span3_two, 43, 47, 0);
        mestwo.setMovementMethod(LinkMovementMethod.getInstance());
        mestwo.setText(ss_two, TextView.BufferType.SPANNABLE);





        // SGD wallet case, decided by the static ModelInitiateTransaction.iswalletsg flag. It
        // hides the generic bank-transfer blocks and fills the wallet card from the transaction
        // map. It runs before the AUD and HKD chain and does not stop it.
        if(singXUtilities.getCustCountry().toString().equals("SGD")&&ModelInitiateTransaction.iswalletsg==true){
             tvHeaderwallet.setVisibility(View.VISIBLE);
             tvMsgTxt.setVisibility(View.GONE);
             tvMsgTxtwallet.setVisibility(View.VISIBLE);
             tvpaymentamount.setVisibility(View.GONE);
             tvPayable.setVisibility(View.GONE);
             tvrefnumber.setVisibility(View.GONE);
             tvReference.setVisibility(View.GONE);
             tvReference.setVisibility(View.GONE);
             btnCopyRef.setVisibility(View.GONE);
             tvBankTransferNote.setVisibility(View.GONE);
             cvBankTransfer.setVisibility(View.GONE);
             CVlocalfundtransfersg.setVisibility(View.GONE);
             cvBankTransfersgwallet.setVisibility(View.VISIBLE);
            mailtext.setVisibility(View.GONE);
            // setting data
            tvreferencewalletsg.setText(modelInitiateTransaction.get("userTxnId"));
             tvtransferAmountwalletsg.setText(modelInitiateTransaction.get("sendAmount"));
             tvexratewalletsg.setText(modelInitiateTransaction.get("exchangeRate"));
             tvreceiveramountwalletsg.setText(modelInitiateTransaction.get("receivedAmount"));
             tvreceivernamewalletsg.setText(modelRecipient.get("receiverName"));
             tvamoutpaidwalletsg.setText(modelInitiateTransaction.get("totalPayable"));
             tvtotalfeewalletsg.setText(modelInitiateTransaction.get("singxFee"));

        }


        // AUD with no transaction map. Only "No" and "YES" in exactly that case enter a branch.
        // Each branch builds the map from modelInitiatePoliTransaction so the later payable,
        // reference and upload code can find its "totalPayable" and "userTxnId" keys.
        if(singXUtilities.getCustCountry().toString().equals("AUD")&&modelInitiateTransaction==null){
            if(singXUtilities.getCustCountry().toString().equals("AUD") && docrequiredaus.equals("No")){

                modelInitiateTransaction = new ModelInitiateTransaction();
                modelInitiateTransaction.put("totalPayable",modelInitiatePoliTransaction.get("amount"));
                modelInitiateTransaction.put("userTxnId",modelInitiatePoliTransaction.get("usertxnId"));

                cvBankTransfer.setVisibility(View.GONE);
                CVlocalfundtransfersg.setVisibility(View.GONE);
                tvBankTransferNote.setVisibility(View.GONE);
                tvMsgTxt.setVisibility(View.GONE);
                mailtext.setVisibility(View.GONE);
                cvBankTransferauspoli.setVisibility(View.VISIBLE);
                tvpaymentamount.setVisibility(View.GONE);
                tvPayable.setVisibility(View.GONE);
                tvrefnumber.setVisibility(View.GONE);
                tvReference.setVisibility(View.GONE);
                btnCopyRef.setVisibility(View.GONE);
                tvHeader.setText("Payment Successful!");
                tvreferencepoli.setText(userTxnIdaus);
                tvtransferAmountpoli.setText(sendamoutaus);
                tvexratepoli.setText(exchangerateaus);
                tvreceiveramount.setText(recvamoutaus);
                tvreceivername.setText(modelRecipient.get("receiverName"));
                tvtotalfee.setText(totalfeeaus);
                // The first three characters of the send amount string become a prefix for the
                // cookie total. For example, "AUD 500" with a totalPayable cookie of "512.50"
                // displays "AUD 512.50". A send string shorter than three characters makes
                // substring throw.
                tvamoutpaidaus.setText(sendamoutaus.substring(0,3)+" "+totalPayableaus);

            }else if(singXUtilities.getCustCountry().toString().equals("AUD") && docrequiredaus.equals("YES")){

                modelInitiateTransaction = new ModelInitiateTransaction();
                modelInitiateTransaction.put("totalPayable",modelInitiatePoliTransaction.get("amount"));
                modelInitiateTransaction.put("userTxnId",modelInitiatePoliTransaction.get("usertxnId"));

                cvBankTransfer.setVisibility(View.GONE);
                CVlocalfundtransfersg.setVisibility(View.GONE);
                tvBankTransferNote.setVisibility(View.GONE);
                tvMsgTxt.setVisibility(View.GONE);
                mailtext.setVisibility(View.GONE);
                cvBankTransferauspoli.setVisibility(View.VISIBLE);
                tvpaymentamount.setVisibility(View.GONE);
                tvPayable.setVisibility(View.GONE);
                tvrefnumber.setVisibility(View.GONE);
                tvReference.setVisibility(View.GONE);
                btnCopyRef.setVisibility(View.GONE);

                tvreferencepoli.setText(userTxnIdaus);
                tvtransferAmountpoli.setText(sendamoutaus);
                tvexratepoli.setText(exchangerateaus);
                tvreceiveramount.setText(recvamoutaus);
                tvreceivername.setText(modelRecipient.get("receiverName"));
                tvtotalfee.setText(totalfeeaus);
                tvamoutpaidaus.setText(sendamoutaus.substring(0,3)+" "+totalPayableaus);
                tvHeader.setText("Payment Successful!");
                // docstatusaus picks the upload panel: "1" shows the single invoice row, "2" the
                // source-of-income row, and "3" the third layout holding both an invoice and a
                // funds field. Any other value keeps the card cvdocaus hidden.
                if(docstatusaus.equals("1")) {
                    Log.v("bbvvdssss","in one");
                    cvdocaus.setVisibility(View.VISIBLE);
                    LLoneadddoc.setVisibility(View.VISIBLE);
                }else if(docstatusaus.equals("2")){
                    LLtwoadddoc.setVisibility(View.VISIBLE);
                    Log.v("bbvvdssss","in two");
                    cvdocaus.setVisibility(View.VISIBLE);
                }else if(docstatusaus.equals("3")){
                    Log.v("bbvvdssss","in three");
                    LLthirdadddoc.setVisibility(View.VISIBLE);
                    cvdocaus.setVisibility(View.VISIBLE);
                }
                // When adddocrequiredaus is "YES", the additional-information heading, note and
                // link become visible on top of the document panels.
                if(singXUtilities.getCustCountry().toString().equals("AUD") && adddocrequiredaus.equals("YES")) {
                    additionaldatatext.setVisibility(View.VISIBLE);
                    tvaddaddnote.setVisibility(View.VISIBLE);
                    tvaddlink.setVisibility(View.VISIBLE);
                }
            }

        }else{
            // AUD with a transaction map passed in shows the cvBankTransferaus card in place of
            // the generic blocks and applies the same docstatus rules. Unlike the branch above,
            // the additional-information check here runs whatever docrequiredaus holds.
            if(singXUtilities.getCustCountry().toString().equals("AUD")&&modelInitiateTransaction!=null){


                if(singXUtilities.getCustCountry().toString().equals("AUD") && docrequiredaus.equals("No")) {
                    cvBankTransfer.setVisibility(View.GONE);
                    CVlocalfundtransfersg.setVisibility(View.GONE);
                    tvBankTransferNote.setVisibility(View.GONE);
                    tvMsgTxt.setVisibility(View.GONE);
                    cvBankTransferaus.setVisibility(View.VISIBLE);
                    mailtext.setVisibility(View.GONE);
                }else if(singXUtilities.getCustCountry().toString().equals("AUD") && docrequiredaus.equals("YES")) {

                        Log.v("bbvvsaaaa","in yesssss");
                        cvBankTransfer.setVisibility(View.GONE);
                    CVlocalfundtransfersg.setVisibility(View.GONE);
                        tvBankTransferNote.setVisibility(View.GONE);
                        tvMsgTxt.setVisibility(View.GONE);
                        cvBankTransferaus.setVisibility(View.VISIBLE);
                        mailtext.setVisibility(View.GONE);
                        if(docstatusaus.equals("1")) {

                            Log.v("bbvvdssss","in one");

                            cvdocaus.setVisibility(View.VISIBLE);
                            LLoneadddoc.setVisibility(View.VISIBLE);
                        }else if(docstatusaus.equals("2")){
                            LLtwoadddoc.setVisibility(View.VISIBLE);
                            Log.v("bbvvdssss","in two");
                            cvdocaus.setVisibility(View.VISIBLE);
                        }else if(docstatusaus.equals("3")){
                            Log.v("bbvvdssss","in three");
                            LLthirdadddoc.setVisibility(View.VISIBLE);
                            cvdocaus.setVisibility(View.VISIBLE);
                        }
                }
                if(singXUtilities.getCustCountry().toString().equals("AUD") && adddocrequiredaus.equals("YES")) {
                    additionaldatatext.setVisibility(View.VISIBLE);
                    tvaddaddnote.setVisibility(View.VISIBLE);
                    tvaddlink.setVisibility(View.VISIBLE);
                }

            } else if (singXUtilities.getCustCountry().toString().equals("HKD")){
                cvBankTransfer.setVisibility(View.GONE);
                llHkBankCode.setVisibility(View.VISIBLE);
                llHkBranchCode.setVisibility(View.VISIBLE);
                cvHKFps.setVisibility(View.VISIBLE);
                tvBankName.setText("DBS Hong Kong");
                tvAccountName.setText("PayCo (HK) Limited - Client Account");
                tvAccountNumber.setText("000019628");
                accountNumber = "000019628";
            }
        }

        // The sender map becomes a JSONObject and its "senderJson" string is cut by plain text,
        // not parsed. For example, the value {"countryId":"abc","x":1} splits to abc","x":1}, and
        // cutting at the next quote gives "abc". When the id equals the fixed value, the UEN and
        // instant-payment instructions are hidden; a missing key or a string without the marker is
        // caught and logged.
        JSONObject jsonSender = new JSONObject(modelSender);
        try {
            String arr = jsonSender.getString("senderJson");
            String separated[] = arr.split("countryId\":\"");
            if(separated.length>0) {
                String countryCode = separated[1].split("\"")[0];
                if (countryCode.equals("f4506e1e-2b9d-4b65-9bc3-2f3238ab341c")) {
                    llUEN.setVisibility(View.GONE);
                    textView19.setVisibility(View.GONE);
                    tvAlternative.setVisibility(View.GONE);
                    tvPayNowInst.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // SGD takes its rating state from local preferences, while AUD asks the server through
        // ModelDashboard; other currencies get no rating prompt.
        if(singXUtilities.getCustCountry().toString().equals("SGD")) {
            checkGoogleRatingStatus();
        }

        if(singXUtilities.getCustCountry().toString().equals("AUD")) {
            checkAUSrating();
        }

        btnWhatsAppKrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessageToWhatsapp();
            }
        });

        // Close clears ModelExchangeRate and starts MainActivity3 with FLAG_ACTIVITY_CLEAR_TOP, so
        // activities above an existing MainActivity3 in the task are removed, then finishes this
        // screen.
        btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModelExchangeRate.reset();
                Intent i = new Intent(getApplicationContext(), MainActivity3.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });

        btnCopyUEN = findViewById(R.id.btnCopyUEN);
        // Each copy button puts fixed text on the clipboard with an empty label and then shows the
        // "Copied" toast.
        btnCopyUEN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = android.content.ClipData.newPlainText("","201533243W");
                clipboard.setPrimaryClip(clip);
                showToast();
            }
        });

        btnCopyAccNo = findViewById(R.id.btnCopyAccNo);
        btnCopyAccNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The account number copied depends on the currency, SGD or HKD; for any other
                 // currency the tap does nothing.
                 if(singXUtilities.getCustCountry().toString().equals("SGD")) {
                     ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                     ClipData clip = android.content.ClipData.newPlainText("", "0039427794");
                     clipboard.setPrimaryClip(clip);
                     showToast();
                 } else if(singXUtilities.getCustCountry().toString().equals("HKD")){
                     ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                     ClipData clip = android.content.ClipData.newPlainText("", "000019628");
                     clipboard.setPrimaryClip(clip);
                     showToast();
                 }
            }
        });

        btnCopyAccName = findViewById(R.id.btnCopyAccName);
        btnCopyAccName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = android.content.ClipData.newPlainText("","PayCo Singapore (Client Account)");
                clipboard.setPrimaryClip(clip);
                showToast();
            }
        });

        btnCopyRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The reference is read from the transaction map when the button is tapped, so it
                // reflects any map the AUD branch built.
                ClipData clip = android.content.ClipData.newPlainText("",modelInitiateTransaction.get("userTxnId"));
                clipboard.setPrimaryClip(clip);
                showToast();
            }
        });

        // Both values come from the map unconditionally, which is why the currency branches above
        // must leave modelInitiateTransaction set for every path that reaches here.
        tvPayable.setText(modelInitiateTransaction.get("totalPayable"));
        tvReference.setText(modelInitiateTransaction.get("userTxnId"));

        // Each upload field works as a button: its tap raises the field's flag and opens the
        // chooser. The paired upload button checks only that the field text is non-empty before
        // sending selectedPath.
        etoneinvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isinvoice = true;
                selectDoc();
            }
        });
        btnoneinvoive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(etoneinvoice.getText().toString().equals("")){
                    Toast.makeText(ActivityPayment.this,"Please select document", Toast.LENGTH_LONG).show();
                }else{
                    singleDocUpload();
                }
            }
        });

        etinvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isinvoicethree = true;
                selectDoc();
            }
        });
        btuploadinvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(etinvoice.getText().toString().equals("")){
                    Toast.makeText(ActivityPayment.this,"Please upload document", Toast.LENGTH_LONG).show();
                }else{
                    singleDocUploadthreeinvoice();
                }


            }
        });

        etFrontFIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isincomesourcethree = true;
                selectDoc();
            }
        });
        btuploadsourceofincome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(etFrontFIN.getText().toString().equals("")){
                    Toast.makeText(ActivityPayment.this,"Please upload document", Toast.LENGTH_LONG).show();
                }else{
                    singleDocUploadthreefundsource();
                }
            }
        });


        ettwosourceofincome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                issourceofunds = true;
                selectDoc();
            }
        });
        btntwosourceofincome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ettwosourceofincome.getText().toString().equals("")){
                    Toast.makeText(ActivityPayment.this,"Please upload document", Toast.LENGTH_LONG).show();
                }else{
                    singleDocUploadIncomeSource();
                }
            }
        });



    }

    /**
     * Delays the AUD server check by 2000 ms through timeHandler, so onDestroy can cancel it if
     * the screen closes first.
     */
    private void checkAUSrating() {
        timeHandler = new Handler();
        timeHandler.postDelayed(new Runnable() {
            public void run() {
                showRateUsPopupforAUS();
            }
        }, 2000);
    }

    /**
     * The server call runs in doInBackground off the main thread and its result arrives in
     * onPostExecute on the main thread. A SocketException yields null and shows nothing. Only an
     * "isratingdone" value of exactly "false" opens the popup, and a missing key is caught as
     * JSONException.
     */
    private void showRateUsPopupforAUS() {
        try {
            AsyncTask<String, Void, JSONObject> task = new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    try {
                        return ModelDashboard.getratingforaus(strings[0]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (jsonObject == null) {
                        return;
                    }

                    Log.v("getretinggg",jsonObject.toString());
                    try {
                        String ratingDone = jsonObject.getString("isratingdone");
                        Log.v("doneee",ratingDone);
                        if(ratingDone.equals("false")){
                            ShowAusRatingPopUP();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            };
            // The customer currency string is the only argument passed to
            // ModelDashboard.getratingforaus.
            task.execute(new String[]{singXUtilities.getCustCountry().toString()});

        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Close dismisses the dialog without recording anything. Rate opens the review page, then
     * records the rating on the server, then dismisses. A transparent window background lets the
     * layout's own shape show.
     */
    private void ShowAusRatingPopUP() {
        final Dialog ausrating = new Dialog(ActivityPayment.this);
        ausrating.setContentView(R.layout.pop_up_rating_aus);

        Button rateusaus, closeaus;

        rateusaus = ausrating.findViewById(R.id.btnRateUsaus);
        closeaus = ausrating.findViewById(R.id.closeBtnaus);


        closeaus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ausrating.dismiss();
            }
        });

        rateusaus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity comes first. If no app can handle the VIEW intent it throws
                // ActivityNotFoundException, and setRatingsStatusAUS never runs.
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://search.google.com/local/writereview?placeid=ChIJy5tmcUdbkWsRJETHzvAtqis"));
                startActivity(i);
                setRatingsStatusAUS();
                ausrating.dismiss();
            }
        });

        ausrating.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ausrating.show();
    }

    /**
     * Sends the rating-done status for the customer currency in the background; the reply is only
     * logged, and a SocketException or null reply is ignored.
     */
    private void setRatingsStatusAUS() {
        try {
            AsyncTask<String, Void, JSONObject> task = new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    try {
                        return ModelDashboard.setratingforaus(strings[0]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (jsonObject == null) {
                        return;
                    }

                    Log.v("setretingg",jsonObject.toString());

                }
            };
            task.execute(new String[]{singXUtilities.getCustCountry().toString()});

        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uploads the funds document from the third panel with type id "3". On status "200" it hides
     * that panel and the document card, then shows the thank-you dialog.
     */
    private void singleDocUploadthreefundsource() {

        progressDialog.show();
        FileuploadServiceAus service =
                ApiClientAus.getClient().create(FileuploadServiceAus.class);
        MultipartBody.Part file = prepareFilePart("file", extension,selectedPath);
        MultipartBody.Part file2 = prepareFilePart("file1", extension,selectedPath);
        MultipartBody.Part file3 = prepareFilePart("file2", extension,selectedPath);
        Log.v("extensionnn",extension);
        Log.v("bbvnbvnvvvvvcc",selectedPath);
        CookieManager cookieManager = (CookieManager)CookieHandler.getDefault();
        CookieStore cookieStore = cookieManager.getCookieStore();
        List<HttpCookie> cookies = cookieStore.getCookies();
        Log.v("ccccc",String.valueOf(cookies.size()));
        // contactID takes the last "contactId" cookie. If there is none, it keeps its earlier
        // value, which is null before any upload.
        for(HttpCookie s:cookies){
            if(s.getName().equals("contactId")){
                contactID = s.getValue();
            }
        }
        CookieManager manager = (CookieManager)CookieHandler.getDefault();
        TextUtils.join("; ", manager.getCookieStore().getCookies());
        String id = modelInitiateTransaction.get("userTxnId");
        RequestBody requestBodyfiletypeid = createPartFromString("3");
        RequestBody requestBodytxnid = createPartFromtxnid(id);
        RequestBody requestBodycontactid = createPartFromcontactid(contactID);
        // The Authorization value is "Bearer " plus the "token" cookie; when that cookie is absent
        // getValueFromCookies returns "", so the header is just "Bearer ".
        Call<ResponseBody> call = service.uploadMultipleFiles("Bearer "+getValueFromCookies(manager.getCookieStore().getCookies(),"token"),file, requestBodyfiletypeid, requestBodytxnid,requestBodycontactid);
        // Retrofit's enqueue runs the request asynchronously and, on Android, delivers onResponse
        // and onFailure on the main thread, so these callbacks can touch views directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    Log.v("bbbggf",response.toString());
                    // Retrofit leaves body() null for non-2xx responses, so an HTTP error takes
                    // the IOException path: the progress dialog closes and the code is logged
                    // without a toast.
                    if (response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String responseBody = response.body().string();
                    Log.v("resultaddressproof", responseBody);
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // The reply must be an object whose "response" member holds a "status" string.
                    // Any status other than "200" is shown to the user as a toast.
                    JSONObject jsonObjectresp = jsonObject.getJSONObject("response");
                    String status = jsonObjectresp.getString("status");
                    if (status.equals("200")) {
                        LLthirdadddoc.setVisibility(View.GONE);
                        cvdocaus.setVisibility(View.GONE);

                        // Dismissing the progress dialog is left to openMobileBillDIalog on this
                        // success path.
                        openMobileBillDIalog();

                    } else {
                        if(progressDialog != null)
                            progressDialog.dismiss();

                        Toast.makeText(ActivityPayment.this,status,Toast.LENGTH_SHORT).show();

                    }

                } catch (IOException e) {
                    if(progressDialog != null)
                        progressDialog.dismiss();
                    e.printStackTrace();
                    Log.e("IOException", e.toString());

                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Log.e("JSONException", e.toString());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(progressDialog != null)
                    progressDialog.dismiss();

                Log.e("Upload error:", String.valueOf(t.getMessage()));
            }

        });


    }

    /**
     * Uploads the invoice from the third panel. It sends the same type id "3" as the funds upload,
     * and on success hides the same panel and card.
     */
    private void singleDocUploadthreeinvoice() {
        progressDialog.show();
        FileuploadServiceAus service =
                ApiClientAus.getClient().create(FileuploadServiceAus.class);
        MultipartBody.Part file = prepareFilePart("file", extension,selectedPath);
        MultipartBody.Part file2 = prepareFilePart("file1", extension,selectedPath);
        MultipartBody.Part file3 = prepareFilePart("file2", extension,selectedPath);
        Log.v("extensionnn",extension);
        Log.v("bbvnbvnvvvvvcc",selectedPath);
        CookieManager cookieManager = (CookieManager)CookieHandler.getDefault();
        CookieStore cookieStore = cookieManager.getCookieStore();
        List<HttpCookie> cookies = cookieStore.getCookies();
        Log.v("ccccc",String.valueOf(cookies.size()));
        for(HttpCookie s:cookies){
            if(s.getName().equals("contactId")){
                contactID = s.getValue();
            }
        }

        CookieManager manager = (CookieManager)CookieHandler.getDefault();
        TextUtils.join("; ", manager.getCookieStore().getCookies());
        String id = modelInitiateTransaction.get("userTxnId");
        RequestBody requestBodyfiletypeid = createPartFromString("3");
        RequestBody requestBodytxnid = createPartFromtxnid(id);
        RequestBody requestBodycontactid = createPartFromcontactid(contactID);
        Call<ResponseBody> call = service.uploadMultipleFiles("Bearer "+getValueFromCookies(manager.getCookieStore().getCookies(),"token"),file, requestBodyfiletypeid, requestBodytxnid,requestBodycontactid);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    Log.v("bbbggf",response.toString());
                    if (response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String responseBody = response.body().string();
                    Log.v("resultaddressproof", responseBody);
                    JSONObject jsonObject = new JSONObject(responseBody);
                    JSONObject jsonObjectresp = jsonObject.getJSONObject("response");
                    String status = jsonObjectresp.getString("status");
                    if (status.equals("200")) {
                        LLthirdadddoc.setVisibility(View.GONE);
                        cvdocaus.setVisibility(View.GONE);

                        openMobileBillDIalog();

                    } else {
                        if(progressDialog != null)
                            progressDialog.dismiss();

                        Toast.makeText(ActivityPayment.this,status,Toast.LENGTH_SHORT).show();

                    }

                } catch (IOException e) {
                    if(progressDialog != null)
                        progressDialog.dismiss();
                    e.printStackTrace();
                    Log.e("IOException", e.toString());

                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Log.e("JSONException", e.toString());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(progressDialog != null)
                    progressDialog.dismiss();

                Log.e("Upload error:", String.valueOf(t.getMessage()));
            }

        });
    }

    /**
     * Uploads the source-of-income document with type id "2". On success it hides the second panel
     * and the document card.
     */
    private void singleDocUploadIncomeSource() {
        progressDialog.show();
        FileuploadServiceAus service =
                ApiClientAus.getClient().create(FileuploadServiceAus.class);
        MultipartBody.Part file = prepareFilePart("file", extension,selectedPath);
        MultipartBody.Part file2 = prepareFilePart("file1", extension,selectedPath);
        MultipartBody.Part file3 = prepareFilePart("file2", extension,selectedPath);
        Log.v("extensionnn",extension);
        Log.v("bbvnbvnvvvvvcc",selectedPath);
        CookieManager cookieManager = (CookieManager)CookieHandler.getDefault();
        CookieStore cookieStore = cookieManager.getCookieStore();
        List<HttpCookie> cookies = cookieStore.getCookies();
        Log.v("ccccc",String.valueOf(cookies.size()));
        for(HttpCookie s:cookies){
            if(s.getName().equals("contactId")){
                contactID = s.getValue();
            }
        }

        CookieManager manager = (CookieManager)CookieHandler.getDefault();
        TextUtils.join("; ", manager.getCookieStore().getCookies());
        String id = modelInitiateTransaction.get("userTxnId");
        RequestBody requestBodyfiletypeid = createPartFromString("2");
        RequestBody requestBodytxnid = createPartFromtxnid(id);
        RequestBody requestBodycontactid = createPartFromcontactid(contactID);
        Call<ResponseBody> call = service.uploadMultipleFiles("Bearer "+getValueFromCookies(manager.getCookieStore().getCookies(),"token"),file, requestBodyfiletypeid, requestBodytxnid,requestBodycontactid);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    Log.v("bbbggf",response.toString());
                    if (response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String responseBody = response.body().string();
                    Log.v("resultaddressproof", responseBody);
                    JSONObject jsonObject = new JSONObject(responseBody);

                    JSONObject jsonObjectresp = jsonObject.getJSONObject("response");
                    String status = jsonObjectresp.getString("status");
                    if (status.equals("200")) {
                        LLtwoadddoc.setVisibility(View.GONE);
                        Log.v("bbvvdssss","in two");
                        cvdocaus.setVisibility(View.GONE);

                        openMobileBillDIalog();

                    } else {
                        if(progressDialog != null)
                            progressDialog.dismiss();

                        Toast.makeText(ActivityPayment.this,status,Toast.LENGTH_SHORT).show();

                    }

                } catch (IOException e) {
                    if(progressDialog != null)
                        progressDialog.dismiss();
                    e.printStackTrace();
                    Log.e("IOException", e.toString());

                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Log.e("JSONException", e.toString());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(progressDialog != null)
                    progressDialog.dismiss();

                Log.e("Upload error:", String.valueOf(t.getMessage()));
            }

        });
    }


    /**
     * Linear search by exact, case-sensitive name. It returns the first match's value, or "" when
     * no cookie has that name.
     */
    private static String getValueFromCookies(List<HttpCookie> cookies,String value) {
        for(HttpCookie cookie:cookies) {
            if(cookie.getName().equals(value)) {
                return cookie.getValue();
            } }
        return ""; }

    /**
     * Uploads the single invoice from the first panel with type id "1". On success it hides the
     * document card and the first panel.
     */
    private void singleDocUpload() {
        progressDialog.show();
        FileuploadServiceAus service =
                ApiClientAus.getClient().create(FileuploadServiceAus.class);
        MultipartBody.Part file = prepareFilePart("file", extension,selectedPath);
        MultipartBody.Part file2 = prepareFilePart("file1", extension,selectedPath);
        MultipartBody.Part file3 = prepareFilePart("file2", extension,selectedPath);
        Log.v("extensionnn",extension);
        Log.v("bbvnbvnvvvvvcc",selectedPath);
        CookieManager cookieManager = (CookieManager)CookieHandler.getDefault();
        CookieStore cookieStore = cookieManager.getCookieStore();
        List<HttpCookie> cookies = cookieStore.getCookies();
        Log.v("ccccc",String.valueOf(cookies.size()));
        for(HttpCookie s:cookies){
            if(s.getName().equals("contactId")){
                contactID = s.getValue();
            }
        }
        CookieManager manager = (CookieManager)CookieHandler.getDefault();
        TextUtils.join("; ", manager.getCookieStore().getCookies());
        String id = modelInitiateTransaction.get("userTxnId");
        RequestBody requestBodyfiletypeid = createPartFromString("1");
        RequestBody requestBodytxnid = createPartFromtxnid(id);
        RequestBody requestBodycontactid = createPartFromcontactid(contactID);
        Call<ResponseBody> call = service.uploadMultipleFiles("Bearer "+getValueFromCookies(manager.getCookieStore().getCookies(),"token"),file, requestBodyfiletypeid, requestBodytxnid,requestBodycontactid);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    Log.v("bbbggf",response.toString());
                    if (response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String responseBody = response.body().string();
                    Log.v("resultaddressproof", responseBody);
                    JSONObject jsonObject = new JSONObject(responseBody);
                    JSONObject jsonObjectresp = jsonObject.getJSONObject("response");
                    String status = jsonObjectresp.getString("status");
                    if (status.equals("200")) {

                        cvdocaus.setVisibility(View.GONE);
                        LLoneadddoc.setVisibility(View.GONE);
                        openMobileBillDIalog();

                    } else {
                        if(progressDialog != null)
                            progressDialog.dismiss();

                        Toast.makeText(ActivityPayment.this,status,Toast.LENGTH_SHORT).show();

                    }

                } catch (IOException e) {
                    if(progressDialog != null)
                        progressDialog.dismiss();
                    e.printStackTrace();
                    Log.e("IOException", e.toString());

                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Log.e("JSONException", e.toString());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(progressDialog != null)
                    progressDialog.dismiss();

                Log.e("Upload error:", String.valueOf(t.getMessage()));
            }

        });
    }


    private MultipartBody.Part prepareFilePart(String partName,String extension, String Pat) {
        File fileQzip = new File(Pat);
        String mimeType = "image/*";

        if(extension.equalsIgnoreCase("pdf")){
            mimeType = "application/pdf";
        }
        RequestBody file = RequestBody.create(MediaType.parse(mimeType), fileQzip);
        return MultipartBody.Part.createFormData(partName, getFileName(Pat), file);
    }

    /**
     * Each of these three helpers wraps a plain string as a form-data text part; they differ only
     * in name.
     */
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(
                MultipartBody.FORM, descriptionString);
    }
    private RequestBody createPartFromcontactid(String descriptionString) {
        return RequestBody.create(
                MultipartBody.FORM, descriptionString);
    }
    private RequestBody createPartFromtxnid(String descriptionString) {
        return RequestBody.create(
                MultipartBody.FORM, descriptionString);
    }
    /**
     * Closes the progress dialog, then opens a cancellable thank-you dialog. Its close icon
     * dismisses both dialogs, and a tap outside dismisses it too.
     */
    private void openMobileBillDIalog() {
        progressDialog.dismiss();
        Log.v("inmbill click","fffffff");
        final Dialog dialog = new Dialog(ActivityPayment.this);
        dialog.setContentView(R.layout.thank_you_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        ImageView ivClosePopup = dialog.findViewById(R.id.ivClosePopup);
        ivClosePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                progressDialog.dismiss();
                Log.v("in closeeee","yes");
            }
        });
        dialog.show();


    }

    /**
     * Removes every pending callback and message from timeHandler, so a rating prompt queued
     * within the last two seconds does not try to open a dialog on a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (timeHandler != null) {
                timeHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    void showToast() {
        Toast.makeText(getApplicationContext(),"Copied",Toast.LENGTH_SHORT).show();
    }

    /**
     * The receiver amount stored under "lastSelectedReceiverAmt", or "10000" when nothing is
     * stored. It fills the amount in the messaging-app text.
     */
    private String getLastSelectedReceiverAmt() {
        return sharedPref.getString("lastSelectedReceiverAmt", "10000");
    }

    /**
     * Shows the KRW information dialog with a transparent window background; its proceed button
     * only dismisses it.
     */
    public void showCustomPopup() {
        final Dialog dialog = new Dialog(ActivityPayment.this);
        dialog.setContentView(R.layout.custom_krw_popup);

        btnCloseProceed = dialog.findViewById(R.id.btnCloseProceed);
        btnCloseProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * The SGD rating dialog. Rate opens the review page, saves googleRatingStatus as true, then
     * dismisses; close only dismisses, so the preference stays false.
     */
    public void showRateUsPopup() {
        final Dialog dialog = new Dialog(ActivityPayment.this);
        dialog.setContentView(R.layout.custom_google_rating_popup);

        btnRateUs = dialog.findViewById(R.id.btnRateUs);
        closeBtn = dialog.findViewById(R.id.closeBtn);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://search.google.com/local/writereview?placeid=ChIJRXlLlg0Z2jERdtIfqV-fVTs"));
                startActivity(i);
                setGoogleRatingsStatus();
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Builds a plain-text SEND intent restricted to one messaging app's package. The text holds
     * the recipient name, the stored KRW amount and the sender name, and if that app is not
     * installed, ActivityNotFoundException is caught and nothing happens.
     */
    public void sendMessageToWhatsapp() {
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        String message = "Hi "+modelRecipient.get("receiverName")+", I have made a transfer to your account for KRW "+getLastSelectedReceiverAmt()+". You will be receiving a text message from SentBe within a day to authenticate your account. Please click on the link when you get it and follow the steps.\n\nThanks,\n" + modelSender.get("name");
        sendIntent.putExtra(Intent.EXTRA_TEXT, message );
        try {
            startActivity(sendIntent);
        } catch(ActivityNotFoundException e) {
        }
}

    /**
     * Inflates the popup layout. With the bank-list text it shows the tvTheseBanks block and hides
     * both table rows; with any other string it does the reverse. The window is 500 pixels wide,
     * wraps its height, is focusable, and drops 3 pixels below the anchor; any failure is only
     * logged.
     */
    private void initiatePopup(View view,String string){
        try {
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup2, null);

            TableRow tbr1Row = (TableRow) layout.findViewById(R.id.tbr1);
            TableRow tbr2Row = (TableRow) layout.findViewById(R.id.tbr2);
            TextView tvTheseBanks = (TextView) layout.findViewById(R.id.tvTheseBanks);


            if(string.equals("*\tBank of China\n" +
                    "*\tCitibank Singapore Limited\n" +
                    "*\tDBS Bank/POSB\n" +
                    "*\tHSBC\n" +
                    "*\tIndustrial and Commercial Bank of China Limited\n" +
                    "*\tMaybank\n" +
                    "*\tOCBC Bank\n" +
                    "*\tStandard Chartered Bank\n" +
                    "*\tUOB")){
                tvTheseBanks.setVisibility(View.VISIBLE);
                tbr1Row.setVisibility(View.GONE);
                tbr2Row.setVisibility(View.GONE);
            }else {
                tvTheseBanks.setVisibility(View.GONE);
                tbr1Row.setVisibility(View.VISIBLE);
                tbr2Row.setVisibility(View.VISIBLE);

            }
            popupWindow = new PopupWindow(
                    layout,
                    500,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
            );
            popupWindow.showAsDropDown(view, 0, 3);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The prompt is scheduled two seconds later in two cases: the customer has not rated yet, or
     * has rated and checkDateForRatings returns true. Both cases hide the KRW layout first.
     */
    public void checkGoogleRatingStatus() {
        if (getGoogleRatingsStatus() && checkDateForRatings()) {
            krwLayout.setVisibility(View.GONE);

            timeHandler =  new Handler();
            timeHandler.postDelayed(new Runnable() {
                public void run() {
                    showRateUsPopup();
                }
            }, 2000);
        } else if (!getGoogleRatingsStatus()) {
            krwLayout.setVisibility(View.GONE);
            timeHandler =  new Handler();
            timeHandler.postDelayed(new Runnable() {
                public void run() {
                    showRateUsPopup();
                }
            }, 2000);
        }
    }

    /**
     * Reads the local SGD rating flag; it defaults to false, so a fresh install counts as not
     * rated.
     */
    private Boolean getGoogleRatingsStatus() {
        return sharedPref.getBoolean("googleRatingStatus", false);
    }

    /**
     * apply writes the flag to disk asynchronously, and the in-memory preferences reflect it at
     * once.
     */
    private void setGoogleRatingsStatus() {
        sharedPrefEditor.putBoolean("googleRatingStatus", true).apply();
    }



    /**
     * Parses four fixed reference strings with the dd/MM/yyyy pattern and compares each with a
     * fresh Date using equals, which compares millisecond values. It returns true on the first
     * equal pair and false after all four.
     */
    private boolean checkDateForRatings() {
        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
        String[] datesRef = {"15/01/2019", "15/04/2019", "15/07/2019", "15/10/2019"};
        Date date = new Date();
        for (int i = 0; i < 4; i++) {
            try {
                date = myFormat.parse(datesRef[i]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date date2 = new Date();
            if (date2.equals(date)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Handles only results carrying PICK_PDF_REQUEST. Even then it resolves the path only for
     * RESULT_OK with a data URI, and it clears the flags whenever the code matches, including on
     * cancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            try {
                // RealPathUtil turns the content URI into a file path. Any exception from it or
                // from getData is shown as two toasts, its localized message and its full text.
                String path = RealPathUtil.getRealPath(ActivityPayment.this, data.getData());
                selectedPath = path;
                getData(selectedPath);
            }
            catch (Exception e){
                e.printStackTrace();
                Toast.makeText(ActivityPayment.this,e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                Toast.makeText(ActivityPayment.this,e.toString(),Toast.LENGTH_SHORT).show();
            }


        }
        if (requestCode == PICK_PDF_REQUEST) {
            isinvoice = issourceofunds = isinvoicethree = isincomesourcethree = false;
        }
    }

    /**
     * Rejects files over 5 * 1024 * 1024 = 5,242,880 bytes, leaving extension and field text
     * unchanged. File.length returns 0 for a missing file, so such a path passes this check.
     */
    private void getData(String selectedFilePath) {

        File file = new File(selectedFilePath);
        if (file.length() > 5*1024*1024){
            Toast.makeText(ActivityPayment.this,"File size must be less than 5 mb",Toast.LENGTH_LONG).show();
        }else{
            extension = getFileExtension(selectedFilePath);
            String name = getFileName(selectedFilePath);
            // The is* flags are set when a field is tapped and cleared after each pick, so a pick
            // fills only the field tapped for it.
            if(isinvoice==true){
                etoneinvoice.setText(name);
            }

            if(issourceofunds==true){
                ettwosourceofincome.setText(name);
            }
            if(isinvoicethree==true){
                etinvoice.setText(name);
            }
            if(isincomesourcethree==true){
                etFrontFIN.setText(name);
            }

            Log.e("extension1",extension);
            Log.e("name1",name);
        }

    }

    /**
     * Returns the text after the last dot; "/docs/bill.pdf" gives "pdf". A path with no dot has
     * lastIndexOf return -1, so the whole path comes back.
     */
    private String getFileExtension(String url) {
        return url.substring(url.lastIndexOf(".") + 1);
    }

    /**
     * Returns the text after the last slash; "/docs/bill.pdf" gives "bill.pdf", and a path with no
     * slash comes back whole.
     */
    private String getFileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }



    /**
     * When nothing has focus, requireNonNull throws, and the catch ignores it, leaving the
     * keyboard as it is.
     */
    private void hideKeyBoard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
        } catch (Exception ignored) {

        }
    }


    /**
     * Hides the keyboard. If read-storage permission is granted it opens a chooser for PDF content
     * with PICK_PDF_REQUEST; otherwise it only asks for the permission, and the picker does not
     * open on that tap.
     */
    private void selectDoc() {
        hideKeyBoard();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Permission granted
            Intent intent = new Intent();
            intent.setType("application/pdf");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // EXTRA_LOCAL_ONLY asks the chooser's apps to offer only content already on the
            // device.
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            startActivityForResult(Intent.createChooser(intent, "Select Pdf"), PICK_PDF_REQUEST);
        } else {
            // Permission not granted. Ask for it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAPTURE_IMAGE);
        }
    }
}
