/*
 * Collects an HKID number, its issue date and one document file (photo, gallery image or PDF),
 * uploads the file, then registers it with the back end before moving to the next step. A picker
 * result fills byteData, selectedPath, extension and the name shown in etFrontFIN, and the later
 * upload reads those same fields, so a document must be picked before Add Documents can pass
 * validation. A successful upload stores the returned file name in hkdfilename and starts
 * postProfileStatus. That call looks up a documentId into hkddocid, then PostProfiletwoData sends
 * country, file name, document id, issue date and HKID number. Only when both back-end calls
 * report success is the container replaced with FragmentAdditionalDetailsHKD.
 */
package com.jalvivio.app.singx.Fragments;

import android.Manifest;
import android.app.DatePickerDialog;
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
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.gson.Gson;
import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.FilePath;
import com.jalvivio.app.singx.Models.ModelDashboard;
import com.jalvivio.app.singx.Models.UploadResponse;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.utils.RealPathUtil;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;
import com.jalvivio.app.singx.utils.VolleyMultipartRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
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
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.app.Activity.RESULT_OK;

/**
 * Serves as the click listener for the file field, the issue-date field and the Add Documents
 * button; the back arrow and the clear button get their own anonymous listeners in onCreateView.
 */
public class Fragmentuploaddochkd extends Fragment implements View.OnClickListener {

    // Allows for the use of cookies through our requests
    private CookieManager cookieManager;

    /**
     * Supplies the customer country, which both background calls pass as their first argument.
     */
    private SingXUtilities singXUtilities;

    // For pdf addreesProofupload
    private int PICK_PDF_REQUEST = 1;

    private TextView tvheading;
    private Button btnclearfinfront;
    private ImageView imgbackarrow;

    // Image requests
    private static final int PERMISSIONS_REQUEST_CAPTURE_IMAGE = 1;

    /**
     * Assigned only when the second back-end call succeeds, to swap in the next screen.
     */
    FragmentManager fragmentManager;
    FragmentTransaction ft;

    /**
     * Set only by galleryResult and onCaptureImageResult; the onActivityResult branches work from
     * local URIs instead.
     */
    Uri filePathUri;

    /**
     * etFrontFIN shows the chosen file's name rather than typed text, and validation treats its
     * emptiness as "no document chosen".
     */
    private EditText etFrontFIN, etIssueDate, etFINNumber;
    // Profile
    private Button btnAddDocuments;

    private String[] docId;
    /**
     * extension is ".jpg" (with a dot) after createImageFile but dot-less after getFileExtension;
     * selectedPath is "" for a camera shot and a URI string for chooser or gallery picks.
     */
    private String contactID, extension, selectedPath = "";

    private TextView tvcovidmessage;
    private ProgressDialog progressDialog;
    /**
     * Static, so every instance shares one queue; it is built lazily on the first upload from the
     * application context.
     */
    private static RequestQueue requestQueue;
    /**
     * Bytes of the last picked file, filled by createImageData; getData checks its length and
     * getByteData sends it as each file part.
     */
    private byte[] byteData;

    private EditText btncancel;
    private Button btnScheduleMeeting, btnYes;

    private CardView f2fUploadDocLLekyc;

    private String documentId = "";
    private String documentId1 = "";
    private String documentId2 = "";
    private String documentId3 = "";
    private boolean isMobileBill, iscitselfie, isekycselfie;
    private Boolean myInfoUser;

    /**
     * hkdfilename is the first entry of the upload response's data list and becomes the second
     * argument of saveSteptwoData.
     */
    private String hkdfilename,restype;

    private int checkedradioposition, file = 0;

