/*
 * Frame picker. A two-column grid shows ten frame drawables. Tapping one stores its index under
 * FrameSelected in the MyPref preferences and opens a full-screen dialog to take a photo or pick
 * one from the gallery. onActivityResult loads the chosen picture into the static bitmap field,
 * makes a copy 512 px wide in scaled, sets the static editorOpened flag and moves to the editing
 * screen. The camera path writes to a fixed file whose path is held in theimgpath, and the static
 * fields keep the last loaded picture after this activity finishes.
 */
package com.branenex.holiphotoframslvnays.manikants;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;

public class Christmas_Frameslist extends Activity {
    RecyclerView frame_recycle_id;
    TextView back_id;


    /**
     * The index in this array is what gets saved as FrameSelected, so reordering it changes which
     * frame a stored index means.
     */
    int[] frames = {R.drawable.photo_frame1,R.drawable.photo_frame2,R.drawable.photo_frame3,
            R.drawable.photo_frame4, R.drawable.photo_frame5,R.drawable.photo_frame6,
            R.drawable.photo_frame7,R.drawable.photo_frame8,R.drawable.photo_frame9,R.drawable.photo_frame10};

    private RecyclerView.Adapter adapter;
    private GridLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.christmas_frameslist);
        // The camera may run while this screen is recreated; its path is kept across that.
        if (savedInstanceState != null) {
            theimgpath = savedInstanceState.getString("theimgpath", "");
        }

        StrictMode.VmPolicy.Builder builder=new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        AdView mAdView = findViewById(R.id.adView);

        mAdView.loadAd(new AdRequest.Builder().build());

        back_id = findViewById(R.id.back_id);
        back_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the back key, this does not finish the list, so the list stays under the
                // menu in the back stack.
                startActivity(new Intent(getApplicationContext(),Christmas_Buttons.class));
            }
        });

        frame_recycle_id = findViewById(R.id.frame_recycle_id);
        frame_recycle_id.setHasFixedSize(true);
        // Two spans per row, so the ten frames fill five rows.
        gridLayoutManager = new GridLayoutManager(this,2);
        frame_recycle_id.setLayoutManager(gridLayoutManager);

        adapter = new FrameAdapter(frames);
        frame_recycle_id.setAdapter(adapter);

    }


    /**
     * Request code for the gallery pick. The camera uses 1, and onActivityResult tells the two
     * apart by these values.
     */
    private int GALLERY = 7;
    /**
     * Set in the camera click handler and read back in onActivityResult to find the photo.
     */
    private String theimgpath = "";
    File theimgstore;
    /**
     * Static flags set to 1 when a picker or the editor is launched; this class never resets them.
     */
    static int editorOpened,pickerOpened;
    /**
     * Static, so they outlive this activity. bitmap holds the full decoded picture and scaled
     * holds a copy resized to 512 px wide.
     */
    static Bitmap bitmap, scaled;
    public static File file;
    Uri theoutptfileuri;
    String potoimge;

    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.ViewHolder>{
        private int[] ints;

        public FrameAdapter(int[] ints) {
            this.ints = ints;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemslayout, null);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // The frame is set as the view background, so it is stretched to the item's size.
            holder.adapter_imageview_id.setBackgroundResource(ints[position]);
            holder.adapter_imageview_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is written before the dialog opens, so it stays stored even if the
                    // user then cancels.
                    sharedPrefepenceAceptingInteger(Christmas_Frameslist.this, "FrameSelected", position);
                    selectImage();

                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView adapter_imageview_id;

            public ViewHolder(View itemView) {
                super(itemView);
                adapter_imageview_id = itemView.findViewById(R.id.adapter_imageview_id);
            }
        }

        /**
         * Builds a title-less dialog with a transparent window stretched to full screen. Its three
         * buttons start the camera, start the gallery picker, or close the dialog.
         */
        private void selectImage() {
            final Dialog dialog = new Dialog(Christmas_Frameslist.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.camera_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            Button camarabtn, gallarybtn, cancelbtn;
            camarabtn = dialog.findViewById(R.id.cameradialogbtn);
            gallarybtn = dialog.findViewById(R.id.gallerydialogbtn);
            cancelbtn = dialog.findViewById(R.id.canceldialogbtn);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            camarabtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Every capture uses the same name in the public Pictures directory, so each
                    // one overwrites the previous Image.jpg.
                    potoimge = "Image.jpg";
                    theimgstore = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    theimgpath = (theimgstore.getAbsolutePath() + "/" + potoimge);
                    file = new File(theimgpath);

                    theoutptfileuri = Uri.fromFile(file);

                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, theoutptfileuri);
                    // Request code 1 routes the result to the camera branch of onActivityResult.
                    startActivityForResult(cameraIntent, 1);
                    pickerOpened = 1;

                    dialog.cancel();
                }
            });

            gallarybtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent gallerypick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(gallerypick, GALLERY);
                    pickerOpened = 1;

                    dialog.cancel();
                }
            });

            cancelbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            dialog.show();
        }

        @Override
        public int getItemCount() {
            return ints.length;
        }
    }



    /**
     * Stores an int in the private MyPref file. commit blocks the calling thread until the write
     * is done.
     */
    public void sharedPrefepenceAceptingInteger(Activity activity, String key, int integer)
    {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt(key, integer);
        editor.commit();
    }

    /**
     * Returns 0, the first frame's index, when the key was never written.
     */
    public int sharedPrefepenceReturningInteger(Activity activity, String key)
    {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("theimgpath", theimgpath);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and the menu is then started in its place.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Christmas_Buttons.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This covers both pickers: a canceled camera or gallery leaves the grid as it was.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == 1) {


            // With EXTRA_OUTPUT set, the photo is read from that file rather than from the result
            // intent.
            File imgFile = new File(theimgpath);

            if (imgFile.exists()) {

                bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                // A file that does not decode (too large or corrupt) gives null.
                if (bitmap == null) {
                    Toast.makeText(this, "Bitmap Is Too Large ", Toast.LENGTH_SHORT).show();
                    return;
                }

                double cuttedHeightDraw = bitmap.getHeight();
                double cuttedWidthDraw = bitmap.getWidth();
                // Width is fixed at 512 and height keeps the aspect ratio, truncated to int. A
                // 2048x1536 photo gives scale 0.25 and height 384. A 1000x333 photo gives scale
                // 0.512 and height 170.496, stored as 170.
                int width = 512;
                double scale = width / cuttedWidthDraw;
                int height = (int) (cuttedHeightDraw * scale);
                scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);

                // The editing screen reads the static bitmap and scaled fields, and editorOpened = 1
                // is set only after startActivity has been called.
                if (bitmap != null) {
                    startActivity(new Intent(getApplicationContext(), Christmas_EditingsFrames.class));
                    finish();
                    editorOpened = 1;
                }
            } else {
                Toast.makeText(this, "Bitmap Is Too Large ", Toast.LENGTH_SHORT).show();
            }

        }

        // Gallery results carry the picked image as a content Uri in data; a null data skips this
        // branch.
        if (requestCode == GALLERY && null != data) {
            // Get the Image from data

            Uri selectedImage = data.getData();

            try {
                // Loads the full-size image through the content resolver. An unreadable Uri throws
                // an IOException, which is handled below.
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                if (bitmap == null) {
                    Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
                    return;
                }

                double cuttedHeightDraw = bitmap.getHeight();
                double cuttedWidthDraw = bitmap.getWidth();
                int width = 512;
                double scale = width / cuttedWidthDraw;
                int height = (int) (cuttedHeightDraw * scale);
                scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);

                // Same hand-off as the camera branch: the static fields are filled before the
                // editing screen starts, then this activity finishes.
                startActivity(new Intent(getApplicationContext(), Christmas_EditingsFrames.class));
                finish();
                editorOpened = 1;

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
            }

        }

    }

}
