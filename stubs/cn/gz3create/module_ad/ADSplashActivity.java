package cn.gz3create.module_ad;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gz3create.module_manage.ModuleApplication;

/**
 * Stand-in for the ad module's splash screen (it shows no ad): it shows the app's icon and name,
 * asks for the permissions the app names, then opens the application's main activity and finishes.
 */
public abstract class ADSplashActivity extends Activity {
    private static final int REQUEST_PERMISSIONS = 1;

    public abstract String setAppName();

    protected abstract String[] setPermissions();

    public abstract boolean isAnimator();

    public abstract int setIconRes();

    public abstract int setLogoRes();

    public abstract Drawable setRootBackground();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        if (setRootBackground() != null) root.setBackground(setRootBackground());
        ImageView icon = new ImageView(this);
        icon.setImageResource(setIconRes());
        root.addView(icon);
        TextView name = new TextView(this);
        name.setText(setAppName());
        root.addView(name);
        setContentView(root);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : setPermissions()) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(setPermissions(), REQUEST_PERMISSIONS);
                    return;
                }
            }
        }
        openMain();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) openMain();
    }

    private void openMain() {
        try {
            String main = ((ModuleApplication) getApplication()).setMainActivityFullName();
            startActivity(new Intent(this, Class.forName(main)));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        finish();
    }
}
