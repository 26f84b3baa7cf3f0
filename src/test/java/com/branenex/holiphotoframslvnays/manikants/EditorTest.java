/*
 * Opens Christmas_EditingsFrames on a prepared scaled photo and a stored frame index, then drives
 * its controls through clicks, dialogs and synthetic touch events. It reads the results back from
 * view state, drawable resource ids and the static bmps and localBitmap fields.
 */
package com.branenex.holiphotoframslvnays.manikants;

import static com.branenex.holiphotoframslvnays.manikants.Screens.idle;
import static com.branenex.holiphotoframslvnays.manikants.Screens.next;
import static com.branenex.holiphotoframslvnays.manikants.Screens.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The editor: frame, photo, text stickers, save, and its permission request. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private Christmas_EditingsFrames editor;

    @Before
    public void openEditorOnFrame3() {
        Christmas_Frameslist.scaled = Bitmap.createBitmap(512, 384, Bitmap.Config.ARGB_8888);
        Christmas_Frameslist list = open(Christmas_Frameslist.class);
        // The stored index is zero-based: 2 selects photo_frame3, as the first test checks.
        list.sharedPrefepenceAceptingInteger(list, "FrameSelected", 2);
        editor = open(Christmas_EditingsFrames.class);
        // Opening the editor starts a permission request; consuming it here keeps it out of later
        // checks on started activities.
        shadowOf(editor).getNextStartedActivity(); // the permission request
    }

    private int frame() {
        // Returns the resource id that the frame view's background drawable was created from, so
        // tests can compare it with R.drawable ids.
        return shadowOf(editor.findViewById(R.id.ma_getimageview_id).getBackground()).getCreatedFromResId();
    }

    private static MotionEvent touch(int action, float... xy) {
        // xy holds x,y pairs, one per pointer, with ids 0 to count-1 in argument order; an odd
        // trailing value is dropped by the integer division.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // The values after the coordinates are meta state, button state, x and y precision of 1,
        // then device id, edge flags, source and flags, all 0.
        return MotionEvent.obtain(now, now, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void showsThePhotoInTheChosenFrameAndAsksForPermissions() {
        assertEquals(R.drawable.photo_frame3, frame());
        assertNotNull(((android.widget.ImageView) editor.findViewById(R.id.ma_camgalimage_id)).getDrawable());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(editor).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aDeniedPermissionOffersTheSettings() {
        // Request code 1 with camera denied and storage granted is enough to show the settings
        // dialog.
        editor.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You need to give some mandatory permissions to continue. Do you want to go to app settings?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void frameButtonTogglesTheStripAndATapChangesTheFrame() {
        View strip = editor.findViewById(R.id.ma_framesview_id);
        // The frame button toggles the strip: the first click makes it visible, and the second
        // makes it invisible rather than gone.
        editor.findViewById(R.id.ma_frame_id).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        editor.findViewById(R.id.ma_frame7_id).performClick();
        assertEquals(R.drawable.photo_frame7, frame());
        editor.findViewById(R.id.ma_frame_id).performClick();
        assertEquals(View.INVISIBLE, strip.getVisibility());
    }

    @Test
    public void photoDragsWithOneFingerAndZoomsWithTwo() {
        View photo = editor.findViewById(R.id.ma_camgalimage_id);
        // Drag: a down at 100,100 with translation 0 stores the start 100,100; moving to 150,130
        // sets the translation to 150-100=50 and 130-100=30.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 130));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 150, 130));
        assertEquals(50f, photo.getTranslationX(), 0.01f);
        assertEquals(30f, photo.getTranslationY(), 0.01f);

        // The second ACTION_DOWN stores its start relative to the current translation, so the view
        // doesn't jump; the pointer-down then adds finger 1 at index 1.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        // Zoom: the spacing goes from 100 (100 to 200) to 200 (50 to 250), so the scale becomes 1
        // × 200 / 100 = 2 on both axes.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        assertEquals(2f, photo.getScaleX(), 0.01f);
        assertEquals(2f, photo.getScaleY(), 0.01f);
    }

    @Test
    public void textDialogAddsStickersAndRemoveTakesTheNewestOff() {
        ViewGroup stickers = editor.findViewById(R.id.ma_textimg_id);
        editor.findViewById(R.id.ma_textadd_id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pf_edit_id)).setText("Merry Christmas");
        dialog.findViewById(R.id.pf_col20_id).performClick();
        dialog.findViewById(R.id.pf_bcol5_id).performClick();
        TextView preview = dialog.findViewById(R.id.pf_text_id);
        assertEquals("Merry Christmas", preview.getText().toString());
        // pf_col20_id sets the preview's text color to col7_amber_A700; pf_bcol5_id is clicked,
        // but its effect is not checked.
        assertEquals(editor.getResources().getColor(R.color.col7_amber_A700), preview.getCurrentTextColor());
        idle();
        dialog.findViewById(R.id.pf_ok_id).performClick();
        assertFalse(dialog.isShowing());
        // OK closes the dialog, adds one bitmap to the static bmps and adds one view to the
        // sticker container.
        assertEquals(1, Christmas_EditingsFrames.bmps.size());
        assertEquals(1, stickers.getChildCount());

        // Blank text makes no new bitmap; the newest is shown again.
        editor.findViewById(R.id.ma_textadd_id).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pf_edit_id)).setText("   ");
        dialog.findViewById(R.id.pf_ok_id).performClick();
        assertEquals(1, Christmas_EditingsFrames.bmps.size());
        // The container grows to two children while bmps stays at one.
        assertEquals(2, stickers.getChildCount());

        editor.findViewById(R.id.ma_textadd_id).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog without adding a sticker.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, stickers.getChildCount());

        editor.findViewById(R.id.ma_textreove_id).performClick();
        // Remove hides the newest sticker, at index 1, as GONE rather than detaching it, and bmps
        // goes from one to zero.
        assertEquals(View.GONE, stickers.getChildAt(1).getVisibility());
        assertEquals(0, Christmas_EditingsFrames.bmps.size());
    }

    @Test
    public void saveAsksThenYesOpensTheSaveScreenWithTheSnapshot() {
        // Clearing the snapshot first proves that the save click itself takes a new one, before
        // the dialog is answered.
        Christmas_EditingsFrames.localBitmap = null;
        editor.findViewById(R.id.ma_saveclick_id).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to save image?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNotNull(Christmas_EditingsFrames.localBitmap);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Christmas_SaveImg", next(editor));
        assertTrue(editor.isFinishing());
    }
}
