/*
 * Runs the save, list, show and delete steps against creationsFolder(), with each test starting
 * from the single blank snapshot set in @Before. showFirstCreation chains those steps, so the
 * sharing tests begin on Christmas_Imageshow showing the first saved file.
 */
package com.branenex.holiphotoframslvnays.manikants;

import static com.branenex.holiphotoframslvnays.manikants.Screens.follow;
import static com.branenex.holiphotoframslvnays.manikants.Screens.idle;
import static com.branenex.holiphotoframslvnays.manikants.Screens.next;
import static com.branenex.holiphotoframslvnays.manikants.Screens.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Saving a creation, listing, showing, sharing and deleting it, and every screen's back key. */
@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    @Before
    public void oneSnapshot() {
        // Christmas_SaveImg compresses this bitmap when it opens, so every save in these tests
        // writes a 300 by 200 JPEG.
        Christmas_EditingsFrames.localBitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
    }

    private static Activity showFirstCreation() throws Exception {
        open(Christmas_SaveImg.class);
        Activity creations = open(Christmas_Mycreations.class);
        GridView grid = creations.findViewById(R.id.creations_grid_id);
        // Clicking child 0 at position 0 makes the grid call its item-click listener, which starts
        // the show screen with ImagePOS 0.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        return follow(creations);
    }

    @Test
    public void saveWritesAFileThatMyCreationsListsAndDeleteRemoves() throws Exception {
        Activity saved = open(Christmas_SaveImg.class);
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        File[] files = Christmas_SaveImg.creationsFolder().listFiles();
        // One opening of the save screen writes exactly one file, and its name ends in .jpg.
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpg"));

        Activity creations = open(Christmas_Mycreations.class);
        // imageFilePath holds absolute paths, in the folder's sorted order.
        assertArrayEquals(new String[]{files[0].getAbsolutePath()}, Christmas_Mycreations.imageFilePath);
        GridView grid = creations.findViewById(R.id.creations_grid_id);
        assertEquals(1, grid.getChildCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity shown = follow(creations);
        // The default of -1 shows that the extra really arrived rather than falling back to a
        // default.
        assertEquals(0, shown.getIntent().getIntExtra("ImagePOS", -1));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shown.findViewById(R.id.pf_deleteImage_id).performClick();
        assertFalse(files[0].exists());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // After deleting, the show screen moves on to my creations, whose rebuilt list is now
        // empty.
        creations = follow(shown);
        assertEquals(0, ((GridView) creations.findViewById(R.id.creations_grid_id)).getAdapter().getCount());
    }

    @Test
    public void shareAsksForStorageAndADenialOffersTheSettings() throws Exception {
        Activity shown = showFirstCreation();
        shown.findViewById(R.id.pf_share_id).performClick();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(shown).getLastRequestedPermission().requestedPermissions);
        // The array of permission names is empty, but the grant results carry one denial, and that
        // alone shows the settings dialog.
        shown.onRequestPermissionsResult(0, new String[0], new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("This app needs Camera & Storage permission"));
    }

    @Test
    public void shareWithStorageSendsTheImage() throws Exception {
        Activity shown = showFirstCreation();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shown.findViewById(R.id.pf_share_id).performClick();
        Intent share = shadowOf(shown).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The image travels as EXTRA_STREAM inside the chooser's EXTRA_INTENT.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    @Test
    public void backKeysReturnWhereTheJobsSay() {
        // Gives the shared list one entry before the loop; Christmas_Mycreations replaces it with
        // the folder's files whenever it opens.
        Christmas_Mycreations.imageFilePath = new String[]{"missing.jpg"};
        // Each row pairs a screen with the simple name of the screen its back key must start.
        Object[][] backs = {
                {Christmas_About.class, "Christmas_Exit"},
                {Christmas_Buttons.class, "Christmas_About"},
                {Christmas_Frameslist.class, "Christmas_Buttons"},
                {Christmas_EditingsFrames.class, "Christmas_Frameslist"},
                {Christmas_Previews.class, "Christmas_Buttons"},
                {Christmas_SaveImg.class, "Christmas_Buttons"},
                {Christmas_Mycreations.class, "Christmas_Buttons"},
                {Christmas_Imageshow.class, "Christmas_Mycreations"},
        };
        for (Object[] back : backs) {
            Activity screen = open((Class<? extends Activity>) back[0]);
            // Drains everything the screen started while opening, so next afterwards sees only
            // what back started.
            while (shadowOf(screen).getNextStartedActivity() != null) {
                // what the screen started before back
            }
            screen.onBackPressed();
            // Lets any queued main-looper work run before the started screen is read.
            idle();
            assertEquals(back[1], next(screen));
            // Every listed screen also finishes on back.
            assertTrue(screen.isFinishing());
        }
    }
}