    // The camera may outlive this process; the photo's path and name come back with the state.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring depends only on the saved photo path; without one, imageFileName and extension
        // are not read back even though onSaveInstanceState always writes them.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
            imageFileName = savedInstanceState.getString("imageFileName");
            extension = savedInstanceState.getString("extension");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no photo the key is omitted, which is what makes onCreate skip the restore.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
        outState.putString("imageFileName", imageFileName);
        outState.putString("extension", extension);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_upload_doc_hkd, container, false);
        TransparanatStatusBAr.getTransparantStatisBar(getActivity());

        tvheading = (TextView) rootView.findViewById(R.id.tvheading);
        btnclearfinfront = (Button) rootView.findViewById(R.id.btnclearfinfront);
        imgbackarrow = (ImageView) rootView.findViewById(R.id.imgbackarrow);
        btnAddDocuments = (Button) rootView.findViewById(R.id.btnAddDocuments);
        etFrontFIN = (EditText) rootView.findViewById(R.id.etFrontFIN);
        etIssueDate = (EditText) rootView.findViewById(R.id.etIssueDate);
        etFINNumber = (EditText) rootView.findViewById(R.id.etFINNumber);
        // A single non-cancelable dialog: uploadBitmap shows it and both Volley callbacks hide it,
        // so the two back-end calls after the upload run without it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        btnclearfinfront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the name makes validation fail until a new file is picked; byteData
                // still holds the old bytes.
                etFrontFIN.setText("");

            }
        });

        imgbackarrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leaves this flow entirely by starting MainActivity3 and finishing the host
                // activity.
                Intent intent_profile = new Intent(getActivity(), MainActivity3.class);
                startActivity(intent_profile);
                getActivity().finish();
            }
        });
        // Step indicator "1/2/3" with the first two numbers in the highlight colour and the third
        // in grey.
        tvheading.setText(Html.fromHtml("<font color='#F78330'>1/</font><font color='#F78330'>2/</font><font color='#949492'>3</font>"), TextView.BufferType.SPANNABLE);

        // get cookies
        cookieManager = (CookieManager) CookieHandler.getDefault();
        // The cast needs the process-wide default handler to be a CookieManager; a null default
        // would make getCookieStore throw here.
        List<HttpCookie> cookies = cookieManager.getCookieStore().getCookies();
        Log.v("ccccc", String.valueOf(cookies.size()));

        for (HttpCookie cookie : cookies) {

            // If several cookies share this name, the last one in the list wins.
            if (cookie.getName().equals("contactId")) {
                contactID = cookie.getValue();
            }
        }

        etFrontFIN.setOnClickListener(this);
        etIssueDate.setOnClickListener(this);
        btnAddDocuments.setOnClickListener(this);
        singXUtilities = SingXUtilities.SingXUtilities(getActivity());

        // Each call ties an input field to a label view and the hint text shown with it.
        TextInputLayoutFocus textInputLayoutFocus = new TextInputLayoutFocus();
        //edittext for check if has focus or not
        textInputLayoutFocus.onFocusChange(rootView, R.id.etFINNumber, R.id.visibilityTextFinnumber, "HKID Number");
        textInputLayoutFocus.onFocusChange(rootView, R.id.etIssueDate, R.id.visibilityTextdob, "HKID Issue Date");
        return rootView;
    }

    // Builds a date-time string from the current calendar fields
    private String getTimeStamp() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        int sec = cal.get(Calendar.SECOND);

        String strMonth = Integer.toString(month);
        String strDay = Integer.toString(day);
        String strHour = Integer.toString(hour);
        String strMin = Integer.toString(min);
        String strSec = Integer.toString(sec);

        // Only month and day get a leading zero; hour, minute and second are appended at their
        // natural width.
        if (month < 10) {
            strMonth = "0" + strMonth;
        }
        if (day < 10) {
            strDay = "0" + strDay;
        }
        return year + strMonth + strDay + strHour + strMin + strSec;
    }


    @Override
    public void onClick(View v) {
        // Tapping the file field opens the source picker, the date field hides the keyboard before
        // the date picker, and the button uploads only when validation passes.
        switch (v.getId()) {
            case R.id.etFrontFIN:
                uploadAddreeProof();
                break;
            case R.id.etIssueDate:
                hideKeyBoard();
                selectIssueDate();
                break;

            case R.id.btnAddDocuments:
                if (validation())
                    uploadBitmap();
                break;


        }

    }

    /**
     * Checks number, then date, then file, showing a toast for the first empty one and returning
     * false; a value of only spaces counts as filled because nothing is trimmed.
     */
    public boolean validation() {
        if (etFINNumber.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Please enter your HKID", Toast.LENGTH_SHORT).show();

            return false;
        } else if (etIssueDate.getText().toString().equals("")) {
            Toast.makeText(getContext(), "Please enter issue date of your HKID", Toast.LENGTH_LONG).show();

            return false;
        } else if (etFrontFIN.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please select Document", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;

    }


    /**
     * Opens on today's date, and setMaxDate stops any later day from being chosen.
     */
    public void selectIssueDate() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedyear, int selectedMonth, int selectedDay) {

                // selectedMonth is zero-based like Calendar.MONTH, so it is set as is; the
                // yyyy-MM-dd pattern pads month and day to two digits, and Locale.US keeps the
                // digits ASCII whatever the device locale.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, selectedyear);
                cal.set(Calendar.DAY_OF_MONTH, selectedDay);
                cal.set(Calendar.MONTH, selectedMonth);
                String myFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                String selecteddate = sdf.format(cal.getTime());

                etIssueDate.setText(selecteddate);

            }
        }, year, month, day);
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePicker.show();
    }

    /**
     * Resets iscitselfie before showing the source picker.
     */
    private void uploadAddreeProof() {
        iscitselfie = false;
        selectImage();
    }

    private String imageFileName;

    File photoFile = null;


    /**
     * Each source checks its permission first; when missing, it only requests it with code 1 and
     * returns, so the picker opens on a later tap once granted.
     */
    private void selectImage() {
        final CharSequence[] options;

        options = new CharSequence[]{"Take Photo", "Choose File", "Open Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission
                            .CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        dispatchTakePictureIntent();
                    } else {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.CAMERA},
                                PERMISSIONS_REQUEST_CAPTURE_IMAGE);

                    }
                } else if (options[item].equals("Choose File")) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission
                            .READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity())
                                , Manifest.permission
                                        .READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            Intent intent = new Intent();
                            // Restricts the chooser to PDFs on the device; the pick returns to
                            // onActivityResult under PICK_PDF_REQUEST.
                            intent.setType("application/pdf");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                            startActivityForResult(Intent.createChooser(intent, "Select Pdf"), PICK_PDF_REQUEST);
                        } else {
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                        }
                    } else {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAPTURE_IMAGE);

                    }
                } else if (options[item].equals("Open Gallery")) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission
                            .READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        dispatchPickPictureIntent();
                    } else {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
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
     * Nothing happens when no app can handle ACTION_PICK for images.
     */
    private void dispatchPickPictureIntent() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (pickIntent.resolveActivity(getActivity().getPackageManager()) != null) {

            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(getActivity(), "com.jalvivio.app.singx", photoFile);
                Log.e("photoURI", photoURI.toString());
                pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 11 is matched literally in onActivityResult, which reads the chosen
                // image from data.getData().
                startActivityForResult(pickIntent, 11);
            }
        }
    }

    /**
     * Sets extension to ".jpg" and imageFileName to a timestamp as side effects, and both later
     * name the camera upload.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        extension = ".jpg";
        imageFileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // createTempFile inserts random characters between prefix and suffix, so the name later
        // shown is built from imageFileName and extension rather than read from this file; a null
        // storageDir falls back to the default temp directory.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                extension,         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }


    /**
     * Without a camera app resolving the intent, the method does nothing.
     */
    private void dispatchTakePictureIntent() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {

            try {
                photoFile = createImageFile();
                Log.e("photoFile1", photoFile.getAbsolutePath());
            } catch (IOException ex) {
                Toast.makeText(getActivity(), ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                // Error occurred while creating the File
                ex.printStackTrace();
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

    public static final int CAPTURE_IMG = 2;


    /**
     * Reads the stream in 1 KB chunks until read returns -1, so the whole file ends up in memory.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * openInputStream's FileNotFoundException reaches the caller; if reading fails partway, the
     * assignment is skipped and byteData keeps its previous value.
     */
    private void createImageData(Uri uri) throws FileNotFoundException {
        InputStream iStream = getActivity().getContentResolver().openInputStream(uri);
        try {
            byteData = getBytes(iStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The request posts the file parts from getByteData, form fields from getParams and the cookie
     * header from getHeaders; on success the chain continues in postProfileStatus.
     */
    private void uploadBitmap() {
        progressDialog.show();

        //our custom volley request
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, "https://hk.singx.co/singx/secure/FileUploadService/upload",
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            progressDialog.hide();
                            // The body is decoded with the platform default charset before JSON
                            // parsing and Gson mapping.
                            JSONObject obj = new JSONObject(new String(response.data));
                            Log.v("ggffdsss",obj.toString());
                            UploadResponse uploadResponse = new Gson().fromJson(obj.toString(), UploadResponse.class);
                            // Only JSONException is caught, so a missing response object or an
                            // empty data list throws out of this callback.
                            hkdfilename=uploadResponse.getResponse().getData().get(0);
                            postProfileStatus();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures only hide the dialog and log; the user sees no message.
                        progressDialog.hide();
                        Log.e("GotError", "" + error.getMessage());
                    }

                }) {

            // The same document data is sent in all three file parts
            @Override
            protected Map<String, VolleyMultipartRequest.DataPart> getByteData() {
                prepareFilePart("file", extension, selectedPath);
                prepareFilePart("file1", extension, selectedPath);
                prepareFilePart("file2", extension, selectedPath);
                Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();
                // Camera shots leave selectedPath empty, so their name becomes imageFileName plus
                // ".jpg"; picks use getFileName, which gives the provider's display name or "doc".
                String filename = getFileName(selectedPath);
                if (selectedPath.isEmpty())
                    filename = imageFileName + extension;
                // A name ending in a dot makes this return null instead of a map of parts.
                if (!filename.endsWith(".")) {
                    params.put("file", new VolleyMultipartRequest.DataPart(filename, byteData));
                    params.put("file1", new VolleyMultipartRequest.DataPart(filename, byteData));
                    params.put("file2", new VolleyMultipartRequest.DataPart(filename, byteData));
                    return params;
                } else
                    return null;

            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Fixed values, paired with the file parts by suffix: fileId with file, fileId1
                // with file1, fileId2 with file2.
                params.put("fileId", "3");
                params.put("fileId1", "0");
                params.put("fileId2", "4");


                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // get cookies
                CookieStore cookieStore = ((CookieManager) CookieHandler.getDefault()).getCookieStore();

                // get cookie
                List<HttpCookie> listCookies = cookieStore.getCookies();
                // Every cookie in the shared store is joined with "; " into one Cookie header; an
                // empty store yields an empty header value.
                String cookieString = TextUtils.join("; ", listCookies);

                Map<String, String> params = new HashMap<>();
                params.put("Cookie", cookieString);
                return params;
            }
        };

        //adding the request to volley
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        requestQueue.add(volleyMultipartRequest);
    }

    private MultipartBody.Part prepareFilePart(String partName, String extension, String selectedFilePath) {
        File file = new File(selectedFilePath);
        RequestBody requestBody;
        if (extension.equalsIgnoreCase("pdf")) {
            requestBody = RequestBody.create(MediaType.parse("application/pdf"), file);
        } else
            requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(partName, getFileName(selectedFilePath), requestBody);
    }

    private RequestBody createPartFromString(String filedId) {
        // Wraps a plain string as a multipart/form-data body.
        return RequestBody.create(
                MultipartBody.FORM, filedId);
    }


    /**
     * Runs ModelDashboard.findByResidenceType off the main thread with the customer country and
     * handles the reply on the main thread.
     */
    private void postProfileStatus() {
        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... arg0) {
                    try {
                        //here we get the response from json and send the response to below method for save the data to model
                         JSONObject rev = null;
                            rev = ModelDashboard.findByResidenceType(arg0[0]);
                        return rev;
                    } catch (SocketException e1) {
                        e1.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(JSONObject result) {
                    super.onPostExecute(result);
                    Log.d("saveData_Response", String.valueOf("" + result));
                    String message;
                    // if exception occur
                    if (result != null && !result.equals("")) {
                        try {
                            String success = result.getString("success");
                            message = result.getString("message");

                            // Android's JSONObject.getString turns a boolean true into "true", so
                            // the string comparison also matches a JSON boolean.
                            if (success.equals("true")) {
                                JSONArray datas = result.getJSONArray("data");
                                // Only the first element's documentId is used; it becomes the
                                // third argument of saveSteptwoData.
                                hkddocid = datas.getJSONObject(0).getString("documentId");
                                Log.v("bnnvfff",hkddocid);
                                PostProfiletwoData();

                            } else {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }

                }
            }
                    .execute(singXUtilities.getCustCountry().toString());

        } catch (
                Exception e) {
            // This catch only sees exceptions thrown while starting the task, such as a null
            // country, not those raised inside doInBackground.
            e.printStackTrace();
        }
    }


    private String hkddocid;

    /**
     * Sends five positional values to ModelDashboard.saveSteptwoData, in the order listed in
     * execute; the EditTexts are read on the main thread when the task starts.
     */
    private void PostProfiletwoData() {
        try {
            new AsyncTask<String, Void, JSONObject>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected JSONObject doInBackground(String... arg0) {
                    try {
                        //here we get the response from json and send the response to below method for save the data to model
                        JSONObject rev = null;
                            rev = ModelDashboard.saveSteptwoData(arg0[0], arg0[1], arg0[2], arg0[3], arg0[4]);
                        return rev;
                    } catch (SocketException e1) {
                        e1.printStackTrace();
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(JSONObject result) {
                    super.onPostExecute(result);
                    Log.d("saveData_secondd", String.valueOf("" + result));
                    // A screen left while the request ran has nothing to move on from.
                    if (getActivity() == null) return;
                    String message;
                    // if exception occur
                    if (result != null && !result.equals("")) {
                        try {
                            String success = result.getString("success");
                            message = result.getString("message");
                            if (success.equals("true")) {
                                // Replaces rather than adds without a back-stack entry, so Back
                                // does not return here; commitAllowingStateLoss avoids an
                                // IllegalStateException after state is saved, at the cost of
                                // possibly losing the change.
                                fragmentManager = getActivity().getSupportFragmentManager();
                                ft = fragmentManager.beginTransaction();
                                FragmentAdditionalDetailsHKD fragment = new FragmentAdditionalDetailsHKD();
                                ft.replace(R.id.layout_container, fragment);
                                ft.commitAllowingStateLoss();

                            } else {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Log.e("JSONException", e.toString());
                        }
                    }

                }
            }
                    .execute(singXUtilities.getCustCountry().toString(),hkdfilename,hkddocid,
                            etIssueDate.getText().toString(),etFINNumber.getText().toString());

        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    private void hideKeyBoard() {
        try {
            // With no focused view, requireNonNull throws and the catch swallows it, so the call
            // quietly does nothing.
            InputMethodManager IMM = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
            IMM.hideSoftInputFromWindow(Objects.requireNonNull(getActivity().getCurrentFocus()).getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    public void galleryResult(Intent data) {
        filePathUri = data.getData();
        Log.e("filePathUri", filePathUri.toString());
        // FilePath.getPath turns the URI into a path string; a null result shows a toast and
        // leaves the shown name unchanged.
        selectedPath = FilePath.getPath(getActivity(), filePathUri);
        Log.e("selectedFilePath", "" + selectedPath);
        if (selectedPath != null) {
            getData(selectedPath);
        } else {
            Toast.makeText(getActivity(), "Please select valid file", Toast.LENGTH_LONG).show();
        }
    }

    private void onCaptureImageResult() {
        Log.e("photoFile2", photoFile.getAbsolutePath());
        filePathUri = Uri.fromFile(photoFile);
        Log.e("filePathUri", filePathUri.toString());
        // RealPathUtil resolves a file URI built from photoFile, and the result goes through
        // getData's size check and naming.
        selectedPath = RealPathUtil.getRealPath(getActivity(), filePathUri);
        Log.e("selectedFilePath", selectedPath);
        if (selectedPath != null) {
            getData(selectedPath);
        } else {
            Toast.makeText(getActivity(), "Please select valid file", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any resultCode other than RESULT_OK, including a cancelled pick, leave
        // every field as it was.
        if (requestCode == PICK_PDF_REQUEST && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                try {
                    Uri uri = data.getData();
                    selectedPath = uri.toString();
                    // Bytes are read before getData so its size check sees the new file.
                    createImageData(uri);
                    getData(selectedPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == CAPTURE_IMG && resultCode == RESULT_OK) {
            Log.e("capture", Uri.fromFile(photoFile).toString());
            Log.e("capture", photoFile.getPath());
            try {
                // The camera returns no data because it wrote into photoFile, so the bytes are
                // read from that file.
                createImageData(Uri.fromFile(photoFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // An empty selectedPath tells getByteData to name the upload from imageFileName and
            // extension; getData is skipped, so camera shots get no 5 MB check.
            selectedPath = "";
            etFrontFIN.setText(imageFileName + extension);
        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            selectedPath = uri.toString();
            try {
                createImageData(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            getData(selectedPath);
        }
    }

    private String getFileExtension(String filePath) {
        // Returns the text after the last dot; with no dot, lastIndexOf gives -1 and the whole
        // string comes back, e.g. "scan.pdf" gives "pdf".
        return filePath.substring(filePath.lastIndexOf(".") + 1);
    }

    private String getFileName(String filePath) {
        System.out.println("ewfs" + filePath);
        String name;
        File file = new File(filePath);
        if (filePath.startsWith("content://")) {

            Cursor cursor = null;
            try {
                cursor = getActivity().getContentResolver().query(Uri.parse(filePath), null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                } else {
                    name = "doc";
                }
            } finally {
                // Closing in finally releases the cursor even when reading the column throws.
                if (cursor != null) {
                    cursor.close();
                }
            }

        } else {
            if (filePath.toString().startsWith("file://"))
                name = file.getName();
            else
                name = "doc";
        }
        return name;
    }

    private void getData(String docPath) {
        // 5242880 = 5 × 1024 × 1024 bytes. A file of exactly that size passes, while a larger one
        // empties etFrontFIN, which blocks the upload until another file is picked. docPath is a
        // URI string, so the size is that of the bytes createImageData read.
        if (byteData != null && byteData.length > 5242880) {
            Toast.makeText(getActivity(), "File size must be less than 5 mb", Toast.LENGTH_LONG).show();
            etFrontFIN.setText("");
        } else {
            // The extension comes from the URI string while the shown name comes from the
            // provider, so the two need not agree.
            extension = getFileExtension(docPath);
            String filename = getFileName(docPath);
            etFrontFIN.setText(filename);
            Log.e("extension1", extension);
            Log.e("name1", filename);

        }
    }


}
