package cn.g23c.screenCapture.ui;

/**
 * Hilt's base class for HistoryFragment, written by hand since no Hilt processor runs
 * (see HiltFragment).
 */
public abstract class Hilt_HistoryFragment extends HiltFragment {

    @Override
    protected void inject() {
        ((HistoryFragment_GeneratedInjector) generatedComponent()).injectHistoryFragment((HistoryFragment) this);
    }
}
