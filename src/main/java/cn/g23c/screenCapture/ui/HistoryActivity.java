/*
 * Hosts HistoryFragment in R.id.container, styles the status bar and owns the MainViewModel that
 * the fragment reads through getViewModel. Back, from the toolbar arrow or the system, starts
 * MainActivity and then finishes this activity.
 */
package cn.g23c.screenCapture.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import cn.g23c.doodle.util.StatusBarUtil;
import cn.g23c.screenCapture.R;
import cn.g23c.screenCapture.ui.model.MainViewModel;
import cn.gz3create.scyh_account.onClick.OnMultiClickListener;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class HistoryActivity extends Hilt_HistoryActivity {

    private MainViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_activity);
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
        // Assigned before the fragment is added, so getViewModel already returns it when the
        // fragment asks.
        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // After a recreation the fragment manager restores the existing fragment, so adding
        // another here would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, HistoryFragment.newInstance())
                    .commitNow();
        }
    }

    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started before the default back handling finishes this screen, so back
        // always lands on MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }
}
