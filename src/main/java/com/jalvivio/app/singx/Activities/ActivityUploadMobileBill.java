/*
 * Collects a mobile-bill PDF from the user and submits it in three network steps. A tap on the
 * upload field opens a PDF-only file picker. The chosen path comes back through onActivityResult
 * into getData, which checks the size and stores the path in selectedFilePath. A tap on the add
 * button checks the three confirmations and the field, then postResidenceTypeId fetches the user's
 * residence type and picks documentId. uploadData then sends the file as a multipart request, and
 * postSaveDocument saves each stored file the server returns. The fields documentId, docFile,
 * selectedFilePath and pendingDocumentSaves carry state between these steps, and the last
 * successful save opens the verification screen.
 */
package com.jalvivio.app.singx.Activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.jalvivio.app.singx.ApiClient;
import com.jalvivio.app.singx.FilePath;
import com.jalvivio.app.singx.FileUploadService;
import com.jalvivio.app.singx.Models.ModelUploadDocument;
import com.jalvivio.app.singx.R;
import com.nbsp.materialfilepicker.MaterialFilePicker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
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

public class ActivityUploadMobileBill extends AppCompatActivity implements View.OnClickListener {

    /**
     * Three confirmations the user must tick; validation checks them in this order.
     */
    CheckBox cbSameMobileBill, cbPdfFormat, cbNotBroadbandBill;
    Button btnAdd;
    /**
     * Tapping it opens the file picker; getData writes the accepted file's name into it, and
     * validation refuses to go on while it is empty.
     */
    EditText etUploadBill;
    /**
     * Shared by the residence lookup, upload and save steps: shown before the lookup and dismissed
     * by whichever step ends the chain, including every save response.
     */
    ProgressDialog progressDialog;

    /**
     * Also used as the file picker's request code; it and PICK_PDF_REQUEST are both 1, so a picker
     * result matches either.
     */
    private static final int PERMISSIONS_REQUEST_CAPTURE_IMAGE = 1;
    public static final int CAPTURE_IMG = 2;
    /**
     * Set only by onCaptureImageResult; uploadData passes it to prepareFilePart, which builds the
     * part from selectedFilePath instead.
     */
    private Uri filePathUri;

