/*
 * Shows either the user agreement or the privacy policy as a web page in a WebView. The two static
 * starters put protocol_type 1 or 2 and a skip_type flag into the intent. On creation, those
 * extras choose the title and the string resource holding the URL to load, and missing extras or
 * an unknown type leave the page blank. When skip_type is true, leaving with back also starts
 * LaunchActivity.
 */
package protocol.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import launch.LaunchActivity;

import net.lorrivel.BaseActivity;
import net.lorrivel.BackClickListener;
import net.lorrivel.NotificationBuilder;

public class ProtocolActivity extends BaseActivity {
    private WebView webView;
    private TextView titleText;
    /**
     * Copied from the skip_type extra, and read by onBackPressed and isSkipEnabled.
     */
    private boolean skipEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av);
        initViews();
        registerLocaleReceiver();
    }

    private void initViews() {
        this.webView = (WebView) findViewById(R.id.iw);
        this.titleText = (TextView) findViewById(R.id.f6);
        // The title text acts as the back control.
        this.titleText.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Does nothing for a null context. b is passed through as the skip_type extra.
     */
    public static void startUserAgreement(Context context, boolean b) {
        if (context != null) {
            Intent intent = new Intent(context, ProtocolActivity.class);
            intent.putExtra("protocol_type", 1);
            intent.putExtra("skip_type", b);
            context.startActivity(intent);
        }
    }

    public static void startPrivacyPolicy(Context context, boolean b) {
        if (context != null) {
            Intent intent = new Intent(context, ProtocolActivity.class);
            intent.putExtra("protocol_type", 2);
            intent.putExtra("skip_type", b);
            context.startActivity(intent);
        }
    }

    private void registerLocaleReceiver() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The -1 default sends an intent without a type to the default branch, which loads
            // nothing.
            int protocolType = extras.getInt("protocol_type", -1);
            this.skipEnabled = extras.getBoolean("skip_type", false);
            String pageUrl;
            switch (protocolType) {
                case 1:
                    // The agreement title goes through formatText before it is shown, while the
                    // privacy title is set straight from its resource.
                    String titleText = NotificationBuilder.formatText(getString(R.string.l8));
                    this.titleText.setText(titleText);
                    pageUrl = getResources().getString(R.string.jo);
                    loadPage(pageUrl);
                    break;
                case 2:
                    this.titleText.setText(R.string.l7);
                    pageUrl = getResources().getString(R.string.c2);
                    loadPage(pageUrl);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Static access for helper objects that receive this activity.
     */
    public static boolean isSkipEnabled(ProtocolActivity protocolActivity) {
        return protocolActivity.skipEnabled;
    }

    private void loadPage(String url) {
        if (this.webView != null) {
            this.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. LaunchActivity is then started only when the skip
        // flag was set.
        super.onBackPressed();
        if (this.skipEnabled) {
            startActivity(new Intent(this, LaunchActivity.class));
        }
    }
}
