/*
 * Fills the layout with tinted image views that fly along parabolas. A TickRunnable thread
 * messages the handler about every 100 ms, and the handler calls emitBubble on the layout's own
 * thread. emitBubble draws random launch values, picks one of four drawables and passes both to
 * addBubble. addBubble adds the view and starts a 3-second animator whose BezierEvaluator computes
 * each position. stop() ends the ticker and, through AnimationStopper, the animators.
 */
package net.lorrivel;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mobile.manager.file.explore.R;

import java.util.ArrayList;
import java.util.List;

public class BubbleLayout extends RelativeLayout
{

	private Context context;

	private float startY;
	private float endY;
	private float xMin;
	private float xMax;
	private float yMid;
	private float xSpread;
	private float yMin;
	private float yRange;
	private float yHalf;
	private float yMax;

	/**
	 * Index 0 is the source drawable at its own size, and 1 to 3 are bitmap copies scaled to fixed
	 * dp sizes; each gets its own SRC_IN color, which keeps the shape's alpha and fills it with
	 * that one color.
	 */
	private Drawable[] bubbleDrawables;
	List<ValueAnimator> animators;
	
	private ShuffleListener shuffleListener;
	
	private int screenHeight;
	private int screenWidth;

	/**
	 * TickRunnable reads this on its own thread. It starts true and only stop() changes it, so
	 * start2() after stop() starts a thread whose loop ends at once.
	 */
	boolean running = true;

	/**
	 * Handler's no-argument constructor binds to the constructing thread's Looper, so the layout
	 * must be built on a Looper thread, normally the UI thread, where emitBubble's view calls then
	 * run.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new BubbleHandler(this);

	private Runnable ticker = new TickRunnable(this);

	public BubbleLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public BubbleLayout(Context context)
	{
		super(context);
		init(context);
	}

	/**
	 * Adds to min a random share of (max - min + 1), so results lie in [min, max + 1). Example:
	 * (0, 3) gives [0, 4), which emitBubble's int cast turns into 0 to 3, one per drawable; equal
	 * bounds still vary by up to 1.
	 */
	private float randomBetween(float min, float max)
	{
		return (float) (Math.random() * (max - min + 1f)) + min;
	}

	/**
	 * Renders at intrinsic size, using RGB_565 for opaque drawables and ARGB_8888 otherwise so
	 * alpha survives; returns null for a null drawable or when allocation runs out of memory.
	 */
	private Bitmap toBitmap(Drawable drawable)
	{
		if (drawable != null)
		{
			int width = drawable.getIntrinsicWidth();
			int height = drawable.getIntrinsicHeight();

			Bitmap drawingCache;

			try
			{
				Config bitmapConfig = (drawable.getOpacity() != PixelFormat.OPAQUE) ? Config.ARGB_8888 : Config.RGB_565;
				drawingCache = Bitmap.createBitmap(width, height, bitmapConfig);
			}
			catch (OutOfMemoryError e)
			{
				return null;
			}

			Canvas canvas = new Canvas(drawingCache);
			drawable.setBounds(0, 0, width, height);
			drawable.draw(canvas);

			return drawingCache;
		}

		return null;
	}

	private BitmapDrawable scaleDrawable(Context context, Drawable drawable, int w, int h)
	{
		if (drawable == null)
		{
			return null;
		}
		else
		{
			Bitmap drawableBitmap = null;
			int intrinsicWidth = drawable.getIntrinsicWidth();
			int intrinsicHeight = drawable.getIntrinsicHeight();

			if (drawable instanceof BitmapDrawable)
			{
				drawableBitmap = ((BitmapDrawable) drawable).getBitmap();
			}
			else
			{
				drawableBitmap = toBitmap(drawable);
			}

			Matrix matrix = new Matrix();
			// Maps the intrinsic size onto w by h, e.g. 32 by 64 scaled to 64 by 127 gives factors
			// 2.0 and about 1.98.
			matrix.postScale(((float) w) / ((float) intrinsicWidth), ((float) h) / ((float) intrinsicHeight));

			Bitmap scaledDrawable = Bitmap.createBitmap(drawableBitmap, 0, 0, intrinsicWidth, intrinsicHeight, matrix, true);
			return new BitmapDrawable(context.getResources(), scaledDrawable);
		}
	}

