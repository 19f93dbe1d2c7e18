/*
 * A screen that takes one PDF document from the user and uploads it as part of an
 * identity-verification flow. Picking a file reads its bytes into memory and shows its name, and a
 * size check runs before the name is accepted. Tapping upload requires a file name and three
 * ticked boxes. It then sends a verification-type request and fetches the user's residence type.
 * From that type it chooses document identifiers, posts the file as a multipart request, saves the
 * returned document reference and posts a profile status. A successful status opens the
 * verification activity and finishes the host activity.
 */
package com.jalvivio.app.singx.Fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.jalvivio.app.singx.Activities.ActivityEkycVerification;
import com.jalvivio.app.singx.ApiClient;
import com.jalvivio.app.singx.FilePath;
import com.jalvivio.app.singx.FileUploadService;
import com.jalvivio.app.singx.Models.ModelKycType;
import com.jalvivio.app.singx.Models.ModelUploadDocument;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.utils.RealPathUtil;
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
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class FragmentMobilebill extends Fragment {

    /**
     * Request code for the document picker; onActivityResult only reads the returned document when
     * this code comes back.
     */
    private int PICK_PDF_REQUEST = 1;
    private ImageView imgbackarrow;
    private CheckBox chone, chtwo, radio_chthree;
    private EditText etFrontFIN;
    private Button btnclearfilename;
    private String extension;
    /**
     * Holds either a content URI string (from the picker) or a file path (from the gallery or
     * camera results). Both getFileName and prepareFilePart branch on which form it has.
     */
    private String selectedPath = "";
    private RelativeLayout layoutuploadfile;
    private String[] docId;
    /**
     * All four stay empty until postResidenceTypeId matches a residence type name. Only
     * documentId3 is sent to the save call; the other three are only logged.
     */
    private String documentId = "", documentId1 = "", documentId2 = "", documentId3 = "";
    private ProgressDialog progressDialog;
    /**
     * Static, so the first fragment instance creates the queue from the application context and
     * every later instance reuses it.
     */
    private static RequestQueue requestQueue;
    /**
     * Raw bytes of the last document read by createImageData. getData checks their size, and
     * uploadBitmap sends these bytes, not the file at selectedPath.
     */
    private byte[] byteData;
    private static final int PERMISSIONS_REQUEST_CAPTURE_IMAGE = 1;
    public static final int CAPTURE_IMG = 2;
    Uri filePathUri;
    File photoFile = null;

    public FragmentMobilebill() {
        // Required empty public constructor
    }

    /**
     * Binds the views and builds a shared non-cancelable progress dialog. It also wires the clear,
     * back, pick and upload taps; only the pick and upload taps start any I/O.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mobile_bill, container, false);

        chone = view.findViewById(R.id.chone);
        imgbackarrow = view.findViewById(R.id.imgbackarrow);
        chtwo = view.findViewById(R.id.chtwo);
        radio_chthree = view.findViewById(R.id.radio_chthree);
        etFrontFIN = view.findViewById(R.id.etFrontFIN);
        layoutuploadfile = view.findViewById(R.id.layoutuploadfile);
        btnclearfilename = view.findViewById(R.id.btnclearfilename);
        // One dialog instance is shared by every request below; each path shows it and later hides
        // or dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");

        btnclearfilename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                etFrontFIN.setText("");
            }
        });

        imgbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // Tapping the name field opens the picker rather than the keyboard, so the field only ever
        // shows a picked file's name or the empty string.
        etFrontFIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoard();
                // Without the storage permission, no picker is opened and the permission is
                // requested instead. The user must tap the field again after granting it.
                if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getActivity()), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setType("application/pdf");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // EXTRA_LOCAL_ONLY asks the picker to offer only documents already on the
                    // device, and the MIME filter limits the choice to PDFs.
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                    startActivityForResult(Intent.createChooser(intent, "Select Pdf"), PICK_PDF_REQUEST);
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CAPTURE_IMAGE);
                }
            }
        });

        // Upload gate: a non-empty file name comes first, then all three checkboxes. Each failed
        // condition shows its own toast and sends nothing.
        layoutuploadfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!etFrontFIN.getText().toString().isEmpty()) {
                    if (chone.isChecked() && chtwo.isChecked() && radio_chthree.isChecked()) {
                        // Both calls start AsyncTasks through execute(), which uses AsyncTask's
                        // default serial executor. The verification-type request therefore runs
                        // before the residence-type request, and its result is not waited for or
                        // read.
                        postKycType("digitalEkyc", "0");
                        postResidenceTypeId();

                    } else {
                        Toast.makeText(getActivity(), "Please check all the boxes", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please upload Document", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**
     * Sends the picked document's bytes as a multipart POST through Volley. The progress dialog
     * stays up until a response or an error arrives. On a JSON reply it saves one returned
     * document reference and then posts the profile status.
     */
    private void uploadBitmap() {
        progressDialog.show();
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, "https://www.upload-host.example/portal/secure/FileUploadService/upload",
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            progressDialog.hide();
                            // The body is decoded with the platform default charset. A body that
                            // is not JSON, or that lacks response.message or response.data, throws
                            // JSONException, and only the stack trace is printed.
                            JSONObject obj = new JSONObject(new String(response.data));
                            System.out.println("Eds" + obj.toString());
                            Toast.makeText(getActivity(), obj.getJSONObject("response").getString("message"), Toast.LENGTH_SHORT).show();
                            docId = new String[]{documentId3, documentId3, documentId3};
                            JSONArray arr = obj.getJSONObject("response").getJSONArray("data");
                            int[] fileIds = {3};

                            // The body runs once with i = 0, so it sends data element index 2,
                            // documentId3 and fileIds[0] = 3. An array shorter than three elements
                            // throws JSONException before any save is sent.
                            for (int i = 0; i < 1; i++) {
                                postSaveDocument(arr.getString(i + 2), documentId3, fileIds[i]);
                                // Queued after the save task on the same serial executor, so the
                                // save request is sent before the status request.
                                postProfileStatus();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.hide();
                        // The error toast uses the Microblink SDK's application context instead of
                        // the fragment's activity.
                        Toast.makeText(MicroblinkSDK.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        Log.e("GotError", "" + error.getMessage());
                    }
                }) {
            // Three parts named file, file1 and file2 carry the same byteData. They share one
            // "<millis>.pdf" name taken from the clock when the body is built.
            @Override
            protected Map<String, VolleyMultipartRequest.DataPart> getByteData() {

                prepareFilePart("file", extension, selectedPath);
                prepareFilePart("file1", extension, selectedPath);
                prepareFilePart("file2", extension, selectedPath);
                Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();
                long imagename = System.currentTimeMillis();
                // byteData is sent even if getData rejected the file for size, because a rejected
                // pick still leaves its bytes in byteData.
                params.put("file", new VolleyMultipartRequest.DataPart(imagename + ".pdf", byteData));
                params.put("file1", new VolleyMultipartRequest.DataPart(imagename + ".pdf", byteData));
                params.put("file2", new VolleyMultipartRequest.DataPart(imagename + ".pdf", byteData));

                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Form fields paired by suffix with the file parts: file goes with fileId 3, file1
                // with 0 and file2 with 5.
                params.put("fileId", "3");
                params.put("fileId1", "0");
                params.put("fileId2", "5");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Expects the process-wide default CookieHandler to be a CookieManager. Another
                // handler type makes the cast throw ClassCastException, and no handler at all
                // gives a NullPointerException. The cookies are joined with "; " into one Cookie
                // header, so the session set up elsewhere travels with the upload.
                String CookieValue = null;
                CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
                CookieValue = TextUtils.join("; ", cookieManager.getCookieStore().getCookies());
                Map<String, String> params = new HashMap<String, String>();
                params.put("Cookie", CookieValue);

                return params;
            }
        };

        // Created lazily on first upload; the application context keeps the queue from holding
        // onto this activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        requestQueue.add(volleyMultipartRequest);
    }

    /*
     *
     *
     * Residence Type
     *
     * Resident
     *
     *
     * */


    public void postResidenceTypeId() {
        // Looks up the user's residence type off the main thread. It shows the dialog first and,
        // on success, starts uploadBitmap. Every failure path dismisses the dialog and sends no
        // upload.
        try {
            new AsyncTask<String, Void, JSONObject>() {
                protected void onPreExecute() {

                    super.onPreExecute();

                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                }

                protected JSONObject doInBackground(String... params) {
                    JSONObject jsonObject = null;
                    try {
                        // A SocketException leaves jsonObject null, which onPostExecute treats
                        // like an empty reply and only dismisses the dialog.
                        jsonObject = ModelUploadDocument.postMapId();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return jsonObject;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    Log.d("residenceType_Response", "" + jsonObject);

                    // The reply must hold response.success and response.message. When success is
                    // true it must also hold data.residenceTypeName, or JSONException ends the
                    // flow with the dialog dismissed.
                    if (jsonObject != null && !jsonObject.equals("")) {
                        try {
                            JSONObject response = jsonObject.getJSONObject("response");
                            boolean isSuccess = response.getBoolean("success");
                            String message = response.getString("message");
                            if (isSuccess) {

                                JSONObject data = response.getJSONObject("data");
                                String residenceTypeName = data.getString("residenceTypeName");
                                // Exact, case-sensitive match on seven residence type names. Each
                                // branch sets four fixed identifier strings. A name outside the
                                // list leaves the four ids as they were (empty on a new fragment),
                                // and the upload still proceeds.
                                if (residenceTypeName.equals("Citizen")) {
                                    documentId = "0DEE5821-1E15-48AA-9FA2-E94D065FE6C8";
                                    documentId1 = "9E3CCF83-F381-4FEF-8616-D4D24D514256";
                                    documentId2 = "D26D9D75-3424-49CE-9F25-E8435BCECF7D";
                                    documentId3 = "0C3F8BFA-B6A4-4470-B3CE-11813ACA7AA9";
                                } else if (residenceTypeName.equals("Permanent Resident")) {
                                    documentId = "35B169FD-52A0-42A8-85D3-380D06FD2B38";
                                    documentId1 = "04C9F9E3-A9F7-4B08-9277-37CBBA9F8402";
                                    documentId2 = "AEC461EF-4351-493F-9422-0616BFDB1E58";
                                    documentId3 = "9EC053DB-3A49-40F5-BFC4-7A66E92A1203";
                                } else if (residenceTypeName.equals("Employment Pass")) {
                                    documentId = "7D2F57A9-CF80-423B-875A-43FCE134FDBE";
                                    documentId1 = "A157CA9C-8F9D-4186-BF98-EC3B44BA4434";
                                    documentId2 = "B6819673-6A02-4565-9DE8-3A8712412D49";
                                    documentId3 = "BEB2A308-E028-48D5-BAD8-C885DC9463F7";
                                } else if (residenceTypeName.equals("Dependent Pass")) {
                                    documentId = "E6A1C1F8-AB60-4966-A432-EFB22FEFD8FA";
                                    documentId1 = "51974741-5A9C-4270-B290-488352CCEC19";
                                    documentId2 = "71018BFC-49D6-4846-8A9F-C485AC911D5F";
                                    documentId3 = "CED429DB-CFFC-4329-AAB7-AC2BC4F55F10";
                                } else if (residenceTypeName.equals("Long Term Visit Pass")) {
                                    documentId = "42C83177-A53A-4CD8-80AD-DF13AAB94635";
                                    documentId1 = "08AB7AC1-0473-4E7E-AEEE-C8774A64C520";
                                    documentId2 = "26D53591-2A6A-4F2C-B8FD-374784465408";
                                    documentId3 = "F58F3357-008A-4819-A472-B618CE48829E";
                                } else if (residenceTypeName.equals("S Pass")) {
                                    documentId = "895F9259-B8F2-4285-9163-6D0DAE292CF1";
                                    documentId1 = "AF3A2C31-CB3B-479B-A52D-DD65CEE2EEB5";
                                    documentId2 = "B1513EB9-00B8-4A2D-B16F-FAE4D7B85D16";
                                    documentId3 = "A1D856DE-7D19-4E63-9082-CA4BB3176A27";
                                } else if (residenceTypeName.equals("Work Permit")) {
                                    documentId = "6D5637A8-E48C-4640-B7F5-4B9182172C13";
                                    documentId1 = "63F7A3C8-A9D1-4E2C-8B08-8896ED86603E";
                                    documentId2 = "B2BC72AC-C37C-42CA-B91D-C48A3A8686EE";
                                    documentId3 = "83094735-99A4-4038-B29B-9378382DED55";
                                }

                                // The dialog is left showing on this path; uploadBitmap shows it
                                // again and hides it when its own request completes.
                                uploadBitmap();
                            } else {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }

                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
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

            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     *
     *
     * FileUpload Type(add all single Document)
     *
     *
     * */
    @NonNull
    private MultipartBody.Part prepareFilePart(String partName, String extension, String selectedPath) {
        File file = new File(selectedPath);
        RequestBody filePart;
        if (extension.equalsIgnoreCase("pdf")) {
            filePart = RequestBody.create(
                    MediaType.parse("application/pdf"),
                    file);
        } else {
            filePart = RequestBody.create(
                    MediaType.parse("image/*"),
                    file);
        }
        return MultipartBody.Part.createFormData(partName, getFileName(selectedPath), filePart);
    }

    /**
     * Wraps a plain value such as "3" as a request body typed multipart/form-data, for the
     * Retrofit form fields below.
     */
    @NonNull
    private RequestBody createPartFromString(String fileId) {
        return RequestBody.create(MultipartBody.FORM, fileId);
    }

    /**
     * The same upload as uploadBitmap, but over Retrofit with three file parts built from
     * selectedPath instead of byteData. Its success path is the same single save call followed by
     * the profile status.
     */
    private void singleDocUpload() {
        progressDialog.show();
        FileUploadService fileUploadService = ApiClient.getClient().create(FileUploadService.class);

//      MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part filePart = prepareFilePart("file", extension, selectedPath);
        MultipartBody.Part filePart1 = prepareFilePart("file1", extension, selectedPath);
        MultipartBody.Part filePart2 = prepareFilePart("file2", extension, selectedPath);
        Log.v("extensionnn", extension);

        Log.v("bbvnbvnvvvvvcc", selectedPath);

        // add another part within the multipart request
        RequestBody fileId = createPartFromString("3");
        RequestBody fileId1 = createPartFromString("0");
        RequestBody fileId2 = createPartFromString("5");

        String CookieValue = null;
        CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
        CookieValue = TextUtils.join("; ", cookieManager.getCookieStore().getCookies());

        Call<ResponseBody> call = fileUploadService.uploadMultipleFiles(CookieValue, filePart, filePart1, filePart2
                , fileId, fileId1, fileId2);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                try {
                    Log.v("bbbggf", response.toString());
                    if (response.body() == null) {
                        // Turns an empty body (for example on an HTTP error) into an IOException
                        // carrying the status code, so the catch below dismisses the dialog.
                        throw new IOException("HTTP " + response.code());
                    }
                    String resultAPI1 = response.body().string();
                    Log.v("resultaddressproof", resultAPI1);
                    JSONObject jsonObject = new JSONObject(resultAPI1);

                    JSONObject response1 = jsonObject.getJSONObject("response");
                    boolean isSuccess = response1.getBoolean("success");
                    String message = response1.getString("message");
                    Log.e("document_id", documentId);
                    Log.e("document_id1", documentId1);
                    Log.e("document_id2", documentId2);

                    // When success is false the message is neither shown nor logged here.
                    if (isSuccess) {
                        JSONArray jsonArray = response1.getJSONArray("data");
                        docId = new String[]{documentId3, documentId3, documentId3};
                        int[] fileIds = {3};
                        for (int i = 0; i < 1; i++) {
                            postSaveDocument(jsonArray.getString(i + 2), documentId3, fileIds[i]);
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        postProfileStatus();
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
                Gson gson = new Gson();
                Log.e("Upload error:", gson.toJson(t));
            }
        });
    }

    /*
     *
     *
     * Save Document
     *
     *
     * */

    public void postSaveDocument(final String docFile, final String doc_id, final int first) {
        // Saves one uploaded document reference off the main thread. docFile and doc_id become
        // params[0] and params[1], and an empty string is passed as params[2]. The int first is
        // not sent; it only chooses, after a successful reply, whether to read the contactId
        // cookie.
        try {
            new AsyncTask<String, Void, JSONObject>() {
                protected void onPreExecute() {

                    super.onPreExecute();
                }

                protected JSONObject doInBackground(String... params) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = ModelUploadDocument.postUploadDocument(params[0], params[1], params[2]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return jsonObject;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    Log.d("saveData_Response", "" + jsonObject);

                    if (jsonObject != null && !jsonObject.equals("")) {
                        try {
                            JSONObject response = jsonObject.getJSONObject("response");
                            // success is read as a string and compared to "true", so both a JSON
                            // boolean true and the string "true" count as success.
                            String isSuccess = response.getString("success");
                            String message = response.getString("message");
                            if (isSuccess.equals("true")) {
                                Log.e("message", message);
                                // Both upload paths pass 3, so this branch runs only for a caller
                                // passing 0. It scans every cookie and keeps the value of the last
                                // one named contactId.
                                if (first == 0) {
                                    String contactId = "";
                                    CookieManager msCookieManager = (CookieManager) CookieHandler.getDefault();
                                    for (HttpCookie val : msCookieManager.getCookieStore().getCookies()) {
                                        if (val.getName().equals("contactId")) {
                                            contactId = val.getValue();
                                        }
                                    }

                                    HashMap<String, String> Map = new HashMap<>();
                                    Map.put("Contact ID", contactId);
                                }
                            } else {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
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

    /*
     *
     *
     * Profile Status
     *
     *
     * */

    private void postProfileStatus() {
        // Posts the profile status off the main thread. On success it starts
        // ActivityEkycVerification with isSelfie set to false and finishes the host activity. A
        // false success only shows the server message, and a null or malformed reply is only
        // logged.
        try {
            new AsyncTask<String, Void, JSONObject>() {
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                protected JSONObject doInBackground(String... params) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = ModelUploadDocument.postProfileStatus();
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return jsonObject;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);
                    Log.d("saveData_Response", "" + jsonObject);

                    if (jsonObject != null && !jsonObject.equals("")) {
                        try {
                            JSONObject response = jsonObject.getJSONObject("response");
                            String isSuccess = response.getString("success");
                            String message = response.getString("message");
                            if (isSuccess.equals("true")) {
                                Log.e("message", message);

                                Intent intent = new Intent(getActivity(), ActivityEkycVerification.class);
                                intent.putExtra("isSelfie", false);
                                startActivity(intent);
                                // getActivity() is null if the fragment has been detached by the
                                // time this reply arrives, which would throw here.
                                getActivity().finish();
                            } else {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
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

    /*
     *
     *
     * Post EKYCN
     *
     *
     * */

    private void postKycType(final String verificationType, final String ekycMobVerify) {
        // Sends the verification type and mobile-verify flag through ModelKycType.postKyc as
        // params[0] and params[1]. The reply is ignored, so any outcome lets the rest of the
        // upload continue.
        try {
            new AsyncTask<String, Void, JSONObject>() {
                protected void onPreExecute() {


                    super.onPreExecute();
                }

                protected JSONObject doInBackground(String... params) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = ModelKycType.postKyc(params[0], params[1]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return jsonObject;
                }

                @Override
                protected void onPostExecute(JSONObject jsonObject) {
                    super.onPostExecute(jsonObject);

                }

            }.execute(verificationType, ekycMobVerify);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides the soft keyboard for the focused view. A missing activity or no focused view throws
     * inside the try, and the exception is swallowed.
     */
    private void hideKeyBoard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    Objects.requireNonNull(getActivity()).getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    Objects.requireNonNull(getActivity().getCurrentFocus()).getWindowToken(), 0);
        } catch (Exception ignored) {
        }

    }

    /**
     * Copies the whole stream into memory in 1024-byte chunks until read returns -1. The result's
     * length is the file size, for example 3,000,000 bytes for a 3,000,000-byte PDF.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Throws FileNotFoundException if the resolver cannot open the URI. An IOException while
     * reading is only printed and leaves byteData as it was.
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
     * Three result paths. A picked PDF keeps its URI string as the path and reads its bytes before
     * getData, so getData's size check sees the new bytes. A camera result (code 2) and a gallery
     * result (code 11) resolve a file path instead and go to getData without reading new bytes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PDF_REQUEST && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            try {
                Uri uri = data.getData();
                selectedPath = uri.toString();
                createImageData(uri);
                getData(selectedPath);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CAPTURE_IMG && resultCode == Activity.RESULT_OK) {
            Log.e("capture", "capture");
            onCaptureImageResult();
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            galleryResult(data);
        }
    }

    private String getFileExtension(String uri) {
        String extension;
        extension = uri.substring(uri.lastIndexOf(".") + 1).trim();
        return extension;
    }

    /**
     * Resolves the gallery URI to a file path through FilePath.getPath. A null path shows a toast
     * and changes nothing else, though selectedPath is already set to null.
     */
    public void galleryResult(Intent data) {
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

    /**
     * Needs photoFile to be set before the camera result arrives, since its path is read first.
     */
    private void onCaptureImageResult() {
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

    private String getFileName(String selectedPath) {
        System.out.println("ewfs" + selectedPath);
        String result = "doc";
        File file = new File(selectedPath);
        if (selectedPath.startsWith("content://")) {
            Cursor cursor = null;
            try {
                cursor = getActivity().getContentResolver().query(Uri.parse(selectedPath), null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (selectedPath.toString().startsWith("file://")) {
            result = file.getName();
        }
        return result;
    }

    /**
     * Accepts or rejects the just-picked document. On acceptance it sets extension and shows the
     * name in the field that gates the upload. With byteData still null, no size check applies and
     * the file is accepted.
     */
    private void getData(String docPaths) {
        // 5 * 1048576 = 5,242,880 bytes. Only larger files are rejected; a file of exactly that
        // size is accepted. A picked document is a URI string, so the size is that of the bytes
        // createImageData read, which are what uploadBitmap sends.
        if (byteData != null && byteData.length > (5 * 1048576)) {
            Toast.makeText(getActivity(), "File size must be less than 5 mb", Toast.LENGTH_LONG).show();
            // As with the clear button, the empty name blocks the upload until another file is
            // picked.
            etFrontFIN.setText("");
        } else {
            // Extension and displayed name change only when the file is accepted.
            extension = getFileExtension(docPaths);
            String fileName = getFileName(docPaths);
            etFrontFIN.setText(fileName);
            Log.e("extension1", extension);
            Log.e("name1", fileName);
        }
    }
}
