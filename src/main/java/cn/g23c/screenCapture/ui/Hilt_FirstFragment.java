package cn.g23c.screenCapture.ui;

/**
 * Hilt's base class for FirstFragment, written by hand since no Hilt processor runs
 * (see HiltFragment).
 */
public abstract class Hilt_FirstFragment extends HiltFragment {

    @Override
    protected void inject() {
        ((FirstFragment_GeneratedInjector) generatedComponent()).injectFirstFragment((FirstFragment) this);
    }
}
