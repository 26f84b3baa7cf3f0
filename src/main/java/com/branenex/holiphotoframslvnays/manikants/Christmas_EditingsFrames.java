/*
 * Runs the photo-frame editing screen. It shows the photo from Christmas_Frameslist.scaled behind
 * a frame chosen from a stored preference or from the frame strip. Text is typed in a dialog,
 * styled with font and colour buttons, and added as an image sticker. The save button captures the
 * whole layout into the static localBitmap and then asks whether to open Christmas_SaveImg. The
 * static bmps list and the instance myview list track the stickers from the end: the dialog's OK
 * button appends to them and the remove button takes from the end.
 */
package com.branenex.holiphotoframslvnays.manikants;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own OnClickListener for the text dialog's font and colour buttons; onClick
 * below tells them apart by view id, and customDailog registers them each time it builds a dialog.
 */
public class Christmas_EditingsFrames extends Activity implements View.OnClickListener {
    public static File file;
    ImageView ma_getimageview_id,ma_camgalimage_id;
    static int frameNumber ;
    /**
     * frames lists the ten frame drawables in order, indexes 0 to 9, and is read only at startup;
     * later frame picks go through setBackgroundImage, which names each drawable directly.
     */
    int[] frames= {R.drawable.photo_frame1,R.drawable.photo_frame2,R.drawable.photo_frame3,R.drawable.photo_frame4,R.drawable.photo_frame5,R.drawable.photo_frame6,R.drawable.photo_frame7,R.drawable.photo_frame8,R.drawable.photo_frame9,R.drawable.photo_frame10};
    File theimgstore;
    private int GALLERY = 7;
    int framevales;
    Uri theoutptfileuri;
    RelativeLayout  textrell;
    private String theimgpath="";
    FrameLayout ma_totallayout_id;
    HorizontalScrollView framesview;
    String potoimge;
    static Bitmap frameBitmap;
    static int showCapturedImage;
    TextView ma_addtext_id;
    TextView textView;
    Bitmap bp;
    /**
     * bmps is static, so the list outlives any one activity instance; onCreate clears it so each
     * editing session starts with no text bitmaps. The dialog's OK button appends to it and the
     * remove button drops its last entry.
     */
    public static List<Bitmap> bmps =new ArrayList<Bitmap>();
    /**
     * myview holds the sticker ImageViews in the order they were added, so the remove button can
     * always take the newest one from the end.
     */
    List<ImageView> myview = new ArrayList<ImageView>();
    /**
     * localBitmap receives the snapshot taken by savebitmap; being a static field, it stays
     * reachable after this activity finishes.
     */
    static Bitmap scaled,localBitmap;
    EditText pf_editText_id;
    Button pf_butcol1_id , pf_butcol2_id,pf_butcol3_id ,pf_butcol4_id,pf_butcol5_id ,pf_butcol6_id,pf_butcol7_id ,pf_butcol8_id,pf_butcol9_id ,pf_butcol10_id,pf_butcol11_id ,pf_butcol12_id ,pf_butcol13_id ,pf_butcol14_id ,pf_butcol15_id ,pf_butcol16_id ,pf_butcol17_id ,pf_butcol18_id ,pf_butcol19_id ,pf_butcol20_id ,pf_butok_id,pf_butcancel_id,pf_butco1_id, pf_butco2_id,pf_butco3_id,pf_butco4_id,pf_butco5_id, pf_butco6_id,pf_butco7_id,pf_butco8_id, pf_butco9_id,pf_butco10_id, pf_butco11_id,pf_butco12_id;
    Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editingframes);
        // myview starts empty, so stickers left from an earlier editor are dropped too.
        bmps.clear();
        // NOSENSOR fixes the orientation while the layout is built; onResume switches it to
        // landscape each time the activity comes to the front.
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // A VmPolicy builder with nothing enabled detects nothing, so setting it replaces any
        // earlier VM policy with one that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Christmas_Frameslist framesList = new Christmas_Frameslist();
        // Reads the int stored under "FrameSelected" through the Christmas_Frameslist helper, with
        // this activity as the context; the value picks the starting frame below.
        framevales = framesList.sharedPrefepenceReturningInteger(this,"FrameSelected");

        ma_getimageview_id = findViewById(R.id.ma_getimageview_id);
        ma_camgalimage_id = findViewById(R.id.ma_camgalimage_id);
        ma_addtext_id= findViewById(R.id.ma_addtext_id);
        ma_totallayout_id= findViewById(R.id.totallayout);
        framesview= findViewById(R.id.ma_framesview_id);
        textrell= findViewById(R.id.ma_textimg_id);


        // The photo under the frame is the static scaled bitmap of Christmas_Frameslist, which
        // must be set before this activity starts; the Zoom_1 listener attached next receives the
        // touches on it.
        ma_camgalimage_id.setImageBitmap(Christmas_Frameslist. scaled);
        ma_camgalimage_id.setOnTouchListener(new Zoom_1());

        if(showCapturedImage == 1){
            ma_camgalimage_id.setImageBitmap(Christmas_Frameslist. scaled);
        }

        // framevales indexes frames directly, so the stored preference must be 0 to 9;
        // anything else throws ArrayIndexOutOfBoundsException.
        ma_getimageview_id.setBackgroundResource(frames[framevales]);

        // The frame button toggles the frame strip; INVISIBLE hides the strip but keeps its space
        // in the layout.
        findViewById(R.id.ma_frame_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(framesview.getVisibility() == View.VISIBLE){
                    framesview.setVisibility(View.INVISIBLE);
                }else {
                    framesview.setVisibility(View.VISIBLE);
                }
            }
        });


       // Each tap builds and shows a fresh text dialog through customDailog.
       findViewById(R.id.ma_textadd_id).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

                customDailog();
           }
       });

        // Hides the newest sticker with GONE and drops it from myview. The view stays a child of
        // textrell, but GONE views take no space and are not drawn, so it is left out of later
        // snapshots. With three stickers, the first tap removes index 2 and the next tap removes
        // index 1.
        findViewById(R.id.ma_textreove_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myview.size() > 0 ) {
                    myview.get(myview.size() - 1).setVisibility(View.GONE);
                    myview.remove(myview.size() - 1);
                    // a text view can be added again without a new bitmap, so the lists may differ in size
                    if(bmps.size() > 0) {
                        bmps.remove(bmps.size()-1);
                    }
                }
            }
        });

        // dialogbox only shows the dialog and returns, so savebitmap captures the layout at once,
        // before the user answers; the frame strip is hidden only after that capture.
        findViewById(R.id.ma_saveclick_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialogbox();
                savebitmap();
                showCapturedImage = 0;
                framesview.setVisibility(View.INVISIBLE);
            }
        });


        // A tap on the layout that no child consumes closes the frame strip.
        ma_totallayout_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                framesview.setVisibility(View.INVISIBLE);
            }
        });

        // The permission check runs once per creation, after the views are wired; any answer
        // arrives later in onRequestPermissionsResult.
        checkAndRequestPermissions();
    }

    /**
     * Yes opens Christmas_SaveImg and finishes this screen; No only closes the dialog. Because the
     * dialog is cancelable, the back key also closes it the same way No does.
     */
    private void dialogbox() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Do you want to save image?");
        builder1.setCancelable(true);
        builder1.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent=new Intent(getApplicationContext(),Christmas_SaveImg.class);
                        startActivity(intent);
                        // Finishing after startActivity removes this editor from the back stack,
                        // so going back from the save screen does not return here.
                        Christmas_EditingsFrames.this.finish();
                                        dialog.cancel();
                    }
                });

        builder1.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder1.create().show();
    }

    /**
     * Copies the cached bitmap before turning the cache off, because disabling the drawing cache
     * destroys the cached bitmap; the copy in localBitmap survives.
     */
    private void savebitmap() {

        ma_totallayout_id.setDrawingCacheEnabled(true);
        localBitmap = Bitmap.createBitmap(ma_totallayout_id.getDrawingCache());
        ma_totallayout_id.setDrawingCacheEnabled(false);
    }

    /**
     * Builds a new Dialog on every call and rebinds all the button, editor and preview fields to
     * that dialog's views, so the fields always refer to the most recently opened dialog.
     */
    public void customDailog() {
         dialog = new Dialog(Christmas_EditingsFrames.this,R.style.CustomDialog);

        // requestFeature must come before setContentView; the framework throws
        // AndroidRuntimeException if content has already been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialogg);

        pf_butcol1_id = dialog.findViewById(R.id.pf_col1_id);
        pf_butcol2_id = dialog.findViewById(R.id.pf_col2_id);
        pf_butcol3_id= dialog.findViewById(R.id.pf_col3_id);
        pf_butcol4_id = dialog.findViewById(R.id.pf_col4_id);
        pf_butcol5_id= dialog.findViewById(R.id.pf_col5_id);
        pf_butcol6_id = dialog.findViewById(R.id.pf_col6_id);
        pf_butcol7_id= dialog.findViewById(R.id.pf_col7_id);
        pf_butcol8_id = dialog.findViewById(R.id.pf_col8_id);
        pf_butcol9_id= dialog.findViewById(R.id.pf_col9_id);
        pf_butcol10_id = dialog.findViewById(R.id.pf_col10_id);
        pf_butcol11_id= dialog.findViewById(R.id.pf_col11_id);
        pf_butcol12_id= dialog.findViewById(R.id.pf_col12_id);
        pf_butcol13_id= dialog.findViewById(R.id.pf_col13_id);
        pf_butcol14_id= dialog.findViewById(R.id.pf_col14_id);
        pf_butcol15_id= dialog.findViewById(R.id.pf_col15_id);
        pf_butcol16_id= dialog.findViewById(R.id.pf_col16_id);
        pf_butcol17_id= dialog.findViewById(R.id.pf_col17_id);
        pf_butcol18_id= dialog.findViewById(R.id.pf_col18_id);
        pf_butcol19_id= dialog.findViewById(R.id.pf_col19_id);
        pf_butcol20_id= dialog.findViewById(R.id.pf_col20_id);

        pf_butco1_id= dialog.findViewById(R.id.pf_bcol1_id);
        pf_butco2_id= dialog.findViewById(R.id.pf_bcol2_id);
        pf_butco3_id= dialog.findViewById(R.id.pf_bcol3_id);
        pf_butco4_id= dialog.findViewById(R.id.pf_bcol4_id);
        pf_butco5_id= dialog.findViewById(R.id.pf_bcol5_id);
        pf_butco6_id= dialog.findViewById(R.id.pf_bcol6_id);
        pf_butco7_id= dialog.findViewById(R.id.pf_bcol7_id);
        pf_butco8_id= dialog.findViewById(R.id.pf_bcol8_id);
        pf_butco9_id= dialog.findViewById(R.id.pf_bcol9_id);
        pf_butco10_id= dialog.findViewById(R.id.pf_bcol10_id);
        pf_butco11_id= dialog.findViewById(R.id.pf_bcol11_id);
        pf_butco12_id= dialog.findViewById(R.id.pf_bcol12_id);

        pf_editText_id= dialog.findViewById(R.id.pf_edit_id);
        textView= dialog.findViewById(R.id.pf_text_id);

        pf_butcancel_id= dialog.findViewById(R.id.cancel);
        pf_butok_id= dialog.findViewById(R.id.pf_ok_id);
        
         // Each preview typeface loads the same asset that onClick applies for that button, so
         // each button shows its own font. The numbering shifts after button 5: col5 uses
         // card_shop5, col6 uses card_shop7, and col20 uses card_shop21.
         Typeface type1 = Typeface.createFromAsset(getAssets(),"card_shop1.otf");
         Typeface type2 = Typeface.createFromAsset(getAssets(),"card_shop2.TTF");
         Typeface type3 = Typeface.createFromAsset(getAssets(),"card_shop3.ttf");
         Typeface type4 = Typeface.createFromAsset(getAssets(),"card_shop4.ttf");
         Typeface type5 = Typeface.createFromAsset(getAssets(),"card_shop5.ttf");
         Typeface type6 = Typeface.createFromAsset(getAssets(),"card_shop7.otf");
         Typeface type7 = Typeface.createFromAsset(getAssets(),"card_shop8.otf");
         Typeface type8 = Typeface.createFromAsset(getAssets(),"card_shop9.ttf");
         Typeface type9 = Typeface.createFromAsset(getAssets(),"card_shop10.TTF");
         Typeface type10 = Typeface.createFromAsset(getAssets(),"card_shop11.ttf");
         Typeface type11 = Typeface.createFromAsset(getAssets(),"card_shop12.otf");
         Typeface type12 = Typeface.createFromAsset(getAssets(),"card_shop13.ttf");
         Typeface type13 = Typeface.createFromAsset(getAssets(),"card_shop14.TTF");
         Typeface type14 = Typeface.createFromAsset(getAssets(),"card_shop15.ttf");
         Typeface type15 = Typeface.createFromAsset(getAssets(),"card_shop16.TTF");
         Typeface type16 = Typeface.createFromAsset(getAssets(),"card_shop17.otf");
         Typeface type17 = Typeface.createFromAsset(getAssets(),"card_shop18.otf");
         Typeface type18 = Typeface.createFromAsset(getAssets(),"card_shop19.otf");
         Typeface type19 = Typeface.createFromAsset(getAssets(),"card_shop20.otf");
         Typeface type20 = Typeface.createFromAsset(getAssets(),"card_shop21.ttf");
          pf_butcol1_id.setTypeface(type1);
          pf_butcol2_id.setTypeface(type2);
          pf_butcol3_id.setTypeface(type3);
          pf_butcol4_id.setTypeface(type4);
          pf_butcol5_id.setTypeface(type5);
          pf_butcol6_id.setTypeface(type6);
          pf_butcol7_id.setTypeface(type7);
          pf_butcol8_id.setTypeface(type8);
          pf_butcol9_id.setTypeface(type9);
          pf_butcol10_id.setTypeface(type10);
          pf_butcol11_id.setTypeface(type11);
          pf_butcol12_id.setTypeface(type12);
          pf_butcol13_id.setTypeface(type13);
          pf_butcol14_id.setTypeface(type14);
          pf_butcol15_id.setTypeface(type15);
          pf_butcol16_id.setTypeface(type16);
          pf_butcol17_id.setTypeface(type17);
          pf_butcol18_id.setTypeface(type18);
          pf_butcol19_id.setTypeface(type19);
          pf_butcol20_id.setTypeface(type20);
         
         // Each swatch is painted in the colour that onClick applies as the text colour for that
         // button; for example, bcol1 shows indigo and sets indigo text.
         pf_butco8_id.setBackgroundColor(Color.GRAY);
         pf_butco9_id.setBackgroundColor(Color.BLACK);
         pf_butco10_id.setBackgroundColor(Color.WHITE);
         pf_butco11_id.setBackgroundColor(Color.YELLOW);
         pf_butco12_id.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
         pf_butco6_id.setBackgroundColor(getResources().getColor(R.color.col1_pink_50));
         pf_butco7_id.setBackgroundColor(getResources().getColor(R.color.col2_purple_50));
         pf_butco1_id.setBackgroundColor(getResources().getColor(R.color.col3_indigo_50));
         pf_butco2_id.setBackgroundColor(getResources().getColor(R.color.col4_blue_50));
         pf_butco3_id.setBackgroundColor(getResources().getColor(R.color.col5_teal_A700));
         pf_butco4_id.setBackgroundColor(getResources().getColor(R.color.col6_lime_A700));
         pf_butco5_id.setBackgroundColor(getResources().getColor(R.color.col7_amber_A700));

        // The cancel and OK buttons get their listeners again at the end of this method, and a
        // view keeps only one click listener, so those later listeners replace these. Every other
        // button here routes to onClick.
        pf_butcancel_id.setOnClickListener(this);
        pf_editText_id.setOnClickListener(this);
        pf_butcol1_id.setOnClickListener(this);
        pf_butcol2_id.setOnClickListener(this);
        pf_butcol3_id.setOnClickListener(this);
        pf_butcol4_id.setOnClickListener(this);
        pf_butcol5_id.setOnClickListener(this);
        pf_butcol6_id.setOnClickListener(this);
        pf_butcol7_id.setOnClickListener(this);
        pf_butcol8_id.setOnClickListener(this);
        pf_butcol9_id.setOnClickListener(this);
        pf_butcol10_id.setOnClickListener(this);
        pf_butcol11_id.setOnClickListener(this);
        pf_butcol12_id.setOnClickListener(this);
        pf_butcol13_id.setOnClickListener(this);
        pf_butcol14_id.setOnClickListener(this);
        pf_butcol15_id.setOnClickListener(this);
        pf_butcol16_id.setOnClickListener(this);
        pf_butcol17_id.setOnClickListener(this);
        pf_butcol18_id.setOnClickListener(this);
        pf_butcol19_id.setOnClickListener(this);
        pf_butcol20_id.setOnClickListener(this);
        pf_butco1_id.setOnClickListener(this);
        pf_butco2_id.setOnClickListener(this);
        pf_butco3_id.setOnClickListener(this);
        pf_butco4_id.setOnClickListener(this);
        pf_butco5_id.setOnClickListener(this);
        pf_butco6_id.setOnClickListener(this);
        pf_butco7_id.setOnClickListener(this);
        pf_butco8_id.setOnClickListener(this);
        pf_butco9_id.setOnClickListener(this);
        pf_butco10_id.setOnClickListener(this);
        pf_butco11_id.setOnClickListener(this);
        pf_butco12_id.setOnClickListener(this);
        pf_butok_id.setOnClickListener(this);

        // onTextChanged picks the preview text size from the text length, and afterTextChanged
        // copies the text into the preview that the OK button snapshots.
        pf_editText_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Worked traces: 15 characters leaves the size unchanged; 25 characters sets 30;
                // 600 characters sets 30 and then 10 in the second if; 1200 characters sets 30 and
                // then 9.
                if (s.toString().length() > 20) {
                    textView.setTextSize(30);
                    textView.setText(textView.getText().toString());

                } else if (s.toString().length() > 500) {
                    textView.setTextSize(20);
                }
                    if(s.toString().length() >= 500 && s.toString().length() <=1000){
                        textView.setTextSize(10);
                    }else if(s.toString().length() >= 1001){
                            textView.setTextSize(9);
                    }
            }



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The preview mirrors the editor after every edit, so the OK snapshot shows the
                // typed text in the chosen font, colour and size.
                textView.setText(s.toString());
            }
        });

        // Cancel closes the dialog without changing bmps, myview or the layout.
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The trim check means text that is empty or only whitespace produces no bitmap. The
        // drawing cache is copied with createBitmap before it is disabled, because disabling it
        // destroys the cached bitmap.
        dialog.findViewById(R.id.pf_ok_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (textView.getText() != null && textView.getText().toString().trim().length() > 0) {
                    textView.setDrawingCacheEnabled(true);
                    textView.buildDrawingCache(true);
                    bp = Bitmap.createBitmap(textView.getDrawingCache());
                    bmps.add(bp);
                    textView.setDrawingCacheEnabled(false);
                }


                // If no new bitmap was made but earlier ones exist, z still points to the last
                // one, and that bitmap is shown again as a new sticker. For example, with bmps at
                // size 2, z is 1 and the second bitmap is reused.
                if(bmps.size() >0){
                int z = bmps.size() - 1;

                // The new sticker is centred in textrell with a 40-pixel left margin.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                lp.leftMargin = 40;

                ImageView im = new ImageView(Christmas_EditingsFrames.this);
                im.setLayoutParams(lp);
                im.setMaxHeight(300);
                im.setMaxWidth(300);
                im.setImageBitmap(bmps.get(z));

                // The view goes into both textrell and myview, so the remove button can find it
                // later; each sticker gets its own Zoom_1 listener.
                textrell.addView(im);
                myview.add(im);
                im.setOnTouchListener(new Zoom_1());

                }

                dialog.dismiss();
            }
        });
        
        // Because the dialog is not cancelable, the back key and outside taps do not close it;
        // only the Cancel and OK buttons do.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Returns true only when camera and storage permissions are both granted. Otherwise it
     * requests just the missing ones with request code 1, which onRequestPermissionsResult checks.
     * For example, if only storage is missing, it sends a one-item array.
     */
    public boolean checkAndRequestPermissions() {

        int camerapermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int extrenalmemory = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listpermision = new ArrayList<>();

        if (camerapermission != PackageManager.PERMISSION_GRANTED) {
            listpermision.add(android.Manifest.permission.CAMERA);
        }
        if (extrenalmemory != PackageManager.PERMISSION_GRANTED) {
            listpermision.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listpermision.isEmpty()) {
            ActivityCompat.requestPermissions(this, listpermision.toArray(new String[listpermision.size()]), 1);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Map<String, Integer> perms = new HashMap<>();
        perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
        // A permission missing from the result arrays counts as granted by these defaults.
        perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        if (requestCode == 1) {
            // An empty grantResults array, as when the request is interrupted, skips all handling.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (perms.get(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    // A true rationale means the user denied the permission but can still be
                    // asked, so OK asks again. Otherwise explain offers to open the app settings,
                    // the only place left to grant it.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        showDialogOK("Permissions are required for this app",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                checkAndRequestPermissions();
                                                break;
                                            case DialogInterface.BUTTON_NEGATIVE:
                                                dialog.dismiss();

                                                break;

                                        }

                                    }
                                });

                    }else {
                        explain("You need to give some mandatory permissions to continue. Do you want to go to app settings?");
                    }
                }
            }

        }

    }

    /**
     * Both buttons share one listener, which tells them apart by the which value; the dialog
     * cannot be dismissed with the back key.
     */
    private void showDialogOK(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", okListener)

                .create().show();

    }

    /**
     * Yes opens this app's details page in the system settings through a package: URI built from
     * getPackageName.
     */
    private void explain(String msg) {


        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(msg)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        // goto settings for permitions
                        startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + getPackageName())));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        dialog.setCancelable(true);
                    }
                });
        // Set on the builder before show, so the back key cannot dismiss the settings prompt.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Each case updates both the editor and the preview, so the bitmap snapshotted on OK matches
     * what the user sees. Clicks from ids with no case, such as the editor itself, do nothing.
     */
    @Override
    public void onClick(View view) {
     switch (view.getId()){

         case R.id.pf_col1_id :
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop1.otf"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop1.otf"));
             break;
         case R.id.pf_col2_id :
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop2.TTF"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop2.TTF"));
             break;
         case R.id.pf_col3_id :
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop3.ttf"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop3.ttf"));
             break;
         case R.id.pf_col4_id :
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop4.ttf"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop4.ttf"));
             break;
         case R.id.pf_col5_id :
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop5.ttf"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop5.ttf"));
             break;
         case R.id.pf_col6_id :
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop7.otf"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop7.otf"));
             break;
         case R.id.pf_col7_id :
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop8.otf"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop8.otf"));
             break;
         case R.id.pf_col8_id :
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop9.ttf"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop9.ttf"));
             break;
         case R.id.pf_col9_id :
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop10.TTF"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop10.TTF"));
             break;
         case R.id.pf_col10_id :
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop11.ttf"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop11.ttf"));
             break;
         case R.id.pf_col11_id :
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop12.otf"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop12.otf"));
             break;
         case R.id.pf_col12_id :
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop13.ttf"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop13.ttf"));
             break;
         case R.id.pf_col13_id :
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop14.TTF"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop14.TTF"));
             break;
         case R.id.pf_col14_id:
                pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop15.ttf"));
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop15.ttf"));
                break;
         case R.id.pf_col15_id:
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop16.TTF"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop16.TTF"));
             break;
         case R.id.pf_col16_id:
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop17.otf"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop17.otf"));
             break;
         case R.id.pf_col17_id:
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop18.otf"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop18.otf"));
             break;
         case R.id.pf_col18_id:
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop19.otf"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop19.otf"));
             break;
         case R.id.pf_col19_id:
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop20.otf"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop20.otf"));
             break;
         case R.id.pf_col20_id:
             pf_editText_id.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop21.ttf"));
             textView.setTypeface(Typeface.createFromAsset(getAssets(), "card_shop21.ttf"));
             break;

         // The bcol cases change only the text colour; the font chosen earlier is kept.
         case R.id.pf_bcol1_id:
             pf_editText_id.setTextColor(getResources().getColor(R.color.col3_indigo_50));
             textView.setTextColor(getResources().getColor(R.color.col3_indigo_50));
             break;

         case R.id.pf_bcol2_id:
             pf_editText_id.setTextColor(getResources().getColor(R.color.col4_blue_50));
             textView.setTextColor(getResources().getColor(R.color.col4_blue_50));
             break;

         case R.id.pf_bcol3_id:
             pf_editText_id.setTextColor(getResources().getColor(R.color.col5_teal_A700));
             textView.setTextColor(getResources().getColor(R.color.col5_teal_A700));
             break;

         case R.id.pf_bcol4_id:
             pf_editText_id.setTextColor(getResources().getColor(R.color.col6_lime_A700));
             textView.setTextColor(getResources().getColor(R.color.col6_lime_A700));
             break;

         case R.id.pf_bcol5_id:
             pf_editText_id.setTextColor(getResources().getColor(R.color.col7_amber_A700));
             textView.setTextColor(getResources().getColor(R.color.col7_amber_A700));
             break;

         case R.id.pf_bcol6_id:
             pf_editText_id.setTextColor(getResources().getColor(R.color.col1_pink_50));
             textView.setTextColor(getResources().getColor(R.color.col1_pink_50));
             break;

         case R.id.pf_bcol7_id:
             pf_editText_id.setTextColor(getResources().getColor(R.color.col2_purple_50));
             textView.setTextColor(getResources().getColor(R.color.col2_purple_50));
             break;

         case R.id.pf_bcol8_id:
             pf_editText_id.setTextColor(Color.GRAY);
             textView.setTextColor(Color.GRAY);
             break;

         case R.id.pf_bcol9_id:
             pf_editText_id.setTextColor(Color.BLACK);
             textView.setTextColor(Color.BLACK);
             break;

         case R.id.pf_bcol10_id:
             pf_editText_id.setTextColor(Color.WHITE);
             textView.setTextColor(Color.WHITE);
             break;

         case R.id.pf_bcol11_id:
             pf_editText_id.setTextColor(Color.YELLOW);
             textView.setTextColor(Color.YELLOW);
             break;

         case R.id.pf_bcol12_id:
             pf_editText_id.setTextColor(getResources().getColor(R.color.colorPrimary));
             textView.setTextColor(getResources().getColor(R.color.colorPrimary));
             break;
     }
    }

    /**
     * Replaces the frame drawable according to the tapped view's id, with each frame id mapping to
     * the drawable of the same number. It does not change framevales or the stored preference, and
     * an id with no case leaves the frame as it is.
     */
    public void setBackgroundImage(View view){
        switch (view.getId()){

            case R.id.ma_frame1_id:
                ma_getimageview_id.setBackgroundResource(R.drawable.photo_frame1);
                break;

            case R.id.ma_frame2_id:
                ma_getimageview_id.setBackgroundResource(R.drawable.photo_frame2);
                break;

            case R.id.ma_frame3_id:
                ma_getimageview_id.setBackgroundResource(R.drawable.photo_frame3);
                break;

            case R.id.ma_frame4_id:
                ma_getimageview_id.setBackgroundResource(R.drawable.photo_frame4);
                break;

            case R.id.ma_frame5_id:
                ma_getimageview_id.setBackgroundResource(R.drawable.photo_frame5);
                break;

            case R.id.ma_frame6_id:
                ma_getimageview_id.setBackgroundResource(R.drawable.photo_frame6);
                break;

            case R.id.ma_frame7_id:
                ma_getimageview_id.setBackgroundResource(R.drawable.photo_frame7);
                break;

            case R.id.ma_frame8_id:
                ma_getimageview_id.setBackgroundResource(R.drawable.photo_frame8);
                break;

            case R.id.ma_frame9_id:
                ma_getimageview_id.setBackgroundResource(R.drawable.photo_frame9);
                break;

            case R.id.ma_frame10_id:
                ma_getimageview_id.setBackgroundResource(R.drawable.photo_frame10);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets landscape every time the activity resumes, which replaces the NOSENSOR value set in
        // onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Log.d("ALEX","onresueme");
    }

    @Override
    protected void onPause() {
        super.onPause();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Log.d("ALEX","onPause");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * super.onBackPressed finishes the activity. The code then clears showCapturedImage and
     * explicitly starts Christmas_Frameslist, so going back always leads to the frame list.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showCapturedImage = 0;
        Intent intent=new Intent(this,Christmas_Frameslist.class);
        startActivity(intent);
        Christmas_EditingsFrames.this.finish();
    }
}
