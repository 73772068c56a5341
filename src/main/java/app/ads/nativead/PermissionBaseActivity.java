/*
 * Runs the onBeforeSetContentView hook before every layout-resource setContentView call, ahead of
 * layout inflation.
 */
package app.ads.nativead;

import com.surmobi.permission.PermissionActivity;

public abstract class PermissionBaseActivity extends PermissionActivity {

    @Override
    public void setContentView(int layoutResID) {
        onBeforeSetContentView();
        super.setContentView(layoutResID);
    }

}
