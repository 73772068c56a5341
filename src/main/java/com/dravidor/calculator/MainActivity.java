/*
 * Hosts the calculator pages in a drawer layout: the sidebar calls switchPage, which keeps one
 * fragment per page class, hides the previous one, shows the chosen one, sets the title and, on
 * some pages, shows a FullAd once at least three switches have passed. The menu icon and title
 * both open the drawer, and on the very first launch a layout callback opens it by itself.
 * currentTag and currentPage go into the saved state so a recreated activity shows the same page,
 * and the lazily created ads are destroyed with the activity.
 */
package com.dravidor.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.nativead.AboutFragment;
import app.ads.nativead.BaseDrawerBinding;
import app.ads.nativead.BasicCalculatorFragment;
import app.ads.nativead.CurrencyCalculatorFragment;
import app.ads.nativead.ScienceCalculatorFragment;
import app.ads.nativead.SidebarView;
import app.ads.nativead.TipFragment;
import app.ads.nativead.UnitCalculatorFragment;

import com.dravidor.calculator.base.view.BaseActivity;
import com.dravidor.calculator.cal.calculator.vipPhotoMath.VipPhotoMathFragment;
import com.dravidor.calculator.utils.SpUtils;
import com.dravidor.calculator.vip.VipActivity;
import com.dravidor.utils.LogUtils;
import com.surmobi.libad.ad.FullAd;
import com.surmobi.libad.ad.FullAdListener;
import com.surmobi.libad.ad.FullAdType;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity<BaseDrawerBinding, MainPresenter> {

    /**
     * Read from preferences in initState and cleared, together with the stored flag, by the first
     * layout callback, so the drawer opens by itself only once across launches.
     */
    private boolean isFirstEnter;
    private DrawerLayout drawerLayout;
    private SidebarView drawerMenu;
    /**
     * Switches since the last ad or since initState; switchPage shows an ad only when this reaches
     * 3 on a page with a non-zero ad id, then resets it to 0.
     */
    private int pageSwitchCount;

    /*
     * 当前加载的fragment的tag
     */
    private String currentTag;
    /*
     * 当前所在页面： 1：基础计算器， 2：科学计算器 3：单位转换， 4：货币转换 5：小费计算 6：关于我们，7:相片计算
     */
    private int currentPage;
    private FragmentManager fragmentManager;

    /**
     * One ad per ad id, each created on first use in loadAd, reused afterwards and destroyed in
     * onDestroy.
     */
    private FullAd scienceAd, tippingAd, currencyAd, unitAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first page is shown before initState, which resets pageSwitchCount to 0, so opening
        // the basic calculator at startup never counts toward an ad. A recreated activity shows
        // the page it had, whose fragment the fragment manager has restored.
        if (savedInstanceState != null) {
            // Restored before switchPage, which looks up the previously shown fragment by this tag
            // in order to hide it.
            currentTag = savedInstanceState.getString("currentTag");
        }
        switchPage(savedInstanceState == null ? 1 : savedInstanceState.getInt("currentPage", 1));

        initState();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentTag", currentTag);
        // Position 8 never reaches currentPage, because the sidebar listener opens VipActivity for
        // it instead of switching.
        outState.putInt("currentPage", currentPage);
    }

    private void initState() {
        // Defaults to true when the key has never been written, which is how the first launch is
        // detected.
        isFirstEnter = SpUtils.getBoolean(this, "KEY_FIRST_ENTER_APP", true);
        pageSwitchCount = 0;

        viewModel.reset();
    }

    @Override
    protected void initView() {

        drawerLayout = getBinding().drawerLayout;
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // drawerMenu is assigned after this listener is registered, so the check covers an
                // opening before the sidebar exists; skins are reloaded on every opening.
                if (drawerMenu != null) {
                    drawerMenu.reloadSkins();
                }
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

        });
        getBinding().menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer();
            }
        });
        getBinding().titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer();
            }
        });
        // Global layout fires on every layout pass, not once; clearing isFirstEnter and storing
        // false makes the drawer open only on the first pass of the first launch.
        getBinding().menuIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtils.d("MainActivity", "onGlobalLayout isFirstEnterAPP=" + isFirstEnter);
                try {
                    //第一次进主界面，自动打开左边菜单让其选择功能类别
                    if (isFirstEnter) {
                        SpUtils.putBoolean(MainActivity.this, "KEY_FIRST_ENTER_APP", false);
                        isFirstEnter = false;
                        openDrawer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        drawerMenu = new SidebarView(MainActivity.this, getBinding().overlay, new SidebarView.OnSidebarSelectListener() {
            @Override
            public void select(int position) {
                // Position 8 starts VipActivity without changing the page; any other position goes
                // to switchPage, and the drawer is closed in both cases.
                if (position == 8) {
                    //VIP
                    Intent intent = new Intent(MainActivity.this, VipActivity.class);
                    startActivity(intent);
                } else {
                    switchPage(position);
                }

                closeDrawer();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    private void switchPage(int position) {
        currentPage = position;

        fragmentManager = getSupportFragmentManager();
        // The fragment of the page being left, found by the tag showFragment stored on the
        // previous switch.
        Fragment currentFragment = fragmentManager.findFragmentByTag(currentTag);
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // Positions outside 1 to 7 leave fragmentClass null and adId 0: no fragment is shown or
        // hidden, yet currentPage and pageSwitchCount still change. Only pages 2 to 5 get an ad
        // id.
        Class fragmentClass = null;
        int adId = 0;
        String titleName = "";
        if (position == 1) {
            titleName = getString(R.string.calculator_basic);
            fragmentClass = BasicCalculatorFragment.class;
        } else if (position == 2) {
            titleName = getString(R.string.calculator_science);
            fragmentClass = ScienceCalculatorFragment.class;
            adId = 2512;
        } else if (position == 3) {
            titleName = getString(R.string.calculator_unit);
            fragmentClass = UnitCalculatorFragment.class;
            adId = 2516;
        } else if (position == 4) {
            titleName = getString(R.string.calculator_currency);
            fragmentClass = CurrencyCalculatorFragment.class;
            adId = 2515;
        } else if (position == 5) {
            titleName = getString(R.string.calculator_tipping);
            fragmentClass = TipFragment.class;
            adId = 2514;
        } else if (position == 6) {
            titleName = getString(R.string.calculator_about);
            fragmentClass = AboutFragment.class;
        } else if (position == 7) {
            titleName = getString(R.string.calculator_photo);
            fragmentClass = VipPhotoMathFragment.class;
        }
        Fragment fragment = showFragment(titleName, fragmentClass, ft);
        // The old fragment is hidden only when a new one is available, so a failed instantiation
        // leaves the current page visible.
        if (currentFragment != null && fragment != null) {
            ft.hide(currentFragment);
        }
        if (fragment != null) {
            // commitNow runs the transaction at once, so the added fragment can be found by its
            // tag before switchPage returns.
            ft.show(fragment).commitNow();
        }

        // Example: after initState the count is 0; switching to science, unit and then basic makes
        // it 3, but basic has no ad id so nothing shows; the next switch to currency makes it 4,
        // shows its ad and resets the count to 0.
        pageSwitchCount++;
        if (adId > 0 && pageSwitchCount >= 3) {
            pageSwitchCount = 0;
            loadAd(adId);
        }
    }

    /**
     * Sets the title, then reuses the fragment already registered under the class's simple name,
     * or creates one and adds it into contentFrame as part of the caller's transaction, which
     * takes effect when that commits.
     */
    private Fragment showFragment(String name, Class clazz, FragmentTransaction ft) {
        Fragment fragment = null;
        if (clazz == null) {
            return fragment;
        }
        getBinding().titleView.setText(name);
        String tag = clazz.getSimpleName();
        fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            try {
                // newInstance needs an accessible no-argument constructor; if it fails the
                // exception is only printed and null is returned, although the title and
                // currentTag have already been updated.
                fragment = (Fragment) clazz.newInstance();
                ft.add(getBinding().contentFrame.getId(), fragment, tag);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        currentTag = tag;
        return fragment;
    }

    /**
     * Returns false only while drawerLayout is still unset, before initView has run.
     */
    private boolean openDrawer() {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(Gravity.START);
            return true;
        } else {
            return false;
        }
    }

    public boolean closeDrawer() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Ids other than the four listed do nothing; each known id has its own field, so its ad object
     * is created once and reused.
     */
    private void loadAd(int id) {
        switch (id) {
            case 2512:
                if (scienceAd == null) {
                    scienceAd = new FullAd(getApplicationContext(), id, FullAdType.AppInner);
                }
                showAd(scienceAd);
                break;
            case 2514:
                if (tippingAd == null) {
                    tippingAd = new FullAd(getApplicationContext(), id, FullAdType.AppInner);
                }
                showAd(tippingAd);
                break;
            case 2515:
                if (currencyAd == null) {
                    currencyAd = new FullAd(getApplicationContext(), id, FullAdType.AppInner);
                }
                showAd(currencyAd);
                break;
            case 2516:
                if (unitAd == null) {
                    unitAd = new FullAd(getApplicationContext(), id, FullAdType.AppInner);
                }
                showAd(unitAd);
                break;
        }
    }

    private void showAd(FullAd ad) {
        if (ad == null) {
            return;
        }
        ad.show(MainActivity.this, new FullAdListener() {
            @Override
            public void onAdClosed() {
                // Reloads the ad after it closes, ready for the next time loadAd shows this same
                // object.
                ad.load();
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scienceAd != null) {
            scienceAd.destroy();
        }
        if (tippingAd != null) {
            tippingAd.destroy();
        }
        if (currencyAd != null) {
            currencyAd.destroy();
        }
        if (unitAd != null) {
            unitAd.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to EasyPermissions, which passes it on to this activity's permission
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
