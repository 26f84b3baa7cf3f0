/*
 * On open, shows the bitmap the editor left in Christmas_EditingsFrames.localBitmap and writes it
 * once as a JPEG into creationsFolder(), the folder Christmas_Mycreations also lists. A toast
 * reports the result, and back goes to the menu.
 */
package com.branenex.holiphotoframslvnays.manikants;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the editor's snapshot, Christmas_EditingsFrames.localBitmap, as a new JPEG into the
 * creations folder and shows it.
 */
public class Christmas_SaveImg extends Activity {

    /**
     * The creations folder under the public Pictures directory; my creations lists the same one.
     */
    static File creationsFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Christmas Photo Frames");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.christmas_saveimg);

        Bitmap bitmap = Christmas_EditingsFrames.localBitmap;
        ((ImageView) findViewById(R.id.saved_image_id)).setImageBitmap(bitmap);

        File folder = creationsFolder();
        // If the folder can't be created, the stream below fails to open and the catch shows
        // Failed!.
        folder.mkdirs();
        // A millisecond timestamp gives each save its own name, so earlier creations are kept.
        File file = new File(folder, "Christmas_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; try-with-resources closes the stream even
            // when writing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            Toast.makeText(this, "Image saved", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Christmas_Buttons.class));
        finish();
    }
}
