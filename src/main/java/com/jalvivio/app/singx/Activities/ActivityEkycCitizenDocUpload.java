/*
 * Collects identity and address-proof files for an eKYC step, uploads them in one multipart
 * request, then records each stored file against a document type before moving the sign-up flow
 * on. Tapping a document field stores a slot number in file (1 front, 2 back, 3 address proof) and
 * opens a chooser. Camera, gallery and file-picker results come back through onActivityResult, and
 * getData keeps the path, extension and display name for that slot. The submit button validates
 * the fields; postResidenceTypeId then picks three document type ids from the residence type, and
 * uploadData or singleDocUpload sends the files. Each returned file goes to postSaveDocument, and
 * pendingDocumentSaves with documentSaveFailed let postProfileStatus run after the last save only
 * when none failed; its reply decides the next screen.
 */
package com.jalvivio.app.singx.Activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appsflyer.AppsFlyerLib;
import com.jalvivio.app.singx.ApiClient;
import com.jalvivio.app.singx.FilePath;
import com.jalvivio.app.singx.FileUploadService;
import com.jalvivio.app.singx.Fragments.FragmentUploadEkycDocument;
import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelProfileData;
import com.jalvivio.app.singx.Models.ModelUploadDocument;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingleFileUploadService;
import com.jalvivio.app.singx.utils.AdjustFont;
import com.nbsp.materialfilepicker.MaterialFilePicker;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityEkycCitizenDocUpload extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the camera intent; onActivityResult matches it to send the result to
     * onCaptureImageResult.
     */
    public static final int CAPTURE_IMG = 2;
    private ImageView imgfinfront;
    FragmentTransaction ft;
    FragmentManager fragmentManager;
    private Button btnUploadDocuments;
    String extension;
    String extension1;
    String extension2;
    /**
     * Uri of the last pick for each slot, set before the size check runs; getData and the upload
     * read the path strings, not these Uris.
     */
    Uri filePathUri = null;
    Uri filePathUri1 = null;
    Uri filePathUri2 = null;
    /**
     * Slot the next picked file fills: 0 until a field is tapped, then 1 front, 2 back or 3
     * address proof. It is saved across recreation because a camera or picker result may reach a
     * new instance of the activity.
     */
    int file = 0;
    /**
     * Path of the accepted file per slot: selectedPath is the front, selectedPath1 the back and
     * selectedPath2 the address proof, and the extension fields follow the same numbering. getData
     * writes them only when the size check passes, and prepareFilePart reads them at upload time.
     */
    String selectedPath = "";
    String selectedPath1 = "";
    String selectedPath2 = "";
    private ProgressDialog progressDialog;
    private TextView tvFINback;
    private TextView tvfinfront, tvmobilebilldesc;
    private EditText edtfinnumber, edtFINfront, edtFINBack, edtAddress;
    private ImageView imgfinback, imgaddproof;
    /**
     * Request code for the file picker; a RESULT_OK with this code is treated as a picker result
     * carrying the extra result_file_path.
     */
    private int PICK_PDF_REQUEST = 1;
    PopupWindow popupWindow;

    /**
     * Temp file the camera writes into; onCaptureImageResult reads it, so its path is saved in
     * onSaveInstanceState and restored in onCreate.
     */
    File photoFile = null;
    /**
     * Number of postSaveDocument tasks still running for the current upload. The upload callback
     * raises it once per returned file, and each task lowers it in onPostExecute; the task that
     * brings it to zero decides the outcome.
     */
    int pendingDocumentSaves = 0;
    /**
     * Set by any save task that fails or returns unparsable data. It is reset together with the
     * counter at each upload, so an earlier failure does not block a later retry.
     */
    boolean documentSaveFailed = false;
    /**
     * Document type ids sent with each saved file, chosen in postResidenceTypeId. Entries 0, 1 and
     * 2 of the upload reply's data array pair with documentId, documentId1 and documentId2. They
     * stay empty when the residence type matches none of the listed names.
     */
    String documentId = "";
    String documentId1 = "";
    String documentId2 = "";
    /**
     * Read from the launching intent. When true, the front and back rows are hidden, only the
     * address proof is required, singleDocUpload is used and success opens ActivitySignUpDetails.
     */
    Boolean myInfoUser;
    /**
     * NRIC number captured at submit time and passed as the third parameter of every
     * postUploadDocument call.
     */
    String FINNumber;
    /**
     * Read from the selfie intent extra. For non-MyInfo users it decides whether success opens
     * ActivityScheduleMeeting or shows FragmentUploadEkycDocument in place.
     */
    private boolean selfie;
    /**
     * Request code shared by the camera permission request and both storage permission requests.
     */
    private static final int PERMISSIONS_REQUEST_CAPTURE_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so whatever AdjustFont changes applies before the layout is
        // inflated.
        AdjustFont adjustFont = new AdjustFont(this);
        adjustFont.adjustFontScale(this.getResources().getConfiguration());
        setContentView(R.layout.activity_ekyc_citizen_doc_upload);
        // Restores the slot number and camera file path, so a photo result delivered to a
        // recreated activity still knows which field it fills and where the image was written.
        if (savedInstanceState != null) {
            file = savedInstanceState.getInt("file", 0);
            String photoPath = savedInstanceState.getString("photoFile");
            if (photoPath != null) {
                photoFile = new File(photoPath);
            }
        }

        // One non-cancellable dialog is reused by the profile lookup, the residence-type call and
        // the uploads, each of which shows or dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        // initUI must run before initListener, because initListener uses the views that initUI
        // looks up.
        initUI();
        initListener();

        Intent intent = getIntent();
        myInfoUser = intent.getBooleanExtra("myInfoUser", false);


        // This is an assignment, not a comparison: it stores the selfie extra in the field, and
        // the branch runs when that value is true.
        if (selfie = intent.getBooleanExtra("selfie", false)) {
            Toast.makeText(this, "bvbv", Toast.LENGTH_LONG).show();

        }
        if (!selfie ) {
            Toast.makeText(this, "nobvbv", Toast.LENGTH_LONG).show();

        }

        // MyInfo users skip the front and back uploads, so those rows are hidden and the NRIC is
        // filled in from the profile.
        if (myInfoUser) {
            tvfinfront.setVisibility(View.GONE);
            tvFINback.setVisibility(View.GONE);
            edtFINfront.setVisibility(View.GONE);
            edtFINBack.setVisibility(View.GONE);
            findByCustomerId();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the slot number and camera file path survive recreation; picked paths and
        // extensions are not stored here.
        super.onSaveInstanceState(outState);
        outState.putInt("file", file);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    /**
     * Fetches the customer profile off the main thread. If the first data entry has a non-empty
     * idProofValue, it writes that value into the NRIC field and disables editing.
     */
    public void findByCustomerId() {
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
                protected JSONObject doInBackground(String... contactId) {
                    JSONObject response = null;
                    try {
                        // A SocketException leaves response null, and onPostExecute then skips
                        // parsing.
                        response = ModelProfileData.findByCustomerId();
                        return response;
                    } catch (SocketException e) {
                        e.printStackTrace();

                    }
                    return response;
                }

                @Override
                protected void onPostExecute(JSONObject result) {
                    super.onPostExecute(result);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.d("mapId_Response", "" + result);
                    if (result != null) {
                        try {
                            JSONObject jsonObj = result;
                            // This reply carries success and message at the top level, and success
                            // is compared as the string "true". The residence-type reply instead
                            // nests them under response and reads success as a boolean.
                            String success = jsonObj.getString("success");
                            String message = jsonObj.getString("message");

                            if (success.equals("true")) {
                                JSONArray jsonArray = jsonObj.getJSONArray("data");
                                // Only the first profile entry is read; an empty data array throws
                                // JSONException, which the catch below logs.
                                JSONObject jobj = jsonArray.getJSONObject(0);
                                System.out.println(jobj.getString("idProofValue"));
                                if (!jobj.getString("idProofValue").equals("")) {
                                    edtfinnumber.setText(jobj.getString("idProofValue"));
                                    edtfinnumber.setEnabled(false);
                                }

                            }

                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }.execute(new String[0]);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    private void initListener() {
        edtFINfront.setOnClickListener(this);
        edtFINBack.setOnClickListener(this);
        edtAddress.setOnClickListener(this);
        btnUploadDocuments.setOnClickListener(this);
        imgfinfront.setOnClickListener(this);
        imgfinback.setOnClickListener(this);
        imgaddproof.setOnClickListener(this);
    }

    private void initUI() {
        tvmobilebilldesc = findViewById(R.id.tvmobilebilldesc);
        btnUploadDocuments = findViewById(R.id.btnAddDocuments);
        edtfinnumber = findViewById(R.id.etFINNumber);
        edtFINfront = findViewById(R.id.etFrontFIN);
        edtFINBack = findViewById(R.id.etBackFIN);
        edtAddress = findViewById(R.id.etAddressProof);
        tvfinfront = findViewById(R.id.tvFrontFIN);
        tvFINback = findViewById(R.id.tvBackFIN);
        imgfinfront = findViewById(R.id.tvfinfront);
        imgfinback = findViewById(R.id.tvfinback);
        imgaddproof = findViewById(R.id.tvadd);
    }

    @Override
    public void onClick(View view) {
        // One switch handles every registered view: the info icons show popups, the three document
        // fields open the chooser, and the button validates and submits.
        switch (view.getId()) {
            case R.id.btnAddDocuments:
                String finNumber = edtfinnumber.getText().toString();
                String front = edtFINfront.getText().toString();
                String back = edtFINBack.getText().toString();
                String addressproof = edtAddress.getText().toString();


                FINNumber = edtfinnumber.getText().toString();

                // Each failed check shows its own toast, so several toasts can queue at once;
                // submission starts only when all four flags stay true. Example: a non-MyInfo user
                // with an NRIC and a front file but no back file gets the back-document toast,
                // then the generic one.
                Boolean finnumber = true;
                Boolean frontfin = true;
                Boolean backfin = true;
                Boolean proof = true;
                if (finNumber.equals("")) {
                    finnumber = false;
                    Toast.makeText(ActivityEkycCitizenDocUpload.this, "NRIC Cannot be Blank", Toast.LENGTH_SHORT).show();
                }

                // Front and back are required only without MyInfo, and address proof only with
                // MyInfo. A non-MyInfo user may leave the address field empty; uploadData then
                // sends a different third part.
                if(!myInfoUser) {
                    if (front.equals("")) {
                        frontfin = false;
                        Toast.makeText(ActivityEkycCitizenDocUpload.this, "Upload Front Document", Toast.LENGTH_SHORT).show();
                    }
                    if (back.equals("")) {
                        backfin = false;
                        Toast.makeText(ActivityEkycCitizenDocUpload.this, "Upload Back Document", Toast.LENGTH_SHORT).show();
                    }

                }
                if (addressproof.equals("") && myInfoUser) {
                    proof = false;
                    Toast.makeText(ActivityEkycCitizenDocUpload.this, "Upload Address Proof", Toast.LENGTH_SHORT).show();
                }

                if(finnumber && frontfin && backfin && proof){
                    // The dialog is shown here and stays up through postResidenceTypeId until the
                    // upload finishes or a step fails.
                    progressDialog.show();
                    postResidenceTypeId(); }
                else {
                    Toast.makeText(ActivityEkycCitizenDocUpload.this, "Upload documents", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.etAddressProof:
                // The slot is set before the chooser opens, because the result callbacks and
                // getData read file to know which field to fill.
                file = 3;
                hideKeyBoard();
                selectImage();
                break;

            case R.id.etBackFIN:
                file = 2;
                hideKeyBoard();
                selectImage();
                break;

            case R.id.etFrontFIN:
                file = 1;
                hideKeyBoard();
                selectImage();
                break;

            case R.id.tvadd:
                initiatePopup(view,"This could be a phone bill, utility bill or bank statement dated not more than 3 months old. Or a valid tenancy agreement");
                break;

            // Falls through, so both ID info icons show the same format and size note.
            case R.id.tvfinfront:

            case R.id.tvfinback:
                initiatePopup(view,"All documents should be JPG,JPEG, PNG or PDF format and less than 5 MB.");
                break;
        }
    }
    /**
     * Inflates the popup layout into a PopupWindow 390 pixels wide, created as focusable and
     * anchored 3 pixels below the tapped view, and puts the given text into its JustifyTextView.
     */
    private void initiatePopup(View v,String contact) {
        try {
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);

            View popView = inflater.inflate(R.layout.popup, null);

            int width = 390;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The close listener reads this field rather than a local, so it dismisses whichever
            // popup was stored last.
            popupWindow = new PopupWindow(popView, width, height, true);
            popupWindow.showAsDropDown(v, 0, 3);
            JustifyTextView tvDateTimepopup = (JustifyTextView) popView.findViewById(R.id.popuptext);

            tvDateTimepopup.setText(contact);

            ImageView ivClosePopup = (ImageView) popView.findViewById(R.id.ivClosePopup);
            ivClosePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the customer's residence type, maps its name to three document type ids,
     * then starts the upload that fits myInfoUser. On success the dialog stays shown because the
     * upload callbacks dismiss it; every other path here dismisses it.
     */
    public void postResidenceTypeId() {
        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if(progressDialog != null)
                        progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    JSONObject response = null;
                    try {
                        response = ModelUploadDocument.postMapId();
                        return response;
                    } catch (SocketException e) {
                        e.printStackTrace();

                    }
                    return response;
                }

                @Override
                protected void onPostExecute(JSONObject result) {
                    super.onPostExecute(result);
                    Log.d("residenceType_Response", "" + result);
                    if (result != null && !result.equals("")) {
                        try {
                            JSONObject jsonObj = result.getJSONObject("response");
                            boolean success = jsonObj.getBoolean("success");
                            String message = jsonObj.getString("message");

                            if (success) {
                                JSONObject jsonArray = jsonObj.getJSONObject("data");
                                String residenceType = jsonArray.getString("residenceTypeName");

                                // Names are compared exactly, case included. An unlisted name
                                // leaves the three ids at their previous values, which are empty
                                // on the first submit.
                                if(residenceType.equals("Citizen")){
                                        documentId = "0DEE5821-1E15-48AA-9FA2-E94D065FE6C8";
                                        documentId1 = "9E3CCF83-F381-4FEF-8616-D4D24D514256";
                                        documentId2 = "D26D9D75-3424-49CE-9F25-E8435BCECF7D";

                                }else if(residenceType.equals("Permanent Resident")){
                                        documentId = "35B169FD-52A0-42A8-85D3-380D06FD2B38";
                                        documentId1 = "04C9F9E3-A9F7-4B08-9277-37CBBA9F8402";
                                        documentId2 = "AEC461EF-4351-493F-9422-0616BFDB1E58";

                                }else  if(residenceType.equals("Employment Pass")){
                                        documentId = "7D2F57A9-CF80-423B-875A-43FCE134FDBE";
                                        documentId1 = "A157CA9C-8F9D-4186-BF98-EC3B44BA4434";
                                        documentId2 = "B6819673-6A02-4565-9DE8-3A8712412D49";

                                }else  if(residenceType.equals("Dependent Pass")){
                                        documentId = "E6A1C1F8-AB60-4966-A432-EFB22FEFD8FA";
                                        documentId1 = "51974741-5A9C-4270-B290-488352CCEC19";
                                        documentId2 = "71018BFC-49D6-4846-8A9F-C485AC911D5F";

                                }else  if(residenceType.equals("Long Term Visit Pass")){
                                        documentId = "42C83177-A53A-4CD8-80AD-DF13AAB94635";
                                        documentId1 = "08AB7AC1-0473-4E7E-AEEE-C8774A64C520";
                                        documentId2 = "26D53591-2A6A-4F2C-B8FD-374784465408";

                                }else  if(residenceType.equals("S Pass")){
                                        documentId = "895F9259-B8F2-4285-9163-6D0DAE292CF1";
                                        documentId1 = "AF3A2C31-CB3B-479B-A52D-DD65CEE2EEB5";
                                        documentId2 = "B1513EB9-00B8-4A2D-B16F-FAE4D7B85D16";

                                }else  if(residenceType.equals("Work Permit")){
                                        documentId = "6D5637A8-E48C-4640-B7F5-4B9182172C13";
                                        documentId1 = "63F7A3C8-A9D1-4E2C-8B08-8896ED86603E";
                                        documentId2 = "B2BC72AC-C37C-42CA-B91D-C48A3A8686EE";

                                }

                                // MyInfo users upload only the address proof; everyone else sends
                                // front and back plus, optionally, the address proof.
                                if(myInfoUser){
                                    singleDocUpload();
                                }else{
                                    uploadData();
                                }

                            } else {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(ActivityEkycCitizenDocUpload.this, message, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Log.e("JSONException", e.toString());
                        }
                    }else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }
            }.execute(new String[0]);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Builds a three-file multipart request from the stored slot paths and sends it
     * asynchronously, with the current cookies joined into one string as the first argument. Each
     * file listed in the reply is then recorded by postSaveDocument.
     */
    public void uploadData() {


        FileUploadService service = ApiClient.getClient().create(FileUploadService.class);

        MultipartBody.Part file, file1, file2;


        RequestBody documentTypeId;
        RequestBody contactId;
        RequestBody min;

        // Reads the process-wide CookieHandler as a CookieManager and joins the string form of
        // each stored HttpCookie with "; ".
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = cookieManager.getCookieStore().getCookies();
        String str = TextUtils.join("; ", cookies);

        // prepareFilePart reads the extension and path set by getData. getData sets the field text
        // together with them, so the non-empty checks at submit imply they are set.
        file = prepareFilePart("file", extension, selectedPath);
        file1 = prepareFilePart("file1", extension1, selectedPath1);

        // With no address proof, the third part repeats the back document and the type part is
        // "2". With one, the third part is the address file and the type part is "3". The other
        // two form values are the same in both cases.
        if(edtAddress.getText().toString().equals("")) {
            file2 = prepareFilePart("file2", extension1, selectedPath1);
            documentTypeId = createPartFromString("2");
            contactId = createPartFromString("1");
            min = createPartFromString("4");
        }else{
            file2 = prepareFilePart("file2", extension2, selectedPath2);
            documentTypeId = createPartFromString("3");
            contactId = createPartFromString("1");
            min = createPartFromString("4");
        }

        Call<ResponseBody> call = service.uploadMultipleFiles(str, file, file1, file2, documentTypeId, contactId, min);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(ActivityEkycCitizenDocUpload.this, "Please try again.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The response body can be read only once, so it is turned into a string
                    // before parsing.
                    String result = response.body().string();
                    Log.v("result123", result);
                    JSONObject jsonObj = new JSONObject(result);
                    JSONObject jsonResponse = jsonObj.getJSONObject("response");
                    boolean success = jsonResponse.getBoolean("success");
                    String message = jsonResponse.getString("message");

                    // The three field ids are copied into an array before the loop, because inside
                    // the loop the name documentId is the loop index and hides the field.
                    String[] docId = new String[]{documentId, documentId1, documentId2};
                    Log.e("document_id",documentId);
                    Log.e("document_id1",documentId1);
                    Log.e("document_id2",documentId2);
                    if (success) {
                        JSONArray jsonArray = jsonResponse.getJSONArray("data");

                        pendingDocumentSaves = 0;
                        documentSaveFailed = false;
                        // Each data entry pairs with the id at the same index. An entry that reads
                        // back as the text "null" (a JSON null) is skipped and adds no pending
                        // save. Example: ["a", null, "c"] gives two saves, with documentId and
                        // documentId2 and first values 0 and 2.
                        for (int documentId = 0; documentId < jsonArray.length(); documentId++) {
                            System.out.println(documentId);
                            String docfile = jsonArray.getString(documentId);
                            String doc_id = docId[documentId];

                            if(!docfile.equals("null")) {
                                Log.e("docFile", docfile);
                                pendingDocumentSaves++;
                                postSaveDocument(docfile, doc_id, documentId);
                            }
                        }

                        // The dialog is dismissed before the saves finish; their results only show
                        // toasts or move on through postProfileStatus.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(ActivityEkycCitizenDocUpload.this, message, Toast.LENGTH_SHORT).show();

                        // With no save-document task queued, the profile status is posted
                        // here; otherwise the last save to finish posts it once all saves
                        // succeeded.
                        if (pendingDocumentSaves == 0) {
                            postProfileStatus();
                        }
                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(ActivityEkycCitizenDocUpload.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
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
                // A network failure only dismisses the dialog and logs the message, so the user
                // can tap submit again.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Log.e("Upload error:", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Same flow as uploadData, except that all three parts are the address-proof file and the form
     * values are "3", "0" and "5". The reply's data entries are paired with the three ids and
     * saved the same way.
     */
    public void singleDocUpload() {


        SingleFileUploadService service = ApiClient.getClient().create(SingleFileUploadService.class);

        MultipartBody.Part file, file1, file2;


        RequestBody documentTypeId;
        RequestBody contactId;
        RequestBody min;

        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = cookieManager.getCookieStore().getCookies();
        String str = TextUtils.join("; ", cookies);

        file = prepareFilePart("file", extension2, selectedPath2);
        file1 = prepareFilePart("file1", extension2, selectedPath2);
        file2 = prepareFilePart("file2", extension2, selectedPath2);

            documentTypeId = createPartFromString("3");
            contactId = createPartFromString("0");
            min = createPartFromString("5");

        Call<ResponseBody> call = service.uploadMultipleFiles(str, file, file1, file2, documentTypeId, contactId, min);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(ActivityEkycCitizenDocUpload.this, "Please try again.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String result = response.body().string();
                    Log.v("result123", result);
                    JSONObject jsonObj = new JSONObject(result);
                    JSONObject jsonResponse = jsonObj.getJSONObject("response");
                    boolean success = jsonResponse.getBoolean("success");
                    String message = jsonResponse.getString("message");

                    String[] docId = new String[]{documentId, documentId1, documentId2};
                    Log.e("document_id",documentId);
                    Log.e("document_id1",documentId1);
                    Log.e("document_id2",documentId2);
                    if (success) {
                        JSONArray jsonArray = jsonResponse.getJSONArray("data");

                        pendingDocumentSaves = 0;
                        documentSaveFailed = false;
                        // The index hides the documentId field here too, which is why docId was
                        // built first.
                        for (int documentId = 0; documentId < jsonArray.length(); documentId++) {

                            String docfile = jsonArray.getString(documentId);
                            String doc_id = docId[documentId];

                            if(!docfile.equals("null")) {
                                Log.e("docFile", docfile);
                                pendingDocumentSaves++;
                                postSaveDocument(docfile, doc_id, documentId);
                            }
                        }

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(ActivityEkycCitizenDocUpload.this, message, Toast.LENGTH_SHORT).show();

                        // With no saved file, no save task can ever bring the counter to zero, so
                        // the profile status is posted here directly.
                        if (pendingDocumentSaves == 0) {
                            postProfileStatus();
                        }
                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(ActivityEkycCitizenDocUpload.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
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
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Log.e("Upload error:", String.valueOf(t.getMessage()));
            }
        });
    }


    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    /**
     * Records one uploaded file against a document type id and the NRIC, off the main thread.
     * first is the file's index in the upload reply. Completion is counted in onPostExecute on the
     * main thread, so the shared counter and failure flag are only changed there.
     */
    public void postSaveDocument(String docFile, String doc_id, final int first) {

        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    JSONObject response = null;
                    try {
                        // Arguments come from execute below, in order: the file entry returned by
                        // the upload, the document type id and the NRIC.
                        response = ModelUploadDocument.postUploadDocument(strings[0], strings[1], strings[2]);
                        return response;
                    } catch (SocketException e) {
                        e.printStackTrace();

                    }
                    return response;
                }

                @Override
                protected void onPostExecute(JSONObject result) {
                    super.onPostExecute(result);
                    Log.d("saveData_Response", "" + result);
                    if (result != null && !result.equals("")) {
                        try {
                            JSONObject jsonObj = result.getJSONObject("response");
                            String success = jsonObj.getString("success");
                            String message = jsonObj.getString("message");

                            if (success.equals("true")) {
                                Log.e("message", message);
                                // Only a successful save of index 0 sends the tracking event, so
                                // one submit is reported at most once, and not at all if that
                                // entry was a JSON null.
                                if (first == 0) {
                                    CookieManager manager = (CookieManager) CookieHandler.getDefault();
                                    List<HttpCookie> cookies = manager.getCookieStore().getCookies();
                                    String contactId = "";
                                    // Takes the value of the cookie named contactId. If several
                                    // match, the last one wins; if none does, an empty string is
                                    // sent.
                                    for (HttpCookie cookie : cookies) {
                                        if (cookie.getName().equals("contactId")) {
                                            contactId = cookie.getValue();
                                        }
                                    }

                                    Map<String, Object> eventValue;
                                    eventValue = new HashMap<String, Object>();
                                    eventValue.put("Contact ID", contactId);
                                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "documents submitted f2f", eventValue);
                                    Log.d("Appflyer document f2f", eventValue.toString());
                                }

                            } else {
                                documentSaveFailed = true;
                                Toast.makeText(ActivityEkycCitizenDocUpload.this, message, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                            documentSaveFailed = true;
                        }
                    } else {
                        documentSaveFailed = true;
                    }
                    // The counter is decremented only while positive, so it cannot drop below
                    // zero. Example: with two saves pending, the first to finish leaves 1 and does
                    // nothing more; the second leaves 0 and either shows the failure toast or
                    // posts the profile status.
                    if (pendingDocumentSaves > 0 && --pendingDocumentSaves == 0) {
                        if (documentSaveFailed) {
                            Toast.makeText(ActivityEkycCitizenDocUpload.this, "Documents could not be saved, please try again", Toast.LENGTH_LONG).show();
                        } else {
                            postProfileStatus();
                        }
                    }
                }
            }.execute(docFile, doc_id, FINNumber);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @NonNull
    private MultipartBody.Part prepareFilePart(String partName, String ext, String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse(ext.equalsIgnoreCase("pdf") ? "application/pdf" : "image/*"), file);
        return MultipartBody.Part.createFormData(partName, this.getFileName(path), requestFile);
    }

    /**
     * Posts the profile status once documents are saved and, on success, picks the next screen.
     * MyInfo users go to ActivitySignUpDetails with myInfoOther set; non-selfie users go to
     * ActivityScheduleMeeting with f2f "No" and this activity finishes; selfie users get
     * FragmentUploadEkycDocument placed in doccontainer.
     */
    public void postProfileStatus() {
        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject response = null;
                    try {
                        response = ModelUploadDocument.postProfileStatus();
                        return response;
                    } catch (SocketException e) {
                        e.printStackTrace();

                    }
                    return response;
                }

                @Override
                protected void onPostExecute(JSONObject result) {
                    super.onPostExecute(result);
                    Log.d("saveData_Response", "" + result);
                    if (result != null && !result.equals("")) {
                        try {
                            JSONObject jsonObj = result.getJSONObject("response");
                            String success = jsonObj.getString("success");
                            String message = jsonObj.getString("message");

                            if (success.equals("true")) {
                                Log.e("message", message);
                                // The MyInfo path starts the next screen without calling finish,
                                // so this activity stays on the back stack.
                                if(myInfoUser){
                                    Intent intent = new Intent(ActivityEkycCitizenDocUpload.this, ActivitySignUpDetails.class);
                                    intent.putExtra("myInfoOther",true);
                                    startActivity(intent);
                                }else{
                                if (!selfie) {

                                    Intent in = new Intent(ActivityEkycCitizenDocUpload.this, ActivityScheduleMeeting.class);
                                    in.putExtra("f2f", "No");
                                    startActivity(in);
                                    finish();

                                } else {
                                    // The fragment replaces whatever is in doccontainer and
                                    // receives the selfie flag as isekycselfie; the activity
                                    // itself stays open.
                                    Bundle args = new Bundle();
                                    args.putBoolean("isekycselfie", selfie);
                                    fragmentManager = getSupportFragmentManager();
                                    ft = fragmentManager.beginTransaction();
                                    FragmentUploadEkycDocument myfragment = new FragmentUploadEkycDocument();
                                    myfragment.setArguments(args);
                                    ft.replace(R.id.doccontainer, myfragment);
                                    ft.commit();
                                }
                                }

                            } else {
                                Toast.makeText(ActivityEkycCitizenDocUpload.this, message, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }
                }
            }.execute(new String[0]);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Offers camera, file picker, gallery or cancel for the slot already stored in file. Each
     * action first checks its permission; when the permission is missing, this click only requests
     * it and does not start the action.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose File", "Open Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityEkycCitizenDocUpload.this);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Options are matched by their label text, so the labels in the array and in these
                // comparisons must stay identical.
                if (options[item].equals("Take Photo")) {

                    if (ContextCompat.checkSelfPermission(ActivityEkycCitizenDocUpload.this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {

                        // Permission granted
                        dispatchTakePictureIntent();
                    } else {
                        // Permission not granted
                        ActivityCompat.requestPermissions(ActivityEkycCitizenDocUpload.this,
                                new String[]{
                                        Manifest.permission.CAMERA},
                                PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                    }

                } else if (options[item].equals("Choose File")) {
                    if (ContextCompat.checkSelfPermission(ActivityEkycCitizenDocUpload.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {

                        // Permission granted
                        uploadFileType();
                    } else {
                        // Permission not granted
                        ActivityCompat.requestPermissions(ActivityEkycCitizenDocUpload.this,
                                new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                    }

                } else if (options[item].equals("Open Gallery")) {
                    if (ContextCompat.checkSelfPermission(ActivityEkycCitizenDocUpload.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {

                        // Permission granted
                        dispatchPickPictureIntent();
                    } else {
                        // Permission not granted
                        ActivityCompat.requestPermissions(ActivityEkycCitizenDocUpload.this,
                                new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                    }

                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Opens the system image picker. A temp file and output Uri are created and attached as for
     * the camera, but galleryResult reads the picked image from the result's data Uri, not from
     * photoFile.
     */
    private void dispatchPickPictureIntent() {

        Intent pictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (pictureIntent.resolveActivity(getPackageManager()) != null) {
            //Create a file to store the image
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                // The authority string must match a FileProvider declared for the app, otherwise
                // getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this, "com.jalvivio.app.singx", photoFile);
                Log.e("photoURI", photoURI.toString());
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 11 is the code onActivityResult sends to galleryResult.
                startActivityForResult(pictureIntent, 11);
            }

        }
    }

    public void uploadFileType() {

        // Starts the file picker. The regex keeps names with no whitespace that end in .jpg, .png,
        // .jpeg or .pdf in any case, so "id.JPEG" is listed but "my id.pdf" is not. Directories
        // are not filtered, and the last withRequestCode call sets the code that onActivityResult
        // checks.
        new MaterialFilePicker()
                .withActivity(ActivityEkycCitizenDocUpload.this)
                .withRequestCode(1)
                .withFilter(Pattern.compile("([^\\s]+(\\.(?i)(jpg|png|jpeg|pdf))$)")) // Filtering files and directories by file name using regexp
                .withFilterDirectories(false) // Don't apply the filter to directories
                .withHiddenFiles(true) // Show hidden files and folders
                .withRequestCode(PICK_PDF_REQUEST)
                .start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != PICK_PDF_REQUEST || resultCode != RESULT_OK) {
            if (requestCode == CAPTURE_IMG && resultCode == RESULT_OK) {
                Log.e("capture", "capture");
                onCaptureImageResult();
            } else if (requestCode == 11 && resultCode == RESULT_OK) {
                galleryResult(data);
            }
        } else {

            try {
                // The picked path is used directly. If the extra is missing, new File(null) throws
                // NullPointerException and the catch shows the retry toast.
                if (file == 1) {
                    String pickedPath = data.getStringExtra("result_file_path");
                    Log.e(" selectedPath ", " " + pickedPath);
                    filePathUri = Uri.fromFile(new File(pickedPath));
                    getData(pickedPath);
                } else if (file == 2) {
                    String pickedPath = data.getStringExtra("result_file_path");
                    Log.e(" selectedPath ", " " + pickedPath);
                    filePathUri1 = Uri.fromFile(new File(pickedPath));
                    getData(pickedPath);
                } else if (file == 3) {
                    String pickedPath = data.getStringExtra("result_file_path");
                    Log.e(" selectedPath ", " " + pickedPath);
                    filePathUri2 = Uri.fromFile(new File(pickedPath));
                    getData(pickedPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * For the current slot, keeps the returned Uri and converts it with FilePath.getPath. A null
     * path shows the invalid-file toast instead of calling getData.
     */
    public void galleryResult(Intent data) {

        if (file == 1) {
            filePathUri = data.getData();
            Log.e("filePathUri", filePathUri.toString());
            String pickedPath = FilePath.getPath(this, filePathUri);
            Log.e("selectedFilePath", "" + pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            } else {
                Toast.makeText(this, "Please select valid file", Toast.LENGTH_LONG).show();
            }
        } else if (file == 2) {
            filePathUri1 = data.getData();
            Log.e("filePathUri1", filePathUri1.toString());
            String pickedPath = FilePath.getPath(this, filePathUri1);
            Log.e("selectedFilePath1", pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            } else {
                Toast.makeText(this, "Please select valid file", Toast.LENGTH_LONG).show();
            }
        } else if (file == 3) {
            filePathUri2 = data.getData();
            Log.e("filePathUri2", filePathUri2.toString());
            String pickedPath = FilePath.getPath(this, filePathUri2);
            Log.e("selectedFilePath2", pickedPath);
            if (pickedPath != null) {

                getData(pickedPath);

            } else {
                Toast.makeText(this, "Please select valid file", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Uses the photoFile written by the camera app, restored from saved state if the activity was
     * recreated, and passes its path through the same FilePath conversion as the gallery result.
     */
    private void onCaptureImageResult() {
        Log.e("photoFile2", photoFile.getAbsolutePath());
        if (file == 1) {

            filePathUri = Uri.fromFile(photoFile);
            Log.e("filePathUri", filePathUri.toString());
            String pickedPath = FilePath.getPath(this, filePathUri);
            Log.e("selectedFilePath", pickedPath);
            if (pickedPath != null) {

                getData(pickedPath);

            } else {
                Toast.makeText(this, "Please select valid file", Toast.LENGTH_LONG).show();
            }

        } else if (file == 2) {

            filePathUri1 = Uri.fromFile(photoFile);
            Log.e("filePathUri1", filePathUri1.toString());
            String pickedPath = FilePath.getPath(this, filePathUri1);
            Log.e("selectedFilePath1", pickedPath);
            if (pickedPath != null) {

                getData(pickedPath);

            } else {
                Toast.makeText(this, "Please select valid file", Toast.LENGTH_LONG).show();
            }
        } else if (file == 3) {


            filePathUri2 = Uri.fromFile(photoFile);
            Log.e("filePathUri2", filePathUri2.toString());
            String pickedPath = FilePath.getPath(this, filePathUri2);
            Log.e("selectedFilePath2", pickedPath);
            if (pickedPath != null) {

                getData(pickedPath);

            } else {
                Toast.makeText(this, "Please select valid file", Toast.LENGTH_LONG).show();
            }
        }
    }

    // this method is used to get file details
    public void getData(String docPaths) {

        // Checks the file size for the current slot. At 5242880 bytes or less, it stores the path
        // and extension and shows the file name in that slot's field. A missing file has length 0
        // and passes. Example: 6,000,000 bytes logs 5859 KB and 5 MB after integer division, but
        // is rejected because the byte count exceeds the limit.
        String path_file = docPaths;

        if (file == 1) {

            File files = new File(path_file);
            long fileSizeInBytes = files.length();
            Log.d("fileSizeInBytes", "" + fileSizeInBytes);
            long fileSizeInKB = fileSizeInBytes / 1024;
            Log.d("fileSizeInKB", "" + fileSizeInKB);
            long fileSizeInMB = fileSizeInKB / 1024;
            Log.d("fileSizeInMB", "" + fileSizeInMB);

            // 5242880 is 5 × 1024 × 1024, so a file of exactly 5 MB passes. An oversized file only
            // shows a toast, and the slot's path, extension and field text keep their earlier
            // values.
            if (fileSizeInBytes > 5242880) {
                Toast.makeText(this, "File size must be less than 5 mb", Toast.LENGTH_LONG).show();

            } else {

                extension = getFileExtension(path_file);
                selectedPath = path_file;
                String name = getFileName(path_file);
                edtFINfront.setText(name);
                Log.e("extension1", extension);
                Log.e("name1", name);
            }


        } else if (file == 2) {

            File files = new File(path_file);
            long fileSizeInBytes = files.length();
            Log.d("fileSizeInBytes", "" + fileSizeInBytes);
            long fileSizeInKB = fileSizeInBytes / 1024;
            Log.d("fileSizeInKB", "" + fileSizeInKB);
            long fileSizeInMB = fileSizeInKB / 1024;
            Log.d("fileSizeInMB", "" + fileSizeInMB);

            if (fileSizeInBytes > 5242880) {
                Toast.makeText(this, "File size must be less than 5 mb", Toast.LENGTH_LONG).show();

            } else {
                // Same rules as the front slot, but writes selectedPath1 and extension1 and sets
                // the back field.
                selectedPath1 = path_file;
                extension1 = getFileExtension(path_file);
                String name = getFileName(path_file);
                edtFINBack.setText(name);
                Log.e("extension2", extension1);
                Log.e("name2", name);
            }

        } else if (file == 3) {
            File files = new File(path_file);
            long fileSizeInBytes = files.length();
            Log.d("fileSizeInBytes", "" + fileSizeInBytes);
            long fileSizeInKB = fileSizeInBytes / 1024;
            Log.d("fileSizeInKB", "" + fileSizeInKB);
            long fileSizeInMB = fileSizeInKB / 1024;
            Log.d("fileSizeInMB", "" + fileSizeInMB);

            if (fileSizeInBytes > 5242880) {
                Toast.makeText(this, "File size must be less than 5 mb", Toast.LENGTH_SHORT).show();
            } else {
                selectedPath2 = path_file;
                extension2 = getFileExtension(path_file);
                String name = getFileName(path_file);
                edtAddress.setText(name);
                Log.e("extension3", extension2);
                Log.e("name3", name);

            }
        }

    }

    /**
     * Creates a temp file, hands its FileProvider Uri to the camera as EXTRA_OUTPUT and waits for
     * CAPTURE_IMG. When no camera app resolves the intent, nothing is started.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            //Create a file to store the image
            try {
                // If creation throws, photoFile keeps its previous value, so the null check below
                // then tests that earlier file.
                photoFile = createImageFile();
                Log.e("photoFile1", photoFile.getAbsolutePath());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this, "com.jalvivio.app.singx", photoFile);
                Log.e("photoURI", photoURI.toString());
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAPTURE_IMG);
            }
        }
    }

    // this function is used to create image file
    @NonNull
    private File createImageFile() throws IOException {
        // File.createTempFile puts a generated number between the timestamp prefix and .jpg, so
        // two photos taken in the same second get distinct names in the app's external Pictures
        // folder.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return File.createTempFile(timeStamp, ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    public String getFileExtension(String fPath) {
        // Returns the text after the last dot. With no dot, lastIndexOf gives -1, so the whole
        // path comes back. Example: "/a/b.c/photo" returns "c/photo".
        return fPath.substring(fPath.lastIndexOf(".") + 1);
    }

    public String getFileName(String fPath) {
        // Returns the text after the last slash: "/sdcard/doc.pdf" gives "doc.pdf", and a path
        // with no slash is returned whole.
        return fPath.substring(fPath.lastIndexOf("/") + 1);
    }

    public void hideKeyBoard() {
        try{
            // getCurrentFocus can be null when no view has focus; the resulting exception is
            // swallowed and the keyboard is left as it is.
            InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
        } catch (Exception ignored){
        }

    }
}
