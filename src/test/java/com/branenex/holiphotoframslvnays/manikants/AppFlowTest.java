/*
 * Drives the screens through Screens.open, next and follow. It checks which screen each action
 * starts by its simple class name, whether the current screen finishes, and what shared state is
 * left in Utils and the preferences. Tests that need the app wall open Christmas_Start first,
 * because that screen fills Utils.exit.
 */
package com.branenex.holiphotoframslvnays.manikants;

import static com.branenex.holiphotoframslvnays.manikants.Screens.follow;
import static com.branenex.holiphotoframslvnays.manikants.Screens.next;
import static com.branenex.holiphotoframslvnays.manikants.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Start, home, menu, previews, the exit screen and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    @Test
    public void launcherFillsTheAppWallAndOpensHome() throws Exception {
        Activity start = open(Christmas_Start.class);
        assertTrue(start.isFinishing());
        Activity home = follow(start);
        assertTrue(home instanceof Christmas_About);
        assertTrue(Utils.exit != null);

        home.findViewById(R.id.start_id).performClick();
        assertEquals("Christmas_Buttons", next(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        // Both arrays are read by index, so each button must stay at the same position as the
        // screen it opens; each pass opens a fresh menu because the click finishes the old one.
        int[] buttons = {R.id.create_id, R.id.mycreations_id, R.id.previews_id, R.id.back_id};
        String[] screens = {"Christmas_Frameslist", "Christmas_Mycreations", "Christmas_Previews", "Christmas_About"};
        for (int i = 0; i < buttons.length; i++) {
            Activity menu = open(Christmas_Buttons.class);
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], next(menu));
            assertTrue(menu.isFinishing());
            if (i < 2) {
                // create and my creations go through their loaded interstitials.
                assertFalse((i == 0 ? Utils.mInterstitialAd1 : Utils.mInterstitialAd2).isLoaded());
            }
        }
    }

    @Test
    public void menuShareSendsTheAppsNameAndLinkAndStays() {
        Activity menu = open(Christmas_Buttons.class);
        menu.findViewById(R.id.share_id).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The text is the app name, a newline, a space and the store link built from the package
        // name, matching the format of Christmas_MyClass.share.
        assertEquals("Christmas Photo Frames\n https://play.google.com/store/apps/details?id=com.branenex.holiphotoframslvnays.manikants",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // Share only starts the chooser; the menu stays open.
        assertFalse(menu.isFinishing());
    }

    @Test
    public void previewsShowsTheTenFrames() {
        Activity previews = open(Christmas_Previews.class);
        // The frames sit two levels under the content root, in the layout's root and then its
        // first child, whose ten children are the frame images in order, the tenth built from
        // photo_frame10.
        ViewGroup frames = (ViewGroup) ((ViewGroup) previews.findViewById(android.R.id.content)).getChildAt(0);
        frames = (ViewGroup) frames.getChildAt(0);
        assertEquals(10, frames.getChildCount());
        assertEquals(R.drawable.photo_frame10, shadowOf(((ImageView) frames.getChildAt(9)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void exitScreenSlidesInItsButtonsAndShowsTheAppWallWhenOnline() {
        // Opening the start screen first fills Utils.exit, which the exit screen then places into
        // exit_appwall_id.
        open(Christmas_Start.class);
        Activity exit = open(Christmas_Exit.class);
        View panel = exit.findViewById(R.id.ll_id);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        // The panel starts invisible and becomes visible once the main looper has run two seconds
        // of delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertSame(Utils.exit, ((ViewGroup) exit.findViewById(R.id.exit_appwall_id)).getChildAt(0));

        // Back on the exit screen is ignored and does not finish it.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.exit_id).performClick();
        assertEquals("Christmas_ExitDialog", next(exit));
        exit.findViewById(R.id.home_id).performClick();
        assertEquals("Christmas_About", next(exit));
    }

    @Test
    public void exitScreenOfflineShowsNoAppWall() {
        open(Christmas_Start.class);
        ConnectivityManager manager = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the exit screen adds nothing to the app wall container.
        shadowOf(manager).setActiveNetworkInfo(null);
        Activity exit = open(Christmas_Exit.class);
        assertEquals(0, ((ViewGroup) exit.findViewById(R.id.exit_appwall_id)).getChildCount());
    }

    @Test
    public void exitDialogYesClosesRateOpensTheStoreAndBackIsIgnored() {
        Activity dialog = open(Christmas_ExitDialog.class);
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        // btn_home_id on the dialog opens the store page through the market scheme with the
        // package name.
        dialog.findViewById(R.id.btn_home_id).performClick();
        Intent store = shadowOf(dialog).getNextStartedActivity();
        assertEquals("market://details?id=com.branenex.holiphotoframslvnays.manikants", store.getDataString());
        dialog.findViewById(R.id.btn_yes_id).performClick();
        assertTrue(dialog.isFinishing());
        // Yes finishes the dialog without starting any screen, so next returns null.
        assertNull(next(dialog));
    }

    @Test
    public void exitDialogWithStartOnceClearsItAndOpensTheStartScreen() {
        Activity any = open(Christmas_Previews.class);
        // Any open activity can write the flag, since MyPref is private to the app rather than to
        // one screen.
        new Christmas_MyClass().sharedPrefepenceAceptingBoolean(any, "startOnce", true);
        Activity dialog = open(Christmas_ExitDialog.class);
        // With startOnce set, the dialog starts Christmas_Start as it opens and stores the flag
        // back as false.
        assertEquals("Christmas_Start", next(dialog));
        assertFalse(new Christmas_MyClass().sharedPrefepenceReturningBoolean(dialog, "startOnce"));
    }
}
