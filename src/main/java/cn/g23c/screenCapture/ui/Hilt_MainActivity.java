package cn.g23c.screenCapture.ui;

/**
 * Hilt's base class for MainActivity, written by hand since no Hilt processor runs
 * (see HiltActivity).
 */
public abstract class Hilt_MainActivity extends HiltActivity {

    @Override
    protected void inject() {
        ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
    }
}
