/*
 * Builds the list of skins shown in the sidebar grid. loadSkinItems tries a JSON config saved in
 * preferences, then one bundled in assets, and prepends a built-in "black" default to the first
 * one that parses into a non-empty list. parseSkinConfig splits the configured names by resource
 * type. Type 1 names are matched against .skin packages in the assets "skins" folder, copied once
 * to internal storage and read with a hand-built Resources object. Type 0 names are matched
 * against .skin files already in the skins directory. Each matching package becomes a SkinItem
 * carrying its normal and selected icon drawables.
 */
package app.ads.nativead;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.dravidor.CalApplication;
import com.dravidor.calculator.R;
import com.dravidor.calculator.data.bean.skin.GetSkinConfigResponseBody;
import com.dravidor.calculator.data.bean.skin.SkinItem;
import com.dravidor.calculator.data.bean.skin.SkinsBean;
import com.dravidor.calculator.utils.AssetFileUtils;
import com.dravidor.calculator.utils.FileListUtils;
import com.dravidor.calculator.utils.PrefsUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;

public class SkinConfigLoader {


    public static String getSkinsDir(Context context) {
        // Folder scanned for type 0 packages; nothing here creates it.
        return context.getFilesDir() + File.separator + "skins/skins/";
    }

    public static String getAssetSkinsDir(Context context) {
        // Destination for asset packages copied out by loadSkinsFromAssets, a sibling of the
        // getSkinsDir folder.
        return context.getFilesDir() + File.separator + "skins/assets/";
    }

    public static List<SkinItem> loadSkinItems(Context context) {
        List<SkinItem> skinItems = new ArrayList<>();
        SkinItem defaultSkinItem = defaultSkinItem(context);
        if (defaultSkinItem != null) {
            skinItems.add(defaultSkinItem);
        }
        // An empty-string default means there is no saved config, which skips straight to the
        // bundled asset file.
        String skinsConfigStr = PrefsUtils.getString(context, "skin_config_str", "");
        if (!TextUtils.isEmpty(skinsConfigStr)) {
            List<SkinItem> configSkinItems = parseSkinConfig(context, skinsConfigStr);
            if (configSkinItems != null && configSkinItems.size() > 0) {
                if (defaultSkinItem != null) {
                    // Inserted at index 0 so the default is the first cell in the grid.
                    configSkinItems.add(0, defaultSkinItem);
                }
                return configSkinItems;
            }
        }
        // Fall back to the config bundled in the assets
        skinsConfigStr = AssetFileUtils.readAssetAsString(CalApplication.getAppContext(), "skins/skin_config.json");
        // Also reached when the saved config parsed to null or an empty list, for example when
        // none of its names matched a package.
        if (!TextUtils.isEmpty(skinsConfigStr)) {
            List<SkinItem> configSkinItems = parseSkinConfig(context, skinsConfigStr);
            if (configSkinItems != null && configSkinItems.size() > 0) {
                if (defaultSkinItem != null) {
                    configSkinItems.add(0, defaultSkinItem);
                }
                return configSkinItems;
            }
        }
        // When neither config is usable, the list holds only the default skin.
        return skinItems;
    }

