/*
 * Draws the account header from AccountUtils and reacts to account events. A login does not redraw
 * by itself: it starts an account refresh, and the header waits for the account-success event
 * before it redraws.
 */
package com.elnorio.dianchiyisheng.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.activity.HelpAct;
import com.elnorio.dianchiyisheng.activity.SettingAct;
import com.elnorio.dianchiyisheng.libs.base.BaseFragment;
import com.elnorio.dianchiyisheng.libs.base.EventCode;
import com.elnorio.dianchiyisheng.libs.base.EventData;
import com.elnorio.dianchiyisheng.libs.util.Glide.GlideUtils;
import com.elnorio.dianchiyisheng.utils.AccountUtils;
import com.elnorio.dianchiyisheng.utils.LoginUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Mine tab: the account header, settings and help. After a login (1000) it fetches the account,
 * whose arrival (1002) redraws the header; a logout (1001) shows the logged-out header.
 */
@Route(path = "/app/fragment/mine")
public class MineFragment extends BaseFragment {
    ImageView ivAvatar;
    TextView tvName;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void bindView() {
        View root = getView();
        ivAvatar = root.findViewById(R.id.mine_iv_avatar);
        tvName = root.findViewById(R.id.mine_tv_name);
        // A tap on the name starts login only while logged out; once logged in, the tap does
        // nothing.
        tvName.setOnClickListener(v -> {
            if (!LoginUtils.isLogin()) {
                LoginUtils.startLogin(requireContext());
            }
        });
        root.findViewById(R.id.mine_setting).setOnClickListener(v -> SettingAct.toSetting());
        root.findViewById(R.id.mine_help).setOnClickListener(v -> HelpAct.toHelp());
    }

    @Override
    protected void initData() {
        setHeader();
    }

    private void setHeader() {
        // Set in both login states, so after logout the avatar shows whatever
        // AccountUtils.getHeadImg returns at that time.
        GlideUtils.displayCircle(requireContext(), AccountUtils.getHeadImg(), ivAvatar, R.drawable.ic_user_avatar);
        if (LoginUtils.isLogin()) {
            // An empty or null nickname falls back to the mobile number, because TextUtils.isEmpty
            // treats both alike.
            tvName.setText(TextUtils.isEmpty(AccountUtils.getNickname()) ? AccountUtils.getMobile() : AccountUtils.getNickname());
        } else {
            tvName.setText("点击登录");
        }
    }

    /**
     * Replaces the empty handler of BaseFragment; other event codes pass through the switch
     * untouched.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEvent(EventData<T> event) {
        switch (event.getCode()) {
            case EventCode.CODE_LOGON_SUCCESS:
                // No redraw here: the header keeps its old state until the refresh posts
                // CODE_ACCOUNT_SUCCESS.
                AccountUtils.refreshAccountInfo();
                break;
            case EventCode.CODE_LOGOUT:
            case EventCode.CODE_ACCOUNT_SUCCESS:
                setHeader();
                break;
        }
    }
}
