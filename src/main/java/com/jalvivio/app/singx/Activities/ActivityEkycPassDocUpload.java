/*
 * Collects an ID number, issue and expiry dates and up to three document files (front, back and
 * address proof), then sends them to the server in a chain of requests. Tapping a document field
 * sets the slot number in file and opens a chooser for the camera, a file picker or the gallery.
 * onActivityResult routes the returned path through getData, which checks the size and stores the
 * path, extension and name for that slot. On submit the residence type is fetched, which picks
 * three document ids, and the files go up in one multipart request. Each returned file URL is
 * saved with its id, and once every save succeeds the profile status is posted and the next screen
 * opens. Users flagged by the myInfoUser extra get the ID number prefilled and upload only the
 * address proof.
 */
package com.jalvivio.app.singx.Activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.DatePicker;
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

import com.appsflyer.AppsFlyerLib;
import com.jalvivio.app.singx.ApiClient;
import com.jalvivio.app.singx.FilePath;
import com.jalvivio.app.singx.FileUploadService;
import com.jalvivio.app.singx.JustifyTextView;
import com.jalvivio.app.singx.Models.ModelProfileData;
import com.jalvivio.app.singx.Models.ModelUploadDocument;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingleFileUploadService;
import com.nbsp.materialfilepicker.MaterialFilePicker;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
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

/**
 * The activity is its own click listener for every tappable view. The progress dialog shown at
 * submit stays up through the residence-type request and is dismissed by whichever upload callback
 * answers or fails.
 */
public class ActivityEkycPassDocUpload extends AppCompatActivity implements View.OnClickListener{

