/*
 * Full-screen rewarded video screen reached through ARouter. A caller passes either a task type or
 * the fromBXM flag. initData picks the ad SDK from a config key and gives the ad view its ids,
 * with this activity as the callback. onAdFinish closes the screen, first posting a finish event
 * on EventBus for qualifying task types.
 */
package com.elnorio.dianchiyisheng.activity;

import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.ad.AdRewardVideoView;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.libs.base.EventCode;
import com.elnorio.dianchiyisheng.libs.base.EventData;
import com.elnorio.dianchiyisheng.utils.AdSdkHelper;

import org.greenrobot.eventbus.EventBus;

public class AdVideoActivity extends BaseActivity implements AdRewardVideoView.OnVideoCallback {
    @BindView(R.id.adrewardvideoview)
    AdRewardVideoView adRewardVideoView;

    /**
     * Task type from the launching intent; it is null when the screen was opened through
     * to(boolean).
     */
    private String reportTaskType;


    //比心玩需要参数
    private boolean fromBXM = false;
    /**
     * Both overloads use the same route and differ only in the extra they add.
     */
    public static void to(String taskType) {
        ARouter.getInstance()
                .build("/app/activity/advideo")
                .withString("taskType",taskType)
                .navigation();
    }

    public static void to(boolean fromBXM) {
        ARouter.getInstance()
                .build("/app/activity/advideo")
                .withBoolean("fromBXM",fromBXM)
                .navigation();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_ad_video;
    }

    @Override
    protected void bindView() {
        titleBarShow(false);
    }

    @Override
    protected void initData() {
        //播放完毕回调的taskType
        reportTaskType = getIntent().getStringExtra("taskType");

        //比心玩广告回调
        fromBXM = getIntent().getBooleanExtra("fromBXM",false);
        if(fromBXM) {
            // The key becomes "AdRewardVideoView_bxm_AdVideoActivity", separate from the normal
            // key, so the two routes can be switched to different SDKs and ad ids.
            switch (AdSdkHelper.convert("AdRewardVideoView_bxm_" + this.getClass().getSimpleName())) {
                case PANGLE:
                    //使用穿山甲
                    adRewardVideoView.setTTAdInfo("YOUR_CSJ_BXM_REWARD_CODE_ID",null, null, this);
                    break;
                case QQ:
                    //使用优量汇
                    adRewardVideoView.setQQAdInfo("YOUR_GDT_BXM_REWARD_POS_ID", this);
                    break;
                default:
            }
        }else{
            //广告开关判断穿山甲还是优量汇 广点通
            switch (AdSdkHelper.convert("AdRewardVideoView_" + this.getClass().getSimpleName())) {
                case PANGLE:
                    //使用穿山甲
                    adRewardVideoView.setTTAdInfo("YOUR_CSJ_REWARD_CODE_ID",null, null, this);
                    break;
                case QQ:
                    //使用优量汇
                    adRewardVideoView.setQQAdInfo("YOUR_GDT_REWARD_POS_ID", this);
                    break;
                // For any value other than PANGLE or QQ, the ad view gets no ad info.
                default:
            }
        }
    }

    @Override
    public void onAdStart() {
        //开始播放
    }

    @Override
    public void onAdFinish() {
        //播放完成
        if(!TextUtils.isEmpty(reportTaskType) && (reportTaskType.equals("AWARD_LIGNTING_COIN") || reportTaskType.equals("AWARD_TASK_FINISH_DOUBLE"))) {
            // CODE_AD_VIDEO_FINISH is posted only for these two task types; other task types and
            // the fromBXM route just close the screen.
            EventBus.getDefault().post(new EventData<>(EventCode.CODE_AD_VIDEO_FINISH, null));
        }

        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
