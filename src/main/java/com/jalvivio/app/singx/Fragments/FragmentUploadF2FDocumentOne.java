/*
 * Runs the second step of a verification flow, choosing what to show from the myInfoUser and
 * restype arguments. A myInfo user sees only the myInfo card; anyone else sees the eKYC card, a
 * message with a link, and either a citizen or a pass option. On the citizen option, the user
 * picks a file from the camera, a PDF chooser or the gallery. onActivityResult reads the file into
 * byteData, and getData checks its size and fills the dialog field. Proceed then runs postKycType
 * and postResidenceTypeId, then uploadBitmap, postSaveDocument and postProfileStatus, which opens
 * ActivityEkycVerification. These steps share fields, so a file must be chosen, through the shown
 * dialog, before Proceed.
 */
package com.jalvivio.app.singx.Fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Html;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.jalvivio.app.singx.Activities.ActivityEkycCitizenDocUpload;
import com.jalvivio.app.singx.Activities.ActivityEkycPassDocUpload;
import com.jalvivio.app.singx.Activities.ActivityEkycVerification;
import com.jalvivio.app.singx.Activities.ActivityF2FUploadDocument;
import com.jalvivio.app.singx.Activities.ActivityScheduleMeeting;
import com.jalvivio.app.singx.Activities.BrowserActivity;
import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.FilePath;
import com.jalvivio.app.singx.Models.ModelKycType;
import com.jalvivio.app.singx.Models.ModelUploadDocument;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.RealPathUtil;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;
import com.jalvivio.app.singx.utils.VolleyMultipartRequest;
import com.microblink.MicroblinkSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentUploadF2FDocumentOne extends Fragment implements View.OnClickListener {


    /**
     * Hold the most recent transaction begun by redirectToNetVerify or openMobileBillDIalog; both
     * replace R.id.layout_container and commit at once.
     */
    FragmentManager fragmentManager;
    FragmentTransaction ft;
    /**
     * contactID is read from the "contactId" cookie in onCreateView. imageFileName is the
     * timestamp prefix made by createImageFile; with extension it names a camera capture in the
     * upload and in the dialog field.
     */
    private String contactID, imageFileName;
    /**
     * Request code passed to every runtime permission request made from selectImage, for both the
     * camera and storage permissions.
     */
    private static final int PERMISSIONS_REQUEST_CAPTURE_IMAGE = 1;
    private CookieManager cookieManager;
    private int file = 0;
    /**
     * Set as a group by postResidenceTypeId from the residence type name; the upload response
     * handler passes documentId2 to postSaveDocument. extension is ".jpg" for files from
     * createImageFile, or the text after the last dot from getData, such as "pdf" with no dot.
     */
    private String documentId = "", documentId1 = "", documentId2 = "", documentId3 = "", extension;
    private String[] docId;
    /**
     * Request code for the PDF chooser; onActivityResult tests it first.
     */
    private int PICK_PDF_REQUEST = 1;
    /**
     * Empty after a camera capture, so getByteData builds the part name from imageFileName and
     * extension; after a PDF or gallery pick it holds the content URI string.
     */
    private String selectedPath = "";
    /**
     * Request code for the camera intent; the gallery intent uses the literal 11 instead.
     */
    public final static int CAPTURE_IMG = 2;
    Uri filePathUri;
    /**
     * Whole chosen file, read into memory by createImageData; uploadBitmap sends these same bytes
     * in each file part.
     */
    private byte[] byteData;
    /**
     * Child index of the checked radio button in the face-to-face dialog; performTask opens the
     * document screen for 0 and scheduling for 1.
     */
    private int checkedradioposition;
    /**
     * isMobileBill selects the isSelfie extra in postProfileStatus: openMobileBillDIalog sets it
     * true (isSelfie false), displayAdressProofDialog sets it false (isSelfie true).
     */
    private boolean isMobileBill, iscitselfie, isekycselfie;
    private Boolean myInfoUser;
    /**
     * Expected as "pass" or "permanant"; it picks which eKYC option card is made visible and which
     * document upload activity opens.
     */
    private String restype;
    private CardView f2fUploadDocLLekyc;
    private TextView tvcovidmessage, tvheading;
    private ImageView imgbackarrow;
    File photoFile = null;
    private ProgressDialog progressDialog;
    private Button btnYes, btnScheduleMeeting;
    /**
     * EditText inside the address-proof dialog, used both as the tap target that opens the picker
     * and as the display of the chosen file name; getData writes to it, so the dialog must have
     * been shown first.
     */
    private EditText btncancel;
    /**
     * Static, so one queue is shared by every instance; it is built lazily from the application
     * context in uploadBitmap.
     */
    private static RequestQueue requestQueue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target saved by onSaveInstanceState, so a capture result that
        // arrives after the fragment is recreated can still read photoFile and name it with
        // imageFileName and extension.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
            imageFileName = savedInstanceState.getString("imageFileName");
            extension = savedInstanceState.getString("extension");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path key is written only when a photo file exists; onCreate restores the two name
        // fields only when this key is present.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
        outState.putString("imageFileName", imageFileName);
        outState.putString("extension", extension);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uploadf2fdocumentone,
                container, false);

        // Applies the shared transparent status bar styling to the host activity before the views
        // are set up.
        TransparanatStatusBAr.getTransparantStatisBar(getActivity());

        CardView myInfoUploadDocCV = (CardView) view.findViewById(R.id.myInfoUploadDocLL);
        LinearLayout docuploadf2f = (LinearLayout) view.findViewById(R.id.f2fUploadDocLL);
        f2fUploadDocLLekyc = (CardView) view.findViewById(R.id.f2fUploadDocLLekyc);
        tvcovidmessage=(TextView)view.findViewById(R.id.tvregister);

        ImageView btnProceed = (ImageView) view.findViewById(R.id.btnProceed);
        Button btnProceedekyc = (Button) view.findViewById(R.id.btnProceedekyc);
        ImageView btnProceedselcitizen = (ImageView) view.findViewById(R.id.btnProceedselcitizen);
        ImageView btnProceedselpass = (ImageView) view.findViewById(R.id.btnProceedselpass);
        CardView layoutselpass = (CardView) view.findViewById(R.id.layoutselpass);
        CardView layoutselcitizen = (CardView) view.findViewById(R.id.layoutselcitizen);

        btnYes = (Button) view.findViewById(R.id.btnYes);
        imgbackarrow = (ImageView) view.findViewById(R.id.imgbackarrow);
        tvheading = (TextView) view.findViewById(R.id.tvheading);
        f2fUploadDocLLekyc = (CardView) view.findViewById(R.id.f2fUploadDocLLekyc);

        btnProceed.setOnClickListener(this);
        btnProceedselcitizen.setOnClickListener(this);
        btnProceedselpass.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        f2fUploadDocLLekyc.setOnClickListener(this);
        layoutselcitizen.setOnClickListener(this);
        layoutselpass.setOnClickListener(this);
        // One non-cancelable progress dialog is shared by the residence lookup and the upload;
        // each result path must dismiss or hide it, or the user stays blocked.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        btnProceedekyc.setOnClickListener(this);

        // Back leaves the whole flow: it starts MainActivity3 and finishes the host activity
        // rather than popping a fragment.
        imgbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), MainActivity3.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        // Renders the step counter "2/2" with the first part and the total in two different
        // colours.
        tvheading.setText(Html.fromHtml("<font color='#F78330'>2/</font>"
                + "<font color='#949492'>2</font>"), TextView.BufferType.SPANNABLE);

        // The cast requires the process-wide CookieHandler to be a CookieManager. If several
        // cookies are named contactId, the last one in the store wins.
        cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = cookieManager.getCookieStore().getCookies();
        Log.v("ccccc", String.valueOf(cookies.size()));
        for (HttpCookie c : cookies) {
            if (c.getName().equals("contactId")) {
                contactID = (c.getValue());
            }
        }
        if (getArguments() != null) {
            myInfoUser = getArguments().getBoolean("myInfoUser");
            restype = getArguments().getString("restype");
        }

        // myInfo users get only the myInfo card; everyone else gets the eKYC card and the link
        // message, plus one option card chosen by restype.
        if (myInfoUser) {
            myInfoUploadDocCV.setVisibility(View.VISIBLE);
            docuploadf2f.setVisibility(View.GONE);
            f2fUploadDocLLekyc.setVisibility(View.GONE);
            tvcovidmessage.setVisibility(View.GONE);
        } else {
            myInfoUploadDocCV.setVisibility(View.GONE);
            docuploadf2f.setVisibility(View.GONE);
            f2fUploadDocLLekyc.setVisibility(View.VISIBLE);
            tvcovidmessage.setVisibility(View.VISIBLE);
            // Only the two exact restype strings reveal an option card; any other value leaves
            // both cards in their layout state.
            if (restype.equals("pass")) {
                layoutselcitizen.setVisibility(View.VISIBLE);
            } else if (restype.equals("permanant")) {
                layoutselpass.setVisibility(View.VISIBLE);
            }
        }

        // Makes one part of the R.string.rmsg text a link that opens BrowserActivity on the MyInfo
        // authorise URL, with getTimeStamp() as its state value.
        SpannableString ss = new SpannableString(getResources().getString(R.string.rmsg));

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                    String url = "https://api.myinfo.gov.sg/com/v3/authorise?client_id=YOUR_MYINFO_CLIENT_ID&attributes=name,hanyupinyinname,aliasname,hanyupinyinaliasname,marriedname,sex,nationality,dob,residentialstatus,regadd,mailadd,edulevel,gradyear,occupation,employment&purpose=account%20opening%20in%20RemitCo&state="+getTimeStamp()+"&redirect_uri=https://www.remitco.example/remitco/CompleteDetails/myinfo" ;
                    Intent intent = new Intent(getActivity().getApplicationContext(), BrowserActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.new_singx_orange));
                ds.setUnderlineText(true);
            }
        };
        // Spans characters 13 up to but not including 21, eight characters; the string resource
        // must be at least 21 characters long, or setSpan throws IndexOutOfBoundsException.
        ss.setSpan(clickableSpan, 13, 21, 0);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvcovidmessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvcovidmessage.setText(ss, TextView.BufferType.SPANNABLE);

        return view;
    }

    /**
     * Builds the MyInfo "state" value as year + two-digit month + two-digit day + two-digit hour,
     * minute and second. For example, 5 March at 09:07:03 gives the year followed by "0305090703".
     */
    private  String getTimeStamp(){

        Calendar rightNow = Calendar.getInstance();
        int year = rightNow.get(Calendar.YEAR);
        int month = rightNow.get(Calendar.MONTH) + 1;
        int day = rightNow.get(Calendar.DAY_OF_MONTH);
        int hour = rightNow.get(Calendar.HOUR_OF_DAY);
        int minute = rightNow.get(Calendar.MINUTE);
        int second = rightNow.get(Calendar.SECOND);
        String monthstr = Integer.toString(month);
        String daystr = Integer.toString(day);

        if (month<10){
            monthstr="0"+monthstr;
        }

        if (day<10){
            daystr="0"+daystr;
        }


        String dateTime = Integer.toString(year)+monthstr+daystr+(hour<10 ? "0"+hour : Integer.toString(hour))+(minute<10 ? "0"+minute : Integer.toString(minute))+(second<10 ? "0"+second : Integer.toString(second));

        return dateTime;
    }

    @Override
    public void onClick(View v) {
        // Routes the clicks: btnProceed and the eKYC card open FragmentMobilebill, btnProceedekyc
        // opens the face-to-face dialog, and the citizen controls open the address-proof dialog.
        // The pass controls open the eKYC document fragment, and btnYes moves to
        // ActivityF2FUploadDocument.
        switch (v.getId()) {
            case R.id.btnProceed:
            case R.id.f2fUploadDocLLekyc:
                openMobileBillDIalog();
                break;
            case R.id.btnProceedekyc:
                displayDialog();
                break;
            case R.id.btnProceedselcitizen:
                displayAdressProofDialog();
                break;
            case R.id.layoutselcitizen:
                displayAdressProofDialog();
                break;
            case R.id.btnProceedselpass:
                redirectToNetVerify();
                break;
            case R.id.layoutselpass:
                redirectToNetVerify();
                break;
            case R.id.btnYes:
                Log.d("Data", "email - "
                        + ""
                        + "\nmobileNo - "
                        + ""
                        + "\npassword - "
                        + "\nfrauploadf2f - "
                        + myInfoUser
                );

                Intent intent = new Intent(getActivity(), ActivityF2FUploadDocument.class);
                intent.putExtra("myInfoUser", myInfoUser);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }

    private void displayAdressProofDialog() {
        // Marks this path as the address-proof path, so a successful profile status check later
        // opens verification with isSelfie true.
        isMobileBill = false;
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()));
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.address_proof_dialog);
        dialog.setCancelable(false);


        RelativeLayout btnProceed = (RelativeLayout) dialog.findViewById(R.id.btnpro);
        ImageView closeDialog = (ImageView) dialog.findViewById(R.id.ivCloseapopup);
        // Reassigned each time the dialog is shown, so getData and the camera result always write
        // to the field of the latest dialog.
        btncancel = (EditText) dialog.findViewById(R.id.etproof);

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadAddreeProof();
            }
        });

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is filled only by getData or a camera result, so an empty field means
                // no file bytes are ready to upload.
                if (btncancel.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please upload Document", Toast.LENGTH_SHORT).show();
                } else {
                    // Both calls use AsyncTask.execute, which runs tasks on the default serial
                    // executor, so the KYC type post finishes before the residence lookup starts;
                    // the KYC result is not examined.
                    postKycType("digitalEkyc", "0");
                    postResidenceTypeId();
                }
            }
        });

        dialog.show();
    }

    public void postResidenceTypeId() {
        try {
            // Shows the progress dialog and fetches the user's residence type. On success it sets
            // the four document ids and starts the upload; on any failure it dismisses the dialog.
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null)
                        progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject result;
                    try {
                        // A SocketException returns null, which onPostExecute treats as failure by
                        // only dismissing the progress dialog.
                        result = ModelUploadDocument.postMapId();
                        return result;
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return null;

                }

                @Override
                protected void onPostExecute(JSONObject s) {
                    super.onPostExecute(s);
                    JSONObject object = null;
                    Log.d("residenceType_Response", "" + s);
                    if (s != null) {
                        try {
                            object = s.getJSONObject("response");
                            boolean res_response = object.getBoolean("success");
                            String res_message = object.getString("message");
                            if (res_response) {
                                JSONObject jsonObject = object.getJSONObject("data");

                                String residencetype = jsonObject.getString("residenceTypeName");


                                // An exact, case-sensitive match on residenceTypeName picks one
                                // fixed set of four ids. A name matching none of the seven
                                // branches leaves the ids as they were, initially "", and the
                                // upload still runs.
                                if (residencetype.equals("Citizen")) {
                                    documentId = "0DEE5821-1E15-48AA-9FA2-E94D065FE6C8";


                                    documentId1 = "9E3CCF83-F381-4FEF-8616-D4D24D514256";


                                    documentId2 = "D26D9D75-3424-49CE-9F25-E8435BCECF7D";


                                    documentId3 = "0C3F8BFA-B6A4-4470-B3CE-11813ACA7AA9";

                                } else if (residencetype.equals("Permanent Resident")) {
                                    documentId = "35B169FD-52A0-42A8-85D3-380D06FD2B38";
                                    documentId1 = "04C9F9E3-A9F7-4B08-9277-37CBBA9F8402";
                                    documentId2 = "AEC461EF-4351-493F-9422-0616BFDB1E58";
                                    documentId3 = "9EC053DB-3A49-40F5-BFC4-7A66E92A1203";
                                } else if (residencetype.equals("Employment Pass")) {
                                    documentId = "7D2F57A9-CF80-423B-875A-43FCE134FDBE";
                                    documentId1 = "A157CA9C-8F9D-4186-BF98-EC3B44BA4434";
                                    documentId2 = "B6819673-6A02-4565-9DE8-3A8712412D49";
                                    documentId3 = "BEB2A308-E028-48D5-BAD8-C885DC9463F7";
                                } else if (residencetype.equals("Dependent Pass")) {
                                    documentId = "E6A1C1F8-AB60-4966-A432-EFB22FEFD8FA";
                                    documentId1 = "51974741-5A9C-4270-B290-488352CCEC19";
                                    documentId2 = "71018BFC-49D6-4846-8A9F-C485AC911D5F";
                                    documentId3 = "CED429DB-CFFC-4329-AAB7-AC2BC4F55F10";
                                } else if (residencetype.equals("Long Term Visit Pass")) {
                                    documentId = "42C83177-A53A-4CD8-80AD-DF13AAB94635";
                                    documentId1 = "08AB7AC1-0473-4E7E-AEEE-C8774A64C520";
                                    documentId2 = "26D53591-2A6A-4F2C-B8FD-374784465408";
                                    documentId3 = "F58F3357-008A-4819-A472-B618CE48829E";
                                } else if (residencetype.equals("S Pass")) {
                                    documentId = "895F9259-B8F2-4285-9163-6D0DAE292CF1";
                                    documentId1 = "AF3A2C31-CB3B-479B-A52D-DD65CEE2EEB5";
                                    documentId2 = "B1513EB9-00B8-4A2D-B16F-FAE4D7B85D16";
                                    documentId3 = "A1D856DE-7D19-4E63-9082-CA4BB3176A27";
                                } else if (residencetype.equals("Work Permit")) {
                                    documentId = "6D5637A8-E48C-4640-B7F5-4B9182172C13";
                                    documentId1 = "63F7A3C8-A9D1-4E2C-8B08-8896ED86603E";
                                    documentId2 = "B2BC72AC-C37C-42CA-B91D-C48A3A8686EE";
                                    documentId3 = "83094735-99A4-4038-B29B-9378382DED55";
                                }

                                System.out.println("fewsc" +
                                        extension
                                );

                                // The progress dialog is left showing; uploadBitmap shows it again
                                // and dismisses it when the upload responds.
                                uploadBitmap();
                            } else {
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                                Toast.makeText(getActivity(), res_message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // A malformed response dismisses the dialog and only logs, so the user
                            // gets no toast.
                            if (progressDialog != null)
                                progressDialog.dismiss();
                            Log.e("JSONException", e.toString());
                        }
                    } else {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadAddreeProof() {
        iscitselfie = false;

        selectImage();
    }

    private void selectImage() {
        // The choices are matched by their label text below, so a renamed label must be renamed in
        // its equals check too.
        final CharSequence[] options = {"Take Photo", "Choose File", "Open Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    // Without the permission this only requests it; the user has to pick the
                    // option again afterwards to start the camera.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        dispatchTakePictureIntent();
                    } else {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                    }

                } else if (options[item].equals("Choose File")) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            Intent intent = new Intent();
                            // Restricts the chooser to local PDF content; the result comes back
                            // under PICK_PDF_REQUEST.
                            intent.setType("application/pdf");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                            startActivityForResult(Intent.createChooser(intent, "Select Pdf"), PICK_PDF_REQUEST);

                        } else {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                        }
                    } else {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                    }
                } else if (options[item].equals("Open Gallery")) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        dispatchPickPictureIntent();

                    } else {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                    }
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void dispatchPickPictureIntent() {
        // Opens the image gallery under request code 11. The result is read from the returned URI,
        // not from the temp file passed as EXTRA_OUTPUT.
        Intent takePictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {

            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            if (photoFile != null) {
                // The authority must match a FileProvider whose paths cover the app's external
                // Pictures directory, or getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(getActivity(), "com.jalvivio.app.singx", photoFile);
                Log.e("photoURI", photoURI.toString());
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 11);
            }
        }


    }

    private File createImageFile() throws IOException {
        // Create an image file name
        extension = ".jpg";
        // Uses the pattern yyyyMMdd_HHmmss. createTempFile adds random digits between this prefix
        // and ".jpg", so the file's real name differs from imageFileName plus extension, which is
        // the name later shown and uploaded.
        imageFileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The app-specific external directory needs no storage permission to write into.
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    private void dispatchTakePictureIntent() {


        // Does nothing if no app can handle image capture. Otherwise the full-size photo is
        // written into photoFile through its content URI, which is why the CAPTURE_IMG branch
        // reads photoFile instead of the result intent.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                photoFile = createImageFile();
                Log.e("photoFile1", photoFile.getAbsolutePath());

            } catch (IOException ex) {
                Toast.makeText(getActivity(), ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                ex.printStackTrace();
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(getActivity(), "com.jalvivio.app.singx", photoFile);
                Log.e("photoURI", photoURI.toString());
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAPTURE_IMG);
            }
        }
    }

    private void redirectToNetVerify() {
        // Posts the digitalEkyc type, then swaps this fragment for FragmentUploadEkycDocument with
        // isekycselfie true; commit is asynchronous, so the swap happens on a later main-thread
        // pass.
        iscitselfie = true;

        postKycType("digitalEkyc", "0");

        Bundle bundle = new Bundle();
        bundle.putBoolean("isekycselfie", true);

        fragmentManager = getActivity().getSupportFragmentManager();

        ft = fragmentManager.beginTransaction();
        FragmentUploadEkycDocument fragmentUploadEkycDocument = new FragmentUploadEkycDocument();
        fragmentUploadEkycDocument.setArguments(bundle);
        ft.replace(R.id.layout_container, fragmentUploadEkycDocument);
        ft.commit();
    }

    private void openMobileBillDIalog() {

        // The flag is set on this instance just before the fragment is replaced by
        // FragmentMobilebill.
        isMobileBill = true;

        fragmentManager = getActivity().getSupportFragmentManager();

        ft = fragmentManager.beginTransaction();
        FragmentMobilebill fragmentUploadEkycDocument = new FragmentMobilebill();
        ft.replace(R.id.layout_container, fragmentUploadEkycDocument);
        ft.commit();
    }

    public byte[] getBytes(InputStream inputStream) throws IOException {
        // Copies the stream into memory in 1 KiB reads until read returns -1; a 2,500-byte stream
        // takes reads of 1024, 1024 and 452 bytes.
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    private void createImageData(Uri uri) throws FileNotFoundException {
        // openInputStream's FileNotFoundException goes to the caller. A read error is only logged
        // and leaves byteData with its earlier value. The stream is closed in finally in both
        // cases.
        InputStream iStream = getActivity().getContentResolver().openInputStream(uri);
        try {
            byteData = getBytes(iStream);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (iStream != null) {
                try {
                    iStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //-------------------------------start of upload function----------------------------

    private void uploadBitmap() {
        // Posts a multipart form with three file parts and three text fields, sending the session
        // cookies. On success it saves the returned third file reference under documentId2 and
        // then checks profile status.
        progressDialog.show();

        //our custom volley request
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, "https://www.remitco.example/remitco/secure/FileUploadService/upload",
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            // dismiss() removes the dialog window, and the same progressDialog
                            // can still be shown again by a later upload.
                            progressDialog.dismiss();
                            // The body is decoded with the platform default charset before JSON
                            // parsing.
                            JSONObject obj = new JSONObject(new String(response.data));
                            System.out.println("Eds" + obj.toString());
                            Toast.makeText(getActivity(), obj.getJSONObject("response").getString("message"), Toast.LENGTH_SHORT).show();
                            // Index 2 is read, so a data array with fewer than three entries
                            // throws JSONException, which skips both the save and the status
                            // check.
                            JSONArray jsonArray = obj.getJSONObject("response").getJSONArray("data");
                            docId = new String[]{documentId2, documentId2, documentId2};
                            // Passing 3 as first keeps postSaveDocument out of its contactId
                            // branch, which runs only for 0.
                            postSaveDocument(jsonArray.getString(2), documentId2, 3);
                            Log.v("fileee", jsonArray.getString(2));
                            Log.v("dociddd", documentId2);
                            // Also queued on the serial AsyncTask executor, so it runs after the
                            // save task, but it does not wait for the save to succeed.
                            postProfileStatus();
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // hide() keeps the dialog object so the next upload can show it again. The toast
                // uses the SDK's application context rather than getActivity().
                progressDialog.hide();
                Toast.makeText(MicroblinkSDK.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                Log.e("GotError", "" + error.getMessage());
            }
        }) {

            @Override
            protected Map<String, DataPart> getByteData() {
                prepareFilePart("file", extension, selectedPath);
                prepareFilePart("file1", extension, selectedPath);
                prepareFilePart("file2", extension, selectedPath);
                Map<String, DataPart> params = new HashMap<>();

                // For the camera case selectedPath is "", and getFileName returns its default
                // "doc" for it, so the line below overrides the name.
                String name = getFileName(selectedPath);

                // A camera capture is named from the saved timestamp prefix plus ".jpg".
                if (selectedPath.isEmpty()) {
                    name = imageFileName + extension;
                }

                // A name ending in a dot makes getByteData return null instead of a map with the
                // three file parts.
                if (name.endsWith(".")) {
                    return null;
                }

                // All three parts carry the same name and the same bytes from byteData.
                params.put("file", new DataPart(name, byteData));
                params.put("file1", new DataPart(name, byteData));
                params.put("file2", new DataPart(name, byteData));


                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                // Fixed values, sent as plain form fields next to the file parts.
                params.put("fileId", "3");
                params.put("fileId1", "4");
                params.put("fileId2", "1");


                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Sends every cookie in the default store joined with "; ", so the upload runs
                // under the same session as the other calls.
                CookieManager manager = (CookieManager) CookieHandler.getDefault();
                List<HttpCookie> cookies = manager.getCookieStore().getCookies();
                String cs = TextUtils.join("; ", cookies);
                Map<String, String> headers = new HashMap<>();
                headers.put("Cookie", cs);
                return headers;
            }
        };

        //adding the request to volley

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        requestQueue.add(volleyMultipartRequest);
    }

    //-------------------------------end of upload function----------------------------
    //-----------------------------------------------start of savedoc service--------------------------------
    public void postSaveDocument(String docFile, String doc_id, final int first) {
        try {
            // Saves one uploaded file reference against a document id. Only first == 0 triggers
            // the contactId lookup, and failures surface as a toast of the server message.
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject result;
                    try {
                        // The execute call below supplies docFile, doc_id and an empty third
                        // argument as params[0] to params[2].
                        result = ModelUploadDocument.postUploadDocument(params[0], params[1], params[2]);
                        return result;
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return null;

                }

                @Override
                protected void onPostExecute(JSONObject s) {
                    super.onPostExecute(s);
                    JSONObject object = null;
                    Log.d("saveData_Response", "" + s);
                    String contactID = "";
                    if (s != null) {
                        try {
                            object = s.getJSONObject("response");
                            // success is read as a string, and org.json's getString turns a
                            // boolean true into "true", so the equals check works for either form.
                            String res_response = object.getString("success");
                            String res_message = object.getString("message");
                            if (res_response.equals("true")) {
                                Log.e("message", res_message);
                                // Only a caller passing 0 reaches the cookie lookup; this file's
                                // single caller passes 3.
                                if (first == 0) {
                                    List<HttpCookie> cookies = ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies();

                                    for (HttpCookie c : cookies) {
                                        if (c.getName().equals("contactId")) {
                                            contactID = (c.getValue());
                                        }
                                    }

                                    final HashMap<String, String> post_data = new HashMap<>();
                                    post_data.put("Contact ID", contactID);
                                }
                            } else {
                                Toast.makeText(getActivity(), res_message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }
                }
            }.execute(docFile, doc_id, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //-----------------------------------------------end of savedoc service--------------------------------
    private MultipartBody.Part prepareFilePart(String partname, String extension, String path) {
        File file = new File(path);

        String mimetype = "image/*";

        if (extension.equalsIgnoreCase("pdf")) {
            mimetype = "application/pdf";
        }

        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse(mimetype),
                        file
                );

        // MultipartBody.Part is used to send also the actual file name

        return MultipartBody.Part.createFormData(partname, getFileName(path), requestFile);
    }

    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        // Wraps a string as a multipart/form-data typed request body.
        RequestBody requestBody =
                RequestBody.create(
                        MultipartBody.FORM, descriptionString);
        return requestBody;
    }


    //---------------------------------start of  getprofile status service-----------------
    private void postProfileStatus() {
        try {
            // On success, opens ActivityEkycVerification with isSelfie set to the opposite of
            // isMobileBill and finishes the host. On a false success flag it shows the server
            // message.
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject result;
                    try {
                        result = ModelUploadDocument.postProfileStatus();
                        return result;
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return null;

                }

                @Override
                protected void onPostExecute(JSONObject s) {
                    super.onPostExecute(s);
                    JSONObject object = null;
                    Log.d("saveData_Response", "" + s);
                    if (s != null) {
                        try {
                            object = s.getJSONObject("response");
                            String res_response = object.getString("success");
                            String res_message = object.getString("message");
                            if (res_response.equals("true")) {
                                Log.e("message", res_message);

                                // true after the mobile-bill path gives isSelfie false; the
                                // address-proof path gives isSelfie true.
                                if (isMobileBill) {

                                    Intent intent = new Intent(getActivity(), ActivityEkycVerification.class);
                                    intent.putExtra("isSelfie", false);
                                    startActivity(intent);
                                    getActivity().finish();
                                } else {
                                    Intent intent = new Intent(getActivity(), ActivityEkycVerification.class);
                                    intent.putExtra("isSelfie", true);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            } else {
                                Toast.makeText(getActivity(), res_message, Toast.LENGTH_LONG).show();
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

    //----------------------------------end of profile status service------------------------
    private void hideKeyBoard() {
        try {
            // Every exception is swallowed; for example, with no focused view getCurrentFocus
            // returns null and the resulting NullPointerException is ignored.
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    0);
        } catch (Exception e) {
        }

    }

    /**
     * method is used to select image from gallery.
     */
    public void galleryResult(Intent data) {
        // Resolves the picked URI to a file path through FilePath. A null path gets a toast;
        // otherwise getData sizes the file by its length on disk, because the path is not a
        // content URI.
        filePathUri = data.getData();
        Log.e("filePathUri", filePathUri.toString());
        selectedPath = FilePath.getPath(getActivity(), filePathUri);
        Log.e("selectedFilePath", "" + selectedPath);
        if (selectedPath != null) {
            getData(selectedPath);
        } else {
            Toast.makeText(getActivity(), "Please select valid file", Toast.LENGTH_LONG).show();
        }
    }

    private void onCaptureImageResult() {

        // Converts photoFile into a file URI and resolves it through RealPathUtil before the same
        // size check and name display as galleryResult.
        Log.e("photoFile2", photoFile.getAbsolutePath());
        filePathUri = Uri.fromFile(photoFile);
        Log.e("filePathUri", filePathUri.toString());
        selectedPath = RealPathUtil.getRealPath(getActivity(), filePathUri);
        Log.e("selectedFilePath", selectedPath);

        if (selectedPath != null) {
            getData(selectedPath);
        } else {
            Toast.makeText(getActivity(), "Please select valid file", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The PDF branch keeps the previous path and bytes. If getData rejects the new file for
        // size, they are restored, so an oversize pick does not replace a valid earlier choice.
        if (requestCode == PICK_PDF_REQUEST && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {

            try {
                Uri uri = data.getData();
                String earlierPath = selectedPath;
                byte[] earlier = byteData;
                // Storing the content URI string makes getData take the size from byteData and
                // getFileName take the name from the provider's DISPLAY_NAME.
                selectedPath = uri.toString();
                createImageData(uri);
                if (!getData(selectedPath)) {
                    selectedPath = earlierPath;
                    byteData = earlier;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CAPTURE_IMG && resultCode == Activity.RESULT_OK) {
            Log.e("capture", Uri.fromFile(photoFile).toString());
            Log.e("capture", photoFile.getPath());
            try {
                createImageData(Uri.fromFile(photoFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // An empty path tells getByteData to name the upload from imageFileName plus
            // extension.
            selectedPath = "";
            if (btncancel != null) {
                btncancel.setText(imageFileName + extension);
            }

        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String earlierPath = selectedPath;
            byte[] earlier = byteData;
            selectedPath = uri.toString();
            try {
                createImageData(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (!getData(selectedPath)) {
                selectedPath = earlierPath;
                byteData = earlier;
            }
        }
    }

    private String getFileExtension(String uri) {
        String extension = "";
        // Returns everything after the last dot: "scan.PDF" gives "PDF". With no dot, lastIndexOf
        // gives -1, so the whole string comes back unchanged.
        extension = uri.substring(uri.lastIndexOf(".") + 1);

        return extension;
    }

    private String getFileName(String uri) {
        String filename = "doc";
        System.out.println("ewfs" + uri);

        File thisFile = new File(uri);

        // Asks the content provider for OpenableColumns.DISPLAY_NAME from the first row; the
        // cursor is closed in finally even if the query or read throws.
        if (uri.startsWith("content://")) {
            Cursor cursor = null;
            try {
                cursor = getActivity().getContentResolver().query(Uri.parse(uri), null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    filename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (uri.toString().startsWith("file://")) {
            filename = thisFile.getName();
        }
        return filename;
    }

    /**
     * The limit is 5 MiB. For example, 6,000,000 bytes is about 5.72 MB and is rejected, while
     * exactly 5,242,880 bytes is 5.0 and passes. On rejection, extension and the field text keep
     * their previous values, and false is returned.
     */
    private boolean getData(String docPaths) {

        File file = new File(docPaths);

        double bytes, kilobytes, megabytes;

        // Content URIs are sized by the bytes already read into byteData. Anything else uses
        // File.length, which returns 0 for a path that does not exist, so such a path passes the
        // check.
        bytes = docPaths.startsWith("content://") && byteData != null ? byteData.length : file.length();
        kilobytes = (bytes / 1024);
        megabytes = (kilobytes / 1024);


        if (megabytes > 5) {
            Toast.makeText(getActivity(), "File size must be less than 5 mb", Toast.LENGTH_LONG).show();
            return false;
        } else {
            // Only an accepted file updates extension and the field; btncancel must be non-null,
            // so the address-proof dialog must have been shown.
            extension = getFileExtension(docPaths);
            String name = getFileName(docPaths);
            btncancel.setText(name);
            Log.e("extension1", extension);
            Log.e("name1", name);
        }
        return true;


    }

    private void openDocuploadScreen() {
        // The two checks are independent and the values are distinct, so at most one activity
        // opens; any other restype opens nothing.
        if (restype.equals("pass")) {
            Intent intent = new Intent(getActivity(), ActivityEkycPassDocUpload.class);
            intent.putExtra("myInfoUser", myInfoUser);
            startActivity(intent);
            getActivity().finish();
        }
        if (restype.equals("permanant")) {
            Intent intent = new Intent(getActivity(), ActivityEkycCitizenDocUpload.class);
            intent.putExtra("myInfoUser", myInfoUser);
            startActivity(intent);
            getActivity().finish();
        }
    }

    private void displayDialog() {
        // Face-to-face choice dialog: the user picks uploading documents or scheduling a meeting;
        // Yes posts the digitalFaceToFace type and acts on the choice, and No cancels.
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()));
        dialog.setContentView(R.layout.select_dialog);
        dialog.setCancelable(false);
        final Button Nobtn = (Button) dialog.findViewById(R.id.btNo);
        final Button Yesbtn = (Button) dialog.findViewById(R.id.btYes);
        final TextView dailoagmsg = (TextView) dialog.findViewById(R.id.tvMes);
        final RadioGroup radiobuttongroup = (RadioGroup) dialog.findViewById(R.id.radiogroup);
        final RadioButton uploaddocs = (RadioButton) dialog.findViewById(R.id.radiouploaddocs);
        final RadioButton schedulemeeting = (RadioButton) dialog.findViewById(R.id.radio_schedulemeeting);
        radiobuttongroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            private RadioButton radioButton;
            private String newrole;

            @Override

            public void onCheckedChanged(RadioGroup group, int checkedId) {


                // Records the checked button's position among all of the group's children; any
                // non-button view placed before a radio button in the layout would shift this
                // index.
                radioButton = (RadioButton) dialog.findViewById(checkedId);
                newrole = radioButton.getText().toString();

                final int checkedRadioButtonId = radiobuttongroup.getCheckedRadioButtonId();


                final View radioButton = radiobuttongroup.findViewById(checkedRadioButtonId);


                final int index = radiobuttongroup.indexOfChild(radioButton);
                checkedradioposition = index;
            }

        });

        Nobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }

        });
        Yesbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Yes is refused with a toast until some radio button is checked, so performTask
                // never runs with nothing selected.
                int id = radiobuttongroup.getCheckedRadioButtonId();
                if (id == View.NO_ID) {
                    Toast.makeText(
                            getActivity(),
                            "please select one of the option",
                            Toast.LENGTH_LONG).show();
                } else {

                    postKycType("digitalFaceToFace", "0");

                    performTask(dialog);


                }


            }

        });

        dialog.show();
    }

    private void performTask(Dialog dialg) {

        // Index 0 opens the document upload screen chosen by restype; index 1 opens
        // ActivityScheduleMeeting with f2f set to "Yes" and finishes the host; any other index
        // does nothing.
        if (checkedradioposition == 0) {
            openDocuploadScreen();
        }
        if (checkedradioposition == 1) {

            Intent intent = new Intent(getActivity(), ActivityScheduleMeeting.class);
            intent.putExtra("f2f", "Yes");
            startActivity(intent);
            getActivity().finish();
        }

    }


    //------------------------Start of service ekyc----------------------------

    private void postKycType(String verificationtype, final String ekycmobverify) {
        try {
            // Posts the verification type and mobile flag through ModelKycType and ignores the
            // result; a SocketException only yields a null result, which is also ignored. Callers
            // proceed without waiting for it.
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject result;
                    try {
                        result = ModelKycType.postKyc(params[0], params[1]);
                        return result;
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return null;

                }

                @Override
                protected void onPostExecute(JSONObject s) {
                    super.onPostExecute(s);
                }
            }.execute(verificationtype, ekycmobverify);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //------------------------End of service ekyc----------------------------
}
