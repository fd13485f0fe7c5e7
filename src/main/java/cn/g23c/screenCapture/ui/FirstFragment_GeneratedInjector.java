/*
 * Declares the method that injects a FirstFragment's fields.
 */
package cn.g23c.screenCapture.ui;

public interface FirstFragment_GeneratedInjector {
  void injectFirstFragment(FirstFragment firstFragment);
}
