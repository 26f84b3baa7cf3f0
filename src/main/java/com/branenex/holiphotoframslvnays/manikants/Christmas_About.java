/*
 * Shows the home layout and routes its two ways out; each starts the next screen and finishes this
 * one, so home is not kept on the back stack.
 */
package com.branenex.holiphotoframslvnays.manikants;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen: start opens the menu, back opens the exit screen.
 */
public class Christmas_About extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.christmas_about);

        findViewById(R.id.start_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), Christmas_Buttons.class));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen; starting Christmas_Exit after it sends
        // back to the exit screen.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Christmas_Exit.class));
        finish();
    }
}
