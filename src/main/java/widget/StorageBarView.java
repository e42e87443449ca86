package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Horizontal bar of the storage page: the used part of the total in one colour, with a segment per
 * category colour drawn over it from the left. A colour holds one segment, so a reload replaces it.
 */
public class StorageBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<Integer, Long> segments = new LinkedHashMap<Integer, Long>();
    private long total;
    private long used;
    private int usedColor = Color.GRAY;

    public StorageBarView(Context context) {
        super(context);
    }

    public StorageBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotal(long total) {
        this.total = total;
        invalidate();
    }

    public void setUsed(int color, long used) {
        this.usedColor = color;
        this.used = used;
        invalidate();
    }

    public void setSegment(int color, long size) {
        segments.put(color, size);
        invalidate();
    }

    public void addSegment(int color, long size) {
        setSegment(color, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (total <= 0) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        paint.setColor(usedColor);
        canvas.drawRect(0, 0, width * Math.min(used, total) / total, height, paint);
        float left = 0;
        for (Map.Entry<Integer, Long> segment : segments.entrySet()) {
            float right = Math.min(width, left + width * segment.getValue() / total);
            paint.setColor(segment.getKey());
            canvas.drawRect(left, 0, right, height, paint);
            left = right;
        }
    }
}
