/*
 * Subclasses FileProvider without changes, giving the app its own provider class.
 */
package cn.g23c.screenCapture;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
