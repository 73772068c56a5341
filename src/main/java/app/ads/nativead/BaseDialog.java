/*
 * Base for dialogs whose subclass builds the Dialog and its content view. It supplies the default
 * theme, a full-width window sizing step, and show, dismiss and dismiss-listener wrappers around
 * the shared dialog field, which must be assigned before any of them run.
 */
package app.ads.nativead;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.surmobi.permission.R;

public abstract class BaseDialog {
    protected Dialog dialog;

    protected int getThemeStyle() {
        return R.style.CustomDialog;
    }

    protected abstract View createView(Context context);

    /**
     * Sizes the window to the full screen width, and to the screen height minus the top of the
     * activity's visible frame, so the area above that frame, such as a status bar, is left out.
     */
    protected void adjustWindow(Activity activity) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        Rect rect = new Rect();
        View view = activity.getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);

        layoutParams.height = metrics.heightPixels - rect.top;
        layoutParams.width = metrics.widthPixels;
        window.setBackgroundDrawableResource(R.drawable.ad_dialog_background);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Dismisses only while showing, so a second call does nothing.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public BaseDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;

    }
}
