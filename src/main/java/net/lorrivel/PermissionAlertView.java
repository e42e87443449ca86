/*
 * Abstract base for permission alert views: every constructor calls initViews so subclasses build
 * their layout during construction, and detaching from the window forwards to an overridable
 * onViewDetached hook. Subclasses supply showing permissions, collapsing details and an ad
 * container.
 */
package net.lorrivel;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * 权限提示 view 实现需要继承自此类
 */
public abstract class PermissionAlertView extends RelativeLayout {

    public PermissionAlertView(Context context) {
        super(context);
        // initViews runs inside the superclass constructor, before subclass field initializers, so
        // any field a subclass assigns there must be declared without an initializer or it will be
        // overwritten afterwards.
        initViews();
    }

    public PermissionAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PermissionAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PermissionAlertView(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    protected abstract void initViews();

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onViewDetached();
    }

    public void onViewDetached() {
        // Do nothing
    }

    /**
     * 弹出权限警告窗
     *
     * @param applicationName package name of the application
     * @param permissions     需要展示的权限
     */
    public abstract void showPermissions(String applicationName,
                                         List<String> permissions);

    /**
     * PermissionAlertViewImpl returns false when this call collapsed visible details and true when
     * they were already hidden.
     */
    public abstract boolean hideDetailsIfShown();

    protected abstract FrameLayout getAdRootView();

    public abstract void hideDetails();
}