    /**
     * Returns null when the JSON is malformed or lists no skins; otherwise it returns a list,
     * possibly empty, with asset skins before file skins.
     */
    public static List<SkinItem> parseSkinConfig(Context context, String skinsConfigStr) {
        List<SkinItem> skinItems = new ArrayList<>();
        try {
            GetSkinConfigResponseBody bean = new Gson().fromJson(skinsConfigStr, GetSkinConfigResponseBody.class);
            if (bean != null && bean.getResult() != null
                    && bean.getResult().getSkins() != null &&
                    bean.getResult().getSkins().size() > 0) {
                List<String> onLineSkinList = new ArrayList<>();
                List<String> offLineSkinList = new ArrayList<>();
                for (SkinsBean skinsBean : bean.getResult().getSkins()) {
                    // A name is kept only if it is non-empty, and entries with any resource type
                    // other than 0 or 1 are dropped.
                    if (!TextUtils.isEmpty(skinsBean.getName()) && skinsBean.getResourceType() == 0) {
                        onLineSkinList.add(skinsBean.getName());
                    }
                    if (!TextUtils.isEmpty(skinsBean.getName()) && skinsBean.getResourceType() == 1) {
                        offLineSkinList.add(skinsBean.getName());
                    }
                }
                // Asset skins are added first, so config entries a (type 0) then b (type 1) come
                // out as b then a, provided both packages match.
                if (offLineSkinList.size() > 0) {
                    List<SkinItem> assetsSkins = loadSkinsFromAssets(context, offLineSkinList);
                    if (assetsSkins != null && assetsSkins.size() > 0) {
                        skinItems.addAll(assetsSkins);
                    }
                }

                if (onLineSkinList.size() > 0) {
                    List<SkinItem> files = loadSkinsFromFiles(context, getSkinsDir(context), onLineSkinList);
                    if (files != null && files.size() > 0) {
                        skinItems.addAll(files);
                    }
                }

                return skinItems;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<SkinItem> loadSkinsFromFiles(Context context, String dirPath, List<String> fileNameFilter) {
        List<SkinItem> skinItems = new ArrayList<>();
        List<File> files = FileListUtils.listFiles(dirPath);
        if (files != null && files.size() > 0) {
            for (File f : files) {
                try {
                    String fileName = f.getName();
                    String filePath = f.getAbsolutePath();
                    // The part before the first dot must be a configured name: both "ocean.skin"
                    // and "ocean.v2.skin" give the key "ocean".
                    if (!TextUtils.isEmpty(fileName) && fileName.endsWith(".skin") && fileNameFilter.contains(
                            fileName.substring(0, fileName.indexOf(".")))) {
                        SkinItem item = new SkinItem();
                        // The full file name, extension included, becomes the skin name that
                        // SidebarView later passes to SkinCompatManager.loadSkin.
                        item.setSkinName(fileName);
                        item.setSkinType(0);
                        SkinCompatManager support = SkinCompatManager.getInstance();
                        // Resources and package name come from the skin library; if either is
                        // missing, the file is skipped.
                        Resources resources = support.getSkinResources(filePath);
                        String packageName = support.getSkinPackageName(filePath);
                        if (resources != null && !TextUtils.isEmpty(packageName)) {
                            // Each package must define drawables named skin_icon and
                            // skin_icon_select. getIdentifier returns 0 for a missing name,
                            // getDrawable then throws, and the catch below absorbs it, so only
                            // that file is skipped.
                            int imgResId = resources.getIdentifier("skin_icon", "drawable", packageName);
                            int selectResId = resources.getIdentifier("skin_icon_select", "drawable", packageName);
                            item.setSkinDrawable(resources.getDrawable(imgResId));
                            item.setSkinDrawableSelect(resources.getDrawable(selectResId));
                            skinItems.add(item);
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return skinItems;
    }

    public static List<SkinItem> loadSkinsFromAssets(Context context, List<String> fileNameFilter) {
        List<SkinItem> skinItems = new ArrayList<>();
        try {
            String[] files = context.getAssets().list("skins");
            if (files != null && files.length > 0) {
                for (String assetName : files) {
                    // Wrapping the name in File only reuses getName(); names from
                    // AssetManager.list carry no directory part.
                    File f = new File(assetName);
                    try {
                        String fileName = f.getName();
                        if (!TextUtils.isEmpty(fileName) && fileName.endsWith(".skin") && fileNameFilter.contains(
                                fileName.substring(0, fileName.indexOf(".")))) {
                            SkinItem item = new SkinItem();
                            item.setSkinName(fileName);
                            // Type 1 tells SidebarView to load this skin with the assets strategy.
                            item.setSkinType(1);
                            SkinCompatManager support = SkinCompatManager.getInstance();
                            File newSkin = new File(getAssetSkinsDir(context) + fileName);
                            // Copy the skin package out of the assets once
                            if (!newSkin.exists()) {
                                // An existing copy is reused even if the asset changed, since only
                                // existence is checked.
                                AssetFileUtils.copyAssetToFile(context, "skins" + File.separator + fileName,
                                        getAssetSkinsDir(context) + fileName);
                            }
                            // Resources are built from the copied file with createSkinResources
                            // rather than through the skin library as in loadSkinsFromFiles.
                            Resources resources = createSkinResources(context, newSkin.getAbsolutePath());
                            String packageName = support.getSkinPackageName(newSkin.getAbsolutePath());
                            if (resources != null && !TextUtils.isEmpty(packageName)) {
                                int imgResId = resources.getIdentifier("skin_icon", "drawable", packageName);
                                int selectResId = resources.getIdentifier("skin_icon_select", "drawable", packageName);
                                item.setSkinDrawable(resources.getDrawable(imgResId));
                                item.setSkinDrawableSelect(resources.getDrawable(selectResId));
                                skinItems.add(item);
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return skinItems;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static SkinItem defaultSkinItem(Context context) {
        // Type 0 would put the default on the custom-strategy path, but SidebarView handles the
        // "black" name before it checks the type.
        SkinItem item = new SkinItem();
        item.setSkinName("black");
        item.setSkinType(0);
        item.setSkinDrawable(context.getResources().getDrawable(R.drawable.theme_black_default));
        item.setSkinDrawableSelect(context.getResources().getDrawable(R.drawable.theme_black_select));
        return item;
    }

    public static Resources createSkinResources(Context context, String skinPkgPath) {
        try {
            // The AssetManager constructor and addAssetPath are not part of the public SDK, so
            // both are reached by reflection; any failure returns null and the caller skips that
            // skin.
            AssetManager assetManager = AssetManager.class.newInstance();
            AssetManager.class.getMethod("addAssetPath", String.class).invoke(assetManager, skinPkgPath);
            return new Resources(assetManager, context.getResources().getDisplayMetrics(),
                    context.getResources().getConfiguration());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
