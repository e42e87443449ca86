/*
 * Clips everything this FrameLayout draws to a rounded rectangle by compositing an offscreen layer
 * with a mask bitmap. On each size change, createMask paints an opaque, anti-aliased rounded
 * rectangle of the configured radius into an ARGB bitmap the size of the view. Later, draw renders
 * the normal content into a saved layer and draws that mask over it with DST_IN, which keeps
 * content only where the mask is opaque. Radius and direction come from styled attributes, with
 * defaults of 5 pixels and 0.
 */
package custom.widget.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mobile.manager.file.explore.R;

public class RoundCornerLayout extends FrameLayout {
    /**
     * Corner radius in pixels. It is read with getDimensionPixelSize and falls back to 5 when the
     * attribute is absent.
     */
    private int radius;
    private final Paint layerPaint;
    private Bitmap maskBitmap;
    private Paint maskPaint;
    private Xfermode xfermode;
    /**
     * 0 rounds all four corners. 1 and 2 stretch the mask past one side, as createMask shows.
     */
    private int direction;

    public RoundCornerLayout(Context context) {
        this(context, null);
    }

    public RoundCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.layerPaint = new Paint();
        // DST_IN scales each destination pixel by the source alpha, so drawing the mask cuts away
        // whatever lies outside its rounded shape.
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        this.radius = 5;
        this.direction = 0;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerLayout);
        // Attributes are read by their index in the styleable array. The current fields serve as
        // defaults.
        this.radius = typedArray.getDimensionPixelSize(0, this.radius);
        this.direction = typedArray.getInteger(1, this.direction);
        typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        // A ViewGroup that will not draw can have draw skipped by the framework, which would
        // bypass the clipping override below.
        setWillNotDraw(false);
        this.maskPaint = new Paint();
        this.maskPaint.setAntiAlias(true);
        this.maskPaint.setFilterBitmap(true);
        // -1 is opaque white, so the mask has full alpha inside the rounded rectangle and zero
        // alpha outside it.
        this.maskPaint.setColor(-1);
    }

    private void createMask() {
        int offset = 0;
        // The old mask is recycled before a new one is allocated, so a resize does not hold two
        // full-size bitmaps at once.
        if (this.maskBitmap != null && !this.maskBitmap.isRecycled()) {
            this.maskBitmap.recycle();
            this.maskBitmap = null;
        }
        try {
            // A zero width or height leaves maskBitmap null, and draw then renders without
            // clipping.
            if (getWidth() > 0 && getHeight() > 0) {
                this.maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            }
        } catch (OutOfMemoryError er) {
            // without memory for the mask the layout draws unclipped
        }
        if (this.maskBitmap != null) {
            float f = radius;
            Canvas canvas = new Canvas(this.maskBitmap);
            int bitmapWidth = this.maskBitmap.getWidth();

            // direction 1 pushes the right corners out of view, 2 the left ones
            if (this.direction == 1) {
                // Example with width 300 and radius 20: the rectangle's right edge becomes 320, so
                // the right corners fall outside the bitmap and only the left ones appear rounded.
                bitmapWidth = (int) (bitmapWidth + f);
            } else if (this.direction == 2) {
                // With radius 20 the rectangle starts at x = -20, which hides the left corners.
                offset = (int) (offset - f);
            }

            canvas.drawRoundRect(new RectF(offset, 0.0f, bitmapWidth, this.maskBitmap.getHeight()), f, f, this.maskPaint);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.maskBitmap != null) {
            // The offscreen layer confines the DST_IN pass to this view's own pixels instead of
            // what lies beneath it. 31 is Canvas.ALL_SAVE_FLAG.
            int count = canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), this.layerPaint, 31);
            super.draw(canvas);
            // The xfermode is set only for the mask draw and cleared right after, because
            // createMask uses the same paint and needs normal blending.
            this.maskPaint.setXfermode(this.xfermode);
            canvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, this.maskPaint);
            this.maskPaint.setXfermode(null);
            // Restoring composites the clipped layer back onto the real canvas.
            canvas.restoreToCount(count);
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createMask();
    }
}
