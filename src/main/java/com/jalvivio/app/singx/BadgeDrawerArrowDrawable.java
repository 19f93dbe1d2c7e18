/*
 * Draws the normal arrow first, then, while the flag is set, a red anti-aliased dot over its top
 * right corner.
 */
package com.jalvivio.app.singx;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * The drawer toggle icon with a red dot at its top right while there are unread notifications.
 */
public class BadgeDrawerArrowDrawable extends DrawerArrowDrawable {

    private final Paint badgePaint;
    private boolean enabled = false;

    public BadgeDrawerArrowDrawable(Context context) {
        super(context);
        badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        badgePaint.setColor(Color.RED);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (enabled) {
            Rect bounds = getBounds();
            // The centre sits 15% in from the right and top edges, with a radius of 12% of the
            // width. For 100 by 100 bounds that is a dot of radius 12 at (85, 15).
            canvas.drawCircle(bounds.right - bounds.width() * 0.15f, bounds.top + bounds.height() * 0.15f,
                    bounds.width() * 0.12f, badgePaint);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        invalidateSelf();
    }
}
