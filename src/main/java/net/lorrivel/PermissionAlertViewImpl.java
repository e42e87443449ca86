/*
 * White alert view that inflates its layout, wires the settings button, details toggle, close
 * button and details panel to their listeners, and on showPermissions fills in a summary label, a
 * sentence naming up to three permissions of the leading priority, and the app's icon. The first
 * permission in the list decides the priority level, so lists are expected sorted by priority. The
 * settings button reads packageName, which only showPermissions sets.
 */
package net.lorrivel;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import app.core.base.AppContext;

import java.util.List;

public class PermissionAlertViewImpl extends PermissionAlertView {


    private TextView permissionsText;
    private ImageView closeButton;
    private TextView summaryText;
    private ImageView detailsToggle;

    /**
     * Package-visible so ToggleDetailsClickListener can flip its visibility; clicking the panel
     * itself runs BuyClickListener.
     */
    View detailsPanel;

    private int level;
    String packageName;
    private List<String> permissions;

    /**
     * Created in initViews during construction; it has no initializer, so that assignment survives
     * subclass initialization.
     */
    private PermissionTextMap descriptions;


    public PermissionAlertViewImpl(Context context) {
        super(context);

    }

    public PermissionAlertViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PermissionAlertViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PermissionAlertViewImpl(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Maps priority 1, 2 and 3 to their own summary strings; any other level, such as 4, falls
     * back to the same string as 2.
     */
    private String levelLabel(int level) {
        int resId = R.string.j0;
        switch (level) {
            case 1:
                resId = R.string.iz;
                break;
            case 2:
                resId = R.string.j0;
                break;
            case 3:
                resId = R.string.j1;
                break;
        }
        return getContext().getString(resId);
    }

    /**
     * Joins the labels of at most three permissions whose priority equals level, formats them into
     * a sentence, then colors the label range red.
     */
    private void bindPermissionText(TextView text, int level, List<String> permissions) {
        StringBuilder stringBuilder = new StringBuilder();

        int includedCount = 0;
        if (permissions != null) {
            for (String permission : permissions) {
                int p = descriptions.getPermissionPriority(permission);
                // Entries at other priorities are skipped and do not count toward the limit of
                // three.
                if (p == level) {

                    String label = getContext().getString(descriptions.getTextResId(permission));
                    stringBuilder.append(label);
                    stringBuilder.append(",");

                    includedCount += 1;

                    if (includedCount >= 3) {
                        break;
                    }
                }
            }
        }
        if (stringBuilder.length() > 0) {
            // Removes only the trailing comma, e.g. labels A and B build A,B, and end as A,B.
            int lastIndex = stringBuilder.lastIndexOf(",");
            if (lastIndex > 0) {
                stringBuilder.deleteCharAt(lastIndex);
            }
        }

        // The sentence for levels 1 and 2 gets the size of the whole list, not the number of
        // matched labels.
        int size = permissions != null ? permissions.size() : 0;

        String showText = null;

        // Level 4 matches no case, so showText stays null and the TextView is left empty.
        switch (level) {
            case 1:
            case 2:
                int resId = R.string.j2;
                showText = getContext().getString(resId, stringBuilder.toString(), size);
                break;
            case 3:
                showText = getContext().getString(R.string.j3, stringBuilder.toString());
                break;
        }

        text.setText(showText);

        if (includedCount > 0 && showText != null) {
            try {
                // The red range runs from the first entry's label to the label of entry
                // includedCount - 1, which covers exactly the listed labels when the matching
                // entries lead the list, as in a list sorted by priority.
                String firstLabel =
                        getContext().getString(descriptions.getTextResId(permissions.get(0)));

                String lastLabel =
                        getContext().getString(descriptions.getTextResId(permissions.get(includedCount - 1)));

                int start = showText.indexOf(firstLabel);
                // A label not found in the text makes indexOf return -1 and setSpan throw; the
                // catch then keeps the plain, uncolored text.
                int end = showText.indexOf(lastLabel) + lastLabel.length();
                SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder(text.getText().toString());
                ForegroundColorSpan colorSpan =
                        new ForegroundColorSpan(0xffff3737);
                spanStringBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setText(spanStringBuilder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initViews() {
        // Inflating into this view means the ids below are looked up among its own children.
        inflate(getContext(), R.layout.f0, this);
        descriptions = new PermissionTextMap();
        TextView settingsButton = (TextView) findViewById(R.id.ta);
        setBackgroundColor(Color.WHITE);

        permissionsText = (TextView) findViewById(R.id.t6);

        closeButton = (ImageView) findViewById(R.id.w1);

        summaryText = (TextView) findViewById(R.id.w0);

        detailsToggle = (ImageView) findViewById(R.id.w2);

        detailsPanel = findViewById(R.id.t_);

        settingsButton.setOnClickListener(new OpenSettingsClickListener(this));
        detailsToggle.setOnClickListener(new ToggleDetailsClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        detailsPanel.setOnClickListener(new BuyClickListener(this));
    }

    @Override
    public void showPermissions(String applicationName, List<String> permissions) {
        // A null or empty list posts an argument-less event and leaves the stored package name and
        // permissions unchanged.
        if (permissions == null || permissions.size() == 0) {
            AppContext.getEventBus().post(new PermissionEvent());
            return;
        }
        ImageView applicationIcon = (ImageView) findViewById(R.id.vz);

        packageName = applicationName;
        this.permissions = permissions;

        // Level comes from the first entry, e.g. [SEND_SMS, CAMERA] gives level 1, lists only the
        // SEND_SMS label, and reports a total of 2.
        int level = 1;
        if (permissions != null && permissions.size() > 0) {
            level = descriptions.getPermissionPriority(permissions.get(0));
        }

        bindPermissionText(permissionsText, level, permissions);

        // Summary label depends on level

        String summary = levelLabel(level);

        this.level = level;

        summaryText.setText(summary);

        // A package that can't be found, for example one already removed, gets a fixed fallback
        // drawable.
        PackageInfo packageInfo = null;

        try {
            packageInfo =
                    getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo == null) {
            applicationIcon.setImageResource(R.drawable.h9);
        } else {
            applicationIcon.setImageDrawable(
                    packageInfo.applicationInfo.loadIcon(getContext().getPackageManager()));
        }
    }

    @Override
    public boolean hideDetailsIfShown() {
        // Returning false signals that this call collapsed the panel; true means it was already
        // hidden.
        if (detailsPanel.getVisibility() == View.VISIBLE) {
            detailsPanel.setVisibility(View.GONE);
            return false;
        }
        return true;
    }


    @Override
    protected FrameLayout getAdRootView() {
        return (FrameLayout) findViewById(R.id.tb);
    }

    @Override
    public void hideDetails() {
        detailsPanel.setVisibility(View.GONE);
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
    }
}
