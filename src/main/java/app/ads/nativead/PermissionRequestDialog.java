/*
 * Shows a centered dialog that lists permissions and has a close icon. Tapping the overlay or
 * notification-listener entry opens that system settings screen; other entries do nothing. The
 * constructor builds the dialog, inflates the content, wires the views and sizes the window in
 * that order, since each step uses what the previous one set. Dismissing clears the close listener
 * and the activity reference.
 */
package app.ads.nativead;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.surmobi.permission.R;

import java.util.List;

public class PermissionRequestDialog extends BaseDialog {
    private Activity activity;
    private OnCloseListener listener;
    private View contentView;
    private int layoutRes;
    private final Context appContext;
    private ListView listView;
    private PermissionAdapter adapter;
    private List<PermissionItem> permissions;

    public interface OnCloseListener {
        void onClose();
    }

    public PermissionRequestDialog(final Activity activity, final List<PermissionItem> permissions, OnCloseListener listener) {
        this.listener = listener;
        this.appContext = activity.getApplicationContext();
        this.permissions = permissions;
        this.layoutRes = R.layout.dialog_permission_request_list;

        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Without a window service the constructor stops here, before any dialog or view is
        // created.
        if (manager == null) {
            return;
        }
        manager.getDefaultDisplay();

        // A theme of 0 falls back to the platform default dialog theme; the base class supplies
        // CustomDialog.
        if (getThemeStyle() == 0) {
            dialog = new Dialog(activity);
        } else {
            dialog = new Dialog(activity, getThemeStyle());
        }
        // createView stores contentView, which initViews then reads, so these calls must stay in
        // this order.
        dialog.setContentView(createView(activity));
        dialog.setCanceledOnTouchOutside(false);

        initViews();
        adjustWindow(activity);
    }

    private void initViews() {
        ImageView closeIcon = contentView.findViewById(R.id.iv_close);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before dismiss, because dismiss sets it to null.
                if (listener != null) {
                    listener.onClose();
                }
                dismiss();
            }
        });
        listView = contentView.findViewById(R.id.per_list);

        setupList(permissions);
    }

    public void setPermissions(List<PermissionItem> permissions) {
        this.permissions = permissions;
        this.setupList(permissions);
    }

    /**
     * The click handler reads the permissions field at click time rather than this argument, so it
     * relies on setPermissions and the constructor keeping both the same.
     */
    private void setupList(List<PermissionItem> permissions) {
        this.adapter = new PermissionAdapter(this.appContext, permissions);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPermissionClicked(PermissionRequestDialog.this.permissions.get(position));
            }
        });
    }

    private void onPermissionClicked(PermissionItem item) {
        // Only these two permissions are handled; both open their settings screens from the
        // application context.
        if (item.getPermission().equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            PermissionSettings.openOverlaySettings(this.appContext);
        } else if (item.getPermission().equals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            PermissionSettings.openNotificationListenerSettings(this.appContext);
        }
    }

    @Override
    protected View createView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(layoutRes, null, true);
        return contentView;
    }

    @Override
    protected void adjustWindow(Activity activity) {
        this.activity = activity;
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(R.drawable.ad_dialog_background);
        WindowManager.LayoutParams params = window.getAttributes();
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Width is 85% of the display width, for example 918 pixels on a 1080-pixel screen, and
        // height is left to the layout. This override replaces the base sizing entirely.
        params.width = (int) (point.x * 0.85F);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        listener = null;
        activity = null;
    }
}
