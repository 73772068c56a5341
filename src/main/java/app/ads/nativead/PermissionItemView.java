/*
 * One permission row. The three constructors chain to the last, which inflates
 * view_permission_item into this layout and shows the item's title.
 */
package app.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.surmobi.permission.R;

public class PermissionItemView extends RelativeLayout {

    public PermissionItemView(Context context, PermissionItem item) {
        this(context, null, item);
    }

    public PermissionItemView(Context context, AttributeSet attrs, PermissionItem item) {
        this(context, attrs, 0, item);
    }

    public PermissionItemView(Context context, AttributeSet attrs, int defStyle, PermissionItem item) {
        super(context, attrs, defStyle);
        bind(item);
    }

    private void bind(PermissionItem item) {
        // Passing this as root attaches the inflated layout to the view, so the title view is
        // found inside it; item must be non-null.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_permission_item, this);
        TextView titleView = view.findViewById(R.id.tv_title);
        titleView.setText(item.getTitle());
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
