/*
 * Moves and scales a view through its translation and scale properties, keeping the gesture's
 * start point and start spacing in fields between events. Each down event sets mode and any up
 * clears it, so lifting either of two fingers stops the gesture until the next down.
 */
package com.branenex.holiphotoframslvnays.manikants;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for the editor's photo and text stickers: one finger drags the view, two fingers
 * pinch-zoom it.
 */
public class Zoom_1 implements View.OnTouchListener {
    private static final int NONE = 0, DRAG = 1, ZOOM = 2;
    private int mode = NONE;
    private float startX, startY, startDistance, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates, since the view itself moves under the finger.
                startX = event.getRawX() - view.getTranslationX();
                startY = event.getRawY() - view.getTranslationY();
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = spacing(event);
                startScale = view.getScaleX();
                mode = ZOOM;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    view.setTranslationX(event.getRawX() - startX);
                    view.setTranslationY(event.getRawY() - startY);
                } else if (mode == ZOOM && startDistance > 0) {
                    // Scale is relative to the scale when the second finger arrived: spacing 100
                    // growing to 200 from scale 1 gives 2; the check above skips a zero start
                    // spacing.
                    float scale = startScale * spacing(event) / startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
        }
        return true;
    }

    private float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
