/*
 * Declares the method that injects a HistoryFragment's fields.
 */
package cn.g23c.screenCapture.ui;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
