package cn.g23c.screenCapture.ui;

/**
 * Hilt's base class for JustActivity, written by hand since no Hilt processor runs
 * (see HiltActivity).
 */
public abstract class Hilt_JustActivity extends HiltActivity {

    @Override
    protected void inject() {
        ((JustActivity_GeneratedInjector) generatedComponent()).injectJustActivity((JustActivity) this);
    }
}
