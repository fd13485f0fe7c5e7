/*
 * Shows a screen with a toolbar whose navigation arrow acts as the back button. It plays a video
 * bundled as a raw resource in a VideoView with standard media controls.
 */
package cn.g23c.screenCapture.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.g23c.doodle.util.StatusBarUtil;
import cn.g23c.screenCapture.R;
import cn.gz3create.scyh_account.onClick.OnMultiClickListener;

public class VideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
        VideoView videoView = findViewById(R.id.video_view);
        // The android.resource URI combines a package name with the raw resource's numeric id, so
        // the package string must match the package that holds the resource.
        Uri uri = Uri.parse("android.resource://cn.g23c.screenCapture/"  + R.raw.bfwg);
        videoView.setVideoURI(uri); // 设置视频源地址
        // 开始播放媒体内容
        videoView.start();
        videoView.setMediaController(new MediaController(this));
    }

}
