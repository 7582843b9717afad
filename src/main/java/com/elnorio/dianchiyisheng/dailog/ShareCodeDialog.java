/*
 * Shows a dialog with a close icon and a copy button. The copy button launches another installed
 * app by its package name and then closes this dialog, while the close icon only closes it.
 */
package com.elnorio.dianchiyisheng.dailog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.elnorio.dianchiyisheng.R;

public class ShareCodeDialog extends BaseTipsDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_tp_copy)
    TextView tvTpCopy;

    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;

    /**
     * Returns -1 to the base class in place of its default width.
     */
    @Override
    protected int getDialogWidth() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_code;
    }

    /**
     * Nothing to set up: the layout supplies the content, and the click bindings handle both
     * controls.
     */
    @Override
    public void initView() {
    }

    @OnClick({R.id.iv_close, R.id.tv_tp_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                close();
                break;
            case R.id.tv_tp_copy:
                AppUtils.launchApp("com.tencent.mm");
                close();
                break;
        }
    }
}
