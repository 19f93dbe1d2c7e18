/*
 * Shows the final step of a wallet payment: the payable SGD amount, a reference, and a QR code
 * image received as Base64 in the fragment arguments, plus buttons to copy text, go back or close,
 * and a link that saves the QR image. onCreate keeps the application context. onCreateView reads
 * the arguments, decodes the QR into imageAsBytes, shows it, and wires back, close and the save
 * link. onViewCreated runs next, fills in the amount and reference, and wires the copy buttons.
 * Saving runs from the link to checkPermissions, through onRequestPermissionsResult when a
 * permission request is needed, and on to storeImage, which writes a JPEG file below Android Q and
 * inserts into MediaStore from Q on.
 */
package com.jalvivio.app.singx.Fragments;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.app.singx.Activities.MainActivity3;
import com.jalvivio.app.singx.Models.ModelExchangeRate;
import com.jalvivio.app.singx.R;
import com.jalvivio.app.singx.SingXUtilities;
import com.jalvivio.app.singx.utils.TransparanatStatusBAr;
import com.microblink.MicroblinkSDK;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class FinalPayNowFragment extends Fragment {
    private static final String IMAGE_DIRECTORY = "/QRcodeDemonuts";
    private Button btnClose;
    SingXUtilities singXUtilities;
    private Context context;
    private TextView tvPayable;
    private TextView tvReference;
    private Button btnCopyRef;
    private Button btntopup;
    private String walletpayamount;
    private String walletrefnumber;
    private TextView tvaccnamewallet;
    private TextView tvbanknamewallet;
    private TextView tvaddsender;

    private RecyclerView recList;
    private Spinner spAccType;
    private String accname, accno, bankname, qrcode;
    private Button btnCopyAccNo;
    private TextView tvdownload;

    private String mapid;
    private ImageView imgbackarrow;
    private ImageView imgbarcode;
    /**
     * Decoded QR bytes, kept so each save can build a fresh bitmap without decoding the Base64
     * again.
     */
    private byte[] imageAsBytes;
    public static final int QRcodeWidth = 500;
    /**
     * Request code for the storage-write permission request; onRequestPermissionsResult saves only
     * for this code.
     */
    public static final int CAMERA_WD = 12;
    Bitmap bitmap;
    FragmentManager fragmentManager;
    ProgressBar pbIndeterminate;


    FragmentTransaction ft;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext().getApplicationContext();


        singXUtilities = SingXUtilities.SingXUtilities(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_final_pay_now, container, false);
        // Without arguments every field stays null, and the QR decoding below needs the Qrcode
        // argument to be present.
        if (getArguments() != null) {
            walletrefnumber = getArguments().getString("wallettxnid");
            walletpayamount = getArguments().getString("walletamountpayble");
            accname = getArguments().getString("accname");
            accno = getArguments().getString("accno");
            bankname = getArguments().getString("bankname");
            qrcode = getArguments().getString("Qrcode");
        }


        TransparanatStatusBAr.getTransparantStatisBar(getActivity());
        imgbackarrow = (ImageView) view.findViewById(R.id.imgbackarrow);
        btnCopyRef = (Button) view.findViewById(R.id.btnCopyRef);
        imgbarcode = (ImageView) view.findViewById(R.id.imgbarcode);
        TransparanatStatusBAr.getTransparantStatisBar(getActivity());
        tvdownload = (TextView) view.findViewById(R.id.tvdownload);

        btnClose = (Button) view.findViewById(R.id.btnClose);

        // onViewCreated runs after this method and sets another listener on the same button, which
        // replaces this one.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the shared exchange-rate state before returning to the main screen.
                ModelExchangeRate.reset();

                Intent goVisitor = new Intent(MicroblinkSDK.getApplicationContext(), MainActivity3.class);
                // With CLEAR_TOP, if MainActivity3 is already in the task, the activities above it
                // are closed rather than a copy being stacked on top.
                goVisitor.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(goVisitor);
            }
        });


        imgbackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().onBackPressed();
            }
        });

        // The QR code arrives as a Base64-encoded image.
        byte[] decodedStringAsBytes = Base64.decode(qrcode.getBytes(), Base64.DEFAULT);

        imageAsBytes = decodedStringAsBytes;

        // decodeByteArray returns null when the bytes are not a decodable image, which leaves the
        // ImageView empty.
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedStringAsBytes, 0, decodedStringAsBytes.length);

        imgbarcode.setImageBitmap(decodedByte);


        SpannableString ss2 = new SpannableString("1. Click here to save the QR code image.");

        ClickableSpan clickableSpan3 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                checkPermissions();




            }

            @Override
            public void updateDrawState(TextPaint ds) {

                // The link is drawn in the textBlack colour and underlined instead of the default
                // link style.
                ds.setColor(getResources().getColor(R.color.textBlack));
                ds.setUnderlineText(true);


            }
        };


        // Characters 3 to 13 (end exclusive) of the text are "Click here", so only those words are
        // tappable.
        ss2.setSpan(clickableSpan3,3, 13, 0);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        tvdownload.setMovementMethod(LinkMovementMethod.getInstance());
        tvdownload.setText(ss2, TextView.BufferType.SPANNABLE);


        return view;
    }

    /**
     * Below Android Q the write permission is checked and, if missing, requested, with the save
     * deferred to onRequestPermissionsResult; from Q on, or when the permission is already
     * granted, the image is saved right away.
     */
    private void checkPermissions() {
        Log.v("in check","yess");

        int camerapermission = ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && camerapermission != PackageManager.PERMISSION_GRANTED) {
            Log.v("in iff","ifff");

            // Requested on the fragment so the result comes back to this fragment's
            // onRequestPermissionsResult.
            this.requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, CAMERA_WD);
        } else {

            Bitmap decodedByte = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);


            storeImage(decodedByte);


        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only one permission is requested, so only the first result is checked; a denial or an
        // empty result saves nothing and shows no message.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        switch (requestCode) {
                case CAMERA_WD:
                    Log.v("in camerss","saa");

                    Bitmap decodedByte = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                    storeImage(decodedByte);

                    break;
            }

        }
    }

    /**
     * Below Android Q it writes a JPEG file to the path from getOutputMediaFile and asks the media
     * scanner to index it. From Q on it inserts a MediaStore image row under Pictures/SingX and
     * writes the JPEG through its Uri. A toast confirms success on both branches; failures are
     * only logged.
     */
    private void storeImage(Bitmap image) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            File pictureFile = getOutputMediaFile();
            if (pictureFile == null) {
                Log.d("ass",
                        "Error creating media file, check storage permissions: ");
                return;
            }

            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);
                // JPEG at quality 90, matching the .jpg file name.
                image.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.close();

                // Scanning registers the new file with the media store so gallery apps can list
                // it.
                MediaScannerConnection.scanFile(getActivity(),
                        new String[]{pictureFile.getPath()},
                        new String[]{"image/jpg"}, null);

                Toast.makeText(getActivity(), "QR code image saved successfully", Toast.LENGTH_LONG).show();


            } catch (FileNotFoundException e) {
                Log.d("aa", "File not found: " + e.getMessage());
            } catch (IOException e) {
                Log.d("\"aa\"", "Error accessing file: " + e.getMessage());
            }

        }

        else {

            // This path is only used to create a folder and to derive the bucket values below; the
            // image bytes go to the MediaStore Uri.
            String result = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/SingX/" + System.currentTimeMillis() + ".jpg";
            Log.e("resultpath", result);


            File myDir = new File(result);
            File dir = myDir.getParentFile();
            // mkdir creates only the last folder, and its result is not checked.
            boolean bNewFolder = dir.mkdir();

            OutputStream outputStream = null;


            File file = new File(result);
            String relativeLocation = Environment.DIRECTORY_PICTURES;
            // Scoped storage: insert the image through MediaStore.
            ContentValues contentValues = new ContentValues();
            // Places the image under the shared Pictures/SingX folder.
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativeLocation + "/SingX");
            contentValues.put(MediaStore.Images.ImageColumns.TITLE, "Photo");
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());
            // The bucket id is the hash of the lower-cased path and the bucket name is the
            // lower-cased file name, e.g. "<millis>.jpg".
            contentValues.put(MediaStore.Images.ImageColumns.BUCKET_ID, file.toString().toLowerCase(Locale.US).hashCode());
            contentValues.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, file.getName().toLowerCase(Locale.US));

            ContentResolver resolver = getActivity().getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                outputStream = resolver.openOutputStream(uri);
                // Quality 100 here, against 90 on the pre-Q branch.
                image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
                // Nulling the stream on failure is what suppresses the success toast; after a
                // successful write it stays non-null even though it is closed.
                outputStream = null;
            }

            if (outputStream != null) {

                Toast.makeText(getActivity(), " QR Code image saved successfully.", Toast.LENGTH_SHORT).show();
            }
        }
    }




     /**
      * Writes the bitmap as JPEG to Pictures/saved_images_1/Image-n.jpg, with n drawn from 0 to
      * 9999 (e.g. 42 gives Image-42.jpg). A file already at that name is deleted first, and any
      * error is only printed.
      */
     private void saveImageToExternalStorage(Bitmap finalBitmap) {


        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/saved_images_1");
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a path under the external storage root in /Singx, creating the folder if it is
     * absent. The file name is MI_ plus the current time as ddMMyyyy_HHmm, so two saves within the
     * same minute share a name and the second overwrites the first.
     */
    private File getOutputMediaFile() {
        File mediaStorageDir = new File(
                Environment.getExternalStorageDirectory()
                        + "/Singx");

        if (!mediaStorageDir.exists()) {
            File Setfile = new File(
                    Environment.getExternalStorageDirectory()
                            + "/Singx");
                Setfile.mkdirs();
        }

        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath()
                + File.separator + "MI_" + timeStamp + ".jpg");


        Log.v("asaww", String.valueOf(mediaFile.getAbsolutePath()));
        return mediaFile;
    }


    /**
     * Runs after onCreateView on the same view, so the arguments read there are available for the
     * amount and reference texts.
     */
    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvPayable = (TextView) view.findViewById(R.id.tvPayable);
        tvReference = (TextView) view.findViewById(R.id.tvReference);

        btnCopyAccNo = (Button) view.findViewById(R.id.btnCopyAccNo);
        btnClose = (Button) view.findViewById(R.id.btnClose);


        // Replaces the listener set in onCreateView: it opens MainActivity3 and finishes the host
        // activity.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), MainActivity3.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        // Shown as "SGD " plus the argument, e.g. "SGD 150.00"; a missing argument shows as "SGD
        // null".
        tvPayable.setText("SGD "+walletpayamount);
        tvReference.setText(walletrefnumber);

        btnCopyAccNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager mgr = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies a fixed literal, not the accno argument.
                mgr.setPrimaryClip(ClipData.newPlainText("", "201533243WALL"));
                showToast();

            }
        });

        btnCopyRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the reference from the wallettxnid argument, with an empty clip label.
                ClipData clip = ClipData.newPlainText("", walletrefnumber);
                clipboard.setPrimaryClip(clip);

                showToast();

            }
        });
    }

    /**
     * Shared confirmation for both copy buttons.
     */
    private void showToast() {
        Toast toast = Toast.makeText(getActivity(), "Copied", Toast.LENGTH_SHORT);
        toast.show();
    }


}
