package help.ui;

import android.os.Bundle;
import android.view.View;

import com.mobile.manager.file.explore.R;

import net.lorrivel.BaseActivity;

/**
 * The help screen: how to give the app access to storage and what its pages do.
 */
public class HelpActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        findViewById(R.id.help_title).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}
