/*
 * Preference keys; LoginUtils reads the invite code key through SPUtils.
 */
package com.elnorio.dianchiyisheng.utils;

public interface SPConstants {
    //本地提交版本号
    String KEY_LOCAL_VERSION = "key_local_version";
    //邀请码
    String KEY_SHARE_INVITE_CODE = "key_share_invite_code";
    String KEY_CANCEL_ACCOUNT = "key_cancel_account_";
}
