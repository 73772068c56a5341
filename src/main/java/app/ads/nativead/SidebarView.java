/*
 * Drives a side menu of calculator modes and a grid of selectable skins. Each menu row is found in
 * the root view, given its icon and label, and routed through onClick, which maps the row id to a
 * fixed index for OnSidebarSelectListener. The skin grid's adapter starts with an empty list and
 * shows the saved skin as selected. reloadSkins then refills it asynchronously from
 * SkinConfigLoader, and tapping a skin applies it through SkinCompatManager.
 */
package app.ads.nativead;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravidor.calculator.R;
import com.dravidor.calculator.cal.adapter.NewSkinItemAdapter;
import com.dravidor.calculator.data.bean.skin.SkinItem;
import com.dravidor.calculator.view.IconNameItemView;
import com.dravidor.commerce.thread.ThreadExecutorProxy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;

public class SidebarView implements View.OnClickListener {

  protected IconNameItemView basicItemView, scienceItemView, unitItemView,
      currencyItemView;
  protected IconNameItemView tippingItemView, scanningItemView, skinsItemView;
  protected IconNameItemView aboutItemView, vipItemView;

  protected RecyclerView skinsRecyclerView;
  private NewSkinItemAdapter skinAdapter;

  private final Activity activity;
  List<SkinItem> skinItems = new ArrayList<SkinItem>();
  private View rootView;
  private OnSidebarSelectListener listener;


  public SidebarView(Activity activity, View rootView, OnSidebarSelectListener listener) {
    this.activity = activity;
    this.rootView = rootView;
    this.listener = listener;
    // Runs during construction, so every view id bound here must exist in rootView, and the skin
    // load is started before the constructor returns.
    bindItems(rootView);
  }

  private void bindItems(View rootView) {
    bindItem(basicItemView, rootView, R.id.item_basic, R.drawable.ic_basic, R.string.calculator_basic);
    bindItem(scienceItemView, rootView, R.id.item_science, R.drawable.ic_science, R.string.calculator_science);
    bindItem(unitItemView, rootView, R.id.item_unit, R.drawable.ic_unit, R.string.calculator_unit);
    bindItem(currencyItemView, rootView, R.id.item_currency, R.drawable.ic_currency_conversion,
        R.string.calculator_currency);
    bindItem(tippingItemView, rootView, R.id.item_tipping, R.drawable.ic_tipping_calculator,
        R.string.calculator_tipping);
    bindItem(scanningItemView, rootView, R.id.item_scanning, R.drawable.ic_scanning, R.string.calculator_photo);
    bindItem(skinsItemView, rootView, R.id.item_skins, R.drawable.ic_skin, R.string.calculator_skin);
    bindItem(aboutItemView, rootView, R.id.item_about, R.drawable.ic_about, R.string.calculator_about);
    bindItem(vipItemView, rootView, R.id.item_vip, R.drawable.ic_vip, R.string.calculator_vip);

    initSkinList(rootView);

  }

  private void initSkinList(View rootView) {
    skinsRecyclerView = rootView.findViewById(R.id.rv_skins);
    // Six columns per row, so twelve skins fill two rows.
    skinsRecyclerView.setLayoutManager(new GridLayoutManager(activity, 6));
    skinAdapter = new NewSkinItemAdapter(R.layout.item_change_skin, skinItems);
    skinAdapter.bindToRecyclerView(skinsRecyclerView);
    skinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Indexes the adapter's current data, which is the list actually on screen.
        SkinItem item = (SkinItem) skinAdapter.getData().get(position);
        if (item != null && !TextUtils.isEmpty(item.getSkinName())) {
          // The "black" entry is the built-in default from SkinConfigLoader.defaultSkinItem; it is
          // applied by loading an empty skin name with the custom strategy.
          if (item.getSkinName().equals("black")) {
            SkinCompatManager.getInstance().loadSkin("", null, CustomSkinLoader.STRATEGY_CUSTOM);
          } else {
            // Type 1 marks skins found by SkinConfigLoader.loadSkinsFromAssets; every other type,
            // coming from the files directory, loads through the custom strategy.
            if (item.getSkinType() == 1) {
              Log.d("SidebarView", "onItemClick: assets 皮肤" + item.getSkinName());
              SkinCompatManager.getInstance().loadSkin(item.getSkinName(), SkinCompatManager.SKIN_LOADER_STRATEGY_ASSETS);
            } else {
              SkinCompatManager.getInstance().loadSkin(item.getSkinName(), null, CustomSkinLoader.STRATEGY_CUSTOM);
            }
          }
          skinAdapter.setSelectedSkinName(item.getSkinName());
          skinAdapter.notifyDataSetChanged();
        }
      }
    });
    // The selection is set before the adapter is attached, so the first draw already marks the
    // saved skin.
    restoreSelectedSkin();
    skinsRecyclerView.setAdapter(skinAdapter);

    reloadSkins();
  }

  private void restoreSelectedSkin() {
    String selectedSkinName = SkinSettings.getInstance().getSkinName();
    // A null or empty saved name means no skin was chosen, so the built-in "black" entry is
    // marked.
    if (selectedSkinName == null || TextUtils.isEmpty(selectedSkinName)) {
      skinAdapter.setSelectedSkinName("black");
    } else {
      skinAdapter.setSelectedSkinName(selectedSkinName);
    }
  }

  /**
   * synchronized only guards scheduling; the load runs later on a background thread, so two quick
   * calls both load and post results.
   */
  public synchronized void reloadSkins() {
    ThreadExecutorProxy.getInstance().runOnAsyncThread(new Runnable() {
      @Override
      public void run() {
        final List<SkinItem> skins = SkinConfigLoader.loadSkinItems(activity);
        if (skins != null && skins.size() > 0) {
          skinItems = skins;
          // The adapter is touched only in a runnable posted to the main thread, since view
          // updates belong there.
          ThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
              if (skinAdapter != null) {
                skinAdapter.setNewData(skins);
                skinAdapter.notifyDataSetChanged();
              }
            }
          });
        }
      }
    });
  }

  private void bindItem(IconNameItemView view, View rootView, int id, int iconRes, @StringRes int nameRes) {
    // Every bound row shares this object as its click listener, and onClick tells the rows apart
    // by view id.
    view = rootView.findViewById(id);
    view.setIconAndName(iconRes, nameRes);
    view.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    if (listener != null) {
      // Fixed indexes are basic 1, science 2, unit 3, currency 4, tipping 5, about 6, scanning 7
      // and vip 8. The skins row falls to default and notifies nothing.
      switch (view.getId()) {
        case R.id.item_about:
          listener.select(6);
          break;
        case R.id.item_basic:
          listener.select(1);
          break;
        case R.id.item_currency:
          listener.select(4);
          break;
        case R.id.item_scanning:
          listener.select(7);
          break;
        case R.id.item_science:
          listener.select(2);
          break;
        case R.id.item_tipping:
          listener.select(5);
          break;
        case R.id.item_unit:
          listener.select(3);
          break;
        case R.id.item_vip:
          listener.select(8);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Receives the index chosen in onClick; the values run from 1 to 8 and are never 0.
   */
  public interface OnSidebarSelectListener {
    void select(int index);
  }

}
