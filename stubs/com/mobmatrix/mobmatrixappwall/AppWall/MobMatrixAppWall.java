// Stand-in for the app-wall library (not served): gives a plain placeholder view where the wall
// of other apps would be.
package com.mobmatrix.mobmatrixappwall.AppWall;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class MobMatrixAppWall {

    public View getAppWallView(Context context) {
        TextView wall = new TextView(context);
        wall.setText("More apps");
        wall.setGravity(Gravity.CENTER);
        return wall;
    }
}