	private void init(Context context)
	{
		this.context = context;
		Drawable drawable = getResources().getDrawable(R.drawable.jp);
		bubbleDrawables = new Drawable[4];
		bubbleDrawables[0] = drawable;
		bubbleDrawables[0].setColorFilter(0xFFFF007E, PorterDuff.Mode.SRC_IN);
		bubbleDrawables[1] = scaleDrawable(context, drawable, DimensionUtils.dpToPx(64f), DimensionUtils.dpToPx(127f));
		bubbleDrawables[1].setColorFilter(0xFF00E4FF, PorterDuff.Mode.SRC_IN);
		bubbleDrawables[2] = scaleDrawable(context, drawable, DimensionUtils.dpToPx(72f), DimensionUtils.dpToPx(143f));
		bubbleDrawables[2].setColorFilter(0xFF00FF9C, PorterDuff.Mode.SRC_IN);
		bubbleDrawables[3] = scaleDrawable(context, drawable, DimensionUtils.dpToPx(68f), DimensionUtils.dpToPx(135f));
		bubbleDrawables[3].setColorFilter(0xFFFFF000, PorterDuff.Mode.SRC_IN);

		screenWidth = DimensionUtils.getScreenWidth();
		screenHeight = DimensionUtils.getScreenHeight();

		startY = DimensionUtils.dpToPx(98f);
		endY = startY;

		xMin = screenHeight / 4f;
		xMax = screenHeight * 0.8f;

		yMid = (screenWidth + endY) / 3f;
		xSpread = screenWidth * 1.2f;

		yMin = 0;
		yRange = screenHeight / 3f;
		yHalf = screenHeight / 2;
		yMax = screenHeight / 1;

		animators = new ArrayList<ValueAnimator>();

		this.setBackgroundColor(Color.TRANSPARENT);

		setOnTouchListener(new BubbleTouchListener(this));
	}

	@SuppressLint("NewApi")
	private void addBubble(View view, BubbleParams params)
	{
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// setX and setY in the update listener set position within the parent, so this offset
		// applies only until the first update.
		layoutParams.leftMargin = -screenWidth / 2;
		addView(view, layoutParams);

		final ValueAnimator valueAnimator = new ValueAnimator();
		animators.add(valueAnimator);
		valueAnimator.setDuration(3000);
		valueAnimator.setObjectValues(new PointF(params.startX, params.startY));
		valueAnimator.setInterpolator(new LinearInterpolator());
		valueAnimator.setEvaluator(new BezierEvaluator(this, params));
		valueAnimator.addListener(new BubbleAnimatorListener(this));
		valueAnimator.start();
		valueAnimator.addUpdateListener(new BubbleUpdateListener(this, view));

	}

	final void emitBubble()
	{
		// In constructor order these become start x, start y, x velocity, y velocity and a
		// negative gravity, which makes y shrink over time so bubbles rise.
		float xStart = -randomBetween(startY, endY);
		float yStart = randomBetween(xMin, xMax);
		float xEnd = randomBetween(yMid, xSpread);
		float yEnd = randomBetween(yMin, yRange);
		float yDel = -randomBetween(yHalf, yMax);

		BubbleParams params = new BubbleParams(this, xStart, yStart, xEnd, yEnd, yDel);
		ImageView img = new ImageView(context);
		img.setBackgroundDrawable(bubbleDrawables[(int) randomBetween(0, 3)]);
		addBubble(img, params);
	}

	public void start2()
	{
		// Each call starts another ticker, so two calls double the emission rate.
		new Thread(ticker).start();
	}

	@SuppressLint("NewApi")
	public void stop()
	{
		// The ticker checks this only before each sleep and may still send one more emit message;
		// the stopper runs 100 ms later on the handler's thread.
		running = false;
		handler.postDelayed(new AnimationStopper(this), 100);
	}
	
	

	public void dismiss()
	{
		stop();
		// Requires a ViewGroup parent; when the layout is detached, getParent() returns null and
		// removeView throws NullPointerException.
		ViewGroup parent1 = (ViewGroup) this.getParent();
		parent1.removeView(BubbleLayout.this);
	}

	public void setShuffleListener(ShuffleListener shuffleListener)
	{
		this.shuffleListener = shuffleListener;
	}
}
