package cn.g23c.screenCapture.ui;

/**
 * Hilt's base class for HistoryActivity, written by hand since no Hilt processor runs
 * (see HiltActivity).
 */
public abstract class Hilt_HistoryActivity extends HiltActivity {

    @Override
    protected void inject() {
        ((HistoryActivity_GeneratedInjector) generatedComponent()).injectHistoryActivity((HistoryActivity) this);
    }
}