    private int PICK_PDF_REQUEST = 1;
    String TAG = ActivityUploadMobileBill.class.getSimpleName();
    /**
     * selectedFilePath is the file to upload, documentId is chosen from the residence type, and
     * docFile holds the stored file name being saved; all start empty, so an unmatched residence
     * type leaves documentId empty.
     */
    String selectedFilePath = "", documentId = "", docFile = "";
    /**
     * Number of save requests still outstanding for the current upload; uploadData resets it and
     * raises it once per saved file, and each successful save lowers it.
     */
    int pendingDocumentSaves = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_upload_mobile_bill);
        // The user cannot dismiss the dialog, so each path through the upload chain has to dismiss
        // it itself.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        cbSameMobileBill = findViewById(R.id.cbSameMobileBill);
        cbPdfFormat = findViewById(R.id.cbPdfFormat);
        cbNotBroadbandBill = findViewById(R.id.cbNotBroadbandBill);
        btnAdd = findViewById(R.id.btnAdd);
        etUploadBill = findViewById(R.id.etUploadBill);

        btnAdd.setOnClickListener(this);
        etUploadBill.setOnClickListener(this);
    }

    /**
     * Checks the confirmations first and the upload field last, shows one toast for the first
     * failure and returns false; all three checkbox failures share the same message.
     */
    public boolean validation() {
        if (!cbSameMobileBill.isChecked()) {
            Toast.makeText(ActivityUploadMobileBill.this, "Please read and tick the check boxes to proceed", Toast.LENGTH_LONG).show();
            return false;
        } else if (!cbPdfFormat.isChecked()) {
            Toast.makeText(ActivityUploadMobileBill.this, "Please read and tick the check boxes to proceed", Toast.LENGTH_LONG).show();
            return false;
        } else if (!cbNotBroadbandBill.isChecked()) {
            Toast.makeText(ActivityUploadMobileBill.this, "Please read and tick the check boxes to proceed", Toast.LENGTH_LONG).show();
            return false;
        } else if (etUploadBill.getText().toString().equals("")) {
            Toast.makeText(ActivityUploadMobileBill.this, "Upload your mobile bill to proceed", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Add runs validation and then the upload chain; the upload field opens the picker.
        switch (v.getId()) {
            case R.id.btnAdd:
                if (validation()) {
                    // selectedFilePath starts as an empty string rather than null, so after
                    // validation this test passes unless the camera path stored a null from
                    // FilePath.getPath.
                    if (selectedFilePath != null) {
                        // Shown before the lookup starts; the lookup task's onPreExecute shows it
                        // again.
                        progressDialog.show();
                        postResidenceTypeId();
                    } else {
                        Toast.makeText(this, "Upload your mobile bill to proceed", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.etUploadBill:
                uploadFileType();
                break;
        }
    }

    /**
     * Offers camera, file picker or cancel; the camera opens only when the CAMERA permission is
     * already granted, otherwise the permission is requested with
     * PERMISSIONS_REQUEST_CAPTURE_IMAGE.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose File", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    if (ContextCompat.checkSelfPermission(ActivityUploadMobileBill.this,
                            android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraIntent();
                    } else {
                        ActivityCompat.requestPermissions(ActivityUploadMobileBill.this,
                                new String[]{android.Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                    }
                } else if (options[item].equals("Choose File")) {
                    uploadFileType();
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Launches the system camera with request code CAPTURE_IMG; because no output URI is supplied,
     * the camera returns a small bitmap in the result's "data" extra, which onCaptureImageResult
     * reads.
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAPTURE_IMG);
    }

    /**
     * Lists only files whose names are non-whitespace text ending in .pdf, in any letter case, and
     * includes hidden files; both request codes passed are 1, which onActivityResult checks as
     * PICK_PDF_REQUEST.
     */
    public void uploadFileType() {
        new MaterialFilePicker()
                .withActivity(this)
                .withRequestCode(PERMISSIONS_REQUEST_CAPTURE_IMAGE)
                .withFilter(Pattern.compile("([^\\s]+(\\.(?i)(pdf))$)"))
                .withFilterDirectories(false)
                .withHiddenFiles(true)
                .withRequestCode(PICK_PDF_REQUEST)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result is handled, with the path taken from the
        // "result_file_path" extra; a cancelled pick leaves the previous file in place, and any
        // exception, including one from a null intent, shows a retry toast.
        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK) {
            try {
                String pickedPath = data.getStringExtra("result_file_path");
                Log.e(" selectedFilePath ", " " + pickedPath);
                getData(pickedPath);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Scales the image so its longer side equals maxSize while keeping the aspect ratio, so
     * smaller images are enlarged. For 1000×800 the ratio is 1.25, giving 500×400; for 800×1000
     * the ratio 0.8 gives height 500 and width 400; a square takes the else branch and becomes
     * 500×500.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    private void onCaptureImageResult(Intent data) {

        // Nothing happens when the camera returns no intent.
        if (data != null) {
            Bitmap thumbNail = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Bitmap image = getResizedBitmap(thumbNail, 500); // 500 is the maximum width or height
            // Quality 100 keeps the most JPEG detail; the encoded bytes are written to the file
            // below.
            image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            // The file is named by the current time in yyyyMMdd_HHmmss form; for a name that
            // already exists, createNewFile leaves the file in place and the stream below
            // overwrites its contents.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat mSDF = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String currentTimeStamp = mSDF.format(new Date());
            Log.e("timeStamp", currentTimeStamp);

            // Saved in the root of external storage.
            File destination = new File(
                    Environment.getExternalStorageDirectory(), currentTimeStamp + ".jpg");
            try {
                destination.createNewFile();
                FileOutputStream fo = new FileOutputStream(destination);

                fo.write(bytes.toByteArray());
                fo.close();
            } catch (FileNotFoundException e) {
                Log.e("FileNotFoundException", e.toString());
            } catch (IOException e) {
                Log.e("IOException", e.toString());
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }

            filePathUri = Uri.fromFile(destination);
            Log.e("filePathUri", filePathUri.toString());
            // FilePath.getPath turns the file URI back into a path; a null result stops here with
            // a toast, and a path goes through the same size check as a picked file.
            selectedFilePath = FilePath.getPath(this, filePathUri);
            Log.e("selectedFilePath", selectedFilePath);
            if (selectedFilePath != null) {
                getData(selectedFilePath);
            } else {
                Toast.makeText(this, "Please select valid file", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rejects files over 5 MB, which leaves the earlier file in place; otherwise it keeps the path
     * for the upload and shows the file name in the upload field.
     */
    public void getData(String docPaths) {

        File file = new File(docPaths);

        long fileSizeInBytes = file.length();
        Log.d("fileSizeInBytes", "" + fileSizeInBytes);

        // These integer divisions only feed the logs; a file of 5,242,881 bytes logs 5 MB yet is
        // rejected below.
        long fileSizeInKB = fileSizeInBytes / 1024;
        Log.d("fileSizeInKB", "" + fileSizeInKB);

        long fileSizeInMB = fileSizeInKB / 1024;
        Log.d("fileSizeInMB", "" + fileSizeInMB);

        // The limit is 5 × 1024 × 1024 = 5,242,880 bytes, and a file of exactly that size passes;
        // a missing file reports length 0 and is accepted.
        if (fileSizeInBytes > 1024 * 1024 * 5) {
            Toast.makeText(ActivityUploadMobileBill.this, "File size must be less than 5 mb", Toast.LENGTH_LONG).show();
        } else {
            String extension = getFileExtension(docPaths);
            String name = getFileName(docPaths);
            selectedFilePath = docPaths;
            etUploadBill.setText(name);
            Log.e("extension", extension);
            Log.e("name", name);
        }

    }

    /**
     * Returns the text after the last dot, so "/sdcard/bill.pdf" gives "pdf"; with no dot
     * lastIndexOf returns -1 and the whole path comes back. Used here only for logging.
     */
    public String getFileExtension(String selectedPath) {
        return selectedPath.substring(selectedPath.lastIndexOf(".") + 1);
    }

    /**
     * Returns the text after the last slash, so "/sdcard/Docs/bill.pdf" gives "bill.pdf"; with no
     * slash the whole string is returned. It also names the multipart file parts.
     */
    public String getFileName(String selectedPath) {
        return selectedPath.substring(selectedPath.lastIndexOf("/") + 1);
    }

    /**
     * Fetches the user's residence type off the main thread and maps its name to documentId before
     * starting the upload. A SocketException, a null reply, success false or a JSON error ends the
     * chain with the dialog dismissed; success false also shows the server message.
     */
    public void postResidenceTypeId() {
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
                protected JSONObject doInBackground(String... arg0) {

                    JSONObject resp = null;
                    try {
                        // A SocketException leaves resp null, which onPostExecute treats as no
                        // reply.
                        resp = ModelUploadDocument.postMapId();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return resp;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.d("residenceType_Response", "" + jsonObject);

                    if (jsonObject != null && !jsonObject.equals("")) {
                        try {
                            JSONObject responsejsonObject = jsonObject.getJSONObject("response");

                            boolean success = responsejsonObject.getBoolean("success");
                            String message = responsejsonObject.getString("message");
                            // Only a successful reply is read for the "data" object with
                            // residenceTypeName.
                            if (success == true) {
                                JSONObject dataJsonObject = responsejsonObject.getJSONObject("data");
                                String residenceTypeName = dataJsonObject.getString("residenceTypeName");
                                // Each of the seven known residence types maps to its own document
                                // id; any other name leaves documentId unchanged (empty on first
                                // run), and the upload still goes ahead.
                                if (residenceTypeName.equals("Citizen")) {
                                    documentId = "C3F8BFA-B6A4-4470-B3CE-11813ACA7AA9";
                                } else if (residenceTypeName.equals("Permanent Resident")) {
                                    documentId = "9EC053DB-3A49-40F5-BFC4-7A66E92A1203";
                                } else if (residenceTypeName.equals("Employment Pass")) {
                                    documentId = "BEB2A308-E028-48D5-BAD8-C885DC9463F7";
                                } else if (residenceTypeName.equals("Dependent Pass")) {
                                    documentId = "CED429DB-CFFC-4329-AAB7-AC2BC4F55F10";
                                } else if (residenceTypeName.equals("Long Term Visit Pass")) {
                                    documentId = "F58F3357-008A-4819-A472-B618CE48829E";
                                } else if (residenceTypeName.equals("S Pass")) {
                                    documentId = "A1D856DE-7D19-4E63-9082-CA4BB3176A27";
                                } else if (residenceTypeName.equals("Work Permit")) {
                                    documentId = "83094735-99A4-4038-B29B-9378382DED55";
                                }

                                // Runs on the main thread inside onPostExecute, so uploadData can
                                // show the dialog and enqueue the request directly.
                                uploadData();


                            } else {
                                Toast.makeText(ActivityUploadMobileBill.this, message, Toast.LENGTH_LONG).show();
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


    /**
     * Saves one uploaded file against documentId. docFile and documentId are read when this method
     * is called, because they are passed to execute at once, so later changes to docFile in
     * uploadData's loop do not affect this request. first is the file's index in the upload reply,
     * and only index 0 sends the analytics event.
     */
    public void postSaveDocument(final int first) {
        try {
            new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... arg0) {

                    JSONObject resp = null;
                    try {
                        // The arguments arrive as docFile, documentId and an empty third value, in
                        // the order given to execute.
                        resp = ModelUploadDocument.postMobileBill(arg0[0], arg0[1], arg0[2]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return resp;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    Log.d("saveData_Response", "" + jsonObject);
                    // Every save response dismisses the dialog, even while other saves are still
                    // outstanding.
                    progressDialog.dismiss();
                    if (jsonObject != null && !jsonObject.equals("")) {

                        try {
                            JSONObject responsejsonObject = jsonObject.getJSONObject("response");
                            // success is read as text; org.json turns a boolean true into "true",
                            // so both a boolean and a string reply match the check below.
                            String success = responsejsonObject.getString("success");
                            String message = responsejsonObject.getString("message");

                            if (success.equals("true")) {
                                if (first == 0) {
                                    String contactIdApp = "";
                                    // Finds the contactId cookie in the default cookie store; if
                                    // several match, the last one wins, and if none matches the
                                    // event carries an empty id. The cast expects the default
                                    // handler to be a CookieManager.
                                    CookieManager manager = (CookieManager) CookieHandler.getDefault();
                                    List<HttpCookie> cookies = manager.getCookieStore().getCookies();
                                    for (HttpCookie cookie : cookies) {
                                        if (cookie.getName().equals("contactId")) {
                                            contactIdApp = cookie.getValue();
                                        }
                                    }
                                    Map<String, Object> eventValue = new HashMap<String, Object>();
                                    eventValue.put("Contact ID", contactIdApp);

                                    AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "documents submitted ekyc", eventValue);
                                    Log.d("Appflyer document ekyc", eventValue.toString());
                                }
                                Log.e("message", message);

                                // The last of the upload's saves moves on to verification and
                                // closes this screen; a failed save leaves the user here.
                                if (--pendingDocumentSaves == 0) {
                                    Intent intent = new Intent(ActivityUploadMobileBill.this, ActivityEkycVerification.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Toast.makeText(ActivityUploadMobileBill.this, message, Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }
                }

            }.execute(docFile, documentId, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends selectedFilePath three times, as parts file, file1 and file2, plus three fixed form
     * fields, with the stored cookies as a header. A successful reply lists stored file names in
     * "data", and each entry other than JSON null starts one save. A failed call, an empty body,
     * success false or bad JSON dismisses the dialog and stops the chain.
     */
    public void uploadData() {
        progressDialog.show();
        FileUploadService service = ApiClient.getClient().create(FileUploadService.class);

        // prepareFilePart builds each part from selectedFilePath and does not read the URI
        // argument.
        MultipartBody.Part file = prepareFilePart("file", filePathUri);
        MultipartBody.Part file1 = prepareFilePart("file1", filePathUri);
        MultipartBody.Part file2 = prepareFilePart("file2", filePathUri);

        RequestBody filePath = createPartFromString("3");
        RequestBody RKey = createPartFromString("0");
        RequestBody docType = createPartFromString("5");

        // Each cookie's string form is joined with "; " into a single header value.
        CookieManager manager = (CookieManager) CookieHandler.getDefault();
        List<HttpCookie> cookies = manager.getCookieStore().getCookies();
        Call<ResponseBody> call = service.uploadMultipleFiles(TextUtils.join("; ", cookies), file, file1, file2, filePath, RKey, docType);
        // Retrofit delivers these callbacks on Android's main thread, so the dialog can be used
        // and AsyncTasks started from here.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A reply outside 2xx has a null body, so it is handled as an IOException
                    // carrying the status code; a 500 reply becomes "HTTP 500".
                    if (response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String res = response.body().string();

                    Log.v("result123", res);
                    JSONObject jsonObject = new JSONObject(res).getJSONObject("response");
                    if (jsonObject.getBoolean("success")) {
                        Log.e("document_id", documentId);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Reset before counting so a repeat upload does not inherit a stale count.
                        // Every increment happens in this loop before any save's onPostExecute can
                        // run on the same main thread, so the count cannot reach zero early.
                        pendingDocumentSaves = 0;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            docFile = jsonArray.getString(i);
                            // JSONArray.getString returns "null" for a JSON null entry, so such
                            // entries are skipped and not counted; for ["a.pdf", null, "c.pdf"]
                            // two saves start, with indexes 0 and 2.
                            if (!docFile.equals("null")) {
                                Log.e("docFile", docFile);
                                // Counted before postSaveDocument so each successful save's
                                // decrement has a matching increment.
                                pendingDocumentSaves++;
                                postSaveDocument(i);
                            }
                        }
                    } else {
                        progressDialog.dismiss();
                    }

                } catch (IOException e) {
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
                progressDialog.dismiss();
                Log.e("Upload error:", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Wraps a plain text value as a form field with the multipart/form-data media type.
     */
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(
                MultipartBody.FORM, descriptionString);
    }

    @NonNull
    private MultipartBody.Part prepareFilePart(String partName, Uri fileUri) {

        File file = new File(selectedFilePath);
        Log.e("file", "" + file.getName());

        RequestBody requestFile = RequestBody.create(
                MediaType.parse("application/pdf"), file);

        return MultipartBody.Part.createFormData(partName, getFileName(selectedFilePath), requestFile);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes this screen; MainActivity3 is then started in its
        // place.
        Intent intent = new Intent(ActivityUploadMobileBill.this, MainActivity3.class);
        startActivity(intent);
        finish();
    }


}
