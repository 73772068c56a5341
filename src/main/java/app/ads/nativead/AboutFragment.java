/*
 * Fills the about page with the app name from resources and the version name, which it reads from
 * the package manager for this app's own package.
 */
package app.ads.nativead;

import android.content.pm.PackageManager;

import com.dravidor.calculator.R;
import com.dravidor.calculator.base.view.BaseFragment;

/**
 * Page 6: the app's name and version.
 */
public class AboutFragment extends BaseFragment<FragmentAboutCalcutorBinding, BaseViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_calcutor;
    }

    @Override
    protected void initView() {
        getBinding().appName.setText(R.string.app_name);
        String version = "";
        try {
            version = requireContext().getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, version stays the empty string, so the version line still
            // shows, but without a number.
            e.printStackTrace();
        }
        getBinding().appVersion.setText(getString(R.string.about_version, version));
    }
}
