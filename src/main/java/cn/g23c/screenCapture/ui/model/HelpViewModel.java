/*
 * An empty ViewModel subclass that holds no state and adds no methods.
 */
package cn.g23c.screenCapture.ui.model;

import androidx.lifecycle.ViewModel;

public class HelpViewModel extends ViewModel {

}
