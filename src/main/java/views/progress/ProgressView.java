package views.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import net.lorrivel.ProgressListener;

/**
 * A round progress view: it spins while no progress is set, and shows an arc for the progress from
 * 0 to 1. The progress is taken at once, and the callback hears of it on the main thread's next turn,
 * without the view being drawn.
 */
public class ProgressView extends View {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private float spinSpeed = 1.0F;
    private float angle;
    private boolean spinning = true;
    private ProgressListener callback;

    public ProgressView(Context context, AttributeSet set) {
        super(context, set);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF2E7D32);
    }

    public void setProgress(float progress) {
        spinning = false;
        this.progress = Math.max(0.0F, Math.min(progress, 1.0F));
        report();
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setSpinSpeed(float spinSpeed) {
        this.spinSpeed = spinSpeed;
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    /**
     * The callback hears the current progress.
     */
    public void setCallback(ProgressListener callback) {
        this.callback = callback;
        report();
    }

    private void report() {
        final ProgressListener listener = callback;
        final float value = progress;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(value);
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (spinning) {
            angle = (angle + 6 * spinSpeed) % 360;
            canvas.drawArc(bounds, angle, 90, false, paint);
            invalidate();
        } else {
            canvas.drawArc(bounds, -90, 360 * progress, false, paint);
        }
    }
}
