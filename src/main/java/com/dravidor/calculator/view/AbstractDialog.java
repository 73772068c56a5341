/*
 * Wraps an Android Dialog so subclasses only supply its content, theme and window tweaks. The
 * constructor builds the dialog, sets the content from createContentView, turns off cancel on
 * outside touch and then calls adjustWindow. Both hooks run inside this constructor, before a
 * subclass's field initializers and constructor body.
 */
package com.dravidor.calculator.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dravidor.calculator.R;

public abstract class AbstractDialog {
    protected Dialog dialog;

    public AbstractDialog(Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Without a window manager the constructor returns early, leaving dialog null and skipping
        // both hooks.
        if (wm == null) {
            return;
        }

        wm.getDefaultDisplay();

        if (getThemeResId() == 0) {
            dialog = new Dialog(context);
        } else {
            dialog = new Dialog(context, getThemeResId());
        }

        dialog.setContentView(createContentView(context));
        dialog.setCanceledOnTouchOutside(false);

        // The context must be an Activity; any other Context fails this cast.
        adjustWindow((Activity) context);
    }

    protected abstract View createContentView(Context context);

    /**
     * A subclass may return 0 to get a Dialog with the default theme.
     */
    protected int getThemeResId() {
        return R.style.CustomDialog;
    }

    protected void adjustWindow(Activity activity) {
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return;
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用

        Rect rect = new Rect();
        View view = activity.getWindow().getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        // Height is the display height minus the top of the activity's visible frame, e.g. 2340 -
        // 80 = 2260; the width is the full display width.
        lp.height = d.heightPixels - rect.top;

        lp.width = d.widthPixels; // 宽度
        dialogWindow.setBackgroundDrawableResource(R.drawable.ad_dialog_background);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
