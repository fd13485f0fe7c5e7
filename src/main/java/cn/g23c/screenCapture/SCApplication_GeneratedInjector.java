/*
 * Declares the method through which Hilt's application component injects SCApplication.
 */
package cn.g23c.screenCapture;

public interface SCApplication_GeneratedInjector {
  void injectSCApplication(SCApplication scApplication);
}
