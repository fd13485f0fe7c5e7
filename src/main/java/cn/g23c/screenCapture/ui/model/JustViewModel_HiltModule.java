/*
 * Adds JustViewModel_AssistedFactory to Dagger's ViewModel factory map under a string key that
 * must equal JustViewModel's fully qualified class name.
 */
package cn.g23c.screenCapture.ui.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface JustViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("cn.g23c.screenCapture.ui.model.JustViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(JustViewModel_AssistedFactory factory);
}
