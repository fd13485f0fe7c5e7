/*
 * Configures the inherited splash screen: it supplies the app name, asks for storage read
 * permission and turns the animation off. It uses the launcher icon and returns 0 for the logo and
 * null for the root background.
 */
package cn.g23c.screenCapture.ui;

import android.Manifest;
import android.graphics.drawable.Drawable;

import cn.g23c.screenCapture.R;
import cn.gz3create.module_ad.ADSplashActivity;

public class SActivity extends ADSplashActivity {
    @Override
    public String setAppName() {
        return getString(R.string.app_name);
    }

    @Override
    protected String[] setPermissions() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    @Override
    public boolean isAnimator() {
        return false;
    }

    @Override
    public int setIconRes() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public int setLogoRes() {
        return 0;
    }

    @Override
    public Drawable setRootBackground() {
        return null;
    }
}
