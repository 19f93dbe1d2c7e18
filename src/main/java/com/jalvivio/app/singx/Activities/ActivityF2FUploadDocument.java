/*
 * Collects an identity-document number, front and back scans, an address proof and pass dates,
 * then uploads them and records them against the customer. Tapping an upload field sets the slot
 * counter `file` (1 front, 2 back, 3 address proof). The picked or captured file comes back
 * through onActivityResult, and getData stores its path and extension for that slot. Submitting
 * validates the fields, fetches the residence type to choose three document ids, then uploads
 * through uploadData for regular users or singleDocUpload for myInfoUser. Both chains end in
 * postProfileStatus, which opens the next screen; for myInfoUser, findByCustomerId also prefills
 * and locks the number field.
 */
package com.jalvivio.app.singx.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.jalvivio.app.singx.FileUploadService;
import com.jalvivio.app.singx.Models.ModelProfileData;
import com.jalvivio.app.singx.Models.ModelUploadDocument;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingleFileUploadService;
import com.jalvivio.app.singx.utils.AdjustFont;
import com.jalvivio.app.singx.utils.RealPathUtil;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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

public class ActivityF2FUploadDocument extends AppCompatActivity implements View.OnClickListener {
    TextView tvFrontFIN, tvBackFIN;
    EditText etFINNumber, etFrontFIN, etBackFIN, etAddressProof, etExpiryDate, etIssueDate;
    Button btnAddDocuments;
    /**
     * extension, extension1 and extension2 hold the text after the last dot of the front, back and
     * address-proof paths. getData sets them, and prepareFilePart uses them to pick each part's
     * media type.
     */
    String FINNumber, extension, extension1, extension2;
    /**
     * Holds the file reference returned by getUserPassDetails. savePassDetails sends it together
     * with the two dates. It is empty until that call succeeds.
     */
    String docFile = "";
    /**
     * Counts the postSaveDocument tasks queued by uploadData that have not finished yet. The task
     * that brings it to zero decides whether postProfileStatus runs.
     */
    int pendingDocumentSaves = 0;
    /**
     * Set by any queued save that fails or returns no usable response. uploadData resets it to
     * false before queuing, and it is checked once pendingDocumentSaves reaches zero.
     */
    boolean documentSaveFailed = false;

