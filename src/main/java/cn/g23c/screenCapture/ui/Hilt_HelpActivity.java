package cn.g23c.screenCapture.ui;

/**
 * Hilt's base class for HelpActivity, written by hand since no Hilt processor runs
 * (see HiltActivity).
 */
public abstract class Hilt_HelpActivity extends HiltActivity {

    @Override
    protected void inject() {
        ((HelpActivity_GeneratedInjector) generatedComponent()).injectHelpActivity((HelpActivity) this);
    }
}
