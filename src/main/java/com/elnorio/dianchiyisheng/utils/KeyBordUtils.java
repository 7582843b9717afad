/*
 * Static helpers that show or hide the soft keyboard through the system InputMethodManager, decide
 * whether a touch fell outside an EditText, and copy text to the clipboard. Each method gets its
 * system service from the Context, View or Activity it is given, so calls share no state.
 */
package com.elnorio.dianchiyisheng.utils;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBordUtils {


    /**
     * 显示软件盘
     *
     * @param view
     */
    public static void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput is handed this view, so the view is made focusable and given focus before
        // the request.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * 显示软件盘
     *
     * @param context
     */
    public static void showSoftKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * 隐藏软件盘
     *
     * @param edit
     */
    public static void hideSoftKeyboard(EditText edit) {
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 sets no extra hide condition, and focus is cleared from the field after the
        // keyboard is hidden.
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        edit.clearFocus();
    }

    /**
     * 隐藏软件盘
     *
     * @param context
     * @param view
     */
    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    /**
     * 点击的当前的view 不是输入框则隐藏软键盘
     *
     * @param v
     * @param event
     * @return
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only for a non-null EditText when the event point lies strictly outside its
        // box from getLocationInWindow; null or any other view gives false. Example: a box at
        // (100,200) sized 300x50 spans x 100..400 and y 200..250, so a touch at (50,220) returns
        // true, and a touch exactly on an edge also counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            int left, top, bottom, right;
            v.getLocationInWindow(leftTop);
            //获取输入框当前的location位置
            left = leftTop[0];
            top = leftTop[1];
            bottom = top + v.getHeight();
            right = left + v.getWidth();
            boolean isInEt = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;
            return !isInEt;
        }
        return false;
    }


    /**
     * 隐藏键盘的
     */
    public static void closeSoftkeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null service is skipped; the decor view's token lets the window's keyboard be hidden
        // without knowing which view has focus.
        if (null != imm) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),
                    0);
        }
    }

    public static void copy(Context context, String msg) {
        // Null or empty text leaves the clipboard untouched.
        if (TextUtils.isEmpty(msg)) return;
        ClipboardManager clipboard = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(msg);
    }
}
