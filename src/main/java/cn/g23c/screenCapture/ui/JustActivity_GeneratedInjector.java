/*
 * Declares the hook through which dependency injection fills a JustActivity.
 */
package cn.g23c.screenCapture.ui;

public interface JustActivity_GeneratedInjector {

  void injectJustActivity(JustActivity justActivity);
}
