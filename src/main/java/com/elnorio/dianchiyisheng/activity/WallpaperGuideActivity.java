/*
 * Shows a two-page wallpaper guide, then routes to the main screen and closes itself so back does
 * not return here.
 */
package com.elnorio.dianchiyisheng.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;

public class WallpaperGuideActivity extends BaseActivity {
    @BindView(R.id.rl_guide_view)
    RelativeLayout rlGuideView;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected void bindView() {
        titleBarShow(false);
        // The first tap switches to the second guide image and replaces this listener, so only the
        // second tap navigates.
        btnNext.setOnClickListener(v -> {
            rlGuideView.setBackground(getDrawable(R.drawable.wallpaper_guide_2));
            btnNext.setOnClickListener(v1 -> {
                ARouter.getInstance().build("/app/main").navigation();
                finish();
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity result, whatever its code, ends the guide and opens the main
        // screen.
        ARouter.getInstance().build("/app/main").navigation();
        finish();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_wallpaper;
    }

    @Override
    protected void initData() {
    }
}