    /**
     * Slot the next picked or captured file belongs to: 1 front, 2 back, 3 address proof. onClick
     * sets it before the chooser opens, and the result handlers read it when the file comes back,
     * so it must survive recreation. 0 means no slot, and a result then matches no branch and is
     * dropped.
     */
    int file=0;
    private TextView tvmobilebilldesc;
    private Button btnUploadDocuments;
    private ImageView tvfrontfin,imgfinback,imgmbill;
    /**
     * Per-slot state. getData fills selectedPath and extension (front), selectedPath1 and
     * extension1 (back), and selectedPath2 and extension2 (address proof), only for files within
     * the size limit. documentId, documentId1 and documentId2 come from the residence type and
     * pair by index with the returned file URLs. FINNumber is read at submit and sent with every
     * save.
     */
    String issueDate="",extension,extension1,extension2,selectedPath="",selectedPath1="",selectedPath2="",FINNumber,documentId="",documentId1="",documentId2="";
    /**
     * Boxed. onCreate sets it from the intent extra with default false, so it is non-null from
     * then on and every later branch can unbox it.
     */
    Boolean myInfoUser;
    private EditText edtFINNo,edtFINFront,edtFINBack;
    /**
     * Same value (1) as PICK_PDF_REQUEST; here it is only the request code for permission
     * requests.
     */
    private static final int PERMISSIONS_REQUEST_CAPTURE_IMAGE = 1;
    public static final int CAPTURE_IMG = 2;
    PopupWindow popupWindow;
    ProgressDialog progressDialog;
    /**
     * Target file for a camera capture. It is created before the camera intent starts and read
     * back in onCaptureImageResult, so its path is saved across recreation.
     */
    File photoFile = null;
    /**
     * Number of save-document tasks started for the current upload that have not yet finished. It
     * is reset to 0 before each batch and decremented in postSaveDocument's onPostExecute; with
     * documentSaveFailed it decides when postProfileStatus runs.
     */
    int pendingDocumentSaves = 0;
    /**
     * Set when any save in the current batch fails, so the last save to finish shows an error
     * instead of posting the profile status.
     */
    boolean documentSaveFailed = false;
    /**
     * Request code for the file picker, whose result carries the chosen path in the
     * "result_file_path" extra.
     */
    private int PICK_PDF_REQUEST = 1;
    private EditText edtAddressProof, edtfinexpiryddate;
    private EditText edtfinissuedate;
    /**
     * Uri of the last picked or captured file for the front, back and address-proof slots. The
     * upload itself uses the selectedPath fields, not these.
     */
    Uri filePathUri, filePathUri1, filePathUri2;
    /**
     * Only the expiry picker sets this, in yyyy-MM-dd form, and submit requires it to be
     * non-empty.
     */
    private String expiryDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ekyc_pass_doc_upload);

        // Built once, not cancelable, and shared by findByCustomerId, submit and both upload
        // flows.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        // initUI must run before initListener, because the listeners attach to the views it looks
        // up.
        initUI();
        initListener();

        // Restores the slot and the camera file when the activity was recreated while the camera
        // or a picker was in front. Without this, a capture result would arrive with file=0 and
        // photoFile null.
        if (savedInstanceState != null) {
            file = savedInstanceState.getInt("file", 0);
            String photoPath = savedInstanceState.getString("photoFile");
            if (photoPath != null) {
                photoFile = new File(photoPath);
            }
        }

        // getBooleanExtra defaults to false, so an intent without the extra gives the full flow:
        // front and back required, address proof optional.
        myInfoUser= getIntent().getBooleanExtra("myInfoUser",false);

        // For these users the ID number is prefilled from the customer profile.
        if(myInfoUser){
            findByCustomerId();
        }
    }
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These key names must match the ones read in onCreate.
        outState.putInt("file", file);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three slots differ only in which Uri field receives the file. Inside each block the
        // local File named file shadows the int slot field, which has already been checked.
        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK)  {
            try {
                if(file==1)
                {
                    // Null data or a missing extra throws here and lands in the catch, which shows
                    // a retry toast.
                    String pickedPath = data.getStringExtra("result_file_path");
                    Log.e(" selectedPath ",  " " + pickedPath);
                    File file = new File(pickedPath);
                    filePathUri = Uri.fromFile(file);
                    getData(pickedPath);
                }
                else if(file==2)
                {
                    String pickedPath = data.getStringExtra("result_file_path");
                    Log.e(" selectedPath ",  " " + pickedPath);
                    File file = new File(pickedPath);
                    filePathUri1 = Uri.fromFile(file);
                    getData(pickedPath);
                }
                else if(file==3)
                {
                    String pickedPath = data.getStringExtra("result_file_path");
                    Log.e(" selectedPath ",  " " + pickedPath);
                    File file = new File(pickedPath);
                    filePathUri2 = Uri.fromFile(file);
                    getData(pickedPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (requestCode == CAPTURE_IMG && resultCode == RESULT_OK) {
            Log.e("capture","capture");
            onCaptureImageResult();
        }
        else if (requestCode == 11 && resultCode== RESULT_OK) {
            galleryResult(data);
        }
    }

    /**
     * Gallery result: data.getData() gives a content Uri, and FilePath.getPath turns it into a
     * filesystem path. A null path is rejected with a toast instead of reaching getData, which
     * needs a real file to measure.
     */
    public void galleryResult(Intent data) {
        if (file==1)
        {
            filePathUri=data.getData();
            Log.e("filePathUri",filePathUri.toString());
            // May be null for a Uri it cannot map to a file; that case is handled just below.
            String pickedPath = FilePath.getPath(ActivityEkycPassDocUpload.this,filePathUri);
            Log.e("selectedFilePath","" + pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            }
            else
                Toast.makeText(this,"Please select valid file",Toast.LENGTH_LONG).show();
        }
        else if(file==2)
        {
            filePathUri1=data.getData();
            Log.e("filePathUri1",filePathUri1.toString());
            String pickedPath = FilePath.getPath(ActivityEkycPassDocUpload.this,filePathUri1);
            Log.e("selectedFilePath1","" + pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            }
            else
                Toast.makeText(this,"Please select valid file",Toast.LENGTH_LONG).show();
        }
        else if (file==3)
        {
            filePathUri2=data.getData();
            Log.e("filePathUri2",filePathUri2.toString());
            String pickedPath = FilePath.getPath(ActivityEkycPassDocUpload.this,filePathUri2);
            Log.e("selectedFilePath2","" + pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            }
            else
                Toast.makeText(this,"Please select valid file",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns photoFile into a Uri for the current slot, resolves it to a path and passes it to
     * getData. A null path shows a toast instead.
     */
    private void onCaptureImageResult() {
        // photoFile must be non-null here; dispatchTakePictureIntent sets it and onCreate restores
        // it.
        Log.e("photoFile2",photoFile.getAbsolutePath());
        if (file==1)
        {
            filePathUri=Uri.fromFile(photoFile);
            Log.e("filePathUri",filePathUri.toString());
            String pickedPath = FilePath.getPath(ActivityEkycPassDocUpload.this,filePathUri);
            Log.e("selectedFilePath",pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            }
            else
                Toast.makeText(this,"Please select valid file",Toast.LENGTH_LONG).show();
        }
        else if(file==2)
        {
            filePathUri1=Uri.fromFile(photoFile);
            Log.e("filePathUri1",filePathUri1.toString());
            String pickedPath = FilePath.getPath(ActivityEkycPassDocUpload.this,filePathUri1);
            Log.e("selectedFilePath1",pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            }
            else
                Toast.makeText(this,"Please select valid file",Toast.LENGTH_LONG).show();
        }
        else if (file==3)
        {
            filePathUri2=Uri.fromFile(photoFile);
            Log.e("filePathUri2",filePathUri2.toString());
            String pickedPath = FilePath.getPath(ActivityEkycPassDocUpload.this,filePathUri2);
            Log.e("selectedFilePath2",pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            }
            else
                Toast.makeText(this,"Please select valid file",Toast.LENGTH_LONG).show();
        }
        else if (file==4)
        {
            filePathUri2=Uri.fromFile(photoFile);
            Log.e("filePathUri2",filePathUri2.toString());
            selectedPath= FilePath.getPath(ActivityEkycPassDocUpload.this,filePathUri2);
            Log.e("selectedFilePath2",selectedPath2);
            if (selectedPath2 != null) {
                getData(selectedPath2);
            }
            else
                Toast.makeText(this,"Please select valid file",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks the file at docPaths against the 5 MB limit and, if it fits, records the path,
     * extension and display name for the slot in file. A rejected file leaves that slot's earlier
     * values untouched. The three branches do the same work on different fields.
     */
    public void getData(String docPaths)
    {
        if(file==1) {
            // The KB and MB values are only logged and are truncated: 5,242,880 bytes gives 5120
            // KB and 5 MB.
            long fileSizeInBytes = new File(docPaths).length();
            Log.d("fileSizeInBytes", "" + fileSizeInBytes);
            // Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
            long fileSizeInKB = fileSizeInBytes / 1024;
            Log.d("fileSizeInKB", "" + fileSizeInKB);
            // Convert the KB to MegaBytes (1 MB = 1024 KBytes)
            long fileSizeInMB = fileSizeInKB / 1024;
            Log.d("fileSizeInMB", "" + fileSizeInMB);
            // 5242880 = 5 × 1024 × 1024, and the limit is inclusive: a file of exactly 5,242,880
            // bytes is accepted, one of 5,242,881 bytes is rejected.
            if (fileSizeInBytes>5242880)
            {
                Toast.makeText(this, "File size must be less than 5 mb", Toast.LENGTH_LONG).show();
            }
            else
            {
                // The slot's path, text field and extension are set only when the size check
                // passes. The submit validation reads these text fields, not the selected paths.
                selectedPath = docPaths;
                extension = getFileExtension(docPaths);
                String name1 = getFileName(docPaths);
                // Shows only the file name; ".../Download/front.jpg" shows "front.jpg".
                edtFINFront.setText(name1);
                Log.e("extension1", extension);
                Log.e("name1", name1);
            }
        }
        else if(file==2) {
            long fileSizeInBytes = new File(docPaths).length();
            Log.d("fileSizeInBytes", "" + fileSizeInBytes);
            // Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
            long fileSizeInKB = fileSizeInBytes / 1024;
            Log.d("fileSizeInKB", "" + fileSizeInKB);
            // Convert the KB to MegaBytes (1 MB = 1024 KBytes)
            long fileSizeInMB = fileSizeInKB / 1024;
            Log.d("fileSizeInMB", "" + fileSizeInMB);
            if (fileSizeInBytes>5242880)
            {
                Toast.makeText(this, "File size must be less than 5 mb", Toast.LENGTH_LONG).show();
            }
            else
            {
                // Back slot. extension1 sets the media type of file1 and, when no address proof is
                // chosen, of file2 in uploadData too.
                selectedPath1 = docPaths;
                extension1 = getFileExtension(docPaths);
                String name2 = getFileName(docPaths);
                edtFINBack.setText(name2);
                Log.e("extension2", extension1);
                Log.e("name2", name2);
            }
        }
        else if(file==3) {
            long fileSizeInBytes = new File(docPaths).length();
            Log.d("fileSizeInBytes", "" + fileSizeInBytes);
            // Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
            long fileSizeInKB = fileSizeInBytes / 1024;
            Log.d("fileSizeInKB", "" + fileSizeInKB);
            // Convert the KB to MegaBytes (1 MB = 1024 KBytes)
            long fileSizeInMB = fileSizeInKB / 1024;
            Log.d("fileSizeInMB", "" + fileSizeInMB);
            if (fileSizeInBytes>5242880)
            {
                Toast.makeText(this, "File size must be less than 5 mb", Toast.LENGTH_SHORT).show();
            }
            else
            {
                // Address-proof slot, the only file that singleDocUpload sends.
                selectedPath2 = docPaths;
                extension2 = getFileExtension(docPaths);
                String name3 = getFileName(docPaths);
                edtAddressProof.setText(name3);
                Log.e("extension3", extension2);
                Log.e("name3", name3);
            }
        }
    }

    public String getFileExtension(String selectedPath)
    {
        return selectedPath.substring(selectedPath.lastIndexOf(".") + 1);
    }

    /**
     * Loads the customer profile on a background thread. On success it copies idProofValue from
     * the first data element into the ID number field and locks the field.
     */
    public void findByCustomerId() {
        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                    if(progressDialog!=null)
                    {
                        progressDialog.show();
                    }
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        // A SocketException becomes null, which onPostExecute treats as no data
                        // after dismissing the dialog.
                        return ModelProfileData.findByCustomerId();
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);
                    if(progressDialog!=null)
                    {
                        progressDialog.dismiss();
                    }
                    Log.d("mapId_Response", "" + response);
                    if (response!= null) {
                        try {
                            String success = response.getString("success");
                            String message = response.getString("message");
                            // success is read as a string and compared to "true"; getString also
                            // turns a JSON boolean true into "true".
                            if (success.equals("true")) {
                                JSONArray data = response.getJSONArray("data");
                                // Throws if data is empty; the catch below only logs it, and the
                                // field stays editable.
                                JSONObject result = data.getJSONObject(0);

                                System.out.println(result.getString("idProofValue"));

                                // An empty value leaves the field editable for manual entry.
                                if(!result.getString("idProofValue").equals(""))
                                {
                                    edtFINNo.setText(result.getString("idProofValue"));
                                    edtFINNo.setEnabled(false);
                                }
                            }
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
     * Every tappable view routes to onClick, which tells them apart by id.
     */
    private void initListener()
    {
        btnUploadDocuments.setOnClickListener(this);
        tvfrontfin.setOnClickListener(this);
        imgfinback.setOnClickListener(this);
        imgmbill.setOnClickListener(this);
        edtFINBack.setOnClickListener(this);
        edtFINFront.setOnClickListener(this);
        edtAddressProof.setOnClickListener(this);
        edtfinissuedate.setOnClickListener(this);
        edtfinexpiryddate.setOnClickListener(this);
    }

    private void initUI()
    {
        tvmobilebilldesc=(TextView)findViewById(R.id.tvmobilebilldesc);
        btnUploadDocuments=(Button)findViewById(R.id.btnAddDocuments) ;
        tvfrontfin=(ImageView) findViewById(R.id.tvfinfront);
        imgfinback=(ImageView) findViewById(R.id.tvfinback);
        edtfinissuedate=(EditText)findViewById(R.id.etFINissuedate);
        edtfinexpiryddate=(EditText) findViewById(R.id.etFINexpirydate);
        imgmbill=(ImageView) findViewById(R.id.tvaddproof);
        edtFINNo=(EditText)findViewById(R.id.etFINNumber);
        edtFINFront=(EditText)findViewById(R.id.etFrontFIN);
        edtFINBack=(EditText)findViewById(R.id.etBackFIN);
        edtAddressProof=(EditText) findViewById(R.id.etAddressProof);
    }

    /**
     * Dispatches by view id. Submit validates and starts the upload chain, the info icons show a
     * tip popup, the document fields set the slot and open the source chooser, and the date fields
     * open their pickers.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddDocuments:
                // All four flags must be true to proceed. A missing ID number or document only
                // shows a toast, while a missing issue or expiry date returns at once.
                Boolean FinNumber = false;
                Boolean FinFront = true;
                Boolean FinBack = true;
                Boolean addressProof = true;
                FINNumber=edtFINNo.getText().toString();
                String frontFin = edtFINFront.getText().toString();
                String backFin = edtFINBack.getText().toString();
                String addProof = edtAddressProof.getText().toString();
                if (FINNumber.equals("")) {
                    FinNumber = false;
                    Toast.makeText(this,"FIN number Cannot be Blank",Toast.LENGTH_SHORT).show();
                } else {
                    FinNumber = true;
                }
                // The issue date is checked through its text field, while the expiry date is
                // checked through expiryDate, which only the picker sets.
                if(edtfinissuedate.getText().toString().equals(""))
                {
                    FinNumber = false;
                    Toast.makeText(this, "Please enter Issue date", Toast.LENGTH_LONG).show();
                    return;
                }
                if(expiryDate.equals(""))
                {
                    FinNumber=false;
                    Toast.makeText(this, "Please enter Expiry date", Toast.LENGTH_LONG).show();
                    return;
                }
                // Without the extra, front and back documents are required and the address proof
                // is optional; with it, front and back are skipped and the address proof is
                // required. Example: extra false, ID number and both dates given, front chosen,
                // back empty. FinBack becomes false, "Upload Back Document" and then "Upload
                // documents" appear, and nothing is sent.
                if (!myInfoUser) {
                    if (frontFin.equals("")) {
                        FinFront = false;
                        Toast.makeText(this, "Upload Front Document", Toast.LENGTH_SHORT).show();
                    } else {
                        FinFront = true;
                    }
                    if (backFin.equals("")) {
                        FinBack = false;
                        Toast.makeText(this, "Upload Back Document", Toast.LENGTH_SHORT).show();
                    } else {
                        FinBack = true;
                    }
                }
                if (addProof.equals("") && myInfoUser) {
                    addressProof = false;
                    Toast.makeText(this, "Upload Address Proof", Toast.LENGTH_SHORT).show();
                }
                Boolean verified = FinNumber && FinFront && FinBack && addressProof;
                if (verified) {
                    // The dialog stays up through the residence-type request and the upload;
                    // onPreExecute in postResidenceTypeId calls show() again on the already
                    // showing dialog.
                    progressDialog.show();
                    postResidenceTypeId();
                } else {
                    // Comes after the specific toasts, so one tap can queue several toasts.
                    Toast.makeText(this, "Upload documents", Toast.LENGTH_SHORT).show();
                }
                break;
            // The front and back icons show the same format and size tip.
            case R.id.tvfinfront:
            case R.id.tvfinback:
                initiatePopup(view,"All documents should be JPG,JPEG, PNG or PDF format and less than 5 MB.");
                break;
            case R.id.tvaddproof:
                initiatePopup(view,"This could be a phone bill, utility bill or bank statement dated not more than 3 months old. Or a valid tenancy agreement");
                break;
            // file must be set before the chooser opens, because the result handlers read it to
            // decide which slot gets the file.
            case R.id.etFrontFIN:
                file=1;
                hideKeyBoard();
                selectImage();
                break;
            case R.id.etBackFIN:
                file=2;
                hideKeyBoard();
                selectImage();
                break;
            case R.id.etAddressProof:
                file=3;
                hideKeyBoard();
                selectImage();
                break;
            case R.id.etFINissuedate:
                hideKeyBoard();
                selectIssuedate();
                break;
            case R.id.etFINexpirydate:
                hideKeyBoard();
                SelectExpiryDate();
                break;
        }
    }

    /**
     * Opens a picker on today, with today as the earliest day and a fixed latest day. The chosen
     * date is stored in expiryDate and shown in the field as yyyy-MM-dd.
     */
    private void SelectExpiryDate() {
        Calendar calendar1 = Calendar.getInstance();
        int expiryYear = calendar1.get(Calendar.YEAR);
        int expiryMonth = calendar1.get(Calendar.MONTH);
        int expiryDay = calendar1.get(Calendar.DAY_OF_MONTH);
        Calendar maxDate = new GregorianCalendar();
        maxDate.set(2026, Calendar.DECEMBER, 31);
        DatePickerDialog datePickerDialog = new DatePickerDialog(ActivityEkycPassDocUpload.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int mYear, int mMonth, int dayOfMonth) {
                // Calendar.getInstance keeps the current time of day. set() only records fields,
                // and they are resolved together at getTime, so setting the day before the month
                // does no harm. For example, mMonth 2 (zero-based) and dayOfMonth 5 give "-03-05"
                // at the end of the string.
                Calendar newDate1 = Calendar.getInstance();
                newDate1.set(Calendar.YEAR, mYear);
                newDate1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                newDate1.set(Calendar.MONTH, mMonth);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                String strdate1 = dateFormat.format(newDate1.getTime());
                // Locale.US keeps the digits ASCII whatever the device locale, so the stored
                // string always has yyyy-MM-dd form.
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                expiryDate = dateFormat1.format(newDate1.getTime());
                Log.d("issueDate", issueDate);
                edtfinexpiryddate.setText(expiryDate);
            }
        }, expiryYear, expiryMonth, expiryDay);
        long maxDateMillis = maxDate.getTimeInMillis();
        datePickerDialog.getDatePicker().setMaxDate(maxDateMillis);
        // Past days cannot be picked; the minimum is the moment the dialog is built.
        datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Picker for the issue date, bounded by a fixed earliest day and today. The result is stored
     * in issueDate and shown in the field as yyyy-MM-dd.
     */
    private void selectIssuedate() {
        Calendar calendar = Calendar.getInstance();
        Calendar maxDate = new GregorianCalendar();
        // maxDate copies the current time, so no future issue date can be chosen.
        maxDate.setTime(calendar.getTime());
        Calendar minDate = new GregorianCalendar();
        minDate.set(2010, Calendar.JANUARY, 01);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int mYear, int mMonth, int dayOfMonth) {
                Calendar newDate1 = Calendar.getInstance();
                newDate1.set(Calendar.YEAR, mYear);
                newDate1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                newDate1.set(Calendar.MONTH, mMonth);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                String strdate1 = dateFormat.format(newDate1.getTime());
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                issueDate = dateFormat1.format(newDate1.getTime());
                Log.d("issueDate", issueDate);
                edtfinissuedate.setText(issueDate);
            }
        }, 2019, Calendar.JANUARY, 01);
        // The issue-date picker runs from the fixed minimum above up to today and opens on
        // 1 January 2019, whatever today is.
        long maxDateMillis = maxDate.getTimeInMillis();
        datePickerDialog.getDatePicker().setMaxDate(maxDateMillis);
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Offers the camera, the file picker or the gallery for the current slot. Each choice first
     * checks its permission, and when the permission is missing only the request is made from
     * here.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose File", "Open Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Options are matched by their label text, so renaming an entry in the options
                // array means changing the matching string here too.
                if (options[item].equals("Take Photo")) {
                    int hasCameraPermission = ContextCompat.checkSelfPermission(ActivityEkycPassDocUpload.this, Manifest.permission.CAMERA);
                    if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                        dispatchTakePictureIntent();
                    } else {
                        ActivityCompat.requestPermissions(ActivityEkycPassDocUpload.this,
                                new String[]{Manifest.permission.CAMERA},
                                PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                    }
                } else if (options[item].equals("Choose File")) {
                    // The file picker and the gallery both depend on READ_EXTERNAL_STORAGE.
                    int READ_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(ActivityEkycPassDocUpload.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (READ_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED) {
                        uploadFileType();
                    } else {
                        // We do not have this permission. Let's ask the user
                        ActivityCompat.requestPermissions(ActivityEkycPassDocUpload.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                    }
                } else if (options[item].equals("Open Gallery")) {
                    int READ_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(ActivityEkycPassDocUpload.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (READ_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED) {
                        dispatchPickPictureIntent();
                    } else {
                        // We do not have this permission. Let's ask the user
                        ActivityCompat.requestPermissions(ActivityEkycPassDocUpload.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                    }
                } else if (options[item].equals("Cancel")) {
                    // Only closes the dialog; file keeps the slot of the tapped field until
                    // another field is tapped.
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }

    /**
     * Opens the image gallery with request code 11, and the chosen image returns as data.getData()
     * in galleryResult. The launch is skipped when no app handles ACTION_PICK or when no temp file
     * could be created.
     */
    private void dispatchPickPictureIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // resolveActivity returns null when no installed app can handle the intent, and the tap
        // then does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Continue only if there is a file to write to
            if (photoFile != null) {
                // The authority string must match the FileProvider declared in the manifest, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this,"com.jalvivio.app.singx",photoFile);
                Log.e("photoURI",photoURI.toString());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, 11);
            }
        }
    }
    /**
     * Launches the file picker for the current slot; the result returns to onActivityResult under
     * PICK_PDF_REQUEST.
     */
    public void uploadFileType() {
        // The filter accepts names with no whitespace that end in jpg, png, jpeg or pdf, in any
        // case because of (?i). Both withRequestCode calls pass 1.
        new MaterialFilePicker()
                .withActivity(this)
                .withRequestCode(1)
                .withFilter(Pattern.compile("([^\\s]+(\\.(?i)(jpg|png|jpeg|pdf))$)"))
                .withFilterDirectories(false)
                .withHiddenFiles(true)
                .withRequestCode(PICK_PDF_REQUEST)
                .start();
    }

    /**
     * Starts the camera, which writes to a fresh file in app-specific picture storage through a
     * FileProvider Uri. The result arrives as CAPTURE_IMG with no data and is read back from
     * photoFile.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            try {
                photoFile=createImageFile();
                Log.e("photoFile1",photoFile.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Continue only if there is a file to write to
            if (photoFile != null) {
                // Same authority as in dispatchPickPictureIntent; both must match the manifest's
                // FileProvider.
                Uri photoURI = FileProvider.getUriForFile(this,"com.jalvivio.app.singx",photoFile);
                Log.e("photoURI",photoURI.toString());
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAPTURE_IMG);
            }
        }
    }
    /**
     * Creates an empty .jpg in the app's external pictures directory. createTempFile adds random
     * digits after the timestamp prefix, so two captures in the same second still get distinct
     * names.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }
    /**
     * getCurrentFocus() returns null when no view has focus; the resulting exception is swallowed,
     * so the call just does nothing.
     */
    public void hideKeyBoard()
    {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e)
        {}
    }

    /**
     * Second step of submit: asks the server for the customer's residence type, maps it to three
     * document ids, then starts the upload that fits the user. Any failure at this step dismisses
     * the dialog and stops the chain.
     */
    public void postResidenceTypeId() {
        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if(progressDialog!=null)
                    {
                        progressDialog.show();
                    }
                }
                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        return ModelUploadDocument.postMapId();
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);
                    Log.d("residenceType_Response", "" + response);
                    if(response != null && !response.equals(""))
                    {
                        try {
                            JSONObject data = response.getJSONObject("response");
                            boolean success = data.getBoolean("success");
                            String message = data.getString("message");
                            if (success)
                            {
                                JSONObject resultObj = data.getJSONObject("data");
                                String resultType=resultObj.getString("residenceTypeName");
                                // The names must match the server's residenceTypeName exactly; for
                                // any other name the ids keep their earlier values, which start as
                                // empty strings.
                                if(resultType.equals("Citizen"))
                                {
                                    // Ids are assigned in slot order: documentId for the front,
                                    // documentId1 for the back and documentId2 for the third file.
                                    documentId = "0DEE5821-1E15-48AA-9FA2-E94D065FE6C8";
                                    documentId1= "9E3CCF83-F381-4FEF-8616-D4D24D514256";
                                    documentId2 = "D26D9D75-3424-49CE-9F25-E8435BCECF7D";
                                } else if (resultType.equals("Permanent Resident")) {
                                    documentId = "35B169FD-52A0-42A8-85D3-380D06FD2B38";
                                    documentId1= "04C9F9E3-A9F7-4B08-9277-37CBBA9F8402";
                                    documentId2 = "AEC461EF-4351-493F-9422-0616BFDB1E58";
                                } else if (resultType.equals("Employment Pass")) {
                                    documentId = "7D2F57A9-CF80-423B-875A-43FCE134FDBE";
                                    documentId1= "A157CA9C-8F9D-4186-BF98-EC3B44BA4434";
                                    documentId2 = "B6819673-6A02-4565-9DE8-3A8712412D49";
                                } else if (resultType.equals("Dependent Pass")) {
                                    documentId = "E6A1C1F8-AB60-4966-A432-EFB22FEFD8FA";
                                    documentId1= "51974741-5A9C-4270-B290-488352CCEC19";
                                    documentId2 = "71018BFC-49D6-4846-8A9F-C485AC911D5F";
                                }
                                else if (resultType.equals("Long Term Visit Pass")) {
                                    documentId = "42C83177-A53A-4CD8-80AD-DF13AAB94635";
                                    documentId1= "08AB7AC1-0473-4E7E-AEEE-C8774A64C520";
                                    documentId2 = "26D53591-2A6A-4F2C-B8FD-374784465408";
                                }
                                else if (resultType.equals("S Pass")) {
                                    documentId = "895F9259-B8F2-4285-9163-6D0DAE292CF1";
                                    documentId1= "AF3A2C31-CB3B-479B-A52D-DD65CEE2EEB5";
                                    documentId2 = "B1513EB9-00B8-4A2D-B16F-FAE4D7B85D16";
                                }
                                else if (resultType.equals("Work Permit")) {
                                    documentId = "6D5637A8-E48C-4640-B7F5-4B9182172C13";
                                    documentId1= "63F7A3C8-A9D1-4E2C-8B08-8896ED86603E";
                                    documentId2 = "B2BC72AC-C37C-42CA-B91D-C48A3A8686EE";
                                }
                                // Both branches leave the dialog showing; the upload callbacks
                                // dismiss it.
                                if(myInfoUser)
                                {
                                    singleDocUpload();
                                }
                                else
                                {
                                    uploadData();
                                }
                            }
                            else
                            {
                                if(progressDialog!=null)
                                {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(ActivityEkycPassDocUpload.this, message, Toast.LENGTH_LONG).show();
                            }
                        }catch (JSONException ex)
                        {
                            if(progressDialog!=null)
                            {
                                progressDialog.dismiss();
                            }
                            Log.e("JSONException", ex.toString());
                        }
                    }
                    else
                    {
                        if(progressDialog!=null)
                        {
                            progressDialog.dismiss();
                        }
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends front, back and a third file in one multipart call with three text fields. When no
     * address proof was chosen, the back document fills file2 and visaRight is "2"; otherwise the
     * address proof fills file2 and visaRight is "3". documentCategory1 "1" and fileCount1 "4" are
     * the same in both cases.
     */
    public void uploadData()
    {
        FileUploadService service = ApiClient.getClient().create(FileUploadService.class);
        MultipartBody.Part filePart = prepareFilePart("file", extension, selectedPath);
        MultipartBody.Part filePart1=prepareFilePart("file1", extension1, selectedPath1);
        MultipartBody.Part filePart2=null;
        RequestBody visaRight;
        RequestBody documentCategory1;
        RequestBody fileCount1;
        if (edtAddressProof.getText().toString().equals(""))
        {
            filePart2 = prepareFilePart("file2", extension1, selectedPath1);
             visaRight = createPartFromString("2");
             documentCategory1 = createPartFromString("1");
             fileCount1 = createPartFromString("4");
        }
        else
        {
            filePart2 = prepareFilePart("file2", extension2, selectedPath2);
             visaRight = createPartFromString("3");
             documentCategory1 = createPartFromString("1");
             fileCount1 = createPartFromString("4");
        }
        // Needs a CookieManager as the default CookieHandler. Its cookies are joined with "; "
        // using each HttpCookie's string form and passed to the service call.
        final CookieManager manager = (CookieManager) CookieHandler.getDefault();
        List cookies = manager.getCookieStore().getCookies();
        String cookieString = TextUtils.join("; ", cookies);
        Call<ResponseBody> call = service.uploadMultipleFiles(cookieString, filePart, filePart1,filePart2,visaRight,documentCategory1,fileCount1
        );
        // Retrofit on Android delivers these callbacks on the main thread, so they can touch views
        // and start AsyncTasks.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for a non-2xx status; turning that into an
                    // IOException sends it down the same error path.
                    if (response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // string() reads and closes the body, so it can be read only once.
                    String resultData = response.body().string();
                    Log.v("result123", resultData);
                    JSONObject data = new JSONObject(resultData);
                    JSONObject resp = data.getJSONObject("response");
                    boolean success = resp.getBoolean("success");
                    String message = resp.getString("message");
                    Log.e("document_id", documentId);
                    Log.e("document_id1", documentId1);
                    Log.e("document_id2", documentId2);
                    if (success) {
                        JSONArray fileUrlLIst = resp.getJSONArray("data");
                        // The i-th returned URL pairs with the i-th id: index 0 front, 1 back, 2
                        // the third file.
                        String[] names = new String[]{documentId, documentId1, documentId2};
                        // Reset before the loop so the count covers only this batch. This loop and
                        // every onPostExecute run on the main thread, so all increments finish
                        // before any save can decrement the count. Example: data
                        // ["u0","null","u2"] starts two saves with documentId and documentId2, and
                        // the profile status is posted when the second finishes, only if both
                        // succeeded.
                        pendingDocumentSaves = 0;
                        documentSaveFailed = false;
                        for (int i = 0; i < fileUrlLIst.length(); i++) {

                            System.out.println(i);
                            String docFile = fileUrlLIst.getString(i);
                            String doc_id = names[i];
                            // JSONArray.getString returns "null" for a JSON null, which marks an
                            // index with no stored file.
                            if (!docFile.equals("null")) {
                                Log.e("docFile", docFile);
                                // Each save goes through AsyncTask.execute(), which queues on
                                // the default serial executor, so the save requests run one after
                                // another.
                                pendingDocumentSaves++;
                                postSaveDocument(docFile, doc_id, i);
                            }
                        }
                        // The dialog closes once the upload answers; the saves run without it.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(ActivityEkycPassDocUpload.this, message, Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(ActivityEkycPassDocUpload.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException ex) {

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ex.printStackTrace();
                    Log.e("IOException", ex.toString());

                } catch (JSONException ex) {

                    progressDialog.dismiss();
                    ex.printStackTrace();
                    Log.e("JSONException", ex.toString());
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

    /**
     * Last step: posts the profile status and, on success, opens the next screen. Users with the
     * extra go to ActivitySignUpDetails with myInfoOther=true and this activity stays on the back
     * stack; others go to ActivityScheduleMeeting with f2f="No" and this activity finishes.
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
                    try {
                        // Runs on a background thread. A SocketException becomes null, and
                        // onPostExecute then does nothing, so the user stays on this screen.
                        return ModelUploadDocument.postProfileStatus();
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);
                    Log.d("saveData_Response", "" + response);
                    if(response != null && !response.equals(""))
                    {
                        try {
                            JSONObject data = response.getJSONObject("response");
                            String success = data.getString("success");
                            String message = data.getString("message");
                            if (success.equals("true"))
                            {
                                Log.e("message", message);
                                if(myInfoUser)
                                {
                                    Intent i = new Intent(ActivityEkycPassDocUpload.this, ActivitySignUpDetails.class);
                                    i.putExtra("myInfoOther",true);
                                    startActivity(i);
                                }
                                else {
                                    Intent intent=new Intent(ActivityEkycPassDocUpload.this, ActivityScheduleMeeting.class);
                                    intent.putExtra("f2f","No");
                                    startActivity(intent);
                                    // finish removes this screen, so Back does not return to the
                                    // upload form.
                                    finish();
                                }
                            }
                            else {
                                Toast.makeText(ActivityEkycPassDocUpload.this, message, Toast.LENGTH_LONG).show();
                            }
                        }catch (JSONException ex)
                        {
                            Log.e("JSONException", ex.toString());
                        }
                    }
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private RequestBody createPartFromString(String docId) {
        return RequestBody.create(MultipartBody.FORM,docId);
    }

    /**
     * Saves one uploaded file URL under its document id together with FINNumber, which execute
     * passes as params[2]. first is the URL's index in the returned list, and only index 0 records
     * the analytics event. Every outcome, including a null response or bad JSON, counts toward
     * finishing the batch.
     */
    public void postSaveDocument(String docFile, String doc_id, int first) {
        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    try {
                        // params arrive in the order given to execute below: URL, document id, ID
                        // number.
                        return ModelUploadDocument.postUploadDocument(params[0],params[1],params[2]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);
                    Log.d("saveData_Response", "" + response);
                    if(response != null && !response.equals(""))
                    {
                        try {
                            JSONObject data = response.getJSONObject("response");
                            String success = data.getString("success");
                            String message = data.getString("message");
                            if (success.equals("true"))
                            {
                                Log.e("message", message);
                                if(first==0)
                                {
                                    // contactId comes from the cookie of that name; with no such
                                    // cookie the event carries an empty string.
                                    String contactId = "";
                                    final CookieManager manager = (CookieManager) CookieHandler.getDefault();
                                    List<HttpCookie> cookies = manager.getCookieStore().getCookies();
                                    for(HttpCookie cookie : cookies){
                                        if(cookie.getName().equals("contactId")){
                                            contactId = cookie.getValue();
                                        }
                                    }
                                    Map<String, Object> eventValue = new HashMap<String, Object>();
                                    eventValue.put("Contact ID",contactId);
                                    // Sent through the AppsFlyer library with the contact id as
                                    // its only value.
                                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(),"documents submitted f2f",eventValue);
                                    Log.d("Appflyer document f2f",eventValue.toString());
                                }
                            }
                            else {
                                // The failure is recorded, and the counter is still decremented
                                // below.
                                documentSaveFailed = true;
                                Toast.makeText(ActivityEkycPassDocUpload.this, message, Toast.LENGTH_LONG).show();
                            }
                        }catch (JSONException ex)
                        {
                            Log.e("JSONException", ex.toString());
                            documentSaveFailed = true;
                        }
                    } else {
                        documentSaveFailed = true;
                    }
                    // The > 0 check keeps the counter from going negative. The save that brings it
                    // to 0 is the last of the batch and chooses between the error toast and
                    // postProfileStatus, so the profile status is posted at most once per batch.
                    if (pendingDocumentSaves > 0 && --pendingDocumentSaves == 0) {
                        if (documentSaveFailed) {
                            Toast.makeText(ActivityEkycPassDocUpload.this, "Documents could not be saved, please try again", Toast.LENGTH_LONG).show();
                        } else {
                            postProfileStatus();
                        }
                    }
                }
            }.execute(docFile,doc_id,FINNumber
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upload path for users with the extra, with visaRight "3", documentCategory1 "0" and
     * fileCount1 "5". The response is handled as in uploadData, so up to three saves may follow,
     * each pairing a returned URL with its id by index.
     */
    public void singleDocUpload()
    {
        SingleFileUploadService service = ApiClient.getClient().create(SingleFileUploadService.class);
        MultipartBody.Part filePart = prepareFilePart("file", extension2, selectedPath2);
        // file1 and file2 reuse the address-proof path, so the same file goes up in all three
        // parts.
        MultipartBody.Part filePart1=prepareFilePart("file1", extension2, selectedPath2);
        MultipartBody.Part filePart2 = prepareFilePart("file2", extension2, selectedPath2);
        RequestBody visaRight = createPartFromString("3");
        RequestBody documentCategory1 = createPartFromString("0");
        RequestBody fileCount1 = createPartFromString("5");
        final CookieManager manager = (CookieManager) CookieHandler.getDefault();
        List cookies = manager.getCookieStore().getCookies();
        String cookieString = TextUtils.join("; ", cookies);
        Call<ResponseBody> call = service.uploadMultipleFiles(cookieString, filePart, filePart1,filePart2,visaRight,documentCategory1,fileCount1
        );
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String resultData = response.body().string();
                    Log.v("result123", resultData);
                    JSONObject data = new JSONObject(resultData);
                    JSONObject resp = data.getJSONObject("response");
                    boolean success = resp.getBoolean("success");
                    String message = resp.getString("message");
                    Log.e("document_id", documentId);
                    Log.e("document_id1", documentId1);
                    Log.e("document_id2", documentId2);
                    if (success) {
                        JSONArray fileUrlLIst = resp.getJSONArray("data");
                        String[] names = new String[]{documentId, documentId1, documentId2};
                        pendingDocumentSaves = 0;
                        documentSaveFailed = false;
                        for (int i = 0; i < fileUrlLIst.length(); i++) {

                            String docFile = fileUrlLIst.getString(i);
                            String doc_id = names[i];
                            if (!docFile.equals("null")) {
                                Log.e("docFile", docFile);
                                pendingDocumentSaves++;
                                postSaveDocument(docFile, doc_id, i);
                            }
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(ActivityEkycPassDocUpload.this, message, Toast.LENGTH_SHORT).show();
                        // With no URL to save, the profile status is posted right away.
                        if (pendingDocumentSaves == 0) {
                            postProfileStatus();
                        }
                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(ActivityEkycPassDocUpload.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException ex) {

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ex.printStackTrace();
                    Log.e("IOException", ex.toString());

                } catch (JSONException ex) {
                    progressDialog.dismiss();
                    ex.printStackTrace();
                    Log.e("JSONException", ex.toString());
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
    private MultipartBody.Part prepareFilePart(String partName, String extension, String selectedFilePath) {
        File file = new File(selectedFilePath);
        // Create MediaType for other media file format types
        RequestBody requestFile = RequestBody.create(MediaType.parse(extension.equalsIgnoreCase("pdf")?"application/pdf":"image/*"),file);
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, getFileName(selectedFilePath), requestFile);
    }

    /**
     * Returns the text after the last '/'; "/sdcard/Download/bill.pdf" gives "bill.pdf", and a
     * path with no slash comes back whole.
     */
    public String getFileName(String selectedPath)
    {
        return selectedPath.substring(selectedPath.lastIndexOf("/") + 1);
    }
    /**
     * Shows a tip under the tapped view in a focusable popup. The close icon dismisses the
     * popupWindow field, which holds the most recently opened popup.
     */
    private void initiatePopup(View popupView,String popupText) {
        try
        {
            //We need to get the instance of the LayoutInflater, use the context of this activity
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //Inflate the view from a predefined XML layout
            View layout = inflater.inflate(R.layout.popup, null);
            // create a 390px wide PopupWindow that wraps its content in height
            popupWindow = new PopupWindow(layout, 390, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // display the popup below the tapped view
            popupWindow.showAsDropDown(popupView, 0, 3);
            // The popup layout must have a JustifyTextView with id popuptext and an ImageView with
            // id ivClosePopup; a missing or mismatched view throws and is caught below.
            JustifyTextView lui = (JustifyTextView) layout.findViewById(R.id.popuptext);
            lui.setText(popupText);
            ImageView btnClosePopup = (ImageView) layout.findViewById(R.id.ivClosePopup);
            btnClosePopup.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    popupWindow.dismiss();
                }

            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public boolean isExpiryDateGreaterThanIssueDate(String startDateStr, String endDateStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date startDate = dateFormat.parse(startDateStr);
            Date endDate = dateFormat.parse(endDateStr);

            // Calculate the difference in milliseconds between the expiry and start dates
            long diff = endDate.getTime() - startDate.getTime();

            // Return true if the expiry date is before the issue date
            return diff < 0;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }
}
