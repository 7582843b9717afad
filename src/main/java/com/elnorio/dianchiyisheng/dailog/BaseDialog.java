/*
 * Base DialogFragment that applies a shared dialog style, adds itself to the hosting activity's
 * fragment manager under a tag unique to each instance, and closes without throwing after state is
 * saved. show(Context) unwraps the given context to a FragmentActivity, removes any copy of this
 * instance already added, and commits the add. Subclasses call filter() first to drop repeated
 * taps. lastClickTime is static, so one 600 ms window is shared by every dialog in this hierarchy.
 */
package com.elnorio.dianchiyisheng.dailog;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.Utils;
import com.elnorio.dianchiyisheng.R;

public class BaseDialog extends DialogFragment {
    public static final String TAG = "WwdzDialog";
    protected static final long INTERVAL = 600;
    protected static long lastClickTime = 0;
    protected Context mContext;
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("CurrentPage", "current is " + BaseDialog.this.getClass().getSimpleName());
        // The style has to be set in onCreate, before the Dialog is created; setting it after that
        // has no effect.
        setStyle(STYLE_NORMAL, R.style.CommonDialogStyle);
        // Falls back to the application context when the fragment has no host context.
        mContext = getContext() == null ? Utils.getApp() : getContext();
    }

    protected boolean filter() {
        long curClickTime = System.currentTimeMillis();
        // Example: an accepted tap at 1000 ms and a new one at 1400 ms give 400 < 600, so this
        // returns true and the stored time stays 1000. A tap at 1700 ms passes and becomes the new
        // stored time.
        if ((curClickTime - lastClickTime) < INTERVAL) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }

    /**
     * 判断是否可操作
     */
    protected boolean isFragmentEnable() {
        return getActivity() != null
                && !getActivity().isDestroyed()
                && !getActivity().isFinishing()
                && isAdded();
    }

    private FragmentActivity getActivityContext(Context context) {

        try {
            // Walks the wrapper chain until a FragmentActivity is found and returns null for any
            // context with none in its chain.
            while (context instanceof ContextWrapper) {

                if (context instanceof FragmentActivity) {

                    return (FragmentActivity) context;

                }

                context = ((ContextWrapper) context).getBaseContext();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    public void show(Context context) {
        try {
            final FragmentActivity activity = this.getActivityContext(context);
            if (activity instanceof FragmentActivity) {
                FragmentManager fm = activity.getSupportFragmentManager();
                if (fm.isDestroyed()) {
                    return;
                }
                FragmentTransaction ft = fm.beginTransaction();
                // Including hashCode() keeps separate instances from colliding, while the same
                // instance finds itself again.
                Fragment fragment = fm.findFragmentByTag(TAG + "#" + hashCode());
                if (fragment != null) {  //防止重复弹窗
                    // The removal is committed at once so the following add does not find the
                    // fragment still present.
                    ft.remove(this).commitNowAllowingStateLoss();
                    ft = fm.beginTransaction();
                }
                // A state-loss commit lets a show that comes after onSaveInstanceState go through
                // instead of throwing.
                ft.add(this, TAG + "#" + hashCode()).commitAllowingStateLoss();
            } else {
                Log.e("WwdzDialog", "context非FragmentActivity，无法弹出对话框！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void close() {
        try {
            dismissAllowingStateLoss();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
