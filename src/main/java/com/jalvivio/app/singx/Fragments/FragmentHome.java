/*
 * Builds the home dashboard for a signed-in customer and guides them to their next onboarding
 * step, with the path set by the country code that getCustCountry returns: SGD, HKD or AUD.
 * onViewCreated mounts a child exchange-rate fragment, binds views and click handlers, and reads
 * the contactId, emailId, profileStatus and terms&CondStatus session cookies. It then starts a
 * per-country set of AsyncTask calls to ModelDashboard and ModelUploadDocument. Their answers land
 * in shared JSONObject and String fields, and customizeTopView, customizeTopViewHKD or
 * CustomizeddialogAUS turn them into banner text and a selectedIndex. The schedule buttons use
 * that index to open the next screen. Referral codes are fetched per country and shared through
 * WhatsApp, Gmail or Facebook send intents, and a terms dialog that cannot be cancelled blocks the
 * screen until the server accepts the user's consent.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.jalvivio.app.singx.Activities.ActivityScheduleMeeting;
import com.jalvivio.app.singx.Activities.BrowserActivity;
import com.jalvivio.app.singx.Activities.MtopupActivity;
import com.jalvivio.app.singx.Activities.WalletActivity;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.ModelInitiateTransaction;
import com.jalvivio.app.singx.Models.ModelLogin;
import com.jalvivio.app.singx.Models.ModelUploadDocument;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are either views bound once in onViewCreated or values written by one AsyncTask
 * callback and read by another. Each task here touches fields only in onPreExecute and
 * onPostExecute, never in doInBackground, so all reads and writes of this shared state happen on
 * the main thread. What varies is the order in which the callbacks arrive, and the status methods
 * read whatever has been stored by then.
 */
public class FragmentHome extends Fragment {
    public static final String USER_DETAILS = "userDetails";
    public static final String PASSWORD = "password";
    SharedPreferences userSettings;
    TextView tvHeader, tvDescription, tvOtherDesc;
    private TextView tvrefralcode, textViewOtherDeshkd,
            textViewDescriptionhkd, textViewHeaderhkd, tvrefralcodeaus, tvrefralcodehkd, tvhkterms;
    TextView tvReferralBody, tvTnc, tvrecenttr, tvviewmore, tvViewMore;
    private TextView refernowtext;
    LinearLayout llReferralSection, llHolidayMessage;
    private LinearLayout btnpopup;
    LinearLayout ll_recentTransactions;
    CardView cv_signupMsg, cv_myInfoLogin;
    private CardView newrefralcardview, newrefralcardviewhkd, newrefralcardviewaus;
    private CardView cv_signupMsgaus, cv_signupMsghkd;
    Button btnSchedule, btnMyInfoLogin, btnProceed;
    private Button btnScheduleaus, btnSchedulehkd;
    Button btnTransfer;
    Button btnFBMessenger;
    Button btnWhatsapp;
    Button btnGmail;
    SwipeRefreshLayout refreshLayout;
    FragmentManager fragmentManager;
    FragmentTransaction ft;
    /**
     * Copy of the profileStatus cookie taken once in onViewCreated. onResume compares it with "10"
     * to decide whether to refresh the wallet balance, and it does not reread the cookie, so a
     * status change during the session is not seen there.
     */
    String profileStatus = "";
    SingXUtilities singXUtilities;
    /**
     * Both bounds are set in onViewCreated as yyyy-MM-dd strings: 150 days before and 160 days
     * after the current date. They are the two arguments that checkScheduleMeetingType sends, and
     * they stay empty if the date parse in onViewCreated fails.
     */
    String selectedFromDateTime = "";
    String selectedToDateTime = "";
    /**
     * Message texts from the remote config that getReferralText loads. watext is the body of
     * sendMessageToWhatsappaus, fbtext is the mail body of sendMessageToGmail, and invitetext is
     * the body of showRefralDialog. All three stay null until that response has been parsed.
     */
    private String watext, fbtext, invitetext;
    /**
     * One dialog shared by every AsyncTask in this class. It is built in onViewCreated, the user
     * cannot cancel it, and each task calls show and dismiss on it without any counter. When
     * several tasks overlap, the first one to finish hides it while the others may still be
     * running.
     */
    ProgressDialog progressDialog;
    /**
     * Created together with this fragment and reused for its whole life.
     * insertExchangeRateFragment gives it arguments and mounts it, and the pull-to-refresh
     * listener forwards refreshes to it.
     */
    FragmentExchangeRateStartTransfer fragmentExchangeRateStartTransfer = new FragmentExchangeRateStartTransfer();
    private CheckBox checkBoxpermission;
    /**
     * Referral code for SGD and HKD customers, set from referralCd by postForReferralCode or
     * postForReferralCodeHkd. Share handlers read it only when tapped, so WhatsApp or Facebook
     * texts sent before the response arrives carry an empty code.
     */
    String referralCode = "";
    /**
     * Referral code for AUD customers, set by postForReferralCodeaus from the top-level
     * referralCode key and passed to the three AUD share helpers when the user taps them.
     */
    private String ausrefralcode;
    /**
     * Server answers kept for customizeTopView. customerTypeRes comes from checkCustomerType,
     * scheduleMeetingRes from checkScheduleMeetingType, customerDocRes and additionalDetailsRes
     * from the document checks, and contactDataModel from findByContactId. Each starts as an empty
     * object, so a getString on one that has not been filled yet throws JSONException, and
     * customizeTopView catches that.
     */
    JSONObject customerTypeRes = new JSONObject();
    JSONObject scheduleMeetingRes = new JSONObject();
    JSONObject customerDocRes = new JSONObject();
    JSONObject additionalDetailsRes = new JSONObject();
    JSONObject contactDataModel = new JSONObject();
    /**
     * Parsed from the transactionData argument and forwarded unchanged to the exchange-rate
     * fragment as a string. With no arguments it stays an empty object, which serialises as {}.
     */
    JSONObject transactionData = new JSONObject();
    private String profilestatusaus;
    private ImageView imgwallet, imgmobiletopup, imgbillpay;
    private LinearLayout walletcard;
    private Dialog dialogwallet;
    /**
     * Currency pair and send amount taken from the arguments and forwarded as fromCurr, toCurr and
     * sendAmount by insertExchangeRateFragment. Empty strings mean no arguments were given or
     * reading them failed.
     */
    String fromCurr = "";
    String toCurr = "";
    String sendAmt = "";
    /**
     * The first three are filled by parseJSONObject from the first booked meeting.
     * customizeTopView compares bookedLocation with a fixed office label to choose between
     * printing the office address and printing the booked location. residenceTypeName comes from
     * getResidenceTypeName and decides the document path for SGD customers.
     */
    String bookedDate = "", bookedTime = "", bookedLocation = "", residenceTypeName = "";
    /**
     * Flags passed as myInfoUser and myInfoOther in the bundles that btnSchedule builds for SGD.
     * They are set together with selectedIndex in the status methods; the AUD branch of
     * btnSchedule sends no bundle, so there they have no effect.
     */
    Boolean myInfoUser = false;
    Boolean myInfoOther = false;
    /**
     * Sent to the host by the View More handler, set to true there and back to false in onResume.
     * insertViewTransactionFragment passes its current value to
     * FragmentViewTransactions.newInstance.
     */
    Boolean hideReBookBtn = false;
    private TextView tvglobaltopup, tvwallet, tvbillpay;
    private TextView tvwalletbalance, tvreferraltext;
    /**
     * Onboarding step chosen by customizeTopView, customizeTopViewHKD or CustomizeddialogAUS, and
     * read when btnSchedule or btnSchedulehkd is tapped. Each handler branches on 1 to 4. With the
     * initial 0, or any value a handler has no branch for, a tap does nothing.
     */
    int selectedIndex = 0;
    /**
     * Application context taken in onCreateView. SingXUtilities is built from it, and unlike the
     * activity it stays valid after the fragment detaches.
     */
    private Context context;

    /**
     * Argument for ModelDashboard.changeCRAStatus. The AUD consent button sets it to "true" just
     * before calling changeCRAstatus, which reads it when it starts its task.
     */
    private String crastatus;
    /**
     * Attempt count stored as the raw string from getcustomerstatus. CustomizeddialogAUS parses it
     * with Integer.parseInt, and only for status 10000003.
     */
    private String attempts;
    /**
     * contactId and email come from session cookies in onViewCreated. Both go into the
     * bill-payment URL, and email also identifies the user to setWalletTerms. Each stays null when
     * its cookie is absent.
     */
    private String contactId;
    private String email;
    /**
     * True only when the arguments carry isRebook set to true. It decides whether
     * insertExchangeRateFragment adds the isRebook flag to the child's arguments at all.
     */
    private boolean isRebook = false;
    private Calendar calendar;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor sharedPrefEditor;

    /**
     * Host callback, set in onAttach and cleared in onDetach. The Transfer and View More handlers
     * call it directly.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Location of the remote JSON config that getReferralText requests to obtain the referral
     * banner and share texts.
     */
    private String mJSONURLString = "https://s3.ap-southeast-1.amazonaws.com/business.paybridge.example/config.json";

    /**
     * The framework recreates fragments through a public constructor with no arguments, so any
     * input must come through setArguments and is read in onViewCreated.
     */
    public FragmentHome() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Only inflates the layout and prepares the helpers. Views are bound in onViewCreated,
        // which the framework calls after this method returns, so singXUtilities is already set
        // there and in onResume.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        context = getContext().getApplicationContext();
        // Built through the static factory on SingXUtilities. Its getCustCountry result picks the
        // SGD, HKD or AUD branch in onViewCreated, the button handlers and onResume.
        singXUtilities = com.jalvivio.app.singx.SingXUtilities.SingXUtilities(context);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are optional, and when present they describe a transaction to resume. Any
        // exception inside the block skips the remaining reads, so a missing or malformed
        // transactionData leaves fromCurr, toCurr, sendAmt and isRebook at their defaults.
        if (getArguments() != null){
            try{
                transactionData = new JSONObject(getArguments().getString("transactionData"));
                fromCurr = getArguments().getString("fromCurr");
                toCurr = getArguments().getString("toCurr");
                sendAmt = getArguments().getString("sendAmount");
                // get returns null when the key is absent, so isRebook becomes true only when the
                // caller explicitly stored true under that key.
                if (getArguments().get("isRebook") != null && getArguments().getBoolean("isRebook"))
                    isRebook = true;
            }
            catch(Exception e)
            {e.printStackTrace();}
        }

        // Runs after the arguments are read, so the child fragment receives them, and before the
        // views below are looked up. The child goes into layout_container inside this fragment's
        // own view through the child fragment manager.
        insertExchangeRateFragment();

        sharedPref = getContext().getApplicationContext().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        sharedPrefEditor = sharedPref.edit();

