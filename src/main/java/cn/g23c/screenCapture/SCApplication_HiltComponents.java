/*
 * Defines the Dagger component tree Hilt uses for this app. A singleton application component sits
 * at the root, with service and activity-retained subcomponents under it. Activity components sit
 * under the retained one, and fragment and view components under activities. Each small builder
 * module declares one subcomponent and binds its Builder to Hilt's generic builder interface, so a
 * parent can hand out children through that interface. The injector interfaces a component
 * implements decide which app classes it can inject, and its modules decide which bindings it
 * adds. A child sees all of its parents' bindings, so BookModule's bindings reach every level.
 */
package cn.g23c.screenCapture;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import cn.g23c.screenCapture.di.BookModule;
import cn.g23c.screenCapture.servers.FloatWindowsService_GeneratedInjector;
import cn.g23c.screenCapture.ui.FirstFragment_GeneratedInjector;
import cn.g23c.screenCapture.ui.HelpActivity_GeneratedInjector;
import cn.g23c.screenCapture.ui.HistoryActivity_GeneratedInjector;
import cn.g23c.screenCapture.ui.HistoryFragment_GeneratedInjector;
import cn.g23c.screenCapture.ui.JustActivity_GeneratedInjector;
import cn.g23c.screenCapture.ui.MainActivity_GeneratedInjector;
import cn.g23c.screenCapture.ui.model.JustViewModel_HiltModule;
import cn.g23c.screenCapture.ui.model.MainViewModel_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class SCApplication_HiltComponents {
  /**
   * The class only groups the nested types; the private constructor keeps it from being
   * instantiated.
   */
  private SCApplication_HiltComponents() {
  }

  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          BookModule.class,
          SCApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          SCApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class ApplicationC implements SCApplication_GeneratedInjector,
      ApplicationComponent,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Per-service component that can inject FloatWindowsService; it has no modules of its own, so it
   * sees only the root's bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements FloatWindowsService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Sits between the application and each activity and outlives configuration changes. The two
   * ViewModel modules are installed here, so their bindings are visible to every ActivityC created
   * beneath it.
   */
  @Subcomponent(
      modules = {
          JustViewModel_HiltModule.class,
          MainViewModel_HiltModule.class,
          SCApplication_HiltComponents.ActivityCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component that can inject the four listed activities. The ViewModel factory
   * modules give activities a Hilt-aware factory, and the builder modules make FragmentC and ViewC
   * its children.
   */
  @Subcomponent(
      modules = {
          DefaultViewModelFactories.ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          SCApplication_HiltComponents.FragmentCBuilderModule.class,
          SCApplication_HiltComponents.ViewCBuilderModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements HelpActivity_GeneratedInjector,
      HistoryActivity_GeneratedInjector,
      JustActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component under ActivityC that can inject FirstFragment and HistoryFragment, so
   * fragments see activity and retained bindings. It in turn parents ViewWithFragmentC.
   */
  @Subcomponent(
      modules = {
          DefaultViewModelFactories.FragmentModule.class,
          SCApplication_HiltComponents.ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements FirstFragment_GeneratedInjector,
      HistoryFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View component directly under ActivityC; it adds no modules or injectors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * View component under FragmentC, for views inside a fragment; like ViewC it adds no bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
