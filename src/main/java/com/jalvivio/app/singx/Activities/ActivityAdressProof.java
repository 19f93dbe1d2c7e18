/*
 * Lets a user pick one address-proof file from a camera photo, a file browser or a gallery image,
 * checks that it is at most 5 MB, shows its name, and then submits it through a chain of network
 * calls. On submit, the app fetches the residence type, which selects three server document IDs.
 * The file is then uploaded as three multipart parts, and each file reference the server returns
 * is saved against the matching document ID. A shared counter of pending saves decides when the
 * profile status is posted: after every save has succeeded, or at once when no save was started.
 * The chosen path and extension stay in fields between picking and uploading, and the photo target
 * survives activity recreation through the saved instance state.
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.appsflyer.AppsFlyerLib;
import com.jalvivio.app.singx.ApiClient;
import com.jalvivio.app.singx.FilePath;
import com.jalvivio.app.singx.FileUploadService;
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

/**
 * Screen for one address-proof document; it acts as its own click listener for the file field and
 * the submit button.
 */
public class ActivityAdressProof extends AppCompatActivity implements View.OnClickListener {
    EditText etAddressProof;
    Button btnAddDocuments;
    ProgressDialog progressDialog;
    String FINNumber;
    Boolean myInfoUser;
    /**
     * filePathUri2 holds the URI of the most recently picked or captured file; each result path
     * sets it before getData runs.
     */
    Uri filePathUri = null, filePathUri1 = null, filePathUri2 = null;
    String extension, extension1, extension2;
    /**
     * selectedPath2 is the absolute path that uploadData and singleDocUpload read to build all
     * three file parts; it stays "" until getData accepts a file.
     */
    String selectedPath = "", selectedPath1 = "", selectedPath2 = "";
    int file = 0;
    /**
     * Request code for the camera; onActivityResult sends a RESULT_OK with this code to
     * onCaptureImageResult.
     */
    public static final int CAPTURE_IMG = 2;
    /**
     * selectImage uses this code for both the camera and the storage permission requests.
     */
    private static final int PERMISSIONS_REQUEST_CAPTURE_IMAGE = 1;
    /**
     * Request code for MaterialFilePicker; when it returns, onActivityResult reads the picked path
     * from the "result_file_path" extra.
     */
    private int PICK_PDF_REQUEST = 1;
    /**
     * Server document IDs chosen by postResidenceTypeId from the residence type; positions 0, 1
     * and 2 pair with the first, second and third entries of the upload response's data array.
     */
    String documentId = "", documentId1 = "", documentId2 = "";
    /**
     * Output file for the camera and gallery intents; it is saved in onSaveInstanceState and
     * restored in onCreate so the capture result can still be read after the activity is
     * recreated.
     */
    File photoFile = null;
    /**
     * Number of postSaveDocument calls still waiting for a reply; the upload callbacks set it and
     * each save's onPostExecute lowers it, all on the main thread.
     */
    int pendingDocumentSaves = 0;
    /**
     * Set when any save in the current batch is rejected, fails to parse or returns nothing; it is
     * reset together with pendingDocumentSaves before each batch.
     */
    boolean documentSaveFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path, so a photo taken while the activity was destroyed can
        // still be read in onCaptureImageResult.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        // Runs before setContentView, so whatever it changes is in place when the layout is
        // inflated.
        AdjustFont adjustFont = new AdjustFont(this);
        adjustFont.adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.content_activity_adress_proof);

        // One non-cancelable dialog is shared by the whole submit chain; because the user cannot
        // close it, every failure branch and the upload callbacks dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        etAddressProof = findViewById(R.id.etAddressProof);
        btnAddDocuments = findViewById(R.id.btnAddDocuments);


        // Tapping the address field opens the source chooser; getData fills its text with the
        // chosen file name.
        etAddressProof.setOnClickListener(this);
        btnAddDocuments.setOnClickListener(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A path is stored only when a file was created; otherwise onCreate finds no key and
        // photoFile stays null.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.etAddressProof:
                hideKeyBoard();
                selectImage();
                break;
            case R.id.btnAddDocuments:
                // An empty field means no file has been accepted yet, since getData sets the text
                // only after a file passes the size check.
                if (etAddressProof.getText().toString().equals("")) {
                    Toast.makeText(ActivityAdressProof.this, "Upload Address Proof", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog stays up across the residence-type request and the upload, and
                    // their callbacks dismiss it.
                    progressDialog.show();
                    postResidenceTypeId();
                }
                break;
        }
    }

    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose File", "Open Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityAdressProof.this);

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Each option first checks its permission; when the permission is missing, it
                // requests it under PERMISSIONS_REQUEST_CAPTURE_IMAGE instead of opening the
                // source.
                if (options[item].equals("Take Photo")) {
                    if (ContextCompat.checkSelfPermission(ActivityAdressProof.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        dispatchTakePictureIntent();
                    } else {
                        ActivityCompat.requestPermissions(ActivityAdressProof.this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                    }
                } else if (options[item].equals("Choose File")) {
                    // "Choose File" and "Open Gallery" both need read access to external storage.
                    if (ContextCompat.checkSelfPermission(ActivityAdressProof.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        uploadFileType();
                    } else {
                        ActivityCompat.requestPermissions(ActivityAdressProof.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                    }
                } else if (options[item].equals("Open Gallery")) {
                    if (ContextCompat.checkSelfPermission(ActivityAdressProof.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        dispatchPickPictureIntent();
                    } else {
                        ActivityCompat.requestPermissions(ActivityAdressProof.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                    }
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Starts the camera under CAPTURE_IMG without an output location; the CAPTURE_IMG result
     * branch reads from photoFile, which this method does not set.
     */
    private void cameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, CAPTURE_IMG);
    }

    /**
     * Opens the file browser with a filter for names ending in .jpg, .png, .jpeg or .pdf, ignoring
     * case in the extension, so "bill.PDF" qualifies. Both withRequestCode calls pass 1, so the
     * result arrives as PICK_PDF_REQUEST.
     */
    public void uploadFileType() {
        new MaterialFilePicker()
                .withActivity(ActivityAdressProof.this)
                .withRequestCode(1)
                .withFilter(Pattern.compile("([^\\s]+(\\.(?i)(jpg|png|jpeg|pdf))$)"))
                .withFilterDirectories(false)
                .withHiddenFiles(true)
                .withRequestCode(PICK_PDF_REQUEST)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three sources return here: the file picker under 1, the camera under CAPTURE_IMG (2) and
        // the gallery under 11. Cancelled results match no branch and leave the current selection
        // unchanged.
        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK) {
            try {
                {
                    // The picker returns a plain file path, so it goes straight to getData; any
                    // failure here, such as a missing extra, lands in the catch and shows a retry
                    // message.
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
     * Gallery results carry a content URI in data; FilePath.getPath turns it into a file path, and
     * a null path only shows a toast.
     */
    public void galleryResult(Intent data) {
        filePathUri2 = data.getData();
        Log.e("filePathUri2", filePathUri2.toString());
        String pickedPath = FilePath.getPath(ActivityAdressProof.this, filePathUri2);
        Log.e("selectedFilePath2", "" + pickedPath);

        if (pickedPath != null) {
            getData(pickedPath);
        } else {
            Toast.makeText(this, "Please select valid file", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Creates a uniquely named empty .jpg in the app's external Pictures directory; createTempFile
     * adds a random part after the timestamp prefix, so two calls in the same second do not clash.
     * Throws IOException when the file cannot be created.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        return File.createTempFile(
                timeStamp,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

    }

    /**
     * Launches the camera only when some app can handle the capture intent; the photo is written
     * to photoFile through a FileProvider URI, whose authority must match a provider declared for
     * the app.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                // If creation fails, photoFile keeps its previous value, so the null check below
                // stops the launch only when no file was ever created.
                photoFile = createImageFile();
                Log.e("photoFile1", photoFile.getAbsolutePath());
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.jalvivio.app.singx",
                        photoFile);
                Log.e("photoURI",photoURI.toString());
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAPTURE_IMG);
            }
        }
    }

    /**
     * Opens the image picker under request code 11; it also prepares photoFile and passes it as
     * EXTRA_OUTPUT, but galleryResult reads the picked URI from the result intent, not from
     * photoFile.
     */
    private void dispatchPickPictureIntent() {
        Intent galleryIntent = new Intent(
                Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Ensure that there's a gallery activity to handle the intent
        if (galleryIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.jalvivio.app.singx",
                        photoFile);
                Log.e("photoURI",photoURI.toString());
                galleryIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(galleryIntent, 11);
            }
        }
    }

    /**
     * Reads the captured photo from photoFile, which must still be set (onCreate restores it after
     * recreation); the path goes through FilePath.getPath before getData, and a null path shows a
     * toast.
     */
    private void onCaptureImageResult() {
        Log.e("photoFile2", photoFile.getAbsolutePath());
        filePathUri2 = Uri.fromFile(photoFile);
        Log.e("filePathUri2",filePathUri2.toString());
        String pickedPath = FilePath.getPath(ActivityAdressProof.this, filePathUri2);
        Log.e("selectedFilePath2", "" + pickedPath);

        if (pickedPath != null) {
            getData(pickedPath);
        } else {
            Toast.makeText(this, "Please select valid file", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Accepts a file only when it is at most 5242880 bytes (5 × 1024 × 1024); a larger file shows
     * a toast and leaves the previous selection in place. On acceptance, it records the path and
     * extension for the upload and shows the file name in the field.
     */
    public void getData(String docPaths) {
        File file = new File(docPaths);
        long fileSizeInBytes = file.length();
        Log.d("fileSizeInBytes",fileSizeInBytes+"");
        // KB and MB use integer division and are only logged; 3,500,000 bytes gives 3417 KB and 3
        // MB, while the check below uses the exact byte count.
        long fileSizeInKB = fileSizeInBytes / 1024;
        Log.d("fileSizeInKB",fileSizeInKB+"");
        long fileSizeInMB = fileSizeInKB / 1024;
        Log.d("fileSizeInMB",fileSizeInMB+"");
        // A file of exactly 5242880 bytes still passes, because the test is strictly greater than.
        if (fileSizeInBytes > 5242880) {
            Toast.makeText(ActivityAdressProof.this, "File size must be less than 5 mb", Toast.LENGTH_SHORT).show();
        } else {
            selectedPath2 = docPaths;
            extension2 = getFileExtension(docPaths);
            String name3 = getFileName(docPaths);
            etAddressProof.setText(name3);

            Log.e("extension3", extension2);
            Log.e("name3", name3);
        }

    }

    /**
     * Returns the text after the last dot, so "/sdcard/bill.PDF" gives "PDF". A path without a dot
     * returns the whole path, because lastIndexOf gives -1 and substring then starts at 0.
     */
    public String getFileExtension(String selectedPath) {
        String extension = selectedPath.substring(selectedPath.lastIndexOf(".") + 1);
        return extension;
    }

    /**
     * Returns the text after the last slash, so "/sdcard/docs/bill.pdf" gives "bill.pdf"; this
     * name is shown in the field and sent as the multipart file name.
     */
    public String getFileName(String selectedPath) {
        String name = selectedPath.substring(selectedPath.lastIndexOf("/") + 1);
        return name;
    }

    /**
     * When nothing has focus, getCurrentFocus returns null and the resulting exception is
     * swallowed, so the call simply does nothing.
     */
    public void hideKeyBoard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }


    /**
     * Sends the chosen file three times, as parts "file", "file1" and "file2", through
     * SingleFileUploadService with form values "3", "0" and "5"; the response is handled the same
     * way as in uploadData.
     */
    public void singleDocUpload() {
        SingleFileUploadService uploadService = ApiClient.getClient().create(SingleFileUploadService.class);
        MultipartBody.Part filePart = prepareFilePart("file", extension2, selectedPath2);
        MultipartBody.Part filePart1 = prepareFilePart("file1", extension2, selectedPath2);
        MultipartBody.Part filePart2 = prepareFilePart("file2", extension2, selectedPath2);
        RequestBody description = createPartFromString("3");
        RequestBody description1 = createPartFromString("0");
        RequestBody description2 = createPartFromString("5");
        // The cookie header joins every cookie in the default CookieManager with "; ". This needs
        // the default CookieHandler to be a CookieManager for the cast, and a session cookie
        // already stored.
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = cookieManager.getCookieStore().getCookies();
        String token = TextUtils.join("; ", cookies);
        Call<ResponseBody> call = uploadService.uploadMultipleFiles(token, filePart, filePart1, filePart2, description, description1, description2);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> r) {
                try {
                    // A missing body, as with an error status, is turned into an IOException
                    // carrying the HTTP code, so it takes the same dismiss path as a read failure.
                    if (r.body() == null) {
                        throw new IOException("HTTP " + r.code());
                    }
                    String resolver = r.body().string();
                    Log.v("result123", resolver);
                    JSONObject jobj = new JSONObject(resolver);
                    JSONObject re = jobj.getJSONObject("response");
                    boolean success = re.getBoolean("success");
                    String message = re.getString("message");

                    Log.e("document_id", documentId);
                    Log.e("document_id1", documentId1);
                    Log.e("document_id2", documentId2);
                    if (success) {
                        JSONArray jsonArray = re.getJSONArray("data");
                        String type = "";
                        // Positions in d_id match positions in the response data, so entry z is
                        // saved against document ID z.
                        final String d_id[] = {documentId, documentId1, documentId2};

                        // The counter is reset before any save is queued. Each save's
                        // onPostExecute runs on the main thread only after this handler returns,
                        // so no save can finish and post the status while the loop is still
                        // counting.
                        pendingDocumentSaves = 0;
                        documentSaveFailed = false;
                        for (int z = 0; z < jsonArray.length(); z++) {
                            String docFile = jsonArray.getString(z);
                            type = d_id[z];
                            // A JSON null entry reads back as the string "null" and means there is
                            // no file for that slot, so no save starts and the counter is not
                            // raised. For data ["a.jpg","null","c.jpg"], two saves start, for
                            // indexes 0 and 2.
                            if (!docFile.equals("null")) {
                                Log.e("docFile", docFile);
                                pendingDocumentSaves++;
                                postSaveDocument(docFile, type, z);
                            }
                        }
                        // The dialog closes as soon as the upload succeeds, before the queued
                        // saves complete.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(ActivityAdressProof.this, message, Toast.LENGTH_SHORT).show();
                        // With no save-document task queued, the profile status is posted
                        // here; otherwise the last save to finish posts it once all saves
                        // succeeded.
                        if (pendingDocumentSaves == 0) {
                            postProfileStatus(); //f2f
                        }

                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(ActivityAdressProof.this, message, Toast.LENGTH_SHORT).show();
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
                // A network failure only closes the dialog and logs the message; the user sees no
                // toast.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Log.e("Upload error:", String.valueOf(t.getMessage()));
            }
        });


    }

    /**
     * Fetches the residence type in the background through ModelUploadDocument.postMapId. On
     * success, it picks the three document IDs for that type and starts uploadData; a
     * SocketException yields null, which only dismisses the dialog.
     */
    public void postResidenceTypeId() {
        try {

            AsyncTask<String, Void, JSONObject> asyncTask = new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    if (progressDialog != null) {
                        progressDialog.show();

                    }
                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    try {
                        return ModelUploadDocument.postMapId();
                    } catch (SocketException io) {
                        io.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(final JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    Log.d("residenceType_Response", jsonObject + "");
                    // A null result, as after a socket failure, goes straight to the else branch,
                    // which dismisses the dialog.
                    if (jsonObject != null && !jsonObject.equals("")) {
                        JSONObject jobj;
                        try {
                            jobj = jsonObject.getJSONObject("response");
                            boolean success = jobj.getBoolean("success");
                            final String message = jobj.getString("message");
                            if (success) {
                                String residenceTypeName;
                                JSONObject jsonObject1 = jobj.getJSONObject("data");

                                // Each listed residence type has its own fixed triple of document
                                // IDs. A name that matches none leaves the earlier IDs (initially
                                // "") in place, and the upload still proceeds.
                                residenceTypeName = jsonObject1.getString("residenceTypeName");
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
                                // This runs on the main thread in onPostExecute, so uploadData
                                // reads the IDs set just above.
                                uploadData();
                            } else {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                Toast.makeText(ActivityAdressProof.this, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            Log.e("JSONException", e.toString());
                        }
                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }
            };
            asyncTask.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves one uploaded file reference under one document ID in the background, passing "" as the
     * third argument to ModelUploadDocument.postUploadDocument; first is the file's index in the
     * upload response.
     */
    public void postSaveDocument(String docFile, String doc_id, final int first) {
        try {
            AsyncTask<String, Void, JSONObject> asyncTask = new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    try {
                        return ModelUploadDocument.postUploadDocument(strings[0], strings[1], strings[2]);
                    } catch (SocketException io) {
                        io.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(final JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    Log.d("saveData_Response", jsonObject + "");
                    if (jsonObject != null && !jsonObject.equals("")) {
                        JSONObject jobj;
                        try {
                            jobj = jsonObject.getJSONObject("response");
                            // success is read as a string and compared with "true", so both a JSON
                            // boolean true and the string "true" count as success.
                            String success = jobj.getString("success");
                            final String message = jobj.getString("message");
                            if (success.equals("true")) {
                                Log.e("message", message);

                                // Track the submission once, for the first document only
                                if (first == 0) {
                                    // Index 0 is the first document slot; if that slot was "null"
                                    // in the response, no save runs for it and no tracking event
                                    // is sent.
                                    String contactId = "";

                                    // contactId is taken from the cookie of that name; if no such
                                    // cookie exists, the event carries "".
                                    CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
                                    List<HttpCookie> cookies = cookieManager.getCookieStore().getCookies();
                                    for (HttpCookie cookie : cookies) {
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
                                documentSaveFailed = true;
                                Toast.makeText(ActivityAdressProof.this, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                            documentSaveFailed = true;
                        }
                    } else {
                        documentSaveFailed = true;
                    }
                    // The > 0 guard keeps the counter from dropping below zero. The save that
                    // brings it to zero decides the outcome: a retry toast if any save in the
                    // batch failed, otherwise a single postProfileStatus call. For example, with
                    // two saves where the first fails, the second brings the count to zero and
                    // shows the toast.
                    if (pendingDocumentSaves > 0 && --pendingDocumentSaves == 0) {
                        if (documentSaveFailed) {
                            Toast.makeText(ActivityAdressProof.this, "Documents could not be saved, please try again", Toast.LENGTH_LONG).show();
                        } else {
                            postProfileStatus();
                        }
                    }
                }
            };
            // These three values arrive in doInBackground as strings[0], strings[1] and
            // strings[2].
            asyncTask.execute(docFile, doc_id, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the profile status in the background; success is only logged, a rejection shows the
     * server message, and a null or unparsable reply is dropped with no feedback.
     */
    public void postProfileStatus() {
        try {
            AsyncTask<String, Void, JSONObject> asyncTask = new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... strings) {
                    try {
                        return ModelUploadDocument.postProfileStatus();
                    } catch (SocketException io) {
                        io.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(final JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    Log.d("saveData_Response", jsonObject + "");
                    if (jsonObject != null && !jsonObject.equals("")) {
                        JSONObject jobj;
                        try {
                            jobj = jsonObject.getJSONObject("response");
                            String success = jobj.getString("success");
                            final String message = jobj.getString("message");
                            if (success.equals("true")) {
                                Log.e("mesaaaaasage", message);

                            } else {
                                Toast.makeText(ActivityAdressProof.this, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }
                }
            };
            asyncTask.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads through FileUploadService with form values "3", "1" and "4"; the parts, cookie
     * header and response handling match singleDocUpload.
     */
    public void uploadData() {
        FileUploadService uploadService = ApiClient.getClient().create(FileUploadService.class);
        // All three parts are built from the one selected file, so the server receives the same
        // content under three part names.
        MultipartBody.Part filePart = prepareFilePart("file", extension2, selectedPath2);
        MultipartBody.Part filePart1 = prepareFilePart("file1", extension2, selectedPath2);
        MultipartBody.Part filePart2 = prepareFilePart("file2", extension2, selectedPath2);

        String address_proof = etAddressProof.getText().toString();
        RequestBody description = createPartFromString("3");
        RequestBody description1 = createPartFromString("1");
        RequestBody description2 = createPartFromString("4");
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = cookieManager.getCookieStore().getCookies();
        String token = TextUtils.join("; ", cookies);
        Call<ResponseBody> call = uploadService.uploadMultipleFiles(token, filePart, filePart1, filePart2, description, description1, description2);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> r) {
                try {
                    if (r.body() == null) {
                        throw new IOException("HTTP " + r.code());
                    }
                    String resolver = r.body().string();
                    Log.v("result125553", resolver);
                    JSONObject jobj = new JSONObject(resolver);
                    JSONObject re = jobj.getJSONObject("response");
                    boolean success = re.getBoolean("success");
                    String message = re.getString("message");
                    Log.e("document_id", documentId);
                    Log.e("document_id1", documentId1);
                    Log.e("document_id2", documentId2);

                    if (success) {
                        JSONArray jsonArray = re.getJSONArray("data");
                        String type = "";
                        final String d_id[] = {documentId, documentId1, documentId2};
                        pendingDocumentSaves = 0;
                        documentSaveFailed = false;
                        for (int z = 0; z < jsonArray.length(); z++) {
                            System.out.println(z);
                            String docFile = jsonArray.getString(z);
                            type = d_id[z];
                            if (!docFile.equals("null")) {
                                Log.e("docFile", docFile);
                                pendingDocumentSaves++;
                                postSaveDocument(docFile, type, z);
                            }
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(ActivityAdressProof.this, message, Toast.LENGTH_SHORT).show();
                        // When data is empty or every entry is "null", no save is pending and the
                        // status is posted here; otherwise the last save to finish posts it.
                        if (pendingDocumentSaves == 0) {
                            postProfileStatus(); //f2f
                        }

                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(ActivityAdressProof.this, message, Toast.LENGTH_SHORT).show();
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

    // Create partFromString.
    private RequestBody createPartFromString(String string1) {
        // Wraps a plain string as a form value with the multipart/form-data media type.
        return RequestBody.create(MultipartBody.FORM, string1);
    }

    // Create MultipartBody.Part using file request-body, file name and part name.
    private MultipartBody.Part prepareFilePart(String file, String type, String selectedFilePath) {

        File file1 = new File(selectedFilePath);
        // create RequestBody instance from file
        String mimeType = type;

        RequestBody requestFile = RequestBody.create(
                MediaType.parse(mimeType.equalsIgnoreCase("pdf") ? "application/pdf" : "image/*"),
                file1);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(file, getFileName(selectedFilePath), requestFile);
    }

    /**
     * Going back also starts MainActivity3 and finishes this screen, so this screen does not stay
     * in the back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(ActivityAdressProof.this, MainActivity3.class));
        finish();
    }

   
}
