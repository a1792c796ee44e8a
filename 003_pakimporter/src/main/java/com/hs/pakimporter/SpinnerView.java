/*
 * Loading spinner that draws two faint concentric rings with a dot orbiting each one. The dot
 * angles come from elapsed uptime, and every draw requests another frame, so the spinner animates
 * continuously.
 */
package com.hs.pakimporter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

public final class SpinnerView extends View {
        public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final float density;
        public long startTime;

        public SpinnerView(Context c) {
            super(c);
            density = c.getResources().getDisplayMetrics().density;
            trackPaint.setStyle(Paint.Style.STROKE);
            trackPaint.setStrokeWidth(1 * density);
            dotPaint.setStyle(Paint.Style.FILL);
        }

        @Override public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The clock starts at the first draw, so both dots begin at their starting angles when
            // the view first draws.
            if (startTime == 0) startTime = SystemClock.uptimeMillis();
            float cx = getWidth() / 2f, cy = getHeight() / 2f;
            float r = Math.min(cx, cy);
            // The outer ring sits 6 dp inside half the smaller side and the inner ring 34 dp
            // inside that, so innerRadius stays positive only when the view is over 80 dp in both
            // directions.
            float outerRadius = r - 6 * density;
            float innerRadius = outerRadius - 34 * density;
            Paint p = trackPaint;
            p.setColor(0x14A9B4C4); canvas.drawCircle(cx, cy, outerRadius, p);
            p.setColor(0x1FA9B4C4); canvas.drawCircle(cx, cy, innerRadius, p);
            long t = SystemClock.uptimeMillis() - startTime;
            // The outer dot turns clockwise at 45 degrees per second; the inner one turns the
            // other way at 28 degrees per second from 130 degrees, so after 2 s they sit at 90 and
            // 74 degrees.
            float outerAngle = (float) Math.toRadians(t * 0.045f);
            float innerAngle = (float) Math.toRadians(-t * 0.028f + 130f);
            Paint d = dotPaint;
            d.setColor(0xFF2F6BFF);
            canvas.drawCircle(cx + (float) Math.cos(outerAngle) * outerRadius, cy + (float) Math.sin(outerAngle) * outerRadius, 5 * density, d);
            d.setColor(0xFFB9C0CB);
            canvas.drawCircle(cx + (float) Math.cos(innerAngle) * innerRadius, cy + (float) Math.sin(innerAngle) * innerRadius, 4 * density, d);
            // Requests the next redraw on the next animation frame, which keeps the dots moving.
            postInvalidateOnAnimation();
        }
    }
