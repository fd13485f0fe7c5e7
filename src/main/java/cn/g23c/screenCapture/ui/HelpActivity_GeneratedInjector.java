/*
 * Declares the method that injects a HelpActivity's fields.
 */
package cn.g23c.screenCapture.ui;

public interface HelpActivity_GeneratedInjector {
  void injectHelpActivity(HelpActivity helpActivity);
}
