/*
 * Opens a help dialog whose two actions each copy a contact identifier to the clipboard. Each then
 * either asks the user to install the matching chat app or launches it. Whether the app is
 * installed is checked with VersionUtils.isAvilible by package name.
 */
package com.elnorio.dianchiyisheng.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.elnorio.dianchiyisheng.dailog.HelpDialog;

public class ServiceDialogUtils {

    public static final String DEFAULT_QQ="123456789";


   public static void showServiceDialog(Context context){
       HelpDialog dialog = new HelpDialog(context);
       dialog.setOnDialogClick(new HelpDialog.OnDialogClick() {
           @Override
           public void toWx() {
               goWx(context);
           }

           @Override
           public void toQQ() {
               goQQ(context,DEFAULT_QQ);
           }
       });
       dialog.show();
    }

    public static void goWx(Context context){
        // The text is copied before the install check, so it is on the clipboard in both branches.
        KeyBordUtils.copy(context,"service_account_example");
        if(!VersionUtils.isAvilible(context,"com.tencent.mm")) {
            ToastUtils.showLong("已复制，请下载微信");
        } else {
            ToastUtils.showLong("已复制，请前往微信添加客服");
            context.startActivity(Utils.getApp().getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
        }
    }

    public static void goQQ(Context context,String qq){
        KeyBordUtils.copy(context, qq);
        if(!VersionUtils.isAvilible(context,"com.tencent.mobileqq")) {
            ToastUtils.showLong("已复制，请下载QQ");
        } else {
            ToastUtils.showLong("已复制，请前往QQ添加客服");
            // The qq value goes into the uin parameter of a URI that is opened with an ACTION_VIEW
            // intent.
            String url="mqqwpa://im/chat?chat_type=wpa&uin="+qq+"&version=1";
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
