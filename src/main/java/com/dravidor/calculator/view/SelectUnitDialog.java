/*
 * Shows a list of units in a RecyclerView backed by SelectUnitAdapter, for the user to pick one.
 * The adapter is built in createContentView during construction. Callers then feed it through
 * setUnitList and setSelectedPosition, and both keep the chosen position so the highlight survives
 * a later data swap. Tapping a row updates the highlight, reports the position to
 * OnUnitSelectedListener and closes the dialog. show sizes the window to 80% by 60% of the
 * display.
 */
package com.dravidor.calculator.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravidor.calculator.R;
import com.dravidor.calculator.cal.adapter.SelectUnitAdapter;
import com.dravidor.calculator.data.bean.unit.UnitBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectUnitDialog extends AbstractDialog {

    /**
     * The initializer runs after the superclass constructor has returned, so this field is still
     * null while createContentView builds the adapter.
     */
    private List<UnitBean> unitBeans = new ArrayList<>();
    private OnUnitSelectedListener listener;
    /**
     * Stored so setUnitList can reapply it after new data arrives.
     */
    private int selectedPosition;
    private SelectUnitAdapter adapter;
    private Context context;

    public SelectUnitDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        adapter.setSelectedPosition(pos);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setUnitList(List<UnitBean> unitBeans) {
        this.unitBeans = unitBeans;
        Log.d("devTest", "setUnitBeanList: mUnitBeanList=" + unitBeans);
        // Swapping the data and then reapplying selectedPosition keeps a position set earlier,
        // e.g. 2, highlighted in the new list.
        adapter.setNewData(unitBeans);
        adapter.setSelectedPosition(selectedPosition);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void adjustWindow(Activity activity) {
        // Overrides the base sizing so it does not apply here; show sets the size instead.
        dialog.setCanceledOnTouchOutside(true);

    }

    @Override
    protected View createContentView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_unit, null);
        RecyclerView rv = view.findViewById(R.id.unit_list);

        adapter = new SelectUnitAdapter(R.layout.item_select_unit, unitBeans);
        adapter.bindToRecyclerView(rv);
        rv.setLayoutManager(new LinearLayoutManager(this.context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // The highlight is updated before the listener runs, so the listener sees the
                // adapter already showing pos.
                setSelectedPosition(pos);
                if (listener != null) {
                    listener.onUnitSelected(pos);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        AppCompatImageView imageView = view.findViewById(R.id.img_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return view;
    }

    @Override
    public void show() {
        int windowWidth;
        int windowHeight;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm == null) dialog.show();
            // 80% of the screen width, 60% of the screen height
            windowWidth = (int) (wm.getDefaultDisplay().getWidth() * 0.8);
            windowHeight = (int) (wm.getDefaultDisplay().getHeight() * 0.6);
            // Copying the current attributes keeps every other window setting, so only width and
            // height change; e.g. a 1080 × 2340 display gives 864 × 1404.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = windowWidth;
            layoutParams.height = windowHeight;
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        } catch (Exception e) {
            // Any failure while measuring or resizing falls back to showing the dialog at its
            // default size.
            dialog.show();
        }
    }

    /**
     * Replaces any earlier listener; with null, taps still update the highlight and close the
     * dialog but report nothing.
     */
    public void setOnUnitSelectedListener(OnUnitSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnUnitSelectedListener {

        void onUnitSelected(int pos);

    }

}
