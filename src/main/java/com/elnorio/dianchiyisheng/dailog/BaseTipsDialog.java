/*
 * Template for tip dialogs built from a layout: onCreateView inflates the subclass layout, binds
 * its annotated views, applies the cancel and animation hooks, and only then calls initView, so
 * initView can rely on bound fields. Subclasses override the protected hooks to change dismissal,
 * dimming, animation and width. onResume applies width and dimming to the window each time the
 * dialog resumes. show(Context) passes through the shared click filter first.
 */
package com.elnorio.dianchiyisheng.dailog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;

public abstract class BaseTipsDialog extends BaseDialog {

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initDefault();
        initView();
        return view;
    }

    private void initDefault() {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canDismissOutSide());
            setCancelable(canCancel());
            Window window = getDialog().getWindow();
            // Only a positive style id is applied, so the default -1 leaves the window's own
            // animations in place.
            if (window != null && getAnimationStyle() > 0) {
                window.setWindowAnimations(getAnimationStyle());
            }
        }
    }

    protected boolean canDismissOutSide() {
        return true;
    }

    protected boolean canCancel() {
        return true;
    }

    protected boolean backgroundDimEnabled() {
        return true;
    }

    protected int getAnimationStyle() {
        return -1;
    }

    protected int getDialogWidth() {
        // Seventy percent of screen width; for example, 1080 px gives 756 px.
        return (int) (ScreenUtils.getScreenWidth() * 0.7);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getDialog() != null && getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = getDialogWidth();
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The dim flag is only ever cleared here, never set, so returning true leaves the
                // window's theme setting unchanged.
                if (!backgroundDimEnabled()) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                window.setAttributes(attributes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(Context context) {
        if (filter()) {
            return;
        }
        super.show(context);
    }
}
