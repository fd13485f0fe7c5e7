/*
 * Adds MainViewModel_AssistedFactory to Dagger's ViewModel factory map under a string key that
 * must equal MainViewModel's fully qualified class name.
 */
package cn.g23c.screenCapture.ui.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MainViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("cn.g23c.screenCapture.ui.model.MainViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MainViewModel_AssistedFactory factory);
}
