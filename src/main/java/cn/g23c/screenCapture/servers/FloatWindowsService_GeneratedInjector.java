/*
 * Single-method interface through which Hilt injects a FloatWindowsService.
 */
package cn.g23c.screenCapture.servers;

public interface FloatWindowsService_GeneratedInjector {
  void injectFloatWindowsService(FloatWindowsService floatWindowsService);
}
