/*
 * Shows a full-screen, focusable pop-up over a parent view. Its left button clears all stored
 * account data and closes it, while the right button or a tap on the holder view only closes it.
 * showPop and dismissPop check isShowing first, so repeated calls do nothing.
 */
package com.elnorio.dianchiyisheng.dailog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.utils.AccountUtils;

public class LogoutPopwindow extends PopupWindow {

	private View holder,btn_left,btn_right;
	private Context mContext;
	public LogoutPopwindow(Context context) {
		super(context);
		mContext = context;
		View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_logout, null);
		holder = view.findViewById(R.id.holder);
		btn_left = view.findViewById(R.id.btn_left);
		btn_right = view.findViewById(R.id.btn_right);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Both dimensions match the parent, so the pop-up fills the window it is shown in.
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(null);
		setOutsideTouchable(true);//设置点击别处可以关闭popwindow
		setFocusable(true);//获取焦点
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		// Account data is cleared before the pop-up closes, and nothing else is notified of the
		// logout.
		btn_left.setOnClickListener(v -> {
			AccountUtils.clearAll();
			dismissPop();
		});
		btn_right.setOnClickListener(v -> dismissPop());
		holder.setOnClickListener(v -> dismissPop());
	}

	/**
	 * 显示
	 */
	public void showPop(View parent) {
		if (!this.isShowing()) {
			this.showAtLocation(parent, Gravity.CENTER,0,0);
		}
	}


	/**
	 * 消失
	 */
	public void dismissPop() {
		if (this.isShowing()) {
			this.dismiss();
		}
	}
}
