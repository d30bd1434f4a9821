// Stand-in for the speedometer view library com.github.anastr.speedviewlib: a plain view drawing an arc, its value and unit.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PointerSpeedometer extends View {

    private static final float MAX_SPEED = 100f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float speed;
    private String unit = "";

    public PointerSpeedometer(Context context) {
        this(context, null);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * speedTo stores the value at once and does not clamp it, so getSpeed can return a value
     * outside 0–100. The library's speedTo instead moves the pointer there with an animation and
     * limits it to the gauge's min and max speed.
     */
    public void speedTo(float speed) {
        this.speed = speed;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#CFD8DC"));
        canvas.drawArc(oval, 135, 270, false, paint);
        paint.setColor(Color.parseColor("#FFB300"));
        canvas.drawArc(oval, 135, 270 * Math.max(0f, Math.min(speed / MAX_SPEED, 1f)), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#212121"));
        paint.setTextSize(size / 6f);
        String value = speed == (int) speed ? String.valueOf((int) speed) : String.format("%.1f", speed);
        canvas.drawText(value, getWidth() / 2f, getHeight() / 2f, paint);
        paint.setTextSize(size / 12f);
        canvas.drawText(unit, getWidth() / 2f, getHeight() / 2f + size / 8f, paint);
    }
}
