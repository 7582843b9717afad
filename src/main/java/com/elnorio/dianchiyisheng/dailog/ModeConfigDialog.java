/*
 * Tip dialog that lists a mode's settings as rows and offers one open button, which reports the
 * title and mode back. setConfigList stores the data and, if the views are already bound, rebuilds
 * the rows and title at once; otherwise initView does it after binding. Tapping open dismisses the
 * dialog and then calls OnCallback.
 */
package com.elnorio.dianchiyisheng.dailog;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.elnorio.dianchiyisheng.R;

import java.util.List;

public class ModeConfigDialog extends BaseTipsDialog {
    @BindView(R.id.dialog_mode_tv_title)
    TextView tvTitle;
    @BindView(R.id.dialog_mode_ll_info)
    LinearLayout llInfo;
    @BindView(R.id.dialog_mode_tv_open)
    TextView tvOpen;

    private String title;
    private int mode;
    private List<Config> configList;
    private OnCallback onCallback;

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    public void setConfigList(String title,int mode, List<Config> configList) {
        this.title = title;
        this.mode = mode;
        this.configList = configList;
        // llInfo is non-null only after ButterKnife binding, so this check tells whether the views
        // exist yet.
        if (llInfo != null) {
            addInfoView();
            tvTitle.setText(title + "");
        }
    }

    private void addInfoView() {
        // No rows before setConfigList, as when the dialog is restored with its screen.
        if (getContext() == null || configList == null) {
            return;
        }
        // Rows are cleared first, so calling setConfigList again replaces them instead of
        // appending.
        llInfo.removeAllViews();
        for (int i = 0; i < configList.size(); i++) {
            Config config = configList.get(i);
            // Each row is inflated without a parent. The params passed to addView give it full
            // width and 40 dp height; for example, three configs make 120 dp of rows.
            @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_mode_item, null);
            TextView tvItemTitle = view.findViewById(R.id.item_mode_tv_title);
            TextView tvItemInfo = view.findViewById(R.id.item_mode_tv_info);
            tvItemTitle.setText(config.title);
            tvItemInfo.setText(config.info);
            llInfo.addView(view, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40)));
        }
    }

    @Override
    public void initView() {
        addInfoView();
        tvTitle.setText(title + "");
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback runs while it
                // is already closing.
                dismiss();
                if (onCallback != null) {
                    onCallback.onOpen(title, mode);
                }
            }
        });
    }

    @Override
    protected int getDialogWidth() {
        // Screen width less 50 dp; for example, 1080 px at density 3 gives 930 px.
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mode_choose;
    }

    public static class Config {
        private int type;
        private String title;
        private String info;

        public Config(int type, String title, String info) {
            this.type = type;
            this.title = title;
            this.info = info;
        }
    }

    public interface OnCallback {
        void onOpen(String title, int mode);
    }
}
