/*
 * Loads the customer's notifications off the main thread each time the view is created, shows them
 * in a vertical list together with the keys already stored as read, and stores each tapped one in
 * the local database. A spinner covers the load. A session error ends the screen and returns to
 * MainActivity with cookies cleared, while any other error shows a toast. The adapter calls back
 * into this fragment for taps and count changes, and count changes are passed on to the host only
 * when it implements the listener.
 */
package com.jalvivio.app.singx.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.app.singx.Activities.MainActivity;
import com.jalvivio.app.singx.Adapters.AdapterNotifications;
import com.jalvivio.app.singx.DatabaseHelper;
import com.jalvivio.app.singx.Exceptions.SessionException;
import com.jalvivio.app.singx.Models.ModelNotification;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;

/**
 * The notifications list. A tapped notification is stored as read and the host refreshes its
 * badge.
 */
public class FragmentNotification extends Fragment implements AdapterNotifications.OnViewHolderClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Stays null when the host does not implement the interface, since onAttach does not insist on
     * it; onCountUpdate checks for that.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Supplies the customer's country that the notification lookup is given.
     */
    SingXUtilities singXUtilities;
    /**
     * Holds the keys of notifications already read; it is read when the adapter is built and
     * written on each tap.
     */
    DatabaseHelper dbHelper;
    RecyclerView recList;
    ProgressBar pbIndeterminate;

    public FragmentNotification() {
        // Required empty public constructor
    }

    public static FragmentNotification newInstance(String param1, String param2) {
        FragmentNotification fragment = new FragmentNotification();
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
        // Both helpers are built here so they exist before onViewCreated starts the load that uses
        // them.
        singXUtilities = SingXUtilities.SingXUtilities(getContext().getApplicationContext());
        dbHelper = new DatabaseHelper(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pbIndeterminate = view.findViewById(R.id.pbIndeterminate);
        recList = view.findViewById(R.id.recyclerview_recipient);
        // Lets the list skip re-measuring itself when its contents change.
        recList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(llm);
        view.findViewById(R.id.imgbackarrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Called on every view creation, so returning to this fragment from the back stack reloads
        // the list.
        getNotifications();
    }

    private void getNotifications() {
        new AsyncTask<Void, Void, ArrayList<ModelNotification>>() {
            // Set only by the generic catch, so a session failure, which also returns null, shows
            // no toast.
            private boolean loadFailed;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pbIndeterminate.setVisibility(View.VISIBLE);
            }

            @Override
            protected ArrayList<ModelNotification> doInBackground(Void... voids) {
                try {
                    return ModelNotification.getNotifications(singXUtilities.getCustCountry().toString());
                } catch (SessionException e) {
                    e.printStackTrace();
                    // A SessionException ends the activity, empties the default cookie store and
                    // starts MainActivity, then falls through to return null.
                    getActivity().finish();
                    ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
                    startActivity(new Intent(getActivity(), MainActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    loadFailed = true;
                }
                return null;
            }

            @Override
            protected void onPostExecute(ArrayList<ModelNotification> modelNotifications) {
                super.onPostExecute(modelNotifications);
                pbIndeterminate.setVisibility(View.GONE);
                // Null with loadFailed false is the session case, where the screen is already
                // being left, so nothing more is shown.
                if (modelNotifications != null) {
                    // The adapter is given the stored read keys and this fragment, which serves as
                    // its tap and count listener.
                    recList.setAdapter(new AdapterNotifications(modelNotifications, FragmentNotification.this, dbHelper.getReadNotification()));
                } else if (loadFailed) {
                    Toast.makeText(pbIndeterminate.getContext(), "Unable to load notifications", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    @Override
    public void onNotificationViewHolderClick(ModelNotification model) {
        // Only stores the primaryKey value as read; telling the host to refresh its badge goes
        // through onCountUpdate.
        dbHelper.insertNotification(model.get("primaryKey"));
    }

    @Override
    public void onCountUpdate() {
        if (mListener != null) {
            mListener.onCountUpdate();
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
        // Cleared so a count change after detaching reaches no host.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onCountUpdate();
    }
}
