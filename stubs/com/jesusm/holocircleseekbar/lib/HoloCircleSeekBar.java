// Stand-in for the HoloCircleSeekBar library's view (not served by Maven Central): called members
// only. A round seek bar: it draws its value as an arc, and a drag round its centre sets the value
// and calls its listener. The player sets it from its progress thread, so it redraws by posting.
package com.jesusm.holocircleseekbar.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HoloCircleSeekBar extends View {
    public interface OnCircleSeekBarChangeListener {
        void onProgressChanged(HoloCircleSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(HoloCircleSeekBar seekBar);

        void onStopTrackingTouch(HoloCircleSeekBar seekBar);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCircleSeekBarChangeListener listener;
    private int max = 100;
    private int value;

    public HoloCircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
    }

    public void setMax(int max) {
        this.max = max;
        postInvalidate();
    }

    public void setValue(float value) {
        this.value = (int) value;
        postInvalidate();
    }

    public int getValue() {
        return value;
    }

    public void setOnSeekBarChangeListener(OnCircleSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        paint.setColor(0xFFB0BEC5);
        canvas.drawOval(inset, inset, getWidth() - inset, getHeight() - inset, paint);
        paint.setColor(0xFF1E88E5);
        float sweep = max > 0 ? 360f * value / max : 0;
        canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, -90, sweep, false, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onStartTrackingTouch(this);
                // fall through: the touch point is already a value
            case MotionEvent.ACTION_MOVE:
                // The angle is measured clockwise from the top of the circle.
                double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
                setValue((float) ((angle < 0 ? angle + 360 : angle) / 360 * max));
                listener.onProgressChanged(this, value, true);
                return true;
            case MotionEvent.ACTION_UP:
                listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
