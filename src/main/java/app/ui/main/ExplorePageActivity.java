/*
 * Hosts an explore screen whose logic sits in an ExplorePresenter; the activity builds it with
 * itself as the ExploreView and a new ExploreDataSource, then forwards lifecycle events, activity
 * results and cancel clicks to it.
 */
package app.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import net.lorrivel.BaseActivity;
import net.common.ExploreDataSource;
import net.common.ExplorePresenter;
import net.common.ExploreView;

public class ExplorePageActivity extends BaseActivity
        implements View.OnClickListener, ExploreView {
    private ExplorePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aq);
        initTitle();
        setupPlaceholder();
        // Created last, after the layout and cancel listener exist; each forwarding call checks
        // for null because onDestroy clears this field.
        presenter = new ExplorePresenter(this, new ExploreDataSource());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // Forwarded before super.onPause, while onResume forwards after super, so the presenter
        // runs while the activity is still fully active.
        if (presenter != null) {
            presenter.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    private void initTitle() {
        TextView tvCancel = (TextView) findViewById(R.id.f6);
        if (tvCancel != null) {
            //init点击事件
            tvCancel.getPaint().setAntiAlias(true);
            tvCancel.setOnClickListener(this);
        }
    }

    private void setupPlaceholder() {
    }

    @Override
    public void onClick(View v) {
        // A repeat tap on the same view id within the fast-click window is dropped before it
        // reaches the presenter.
        if (ClickUtils.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.f6:
                if (presenter != null) presenter.onCancelClick(false);
        }
    }

    @Override
    public void registerLocaleReceiver() {
        // Calling the view's registerLocaleReceiver closes this screen through the default
        // back-press handling.
        super.onBackPressed();
    }
}
