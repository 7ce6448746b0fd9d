// Stand-in for io.feeeei:circleseekbar's CircleSeekBar (not served by Maven Central): a ring with a thumb.
// The value is the thumb's angle counter-clockwise from 3 o'clock, scaled to maxProcess (360 here, one
// unit a degree, as the app's heading arithmetic expects); dragging the thumb sets it and tells the listener.
package io.feeeei.circleseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CircleSeekBar extends View {
    public interface OnSeekBarChangeListener {
        void onChanged(CircleSeekBar seekbar, int curValue);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxProcess = 360;
    private int curProcess;
    private OnSeekBarChangeListener listener;

    public CircleSeekBar(Context context) {
        this(context, null);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes are ignored here, so colours, the maximum and the start value come only from
     * code, unlike the library, which reads its wheel_ attributes.
     */
    public CircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0xFFB0BEC5);
        thumbPaint.setColor(0xFF1E88E5);
    }

    public int getCurProcess() {
        return curProcess;
    }

    public void setCurProcess(int curProcess) {
        this.curProcess = Math.max(0, Math.min(maxProcess, curProcess));
        invalidate();
    }

    public int getMaxProcess() {
        return maxProcess;
    }

    public void setMaxProcess(int maxProcess) {
        this.maxProcess = maxProcess;
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.85f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        ringPaint.setStrokeWidth(r * 0.08f);
        canvas.drawCircle(cx, cy, r, ringPaint);
        double angle = Math.toRadians(360.0 * curProcess / maxProcess);
        canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy - (float) (r * Math.sin(angle)), r * 0.12f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                double degrees = Math.toDegrees(Math.atan2(getHeight() / 2f - event.getY(), event.getX() - getWidth() / 2f));
                int value = (int) Math.round((degrees < 0 ? degrees + 360 : degrees) * maxProcess / 360.0) % (maxProcess + 1);
                if (value != curProcess) {
                    setCurProcess(value);
                    if (listener != null) {
                        listener.onChanged(this, curProcess);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
