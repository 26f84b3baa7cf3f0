/*
 * Exit screen. A panel slides up into view two seconds after opening, offering to quit through a
 * confirmation screen or to go to the About screen. When the device is online, the screen also
 * places a shared app-wall view from Utils.exit into a container. onDestroy detaches that shared
 * view again. The back key does nothing, so the two buttons are the only way out.
 */
package com.branenex.holiphotoframslvnays.manikants;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class Christmas_Exit extends Activity {

    Button exit_id,home_id;
    LinearLayout ll_id, layout_ad1, strip_ad;
    AlphaAnimation buttonClickeffect;
    SharedPreferences pref;


    MobMatrixAppWall mobMatrixAppWall = new MobMatrixAppWall();
    Christmas_MyClass myClass = new Christmas_MyClass();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_page);
        exit_id = findViewById(R.id.exit_id);
        home_id = findViewById(R.id.home_id);

        ll_id = findViewById(R.id.ll_id);
        ll_id.setVisibility(View.INVISIBLE);

        // After a 2000 ms delay the panel animates translationY from 150 px to 1 px over 1000 ms
        // at constant speed, so it appears to rise into place. It stays invisible until this runs.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                ObjectAnimator animation = ObjectAnimator.ofFloat(ll_id, "translationY", 150f, 1f);
                animation.setDuration(1000);
                animation.setInterpolator(new LinearInterpolator());
                animation.start();
                ll_id.setVisibility(View.VISIBLE);
            }
        }, 2000);

            exit_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getApplicationContext(), Christmas_ExitDialog.class));
                    finish();

                }
            });

            home_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getApplicationContext(), Christmas_About.class));
                    finish();

                }
            });





        AppStatus appStatus = AppStatus.getInstance(Christmas_Exit.this);

        if(appStatus.isOnline()) {

            pref= PreferenceManager.getDefaultSharedPreferences(Christmas_Exit.this);
            layout_ad1 = findViewById(R.id.exit_appwall_id);

            try {
                // Utils.exit is one view shared across screens. addView throws if that view still
                // has a parent, and the catch then leaves the container empty.
                if (Utils.exit != null) {
                    layout_ad1.addView(Utils.exit);
                }
            } catch (Exception e) {
            }

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try
        {
            if (Utils.exit != null)
            {
                // Removing it here frees the shared view, since a view can have only one parent,
                // so a later screen can attach it again.
                layout_ad1.removeAllViews();
            }
        }
        catch(Exception e){}
    }

    /**
     * The empty body swallows the back key.
     */
    @Override
    public void onBackPressed() {
    }
}
