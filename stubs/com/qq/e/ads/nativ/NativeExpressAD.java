/*
 * Stand-in for the GDT ad SDK (com.qq.e), which is not served here.
 * It has no ads: init does nothing, every load answers onNoAD / onError with "no ad",
 * and show, render and destroy do nothing.
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD {
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores count and fires onNoAD synchronously, never onADLoaded; the SDK loads
     * asynchronously.
     */
    public void loadAD(int count) {
        listener.onNoAD(AdError.NO_AD);
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onNoAD(AdError error);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }
}
