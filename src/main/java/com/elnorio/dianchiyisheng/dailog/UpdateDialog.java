/*
 * Shows an update notice built from a VersionInfoModel passed in through setData, which must run
 * before initView reads it. The title, content and link all come from the model's version info. A
 * forced update hides the close icon, and with canCancel and canDismissOutSide returning false,
 * the update button is then the only control left. Tapping update opens the link with an
 * ACTION_VIEW intent and leaves the dialog open. Closing records the current app version name in
 * shared preferences.
 */
package com.elnorio.dianchiyisheng.dailog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.net.model.VersionInfoModel;

public class UpdateDialog extends BaseTipsDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private VersionInfoModel versionInfoModel;

    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;

    @Override
    public void initView() {
        // For a forced update this leaves no control in the dialog that dismisses it.
        if (versionInfoModel.getVersionInfoVo().isForceUp()) {
            ivClose.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(versionInfoModel.getVersionInfoVo().getTitle());
        tvContent.setText(versionInfoModel.getVersionInfoVo().getContent());
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent action = new Intent();
                action.setAction(Intent.ACTION_VIEW);
                // The intent names no app, so the system picks one that can view this link.
                Uri url = Uri.parse(versionInfoModel.getVersionInfoVo().getLinkUrl());
                action.setData(url);
                startActivity(action);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update;
    }


    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected boolean canDismissOutSide() {
        return false;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        // Saves the installed version name under key_local_version before closing, recording which
        // version the prompt was dismissed on.
        SPUtils.getInstance().put("key_local_version", AppUtils.getAppVersionName());
        close();
    }

    public void setData(VersionInfoModel versionInfoModel) {
        this.versionInfoModel = versionInfoModel;
    }
}
