package com.elnorio.dianchiyisheng.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AnimatorManager {
    /**
     * 获取一个旋转动画
     * @param target 绑定的组件
     * @param durationTime 动画执行时间
     * @return animator
     */
    public static ObjectAnimator getRotateAnimation(View target, int durationTime) {
        // Clockwise and repeating forever. The caller must cancel it, or it keeps running.
        return getRotateAnimation(target, true, durationTime, ValueAnimator.INFINITE);
    }

    /**
     * 获取一个旋转动画
     * @param target 绑定的组件
     * @param isClockwise 是否顺时针
     * @param durationTime 动画执行时间
     * @param repeatCount 重复次数
     * @return animator
     */
    public static ObjectAnimator getRotateAnimation(View target, boolean isClockwise, long durationTime, int repeatCount) {
        // Each cycle turns a full 360 degrees from 0. The linear interpolator keeps the speed
        // constant, so repeats join without a visible pause.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(target, "rotation", 0f, (isClockwise) ? 360 : -360);
        rotate.setDuration(durationTime);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(repeatCount);
        return rotate;
    }
}
