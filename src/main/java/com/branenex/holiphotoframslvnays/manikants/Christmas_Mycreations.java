/*
 * Lists the creations folder, sorted, into the static imageFilePath and shows one grid cell per
 * path, decoding each file when its cell is bound. A tap passes the cell's position, which is also
 * its index in imageFilePath, to Christmas_Imageshow, so that screen and this one must agree on
 * the array's order.
 */
package com.branenex.holiphotoframslvnays.manikants;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;

/**
 * Grid of the saved creations; a tap opens the image with its index in imageFilePath as
 * "ImagePOS".
 */
public class Christmas_Mycreations extends Activity {

    /**
     * Static so the next screen can index into it; empty until onCreate fills it, and rebuilt each
     * time this screen opens.
     */
    public static String[] imageFilePath = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.christmas_mycreations);

        // A missing folder lists as null, and then the grid is empty.
        File[] files = Christmas_SaveImg.creationsFolder().listFiles();
        if (files == null) {
            files = new File[0];
        }
        // Sorting by path keeps positions stable between this list and the index sent on a tap;
        // with names Christmas_<millis>.jpg of equal digit count, older saves come first.
        Arrays.sort(files);
        imageFilePath = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            imageFilePath[i] = files[i].getAbsolutePath();
        }

        GridView grid = findViewById(R.id.creations_grid_id);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return imageFilePath.length;
            }

            @Override
            public Object getItem(int position) {
                return imageFilePath[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(Christmas_Mycreations.this);
                    // Cells fill the column's width and are 300 pixels tall; a recycled
                    // convertView keeps these settings, so only its bitmap is reset.
                    imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // Decodes the whole file on every bind; BitmapFactory returns null for a file it
                // can't read, which leaves the cell blank.
                imageView.setImageBitmap(BitmapFactory.decodeFile(imageFilePath[position]));
                return imageView;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getApplicationContext(), Christmas_Imageshow.class).putExtra("ImagePOS", position));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Christmas_Buttons.class));
        finish();
    }
}
