package com.branenex.holiphotoframslvnays.manikants;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * App-wide actions: sharing the app, rating it, and the boolean preferences kept in "MyPref".
 */
public class Christmas_MyClass {

    public void share(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.app_name) + "\n https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }

    public void rateMe(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No store app: the store's web page instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public void sharedPrefepenceAceptingBoolean(Activity activity, String key, boolean value) {
        // Booleans share the private "MyPref" file with Christmas_Frameslist's integers; a missing
        // key reads as false.
        SharedPreferences.Editor editor = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean sharedPrefepenceReturningBoolean(Activity activity, String key) {
        return activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
