package cn.gz3create.scyh_account.onClick;

import android.os.SystemClock;
import android.view.View;

/**
 * Replacement for the account library's click listener: passes a click on to onMultiClick and
 * ignores a repeat click that comes sooner than MIN_CLICK_DELAY_TIME after the last one.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = -1;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime < 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
