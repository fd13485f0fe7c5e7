/*
 * Declares the hook through which dependency injection fills a MainActivity.
 */
package cn.g23c.screenCapture.ui;

public interface MainActivity_GeneratedInjector {

  void injectMainActivity(MainActivity mainActivity);
}