        // Formatting today's date and parsing it back drops the time of day, so both bounds are
        // whole dates. For a current date D, the window runs from D minus 150 days to D plus 160
        // days, each written as yyyy-MM-dd.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = formatter.format(new Date()).toString();
        Log.e("formattedDate", formattedDate);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(formatter.parse(formattedDate));
            calendar.add(Calendar.DATE, -150);
            selectedFromDateTime = formatter.format(calendar.getTime());
            Log.e("selectedFromDateTime", selectedFromDateTime);
            // A fresh Calendar is needed here. Reusing the first one would add the 160 days to the
            // date already moved back by 150, so the end would land only 10 days after today.
            calendar = Calendar.getInstance();
            calendar.setTime(formatter.parse(formattedDate));
            calendar.add(Calendar.DATE, 160);
            selectedToDateTime = formatter.format(calendar.getTime());
            Log.e("selectedToDateTime", selectedToDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The dialog cannot be cancelled, so only the tasks below close it. It must exist before
        // any task calls show, and getWalletbalance uses it without a null check.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        // Every view is bound before a listener or task uses it. The holiday banner and the MyInfo
        // login card start hidden, and customizeTopView shows the login card for profile status 1.
        refernowtext = view.findViewById(R.id.refernowtext);
        newrefralcardview = view.findViewById(R.id.newrefralcardview);
        newrefralcardviewhkd = view.findViewById(R.id.newrefralcardviewhkd);
        imgwallet = view.findViewById(R.id.imgwallet);
        imgmobiletopup = view.findViewById(R.id.imgmobiletopup);
        cv_signupMsg = view.findViewById(R.id.cv_signupMsg);
        cv_myInfoLogin = view.findViewById(R.id.cv_myInfoLogin);
        tvwalletbalance = view.findViewById(R.id.tvwalletbalance);
        tvHeader = view.findViewById(R.id.textViewHeader);
        tvDescription = view.findViewById(R.id.textViewDescription);
        tvOtherDesc = view.findViewById(R.id.textViewOtherDes);
        ll_recentTransactions = view.findViewById(R.id.ll_recentTransactions);
        tvwallet = view.findViewById(R.id.tvwallet);
        btnSchedule = view.findViewById(R.id.btnSchedule);
        btnMyInfoLogin = view.findViewById(R.id.btnMyInfoLogin);
        btnProceed = view.findViewById(R.id.btnProceed);
        tvrefralcode = view.findViewById(R.id.tvrefralcode);
        llReferralSection = view.findViewById(R.id.llReferralSection);
        llHolidayMessage = view.findViewById(R.id.holidayMessage);
        walletcard = view.findViewById(R.id.walletcard);
        tvglobaltopup = view.findViewById(R.id.tvglobaltopup);
        textViewOtherDeshkd = view.findViewById(R.id.textViewOtherDeshkd);
        textViewDescriptionhkd = view.findViewById(R.id.textViewDescriptionhkd);

        textViewHeaderhkd = view.findViewById(R.id.textViewHeaderhkd);
        btnSchedulehkd = view.findViewById(R.id.btnSchedulehkd);
        tvreferraltext = view.findViewById(R.id.tvreferraltext);
        tvrecenttr = view.findViewById(R.id.tvrecenttr);
        tvviewmore = view.findViewById(R.id.tvViewMore);
        cv_signupMsgaus = view.findViewById(R.id.cv_signupMsgaus);
        checkBoxpermission = view.findViewById(R.id.checkBoxpermission);
        btnScheduleaus = view.findViewById(R.id.btnScheduleaus);
        btnpopup = view.findViewById(R.id.btnpopup);
        newrefralcardviewaus = view.findViewById(R.id.newrefralcardviewaus);
        tvrefralcodeaus = view.findViewById(R.id.tvrefralcodeaus);
        tvrefralcodehkd = view.findViewById(R.id.tvrefralcodehkd);
        cv_signupMsghkd = view.findViewById(R.id.cv_signupMsghkd);
        imgbillpay = view.findViewById(R.id.imgbillpay);
        tvbillpay = view.findViewById(R.id.tvbillpay);
        tvhkterms = view.findViewById(R.id.tvhkterms);
        llHolidayMessage.setVisibility(View.GONE);
        cv_myInfoLogin.setVisibility(View.GONE);


        // Reads session cookies from the process-wide handler, which must be a CookieManager or
        // the cast throws. If a name appears more than once, the last matching cookie in the store
        // wins.
        for (HttpCookie cookie : ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies()) {
            if (cookie.getName().equals("contactId")) {
                contactId = cookie.getValue();
            }
            if (cookie.getName().equals("emailId")) {
                email = cookie.getValue();
            }
        }

        // The top-up, wallet and bill-pay images get listeners here, but further down they are
        // disabled unless the customer is SGD with profile status 10.
        imgmobiletopup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MtopupActivity.class);
                startActivity(intent);
            }
        });

        imgwallet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WalletActivity.class);
                startActivity(intent);
            }
        });
        imgbillpay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The emailId cookie holds the address with @ encoded as %40, so it is decoded
                // before going into the query: name%40host becomes name@host. email must already
                // hold that cookie's value, or replace is called on null.
                String billpayurl = "https://www.paybridge.example/billpayment?emailId=" + email.replace("%40", "@") + "&sourceCountry=SG&userType=Customer&contactId=" + contactId;
                Log.v("billpayurl", billpayurl);
                // BrowserActivity receives the page to open in the url extra. The MyInfo buttons
                // and the Terms Apply link use the same extra.
                Intent intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("url", billpayurl);
                startActivity(intent);
            }
        });

        // btnpopup opens the same wallet screen as imgwallet and is enabled only under the same
        // condition, SGD with profile status 10.
        btnpopup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), WalletActivity.class);
                startActivity(intent);
            }
        });
        btnScheduleaus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Consent is required before the CRA status call. With the box unchecked, only a
                // toast appears and nothing is sent.
                if (checkBoxpermission.isChecked()) {

                    // crastatus is a field that changeCRAstatus passes to its task, so it must be
                    // set before that call.
                    crastatus = "true";
                    changeCRAstatus();

                } else {
                    Toast.makeText(getActivity(), "Please give us consent before proceeding further.", Toast.LENGTH_LONG).show();
                }

            }
        });


        tvReferralBody = (TextView) view.findViewById(R.id.tvReferralBody);
        // Fixed reward text for the inline referral section. It is set here before any referral
        // response arrives and is not changed later.
        tvReferralBody.setText("1 Friend = $10 Grab voucher\n" +
                "2 Friends = $30 Grab vouchers\n\n" +
                "No limit, the more you refer the more you get!");

        tvTnc = (TextView) view.findViewById(R.id.tvTnc);
        tvTnc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW lets any app that handles the link open it. When none does,
                // startActivity throws ActivityNotFoundException and a toast is shown instead.
                Uri uri = Uri.parse("https://bit.ly/2C6mmd1");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), "Browser is not installed on your device", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnTransfer = (Button) view.findViewById(R.id.btnTransfer);
        btnTransfer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 1 goes to the host activity, which decides where to navigate. mListener is
                // set here because onAttach runs before the view exists.
                mListener.onFragmentHomeInteraction(1);
            }
        });

        btnFBMessenger = (Button) view.findViewById(R.id.btnFBMessenger);
        btnFBMessenger.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToFacebook(referralCode);
            }
        });

        btnWhatsapp = (Button) view.findViewById(R.id.btnWhatsapp);
        btnWhatsapp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToWhatsapp(referralCode);
            }
        });

        btnGmail = (Button) view.findViewById(R.id.btnGmail);
        btnGmail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToGmail(referralCode);
            }
        });

        tvViewMore = (TextView) view.findViewById(R.id.tvViewMore);
        tvViewMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set to true before it is sent to the host. onResume sets it back to
                // false when this fragment resumes.
                hideReBookBtn = true;
                mListener.onFragmentHomeViewMoreInteraction(hideReBookBtn);
            }
        });
        // Each referral card opens the dialog for its own country. Which card is visible depends
        // on which referral request returned a code.
        newrefralcardview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showRefralDialog();
            }
        });
        newrefralcardviewhkd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showRefralDialogForHkd();
            }
        });
        newrefralcardviewaus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showRefralDialogforaus();
            }
        });

        // The terms check runs once the click handlers exist and before the status requests start.
        // If the dialog is needed, it appears on top while those requests are still loading.
        openWalletTermsDialog();

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh is handled entirely by the exchange-rate child fragment, which
                // receives the SwipeRefreshLayout itself. This fragment does not reload its own
                // status data on refresh.
                fragmentExchangeRateStartTransfer.onRefresh(refreshLayout);
            }
        });

        btnSchedulehkd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedIndex comes from customizeTopViewHKD: 1 opens the profile form, 2
                // document upload, 3 additional details and 4 OTP verification. Each branch
                // replaces layout_container through the activity's fragment manager, not through
                // this fragment's child manager.
                if (selectedIndex == 1) {
                    fragmentManager = getActivity().getSupportFragmentManager();
                    ft = fragmentManager.beginTransaction();
                    FragmentProfilehkd fragmentProfilehkd = new FragmentProfilehkd();
                    ft.replace(R.id.layout_container, fragmentProfilehkd);
                    ft.commit();
                } else if (selectedIndex == 2) {
                    fragmentManager = getActivity().getSupportFragmentManager();
                    ft = fragmentManager.beginTransaction();
                    Fragmentuploaddochkd fragmentprofile = new Fragmentuploaddochkd();
                    ft.replace(R.id.layout_container, fragmentprofile);
                    ft.commit();
                } else if (selectedIndex == 3) {
                    fragmentManager = getActivity().getSupportFragmentManager();
                    ft = fragmentManager.beginTransaction();
                    FragmentAdditionalDetailsHKD fragmentAdditionalDetailsHKD = new FragmentAdditionalDetailsHKD();
                    ft.replace(R.id.layout_container, fragmentAdditionalDetailsHKD);
                    ft.commit();

                } else if (selectedIndex == 4) {
                    fragmentManager = getActivity().getSupportFragmentManager();
                    ft = fragmentManager.beginTransaction();
                    FragmentVerifyOTPHKD fragmentVerifyOTPHKD = new FragmentVerifyOTPHKD();
                    ft.replace(R.id.layout_container, fragmentVerifyOTPHKD);
                    ft.commit();

                }
            }
        });

        btnSchedule.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // For SGD, selectedIndex is set by customizeTopView; for AUD, by
                // CustomizeddialogAUS. Example: AUD status 10000003 with attempts "3" sets 3, so a
                // tap opens FragmentAdditionalDetailsAUS.
                if (singXUtilities.getCustCountry().toString().equals("SGD")) {
                    if (selectedIndex == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("myInfoUser", myInfoUser);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        ft = fragmentManager.beginTransaction();
                        FragmentProfile fragmentProfile = new FragmentProfile();
                        fragmentProfile.setArguments(bundle);
                        ft.replace(R.id.layout_container, fragmentProfile);
                        ft.commit();
                    } else if (selectedIndex == 2) {

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("myInfoUser", myInfoUser);
                        // Citizens and permanent residents are sent with restype "permanant".
                        // Every other residence type is sent with "pass", including an empty name
                        // that getResidenceTypeName has not filled yet.
                        if (residenceTypeName.equals("Citizen") || residenceTypeName.equals("Permanent Resident")) {
                            bundle.putString("restype", "permanant");
                        } else {
                            bundle.putString("restype", "pass");
                        }

                        fragmentManager = getActivity().getSupportFragmentManager();
                        ft = fragmentManager.beginTransaction();
                        Fragment fragmentUploadF2FPermantion = new FragmentUploadF2FDocumentOne();
                        fragmentUploadF2FPermantion.setArguments(bundle);
                        ft.replace(R.id.layout_container, fragmentUploadF2FPermantion);
                        ft.commit();

                    } else if (selectedIndex == 3) {
                        // The final eKYC step is the only destination that receives both
                        // myInfoUser and myInfoOther.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("myInfoUser", myInfoUser);
                        bundle.putBoolean("myInfoOther", myInfoOther);
                        fragmentManager = getActivity().getSupportFragmentManager();
                        ft = fragmentManager.beginTransaction();
                        FragmentUploadEkycDocFinalStep fragmentUploadEkycDocFinalStep = new FragmentUploadEkycDocFinalStep();
                        fragmentUploadEkycDocFinalStep.setArguments(bundle);
                        ft.replace(R.id.layout_container, fragmentUploadEkycDocFinalStep);
                        ft.commit();

                    } else if (selectedIndex == 4) {
                        // Index 4 means a face-to-face meeting is needed. It leaves for
                        // ActivityScheduleMeeting and finishes the current activity, so going back
                        // does not return to this screen.
                        Intent intent = new Intent(getActivity(), ActivityScheduleMeeting.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {

                    // The AUD branch handles indexes 1, 2 and 3 only, so a value of 4 opens
                    // nothing.
                    if (selectedIndex == 2) {
                        fragmentManager = getActivity().getSupportFragmentManager();
                        ft = fragmentManager.beginTransaction();
                        FragmentDocUploadAus FragmentDocUploadAus = new FragmentDocUploadAus();
                        ft.replace(R.id.layout_container, FragmentDocUploadAus);
                        ft.commit();
                    } else if (selectedIndex == 1) {
                        fragmentManager = getActivity().getSupportFragmentManager();
                        ft = fragmentManager.beginTransaction();
                        FragmentProfileaus FragmentProfileaus = new FragmentProfileaus();
                        ft.replace(R.id.layout_container, FragmentProfileaus);
                        ft.commit();
                    } else if (selectedIndex == 3) {
                        fragmentManager = getActivity().getSupportFragmentManager();
                        ft = fragmentManager.beginTransaction();
                        FragmentAdditionalDetailsAUS FragmentAdditionalDetailsAUS = new FragmentAdditionalDetailsAUS();
                        ft.replace(R.id.layout_container, FragmentAdditionalDetailsAUS);
                        ft.commit();
                    }
                }
            }
        });

        btnMyInfoLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state parameter carries the yyyyMMddHHmmss value from getTimeStamp, so each
                // tap builds a fresh URL. The requested attributes and the redirect back to the
                // portal are fixed in the string.
                String myInfoURL = "https://api.myinfo.gov.sg/com/v3/authorise?client_id=YOUR_MYINFO_CLIENT_ID&attributes=name,hanyupinyinname,aliasname,hanyupinyinaliasname,marriedname,sex,nationality,dob,residentialstatus,regadd,mailadd,edulevel,gradyear,occupation,employment&purpose=account%20opening%20in%20PayBridge&state=" + getTimeStamp() + "&redirect_uri=https://www.paybridge.example/portal/CompleteDetails/myinfo";
                Intent intent = new Intent(getActivity().getApplicationContext(), BrowserActivity.class);
                intent.putExtra("url", myInfoURL);
                startActivity(intent);
            }
        });

        btnProceed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // btnProceed opens FragmentProfile with no arguments, so it gets no myInfoUser
                // flag, unlike the index 1 path of btnSchedule.
                fragmentManager = getActivity().getSupportFragmentManager();
                ft = fragmentManager.beginTransaction();
                FragmentProfile fragmentProfile = new FragmentProfile();
                ft.replace(R.id.layout_container, fragmentProfile);
                ft.commit();
            }
        });


        // The profileStatus cookie is read once into the field. A missing cookie leaves an empty
        // string, which matches none of the status checks below.
        String get_value = "";
        for (HttpCookie cookie : ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies()) {
            if (cookie.getName().equals("profileStatus")) {
                get_value = cookie.getValue();
            }
        }
        profileStatus = get_value;

        // Wallet features are enabled only for SGD customers whose profile status is "10". For
        // everyone else, the wallet button and the three images stay disabled.
        if (singXUtilities.getCustCountry().toString().equals("SGD") && get_value.equals("10") ) {
            Toast.makeText(getActivity(), "aaaaaa", Toast.LENGTH_LONG).show();
            Log.v("in", "aaaaa");
            btnpopup.setEnabled(true);
            walletcard.setVisibility(View.VISIBLE);
            getWalletbalance();

        } else {
            btnpopup.setEnabled(false);
            imgmobiletopup.setEnabled(false);
            imgwallet.setEnabled(false);
            imgbillpay.setEnabled(false);
        }
        // AUD and HKD customers do not see the wallet, top-up or bill-pay entries at all; they
        // were already disabled just above.
        if (singXUtilities.getCustCountry().toString().equals("AUD") ||
                singXUtilities.getCustCountry().toString().equals("HKD")) {

            walletcard.setVisibility(View.GONE);
            imgwallet.setVisibility(View.GONE);
            tvwallet.setVisibility(View.GONE);
            tvglobaltopup.setVisibility(View.GONE);
            imgmobiletopup.setVisibility(View.GONE);
            imgbillpay.setVisibility(View.GONE);
            tvbillpay.setVisibility(View.GONE);
        }

        // Each SGD call below starts its own AsyncTask. updateProfileStatus leads to
        // checkCustomerType and then to customizeTopView. That method reads what the other tasks
        // store (contactDataModel, customerDocRes, additionalDetailsRes, residenceTypeName), and
        // anything not yet stored is still at its initial value when it runs.
        if (singXUtilities.getCustCountry().toString().equals("SGD")) {
            postForReferralCode();
            postForReferralCode();
            getReferralText();
            getResidenceTypeId();
            findByContactId();
            checkCustomerDocUploadStatus();
            updateProfileStatus();

        }
        else if (singXUtilities.getCustCountry().toString().equals("HKD")) {

            // HKD needs only its referral code and the status refresh that ends in
            // customizeTopViewHKD.
            postForReferralCodeHkd();


            updateProfileStatusHKD();

        } else if (singXUtilities.getCustCountry().toString().equals("AUD")) {
            // AUD reads its own referral endpoint and the customer status. CustomizeddialogAUS
            // then sets the banner from the statusId.
            postForReferralCodeaus();
            checkCustomerStatusforaus();
        }
    }


    private void getReferralText() {
        // A new Volley RequestQueue is created on each call. Volley delivers both listeners on the
        // main thread, so the text view can be updated directly.
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, mJSONURLString, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.v("vvdvdvv", response.toString());
                try {
                    // Expected shape: a referal_banner object (spelled as in the code) holding
                    // summary, popup.desc, options.whatsapp.message and options.email.message. The
                    // fields are assigned in that order, so a missing key stops the remaining
                    // assignments and leaves those texts null.
                    JSONObject referral_banner = response.getJSONObject("referal_banner");
                    String summary = referral_banner.getString("summary");
                    // The summary is shown at once. The other strings are stored for the share
                    // handlers and the SGD referral dialog to read later.
                    tvreferraltext.setText(summary);

                    JSONObject popup = referral_banner.getJSONObject("popup");
                    invitetext = popup.getString("desc");

                    JSONObject options = referral_banner.getJSONObject("options");
                    JSONObject whatsapp = options.getJSONObject("whatsapp");
                    watext = whatsapp.getString("message");

                    JSONObject emailmessage = options.getJSONObject("email");
                    // The email option's message goes into fbtext, which sendMessageToGmail uses
                    // as its mail body.
                    fbtext = emailmessage.getString("message");


                } catch (JSONException e) {

                }

            }
        }, new Response.ErrorListener() {

            // Network errors are ignored, like JSON errors above. The banner keeps its layout
            // text, and the stored share texts stay null.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        queue.add(jsonObjectRequest);

    }

    /**
     * Shows the terms dialog only when the terms&CondStatus cookie is exactly "false". A missing
     * cookie or any other value skips it.
     */
    private void openWalletTermsDialog() {

        String get_status = "";
        for (HttpCookie cookie : ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies()) {
            if (cookie.getName().equals("terms&CondStatus")) {
                get_status = cookie.getValue();
            }
        }
        if (get_status.equals("false")) {
            displayTermsDialog();
        }
    }

    private void displayTermsDialog() {

        // Neither back nor a tap outside closes this dialog. Only a successful setWalletTerms
        // response dismisses it, so the user must accept before using the screen.
        dialogwallet = new Dialog(getActivity());
        dialogwallet.setContentView(R.layout.wallet_terms_dialog);
        dialogwallet.setCancelable(false);
        dialogwallet.setCanceledOnTouchOutside(false);

        // yes is the only control given a listener. Every other lookup below is a text view that
        // receives a fixed paragraph.
        Button yes = (Button) dialogwallet.findViewById(R.id.btYes);

        TextView tvlineone = (TextView) dialogwallet.findViewById(R.id.tvlineone);
        TextView tvlinetwo = (TextView) dialogwallet.findViewById(R.id.tvlinetwo);
        TextView tvlinethree = (TextView) dialogwallet.findViewById(R.id.tvlinethree);
        TextView linefour = (TextView) dialogwallet.findViewById(R.id.linefour);
        TextView linefive = (TextView) dialogwallet.findViewById(R.id.linefive);
        TextView linesix = (TextView) dialogwallet.findViewById(R.id.linesix);
        TextView lineseven = (TextView) dialogwallet.findViewById(R.id.lineseven);
        TextView lineeight = (TextView) dialogwallet.findViewById(R.id.lineeight);
        TextView tvlinenine = (TextView) dialogwallet.findViewById(R.id.tvlinenine);
        TextView tvlineten = (TextView) dialogwallet.findViewById(R.id.tvlineten);
        TextView tvlineele = (TextView) dialogwallet.findViewById(R.id.tvlineele);
        TextView tvlinetwe = (TextView) dialogwallet.findViewById(R.id.tvlinetwe);
        TextView tvdupacc = (TextView) dialogwallet.findViewById(R.id.tvdupacc);

        TextView tvelig = (TextView) dialogwallet.findViewById(R.id.tvelig);
        TextView tveligone = (TextView) dialogwallet.findViewById(R.id.tveligone);
        TextView tveligtwo = (TextView) dialogwallet.findViewById(R.id.tveligtwo);
        TextView tveligth = (TextView) dialogwallet.findViewById(R.id.tveligth);

        TextView tvserv = (TextView) dialogwallet.findViewById(R.id.tvserv);
        TextView tvservone = (TextView) dialogwallet.findViewById(R.id.tvservone);
        TextView tvservtwo = (TextView) dialogwallet.findViewById(R.id.tvservtwo);
        TextView tvservthree = (TextView) dialogwallet.findViewById(R.id.tvservthree);
        TextView tvservfour = (TextView) dialogwallet.findViewById(R.id.tvservfour);
        TextView tvservfive = (TextView) dialogwallet.findViewById(R.id.tvservfive);
        TextView tvservsix = (TextView) dialogwallet.findViewById(R.id.tvservsix);
        TextView tvservseven = (TextView) dialogwallet.findViewById(R.id.tvservseven);
        TextView tvserveight = (TextView) dialogwallet.findViewById(R.id.tvserveight);
        TextView tvservnine = (TextView) dialogwallet.findViewById(R.id.tvservnine);
        TextView tvservten = (TextView) dialogwallet.findViewById(R.id.tvservten);
        TextView tvservele = (TextView) dialogwallet.findViewById(R.id.tvservele);
        TextView tvsertwe = (TextView) dialogwallet.findViewById(R.id.tvsertwe);
        TextView tvserth = (TextView) dialogwallet.findViewById(R.id.tvserth);
        TextView tvserfour = (TextView) dialogwallet.findViewById(R.id.tvserfour);
        TextView tvserfive = (TextView) dialogwallet.findViewById(R.id.tvserfive);
        TextView tvsersix = (TextView) dialogwallet.findViewById(R.id.tvsersix);
        TextView tvsersev = (TextView) dialogwallet.findViewById(R.id.tvsersev);
        TextView tvsereight = (TextView) dialogwallet.findViewById(R.id.tvsereight);
        TextView tvsernine = (TextView) dialogwallet.findViewById(R.id.tvsernine);
        TextView tvserten = (TextView) dialogwallet.findViewById(R.id.tvserten);
        TextView tvserele = (TextView) dialogwallet.findViewById(R.id.tvserele);
        TextView tvservtwe = (TextView) dialogwallet.findViewById(R.id.tvservtwe);
        TextView tvservthir = (TextView) dialogwallet.findViewById(R.id.tvservthir);
        TextView tvservfteen = (TextView) dialogwallet.findViewById(R.id.tvservfteen);
        TextView tvservfiteen = (TextView) dialogwallet.findViewById(R.id.tvservfiteen);
        TextView tverate = (TextView) dialogwallet.findViewById(R.id.tverate);
        TextView tverateone = (TextView) dialogwallet.findViewById(R.id.tverateone);
        TextView tvtlimit = (TextView) dialogwallet.findViewById(R.id.tvtlimit);

        TextView tvsmoney = (TextView) dialogwallet.findViewById(R.id.tvsmoney);
        TextView tvretr = (TextView) dialogwallet.findViewById(R.id.tvretr);

        TextView tvrcatr = (TextView) dialogwallet.findViewById(R.id.tvrcatr);
        TextView tvrcatrone = (TextView) dialogwallet.findViewById(R.id.tvrcatrone);
        TextView tvaddmo = (TextView) dialogwallet.findViewById(R.id.tvaddmo);

        TextView tvwmon = (TextView) dialogwallet.findViewById(R.id.tvwmon);
        TextView tvobg = (TextView) dialogwallet.findViewById(R.id.tvobg);
        TextView tvobgone = (TextView) dialogwallet.findViewById(R.id.tvobgone);
        TextView tvobgtwo = (TextView) dialogwallet.findViewById(R.id.tvobgtwo);

        TextView tvfee = (TextView) dialogwallet.findViewById(R.id.tvfee);
        TextView tvfees = (TextView) dialogwallet.findViewById(R.id.tvfees);
        TextView tvfeone = (TextView) dialogwallet.findViewById(R.id.tvfeone);
        TextView tvfeonee = (TextView) dialogwallet.findViewById(R.id.tvfeonee);
        TextView tvfetwo = (TextView) dialogwallet.findViewById(R.id.tvfetwo);
        TextView tvfethree = (TextView) dialogwallet.findViewById(R.id.tvfethree);
        TextView tvfour = (TextView) dialogwallet.findViewById(R.id.tvfour);
        TextView tvfive = (TextView) dialogwallet.findViewById(R.id.tvfive);
        TextView tvfsix = (TextView) dialogwallet.findViewById(R.id.tvfsix);
        TextView tvfesev = (TextView) dialogwallet.findViewById(R.id.tvfesev);
        TextView tvfeeight = (TextView) dialogwallet.findViewById(R.id.tvfeeight);
        TextView tvtime = (TextView) dialogwallet.findViewById(R.id.tvtime);
        TextView tvtimeone = (TextView) dialogwallet.findViewById(R.id.tvtimeone);
        TextView tvtimetwo = (TextView) dialogwallet.findViewById(R.id.tvtimetwo);

        TextView tvterms = (TextView) dialogwallet.findViewById(R.id.tvterms);
        TextView tvtermsone = (TextView) dialogwallet.findViewById(R.id.tvtermsone);
        TextView tvtermtwo = (TextView) dialogwallet.findViewById(R.id.tvtermtwo);
        TextView tvterthree = (TextView) dialogwallet.findViewById(R.id.tvterthree);
        TextView tvtermsfour = (TextView) dialogwallet.findViewById(R.id.tvtermsfour);
        TextView tvtermfive = (TextView) dialogwallet.findViewById(R.id.tvtermfive);
        TextView tvtermsix = (TextView) dialogwallet.findViewById(R.id.tvtermsix);
        TextView tvtermsev = (TextView) dialogwallet.findViewById(R.id.tvtermsev);

        TextView tvecl = (TextView) dialogwallet.findViewById(R.id.tvecl);
        TextView tveclone = (TextView) dialogwallet.findViewById(R.id.tveclone);
        TextView tvecltwo = (TextView) dialogwallet.findViewById(R.id.tvecltwo);
        TextView tveclthree = (TextView) dialogwallet.findViewById(R.id.tveclthree);
        TextView tveclfour = (TextView) dialogwallet.findViewById(R.id.tveclfour);
        TextView tveclfive = (TextView) dialogwallet.findViewById(R.id.tveclfive);
        TextView tveclsix = (TextView) dialogwallet.findViewById(R.id.tveclsix);
        TextView tveclsev = (TextView) dialogwallet.findViewById(R.id.tveclsev);
        TextView tvcom = (TextView) dialogwallet.findViewById(R.id.tvcom);
        TextView tvcompalint = (TextView) dialogwallet.findViewById(R.id.tvcompalint);

        TextView tvlaw = (TextView) dialogwallet.findViewById(R.id.tvlaw);
        TextView tvlawone = (TextView) dialogwallet.findViewById(R.id.tvlawone);

        TextView tvdef = (TextView) dialogwallet.findViewById(R.id.tvdef);
        TextView tvdefione = (TextView) dialogwallet.findViewById(R.id.tvdefione);
        TextView tvdeftwo = (TextView) dialogwallet.findViewById(R.id.tvdeftwo);
        TextView tvdefthree = (TextView) dialogwallet.findViewById(R.id.tvdefthree);
        TextView tvdefour = (TextView) dialogwallet.findViewById(R.id.tvdefour);
        TextView tvdefive = (TextView) dialogwallet.findViewById(R.id.tvdefive);
        TextView tvdesix = (TextView) dialogwallet.findViewById(R.id.tvdesix);
        TextView tvdefsev = (TextView) dialogwallet.findViewById(R.id.tvdefsev);
        TextView tvdefeig = (TextView) dialogwallet.findViewById(R.id.tvdefeig);
        TextView tvdeften = (TextView) dialogwallet.findViewById(R.id.tvdeften);


        // Builds the Terms Apply link on tvhkterms. That view belongs to the fragment layout, not
        // to this dialog, so it is set up only when the dialog is built.
        String k = "Terms Apply";
        SpannableString ss = new SpannableString(k);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(getActivity(), BrowserActivity.class);
                String url = "https://hk.paybridge.example/portal/719be3430b91/Referralterms.html";
                intent.putExtra("url", url);
                startActivity(intent);
            }

            public void updateDrawState(TextPaint ds) {
                // Overriding updateDrawState sets the link colour and underline explicitly instead
                // of using the theme's default link style.
                ds.setColor(getResources().getColor(R.color.link_color));
                ds.setUnderlineText(true);
            }
        };
        // The span runs from 0 to k.length(), all 11 characters of "Terms Apply", so the whole
        // text is one link.
        ss.setSpan(clickableSpan, 0, k.length(), 0);
        // LinkMovementMethod is what delivers taps to the ClickableSpan. Without it the text would
        // look like a link but do nothing.
        tvhkterms.setMovementMethod(LinkMovementMethod.getInstance());
        tvhkterms.setText(ss, TextView.BufferType.SPANNABLE);

        // Each setText below puts one fixed paragraph or heading into its own view. The order of
        // the calls does not matter, because the order on screen comes from the
        // wallet_terms_dialog layout.
        tvdeften.setText("o \"User,\" \"you\" or \"your\" means you and any other person or entity entering into this Agreement with us or using the Service.\n");
        tvdefour.setText("\"Force Majeure\" means events or causes including, but not limited to, the following: an act of God, peril of the sea, unavoidable accident of navigation, war (whether declared or not), sabotage, riot, insurrection, civil commotion, national emergency (whether in fact or law), martial law, fire, flood, cyclone, earthquake, landslide, explosion, power or water shortage, failure of a transmission or communication network, epidemic, quarantine, strike or other labour difficulty or expropriation, restriction, prohibition, law, regulation, decree or other legally enforceable order of a government agency, breakage or accident, change of International, State or Commonwealth law or regulation or any damage of PayBridge\u2019s machinery or systems, unless occurring as a result of an act, omission, default or negligence of you or PayBridge.\n");
        tvdefive.setText("\"PayBridge\", , \"we\", \"us\" or \"our\" means PayBridge Limited. with registered office at 1 Sample Street, #0101, Singapore 000000 and includes its successors and any person to whom it has assigned it rights under this Agreement.\n");
        tvdesix.setText("\"PayBridge website(s)\" means any URL, such as paybridge.example, owned and operated by PayBridge that we use to provide the Services to you..\n");
        tvdefsev.setText("\"Policy\" or \"Policies\" means any Policy or other agreement between you and PayBridge that you entered into on the PayBridge website(s), or in connection with your use of the Services.\n");
        tvdefeig.setText("\"Services\" means all payment services and related products available through the PayBridge website(s).\n");
        tvdefthree.setText("\"Fees\" means those amounts stated in section 4 of this Agreement.\n");
        tvdeftwo.setText("\"Days\" means calendar days.\n");
        tvdefione.setText("\"Business Days\" means a day (other than a Saturday or Sunday) on which banks in the respective markets for which a transaction for remittance is being undertaken are open for business.\n");
        tvdef.setText("\"Agreement\" means this agreement including all subsequent amendments.\n");
        tvlaw.setText("The provision of the Service and any dispute or claim arising out of the provision of the Service is governed by Singapore law.\n");
        tvlawone.setText("Any dispute or claim arising out of or in connection with the Service will be subject to the exclusive jurisdiction of the courts of Singapore.\n");
        tvcompalint.setText("This Agreement and any document expressly referred to in it constitutes the whole agreement between us and supersedes any previous discussions, correspondence, arrangements or understandings between us.We have the right to amend these terms from time to time at our discretion. In doing so, we shall post the latest version of the terms on the Website with an explanation of the changes and the effective date sent via email.\n");
        tvcom.setText("We are committed to providing you with the highest standards of service. If you feel we have not achieved that, please send your complaints to help@paybridge.example.\n");
        tveclsev.setText("You agree that PayBridge will not be liable in any way to you in the event of failure of or damage or destruction to your computer system, data or records or any part thereof or for any delays, losses, errors or omissions resulting from the failure or mismanagement of any telecommunications or computer equipment or software. You will not expose the website to any viruses, trojans or other similarly harmful or inappropriate material or device. In the event that any such viruses etc. are deemed to have been transmitted to the website from your account PayBridge reserves the right to terminate your account and you shall be liable for the cost to PayBridge of removing such viruses etc. and PayBridge shall have the right to set-off the cost against any balance held to the credit of your PayBridge account.\n");
        tveclsix.setText("You hereby indemnify and hold blameless PayBridge, its directors, officers, employees and agents from and in respect of any loss, damage, liability, cost or expense that it may suffer or incur by reason of you failing to discharge your obligations under or acting in breach of any of these T&Cs or any breach of any applicable law or regulation\n");
        tveclfive.setText("You agree that PayBridge will not be responsible in any way to you or any other person in the event of force majeure or for the act of any Government or legal authority.\n");
        tveclfour.setText("PayBridge\u2019s maximum aggregate liability to you in respect of all foreign currency transactions undertaken by you shall be limited to a refund equivalent to any monies you have paid to PayBridge to acquire foreign currency.\n");
        tveclthree.setText("PayBridge shall not be liable for any fees or commissions charged by any intermediary bank or other entity when funds are deposited in your account or transferred to your personal or your receiver\u2019s account.\n");
        tvecltwo.setText("PayBridge shall not be liable to you or any third party for any loss, damage, claim or compensation (including loss of profit or loss of use) incurred by you resulting from the failure or delay of PayBridge to execute any transfer in accordance with the instructions from you.\n");
        tveclone.setText("PayBridge uses reasonable skill and care in providing its products and services to you. However (to the maximum extent permitted by law) PayBridge is not liable to you for any loss, damage, claim or compensation (including loss of profit or loss of use) incurred by you from your use of, or your inability to use, the Website or the products or services offered through or by the Website however caused notwithstanding any error or omission including negligence.\n");
        tvecl.setText("You agree to use the PayBridge website at your own risk.\n");
        tvtermsev.setText("If we are unable to perform our obligations under this Agreement because of factors beyond our control, including a change of law, an event of Force Majeure, withdrawal of a currency or the imposition of sanctions over a country or receiver, we will notify you as soon as is reasonably practicable and will use reasonable endeavours to secure the return of any money paid by you in respect of which we have been unable to discharge our obligations under this Agreement. We will not have any liability to you where we are unable to perform our obligations.\n");
        tvtermsix.setText("Events Outside Of Our Control\n");
        tvtermfive.setText("We are required to provide certain information to you in writing. By accepting this Agreement, you agree that we can communicate with you electronically either by email or by posting notices on the PayBridge website.\n");
        tvtermsfour.setText("Communications\n");
        tvterthree.setText("By accepting and agreeing to the partner\u2019s terms and conditions you expressly acknowledge that PayBridge is acting independently of the LROs and that PayBridge shall have no liability for the actions or omissions of LROs.\n");
        tvtermtwo.setText("By using our Services, you agree to be bound by any user agreements established by any LRO, third party partners and providers that PayBridge engages with in addition to the Terms and Conditions set out in this Agreement.\n");
        tvtermsone.setText("You acknowledge and agree that PayBridge is partnering with the LROs and other third party partners and providers in order to deliver you the Services.\n");
        tvterms.setText("Third Party Services");

        tvtimetwo.setText("In cases where the money is held by the compliance teams of our pay-out partners or your beneficiary\u2019s banks, we will not be able to initiate the refund until the money is returned to us by the pay-out partner or beneficiary bank. Refunds are generally processed by PayBridge at the end of the working day, however if you need a refund to be processed urgently, please write to us at help@paybridge.example. If the email is received within working hours, we will be happy to assist and process the refund for you on an urgent basis at an additional charge of SGD 2.\n");
        tvtimeone.setText("To withdraw this amount from your PayBridge Wallet/Account to your bank account, please do write to us at help@paybridge.example. PayBridge will endeavour to process your withdrawals in a reasonable time frame. Generally, a bank transfer takes between 1\u20133 working days to appear back in your account.\n");
        tvtime.setText("All refunds arising from cross-border payment transactions will be made to your PayBridge Wallet/Account/ Account.\n");
        tvfeeight.setText("PayBridge may change from time to time, the administrative fees it charges for refund cases and reserves the right to do so at its sole discretion.\n");
        tvfesev.setText("Cases where money has been sent to us without a transaction being created: If funds are received in our account without a valid transaction being created on the PayBridge platform, or if funds were credited to our account by mistake and a refund is requested we will do our best to contact you and remind you to create a transaction. If you wish to get a refund, a processing fee of SGD 2 will be applicable for such refunds.\n");
        tvfsix.setText("Transactions where only partial amount has been sent to us: If funds are received in part towards a transaction booked , PayBridge will contact you to confirm whether you will be sending the remaining amount or if a refund is to be issued. If you choose to send the remaining amount before the validity of the transaction expires, the transaction will be processed. However, if the funds are to be refunded to your bank account, a processing fee of SGD 2 will be levied. Once we receive this confirmation, the refund will be processed within 1-2 working days.\n");
        tvfive.setText("Transactions where there has been an error in entering any beneficiary details: If transaction is rejected due to wrong or incomplete beneficiary details entered by you, PayBridge will contact you to confirm whether you will be booking a new transaction with amended details or if a refund is to be issued. If you choose to reprocess the transaction with amended beneficiary details , the funds will be utilised in full towards this transaction. However, if the funds are to be refunded, the PayBridge fee will not be refunded. Further, we will wait for a confirmation from our pay-out partner on the status of the transaction, and then process the refund as soon as possible.\n");
        tvfour.setText("Beneficiary registration not completed: In countries like China & Korea, transactions do not get processed until the beneficiary completes a sign-up process with our partner in those respective countries; failure to complete this within the stipulated time will result in an unsuccessful transaction. This time frame is indicated to you at the time of placing the transaction with us. If the transaction is not completed due to the process not being completed by the beneficiary, we will process the refund of the full amount as soon as possible.\n");
        tvfethree.setText("Transactions rejected by our pay-out partners or beneficiary bank due to compliance reasons: If the transaction is rejected due to compliance reasons by our pay-out partners or by the beneficiary bank, we will process the refund of the full amount as soon as possible. Please note that this refund process can be initiated only after funds are returned to us by the pay-out partner / beneficiary bank.\n");
        tvfetwo.setText("Transactions where money is received after the validity of that transaction has expired: If funds are received after the daily cut off time, PayBridge will contact you to confirm whether you will be booking a new transaction or if a refund is to be issued. If you choose to book a new transaction, the funds will be utilised in full towards the new transaction. However, if the funds are to be refunded to your bank account, a processing fee of SGD 2 will be levied. Once we receive this confirmation, the refund will be processed by us.\n");
        tvfeonee.setText("Refunds of amounts greater than SGD 5000 cannot be made to the PayBridge Wallet/Account. These will be made to your bank account after deducting a processing fee of SGD 2.\n");
        tvfeone.setText("By default, the refunds upto SGD 5000 will be credited to your PayBridge Wallet/Account. There will be no administrative charge for this. In order to withdraw money from your PayBridge Wallet/Account into your bank account, a processing fee of SGD 2 will be levied.\n");
        tvfees.setText("PayBridge may charge an administration fee for transactions which are not successful and a refund has to be processed.\n");
        tvfee.setText("PayBridge charges a fee on every transaction depending on the country you are sending money from/ to. Fees relating to the transaction are clearly displayed on the transaction page before you confirm proceed with a transaction.\n");
        tvobgtwo.setText("You agree not to use the Services for any unlawful activity and PayBridge reserves the right to investigate any suspicious activity or in response to any complaints or reported violations. When investigating any such activity, PayBridge reserves the right to report suspected unlawful activity to any appropriate person or body and to provide them with any relevant information, including personal data.\n");
        tvobgone.setText("In the unlikely event that you notice an error in either the payment sent or received as a result of using the Services, then you should immediately notify us at help@paybridge.example.\n");
        tvobg.setText("You are responsible for ensuring the payment details you provide are accurate. Once payment instructions have been executed by PayBridge, transactions cannot be reversed and PayBridge will not be liable in any way for any loss you suffer as a result of a transaction being carried out in accordance with your instructions.\n");
        tvwmon.setText("If you wish to withdraw the balance in your PayBridge Wallet/Account, please write to us at help@paybridge.example with the request. Please send us the bank name, bank account number, and account name, to which you wish to make a withdrawal, in writing. You must ensure that the information you provide is correct and complete. We will not be responsible for money sent to the wrong recipient as a result of incorrect information provided by you. If you have provided wrong information to us, you may ask us to assist you in recovering the money, but we cannot guarantee that such efforts will be successful. You agree that the PayBridge Wallet/Account is subject to withdrawal limits. If your withdrawal request exceeds the current limit, we may decline your request and require you provide additional documents to us so that we could carry out additional checks before allowing the money to be withdrawn. The charges for withdrawing money from the PayBridge Wallet/Account back to your bank account are mentioned in Para 15.\n");
        tvaddmo.setText("To add value, you need to login into your PayBridge Account and follow the steps as they appear on screen. Money needs to be sent from a bank account where you are the main or joint account holder. We are not responsible for the money you are adding to your Wallet/Account / Account until we have received this money and confirmed that this is coming from your own bank account.\n");
        tvrcatrone.setText("If your account is onboarded before 16 January 2020, \u2018cancel\u2019 button was offered. The purpose of this \u2018cancel\u2019 feature was to enable customers to cancel a transaction should there be an error in the transaction created. This \u2018cancel\u2019 feature is not meant for customers to re-book a previously book transaction at preferential rates. PayBridge reserves the right to remove this \u2018cancel\u2019 button from any customer at its sole discretion. For customers onboarded after 16 January 2020, please note that the cancel feature has been discontinued. If you have created multiple transactions which are valid, we may at our discretion, choose any of those transactions to match against a specific bank transfer made by you into our account. If you have made an error while creating a transaction, please write to us at help@paybridge.example.\n");
        tvrcatr.setText("You may cancel your transaction any time before sending the money to our bank account. You will not be able to cancel the transaction once it has been actioned by us. PayBridge reserves the right to allow/ disallow cancellations of a transaction. PayBridge Fee will not be charged on a cancelled transaction.\n");
        tvretr.setText("PayBridge may refuse to proceed with the transaction if we cannot match the your name registered with PayBridge with the name on your bank account from which you send the money. In this case you may be liable for an administration charge. Please refer to section 12 for details.\n");
        tvsmoney.setText("When creating a transaction, you may choose to use money from your PayBridge Wallet/Account/ Account or send a fresh transfer from your bank account. Note that for any transaction, you can either use the balance in your PayBridge Wallet/Account / Account or make a fresh transfer. A combination of both methods is not permitted. All US dollar or Singapore Dollar payments must originate from your Singapore bank account. You must be either the main account holder or the joint account holder of the bank account from which you send money to us. Transfers from accounts that do not belong to you (including those of your spouse or family members) are strictly prohibited. You are responsible for all charges, including your bank charges, in transferring the funds to us.\n");
        tvtlimit.setText("The minimum and maximum transaction limits for transactions may vary depending on the market and we reserve the right to change these limits from time to time.\n");
        tverateone.setText("We reserve the right at our sole discretion to refuse a transaction (including but not limited to: restricting the creation of a new transaction as well as cancelling a transaction already in process). For transactions refused by us, we will notify you as promptly as we reasonably can, provide a reason where it is possible to, and arrange for a refund where applicable. More specifically, the exchange rate may change between the time of posting a transaction and when we receive your money. If the rate changes by more than a certain pre-determined percentage (indicated to you at the confirmation stage), we reserve the right to put the transaction on hold and email you; or refuse the transaction.\n");
        tverate.setText("PayBridge makes reasonable efforts to undertake transactions at exchange rates aligned to the mid-market rate. PayBridge relies on aggregated third party information sources and does not guarantee that the rates match any particular benchmark source at any given time.\n");
        tvservfiteen.setText("This clause shall not apply to PayBridge Regional Pte Ltd\n");
        tvservfteen.setText("Your receiver will need to pick up the cash within 28 business days. After this the transaction will be reversed and we will refund the money to you after deducting relevant charges once we recover the money from our pay-out partner.\n");
        tvservthir.setText("All cash payments are subject to (i) receivers showing documentary evidence of their identity (ii) providing all details about the money transfer as required by the pay-out partner such as sender\u2019s name and/or receiver\u2019s name, country of origin of remittance, receive amount and/or transaction reference number/PIN code sent to the receiver via SMS and (iii) any other conditions or requirements applicable at the Pay-out Partner location. While these requirements will be provided to you on a best effort basis, it is your receiver\u2019s responsibility to check and fulfil all the requirements of the pay-out partner. Cash money transfers shall be paid to the person that Pay-out partners deem entitled to receive the money after verification of identity often through examination of identification documents. It is your responsibility and your receiver\u2019s responsibility to ensure that you do not divulge the PIN or other details to anyone. It is also your responsibility to ensure that your receiver does not send this PIN to anyone else, and understands the risks of doing so, especially via insecure electronic communication. Neither PayBridge nor its Pay-out Partners shall be liable for money being picked up by a person other than the intended beneficiary.\n");
        tvservtwe.setText("On June 1st 2020, PayBridge launched cash pay-outs for Philippines. This means that when sending money to Philippines, you have the choice of sending the credit either to a bank account, or have your receiver collect it in cash from one of the pick-up locations mentioned while creating a transaction.\n");
        tvserele.setText("You should further note that the above timelines are subject to all necessary security and customer identification checks being conducted in line with our security and identification guidelines. If further investigation or the collection of additional information from you is necessary, we will let you know, but this may result in a cancellation of the transaction.. If required by a regulator, we may withhold your funds in any transaction through our website\n");
        tvserten.setText("If your account is onboarded after 16 January 2020, please note that the cancel feature has been discontinued. If you have created multiple transactions which are valid, we may at our discretion, choose any of those transactions to match against a specific bank transfer made by you into our account.\n");
        tvsernine.setText("You should note that while it is our obligation to ensure that funds arrive at the Receiver\u2019s bank account or payment account within the stated timelines, we do not control the time it takes for the Receiver\u2019s bank or payment provider to credit and make available funds to the Receiver.\n");
        tvsereight.setText("From time to time, we will identify on the Website the currencies for which the Service is available. Available currencies are subject to change at our sole discretion\n");
        tvsersev.setText("It is solely your responsibility to ensure that the funds reach the local bank account specified by us before the validity of the transaction expires. If the funds reach us after the validity of the transaction expires, then the transfer will fail and we will need to refund your funds.\n");
        tvsersix.setText("You should be aware that, each transaction you create has a specified validity based on the time you created this transaction on the PayBridge platform. The period of time for which the transaction is valid may change from time to time at our sole discretion, and will be confirmed to you at the time of completing the transaction on the PayBridge platform.\n");
        tvserfive.setText("If you wish to re-process the transaction, please note that PayBridge reserves the right to re-process the transaction at an exchange rate at which the transaction was originally done, or at current prevailing rates. You will also be liable to pay all additional bank charges and administration charges for reprocessing the transaction. Should you wish to get a refund instead, PayBridge will make a refund net off any PayBridge fees and third party charges and Foreign Exchange adjustments incurred in processing these transactions.\n");
        tvserfour.setText("(ii) request a refund\n");
        tvserth.setText("(i) create a fresh transaction and instruct us to reprocess the transaction or\n");
        tvsertwe.setText("You are solely responsible for the accuracy and validity of the information provided by you. PayBridge will process transactions based on the information provided by you and takes no liability whatsoever for erroneous credits to receivers. If a transaction is returned back you can either:\n");
        tvservele.setText("Using the PayBridge for Cross Border Remittances:\n");
        tvservten.setText("If we were to become insolvent, you will be able to make a claim for your funds from this segregated account. We will return your money in the PayBridge Wallet/Account to you in SGD, and where your monies held in the PayBridge Wallet/Account is held in currency (ies) other than SGD, we will use the Reuters mid-market rates or where Reuters mid-market rates unavailable, XE mid-market rates, to determine the SGD equivalent amount to be paid to you on the day when payout instruction is given. Please note that you may not get all your money back in SGD equivalent if (i) the funds in the dedicated and segregated account held by us with DBS is insufficient to meet the payout instruction; or (ii) if the safeguarding institution becomes insolvent.\n");
        tvservnine.setText("(i) Safeguarding: We use safeguarding to protect your money. As required by the PSA, PayBridge keeps your money in established financial institutions. Your money is deposited in SGD (or in SGD equivalent) into a dedicated and segregated account held by us with DBS Bank Ltd (DBS) as our safeguarding institution. If money in your PayBridge Wallet/Account is held in currency(ies) other than SGD, we will convert such money to SGD using either Reuters mid-market rates or where Reuters mid-market rates are unavailable, XE mid-market rates, before placing such SGD or SGD equivalent amounts with DBS for safeguarding. We currently don't offer or charge interest on money in your balances or account held on trust. All monies in this dedicated customer segregated account are held on trust by us for you. Such monies in the dedicated customer segregated account are always kept separately from the accounts we use to run PayBridge, and we will not use the money held in such account to repay any debts that we may owe to any other party. ");
        tvserveight.setText("(h) Unless you have our consent in writing, you must not allow anyone to operate your PayBridge Wallet/Account on your behalf.\n");
        tvservseven.setText("(g) PayBridge may at its sole and absolute discretion reject your request for a payment transaction, or refund a payment or other transaction, for any reason whatsoever, including without limitation, where your PayBridge Wallet/Account would cause the aggregate amount of your balance, directly or indirectly to exceed any value permitted under the prevailing laws and regulations or any other regulatory or risk limit prescribed for that PayBridge Wallet/Account.\n");
        tvservsix.setText("(f) The maximum amount that your PayBridge Account / Wallet/Account can hold at any time is SGD 5,000 (or such equivalent aggregate amount in foreign currencies) and the total value you can transfer from your PayBridge Wallet/Account in any period of one year may not exceed SGD 30,000 (or such equivalent aggregate amount in foreign currencies) under PSA requirements. Sending money from your PayBridge Wallet/Account to personal bank accounts in Singapore or overseas doesn\u2019t count towards the SGD 30,000 limit.\n");
        tvservfive.setText("(e) You may withdraw money from your PayBridge Wallet/Account at any time by writing to us at help@paybridge.example. We do not allow withdrawal in cash. Withdrawal can be made to your designated bank account only. You must be the main or joint holder of such a bank account. The charges for withdrawing money from the PayBridge Wallet/Account back to your bank account are mentioned in Para 15.\n");
        tvservfour.setText("(d) You may hold your stored value in SGD. PayBridge may allow you to hold the stored value in other currencies which we support from time to time.\n");
        tvservthree.setText("(c) The stored value held in your PayBridge Wallet/Account will not earn any interest.");
        tvservone.setText("(a) create a fresh transaction and instruct us to reprocess the transaction or\n");
        tvservtwo.setText("(b) The stored value held in your PayBridge Wallet/Account does not expire other than when your account is closed.\n");
        tvserv.setText("Using the PayBridge Wallet/Account:\n");
        tveligth.setText("PayBridge reserves the right to refuse to accept any new user or any transaction at its discretion. If incomplete details are provided or if you do not provide information requested by PayBridge to complete its customer verification and meet the anti-money laundering requirements as required by relevant authorities, PayBridge reserves the right to refuse to proceed with the account opening and/or the transaction.\n");
        tveligtwo.setText("PayBridge reserves the right to access various government and private databases so as to verify your information (so called \u201celectronic ID\u201d). If certain databases provide a match to the information you provide then we may not have to ask for photographic evidence of your identity\n");
        tveligone.setText("Before being able to use the Service we have to perform mandatory customer verification. For that we may require a physical verification and/or ask for photographic evidence of your identity such as a copy of your passport. It is possible to provide this evidence through scanning and uploading such information on the PayBridge site or through providing such information to our authorised agents.\n");
        tvelig.setText("To be eligible for our Services, you must be at least at the minimum age under the laws of your country of residence. You further represent and warrant to us that if you are an individual and you open an Account with us that you are not acting on behalf of an undisclosed principal or a third party beneficiary.\n");
        tvdupacc.setText("PayBridge may refuse to create duplicate accounts for the same user due to security and client identification requirements. PayBridge reserves the right to refuse the creation of duplicate accounts or accounts which are linked to bank accounts not belonging to you due to security and client identification requirements. In such cases, PayBridge reserves the right to close these accounts without notification.\n");
        tvlinetwe.setText("You can access your details of executed payment transactions and other information relating to your Account by logging into PayBridge and clicking on the \"My Transactions\" tab. This clause shall not apply for PayBridge Regional Pte Ltd.\n");
        tvlineten.setText("Sensitive information between your browser and the paybridge.example website is transferred in encrypted form using Secure Socket Layer (SSL). When transmitting sensitive information, you should always make sure that your browser can validate the PayBridge certificate.\n");
        tvlinenine.setText("Protecting your privacy is very important to PayBridge. Your passwords are stored on PayBridge servers in encrypted form. We do not disclose your account details, postal or email addresses to anyone except when legally required to do so and as specified in our Privacy Policy.\n");
        tvlinethree.setText("Please read this Agreement carefully and make sure that you understand it fully before using the Services. Please note that if you do not accept this Agreement, you will not be able to use the Services.\n");
        lineseven.setText("The main business for PayBridge is cross-border payments which include remittances, payment of bills, mobile top-ups and gift cards. To facilitate these payments, PayBridge allows customers to open an account/ Wallet/Account. Please note that PayBridge is not a bank and therefore the Singapore Deposit Insurance Scheme (SDIC) does not apply.\n");
        linesix.setText("As a Payment Service Provider, we work with licensed remittance operators in the respective markets (the \u201cLROs\u201d). When you provide your information to PayBridge, such information will be shared with the respective LROs in the markets for which you are undertaking a transaction utilising the PayBridge platform and such LROs shall have an independent right to your personal information. Please read our Privacy Policy for further details on the collection, disclosure and use of your information. Please also read details of each LRO on the website before your commence any transaction via PayBridge.\n");
        linefive.setText("The Services are operated by PayBridge Pte.Ltd. incorporated in Singapore (company number 200000000Z) with its registered office at 1 Sample Street, #01-01, Singapore 000000.\n");

        tvlinetwo.setText("By registering for the Services, you must read, agree with and accept all of the terms and conditions contained in this Agreement. This Agreement is provided to you and concluded in English. You agree that any use by you of the Services shall constitute your acceptance of the Agreement and we recommend that you store or print-off a copy of the Agreement (including all policies) for your records.\n");

        tvlineone.setText("This Agreement is a contract between you and PayBridge and applies to your use of the PayBridge services (the \"Services\"). Where you are undertaking a transaction which involves PayBridge Regional Pte Ltd, the terms below shall similarly apply for the use of PayBridge Regional Pte Ltd services. In such an instance, references to \u201cPayBridge\u201d shall be replaced with PayBridge Regional Pte Ltd in these terms.\n");
        tvlineele.setText("In order to facilitate the opening of your account digitally, you authorize PayBridge to disclose your personal information such as ID documents to third parties for the purpose of conducting customer due diligence. Once your account has been opened, you authorize PayBridge to disclose your personal information as needed in investigations of fraud or other illegal activity where we believe it is reasonable and appropriate to do so.\n");
        lineeight.setText("When you undertake a transaction which includes PayBridge Regional Pte Ltd, the terms contained herein shall similarly apply for the use of the PayBridge Regional Pte Ltd services.\n");
        // Tapping Yes sends the consent to the server. The dialog stays open until that call
        // reports success.
        yes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setWalletTerms();
            }
        });
        dialogwallet.show();
    }

    private void setWalletTerms() {

        try {
            // The execute argument is computed on the main thread before the task starts. If email
            // is null, replace throws, the outer catch logs it, nothing is sent, and the dialog
            // stays open.
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    // params[0] is the email passed to execute, with %40 already turned back into
                    // @.
                    return ModelLogin.setTermsCondStatus(params[0]);
                }

                @Override
                protected void onPostExecute(JSONObject result) {
                    super.onPostExecute(result);
                    Log.v("termssss", result.toString());
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    try {
                        // Only a success value of true closes the dialog. false, or a missing key
                        // caught as JSONException, leaves it open so the user can try again.
                        if (result.getBoolean("success")) {
                            dialogwallet.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }.execute(email.replace("%40", "@"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showRefralDialogforaus() {
        // AUD referral dialog with three share buttons, each sending ausrefralcode as it is when
        // tapped, and a close icon. It can also be closed with back or a tap outside.
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()));
        dialog.setContentView(R.layout.new_refral_dialog_aus);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Button ausshare = dialog.findViewById(R.id.btnwashareaus);
        Button facebookshareaus = dialog.findViewById(R.id.fbshareaus);
        Button gmailshareaus = dialog.findViewById(R.id.gmailshareaus);
        ImageView ivClosePopupaus = dialog.findViewById(R.id.ivClosePopupaus);

        ivClosePopupaus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ausshare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                sendMessageToWhatsappaus(ausrefralcode);
            }
        });

        facebookshareaus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToFacebookaus(ausrefralcode);
            }
        });
        gmailshareaus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {


                sendMessageToGmailaus(ausrefralcode);
            }
        });

        dialog.show();
    }

    /**
     * Shares the AUD invitation, addressed to a Gmail app if one is found. Otherwise the system
     * resolves the plain-text send among every app that accepts it.
     */
    private void sendMessageToGmailaus(String referralCode) {
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Use PayBridge - The smartest way to send money overseas");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "New Remittance Service:\n" +
                "PayBridge is a cheaper and faster way to send money overseas. I have been using them for my remittance needs and love the service!\n" +
                "\n" +
                "Benefits:\n" +
                "\t\t\t\u2022 Better rates than banks\n" +
                "\t\t\t\u2022 Same-day transfers\n" +
                "\n" +
                "Special offer:\n" +
                "Get $10 COLES Gift card when you sign up online using my promo code " + referralCode + "\n" +
                "\n" +
                "Sign up now at\u00a0http://toappsto.re/paybridge\n");
        PackageManager pm = getActivity().getPackageManager();
        // queryIntentActivities lists the activities that accept this send intent. The loop keeps
        // the last one whose package ends in .gm or whose class name contains gmail, and
        // setClassName then sends the intent straight to it.
        List<ResolveInfo> appList = pm.queryIntentActivities(sendIntent, 0);
        ResolveInfo ri = null;
        for (ResolveInfo appInfo : appList) {
            if (appInfo.activityInfo.packageName.endsWith(".gm")
                    || appInfo.activityInfo.name.toLowerCase().contains("gmail")) {
                ri = appInfo;
            }
        }
        if (ri != null) {
            sendIntent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        // The toast appears when startActivity finds nothing that can take the intent.
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "Gmail is not installed on your device", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendMessageToFacebookaus(String referralCode) {
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "New Remittance Service:\n" +
                "PayBridge is a cheaper and faster way to send money overseas. I have been using them for my remittance needs and love the service!\n" +
                "\n" +
                "Benefits:\n" +
                "\t\t\t\u2022 Better rates than banks\n" +
                "\t\t\t\u2022 Same-day transfers\n" +
                "\n" +
                "Special offer:\n" +
                "Get $10 COLES Gift card when you sign up online using my promo code " + referralCode + "\n" +
                "\n" +
                "Sign up now at\u00a0http://toappsto.re/paybridge\n");
        // Same selection as the Gmail helper, matching packages ending in .orca or class names
        // containing facebook. With no match, the intent goes to whatever apps accept plain-text
        // sends.
        PackageManager pm = getActivity().getPackageManager();
        List<ResolveInfo> appList = pm.queryIntentActivities(sendIntent, 0);
        ResolveInfo ri = null;
        for (ResolveInfo appInfo : appList) {
            if (appInfo.activityInfo.packageName.endsWith(".orca")
                    || appInfo.activityInfo.name.toLowerCase().contains("facebook")) {
                ri = appInfo;
            }
        }
        if (ri != null) {
            sendIntent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "Facebook is not installed on your device", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendMessageToWhatsappaus(String referralCode) {
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // setPackage limits resolution to com.whatsapp, so the send falls into the toast when that
        // app is not installed. The text is watext from the remote config, not a text built from
        // the referralCode argument.
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, watext);

        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "Whatsapp is not installed on your device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the AUD referral code. A null result, which comes from a caught SocketException,
     * ends without a toast, unlike the SGD and HKD versions.
     */
    private void postForReferralCodeaus() {
        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        return ModelDashboard.postForReferralCodeaus();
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
                    if (result == null) {
                        return;
                    }
                    Log.d("Referral aus", "" + result);


                    if (!result.equals("")) {
                        try {
                            // The AUD reply carries the code at top level under referralCode,
                            // unlike the nested response.data.referralCd of the SGD and HKD calls.
                            // A missing key is logged as JSONException and the card stays hidden.
                            ausrefralcode = result.getString("referralCode");
                            if (!ausrefralcode.equals("")) {

                                // The AUD referral card is shown only for a non-empty code, and
                                // the code is also printed on it.
                                newrefralcardviewaus.setVisibility(View.VISIBLE);
                                tvrefralcodeaus.setText(ausrefralcode);

                            } else {
                                Toast.makeText(getActivity(), "", Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }

                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showRefralDialog() {
        // SGD referral dialog, whose buttons share referralCode as it is when tapped. The local
        // tvReferralBody belongs to the dialog's layout and hides the field of the same name.
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()));
        dialog.setContentView(R.layout.new_refral_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Button whatsappshare = dialog.findViewById(R.id.btnwashare);
        Button facebookshare = dialog.findViewById(R.id.fbshare);
        Button gmailshare = dialog.findViewById(R.id.gmailshare);
        TextView tvReferralBody = dialog.findViewById(R.id.tvReferralBody);
        ImageView ivClosePopup = dialog.findViewById(R.id.ivClosePopup);



        // The body is invitetext from getReferralText. Until that response arrives it is null, and
        // TextView shows null as an empty text.
        tvReferralBody.setText(invitetext);
        ivClosePopup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        whatsappshare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToWhatsapp(referralCode);
            }
        });

        facebookshare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToFacebook(referralCode);
            }
        });
        gmailshare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToGmail(referralCode);
            }
        });
        dialog.show();
    }

    private void showRefralDialogForHkd() {
        // HKD referral dialog. It uses the same button ids as the SGD one but its own layout and
        // no body text. Its buttons share referralCode, which postForReferralCodeHkd fills for HKD
        // customers.
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()));
        dialog.setContentView(R.layout.new_refral_dialog_hkd);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Button whatsappshare = dialog.findViewById(R.id.btnwashare);
        Button facebookshare = dialog.findViewById(R.id.fbshare);
        Button gmailshare = dialog.findViewById(R.id.gmailshare);
        ImageView ivClosePopup = dialog.findViewById(R.id.ivClosePopup);

        ivClosePopup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        whatsappshare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToWhatsapp(referralCode);
            }
        });

        facebookshare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToFacebook(referralCode);
            }
        });
        gmailshare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessageToGmail(referralCode);
            }
        });
        dialog.show();
    }

    /**
     * Fetches the wallet balance and shows it with two decimals. progressDialog is used without a
     * null check, which holds for both callers because onViewCreated builds it before either can
     * run.
     */
    private void getWalletbalance() {
        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    progressDialog.show();

                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {

                        // Only SocketException is caught here. The task then returns null and the
                        // balance text is left as it was.
                        return ModelDashboard.getWalletbalance();

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }


                @Override
                protected void onPostExecute(JSONObject result) {
                    super.onPostExecute(result);
                    progressDialog.dismiss();

                    if (result != null) {
                        try {
                            // Balance arrives as a string and is parsed as a double. String.format
                            // with %.2f rounds half up to two places, so "12.5" shows as 12.50 and
                            // "3.456" as 3.46. The decimal separator follows the device's default
                            // locale.
                            String balanceaa = result.getString("Balance");

                            Log.v("balanceww", balanceaa);
                            double mytype = Double.parseDouble(balanceaa);
                            String americaForm = String.format("%.2f", mytype);

                            tvwalletbalance.setText(americaForm);
                        } catch (JSONException e) {

                        }
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkCustomerStatusforaus() {
        // The AUD status check is just a call to getstatusauscustomer, which fetches statusId and
        // attempts and then calls CustomizeddialogAUS.
        getstatusauscustomer();
    }

    private void CustomizeddialogAUS(String profilestatusaus) {
        // Maps an AUD statusId to a banner and, where the step has a screen, to the selectedIndex
        // that btnSchedule reads. A status not listed here leaves the screen unchanged.
        switch (profilestatusaus) {
            // 10000000 starts the application at the profile, index 1, which opens
            // FragmentProfileaus. The myInfo flags set here are read only by the SGD branch of
            // btnSchedule.
            case "10000000":
                ll_recentTransactions.setVisibility(View.GONE);
                cv_signupMsg.setVisibility(View.VISIBLE);
                tvHeader.setText("Can\u2019t wait to get started? You\u2019re almost there!");
                tvDescription.setText("Before you can start transferring money overseas, please complete your online application.");
                tvOtherDesc.setVisibility(View.GONE);
                btnSchedule.setText("Proceed");
                myInfoOther = false;
                myInfoUser = true;
                selectedIndex = 1;
                break;
            // 10000001 points to document upload, index 2.
            case "10000001":
                ll_recentTransactions.setVisibility(View.GONE);
                cv_signupMsg.setVisibility(View.VISIBLE);
                tvHeader.setText("Can\u2019t wait to get started? You\u2019re almost there!");
                tvDescription.setText("Before you can start transferring money overseas, please complete your online application.");
                tvOtherDesc.setVisibility(View.GONE);
                btnSchedule.setText("Proceed");
                selectedIndex = 2;
                break;
            // 10000002 shows the separate consent card instead of the general banner. Its button
            // needs the checkbox ticked and then calls changeCRAstatus.
            case "10000002":
                ll_recentTransactions.setVisibility(View.GONE);
                cv_signupMsgaus.setVisibility(View.VISIBLE);
                break;
            case "10000003":

                // attempts chooses between retry and hand-off. With 3 or more the customer goes on
                // to additional details (index 3); with 2 or fewer they return to document upload
                // (index 2). attempts must hold digits for parseInt.
                if (Integer.parseInt(attempts) > 2) {
                    ll_recentTransactions.setVisibility(View.GONE);
                    cv_signupMsg.setVisibility(View.VISIBLE);
                    tvHeader.setText("Thank you for registering. We are not able to authenticate your documents online.");
                    tvDescription.setText("We need a few more details from you before our customer service representative can reach out to you on your registered mobile number or email for the next steps.");
                    tvOtherDesc.setVisibility(View.GONE);
                    btnSchedule.setText("Proceed");
                    selectedIndex = 3;
                } else if (Integer.parseInt(attempts) <= 2) {
                    ll_recentTransactions.setVisibility(View.GONE);
                    cv_signupMsg.setVisibility(View.VISIBLE);
                    tvHeader.setText("Can\u2019t wait to get started? You\u2019re almost there!");
                    tvDescription.setText("We were not able to verify your documents online. Please try again.");
                    tvOtherDesc.setVisibility(View.GONE);
                    btnSchedule.setText("Proceed");
                    selectedIndex = 2;
                }



                break;
            // 10000004 and 10000005 both lead to additional details, index 3, with the same text.
            case "10000004":
                ll_recentTransactions.setVisibility(View.GONE);
                cv_signupMsg.setVisibility(View.VISIBLE);

                tvHeader.setText("Can\u2019t wait to get started? You\u2019re almost there!");
                tvDescription.setText("All we need are a few more details from you before we can process your application. It\u2019ll only take a few minutes.");
                tvOtherDesc.setVisibility(View.GONE);
                btnSchedule.setText("Proceed");
                selectedIndex = 3;
                break;
            case "10000005":
                ll_recentTransactions.setVisibility(View.GONE);
                cv_signupMsg.setVisibility(View.VISIBLE);

                tvHeader.setText("Can\u2019t wait to get started? You\u2019re almost there!");
                tvDescription.setText("All we need are a few more details from you before we can process your application. It\u2019ll only take a few minutes.");
                tvOtherDesc.setVisibility(View.GONE);
                btnSchedule.setText("Proceed");
                selectedIndex = 3;
                break;

            // 10000006 and 10000007 mean the application is under review. btnSchedule is hidden,
            // so no step can be opened.
            case "10000006":
                ll_recentTransactions.setVisibility(View.GONE);
                cv_signupMsg.setVisibility(View.VISIBLE);

                tvHeader.setText("Application Status");
                tvDescription.setText("Thank you for registering with us. We\u2019re reviewing your application and will reach out to you via email within 1 working day once your account is activated.");
                tvOtherDesc.setVisibility(View.GONE);
                btnSchedule.setVisibility(View.GONE);
                break;
            case "10000007":
                ll_recentTransactions.setVisibility(View.GONE);
                cv_signupMsg.setVisibility(View.VISIBLE);

                tvHeader.setText("Application Status");
                tvDescription.setText("Thank you for registering with us. We\u2019re reviewing your application and will reach out to you via email within 1 working day once your account is activated.");
                tvOtherDesc.setVisibility(View.GONE);
                btnSchedule.setVisibility(View.GONE);
                break;
            case "10000009":
                // isskip is a static flag on ModelInitiateTransaction. When it is true the
                // activation message is shown; otherwise the banner is hidden. This case does not
                // hide recent transactions.
                if (ModelInitiateTransaction.isskip == true) {

                    cv_signupMsg.setVisibility(View.VISIBLE);
                    tvHeader.setText("Application Status");
                    tvDescription.setText("Thank you for registering with us. Your account is now active.");
                    tvOtherDesc.setVisibility(View.GONE);
                    btnSchedule.setVisibility(View.GONE);
                } else {
                    cv_signupMsg.setVisibility(View.GONE);
                    tvHeader.setText("Application Status");
                    tvDescription.setText("Thank you for registering with us. Your account is now active.");
                    tvOtherDesc.setVisibility(View.GONE);
                    btnSchedule.setVisibility(View.GONE);
                }

                break;
            // 10000015 means the details are captured and staff take over, so there is no step to
            // open and the button is hidden.
            case "10000015":
                ll_recentTransactions.setVisibility(View.GONE);
                cv_signupMsg.setVisibility(View.VISIBLE);

                tvHeader.setText("Thank you for registering. We have captured your details.");
                tvDescription.setText("A customer service representative will reach out to you on your registered mobile number or email for the next steps.");
                tvOtherDesc.setVisibility(View.GONE);
                btnSchedule.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Loads statusId and attempts for an AUD customer and hands statusId to CustomizeddialogAUS.
     * Both keys must be present: if either is missing, the JSONException is swallowed and the
     * banner is left as it was.
     */
    private void getstatusauscustomer() {
        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {

                        return ModelDashboard.getcustomerstatus();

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

                    Log.v("crastatuschange", String.valueOf(result));
                    try {
                        if (result != null) {
                            profilestatusaus = result.getString("statusId");
                            attempts = result.getString("attempts");
                            CustomizeddialogAUS(profilestatusaus);
                        }
                    } catch (JSONException e) {

                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends crastatus to ModelDashboard.changeCRAStatus. A null result ends quietly. Otherwise the
     * call counts as accepted only when status reads "200"; getString also turns a numeric 200
     * into that text.
     */
    private void changeCRAstatus() {
        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {

                        return ModelDashboard.changeCRAStatus(params[0]);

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

                    if (result == null) {
                        return;
                    }
                    try {
                        if (result.getString("status").equals("200")) {
                            String message = result.getString("message");
                            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                            // Once the call is accepted, the server's message is shown as a toast
                            // and showcrachangepopup moves on to AUD document upload.
                            showcrachangepopup();
                        }
                    } catch (JSONException e) {

                    }
                    Log.v("crastatuschange", result.toString());
                }
            }.execute(crastatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the activity's layout_container with FragmentDocUploadAus, the AUD step that
     * follows consent.
     */
    private void showcrachangepopup() {

        fragmentManager = getActivity().getSupportFragmentManager();
        ft = fragmentManager.beginTransaction();
        FragmentDocUploadAus FragmentDocUploadAus = new FragmentDocUploadAus();
        ft.replace(R.id.layout_container, FragmentDocUploadAus);
        ft.commit();
    }

    private void insertViewTransactionFragment() {
        // Mounts the transaction list in its own container through the child fragment manager,
        // passing hideReBookBtn as it is at that moment.
        FragmentViewTransactions fragmentViewTransactions = FragmentViewTransactions.newInstance(3, "a",hideReBookBtn);
        getChildFragmentManager().beginTransaction().replace(R.id.layout_container_transaction, fragmentViewTransactions).commit();
    }

    private void insertExchangeRateFragment() {

        // Forwards this fragment's own arguments to the exchange-rate child. isRebook is added
        // only when true, so otherwise the child receives no such key at all.
        FragmentTransaction fragTrans = getChildFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putString("transactionData",transactionData.toString());
        args.putString("fromCurr", fromCurr);
        args.putString("toCurr", toCurr);
        args.putString("sendAmount", sendAmt);
        if (isRebook) {
            args.putBoolean("isRebook", true);
        }
        fragmentExchangeRateStartTransfer.setArguments(args);
        // replace works on layout_container within this fragment's view through the child manager.
        // commit is asynchronous, so the child is added after the current main-thread work
        // finishes.
        fragTrans.replace(R.id.layout_container, fragmentExchangeRateStartTransfer).commit();

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener. Any other context makes
        // attachment fail with a RuntimeException naming that context.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach there is no host to call. Clicks and callbacks are expected to stop once
        // the view is gone.
        mListener = null;
    }

    @Override
    public void onResume() {
        // Runs every time the screen comes back into view, including right after it is first
        // created, so an SGD customer with status 10 gets a balance fetch here as well as in
        // onViewCreated.
        super.onResume();
        // Clears the View More flag, so a later insertViewTransactionFragment call passes false.
        hideReBookBtn = false;
        if (singXUtilities.getCustCountry().toString().equals("SGD")) {
            if (profileStatus.equals("10")) {
                getWalletbalance();
            }

        }
    }

    /**
     * Requests the referral code for the customer's country code. A successful reply with a
     * non-empty referralCd shows the SGD card and makes Refer Now clickable. On failure the server
     * message is shown as a toast unless it contains getSingleResult.
     */
    private void postForReferralCode() {
        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        // params[0] is the country code from getCustCountry, computed on the main
                        // thread when execute is called.
                        return ModelDashboard.postForReferralCode(params[0]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(JSONObject result) {
                    super.onPostExecute(result);

                    Log.v("jhhhh", String.valueOf(result));

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // A null result means the call threw SocketException. The user gets a network
                    // toast, and the method returns.
                    if (result == null) {
                        Toast.makeText(getActivity(), "Slow network detected. Please check your internet connection.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Log.d("Referral Response", "" + result);


                    if (!result.equals("")) {
                        try {
                            // The reply nests as response.success, response.message and
                            // response.data.referralCd. message is read even on success, so a
                            // reply without it goes to the JSONException log and no card appears.
                            JSONObject jsonObject = result.getJSONObject("response");
                            boolean success = jsonObject.getBoolean("success");
                            String message = jsonObject.getString("message");
                            if (success) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                referralCode = data.getString("referralCd");
                                if (!referralCode.equals("")) {
                                    newrefralcardview.setVisibility(View.VISIBLE);
                                    tvrefralcode.setText(referralCode);
                                    // The Refer Now link is set up only once a code exists, so it
                                    // never opens a dialog with an empty code.
                                    setSpan();
                                }
                            } else {
                                // Failure messages that contain getSingleResult are not shown. Any
                                // other failure text reaches the user as a long toast.
                                if (!message.contains("getSingleResult")) {
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                                }

                            }

                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }

                    }
                }
            }.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * HKD version of postForReferralCode. It makes the same request with the same parsing, but
     * shows the HKD card and does not set up the Refer Now link.
     */
    private void postForReferralCodeHkd() {
        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        return ModelDashboard.postForReferralCode(params[0]);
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
                    if (result == null) {
                        Toast.makeText(getActivity(), "Slow network detected. Please check your internet connection.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Log.d("Referral Response", "" + result);


                    if (!result.equals("")) {
                        try {
                            JSONObject jsonObject = result.getJSONObject("response");
                            boolean success = jsonObject.getBoolean("success");
                            String message = jsonObject.getString("message");
                            if (success) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                referralCode = data.getString("referralCd");
                                if (!referralCode.equals("")) {
                                    newrefralcardviewhkd.setVisibility(View.VISIBLE);
                                    tvrefralcodehkd.setText(referralCode);
                                }
                            } else {
                                if (!message.contains("getSingleResult")) {
                                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                                }

                            }

                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }

                    }
                }
            }.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSpan() {
        // Turns the text "Refer Now" on refernowtext into a link that opens the SGD referral
        // dialog.
        String str = "Refer Now";
        SpannableString spannableString = new SpannableString(str);

        ClickableSpan termsConditionSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showRefralDialog();
            }

            public void updateDrawState(TextPaint ds) {
                // Draws the link in the textBlack colour with an underline instead of the theme's
                // link colour.
                ds.setColor(getResources().getColor(R.color.textBlack));
                ds.setUnderlineText(true);
            }
        };
        // The end index 9 is the length of "Refer Now" (5 letters, a space, 3 letters), so the
        // span covers every character. A shorter text would make setSpan throw, and a longer one
        // would leave its tail plain.
        spannableString.setSpan(termsConditionSpan, 0, 9, 0);
        // LinkMovementMethod is needed for the span's onClick to fire on a tap.
        refernowtext.setMovementMethod(LinkMovementMethod.getInstance());
        refernowtext.setText(spannableString, TextView.BufferType.SPANNABLE);

    }

    public void showLoginPopup() {
        // Offers a choice between plain profile entry and MyInfo sign-in. Each button dismisses
        // the dialog before acting.
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.custom_login_popup);
        final Button btnMyInfoLogin = dialog.findViewById(R.id.btnMyInfoLogin);
        final Button btnNormalLogin = dialog.findViewById(R.id.btnNormalLogin);

        btnNormalLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                fragmentManager = getActivity().getSupportFragmentManager();
                ft = fragmentManager.beginTransaction();
                FragmentProfile fragmentProfile = new FragmentProfile();
                ft.replace(R.id.layout_container, fragmentProfile);
                ft.commit();
            }
        });

        btnMyInfoLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Builds the same MyInfo address as btnMyInfoLogin in onViewCreated, with a new
                // timestamp as its state.
                String myInfoURL = "https://api.myinfo.gov.sg/com/v3/authorise?client_id=YOUR_MYINFO_CLIENT_ID&attributes=name,hanyupinyinname,aliasname,hanyupinyinaliasname,marriedname,sex,nationality,dob,residentialstatus,regadd,mailadd,edulevel,gradyear,occupation,employment&purpose=account%20opening%20in%20PayBridge&state=" + getTimeStamp() + "&redirect_uri=https://www.paybridge.example/portal/CompleteDetails/myinfo";
                Intent intent = new Intent(getActivity().getApplicationContext(), BrowserActivity.class);
                intent.putExtra("url", myInfoURL);
                startActivity(intent);
            }
        });

        // Full width and a transparent window background let the layout draw its own background
        // edge to edge. Both calls act on the dialog's window and come after setContentView.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * This builds the "state" value for the MyInfo URL from the local time, each part after the
     * year padded to two digits, so 5 March at 09:05:07 adds "0305090507".
     */
    public String getTimeStamp() {
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January gives 0 and needs the +1 before padding.
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        int hour = date.get(Calendar.HOUR_OF_DAY);
        int minutes = date.get(Calendar.MINUTE);
        int seconds = date.get(Calendar.SECOND);
        String smonth = Integer.toString(month);
        String sday = Integer.toString(day);
        if (month < 10) {
            smonth = "0" + smonth;
        }
        if (day < 10) {
            sday = "0" + sday;
        }
        // HOUR_OF_DAY runs 0 to 23, so the string has no AM/PM ambiguity; 14:30:00 adds 143000
        // after the date part.
        return Integer.toString(year) + smonth + sday + ((hour < 10) ? "0" + hour : Integer.toString(hour)) + ((minutes < 10) ? "0" + minutes : Integer.toString(minutes)) + ((seconds < 10) ? "0" + seconds : Integer.toString(seconds));
    }

    /**
     * SGD Facebook share. The text embeds referralCode, and the target is chosen by the same .orca
     * and facebook match as the AUD helper.
     */
    public void sendMessageToFacebook(String referralCode) {

        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "New Remittance Service:\n" +
                "PayBridge is a cheaper and faster way to send money overseas. I have been using them for my remittance needs and love the service!\n" +
                "\n" +
                "Benefits:\n" +
                "\t\t\t\u2022 Better rates than banks\n" +
                "\t\t\t\u2022 Same-day transfers\n" +
                "\n" +
                "Special offer:\n" +
                "Get $10 GrabFood vouchers when you sign up online using my promo code " + referralCode + "\n" +
                "\n" +
                "Sign up now at\u00a0http://toappsto.re/paybridge\n");
        PackageManager pm = getActivity().getPackageManager();
        List<ResolveInfo> appList = pm.queryIntentActivities(sendIntent, 0);
        ResolveInfo ri = null;
        for (ResolveInfo appInfo : appList) {
            if (appInfo.activityInfo.packageName.endsWith(".orca")
                    || appInfo.activityInfo.name.toLowerCase().contains("facebook")) {
                ri = appInfo;
            }
        }
        if (ri != null) {
            sendIntent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "Facebook is not installed on your device", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * SGD WhatsApp share. Text between asterisks, including the referral code, is shown bold by
     * WhatsApp, and setPackage limits the intent to com.whatsapp.
     */
    public void sendMessageToWhatsapp(String referralCode) {
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "New Remittance Service:\n" +
                "*PayBridge* is a *cheaper and faster way to send money overseas*. I have been using them for my remittance needs and love the service!\n" +
                "\n" +
                "Benefits:\n" +
                "\u2022 Better rates than banks\n" +
                "\u2022 Same-day transfers\n" +
                "\n" +
                "Special offer:\n" +
                "Get $10 GrabFood vouchers when you sign up online using my promo code *" + referralCode + "*\n" +
                "\n" +
                "Sign up now at\u00a0http://toappsto.re/paybridge\n");

        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "Whatsapp is not installed on your device", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The mail body is fbtext from the remote config, not a text built from the referralCode
     * argument. fbtext is null until getReferralText has parsed its response.
     */
    public void sendMessageToGmail(String referralCode) {
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Use PayBridge - The smartest way to send money overseas");
        sendIntent.putExtra(Intent.EXTRA_TEXT, fbtext);


        PackageManager pm = getActivity().getPackageManager();
        List<ResolveInfo> appList = pm.queryIntentActivities(sendIntent, 0);
        ResolveInfo ri = null;
        for (ResolveInfo appInfo : appList) {
            if (appInfo.activityInfo.packageName.endsWith(".gm")
                    || appInfo.activityInfo.name.toLowerCase().contains("gmail")) {
                ri = appInfo;
            }
        }
        if (ri != null) {
            sendIntent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "Gmail is not installed on your device", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Sets the SGD banner from the profileStatus cookie and the stored server answers, and chooses
     * selectedIndex for btnSchedule. Status 1 shows the MyInfo login card; status 3 runs an
     * ordered list of checks, each returning once it sets a banner. Status 7, and status 3 paths
     * that break, go on to the checks after the switch, and any other status changes nothing.
     */
    public void customizeTopView() {
        // The cookie is read again here instead of using the profileStatus field. The local name
        // hides that field inside this method.
        String profileStatus = "";
        for (HttpCookie cookie : ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies()) {
            if (cookie.getName().equals("profileStatus")) {
                profileStatus = cookie.getValue();
            }
        }

        switch (profileStatus) {
            case "1":
                cv_myInfoLogin.setVisibility(View.VISIBLE);
                return;
            case "3":
                // Status "3" paths that do not return continue with the status "7" checks below the switch.
                try {
                    // Order matters here. A verificationtype of "null" is caught first unless
                    // prefixId is exactly one space, because !equals(" ") || isNullOrEmpty(...) is
                    // false only for that single-space value. Such a customer gets the Continue
                    // banner with index 2.
                    if (customerTypeRes.getString("verificationtype").equals("null") &&
                            (!contactDataModel.getString("prefixId").equals(" ") ||
                                    isNullOrEmpty(contactDataModel.getString("prefixId")))) {
                        ll_recentTransactions.setVisibility(View.GONE);
                        cv_signupMsg.setVisibility(View.VISIBLE);
                        tvHeader.setText("Complete Your Registration");
                        tvDescription.setText("Thank you for registering with us. Please click on 'Continue' button to complete your registration.");
                        tvOtherDesc.setVisibility(View.GONE);
                        btnSchedule.setText("Continue");
                        myInfoOther = true;
                        myInfoUser = false;
                        selectedIndex = 2;
                        return;
                    }
                    // isNullOrEmpty also accepts "null", so a null type whose prefixId was a
                    // single space reaches these eKYC checks. An upload status of "null" or
                    // "error" sends the user back to document upload with index 2.
                    if (customerTypeRes.getString("verificationtype").equals("digitalEkyc") || isNullOrEmpty(customerTypeRes.getString("verificationtype"))) {
                        if (customerTypeRes.getString("ekycuploadstatus").equals("null")) {
                            ll_recentTransactions.setVisibility(View.GONE);
                            cv_signupMsg.setVisibility(View.VISIBLE);
                            tvHeader.setText("Can\u2019t wait to get started? You\u2019re almost there!");
                            tvDescription.setText("Before you can start transferring money, please provide the following details:");
                            tvOtherDesc.setText("1. Profile - Completed\n" +
                                    "2. Identity Document Upload - Incomplete");
                            tvOtherDesc.setVisibility(View.VISIBLE);
                            btnSchedule.setText("Proceed");
                            myInfoOther = true;
                            myInfoUser = false;
                            selectedIndex = 2;
                            return;
                        }
                        if (customerTypeRes.getString("ekycuploadstatus").equals("error")) {
                            ll_recentTransactions.setVisibility(View.GONE);
                            cv_signupMsg.setVisibility(View.VISIBLE);
                            tvHeader.setText("Can\u2019t wait to get started? You\u2019re almost there!");
                            tvDescription.setText("Before you can start transferring money, please provide the following details:");
                            tvOtherDesc.setText("1. Profile - Completed\n" +
                                    "2. Identity Document Upload - Incomplete");
                            tvOtherDesc.setVisibility(View.VISIBLE);
                            btnSchedule.setText("Proceed");
                            myInfoOther = true;
                            myInfoUser = false;
                            selectedIndex = 2;
                            return;
                        }
                    }
                    // A digitalFaceToFace customer returns in one of the next three checks. With
                    // no meeting booked the result is index 4 (ActivityScheduleMeeting); otherwise
                    // the booked date and time are shown, with the office address or the booked
                    // location.
                    if (customerTypeRes.getString("verificationtype").equals("digitalFaceToFace") &&
                            scheduleMeetingRes.length() == 0) {
                        cv_signupMsg.setVisibility(View.VISIBLE);
                        tvDescription.setText("We will need to schedule a face to face meeting with you. In light of the recent COVID related measures announced by the government, our customer service representative will call you to discuss next steps.");
                        tvOtherDesc.setVisibility(View.GONE);
                        tvHeader.setVisibility(View.GONE);
                        btnSchedule.setVisibility(View.VISIBLE);
                        btnSchedule.setText("Schedule Meeting");
                        tvviewmore.setVisibility(View.GONE);
                        tvrecenttr.setVisibility(View.GONE);
                        selectedIndex = 4;
                        return;
                    }
                    // bookedLocation is matched against the fixed office label. An empty
                    // bookedLocation fails that match and is handled by the next check.
                    if (customerTypeRes.getString("verificationtype").equals("digitalFaceToFace") &&
                            bookedLocation.equals("Visit the SingX office")) {
                        cv_signupMsg.setVisibility(View.VISIBLE);
                        btnSchedule.setVisibility(View.GONE);
                        tvHeader.setText("Mark calendar!");
                        tvDescription.setText("We will see you on : " + bookedDate + " " + bookedTime);
                        tvOtherDesc.setText("At : 1 Sample Street #01-01 Sample Court, Singapore 000000");
                        return;
                    }
                    if (customerTypeRes.getString("verificationtype").equals("digitalFaceToFace") &&
                            !bookedLocation.equals("Visit the SingX office")) {
                        cv_signupMsg.setVisibility(View.VISIBLE);
                        btnSchedule.setVisibility(View.GONE);
                        tvHeader.setText("Mark calendar!");
                        tvDescription.setText("We will see you on : " + bookedDate + " " + bookedTime);
                        tvOtherDesc.setText("At : " + bookedLocation);
                        return;
                    }
                    // A successful eKYC upload ends here. A cntekycadd other than 0 means the
                    // extra step is done and the button is hidden; 0 sends the user to the final
                    // step, index 3, FragmentUploadEkycDocFinalStep.
                    if (customerTypeRes.getString("verificationtype").equals("digitalEkyc") || isNullOrEmpty(customerTypeRes.getString("verificationtype"))) {
                        if (customerTypeRes.getString("ekycuploadstatus").equals("success") && customerTypeRes.getInt("cntekycadd") != 0) {
                            ll_recentTransactions.setVisibility(View.GONE);
                            cv_signupMsg.setVisibility(View.VISIBLE);
                            tvHeader.setText("Thank you for registering with us.");
                            tvDescription.setText("We will send you an email once your account is activated. Our normal processing time is 1 business day");
                            tvOtherDesc.setVisibility(View.GONE);
                            btnSchedule.setVisibility(View.GONE);
                            myInfoOther = true;
                            myInfoUser = false;
                            return;
                        }
                        if (customerTypeRes.getString("ekycuploadstatus").equals("success") && customerTypeRes.getInt("cntekycadd") == 0) {
                            ll_recentTransactions.setVisibility(View.GONE);
                            cv_signupMsg.setVisibility(View.VISIBLE);
                            tvHeader.setText("Thank you for registering with us.");
                            tvDescription.setText("You are one step away. Please proceed to the final step by clicking the below button.");
                            tvOtherDesc.setVisibility(View.GONE);
                            btnSchedule.setText("Proceed");
                            myInfoOther = false;
                            myInfoUser = false;
                            selectedIndex = 3;
                            return;
                        }
                    }
                    // MyInfo customers, and null or empty types that get this far, return from
                    // this block in every case. A blank prefixId sends them to the profile with
                    // index 1; otherwise the result depends on residence type, document data and
                    // additional details.
                    if (customerTypeRes.getString("verificationtype").equals("ekyc-MyInfo") || isNullOrEmpty(customerTypeRes.getString("verificationtype"))) {
                        if (contactDataModel.getString("prefixId").equals(" ") ||
                                isNullOrEmpty(contactDataModel.getString("prefixId"))) {
                            ll_recentTransactions.setVisibility(View.GONE);
                            cv_signupMsg.setVisibility(View.VISIBLE);
                            tvHeader.setText("Complete Your Registration");
                            tvDescription.setText("Before you can start transferring money overseas, please complete your online application. It'll only take 2 minutes.");
                            tvOtherDesc.setVisibility(View.GONE);
                            btnSchedule.setText("Proceed");
                            myInfoOther = false;
                            myInfoUser = true;
                            selectedIndex = 1;
                            return;
                        }
                        // Citizens and permanent residents skip the document check. Any one of the
                        // four additional-details fields being filled counts as complete; if none
                        // is, index 3 asks for the final step.
                        if (residenceTypeName.equals("Citizen") || residenceTypeName.equals("Permanent Resident")) {
                            // length() != 0 guards the getString calls. An empty
                            // additionalDetailsRes skips straight to the index 3 banner instead of
                            // throwing.
                            if (additionalDetailsRes.length() != 0 && (!isNullOrEmpty(additionalDetailsRes.getString("annualIncome")) || !isNullOrEmpty(additionalDetailsRes.getString("corridorInterest"))
                                    || !isNullOrEmpty(additionalDetailsRes.getString("industry")) || !isNullOrEmpty(additionalDetailsRes.getString("openingPurpose")))) {
                                cv_signupMsg.setVisibility(View.VISIBLE);
                                tvHeader.setText("Thank you for registering with us.");
                                tvDescription.setText("Thank You. Your application is complete. We will send you an email once your account is activated. Our normal processing time is one business day.");
                                tvOtherDesc.setVisibility(View.GONE);
                                btnSchedule.setVisibility(View.GONE);
                                return;
                            }
                            ll_recentTransactions.setVisibility(View.GONE);
                            cv_signupMsg.setVisibility(View.VISIBLE);
                            tvHeader.setText("Thank you for registering with us.");
                            tvDescription.setText("You are one step away. Please proceed to the final step by clicking the below button.");
                            tvOtherDesc.setVisibility(View.GONE);
                            btnSchedule.setText("Proceed");
                            myInfoOther = false;
                            myInfoUser = true;
                            selectedIndex = 3;
                            return;
                        }
                        // Other residence types first need a document, meaning documentId or
                        // docFile is present. With one, the same additional-details test applies;
                        // with neither, the closing block sends them to upload with index 2.
                        if (customerDocRes.length() != 0 && (!isNullOrEmpty(customerDocRes.getString("documentId")) || !isNullOrEmpty(customerDocRes.getString("docFile")))) {
                            if (additionalDetailsRes.length() != 0 && (!isNullOrEmpty(additionalDetailsRes.getString("annualIncome")) || !isNullOrEmpty(additionalDetailsRes.getString("corridorInterest"))
                                    || !isNullOrEmpty(additionalDetailsRes.getString("industry")) || !isNullOrEmpty(additionalDetailsRes.getString("openingPurpose")))) {
                                cv_signupMsg.setVisibility(View.VISIBLE);
                                tvHeader.setText("Thank you for registering with us.");
                                tvDescription.setText("Thank You. Your application is complete. We will send you an email once your account is activated. Our normal processing time is one business day.");
                                tvOtherDesc.setVisibility(View.GONE);
                                btnSchedule.setVisibility(View.GONE);
                                return;
                            }
                            ll_recentTransactions.setVisibility(View.GONE);
                            cv_signupMsg.setVisibility(View.VISIBLE);
                            tvHeader.setText("Thank you for registering with us.");
                            tvDescription.setText("You are one step away. Please proceed to the final step by clicking the below button.");
                            tvOtherDesc.setVisibility(View.GONE);
                            btnSchedule.setText("Proceed");
                            myInfoOther = false;
                            myInfoUser = true;
                            selectedIndex = 3;
                            return;
                        }
                        ll_recentTransactions.setVisibility(View.GONE);
                        cv_signupMsg.setVisibility(View.VISIBLE);
                        tvHeader.setText("Complete Your Registration");
                        tvDescription.setText("Before you can start transferring money overseas, please complete your online application. It'll only take 2 minutes.");
                        tvOtherDesc.setVisibility(View.GONE);
                        btnSchedule.setText("Proceed");
                        myInfoOther = false;
                        myInfoUser = true;
                        selectedIndex = 2;
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                // Reached only when verificationtype is none of the handled values, or is
                // digitalEkyc with an upload status other than null, error or success.
                try {
                    // && binds tighter than ||, so each test reads (prefixId is one space &&
                    // prefixId is empty) || (test on bookedLocation).
                    if (contactDataModel.getString("prefixId").equals(" ") && isNullOrEmpty(contactDataModel.getString("prefixId")) ||
                            !isNullOrEmpty(bookedLocation)) {
                        if (contactDataModel.getString("prefixId").equals(" ") && isNullOrEmpty(contactDataModel.getString("prefixId")) ||
                                isNullOrEmpty(bookedLocation)) {
                            break;
                        }
                        // A booked meeting is shown with the office address or the booked
                        // location, as in the face-to-face checks above.
                        if (bookedLocation.equals("Visit the SingX office")) {
                            cv_signupMsg.setVisibility(View.VISIBLE);
                            btnSchedule.setVisibility(View.GONE);
                            tvHeader.setText("Mark calendar!");
                            tvDescription.setText("We will see you on : " + bookedDate + " " + bookedTime);
                            tvOtherDesc.setText("At : 1 Sample Street #01-01 Sample Court, Singapore 000000");
                            return;
                        }
                        if (!bookedLocation.equals("Visit the SingX office") && !bookedLocation.equals("")) {
                            cv_signupMsg.setVisibility(View.VISIBLE);
                            btnSchedule.setVisibility(View.GONE);
                            tvHeader.setText("Mark calendar!");
                            tvDescription.setText("We will see you on : " + bookedDate + " " + bookedTime);
                            tvOtherDesc.setText("At : " + bookedLocation);
                        }
                        return;
                    }
                    // With no booked meeting, the user is sent to document upload with index 2.
                    ll_recentTransactions.setVisibility(View.GONE);
                    cv_signupMsg.setVisibility(View.VISIBLE);
                    tvHeader.setText("Can\u2019t wait to get started? You\u2019re almost there!");
                    tvDescription.setText("Before you can start transferring money, please provide the following details:");
                    tvOtherDesc.setText("1. Profile - Completed\n" +
                            "2. Identity Document Upload - Incomplete");
                    tvOtherDesc.setVisibility(View.VISIBLE);
                    btnSchedule.setText("Proceed");
                    myInfoOther = false;
                    myInfoUser = true;
                    selectedIndex = 2;
                    return;
                } catch (Exception e) {
                    break;
                }
            // Status 7 goes straight to the shared checks after the switch.
            case "7":
                break;
            // Any other status, including a missing cookie, leaves the banner untouched.
            default:
                return;
        }
        // Shared checks for status 7 and for status 3 paths that broke out. Unlike status 3, eKYC
        // is matched on both ekycuploadstatus and cntekycadd. Pairs not listed, such as error with
        // a count of 2, change nothing.
        try {
            if (customerTypeRes.getString("verificationtype").equals("digitalFaceToFace") &&
                    scheduleMeetingRes.length() == 0) {

                cv_signupMsg.setVisibility(View.VISIBLE);
                tvDescription.setText("As required by the Monetary Authority of Singapore, we need to confirm your identity and personal address with a quick face-to-face catch-up. You can arrange a meeting with us at your convenience or visit our office at 1 Sample Street, #01-01 Sample Court, Singapore 000000.");
                tvOtherDesc.setVisibility(View.GONE);
                tvHeader.setVisibility(View.GONE);
                btnSchedule.setVisibility(View.VISIBLE);
                btnSchedule.setText("Schedule Meeting");
                tvviewmore.setVisibility(View.GONE);
                tvrecenttr.setVisibility(View.GONE);
                selectedIndex = 4;
            } else if (customerTypeRes.getString("verificationtype").equals("digitalEkyc") || isNullOrEmpty(customerTypeRes.getString("verificationtype"))) {
                if (customerTypeRes.getString("ekycuploadstatus").equals("success") && customerTypeRes.getInt("cntekycadd") != 0) {
                    ll_recentTransactions.setVisibility(View.GONE);
                    cv_signupMsg.setVisibility(View.VISIBLE);

                    tvHeader.setText("Thank you for registering with us.");
                    tvDescription.setText("Thank You. Your application is complete. We will send you an email once your account is activated. Our normal processing time is one business day.");
                    tvOtherDesc.setVisibility(View.GONE);
                    btnSchedule.setVisibility(View.GONE);
                    myInfoOther = true;
                    myInfoUser = false;
                } else if (customerTypeRes.getString("ekycuploadstatus").equals("success") && customerTypeRes.getInt("cntekycadd") == 0) {
                    ll_recentTransactions.setVisibility(View.GONE);
                    cv_signupMsg.setVisibility(View.VISIBLE);

                    tvHeader.setText("Thank you for registering with us.");
                    tvDescription.setText("You are one step away. Please proceed to the final step by clicking the below button.");
                    tvOtherDesc.setVisibility(View.GONE);
                    btnSchedule.setText("Proceed");
                    myInfoOther = false;
                    myInfoUser = false;
                    selectedIndex = 3;
                } else if (customerTypeRes.getString("ekycuploadstatus").equals("null") && customerTypeRes.getInt("cntekycadd") == 0) {
                    ll_recentTransactions.setVisibility(View.GONE);
                    cv_signupMsg.setVisibility(View.VISIBLE);

                    tvHeader.setText("Complete Your Registration");
                    tvDescription.setText("Before you can start transferring money overseas, please complete your online application. It'll only take 2 minutes.");
                    tvOtherDesc.setVisibility(View.GONE);
                    btnSchedule.setText("Proceed");
                    myInfoOther = true;
                    myInfoUser = false;
                    selectedIndex = 2;
                } else if (customerTypeRes.getString("ekycuploadstatus").equals("error") && customerTypeRes.getInt("cntekycadd") == 0) {
                    ll_recentTransactions.setVisibility(View.GONE);
                    cv_signupMsg.setVisibility(View.VISIBLE);

                    tvHeader.setText("Thank you for registering with us.");
                    tvDescription.setText("You are one step away. Please proceed to the final step by clicking the below button.");
                    tvOtherDesc.setVisibility(View.GONE);
                    btnSchedule.setText("Proceed");
                    myInfoOther = false;
                    myInfoUser = false;
                    selectedIndex = 3;
                } else if (customerTypeRes.getString("ekycuploadstatus").equals("error") && customerTypeRes.getInt("cntekycadd") == 1) {
                    ll_recentTransactions.setVisibility(View.GONE);
                    cv_signupMsg.setVisibility(View.VISIBLE);

                    tvHeader.setText("Thank you for registering with us.");
                    tvDescription.setText("Thank You. Your application is complete. We will send you an email once your account is activated. Our normal processing time is one business day.");
                    tvOtherDesc.setVisibility(View.GONE);
                    btnSchedule.setVisibility(View.GONE);
                    myInfoOther = true;
                    myInfoUser = false;
                } else if (customerTypeRes.getString("ekycuploadstatus").equals("null") && customerTypeRes.getInt("cntekycadd") == 1) {
                    Log.v("nbmmmn", "cvvvvvv");
                    ll_recentTransactions.setVisibility(View.GONE);
                    cv_signupMsg.setVisibility(View.VISIBLE);
                    tvHeader.setText("Complete Your Registration");
                    tvDescription.setText("Thank you for registering with us. Please click on 'Continue' button to complete your registration.");
                    tvOtherDesc.setVisibility(View.GONE);
                    btnSchedule.setText("Continue");
                    myInfoOther = true;
                    myInfoUser = false;
                    selectedIndex = 2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the HKD banner from the profileStatus cookie. 1 and 2 lead to the profile (index 1), 3
     * to document upload (2), 6 to additional details (3) and 7 to OTP verification (4). 8 shows
     * the under-review text with the button hidden, and other values leave the banner unchanged.
     */
    public void customizeTopViewHKD() {
        String get_value = "";
        for (HttpCookie cookie : ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies()) {
            if (cookie.getName().equals("profileStatus")) {
                get_value = cookie.getValue();
            }
        }
        switch (get_value) {
            case "1":
                cv_signupMsghkd.setVisibility(View.VISIBLE);
                textViewHeaderhkd.setText("Can\u2019t wait to get started? You\u2019re almost there!");
                textViewDescriptionhkd.setText("Before you can start transferring money, please provide the following details:");
                textViewOtherDeshkd.setText("1. Profile    \n" +
                        "2. Identity Document Upload \n" +
                        "3. Additional Details \n" +
                        "4. Mobile Verification");
                btnSchedulehkd.setText("Continue");
                selectedIndex = 1;
                break;
            case "2":
                cv_signupMsghkd.setVisibility(View.VISIBLE);
                textViewHeaderhkd.setText("Can\u2019t wait to get started? You\u2019re almost there!");
                textViewDescriptionhkd.setText("Before you can start transferring money, please provide the following details:");
                textViewOtherDeshkd.setText("1. Profile - Incomplete\n" +
                        "2. Identity Document Upload - Incomplete \n" +
                        "3. Additional Details - Incomplete\n" +
                        "4. Mobile Verification -Incomplete");
                btnSchedulehkd.setText("Proceed");
                selectedIndex = 1;
                break;
            case "3":
                cv_signupMsghkd.setVisibility(View.VISIBLE);
                textViewHeaderhkd.setText("Can\u2019t wait to get started? You\u2019re almost there!");
                textViewDescriptionhkd.setText("Before you can start transferring money, please provide the following details:");
                textViewOtherDeshkd.setText("1. Profile - Complete \n" +
                        "2. Identity Document Upload - Incomplete \n" +
                        "3. Additional Details - Incomplete\n" +
                        "4. Mobile Verification -Incomplete");
                btnSchedulehkd.setText("Proceed");
                selectedIndex = 2;
                break;
            case "6":
                cv_signupMsghkd.setVisibility(View.VISIBLE);
                textViewHeaderhkd.setText("Can\u2019t wait to get started? You\u2019re almost there!");
                textViewDescriptionhkd.setText("Before you can start transferring money, please provide the following details:");
                textViewOtherDeshkd.setText("1. Profile - Complete \n" +
                        "2. Identity Document Upload - Complete \n" +
                        "3. Additional Details - Incomplete\n" +
                        "4. Mobile Verification -Incomplete");
                btnSchedulehkd.setText("Proceed");
                selectedIndex = 3;
                break;
            case "7":
                cv_signupMsghkd.setVisibility(View.VISIBLE);
                textViewHeaderhkd.setText("Thank you for registering with us.");
                textViewDescriptionhkd.setText("You are one step away. Please proceed to the final step by clicking the below button. ");
                textViewOtherDeshkd.setVisibility(View.GONE);
                btnSchedulehkd.setText("Continue");
                selectedIndex = 4;
                break;
            case "8":
                cv_signupMsghkd.setVisibility(View.VISIBLE);
                textViewHeaderhkd.setText("Thank you for registering with us. ");
                textViewOtherDeshkd.setVisibility(View.GONE);
                textViewDescriptionhkd.setText("Your application is currently under review by our team, we will send you an email once your account has been activated.");
                btnSchedulehkd.setVisibility(View.GONE);
                btnSchedulehkd.setText("Proceed");
                break;
        }
    }

    public static boolean isNullOrEmpty(String str) {
        // Treats the text "null" as empty because org.json's getString returns "null" for a JSON
        // null. customizeTopView relies on this for fields the server sends as null. A single
        // space does not count as empty.
        if (str == null || str.isEmpty() || str.equals("null") || str.equals("")) {
            return true;
        }
        return false;
    }

    /**
     * Takes the first key of bookedDates as the meeting date. It then reads the first time under
     * that key, and the first location under the same key in the location object. Example:
     * {"bookedDates":{"D":["T"]},"location":{"D":["L"]}} gives bookedDate D, bookedTime T and
     * bookedLocation L.
     */
    public void parseJSONObject(JSONObject data) {
        if (!data.equals("")) {
            try {
                // optJSONObject returns null when the key is missing. The next line then throws,
                // and the catch leaves all three fields as they were.
                JSONObject bookedDatesObject = data.optJSONObject("bookedDates");
                Iterator<String> keys = bookedDatesObject.keys();

                if (keys.hasNext()) {
                    bookedDate = keys.next();
                }
                // With an empty bookedDates, bookedDate keeps its earlier value, "" at first, so
                // this lookup throws and nothing after it is set.
                JSONArray bookedDatesArray = bookedDatesObject.getJSONArray(bookedDate);
                bookedTime = bookedDatesArray.getString(0);


                JSONObject bookedLocationObject = data.optJSONObject("location");
                JSONArray bookedLocationArray = bookedLocationObject.getJSONArray(bookedDate);
                bookedLocation = bookedLocationArray.getString(0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls ModelDashboard.updateProfileStatus. Any non-null reply, whatever it contains, leads to
     * checkCustomerType, which ends in customizeTopView.
     */
    public void updateProfileStatus() {
        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        return ModelDashboard.updateProfileStatus();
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
                    Log.d("profile_Response", "" + result);


                    if (result != null && !result.equals("")) {
                        try {
                            checkCustomerType();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * HKD counterpart. A non-null reply leads to customizeTopViewHKD, which reads the
     * profileStatus cookie afresh instead of using the field.
     */
    public void updateProfileStatusHKD() {
        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        // params[0] is the country code from getCustCountry.
                        return ModelDashboard.updateProfileStatushkd(params[0]);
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
                    Log.d("profile_Response", "" + result);


                    if (result != null && !result.equals("")) {
                        try {
                            customizeTopViewHKD();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the verification type and eKYC status for the customer's country, keeps the reply as
     * customerTypeRes, and redraws the SGD banner with it.
     */
    public void checkCustomerType() {
        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        return ModelDashboard.authenticateEkyc(params[0]);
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
                    Log.d("Datannnnnn", "" + result);

                    if (result != null && !result.equals("")) {
                        try {
                            // The field is set before customizeTopView runs, because that method
                            // reads customerTypeRes rather than taking the reply as an argument.
                            customerTypeRes = result;
                            customizeTopView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up booked meetings between selectedFromDateTime and selectedToDateTime. The reply is a
     * JSON array in text form, and only its first entry is kept and parsed.
     */
    public void checkScheduleMeetingType() {
        try {
            new AsyncTask<String, Void, String>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected String doInBackground(String... params) {
                    try {
                        // params[0] and params[1] are the from and to bounds passed to execute, in
                        // that order.
                        return ModelDashboard.postScheduleMeeting(params[0], params[1]);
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
                    Log.d("schedule_Response", "" + result);


                    if (result != null && !result.equals("")) {
                        try {
                            JSONArray jsonResponse = new JSONArray(result);
                            if (jsonResponse.length() > 0) {

                                scheduleMeetingRes = jsonResponse.getJSONObject(0);
                                parseJSONObject(jsonResponse.getJSONObject(0));
                            }
                            // customizeTopView runs even for an empty array. scheduleMeetingRes
                            // then stays empty, and a face-to-face customer is offered scheduling
                            // with index 4.
                            customizeTopView();
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }

                    }
                }
            }.execute(selectedFromDateTime, selectedToDateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of a two-step lookup. getMapId returns the customer's residenceTypeId in data[0],
     * and getResidenceTypeName then turns it into the name kept in residenceTypeName.
     */
    public void getResidenceTypeId() {
        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        return ModelDashboard.getMapId(params[0]);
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
                    Log.d("Data", "" + result);

                    if (result != null && !result.equals("")) {
                        try {
                            JSONArray MapArry = result.getJSONArray("data");
                            JSONObject Mappingdata = MapArry.getJSONObject(0);
                            // The second request starts only after this one succeeds, so
                            // residenceTypeName is set later than every other field this chain
                            // touches.
                            getResidenceTypeName(Mappingdata.getString("residenceTypeId"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.execute(singXUtilities.getCustCountry().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a residence type id into data.residenceTypeName. btnSchedule and customizeTopView
     * compare the result with Citizen and Permanent Resident.
     */
    public void getResidenceTypeName(String residence) {
        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        return ModelDashboard.getResidenceTypeName(params[0]);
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
                    Log.d("Data", "" + result);

                    if (result != null && !result.equals("")) {
                        try {
                            JSONObject Mappingdata = result.getJSONObject("data");

                            residenceTypeName = Mappingdata.getString("residenceTypeName");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.execute(residence);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the document lookup and returns customerDocRes at once, before the task has run. The
     * returned object is therefore the value from before this call; the new answer reaches the
     * field later in onPostExecute.
     */
    public JSONObject checkCustomerDocUploadStatus() {
        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        return ModelUploadDocument.getPassDetails();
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
                    Log.d("doc_final_Response", "" + result);
                    if (result == null) {
                        return;
                    }

                    if (result.equals("")) {
                        return;

                    } else {
                        if (result.has("data")) {
                            try {
                                // Only the first entry of data is kept, and an empty array leaves
                                // customerDocRes as before. The additional-details lookup starts
                                // whenever the data key is present, even if the array is empty.
                                if (result.getJSONArray("data").length() != 0) {
                                    JSONObject Mappingdata = result.getJSONArray("data").getJSONObject(0);
                                    customerDocRes = Mappingdata;
                                }
                                checkCustomerAdditionalDetailsStatus();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customerDocRes;
    }

    /**
     * Like checkCustomerDocUploadStatus, returns additionalDetailsRes as it stands when called.
     * The task later replaces it with the whole reply.
     */
    public JSONObject checkCustomerAdditionalDetailsStatus() {
        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        return ModelUploadDocument.getAdditionalDetails();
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
                    Log.d("vvvvv_final_Response", "" + result);
                    if (result == null) {
                        return;
                    }
                    if (result.equals("")) {
                        return;
                    } else {
                        try {
                            // The whole reply is stored, so customizeTopView reads annualIncome,
                            // corridorInterest, industry and openingPurpose at its top level.
                            additionalDetailsRes = result;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return additionalDetailsRes;
    }


    /**
     * Loads the customer's contact record. Occupation and contactId are saved to the MyPref
     * preferences as useroccupation and usercontactid, and the full record is kept in
     * contactDataModel for the prefixId checks.
     */
    public void findByContactId() {
        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        return ModelDashboard.findByContactId();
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
                    Log.d("final_Response", "" + result);


                    if (result == null) {
                        return;
                    } else {
                        if (result.equals("")) {
                            return;

                        } else {
                            try {
                                String occupation = result.getString("occupation");
                                // This local contactId hides the field, so the cookie value used
                                // in the bill-payment URL is not replaced.
                                String contactId = result.getString("contactId");
                                Log.v("uiiddd", contactId);
                                // getActivity is used here, so the fragment must still be attached
                                // when the reply arrives.
                                SharedPreferences sharedPref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPref.edit();

                                editor.putString("useroccupation", occupation);
                                editor.putString("usercontactid", contactId);
                                editor.commit();
                                editor.apply();
                                contactDataModel = result;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks the host activity provides. onFragmentHomeInteraction receives 1 from the Transfer
     * button, and onFragmentHomeViewMoreInteraction receives true from View More.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentHomeInteraction(int index);
        void onFragmentHomeViewMoreInteraction(Boolean status);
    }
}
