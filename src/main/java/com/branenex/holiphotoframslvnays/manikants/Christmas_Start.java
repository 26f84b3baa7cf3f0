package com.branenex.holiphotoframslvnays.manikants;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;

/**
 * Launcher: fills the app wall's view for the exit screen, then opens the home screen.
 */
public class Christmas_Start extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context, since the view outlives this screen.
        Utils.exit = new MobMatrixAppWall().getAppWallView(getApplicationContext());
        startActivity(new Intent(getApplicationContext(), Christmas_About.class));
        finish();
    }
}
