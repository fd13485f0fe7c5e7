/*
 * Help screen with a toolbar whose navigation icon goes back, plus a video entry that opens
 * VideoActivity.
 */
package cn.g23c.screenCapture.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.g23c.doodle.util.StatusBarUtil;
import cn.g23c.screenCapture.databinding.HelpActivityBinding;
import cn.g23c.screenCapture.ui.model.HelpViewModel;
import cn.gz3create.scyh_account.onClick.OnMultiClickListener;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * 使用帮助; its video link opens VideoActivity.
 */
@AndroidEntryPoint
public class HelpActivity extends Hilt_HelpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hilt_HelpActivity injects this activity before the platform's onCreate runs.
        super.onCreate(savedInstanceState);
        HelpActivityBinding binding = HelpActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // Makes the toolbar the action bar. Its navigation icon then acts like the system Back
        // key.
        setSupportActionBar(binding.toolBar);
        binding.toolBar.setNavigationOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
        new ViewModelProvider(this).get(HelpViewModel.class);
        binding.tvVideo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens VideoActivity on top of this one, so Back returns here.
                startActivity(new Intent(HelpActivity.this, VideoActivity.class));
            }
        });
    }
}
