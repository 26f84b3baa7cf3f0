/*
 * Opens Christmas_Frameslist, picks a frame through its dialog and delivers picker results. The
 * tests check that each accepted photo is scaled to 512 pixels wide into the static scaled field
 * before the editor opens, and that missing, broken or cancelled picks open nothing. pick and
 * photo supply the dialog's picker intent and a plain 1024 by 768 JPEG.
 */
package com.branenex.holiphotoframslvnays.manikants;

import static com.branenex.holiphotoframslvnays.manikants.Screens.idle;
import static com.branenex.holiphotoframslvnays.manikants.Screens.next;
import static com.branenex.holiphotoframslvnays.manikants.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** The frames list: choosing a frame, then a photo from the camera or the gallery. */
@RunWith(RobolectricTestRunner.class)
public class FramesListTest {

    /** Taps the frame at index, then the dialog's button, and returns the picker's intent. */
    private static Intent pick(Christmas_Frameslist list, int index, int button) {
        RecyclerView grid = list.findViewById(R.id.frame_recycle_id);
        grid.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.adapter_imageview_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // The plain started-activity queue is drained first, so the returned intent is the one
        // started for a result.
        shadowOf(list).getNextStartedActivity();
        return shadowOf(list).getNextStartedActivityForResult().intent;
    }

    static File photo(File file) throws Exception {
        file.getParentFile().mkdirs();
        // ImageIO writes a JPEG that BitmapFactory can decode; the parent folders are created
        // first because Pictures may not exist yet.
        ImageIO.write(new BufferedImage(1024, 768, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    public void gridOfTenFramesInTwoColumnsStoresTheTappedOne() {
        Christmas_Frameslist list = open(Christmas_Frameslist.class);
        RecyclerView grid = list.findViewById(R.id.frame_recycle_id);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.adapter_imageview_id).performClick();
        // FrameSelected holds the tapped zero-based position, 3 here, and it is written as soon as
        // the frame is tapped, before the dialog is answered.
        assertEquals(3, list.sharedPrefepenceReturningInteger(list, "FrameSelected"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.canceldialogbtn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void galleryPickIsScaledTo512WideAndOpensTheEditor() throws Exception {
        Christmas_Frameslist list = open(Christmas_Frameslist.class);
        Intent picker = pick(list, 0, R.id.gallerydialogbtn);
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        File file = photo(new File(list.getCacheDir(), "pick.jpg"));
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The gallery result carries only a content URI, so the file's bytes are registered as
        // that URI's stream.
        shadowOf(list.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // The 1024-pixel-wide photo comes back 512 pixels wide.
        assertEquals(512, Christmas_Frameslist.scaled.getWidth());
        assertEquals("Christmas_EditingsFrames", next(list));
    }

    @Test
    public void cameraPhotoOpensTheEditorAndAMissingOrBrokenOneToasts() throws Exception {
        Christmas_Frameslist list = open(Christmas_Frameslist.class);
        Intent camera = pick(list, 1, R.id.cameradialogbtn);
        // The camera result carries no data, so the list reads the fixed file Image.jpg under the
        // public Pictures folder instead.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Image.jpg");
        file.delete();
        shadowOf(list).receiveResult(camera, Activity.RESULT_OK, null);
        // A missing file gives this toast, trailing space included, and opens nothing.
        assertEquals("Bitmap Is Too Large ", ShadowToast.getTextOfLatestToast());
        assertNull(next(list));

        Files.write(file.toPath(), new byte[] {1, 2, 3});
        ShadowToast.reset();
        // Disallowing invalid data makes BitmapFactory fail on these three bytes, which gives the
        // same toast.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        shadowOf(list).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals("Bitmap Is Too Large ", ShadowToast.getTextOfLatestToast());
        assertNull(next(list));

        photo(file);
        shadowOf(list).receiveResult(camera, Activity.RESULT_OK, null);
        // A decodable 1024 by 768 photo is scaled to 512 by 384, keeping the 4:3 ratio (768 × 512
        // / 1024 = 384), and then opens the editor.
        assertEquals(512, Christmas_Frameslist.scaled.getWidth());
        assertEquals(384, Christmas_Frameslist.scaled.getHeight());
        assertEquals("Christmas_EditingsFrames", next(list));
    }

    @Test
    public void cameraPhotoIsFoundAfterTheListIsRecreated() throws Exception {
        ActivityController<Christmas_Frameslist> controller = Robolectric.buildActivity(Christmas_Frameslist.class).setup();
        Intent camera = pick(controller.get(), 1, R.id.cameradialogbtn);
        photo(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Image.jpg"));
        // The result reaches a new instance, so whatever the list uses to find the camera photo
        // must survive recreation.
        Christmas_Frameslist list = controller.recreate().get();
        shadowOf(list).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals("Christmas_EditingsFrames", next(list));
    }

    @Test
    public void cancelledPickStays() {
        Christmas_Frameslist list = open(Christmas_Frameslist.class);
        Intent picker = pick(list, 0, R.id.gallerydialogbtn);
        // A cancelled result opens nothing and leaves the list open.
        shadowOf(list).receiveResult(picker, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(next(list));
        assertFalse(list.isFinishing());
    }
}
