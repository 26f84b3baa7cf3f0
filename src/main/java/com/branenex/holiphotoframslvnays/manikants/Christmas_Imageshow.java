/*
 * Viewer for one saved creation. The ImagePOS extra indexes the static
 * Christmas_Mycreations.imageFilePath array, and the file at that path is decoded and shown; when
 * decoding fails, the app icon is shown as background instead. Share takes a snapshot of what the
 * ImageView draws, inserts it into the MediaStore and offers it to other apps through a chooser.
 * Delete removes the file and returns to the creations list. Both need read and write storage
 * permission: without it they only request it, and a denial leads to a dialog pointing at the app
 * settings page.
 */
package com.branenex.holiphotoframslvnays.manikants;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class Christmas_Imageshow extends Activity
{
    ImageView displayImageView;
    Bitmap bitmap;

    public static final int Permission = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.christmas_imageshow);

        AdView mAdView = findViewById(R.id.adView);

        mAdView.loadAd(new AdRequest.Builder().build());

        displayImageView = findViewById(R.id.pf_photoframe_selected_image_id);
        onClicks();
        // A missing ImagePOS extra defaults to index 0. A path that decodes to null, such as a
        // missing or unreadable file, falls to the icon branch.
        Bitmap bOut = BitmapFactory.decodeFile(Christmas_Mycreations.imageFilePath[getIntent().getIntExtra("ImagePOS", 0)]);
        if(bOut !=null)
        {
            displayImageView.setImageBitmap(BitmapFactory.decodeFile(Christmas_Mycreations.imageFilePath[getIntent().getIntExtra("ImagePOS", 0)]));
        }
        else
        {
            // The icon is set as background, which the drawing-cache snapshot used for sharing
            // also captures.
            displayImageView.setBackgroundResource(R.drawable.icon);
        }
    }
    private void onClicks()
    {
        findViewById(R.id.back_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so the arrow and the back key both lead to the
                // creations list.
                onBackPressed();
            }
        });

        findViewById(R.id.pf_share_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImageWith();
            }
        });

        findViewById(R.id.pf_deleteImage_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without permission the tap only requests it. The user must tap again after
                // granting for the file to be deleted.
                if (!checkPermissionlab()) {
                    requestPermissionlab();
                } else {
                    deleteImage(Christmas_Mycreations.imageFilePath[getIntent().getIntExtra("ImagePOS", 0)]);
                }

            }
        });

    }

    private void shareImageWith()
    {
        if (checkPermissionlab())
        {
            // The drawing cache captures the view as drawn, at its on-screen size, rather than the
            // original file, so the shared image matches what is displayed.
            displayImageView.setDrawingCacheEnabled(true);
            displayImageView.buildDrawingCache();
            bitmap = Bitmap.createBitmap(displayImageView.getDrawingCache());
            share_bitMap_to_Apps(bitmap);
        }
        else
        {
            requestPermissionlab();

        }
    }

    public void share_bitMap_to_Apps(Bitmap bitmap)
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        // The stream extra is the content Uri of a new MediaStore entry, so each share adds
        // another copy to the device's images.
        share.putExtra(Intent.EXTRA_STREAM, getImageUri(Christmas_Imageshow.this, bitmap));
        // Text sent along with the image: the app name and a Play Store listing URL built from
        // this package name.
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n https://play.google.com/store/apps/details?id=" + getApplication().getPackageName());
        try
        {
            startActivity(Intent.createChooser(share, "My Profile ..."));
        } catch (ActivityNotFoundException exception)
        {
            exception.printStackTrace();
        }
    }

    public Uri getImageUri(Context inContext, Bitmap inImage)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage saves the bitmap as a new gallery image titled Title and returns its content
        // Uri as a string, which is parsed back into a Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    private void deleteImage(String imagePath)
    {

        File file;
        file = new File(imagePath);
        // delete() returns false when the file is absent or cannot be removed. The user then stays
        // here with a Failed message.
        if (!file.delete()) {
            Toast.makeText(getApplicationContext(), "Failed!", Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(getApplicationContext(), "Deleted", Toast.LENGTH_LONG).show();
        // CLEAR_TOP with SINGLE_TOP brings back an existing creations list instead of adding a new
        // one on top.
        startActivity(new Intent(getApplicationContext(), Christmas_Mycreations.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();

    }

    private void requestPermissionlab()
    {
        // Both storage permissions are requested together under request code Permission (0), which
        // onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, Permission);
    }

    public boolean checkPermissionlab()
    {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        // Read and write must both be granted; if either is missing, this counts as no permission.
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case Permission:
                // grantResults can be empty when the request is interrupted. Both entries are read
                // only when two results came back, in the order requested.
                if (grantResults.length > 1) {

                    boolean writePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean readPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (!writePermission || !readPermission) {
                        showSettingsDialog();
                    }
                }
                break;
        }
    }

    /**
     * Offers to open the app's settings page, where denied permissions can be granted by hand.
     */
    private void showSettingsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs Camera & Storage permission to fetch pictures of You. \n\nYou can grant them in app settings.");

        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package Uri selects this app's own details page in settings.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, and the creations list is then started without the clear-top
        // flags used after a deletion.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Christmas_Mycreations.class));
        finish();
    }
}
