/*
 * Feeds PermissionItem entries to a list view, one PermissionItemView per row, using the list
 * position as both index and item id.
 */
package app.ads.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class PermissionAdapter extends BaseAdapter {
    private final List<PermissionItem> items;
    private final Context context;

    public PermissionAdapter(Context context, List<PermissionItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is built on every call and convertView is never reused, so rows are
        // inflated again while scrolling.
        return new PermissionItemView(context, items.get(position));
    }
}
