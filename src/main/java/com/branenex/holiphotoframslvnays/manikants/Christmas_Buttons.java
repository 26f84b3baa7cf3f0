/*
 * Home menu for the Christmas frames part of the app. It shows a banner ad and sends each of five
 * buttons to another screen, closing itself each time except when sharing. The create and
 * my-creations buttons first try to show one of two shared interstitial ads held in Utils. If that
 * ad is loaded, the move to the next screen happens only in the ad's close listener, which
 * onCreate attaches; otherwise the button moves at once. So those listeners must be set in
 * onCreate before any click can show an ad.
 */
package com.branenex.holiphotoframslvnays.manikants;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Christmas_Buttons extends Activity implements View.OnClickListener {

    Button create_id, mycreations_id, previews_id, share_id;
    TextView back_id;
    Christmas_MyClass myClass = new Christmas_MyClass();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.christmas_buttons);


        AdView mAdView = findViewById(R.id.adView);

        mAdView.loadAd(new AdRequest.Builder().build());


        // The listener set next navigates to the frame list when a shown ad is dismissed. Without
        // it, a click that shows the ad would leave the user on this screen.
        Utils.AdMobInterstitialAd1(this);
        Utils.mInterstitialAd1.setAdListener(new AdListener()
        {
            public void onAdClosed()
            {
                // CLEAR_TOP with SINGLE_TOP reuses an existing frame list activity in the task
                // instead of stacking a second copy.
                startActivity(new Intent(getApplicationContext(), Christmas_Frameslist.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });

        Utils.AdMobInterstitialAd2(this);
        Utils.mInterstitialAd2.setAdListener(new AdListener()
        {
            public void onAdClosed()
            {
                startActivity(new Intent(getApplicationContext(), Christmas_Mycreations.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });

        create_id = findViewById(R.id.create_id);
        mycreations_id = findViewById(R.id.mycreations_id);
        previews_id = findViewById(R.id.previews_id);
        share_id = findViewById(R.id.share_id);
         back_id = findViewById(R.id.back_id);

        create_id.setOnClickListener(this);
        mycreations_id.setOnClickListener(this);
        previews_id.setOnClickListener(this);
        share_id.setOnClickListener(this);
        back_id.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId()){
            case R.id.create_id:
            {

                // The null and isLoaded checks keep the button working when no ad was built or
                // loaded. It then opens the frame list directly, with the same flags as the
                // ad-closed path.
                if(Utils.mInterstitialAd1 != null && Utils.mInterstitialAd1.isLoaded())
                {
                    Utils.mInterstitialAd1.show();
                }
                else
                {
                    startActivity(new Intent(Christmas_Buttons.this, Christmas_Frameslist.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                }

            }
            break;


            case R.id.mycreations_id:
            {

                // Same pattern as the create button, using the second interstitial and the
                // my-creations screen as the target.
                if(Utils.mInterstitialAd2 != null && Utils.mInterstitialAd2.isLoaded())
                {
                    Utils.mInterstitialAd2.show();
                }
                else
                {
                    startActivity(new Intent(Christmas_Buttons.this, Christmas_Mycreations.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                }
            }
            break;

            case R.id.previews_id:
            {
                startActivity(new Intent(getApplicationContext(),Christmas_Previews.class));
                finish();
            }
            break;

            case R.id.share_id:
            {
                // Sharing is the only action here that leaves this screen open.
                myClass.share(this);
            }
            break;

            case R.id.back_id:
            {
                startActivity(new Intent(getApplicationContext(),Christmas_About.class));
                finish();
            }
            break;
        }
    }
    @Override
    public void onBackPressed() {
        // super finishes this activity first, and the About screen is then started in its place,
        // so the back key always lands on About.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Christmas_About.class));
        finish();
    }
}
