// Stands in for skin-support's skin manager (SkinCompatManager): keeps the registered
// inflaters and loader strategies, loads a skin package (strategy 0 = a package in the assets'
// "skins" folder, others = the registered strategies), and remembers the loaded skin's name and
// strategy in SkinSettings so it is loaded again at start-up. Live re-skinning of views is not rebuilt.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import app.ads.nativead.SkinConfigLoader;
import app.ads.nativead.SkinLog;
import app.ads.nativead.SkinSettings;

import com.dravidor.calculator.utils.AssetFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;
import skin.support.load.SkinLoaderStrategy;

public class SkinCompatManager {

    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;

    /**
     * The load callback's type; every caller passes none.
     */
    public interface SkinLoaderListener {
    }

    private static volatile SkinCompatManager instance;

    private final Context context;
    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    private final SparseArray<SkinLoaderStrategy> strategies = new SparseArray<>();

    private SkinCompatManager(Context context) {
        this.context = context;
        // Only the assets strategy is registered; real skin-support also registers its build-in
        // and prefix build-in strategies, so here those types find no loader unless added through
        // addStrategy.
        strategies.put(SKIN_LOADER_STRATEGY_ASSETS, new SkinLoaderStrategy() {
            @Override
            public String loadSkinPath(Context context, String skinName) {
                return copyAssetSkin(context, skinName);
            }

            @Override
            public int getType() {
                return SKIN_LOADER_STRATEGY_ASSETS;
            }
        });
    }

    public static SkinCompatManager withoutActivity(Application application) {
        if (instance == null) {
            synchronized (SkinCompatManager.class) {
                if (instance == null) {
                    SkinSettings.init(application);
                    instance = new SkinCompatManager(application.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    public SkinCompatManager addStrategy(SkinLoaderStrategy strategy) {
        strategies.put(strategy.getType(), strategy);
        return this;
    }

    /**
     * Status bar colouring by skin: not rebuilt here, the call is accepted.
     */
    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        return this;
    }

    /**
     * Window background by skin: not rebuilt here, the call is accepted.
     */
    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        return this;
    }

    /**
     * Loads the skin remembered from the last run, if any.
     */
    public void loadSkin() {
        String name = SkinSettings.getInstance().getSkinName();
        int strategy = SkinSettings.getInstance().getSkinStrategy();
        if (!TextUtils.isEmpty(name) && strategy != SKIN_LOADER_STRATEGY_NONE) {
            loadSkin(name, null, strategy);
        }
    }

    public void loadSkin(String skinName, int strategy) {
        loadSkin(skinName, null, strategy);
    }

    /**
     * An empty name goes back to the built-in skin. Otherwise the strategy finds the package; the
     * name is remembered only when its resources open.
     */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (TextUtils.isEmpty(skinName)) {
            SkinSettings.getInstance().setSkin("", SKIN_LOADER_STRATEGY_NONE);
            return;
        }
        // Loads on the calling thread and ignores the listener; real skin-support loads in a
        // background task, reports to the listener and returns that task.
        SkinLoaderStrategy loader = strategies.get(strategy);
        String path = loader == null ? null : loader.loadSkinPath(context, skinName);
        Resources resources = path == null ? null : getSkinResources(path);
        String packageName = path == null ? null : getSkinPackageName(path);
        if (resources == null || TextUtils.isEmpty(packageName)) {
            SkinLog.log("loadSkin", "failed: " + skinName + " strategy " + strategy);
            return;
        }
        SkinSettings.getInstance().setSkin(skinName, strategy);
        SkinLog.log("loadSkin", skinName + " -> " + packageName);
    }

    /**
     * Package name of the skin package at path, or null when it cannot be read.
     */
    public String getSkinPackageName(String path) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        return info == null ? null : info.packageName;
    }

    /**
     * Resources of the skin package at path; callers check the package with getSkinPackageName(path).
     */
    public Resources getSkinResources(String path) {
        return SkinConfigLoader.createSkinResources(context, path);
    }

    /**
     * Offers a view to the registered inflaters in order; null when none creates it.
     */
    public View createView(Context context, String name, AttributeSet attrs) {
        for (SkinLayoutInflater inflater : inflaters) {
            View view = inflater.createView(context, name, attrs);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static String copyAssetSkin(Context context, String skinName) {
        String path = new File(context.getCacheDir(), "skins" + File.separator + skinName).getAbsolutePath();
        return AssetFileUtils.copyAssetToFile(context, "skins/" + skinName, path) ? path : null;
    }
}
