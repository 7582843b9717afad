/*
 * Shows and hides a modal progress dialog over the current Activity. The class keeps every dialog
 * it has shown in one static list. Each show first dismisses and clears the dialogs in the list,
 * so one call to dismissLoadingDialog closes whatever is on screen.
 */
package com.elnorio.dianchiyisheng.libs.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.util.ArrayList;

public class LoadingFactory {

	private LoadingFactory() {
		
	}
	
	/**
	 * Shared by all callers. Dialogs stay referenced here until the next show or dismiss clears
	 * the list.
	 */
	private static ArrayList<ProgressDialog> mLoadingDialogList = new ArrayList<>();
	
	/**
	 * 显示加载框
	 * @param context
	 */
	public static void showLoadingDialog(Context context) {
		showLoadingDialog(context, "请稍后...", true);
	}
	
	/**
	 * 显示加载框
	 * @param context
	 * @param msg
	 */
	public static void showLoadingDialog(Context context, String msg) {
		showLoadingDialog(context, msg, true);
	}
	
	/**
	 * 显示加载框
	 * @param context
	 * @param cancelable
	 */
	public static void showLoadingDialog(Context context, boolean cancelable) {
		showLoadingDialog(context, "请稍后...", cancelable);
	}
	
	/**
	 * 显示加载框
	 * @param context
	 * @param msg
	 * @param cancelable
	 */
	public static void showLoadingDialog(Context context, String msg, boolean cancelable) {
		try {
			// A dialog needs an Activity window, so any other Context, or an Activity that is
			// finishing or has no window or window manager, is ignored without showing anything.
			if(!(context instanceof Activity)) {
				return;
			}
			if(((Activity) context).isFinishing() || ((Activity) context).getWindow() == null || ((Activity) context).getWindowManager() == null) {
				return;
			}
			// Closes the earlier dialogs before the new one is created, so that after this call
			// the list holds only the new dialog.
			closeOtherDlg();
			ProgressDialog mLoadingDialog = ProgressDialog.show(context, null, msg, false, cancelable);
			mLoadingDialogList.add(mLoadingDialog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 关闭加载框
	 */
	public static void dismissLoadingDialog() {
		closeOtherDlg();
	}
	
	/**
	 * 关闭所有已显示的加载框
	 */
	private static void closeOtherDlg() {
		try {
			if (mLoadingDialogList != null) {
				for (ProgressDialog progressDialog : mLoadingDialogList) {
					// Dialogs without a window are skipped, but the list is still cleared
					// afterwards.
					if (progressDialog.getWindow() != null) { 
						progressDialog.dismiss();
					}
				}
				mLoadingDialogList.clear();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
