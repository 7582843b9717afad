/*
 * Nothing is asserted, and the printed output is the result. The launch screen's view tree and the
 * latest showing dialog are walked depth first, and every visible non-empty text is printed in
 * tree order.
 */
package com.elnorio.dianchiyisheng;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Activity;

import com.elnorio.dianchiyisheng.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does, the Application and then the launcher activity, and prints
 * what the screen shows. The server setting (-Ddianchiyisheng.server=URL) points it at the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // setup runs create, start, resume and visible, so the layout exists before it is read.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the work that startup posted to the main looper, so the print reflects it.
        ShadowLooper.idleMainLooper();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        // Only the most recent dialog is printed, and earlier ones still on screen are left out.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    static void print(View view, String indent) {
        // Children are never visited for a hidden view, so a hidden parent hides its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextView subclasses, so their text is printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // indent is passed on unchanged, so every depth prints at the same indent and only
                // the dialog block sits deeper.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
