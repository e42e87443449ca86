/*
 * Activity that shows the result of a clean. It reads the clean_size string array from its intent
 * into a formatted size label and looks up five icons. It then runs a single 600 ms animation from
 * 0 to 1, whose update and end listeners reach the icons through the static getters. Only the
 * close view has a click listener, and it finishes the screen.
 */
package clean;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import net.lorrivel.AlphaScaleUpdater;
import net.lorrivel.BaseActivity;
import net.lorrivel.ShowViewsListener;

/**
 * The result of a clean: the size cleaned (extra "clean_size": number and unit), shown with five
 * icons that fade and grow in.
 */
public class ScanViewHolder extends BaseActivity implements View.OnClickListener {
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    private ImageView fourthIcon;
    private ImageView fifthIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clean_result);
        firstIcon = (ImageView) findViewById(R.id.clean_result_icon1);
        secondIcon = (ImageView) findViewById(R.id.clean_result_icon2);
        thirdIcon = (ImageView) findViewById(R.id.clean_result_icon3);
        fourthIcon = (ImageView) findViewById(R.id.clean_result_icon4);
        fifthIcon = (ImageView) findViewById(R.id.clean_result_icon5);
        // The array is read as [number, unit], for example {"12.5", "MB"} formatted into
        // clean_result_size. A missing extra leaves the layout's own text. An array with fewer
        // than two elements throws.
        String[] size = getIntent().getStringArrayExtra("clean_size");
        TextView sizeView = (TextView) findViewById(R.id.clean_result_size);
        if (size != null) {
            sizeView.setText(getString(R.string.clean_result_size, size[0], size[1]));
        }
        findViewById(R.id.clean_result_close).setOnClickListener(this);
        // All five icons are looked up before the animator starts, so its listeners find them set
        // from the first frame.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.addUpdateListener(new AlphaScaleUpdater(this));
        animator.addListener(new ShowViewsListener(this));
        animator.setDuration(600L);
        animator.start();
    }

    @Override
    public void onClick(View v) {
        // Only the close view uses this listener, so any call ends the screen.
        finish();
    }

    public static ImageView getFirstIcon(ScanViewHolder holder) {
        return holder.firstIcon;
    }

    public static ImageView getSecondIcon(ScanViewHolder holder) {
        return holder.secondIcon;
    }

    public static ImageView getThirdIcon(ScanViewHolder holder) {
        return holder.thirdIcon;
    }

    public static ImageView getFourthIcon(ScanViewHolder holder) {
        return holder.fourthIcon;
    }

    public static ImageView getFifthIcon(ScanViewHolder holder) {
        return holder.fifthIcon;
    }
}
