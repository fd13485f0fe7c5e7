/*
 * Home screen whose floating button starts a capture session. It asks for two permissions in turn
 * and then starts FloatWindowsService. Each request comes back as an activity result:
 * REQUEST_OVERLAY returns from the overlay settings page and moves on to the capture request,
 * while REQUEST_MEDIA_PROJECTION carries the consent Intent that the service is given.
 */
package cn.g23c.screenCapture.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import cn.g23c.screenCapture.R;
import cn.g23c.screenCapture.databinding.ActivityMainBinding;
import cn.g23c.screenCapture.db.dao.OriginalDao;
import cn.g23c.screenCapture.servers.FloatWindowsService;
import cn.g23c.screenCapture.utils.Utils;
import cn.gz3create.scyh_account.onClick.OnMultiClickListener;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Shows the capture settings (FirstFragment). The FAB starts a capture session: overlay
 * permission, then screen capture consent, then FloatWindowsService.
 */
@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity {
    /**
     * Request codes that onActivityResult uses to tell the two results apart.
     */
    private static final int REQUEST_MEDIA_PROJECTION = 18;
    private static final int REQUEST_OVERLAY = 5004;

    /**
     * Filled by Hilt injection inside super.onCreate, before this class's own onCreate code runs.
     */
    @Inject
    OriginalDao fileDao;
    @Inject
    Utils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Returns true for every item, so each menu click counts as handled.
        binding.bottomAppBar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_history) {
                startActivity(new Intent(this, HistoryActivity.class));
            } else if (item.getItemId() == R.id.action_help) {
                startActivity(new Intent(this, HelpActivity.class));
            }
            return true;
        });
        binding.fab.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Before API 23 the overlay permission is granted at install and canDrawOverlays
                // does not exist, so the check is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(MainActivity.this)) {
                    // Opens the overlay settings page for this package only. The page's result
                    // code goes unused, because the grant is read back through canDrawOverlays.
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), REQUEST_OVERLAY);
                } else {
                    requestCapturePermission();
                }
            }
        });
    }

    private void requestCapturePermission() {
        // For this Intent the system shows its own screen capture consent dialog.
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user came back without granting the overlay, nothing happens and the FAB has to
        // be tapped again.
        if (requestCode == REQUEST_OVERLAY && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
            requestCapturePermission();
        } else if (requestCode == REQUEST_MEDIA_PROJECTION && resultCode == Activity.RESULT_OK && data != null) {
            // The consent Intent is stored before the service is started, so it is already in
            // place when the service is created.
            FloatWindowsService.setResultData(data);
            Intent service = new Intent(this, FloatWindowsService.class);
            // From API 26, a service started this way must call startForeground within a few
            // seconds, or the system ends it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(service);
            } else {
                startService(service);
            }
        }
    }
}
