/*
 * Lets a signed-in user change their password. The view wires three labelled input fields and a
 * Save button, and Save runs validateFields, which checks that both password fields are filled and
 * that the new one passes isValidPassword. When both checks pass, the value from getCustCountry
 * picks the request: SGD or HKD go to saveChangedPassword, AUD goes to saveChangedPasswordaus, and
 * any other value sends nothing. Each request runs in an AsyncTask behind the shared progress
 * dialog pd. A successful reply clears the default cookie store, starts MainActivity and finishes
 * the current activity, while a refused one shows the server's message in a toast.
 */
package com.jalvivio.app.singx.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jalvivio.app.singx.Activities.MainActivity;
import com.jalvivio.app.singx.Models.ModelLogin;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.utils.TextInputLayoutFocus;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.SocketException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class FragmentChangePassword extends Fragment {
    EditText etCurrentPassword,etNewPassword;
    TextView tvPasswordInst;
    Button btnSave;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Host activity, set in onAttach only when it implements OnFragmentInteractionListener and
     * cleared in onDetach, so onButtonPressed forwards nothing while detached or hosted by another
     * activity.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Application context taken in onCreate and used to obtain singXUtilities.
     */
    private Context context;
    SingXUtilities singXUtilities;
    /**
     * Progress dialog shared by both password requests: each task creates it in onPreExecute, then
     * dismisses it and sets it to null in onPostExecute.
     */
    ProgressDialog pd;

    public FragmentChangePassword() {
    }

    /**
     * Only a fragment built here carries the two values; one made with the empty constructor
     * leaves mParam1 and mParam2 null after onCreate.
     */
    public static FragmentChangePassword newInstance(String param1, String param2) {
        FragmentChangePassword fragment = new FragmentChangePassword();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // onCreate runs after attachment, so getContext is available here; SingXUtilities is built
        // from the application context rather than the activity.
        context= getContext().getApplicationContext();
        singXUtilities=SingXUtilities.SingXUtilities(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TransparanatStatusBAr.getTransparantStatisBar(getActivity());
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etCurrentPassword=(EditText)view.findViewById(R.id.etCurrentPassword);
        etNewPassword=(EditText)view.findViewById(R.id.etNewPassword);
        tvPasswordInst=(TextView)view.findViewById(R.id.tvPasswordInst);
        btnSave=(Button)view.findViewById(R.id.btnSave);
        TextInputLayoutFocus textInputLayoutFocus=new TextInputLayoutFocus();
        textInputLayoutFocus.onFocusChange(view,R.id.etCurrentPassword,R.id.tvrecname,"Current Password");
        textInputLayoutFocus.onFocusChange(view,R.id.etNewPassword,R.id.tvrepass,"New Password");
        textInputLayoutFocus.onFocusChange(view,R.id.etConfirmPassword,R.id.tvconfirmpass,"Confirm Password");
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateFields();
            }
        });
        // Logs the value that validateFields later uses to choose which request to send.
        Log.v("sffff",singXUtilities.getCustCountry().toString());
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
       void onFragmentInteraction(Uri uri);
    }

    /**
     * Every check runs even after one fails, so all errors show together. An empty current
     * password marks its field, an empty new password marks its field, and a new password failing
     * isValidPassword turns the instruction text to the error colour. An empty new password trips
     * both of the last two checks.
     */
    void validateFields(){
        Boolean bCurrentPass=false; Boolean bNewPass=false;

        bCurrentPass=true;
        if(!SingXUtilities.checkNotNull(etCurrentPassword.getText().toString())){
            etCurrentPassword.setError("Required Field"); bCurrentPass=false;
        }

        bNewPass=true;
        if (!SingXUtilities.checkNotNull(etNewPassword.getText().toString())){
            etNewPassword.setError("Required Field"); bNewPass=false;
        }

        if (!isValidPassword(etNewPassword.getText().toString())) {
            tvPasswordInst.setTextColor(getResources().getColor(R.color.errorText)); bNewPass=false;
        }

        // Only the SGD, HKD and AUD values send a request; for any other value from
        // getCustCountry, a valid form does nothing.
        if(bCurrentPass && bNewPass){
            if(singXUtilities.getCustCountry().toString().equals("SGD") || singXUtilities.getCustCountry().toString().equals("HKD")){
                saveChangedPassword();
            }
            else if(singXUtilities.getCustCountry().toString().equals("AUD")){
                saveChangedPasswordaus();
            }
        }
    }

    /**
     * Sends the change for the AUD case. The task receives three strings in order: "true" (parsed
     * to a boolean), the new password, then the current password. params[1] and params[2] must
     * stay in the order used by the execute call below.
     */
    private void saveChangedPasswordaus() {
        try {
            AsyncTask<String, Void, JSONObject> getVersionTask = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject response = null;
                    try {
                        // A SocketException is printed and leaves response null; onPostExecute
                        // then throws on getString, and its catch shows the generic failure toast.
                        response = ModelLogin.changePasswordaus(Boolean.parseBoolean(params[0]), params[1],
                                params[2]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;

                }

                @Override
                protected void onPostExecute(JSONObject modelLogin) {
                    super.onPostExecute(modelLogin);
                    if (pd != null) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        pd = null;
                    }
                    System.out.println(modelLogin);
                    try {
                        // This reply signals success with a status string equal to "200", unlike
                        // saveChangedPassword, which reads a boolean "success". Any other status
                        // shows the reply's "message", and a missing key throws into the catch
                        // below.
                        String status = modelLogin.getString("status");
                        Log.v("ccsswww",status);
                        if(status.equals("200")){
                            Toast.makeText(getContext(),"Password changed successfully.",Toast.LENGTH_SHORT).show();
                            // Removes every cookie held by the default CookieManager, so later
                            // requests carry none of the old cookies, then restarts at
                            // MainActivity and closes this activity. The cast requires the default
                            // handler to be a CookieManager.
                            CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
                            cookieManager.getCookieStore().removeAll();

                            Intent intent = new Intent(getContext().getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                        else {
                            Toast.makeText(getContext(),modelLogin.getString("message"),Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(),"Unable to change password. Please try again.",Toast.LENGTH_SHORT).show();
                    }
                    }
            };
            getVersionTask.execute(new String[]{"true",etNewPassword.getText().toString(),etCurrentPassword.getText().toString()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires at least one digit, one lowercase letter and one uppercase letter, no whitespace
     * anywhere, and a length of eight or more. For example, "Abcdefg1" matches, "abcdefg1" fails
     * for lacking an uppercase letter, and "Abc def1" fails because of its space. The pattern is
     * compiled on each call.
     */
    public boolean isValidPassword(String password) {
        final String PASSWORD_PATTERN    = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}$";
        Pattern pattern1 = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher1 = pattern1.matcher(password);
        return matcher1.matches();
    }


    /**
     * Sends the change for the SGD and HKD cases. Unlike the AUD request, it passes a fourth
     * string, the getCustCountry value, after "true", the new password and the current password.
     */
    void saveChangedPassword(){
        try {
            AsyncTask<String, Void, JSONObject> getVersionTask = new AsyncTask<String, Void, JSONObject>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage("");
                    pd.setCancelable(false);
                    pd.show();
                }

                @Override
                protected JSONObject doInBackground(String... params) {
                    JSONObject response =null;
                    try {
                        response = ModelLogin.changePassword(Boolean.parseBoolean(params[0]), params[1],
                                params[2],params[3]);
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    return response;

                }

                @Override
                protected void onPostExecute(JSONObject modelLogin) {
                    super.onPostExecute(modelLogin);
                    if (pd != null) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        pd = null;
                    }
                    System.out.println(modelLogin);

                    try{
                        // getBoolean throws if "success" is missing. The catch below then shows
                        // a generic error message.
                        boolean success=modelLogin.getBoolean("success");
                        if(success){
                            Toast.makeText(getContext(),"Password changed successfully.",Toast.LENGTH_SHORT).show();
                            CookieManager cookieManager = (CookieManager) CookieHandler.getDefault();
                            cookieManager.getCookieStore().removeAll();

                            Intent intent = new Intent(getContext().getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                        else {
                            Toast.makeText(getContext(),modelLogin.getString("message"),Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(getContext(),"Unable to change password. Please try again.",Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // The array order fixes what doInBackground reads as params[0] through params[3].
            getVersionTask.execute(new String[]{"true",etNewPassword.getText().toString(),etCurrentPassword.getText().toString(),singXUtilities.getCustCountry().toString()});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