    /**
     * Slot that the next picked or captured file belongs to: 1 front, 2 back, 3 address proof, or
     * 0 before any field was tapped. Every result handler and getData branch on it. It is saved
     * across recreation because the picker or camera may return to a new instance.
     */
    int file = 0;
    /**
     * Request code for the camera result. PERMISSIONS_REQUEST_CAPTURE_IMAGE is the single
     * permission request code used for both camera and storage requests.
     */
    public static final int CAPTURE_IMG = 2;
    private static final int PERMISSIONS_REQUEST_CAPTURE_IMAGE = 1;
    /**
     * Absolute paths accepted by getData for the three slots. They stay set when a clear button
     * empties the matching text field, because those buttons only clear the text.
     */
    String selectedPath = "", selectedPath1 = "", selectedPath2 = "";
    /**
     * Three document ids chosen in postResidenceTypeId from the residence type. They are matched
     * by position to the files in the upload response, and all stay empty until that call
     * succeeds.
     */
    String documentId = "", documentId1 = "", documentId2 = "";
    /**
     * The file the camera writes into through EXTRA_OUTPUT. It is kept as a field so
     * onCaptureImageResult can read it and onSaveInstanceState can keep its path.
     */
    File photoFile = null;
    Uri filePathUri, filePathUri1, filePathUri2;
    Boolean myInfoUser;
    /**
     * One shared spinner that cannot be cancelled. The submit chain and the network tasks show and
     * dismiss it in turn.
     */
    ProgressDialog progressDialog;
    private Button btnclearfinfront, btnclearfinback, btnclearfilename;
    private LinearLayout LLFINfront, LLFINback;
    private TextView visibilityTextFinnumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the slot and the camera target before the layout is built. A result delivered
        // to a recreated activity then still lands in the right field and file.
        if (savedInstanceState != null) {
            file = savedInstanceState.getInt("file", file);
            String photoPath = savedInstanceState.getString("photoFile");
            if (photoPath != null) {
                photoFile = new File(photoPath);
            }
        }
        new AdjustFont(this).adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.fragment_uploadf2fdocumenttwo);
        TransparanatStatusBAr.getTransparantStatisBar(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        tvFrontFIN = (TextView) findViewById(R.id.tvFrontFIN);
        tvBackFIN = (TextView) findViewById(R.id.tvBackFIN);
        etFINNumber = (EditText) findViewById(R.id.etFINNumber);
        etFrontFIN = (EditText) findViewById(R.id.etFrontFIN);
        etBackFIN = (EditText) findViewById(R.id.etBackFIN);
        etAddressProof = (EditText) findViewById(R.id.etAddressProof);
        btnAddDocuments = (Button) findViewById(R.id.btnAddDocuments);
        etExpiryDate = (EditText) findViewById(R.id.etExpiryDate);
        etIssueDate = (EditText) findViewById(R.id.etIssueDate);

        btnclearfilename = (Button) findViewById(R.id.btnclearfilename);
        btnclearfinfront = (Button) findViewById(R.id.btnclearfinfront);
        btnclearfinback = (Button) findViewById(R.id.btnclearfinback);
        LLFINfront = (LinearLayout) findViewById(R.id.LLFINfront);
        LLFINback = (LinearLayout) findViewById(R.id.LLFINback);

        visibilityTextFinnumber =(TextView)findViewById(R.id.visibilityTextFinnumber);

        etFrontFIN.setOnClickListener(this);
        etBackFIN.setOnClickListener(this);
        etAddressProof.setOnClickListener(this);
        btnAddDocuments.setOnClickListener(this);
        etExpiryDate.setOnClickListener(this);
        etIssueDate.setOnClickListener(this);

        // The clear buttons empty only the visible name; the slot's stored path is kept. The empty
        // field then fails the submit check for that slot, or changes what uploadData sends as
        // file2.
        btnclearfilename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAddressProof.setText("");
            }
        });
        btnclearfinfront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etFrontFIN.setText("");
            }
        });
        btnclearfinback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etBackFIN.setText("");
            }
        });

        // When true, the front and back fields are hidden and not required. The issue date, expiry
        // date and address proof become required, and the number is fetched from the profile.
        myInfoUser = getIntent().getBooleanExtra("myInfoUser", false);
        Log.d("Data", "email - " + "\nmobileNo - " + "\npassword - " +
                "" + "\ninacf2fuploaddocone- " + myInfoUser);
        if (myInfoUser)
        {
            tvFrontFIN.setVisibility(View.GONE);
            tvBackFIN.setVisibility(View.GONE);
            LLFINfront.setVisibility(View.GONE);
            LLFINback.setVisibility(View.GONE);

            // Fills the number field from the customer profile and locks it when a value comes
            // back.
            findByCustomerId();
        }

        //onFocusChange of edittext
        TextInputLayoutFocus textInputLayoutFocus =new TextInputLayoutFocus();
        textInputLayoutFocus.onFocusChange(getWindow().getDecorView().findViewById(android.R.id.content),R.id.etIssueDate, R.id.visibilityTextdob,"Pass Issue Date");
        textInputLayoutFocus.onFocusChange(getWindow().getDecorView().findViewById(android.R.id.content),R.id.etExpiryDate, R.id.visibilityTextexpiry,"Pass Expiry Date");


    }

    @Override
    public void onClick(View v) {
        // Each upload field sets the slot before opening the chooser, because the result handlers
        // read the slot later to know which field to fill. The keyboard is hidden first so it does
        // not cover the dialog.
        switch (v.getId()) {
            case R.id.etFrontFIN:
                file = 1;
                hideKeyBoard();
                selectImage();
                break;
            case R.id.etBackFIN:
                file = 2;
                hideKeyBoard();
                selectImage();
                break;
            case R.id.etAddressProof:
                file = 3;
                hideKeyBoard();
                selectImage();
                break;
            case R.id.etExpiryDate:
                hideKeyBoard();
                selectExpiryDate();
                break;
            case R.id.etIssueDate:
                hideKeyBoard();
                selectIssueDate();
                break;

            case R.id.btnAddDocuments:
                // Each flag records one check. All start true, and a failed check sets its flag
                // false and shows its own toast, so one tap can show several toasts.
                Boolean saveCaseStudy = false;
                Boolean one = true;
                Boolean two = true;
                Boolean three = true;
                Boolean four = true;
                Boolean five = true;
                Boolean six = true;

                FINNumber = etFINNumber.getText().toString();

                String eTFrontFIN = etFrontFIN.getText().toString();
                String eTBackFIN = etBackFIN.getText().toString();
                String eTAddressProof = etAddressProof.getText().toString();
                String issuedate = etIssueDate.getText().toString();
                String exdate = etExpiryDate.getText().toString();

                // The number is required for every user. Its value stays in FINNumber, which
                // postSaveDocument later sends with each saved document.
                if (FINNumber.equals("")) {
                    one = false;
                    Toast.makeText(this, "NRIC Cannot be Blank", Toast.LENGTH_SHORT).show();
                }

                // The front and back scans are required only when the number is not prefilled
                // through the profile flow.
                if (!myInfoUser) {
                    if (eTFrontFIN.equals("")) {
                        two = false;
                        Toast.makeText(this, "Upload Front Document", Toast.LENGTH_SHORT).show();
                    }

                    if (eTBackFIN.equals("")) {
                        three = false;
                        Toast.makeText(this, "Upload Back Document", Toast.LENGTH_SHORT).show();
                    }
                }

                // For myInfoUser the remaining checks form an else-if chain, so each tap reports
                // only the first missing item among issue date, expiry date and address proof. For
                // other users none of these three are checked.
                if (issuedate.equals("") && myInfoUser) {
                    four = false;
                    Toast.makeText(this, "Issue date cannot be blank.\n", Toast.LENGTH_SHORT).show();
                } else if (exdate.equals("") && myInfoUser) {
                    five = false;
                    Toast.makeText(this, "Expiry date cannot be blank.\n", Toast.LENGTH_SHORT).show();
                } else if (eTAddressProof.equals("") && myInfoUser) {
                    six = false;
                    Toast.makeText(this, "Upload Address Proof", Toast.LENGTH_SHORT).show();
                }

                // `&` on the unboxed flags evaluates every flag, and the result is true only when
                // all six are true.
                saveCaseStudy = one & two & three & four & five & six;

                if (saveCaseStudy) {
                    // The dialog stays up through postResidenceTypeId. Whichever later step ends
                    // the chain or fails dismisses it.
                    progressDialog.show();
                    postResidenceTypeId();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Opens a date picker that starts at today and writes the chosen date into the expiry field as
     * yyyy-MM-dd.
     */
    public void selectExpiryDate()
    {
        Calendar calendar = Calendar.getInstance();// java calendar
        int YEAR = calendar.get(Calendar.YEAR);
        int MONTH = calendar.get(Calendar.MONTH);
        int DATE = calendar.get(Calendar.DATE);
        DatePickerDialog dpd = new DatePickerDialog(ActivityF2FUploadDocument.this,R.style.DatePickerTheme,new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth)
            {
                {
                    // The picker's month is zero-based, as Calendar's is, so it is set directly:
                    // month 0 with day 5 formats as "-01-05". Locale.US keeps the digits Western
                    // whatever the device locale.
                    Calendar calendar = Calendar.getInstance();// java calendar
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.DATE, dayOfMonth);
                    calendar.set(Calendar.MONTH, month);
                    String myFormat = "yyyy-MM-dd";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                    String dob = sdf.format(calendar.getTime());
                    etExpiryDate.setText(dob);
                }
            }
        }, YEAR, MONTH, DATE);
        // Dates before the current moment cannot be picked as an expiry date.
        dpd.getDatePicker().setMinDate(System.currentTimeMillis());
        dpd.show();
    }

    public void selectIssueDate()
    {
        Calendar calendar = Calendar.getInstance();// java calendar
        int YEAR = calendar.get(Calendar.YEAR);
        int MONTH = calendar.get(Calendar.MONTH);
        int DATE = calendar.get(Calendar.DATE);
        DatePickerDialog dpd = new DatePickerDialog(ActivityF2FUploadDocument.this, R.style.DatePickerTheme,new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                {
                    Calendar calendar = Calendar.getInstance();// java calendar
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.DATE, dayOfMonth);
                    calendar.set(Calendar.MONTH, month);
                    String myFormat = "yyyy-MM-dd";
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                    String dob = sdf.format(calendar.getTime());
                    etIssueDate.setText(dob);
                }
            }
        }, YEAR, MONTH, DATE);
        // Dates after the current moment cannot be picked as an issue date.
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        dpd.show();
    }

    /**
     * Offers camera, file chooser or gallery for the current slot, and each option first checks
     * its runtime permission.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose File", "Open Gallery", "Cancel"};
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    if (ContextCompat.checkSelfPermission(ActivityF2FUploadDocument.this,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        dispatchTakePictureIntent();
                    } else {
                        // Without the permission only the system request dialog appears; the
                        // chosen action is not started on this path. The user picks the option
                        // again after granting.
                        ActivityCompat.requestPermissions(ActivityF2FUploadDocument.this,
                                new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                    }
                } else if (options[item].equals("Choose File")) {
                    // The file chooser and the gallery both need READ_EXTERNAL_STORAGE here.
                    if (ContextCompat.checkSelfPermission(ActivityF2FUploadDocument.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        uploadFileType();
                    } else {
                        ActivityCompat.requestPermissions(ActivityF2FUploadDocument.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                    }
                } else if (options[item].equals("Open Gallery")) {
                    if (ContextCompat.checkSelfPermission(ActivityF2FUploadDocument.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        dispatchPickPictureIntent();
                    } else {
                        ActivityCompat.requestPermissions(ActivityF2FUploadDocument.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                    }
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        alert.show();
    }

    private void cameraIntent() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(pictureIntent, CAPTURE_IMG);
    }

    /**
     * Opens a system chooser for any MIME type, limited to local content by EXTRA_LOCAL_ONLY. The
     * result arrives under PICK_PDF_REQUEST.
     */
    public void uploadFileType() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_PDF_REQUEST);
    }

    /**
     * This instance field is initialised at construction, so it already holds 1 when
     * uploadFileType runs even though it is declared after it. Its value equals
     * PERMISSIONS_REQUEST_CAPTURE_IMAGE, but activity results and permission results arrive
     * through separate callbacks.
     */
    private int PICK_PDF_REQUEST = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: PICK_PDF_REQUEST (1) for the file chooser, 11 for the gallery and
        // CAPTURE_IMG for the camera.
        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK) {

            // All three slot branches resolve the chooser URI to a filesystem path and pass it to
            // getData, which does the per-slot work; slot 0 does nothing. Any exception, such as a
            // URI that cannot be resolved, is shown as a toast.
            try {
                if (file == 1) {
                    getData(RealPathUtil.getRealPath(this, data.getData()));
                } else if (file == 2) {
                    getData(RealPathUtil.getRealPath(this, data.getData()));
                } else if (file == 3) {
                    getData(RealPathUtil.getRealPath(this, data.getData()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 11 && resultCode == RESULT_OK)
            galleryResult(data);

        else if (requestCode == CAPTURE_IMG && resultCode == RESULT_OK) {
            Log.e("capture", "capture");
            onCaptureImageResult();
        }

    }

    /**
     * Handles gallery picks (request code 11). It resolves the URI from the result intent, not
     * from photoFile, and rejects a null path with a toast.
     */
    public void galleryResult(Intent data) {
        if (file == 1) {
            String pickedPath = RealPathUtil.getRealPath(this, data.getData());
            Log.e("selectedFilePath", "" + pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            } else {
                Toast.makeText(this, "Please select valid file", Toast.LENGTH_LONG).show();
            }
        } else if (file == 2) {
            String pickedPath = RealPathUtil.getRealPath(this, data.getData());
            Log.e("selectedFilePath1", "" + pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            } else {
                Toast.makeText(this, "Please select valid file", Toast.LENGTH_LONG).show();
            }
        } else if (file == 3) {
            Uri selectedMediaUri = data.getData();
            String pickedPath = RealPathUtil.getRealPath(this, selectedMediaUri);
            // For the address-proof slot, the raw URI and the resolved path are also shown
            // together in a toast.
            Toast.makeText(ActivityF2FUploadDocument.this, selectedMediaUri.toString() + pickedPath, Toast.LENGTH_LONG).show();
            Log.e("selectedFilePath2", "" + pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            } else {
                Toast.makeText(this, "Please select valid file", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Creates a unique empty .jpg in the app's external pictures directory. createTempFile appends
     * random digits to the timestamp prefix, so two files made in the same second do not collide.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp;
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    private void dispatchTakePictureIntent() {
        // resolveActivity returns null when no installed app handles the capture intent, and then
        // nothing is launched.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()

        ) != null) {

            // Create the File where the photo should go
            try {
                photoFile = createImageFile();
                Log.e("photoFile1", photoFile.getAbsolutePath());
            } catch (IOException ex) {
                Toast.makeText(this, ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                ex.printStackTrace();
            }
            if (photoFile != null) {
                // The camera app gets a content URI from FileProvider rather than a raw path. The
                // authority string must match a provider declared for the app, or getUriForFile
                // throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this, "com.jalvivio.app.singx", photoFile);
                Log.e("photoURI", photoURI.toString());
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                // CAPTURE_IMG routes the result to onCaptureImageResult, which reads the photo
                // from photoFile because the image is written to the EXTRA_OUTPUT URI.
                startActivityForResult(takePictureIntent, CAPTURE_IMG);
            }
        }
    }

    /**
     * Opens the image gallery under request code 11. It also creates a file and passes it as
     * EXTRA_OUTPUT, but galleryResult reads the picked URI from the result instead.
     */
    private void dispatchPickPictureIntent() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (pickIntent.resolveActivity(getPackageManager()) != null) {
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.jalvivio.app.singx",
                        photoFile);
                Log.e("photoURI", photoURI.toString());
                pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(pickIntent, 11);
            }
        }
    }

    private void onCaptureImageResult() {
        // photoFile must hold the file created by dispatchTakePictureIntent, restored in onCreate
        // after recreation, since the camera writes into it through EXTRA_OUTPUT.
        Log.e("photoFile2", photoFile.getAbsolutePath());
        // Each slot wraps photoFile in a file URI, keeps it in that slot's URI field and passes
        // the resolved path to getData.
        if (file == 1) {
            filePathUri = Uri.fromFile(photoFile);
            Log.e("filePathUri", filePathUri.toString());

            String pickedPath = RealPathUtil.getRealPath(this, filePathUri);

            Log.e("selectedFilePath", pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            } else {
                Toast.makeText(this, "Please select valid file", Toast.LENGTH_LONG).show();
            }
        } else if (file == 2) {
            filePathUri1 = Uri.fromFile(photoFile);
            Log.e("filePathUri1", filePathUri1.toString());

            String pickedPath = RealPathUtil.getRealPath(this, filePathUri1);

            Log.e("selectedFilePath1", pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            } else {
                Toast.makeText(this, "Please select valid file", Toast.LENGTH_LONG).show();
            }
        } else if (file == 3) {
            filePathUri2 = Uri.fromFile(photoFile);
            Log.e("filePathUri2", filePathUri2.toString());

            String pickedPath = RealPathUtil.getRealPath(this, filePathUri2);

            Log.e("selectedFilePath2", pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            } else {
                Toast.makeText(this, "Please select valid file", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Accepts a path for the current slot only when the file is at most 5242880 bytes (5 × 1024 ×
     * 1024). A 6,000,000-byte file logs 5859 KB and 5 MB, is rejected with a toast, and leaves the
     * slot's previous path unchanged. File.length() returns 0 for a missing path, so such a path
     * passes this check.
     */
    public void getData(String docPaths) {
        if (file == 1) {
            long fileSizeInBytes = new File(docPaths).length();
            Log.d("fileSizeInBytes", "" + fileSizeInBytes);
            long fileSizeInKB = fileSizeInBytes / 1024;
            Log.d("fileSizeInKB", "" + fileSizeInKB);
            long fileSizeInMB = fileSizeInKB / 1024;
            Log.d("fileSizeInMB", "" + fileSizeInMB);

            if (fileSizeInBytes > 5242880) {
                Toast.makeText(this, "File size must be less than 5 mb", Toast.LENGTH_LONG).show();
            } else {
                // The stored path and extension feed prepareFilePart at upload time. The name
                // shown in the field is what the submit check reads, so a non-empty field marks
                // the slot as filled.
                selectedPath = docPaths;
                extension = getFileExtension(docPaths);
                String name = getFileName(docPaths);
                etFrontFIN.setText(name);

                Log.e("extension1", extension);
                Log.e("name1", name);
            }

        } else if (file == 2) {
            long fileSizeInBytes = new File(docPaths).length();
            Log.d("fileSizeInBytes", "" + fileSizeInBytes);
            long fileSizeInKB = fileSizeInBytes / 1024;
            Log.d("fileSizeInKB", "" + fileSizeInKB);
            long fileSizeInMB = fileSizeInKB / 1024;
            Log.d("fileSizeInMB", "" + fileSizeInMB);

            if (fileSizeInBytes > 5242880) {
                Toast.makeText(this, "File size must be less than 5 mb", Toast.LENGTH_LONG).show();
            } else {
                selectedPath1 = docPaths;
                extension1 = getFileExtension(docPaths);
                String name = getFileName(docPaths);
                etBackFIN.setText(name);

                Log.e("extension2", extension1);
                Log.e("name2", name);
            }
        } else if (file == 3) {
            long fileSizeInBytes = new File(docPaths).length();
            Log.d("fileSizeInBytes", "" + fileSizeInBytes);
            long fileSizeInKB = fileSizeInBytes / 1024;
            Log.d("fileSizeInKB", "" + fileSizeInKB);
            long fileSizeInMB = fileSizeInKB / 1024;
            Log.d("fileSizeInMB", "" + fileSizeInMB);

            if (fileSizeInBytes > 5242880) {
                Toast.makeText(this, "File size must be less than 5 mb", Toast.LENGTH_SHORT).show();
            } else {
                selectedPath2 = docPaths;
                extension2 = getFileExtension(docPaths);
                String name = getFileName(docPaths);
                etAddressProof.setText(name);

                Log.e("extension3", extension2);
                Log.e("name3", name);
            }
        }
    }

    /**
     * Takes the text after the last dot, so "/x/scan.PDF" gives "PDF". With no dot, lastIndexOf
     * returns -1 and the whole path comes back; a dot only in a folder name, as in "/a.b/scan",
     * gives "b/scan".
     */
    public String getFileExtension(String sPath) {
        return sPath.substring(sPath.lastIndexOf(".") + 1);
    }

    /**
     * Takes the text after the last slash, so "/storage/docs/scan.pdf" gives "scan.pdf". A path
     * without a slash comes back whole.
     */
    public String getFileName(String sPath) {
        return sPath.substring(sPath.lastIndexOf("/") + 1);
    }

    //Method to close keyboard
    public void hideKeyBoard() {
        // getCurrentFocus returns null when no view has focus. The resulting exception is
        // swallowed, so the call then does nothing.
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), 0);

        } catch (Exception e) {

        }
    }

    /**
     * Runs ModelProfileData.findByCustomerId off the main thread. On a "true" success it copies
     * idProofValue from the first element of data into the number field.
     */
    public void findByCustomerId()
    {
        try
        {
            new AsyncTask<String, Void, JSONObject>()
            {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if(progressDialog != null)
                    {
                        progressDialog.show();
                    }
                }
                @Override
                protected JSONObject doInBackground(String... strings)
                {
                    JSONObject objects = null;
                    try
                    {
                        // A SocketException leaves objects null, which onPostExecute treats as no
                        // result beyond closing the dialog.
                        objects = ModelProfileData.findByCustomerId();
                    }
                    catch (SocketException e)
                    {
                        e.printStackTrace();
                    }
                    return objects;
                }
                @Override
                protected void onPostExecute(JSONObject jsonObject)
                {
                    super.onPostExecute(jsonObject);
                    if(progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }
                    Log.d("mapId_Response",""+jsonObject);
                    if (jsonObject != null) {


                        try {
                            String success = jsonObject.getString("success");
                            String message = jsonObject.getString("message");
                            // success is compared as a string; getString also turns a JSON boolean
                            // true into "true".
                            if (success.equals("true")) {
                                JSONObject jsonObject2 = jsonObject.getJSONArray("data").getJSONObject(0);
                                System.out.println(jsonObject2.getString("idProofValue"));
                                if(!jsonObject2.getString("idProofValue").equals(""))
                                {
                                    etFINNumber.setText(jsonObject2.getString("idProofValue"));
                                    // The prefilled number is locked so that FINNumber, read on
                                    // submit, is the profile's value. The floating label view is
                                    // shown because the field now has text.
                                    etFINNumber.setEnabled(false);
                                    if(!etFINNumber.getText().toString().isEmpty()){
                                        visibilityTextFinnumber.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.execute();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //Method for Upload Pass Document
    public void singleDocUpload()
    {

            // Uploads the address proof alone for myInfoUser, sending the same path and extension2
            // under all three part names: file, file1 and file2.
            Log.v("extension2", extension2);
            Log.v("nbnbbvbvvv", selectedPath2);


            SingleFileUploadService service =
                    ApiClient.getClient().create(SingleFileUploadService.class);


            MultipartBody.Part file = prepareFilePart("file", extension2, selectedPath2);
            MultipartBody.Part file1 = prepareFilePart("file1", extension2, selectedPath2);
            MultipartBody.Part file2 = prepareFilePart("file2", extension2, selectedPath2);

            // Positional form values for this call are "3", "0" and "4"; uploadData passes its own
            // values in the same argument positions.
            RequestBody documentchannelFile = createPartFromString("3");
            RequestBody refDocumentExpiryDateFile = createPartFromString("0");
            RequestBody refDocumentExpiryDatetypeFile = createPartFromString("4");


            // Session cookies from the default CookieManager are joined with "; " and passed to
            // the service call. HttpCookie.toString gives name=value for ordinary cookies.
            String cookies = TextUtils.join("; ", ((CookieManager)CookieHandler.getDefault()).getCookieStore().getCookies());


            Call<ResponseBody> call = service.uploadMultipleFiles(cookies, file,file1, file2, documentchannelFile, refDocumentExpiryDateFile, refDocumentExpiryDatetypeFile);

            // Retrofit on Android runs enqueue callbacks on the main thread, so the views, toasts
            // and the dialog can be used here.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {

                        // A response that is not 2xx has a null body. The dialog is closed and the
                        // chain stops here.
                        if (response.body() == null) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(ActivityF2FUploadDocument.this, "Upload failed, please try again", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // string() reads and closes the body, so it can be read only once.
                        String result = response.body().string();
                        Log.v("result123", result);


                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("response");

                        boolean success = jsonObject1.getBoolean("success");
                        String message = jsonObject1.getString("message");
                        Log.e("document_id", documentId);
                        Log.e("document_id1", documentId1);
                        Log.e("document_id2", documentId2);

                        if (success) {

                            JSONArray jsonArray = jsonObject1.getJSONArray("data");


                            // Saves the third entry of the response's data array under
                            // documentId2. This call leaves pendingDocumentSaves at 0, so the
                            // save's completion does not reach postProfileStatus. That step comes
                            // through getUserPassDetails and savePassDetails instead.
                            postSaveDocument(jsonArray.getString(2), documentId2, 3);

                            Log.v("fileeaae", jsonArray.getString(2));
                            Log.v("dociaaddd", documentId2);
                            // The dialog is dismissed here, but getUserPassDetails shows it again
                            // in its onPreExecute.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(ActivityF2FUploadDocument.this, message, Toast.LENGTH_SHORT).show();
                            getUserPassDetails();
                        } else {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(ActivityF2FUploadDocument.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (IOException e) {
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

    //Method for get User Pass Details
    private void getUserPassDetails()
    {
        // Fetches pass details off the main thread. doInBackground ignores the values given to
        // execute and calls ModelUploadDocument.getPassDetails with no arguments.
        try
        {
            new AsyncTask<String, Void, JSONObject>()
            {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if(progressDialog != null)
                    {
                        progressDialog.show();
                    }

                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    JSONObject objects = null;
                    try {

                        objects = ModelUploadDocument.getPassDetails();

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return objects;

                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if(progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }

                        Log.d("final_Responsefff",""+jsonObject);

                        // Comparing a JSONObject with a String gives false, so only the null check
                        // decides here.
                        if (jsonObject != null && !jsonObject.equals(""))
                        {
                            try {

                                JSONObject jsonobject1 = jsonObject.getJSONArray("data").getJSONObject(0);
                                // The first data entry's docFile is stored in the field before
                                // savePassDetails runs, because that task reads the field when
                                // execute is called. A missing array, an empty array or a missing
                                // key all end in the catch and its toast.
                                docFile = jsonobject1.getString("docFile");

                                Log.v("bnbnbnbnmbnm",docFile);
                                savePassDetails();
                            }

                            catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(ActivityF2FUploadDocument.this, "Unable to get pass details, please try again", Toast.LENGTH_LONG).show();
                            }

                        }
                        else
                        {
                            Toast.makeText(ActivityF2FUploadDocument.this, "Unable to get pass details, please try again", Toast.LENGTH_LONG).show();
                        }
                    }

            }.execute(docFile,etIssueDate.getText().toString(),etExpiryDate.getText().toString());

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //Method for Save Pass Details
    private void savePassDetails()
    {
        // Sends docFile, the expiry date and the issue date, in that order, as strings[0] to
        // strings[2] of ModelUploadDocument.savePassDetails.
        try
        {
            new AsyncTask<String, Void, JSONObject>()
            {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if(progressDialog != null)
                    {
                        progressDialog.show();
                    }

                }

                @Override
                protected JSONObject doInBackground(String... strings)
                {
                    JSONObject objects = null;
                    try {

                        objects = ModelUploadDocument.savePassDetails(strings[0],strings[1],strings[2]);

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return objects;

                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if(progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }
                    Log.d("final_passdetails",""+jsonObject);

                    // Any non-null response moves on to postProfileStatus, whatever its success
                    // value. A null response ends the chain with the dialog already dismissed.
                    if (jsonObject != null && !jsonObject.equals(""))
                    {
                        try {

                           postProfileStatus();

                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Log.v("docfile",docFile);
                    Log.v("issuedate",etIssueDate.getText().toString());
                    Log.v("exdate",etExpiryDate.getText().toString());


                }

            }.execute(docFile,etExpiryDate.getText().toString(),etIssueDate.getText().toString());

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //Api For Get Residence Type ID
    public void postResidenceTypeId()
    {
        // Fetches the customer's residence type, maps it to the three document ids, then starts
        // the upload that fits the user. Every failure path here dismisses the dialog shown on
        // submit.
        try
        {
            new AsyncTask<String,Void,JSONObject>()
            {
                @Override
                protected void onPreExecute()
                {
                    super.onPreExecute();
                    if(progressDialog != null)
                    {
                        progressDialog.show();
                    }
                }
                @Override
                protected JSONObject doInBackground(String... strings)
                {
                    JSONObject objects = null;
                    try
                    {
                        objects = ModelUploadDocument.postMapId();
                    }
                    catch (SocketException e)
                    {
                        e.printStackTrace();
                    }
                    return objects;
                }
                @Override
                protected void onPostExecute(JSONObject response)
                {
                    super.onPostExecute(response);
                    Log.d("residenceType_Response",""+response);
                    if (response != null && !response.equals("") )
                    {
                        try
                        {
                            JSONObject jsonObject = response.getJSONObject("response");
                            Boolean success = jsonObject.getBoolean("success");
                            String message = jsonObject.getString("message");

                            if (success)
                            {
                                // Here data is an object, not an array as in the other responses.
                                // residenceTypeName must be present, or the JSONException branch
                                // closes the dialog.
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                String valueoftype = jsonObject1.getString("residenceTypeName");

                                // Seven residence type names are matched exactly, each setting
                                // three fixed identifiers for front, back and address proof in
                                // that order. Any other name leaves the ids as they were, which is
                                // empty on the first submit.
                                if (valueoftype.equals("Citizen"))
                                {
                                    documentId = "0DEE5821-1E15-48AA-9FA2-E94D065FE6C8";
                                    documentId1 = "9E3CCF83-F381-4FEF-8616-D4D24D514256";
                                    documentId2 = "D26D9D75-3424-49CE-9F25-E8435BCECF7D";
                                }
                                else if (valueoftype.equals("Permanent Resident"))
                                {
                                    documentId = "35B169FD-52A0-42A8-85D3-380D06FD2B38";
                                    documentId1 = "04C9F9E3-A9F7-4B08-9277-37CBBA9F8402";
                                    documentId2 = "AEC461EF-4351-493F-9422-0616BFDB1E58";
                                }
                                else if (valueoftype.equals("Employment Pass"))
                                {
                                    documentId = "7D2F57A9-CF80-423B-875A-43FCE134FDBE";
                                    documentId1 = "A157CA9C-8F9D-4186-BF98-EC3B44BA4434";
                                    documentId2 = "B6819673-6A02-4565-9DE8-3A8712412D49";
                                }
                                else if (valueoftype.equals("Dependent Pass"))
                                {
                                    documentId = "E6A1C1F8-AB60-4966-A432-EFB22FEFD8FA";
                                    documentId1 = "51974741-5A9C-4270-B290-488352CCEC19";
                                    documentId2 = "71018BFC-49D6-4846-8A9F-C485AC911D5F";
                                }
                                else if (valueoftype.equals("Long Term Visit Pass"))
                                {
                                    documentId = "42C83177-A53A-4CD8-80AD-DF13AAB94635";
                                    documentId1 = "08AB7AC1-0473-4E7E-AEEE-C8774A64C520";
                                    documentId2 = "26D53591-2A6A-4F2C-B8FD-374784465408";
                                }
                                else if (valueoftype.equals("S Pass"))
                                {
                                    documentId = "895F9259-B8F2-4285-9163-6D0DAE292CF1";
                                    documentId1 = "AF3A2C31-CB3B-479B-A52D-DD65CEE2EEB5";
                                    documentId2 = "B1513EB9-00B8-4A2D-B16F-FAE4D7B85D16";
                                }
                                else if (valueoftype.equals("Work Permit"))
                                {
                                    documentId = "6D5637A8-E48C-4640-B7F5-4B9182172C13";
                                    documentId1 = "63F7A3C8-A9D1-4E2C-8B08-8896ED86603E";
                                    documentId2 = "B2BC72AC-C37C-42CA-B91D-C48A3A8686EE";
                                }

                                // The upload goes ahead even when no name matched.
                                if(myInfoUser) {
                                    Log.d("Data", "email - " + "\nmobileNo - " + "\npassword - " +
                                            "" + "\ninsingledocupoad - " + myInfoUser);
                                    singleDocUpload();
                                }
                                else
                                {
                                    uploadData();
                                }

                            }
                            else
                            {
                                if (progressDialog != null)
                                {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(ActivityF2FUploadDocument.this, message, Toast.LENGTH_LONG).show();
                            }

                        }
                        catch (JSONException e)
                        {
                            if (progressDialog != null)
                            {
                                progressDialog.dismiss();
                            }
                            Log.e("JSONException", e.toString());
                        }

                    }
                    else
                    {
                        if (progressDialog != null)
                        {
                            progressDialog.dismiss();
                        }

                    }
                }
            }.execute();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Records one uploaded file against a document id and the number via
     * ModelUploadDocument.postUploadDocument(docFile, doc_id, FINNumber). first is the file's
     * index in the upload response; index 0 also logs an analytics event, and singleDocUpload
     * passes 3.
     */
    public void postSaveDocument(final String docFile, final String doc_id, final int first)
    {

        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    JSONObject objects = null;
                    try {

                        objects = ModelUploadDocument.postUploadDocument(strings[0],strings[1],strings[2]);

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return objects;

                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);
                    Log.d("saveData_Response",""+response);

                    // A null response, which doInBackground returns after a SocketException,
                    // counts as a failed save.
                    if (response != null && !response.equals("") )

                    {
                        try {
                            JSONObject jsonObject = response.getJSONObject("response");
                            String success = jsonObject.getString("success");
                            String message = jsonObject.getString("message");

                            if (success.equals("true")) {
                                Log.e("message", message);

                                // Only the save for index 0 sends the AppsFlyer event, so one
                                // uploadData call produces at most one event. The contactId
                                // cookie's value is read from the default cookie store: with
                                // several such cookies the last one wins, and with none it stays
                                // empty.
                                if (first == 0)
                                {
                                    String conatctId = "";
                                    CookieStore cookieJar = ((CookieManager)CookieHandler.getDefault()).getCookieStore();
                                    List<HttpCookie> cookies = cookieJar.getCookies();
                                    for (HttpCookie cookie : cookies)
                                    {
                                        if (cookie.getName().equals("contactId"))
                                        {
                                            conatctId = cookie.getValue();
                                        }
                                    }

                                    // Add custom data for event like user ID, category etc
                                    Map<String, Object> eventValue = new HashMap<String, Object>();
                                    eventValue.put("Contact ID",conatctId);

                                    // Track the event
                                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "documents submitted f2f", eventValue);
                                    Log.d("Appflyer document f2f", eventValue.toString());
                                }

                            }
                            else
                            {
                                // A success value other than "true", a JSON error and a null
                                // response all mark the batch as failed. The countdown below still
                                // runs so the batch can finish.
                                documentSaveFailed = true;
                                Toast.makeText(ActivityF2FUploadDocument.this, message, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            documentSaveFailed = true;
                            Log.e("JSONException", e.toString());
                        }

                    }
                    else
                    {
                        documentSaveFailed = true;
                    }
                    // This runs in onPostExecute on the main thread, the same thread as the
                    // uploadData loop, so every increment happens before any decrement. The guard
                    // skips the countdown when nothing was counted, as with the save queued by
                    // singleDocUpload. Example: three saves are queued and one fails; the counter
                    // goes 3, 2, 1, 0, and at 0 the failure toast is shown instead of calling
                    // postProfileStatus.
                    if (pendingDocumentSaves > 0 && --pendingDocumentSaves == 0) {
                        if (documentSaveFailed) {
                            Toast.makeText(ActivityF2FUploadDocument.this, "Documents could not be saved, please try again", Toast.LENGTH_LONG).show();
                        } else {
                            postProfileStatus();
                        }
                    }
                }
            }.execute(docFile, doc_id, FINNumber);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Method for Post Profile Status
    public void postProfileStatus() {

        // Posts the profile status with no arguments and routes on success. myInfoUser users go to
        // ActivitySignUpDetails with myInfoOther set, and this activity stays on the back stack.
        // Other users go to ActivityEkycVerification, and this activity finishes.
        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    JSONObject objects = null;
                    try {

                        objects = ModelUploadDocument.postProfileStatus();

                    } catch (SocketException e) {
                        e.printStackTrace();
                    }

                    return objects;

                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);
                    Log.d("saveData_Response",""+response);

                    if (response != null && !response.equals("") )

                    {
                        try {
                            JSONObject jsonObject = response.getJSONObject("response");
                            String success = jsonObject.getString("success");
                            String message = jsonObject.getString("message");

                            if (success.equals("true")) {
                                Log.e("message", message);

                                Log.v("Myinfouser", String.valueOf(myInfoUser));
                                if (myInfoUser)
                                {
                                    Log.d("Data", "email - " + "\nmobileNo - " + "\npassword - " +
                                            "" + "\nfrauploadf2freto  - " + myInfoUser);
                                    Intent i = new Intent(ActivityF2FUploadDocument.this, ActivitySignUpDetails.class);
                                    i.putExtra("myInfoOther",true);
                                    startActivity(i);
                                }
                                else
                                {
                                    Intent intent = new Intent(ActivityF2FUploadDocument.this, ActivityEkycVerification.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                            else
                            {
                                // When success is not "true", the server message is shown and the
                                // user stays on this screen. A null response shows nothing.
                                Toast.makeText(ActivityF2FUploadDocument.this, message, Toast.LENGTH_LONG).show();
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

    //Multiple File upload here
    public void uploadData() {

        // Uploads front, back and a third file in one request. When the address-proof field is
        // empty, the back file is sent again as file2 with channel "2"; otherwise the address
        // proof goes as file2 with channel "3". The check reads the field text, so clearing it
        // switches to the first form even while selectedPath2 is still set.
        FileUploadService service = ApiClient.getClient().create(FileUploadService.class);
        MultipartBody.Part file = prepareFilePart("file", extension, selectedPath);
        MultipartBody.Part file1 = prepareFilePart("file1", extension1, selectedPath1);
        MultipartBody.Part file2;
        RequestBody documentchannel;
        RequestBody refDocumentExpiryDatetype;
        RequestBody refDocumentExpiryDateFile = createPartFromString("4");
        if (etAddressProof.getText().toString().equals("")) {
            file2 = prepareFilePart("file2", extension1, selectedPath1);
            documentchannel = createPartFromString("2");

            refDocumentExpiryDatetype = createPartFromString("1");

        } else {
            file2 = prepareFilePart("file2", extension2, selectedPath2);
            documentchannel = createPartFromString("3");
            refDocumentExpiryDatetype = createPartFromString("1");

        }

        String cookies = TextUtils.join("; ", ((CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies());
        // Positional values after the three files are the channel, then "1", then "4".
        Call<ResponseBody> call = service.uploadMultipleFiles(cookies, file, file1, file2, documentchannel, refDocumentExpiryDatetype, refDocumentExpiryDateFile);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                    try {
                        if (response.body() == null) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(ActivityF2FUploadDocument.this, "Upload failed, please try again", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String result = response.body().string();
                        Log.v("result12345", result);


                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("response");

                        boolean success = jsonObject1.getBoolean("success");
                        String message = jsonObject1.getString("message");
                        Log.e("document_id", documentId);
                        Log.e("document_id1", documentId1);
                        Log.e("document_id2", documentId2);

                        if (success) {
                            JSONArray jsonArray = jsonObject1.getJSONArray("data");

                            // Response entries map to ids by position: entry 0 to documentId,
                            // entry 1 to documentId1 and entry 2 to documentId2.
                            String docId[] = {documentId, documentId1, documentId2};

                            // The counter and the failure flag are reset before queuing so results
                            // from an earlier submit do not carry over.
                            pendingDocumentSaves = 0;
                            documentSaveFailed = false;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                System.out.println(i);
                                String docFile = jsonArray.getString(i);
                                String doc_id = docId[i];
                                // JSONArray.getString turns a JSON null into the text "null",
                                // which marks a file the server did not store; such entries are
                                // skipped and not counted. Example: ["f0","null","f2"] queues
                                // saves for indexes 0 and 2 and sets the counter to 2.
                                if (!docFile.equals("null")) {
                                    Log.e("docFile", docFile);

                                    pendingDocumentSaves++;
                                    postSaveDocument(docFile,doc_id,i);
                                }
                            }
                            // The dialog closes once the saves are queued. They run without it,
                            // and the countdown in postSaveDocument continues the chain.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(ActivityF2FUploadDocument.this, message, Toast.LENGTH_SHORT).show();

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
                            Toast.makeText(ActivityF2FUploadDocument.this, message, Toast.LENGTH_SHORT).show();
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
        // Wraps plain text as a form-data part body, so the server reads it as a field value
        // rather than a file.
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    @NonNull
    private MultipartBody.Part prepareFilePart(String partName, String extension, String selectedPath) {


        File file_1 = new File(selectedPath);
        RequestBody fileBody = null;
        if (extension.equalsIgnoreCase("pdf")) {
            fileBody = RequestBody.create(MediaType.parse("application/pdf"), file_1);
        } else {
            fileBody = RequestBody.create(MediaType.parse("image/*"), file_1);
        }
        return MultipartBody.Part.createFormData(partName, getFileName(selectedPath), fileBody);

    }
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the slot and the camera target path so onCreate can restore them if the activity
        // is recreated while the camera or picker is open.
        super.onSaveInstanceState(outState);
        outState.putInt("file", file);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then MainActivity3 is opened and this activity
        // finishes. Back from this screen therefore leads to MainActivity3, not to whatever screen
        // came before.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity3.class);
        startActivity(intent);
        finish();
    }

}
