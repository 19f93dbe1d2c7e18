/*
 * Collects an NRIC number and up to three identity documents (front, back and address proof) from
 * the camera, a file picker or the gallery, then uploads them and records each one against the
 * customer's profile. Tapping a document field sets `file` to 1, 2 or 3, and every result handler
 * routes the picked or captured path through getData into that slot's path, extension and
 * EditText. Proceed validates the form and then runs a chain: postResidenceTypeId chooses three
 * document ids, uploadData or singleDocUpload posts the files, postSaveDocument saves each
 * returned entry, and postProfileStatus opens the next screen once every save has succeeded. The
 * "myInfoUser" extra hides the front and back inputs, prefills the NRIC from the profile and
 * uploads only the address proof. The progress dialog is shared across the chain, and
 * pendingDocumentSaves with documentSaveFailed is shared across the save callbacks.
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.jalvivio.app.singx.Models.ModelProfileData;
import com.jalvivio.app.singx.Models.ModelUploadDocument;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingleFileUploadService;
import com.nbsp.materialfilepicker.MaterialFilePicker;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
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
 * One onClick, implemented here, serves the three document fields and the proceed button, and
 * tells them apart by view id.
 */
public class ActivityEkycCitizenNomobbillActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the camera capture, matched in onActivityResult; the file picker uses 1 and
     * the gallery uses 11.
     */
    public static final int CAPTURE_IMG = 2;
    /**
     * Image file the camera writes into through EXTRA_OUTPUT; it is saved in onSaveInstanceState
     * so onCaptureImageResult can still find it after the activity is recreated.
     */
    File photoFile = null;
    /**
     * Count of save-document tasks queued by the latest successful upload that have not yet
     * finished; whichever task brings it to zero decides whether postProfileStatus runs.
     */
    int pendingDocumentSaves = 0;
    /**
     * Set by any save-document task in the current batch that fails; it is reset together with the
     * counter before a new batch is queued.
     */
    boolean documentSaveFailed = false;
    /**
     * Slot chosen by the last tapped field: 1 front, 2 back, 3 address proof. Every result handler
     * branches on it, so it must be set before a chooser is opened; with 0, results are ignored.
     */
    int file = 0;
    /**
     * Absolute paths of the accepted files for slots 1, 2 and 3; each stays empty until getData
     * accepts a file for that slot.
     */
    String selectedPath = "", selectedPath1 = "", selectedPath2 = "";
    /**
     * Server document ids for slots 1, 2 and 3, paired by position with the upload response's data
     * array; postResidenceTypeId fills them.
     */
    String documentId = "", documentId1 = "", documentId2 = "";
    ProgressDialog progressDialog;
    private TextView tvFrontFIN, tvBackFIN;
    /**
     * Read from the "myInfoUser" intent extra; true switches the screen to address-proof-only
     * mode.
     */
    Boolean myInfoUser;
    private Button btnproceed;
    private EditText edtNRICNo, edtNRICfront, edtNRICbcak, edtAdproof;
    /**
     * NRIC number read when proceed is tapped and sent with every save-document call.
     */
    String FINNumber;
    /**
     * Request code the file picker's result carries back. It has the same value as the permission
     * request code 1, but permission results are not delivered to onActivityResult.
     */
    private int PICK_PDF_REQUEST = 1;
    private static final int PERMISSIONS_REQUEST_CAPTURE_IMAGE = 1;

    /**
     * Uris of the chosen files for slots 1, 2 and 3, in that order; they are set by the result
     * handlers and used to resolve a file path.
     */
    Uri filePathUri,filePathUri2,filePathUri1;
    /**
     * Extensions for slots 1, 2 and 3; prepareFilePart uses them to choose each part's media type.
     */
    String extension,extension1,extension2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ekyc_citizen_nomobbill);
        // `file` and photoFile are restored before the views are built, so a camera or picker
        // result that arrives at a recreated instance still goes to the right slot.
        if (savedInstanceState != null) {
            file = savedInstanceState.getInt("file", 0);
            String photoPath = savedInstanceState.getString("photoFile");
            if (photoPath != null) {
                photoFile = new File(photoPath);
            }
        }
        initUI();
        initListener();
        // One dialog is shared by every network step. It cannot be cancelled, so the user cannot
        // act while the chain runs, and each failure path dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        myInfoUser = getIntent().getBooleanExtra("myInfoUser", false);
        // In myInfo mode the front and back fields are hidden, so onClick treats them as present;
        // the profile lookup then prefills the NRIC.
        if (myInfoUser) {
            tvFrontFIN.setVisibility(View.GONE);
            tvBackFIN.setVisibility(View.GONE);
            edtNRICfront.setVisibility(View.GONE);
            edtNRICbcak.setVisibility(View.GONE);
            findByCustomerId();
        }
    }

    /**
     * Only the slot selector and the photo path are kept; files and document ids chosen earlier
     * are not saved.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("file", file);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    /**
     * Returns the text after the last dot, so "/docs/id.PDF" gives "PDF", which prepareFilePart
     * compares ignoring case. With no dot, lastIndexOf returns -1 and the whole path is returned.
     */
    public String getFileExtension(String path) {
        String name = path.substring(path.lastIndexOf(".") + 1);
        return name;
    }

    /**
     * Returns the text after the last slash, so "/storage/scan.jpg" gives "scan.jpg"; with no
     * slash it returns the whole string.
     */
    public String getFileName(String path) {
        String filename = path.substring(path.lastIndexOf("/") + 1);
        return filename;
    }

    /**
     * getCurrentFocus can be null when no view has focus; the resulting exception is swallowed so
     * the chooser still opens.
     */
    public void hideKeyBoard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) ActivityEkycCitizenNomobbillActivity.this.getSystemService(ActivityEkycCitizenNomobbillActivity.this.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(ActivityEkycCitizenNomobbillActivity.this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * There are three sources. The picker puts a plain path in the "result_file_path" extra, the
     * camera's result is the file at photoFile, and the gallery (code 11) returns a content Uri in
     * data. Results that are not OK, such as a cancel, are ignored and leave the slot unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK) {
            // A null data or a missing extra throws inside this try, and the user gets the retry
            // toast.
            try {

                if (file == 1) {
                    String pickedPath = data.getStringExtra("result_file_path");
                    Log.e(" selectedPath ", " " + pickedPath);
                    filePathUri = Uri.fromFile(new File(pickedPath));
                    getData(pickedPath);
                } else if(file == 2)
                {
                    String pickedPath = data.getStringExtra("result_file_path");
                    Log.e(" selectedPath ", " " + pickedPath);
                    filePathUri1 = Uri.fromFile(new File(pickedPath));
                    getData(pickedPath);
                }
                else if(file == 3)
                {
                    String pickedPath = data.getStringExtra("result_file_path");
                    Log.e(" selectedPath ", " " + pickedPath);
                    filePathUri2 = Uri.fromFile(new File(pickedPath));
                    getData(pickedPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_SHORT).show();

            }
        } else if (requestCode == CAPTURE_IMG && resultCode == RESULT_OK) {
            Log.e("capture", "capture");
            onCaptureImageResult();
        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            galleryResult(data);
        }
    }

    /**
     * A gallery content Uri is turned into a file path through FilePath.getPath, because getData
     * measures file size and the upload reads from a File. A null path means no path could be
     * resolved, and the slot is left unchanged.
     */
    public void galleryResult(Intent data) {
        if (file == 1) {
            filePathUri = data.getData();
            Log.e("filePathUri", filePathUri.toString());
            String pickedPath = FilePath.getPath(ActivityEkycCitizenNomobbillActivity.this, filePathUri);
            Log.e("selectedFilePath", "" + pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            } else {
                Toast.makeText(ActivityEkycCitizenNomobbillActivity.this, "Please select valid file", Toast.LENGTH_LONG).show();
            }
        } else if (file == 2) {
            filePathUri1 = data.getData();
            Log.e("filePathUri1", filePathUri1.toString());
            String pickedPath = FilePath.getPath(ActivityEkycCitizenNomobbillActivity.this, filePathUri1);
            Log.e("selectedFilePath1", "" + pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            } else {
                Toast.makeText(ActivityEkycCitizenNomobbillActivity.this, "Please select valid file", Toast.LENGTH_LONG).show();
            }
        } else if (file == 3) {
            filePathUri2 = data.getData();
            Log.e("filePathUri2", filePathUri2.toString());
            String pickedPath = FilePath.getPath(ActivityEkycCitizenNomobbillActivity.this, filePathUri2);
            Log.e("selectedFilePath2", "" + pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            } else {
                Toast.makeText(ActivityEkycCitizenNomobbillActivity.this, "Please select valid file", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Relies on photoFile being set by dispatchTakePictureIntent or restored in onCreate.
     * Uri.fromFile gives a file Uri that FilePath.getPath maps back to a path.
     */
    private void onCaptureImageResult() {
        Log.e("photoFile2", photoFile.getAbsolutePath());
        if (file == 1) {
            filePathUri = Uri.fromFile(photoFile);
            Log.e("filePathUri", filePathUri.toString());
            String pickedPath = FilePath.getPath(ActivityEkycCitizenNomobbillActivity.this, filePathUri);
            Log.e("selectedFilePath", pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            } else {
                Toast.makeText(ActivityEkycCitizenNomobbillActivity.this, "Please select valid file", Toast.LENGTH_LONG).show();
            }
        } else if (file == 2) {
            filePathUri1 = Uri.fromFile(photoFile);
            Log.e("filePathUri1", filePathUri1.toString());
            String pickedPath = FilePath.getPath(ActivityEkycCitizenNomobbillActivity.this, filePathUri1);
            Log.e("selectedFilePath1", pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            } else {
                Toast.makeText(ActivityEkycCitizenNomobbillActivity.this, "Please select valid file", Toast.LENGTH_LONG).show();
            }
        } else if (file == 3) {
            filePathUri2 = Uri.fromFile(photoFile);
            Log.e("filePathUri2", filePathUri2.toString());
            String pickedPath = FilePath.getPath(ActivityEkycCitizenNomobbillActivity.this, filePathUri2);
            Log.e("selectedFilePath2", pickedPath);
            if (pickedPath != null) {
                getData(pickedPath);
            } else {
                Toast.makeText(ActivityEkycCitizenNomobbillActivity.this, "Please select valid file", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Accepts a file only up to 5 * 1024 * 1024 = 5242880 bytes: a file of exactly 5242880 bytes
     * passes, and 5242881 bytes is refused with a toast that keeps the previous choice. The KB and
     * MB values are integer divisions that are only logged, so 3500000 bytes gives 3417 KB and 3
     * MB. A path that does not exist has length 0 and passes.
     */
    public void getData(String docPaths) {
        if (file == 1) {
            long fileSizeInBytes = new File(docPaths).length();
            Log.d("fileSizeInBytes", "" + fileSizeInBytes);
            long fileSizeInKB = fileSizeInBytes / 1024;
            Log.d("fileSizeInKB", "" + fileSizeInKB);
            long fileSizeInMB = fileSizeInKB / 1024;
            Log.d("fileSizeInMB", "" + fileSizeInMB);
            if (fileSizeInBytes > 5 * 1024 * 1024) {
                Toast.makeText(this, "File size must be less than 5 mb", Toast.LENGTH_LONG).show();
            } else {
                // Once a file is accepted, the file name shown in the field is what onClick checks
                // to decide that this document was provided.
                selectedPath = docPaths;
                extension = getFileExtension(docPaths);
                String name = getFileName(docPaths);
                edtNRICfront.setText(name);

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
            if (fileSizeInBytes > 5 * 1024 * 1024) {
                Toast.makeText(this, "File size must be less than 5 mb", Toast.LENGTH_LONG).show();
            } else {
                // Slot 2 fills the back-document path and extension and shows its name in the back
                // field.
                selectedPath1 = docPaths;
                extension1 = getFileExtension(docPaths);
                String name = getFileName(docPaths);
                edtNRICbcak.setText(name);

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
            if (fileSizeInBytes > 5 * 1024 * 1024) {
                Toast.makeText(this, "File size must be less than 5 mb", Toast.LENGTH_SHORT).show();
            } else {
                // Slot 3 fills the address proof. uploadData checks whether this field is empty to
                // decide what the third file part carries.
                selectedPath2 = docPaths;
                extension2 = getFileExtension(docPaths);
                String name = getFileName(docPaths);
                edtAdproof.setText(name);

                Log.e("extension3", extension2);
                Log.e("name3", name);
            }
        }
    }


    /**
     * Fetches the profile through ModelProfileData.findByCustomerId off the main thread. A
     * SocketException yields a null response, and then the dialog is dismissed with nothing
     * changed.
     */
    public void findByCustomerId() {
        try {
            AsyncTask<String, Void, JSONObject> findByCustomer_AsyncTask = new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null)
                        progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject response = null;
                    try {
                        response = ModelProfileData.findByCustomerId();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    Log.d("mapId_Response", "" + response);
                    if (response != null) {
                        try {
                            String success = response.getString("success");
                            String message = response.getString("message");
                            // The success value is compared as text; getString turns a JSON
                            // boolean true into "true".
                            if (success.equals("true")) {
                                JSONArray dataArray = response.getJSONArray("data");
                                // Only the first data element is read. An empty array throws
                                // JSONException, which is caught below and leaves the NRIC field
                                // editable.
                                JSONObject dataObject = dataArray.getJSONObject(0);
                                System.out.println(dataObject.getString("idProofValue"));
                                // A non-empty idProofValue is written into the NRIC field and the
                                // field is locked, so onClick reads the profile value as
                                // FINNumber. An empty value leaves the field for the user to fill.
                                if (!dataObject.getString("idProofValue").equals("")) {
                                    edtNRICNo.setText(dataObject.getString("idProofValue"));
                                    edtNRICNo.setEnabled(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            };
            findByCustomer_AsyncTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The document EditTexts act as buttons: tapping one opens the source chooser for its slot.
     */
    private void initListener() {
        edtNRICfront.setOnClickListener(this);
        edtNRICbcak.setOnClickListener(this);
        edtAdproof.setOnClickListener(this);
        btnproceed.setOnClickListener(this);
    }

    private void initUI() {
        btnproceed = findViewById(R.id.btnAddDocuments);
        edtNRICNo = findViewById(R.id.etFINNumber);
        edtNRICfront = findViewById(R.id.etFrontFIN);
        edtNRICbcak = findViewById(R.id.etBackFIN);
        edtAdproof = findViewById(R.id.etAddressProof);
        tvFrontFIN = findViewById(R.id.tvFrontFIN);
        tvBackFIN = findViewById(R.id.tvBackFIN);
    }

    @Override
    public void onClick(View v) {
        // Proceed checks every field before any network call and gives each missing item its own
        // toast, followed by a general "Upload documents" toast.
        switch (v.getId()) {
            case R.id.btnAddDocuments:
                Boolean ekyc = false;
                FINNumber = edtNRICNo.getText().toString();
                String frontFin = edtNRICfront.getText().toString();
                String backFin = edtNRICbcak.getText().toString();
                String adress = edtAdproof.getText().toString();
                Boolean fin, front, back, adressproof;
                if (FINNumber.equals("")) {
                    fin = false;
                    Toast.makeText(this, "NRIC Cannot be Blank", Toast.LENGTH_SHORT).show();
                } else {
                    fin = true;
                }
                // Outside myInfo mode, the front and back documents are required and the address
                // proof is optional.
                if(!myInfoUser)
                {
                    if (frontFin.equals("")) {
                        front = false;
                        Toast.makeText(this, "Upload Front Document", Toast.LENGTH_SHORT).show();
                    } else {
                        front = true;
                    }
                    if (backFin.equals("")) {
                        back = false;
                        Toast.makeText(this, "Upload Back Document", Toast.LENGTH_SHORT).show();
                    } else {
                        back = true;
                    }
                }
                else {
                    front=true;
                    back=true;
                }
                // The address proof is required only in myInfo mode. For example, a myInfo user
                // with an NRIC but no address proof gets adressproof false, so ekyc is false and
                // both toasts appear.
                if (adress.equals("")&& myInfoUser) {
                    adressproof = false;
                    Toast.makeText(this, "Upload Address Proof", Toast.LENGTH_SHORT).show();
                } else {
                    adressproof = true;
                }
                ekyc = fin && front && back && adressproof;
                if (ekyc) {


                // The dialog is shown here and stays up through postResidenceTypeId until an
                // upload callback or a failure path dismisses it.
                progressDialog.show();
                postResidenceTypeId();
                } else {
                    Toast.makeText(this, "Upload documents", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.etAddressProof:
                // The slot is set before the chooser opens, because the asynchronous result is
                // routed by its value.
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


        }
    }

    /**
     * Each source first checks its permission. When the permission is missing, this branch only
     * requests it with code 1 and launches nothing.
     */
    private void selectImage() {

        final CharSequence[] options = {"Take Photo", "Choose File", "Open Gallery", "Cancel"};

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Options are matched by their label text, so the strings in options and in these
                // comparisons must stay identical.
                if (options[item].equals("Take Photo")) {
                    if (ContextCompat.checkSelfPermission(ActivityEkycCitizenNomobbillActivity.this,
                            Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        dispatchTakePictureIntent();
                    } else {
                        ActivityCompat.requestPermissions(ActivityEkycCitizenNomobbillActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                1);
                    }
                } else if (options[item].equals("Choose File")) {
                    if (ContextCompat.checkSelfPermission(ActivityEkycCitizenNomobbillActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        uploadFileType();
                    } else {
                        ActivityCompat.requestPermissions(ActivityEkycCitizenNomobbillActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                1);
                    }
                } else if (options[item].equals("Open Gallery")) {
                    if (ContextCompat.checkSelfPermission(ActivityEkycCitizenNomobbillActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        dispatchPickPictureIntent();
                    } else {
                        ActivityCompat.requestPermissions(ActivityEkycCitizenNomobbillActivity.this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                1);
                    }
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Opens an image picker over external media; the result comes back with request code 11, and
     * galleryResult reads the content Uri from it. The picker is launched only if some app can
     * handle the intent and the temporary image file was created.
     */
    private void dispatchPickPictureIntent() {
        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
// Ensure that there's a gallery activity to handle the intent
        if (pickPhotoIntent.resolveActivity(getPackageManager()) != null) {
// Create the File where the photo should go
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
// Continue only if a File is available
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this, "com.jalvivio.app.singx", photoFile);
                Log.e("photoURI", photoURI.toString());
                pickPhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                this.startActivityForResult(pickPhotoIntent, 11);
            }
        }

    }

    /**
     * Opens the file browser and delivers the chosen path with PICK_PDF_REQUEST. The filter
     * matches names without whitespace that end in jpg, png, jpeg or pdf in any case, so
     * "nric.JPG" is listed and "my nric.jpg" is not. Hidden files are shown.
     */
    public void uploadFileType() {
        new MaterialFilePicker()
                .withActivity(ActivityEkycCitizenNomobbillActivity.this)
                .withRequestCode(1)
                .withFilter(Pattern.compile("([^\\s]+(\\.(?i)(jpg|png|jpeg|pdf))$)"))
                .withFilterDirectories(false)
                .withHiddenFiles(true)
                .withRequestCode(PICK_PDF_REQUEST)
                .start();

    }

    /**
     * Fetches the customer's residence type through ModelUploadDocument.postMapId off the main
     * thread. It expects response.success as a boolean, and response.data.residenceTypeName on
     * success.
     */
    public void postResidenceTypeId() {
        try {
            AsyncTask<String, Void, JSONObject> postDocuments_AsyncTask = new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null)
                        progressDialog.show();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject response = null;
                    try {
                        response = ModelUploadDocument.postMapId();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);
                    Log.d("residenceType_Response", "" + response);
                    if (response != null && !response.equals("")) {
                        try {
                            JSONObject responseObject = response.getJSONObject("response");
                            boolean success = responseObject.getBoolean("success");
                            String message = (String) responseObject.getString("message");
                            if (success) {
                                String residenceTypeName = responseObject.getJSONObject("data").getString("residenceTypeName");


                                // Each known residence type name sets three document ids for the
                                // front, back and address slots, which are positions 0, 1 and 2 of
                                // the upload response. A name that matches none leaves the ids as
                                // they were (empty on the first pass), and the upload still goes
                                // ahead.
                                if (residenceTypeName.equals("Citizen")) {
                                    documentId = "0DEE5821-1E15-48AA-9FA2-E94D065FE6C8";
                                    documentId1 = "9E3CCF83-F381-4FEF-8616-D4D24D514256";
                                    documentId2 = "D26D9D75-3424-49CE-9F25-E8435BCECF7D";
                                } else if (residenceTypeName.equals("Permanent Resident")) {
                                    documentId = "35B169FD-52A0-42A8-85D3-380D06FD2B38";
                                    documentId1 = "04C9F9E3-A9F7-4B08-9277-37CBBA9F8402";
                                    documentId2 = "AEC461EF-4351-493F-9422-0616BFDB1E58";
                                } else if (residenceTypeName.equals("Employment Pass")) {
                                    documentId = "7D2F57A9-CF80-423B-875A-43FCE134FDBE";
                                    documentId1 = "A157CA9C-8F9D-4186-BF98-EC3B44BA4434";
                                    documentId2 = "B6819673-6A02-4565-9DE8-3A8712412D49";
                                } else if (residenceTypeName.equals("Dependent Pass")) {
                                    documentId = "E6A1C1F8-AB60-4966-A432-EFB22FEFD8FA";
                                    documentId1 = "51974741-5A9C-4270-B290-488352CCEC19";
                                    documentId2 = "71018BFC-49D6-4846-8A9F-C485AC911D5F";
                                } else if (residenceTypeName.equals("Long Term Visit Pass")) {
                                    documentId = "42C83177-A53A-4CD8-80AD-DF13AAB94635";
                                    documentId1 = "08AB7AC1-0473-4E7E-AEEE-C8774A64C520";
                                    documentId2 = "26D53591-2A6A-4F2C-B8FD-374784465408";
                                } else if (residenceTypeName.equals("S Pass")) {
                                    documentId = "895F9259-B8F2-4285-9163-6D0DAE292CF1";
                                    documentId1 = "AF3A2C31-CB3B-479B-A52D-DD65CEE2EEB5";
                                    documentId2 = "B1513EB9-00B8-4A2D-B16F-FAE4D7B85D16";
                                } else if (residenceTypeName.equals("Work Permit")) {
                                    documentId = "6D5637A8-E48C-4640-B7F5-4B9182172C13";
                                    documentId1 = "63F7A3C8-A9D1-4E2C-8B08-8896ED86603E";
                                    documentId2 = "B2BC72AC-C37C-42CA-B91D-C48A3A8686EE";
                                }

                                    // The dialog is still showing at this point; the chosen
                                    // upload's callback dismisses it.
                                    if (myInfoUser)
                                    {
                                        singleDocUpload();
                                    }
                                    else {
                                        uploadData();
                                    }
                            } else {
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                                Toast.makeText(ActivityEkycCitizenNomobbillActivity.this, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            if (progressDialog != null)
                                progressDialog.dismiss();
                            Log.e("JSONException", e.toString());
                        }
                    } else {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }
                }
            };
            postDocuments_AsyncTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends three file parts and three text parts in one multipart call. The file parts are read
     * from the selected paths, so the front and back paths must already be set, which onClick
     * ensures outside myInfo mode.
     */
    public void uploadData() {

        FileUploadService client = ApiClient.getClient().create(FileUploadService.class);
        MultipartBody.Part body = prepareFilePart("file", extension, selectedPath);
        MultipartBody.Part body1 = prepareFilePart("file1", extension1, selectedPath1);
        MultipartBody.Part body2 ;
        RequestBody fileType;
        RequestBody fileType1;
        RequestBody fileNumber3;

       // With no address proof, the third file part carries the back document again (selectedPath1
       // with extension1) and the first text part is "2". With an address proof, the third part
       // carries it and the first text part is "3". The other two text parts are the same in both
       // cases.
       if(edtAdproof.getText().toString().equals(""))
       {
            body2 = prepareFilePart("file2", extension1, selectedPath1);
            fileType = createPartFromString("2");
            fileType1 = createPartFromString("1");
            fileNumber3 = createPartFromString("4");
       }
       else
       {
           body2 = prepareFilePart("file2", extension2, selectedPath2);
            fileType = createPartFromString("3");
            fileType1 = createPartFromString("1");
             fileNumber3 = createPartFromString("4");
       }

        // The cast assumes the default CookieHandler is a CookieManager. Its cookies are joined
        // with "; " into the single value passed as the first argument of uploadMultipleFiles.
        CookieStore cookieJar = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
        String contactCookie = TextUtils.join("; ", cookieJar.getCookies());


        Call<ResponseBody> call = client.uploadMultipleFiles(
                contactCookie,
                body,
                body1,
                body2, fileType, fileType1, fileNumber3);

        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body() for non-2xx responses. That case is handled
                    // first, so the parse below sees only a successful HTTP status.
                    if (response.body() == null) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        return;
                    }
                    // string() reads the whole body and can be called only once, so the text is
                    // kept in json.
                    String json = response.body().string();
                    Log.v("result123", json);
                    JSONObject fileObject = new JSONObject(json);
                    JSONObject res = fileObject.getJSONObject("response");
                    boolean success = res.getBoolean("success");
                    String message = res.getString("message");
                    Log.e("document_id", documentId);
                    Log.e("document_id1", documentId1);
                    Log.e("document_id2", documentId2);
                    if (success) {
                        JSONArray jsonArray = res.getJSONArray("data");
                        // Entries pair with the ids by position. For example, data
                        // ["a.jpg","null","c.pdf"] queues two saves, one with documentId and index
                        // 0 and one with documentId2 and index 2, leaving pendingDocumentSaves at
                        // 2. A JSON null reads as the text "null" and is skipped.
                        String docArr[] = new String[]{documentId, documentId1, documentId2};
                        pendingDocumentSaves = 0;
                        documentSaveFailed = false;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            System.out.println(i);
                            String docFile = jsonArray.getString(i);
                            String docId = docArr[i];
                            if (!docFile.equals("null")) {
                                Log.e("docFile", docFile);
                                // AsyncTask.execute queues on one serial executor, so these saves
                                // run one at a time in the order they were queued.
                                pendingDocumentSaves++;
                                postSaveDocument(docFile, docId, i);
                            }
                        }

                        // The dialog is dismissed and the server message shown right after the
                        // saves are queued; the saves then finish without a dialog.
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        Toast.makeText(ActivityEkycCitizenNomobbillActivity.this, message, Toast.LENGTH_SHORT).show();
                        // With no save-document task queued, the profile status is posted
                        // here; otherwise the last save to finish posts it once all saves
                        // succeeded.
                        if (pendingDocumentSaves == 0) {
                            postProfileStatus();
                        }
                    } else {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        Toast.makeText(ActivityEkycCitizenNomobbillActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    e.printStackTrace();
                    Log.e("IOException", e.toString());
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Log.e("JSONException", e.toString());

                }
            }

            // A transport failure dismisses the dialog and is only logged, with no message to the
            // user.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                Log.e("Upload error:", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Used in myInfo mode. It posts through SingleFileUploadService with text parts "3", "0" and
     * "5" and handles the response the same way uploadData does.
     */
    public void singleDocUpload(){

        SingleFileUploadService client = ApiClient.getClient().create(SingleFileUploadService.class);
        // The address proof is sent in all three file parts
        MultipartBody.Part body = prepareFilePart("file", extension2, selectedPath2);
        MultipartBody.Part body1 = prepareFilePart("file1", extension2, selectedPath2);
        MultipartBody.Part body2 = prepareFilePart("file2", extension2, selectedPath2);
        RequestBody fileType = createPartFromString("3");
        RequestBody fileType1 = createPartFromString("0");
        RequestBody fileNumber3 = createPartFromString("5");
        CookieStore cookieJar = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
        String contactCookie = TextUtils.join("; ", cookieJar.getCookies());
        Call<ResponseBody> call = client.uploadMultipleFiles(contactCookie, body, body1, body2, fileType,fileType1, fileNumber3);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() == null) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        return;
                    }
                    String json = response.body().string();
                    Log.v("result123", json);
                    JSONObject fileObject = new JSONObject(json);
                    JSONObject res = fileObject.getJSONObject("response");
                    boolean success = res.getBoolean("success");
                    String message = res.getString("message");
                    Log.e("document_id", documentId);
                    Log.e("document_id1", documentId1);
                    Log.e("document_id2", documentId2);
                    if (success) {
                        JSONArray jsonArray = res.getJSONArray("data");
                        String docArr[] = new String[]{documentId, documentId1, documentId2};
                        pendingDocumentSaves = 0;
                        documentSaveFailed = false;
                        // Pairs each returned entry with documentId, documentId1 or documentId2 by
                        // index and skips "null" entries, as in uploadData.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String docFile = jsonArray.getString(i);
                            String docId = docArr[i];
                            if (!docFile.equals("null")) {
                                Log.e("docFile", docFile);
                                pendingDocumentSaves++;
                                postSaveDocument(docFile, docId, i);
                            }
                        }

                        if (progressDialog != null)
                            progressDialog.dismiss();
                        Toast.makeText(ActivityEkycCitizenNomobbillActivity.this, message, Toast.LENGTH_SHORT).show();
                        // With nothing queued, the profile status is posted at once; otherwise the
                        // last save to finish decides.
                        if (pendingDocumentSaves == 0) {
                            postProfileStatus();
                        }
                    } else {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        Toast.makeText(ActivityEkycCitizenNomobbillActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    if (progressDialog != null)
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
                if (progressDialog != null)
                    progressDialog.dismiss();
                Log.e("Upload error:", String.valueOf(t.getMessage()));
            }
        });



    }

    /**
     * Builds a text part with the MultipartBody.FORM media type; it carries the numeric codes sent
     * with the uploads.
     */
    @NonNull
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(
                MultipartBody.FORM, descriptionString);
    }

    @NonNull
    private MultipartBody.Part prepareFilePart(String partName, String extension, String selected) {
        File file = new File(selected);
        RequestBody requestFile = RequestBody.create(
                MediaType.parse(extension.equalsIgnoreCase("pdf")?"application/pdf":"image/*"), file);
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, getFileName(selected), requestFile);
    }

    /**
     * The camera gets a FileProvider content Uri so it can write into the app's file. The
     * authority string must match a provider declared for the app, or getUriForFile throws
     * IllegalArgumentException. The result arrives as CAPTURE_IMG.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
// Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
// Create the File where the photo should go
            try {
                photoFile = createImageFile();
                Log.e("photoFile1", photoFile.getAbsolutePath());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
// Continue only if a File is available
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this, "com.jalvivio.app.singx", photoFile);
                Log.e("photoURI", photoURI.toString());
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                this.startActivityForResult(takePictureIntent, CAPTURE_IMG);
            }
        }
    }

    /**
     * The prefix is a yyyyMMdd_HHmmss timestamp, and createTempFile adds random characters, so two
     * captures in the same second still get different files. getExternalFilesDir is app-specific
     * storage; if it returns null, createTempFile falls back to the default temporary directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName, /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    /**
     * Sends docFile, doc_id and FINNumber as params[0] to params[2]. The index `first` is the
     * entry's position in the upload response, and only index 0 triggers the analytics event.
     */
    public void postSaveDocument(String docFile, String doc_id, final int first) {
        try {
            AsyncTask<String, Void, JSONObject> saveData_AsyncTask = new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject response = null;
                    try {
                        response = ModelUploadDocument.postUploadDocument(params[0], params[1], params[2]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);
                    Log.d("saveData_Response", "" + response);
                    if (response != null && !response.equals("")) {
                        try {
                            JSONObject responseObject = response.getJSONObject("response");
                            String success = responseObject.getString("success");
                            String message = responseObject.getString("message");
                            if (success.equals("true")) {
                                Log.e("message", message);
                                // On the first slot's successful save, an analytics event is sent
                                // through AppsFlyerLib with the value of the contactId cookie. The
                                // value is empty when no such cookie exists, and the last matching
                                // cookie wins.
                                if (first == 0) {
                                    String contactId = "";
                                    CookieStore cookieJar = ((CookieManager) CookieHandler.getDefault()).getCookieStore();

                                    for (HttpCookie cookie : cookieJar.getCookies()) {
                                        if (cookie.getName().equals("contactId")) {
                                            contactId = cookie.getValue();
                                        }
                                    }

                                    Map<String, Object> eventValue = new HashMap<String, Object>();
                                    eventValue.put("Contact ID", contactId);
                                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "documents submitted f2f", eventValue);
                                    Log.d("Appflyer document f2f", eventValue.toString());
                                }
                            } else {
                                // A save refused by the server marks the batch as failed and shows
                                // its message; the counter below is still decremented.
                                documentSaveFailed = true;
                                Toast.makeText(ActivityEkycCitizenNomobbillActivity.this, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                            documentSaveFailed = true;

                        }
                    } else {
                        documentSaveFailed = true;
                    }
                    // The > 0 guard keeps the count from going negative. For example, with 2
                    // pending, a successful save leaves 1, and a failed second save sets the flag
                    // and reaches 0, so the retry toast appears and postProfileStatus is not
                    // called.
                    if (pendingDocumentSaves > 0 && --pendingDocumentSaves == 0) {
                        if (documentSaveFailed) {
                            Toast.makeText(ActivityEkycCitizenNomobbillActivity.this, "Documents could not be saved, please try again", Toast.LENGTH_LONG).show();
                        } else {
                            postProfileStatus();
                        }
                    }
                }
            };
            saveData_AsyncTask.execute(docFile, doc_id, FINNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs ModelUploadDocument.postProfileStatus off the main thread and moves on only when
     * response.success reads "true". A server failure shows its message, while JSON errors and a
     * null response are only logged or ignored.
     */
    public void postProfileStatus() {
        try {
            AsyncTask<String, Void, JSONObject> saveData_AsyncTask = new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject response = null;
                    try {
                        response = ModelUploadDocument.postProfileStatus();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;
                }

                @Override
                protected void onPostExecute(JSONObject response) {
                    super.onPostExecute(response);
                    Log.d("saveData_Response", "" + response);
                    if (response != null && !response.equals("")) {
                        try {
                            JSONObject responseObject = response.getJSONObject("response");
                            String success = responseObject.getString("success");
                            String message = responseObject.getString("message");
                            if (success.equals("true")) {
                                Log.e("message", message);
                                // A myInfo user goes to ActivitySignUpDetails with "myInfoOther"
                                // set to true, and this activity stays on the back stack. Other
                                // users go to ActivityEkycVerification, and this activity
                                // finishes.
                                if (myInfoUser) {
                                    Intent intent = new Intent(ActivityEkycCitizenNomobbillActivity.this, ActivitySignUpDetails.class);
                                    intent.putExtra("myInfoOther", true);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(ActivityEkycCitizenNomobbillActivity.this, ActivityEkycVerification.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Toast.makeText(ActivityEkycCitizenNomobbillActivity.this, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());

                        }
                    }
                }
            };
            saveData_AsyncTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
