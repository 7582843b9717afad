/*
 * Builds a dialog without a title from R.layout.dialog_permissions and routes its two buttons to
 * the caller's interface.
 */
package com.elnorio.dianchiyisheng.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.elnorio.dianchiyisheng.R;

/**
 * Explains why the app asks for storage access. "去授权" calls permissionRight(), "暂不" calls
 * close(); either closes the dialog.
 */
public class PermissionsDialog extends Dialog {

    public interface PermissionsInterfaces {
        void permissionRight();

        void close();
    }

    public PermissionsDialog(Context context, PermissionsInterfaces permissionsInterfaces) {
        super(context, R.style.CommonDialogStyle);
        // Window features must be requested before content is set, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permissions);
        // Back presses and outside taps can't close it, so exactly one of the two callbacks runs
        // each time it is shown.
        setCancelable(false);
        findViewById(R.id.tv_permission_right).setOnClickListener(v -> {
            // Dismissed before the callback runs, so the callback finds this dialog already
            // closed.
            dismiss();
            permissionsInterfaces.permissionRight();
        });
        findViewById(R.id.tv_permission_close).setOnClickListener(v -> {
            dismiss();
            permissionsInterfaces.close();
        });
    }
}
