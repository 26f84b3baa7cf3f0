/*
 * Shows a static layout of the frames; back starts the menu after the default handling finishes
 * this screen, so the previews don't stay on the stack.
 */
package com.branenex.holiphotoframslvnays.manikants;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shows the ten frames; back returns to the menu.
 */
public class Christmas_Previews extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.christmas_previews);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Christmas_Buttons.class));
        finish();
    }
}
