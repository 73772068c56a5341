/*
 * Answers two lock questions. Whether a secure lock is configured is read by reflection from the
 * hidden LockPatternUtils class; whether the keyguard is currently showing comes from
 * KeyguardManager.
 */
package app.ads.nativead;

import android.app.KeyguardManager;
import android.content.Context;

import com.dravidor.utils.LogUtils;

import java.lang.reflect.Method;

public class LockScreenUtils {

    public static boolean isPhoneHasLock(final Context context) {
        boolean flag = false;
        // Any reflection failure, such as a missing class or method, is logged and leaves the
        // result false; a quality of 0 also means no lock.
        try {
            Class lockPatternUtilsClass = Class.forName("com.android.internal.widget.LockPatternUtils");
            Object lockPatternUtils = lockPatternUtilsClass.getConstructor(Context.class).newInstance(context);
            Method getQuality = lockPatternUtilsClass.getMethod("getActivePasswordQuality");
            Integer quality = (Integer) getQuality.invoke(lockPatternUtils);
            flag = (quality.intValue() != 0);
        } catch (Exception ex) {
            LogUtils.e("ks", "ex:" + ex);
        }
        LogUtils.d("ks", "[LockPatternUtil::isPhoneHasLock:]" + flag);
        return flag;
    }

    public static boolean isLockScreen(final Context context) {
        boolean flag;
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        flag = keyguardManager.inKeyguardRestrictedInputMode();
        LogUtils.d("ks", "[LockPatternUtil::isLockScreen:]" + flag);
        return flag;
    }
}
