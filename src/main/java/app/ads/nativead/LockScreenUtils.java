package app.ads.nativead;

import android.app.KeyguardManager;
import android.content.Context;

import com.dravidor.utils.LogUtils;

import java.lang.reflect.Method;

public class LockScreenUtils {

    /**
     * Reads the active password quality from the hidden LockPatternUtils class by reflection. Any
     * non-zero quality counts as a lock, and any failure returns false.
     */
    public static boolean isPhoneHasLock(final Context context) {
        boolean flag = false;
        try {
            Class loadAppNaviCls = Class.forName("com.android.internal.widget.LockPatternUtils");
            Object loadAppNaviCall = loadAppNaviCls.getConstructor(Context.class).newInstance(context);
            Method loadAppInfos = loadAppNaviCls.getMethod("getActivePasswordQuality");
            Integer appNavis = (Integer) loadAppInfos.invoke(loadAppNaviCall);
            flag = (appNavis.intValue() != 0);
        } catch (Exception ex) {
            LogUtils.e("ks", "ex:" + ex);
        }
        LogUtils.d("ks", "[LockPatternUtil::isPhoneHasLock:]" + flag);
        return flag;
    }

    /**
     * True while the keyguard is restricting input.
     */
    public static boolean isLockScreen(final Context context) {
        boolean flag;
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        flag = mKeyguardManager.inKeyguardRestrictedInputMode();
        LogUtils.d("ks", "[LockPatternUtil::isLockScreen:]" + flag);
        return flag;
    }
}
