/*
 * Builds the app's object graph: a root container that creates one AppDataBase, one
 * GlobalScreenShot and one SpHelper on first use and keeps them, plus nested service, activity,
 * fragment and view containers that hand those shared objects to the classes that ask for them.
 * The nested containers also hand out DAOs, Utils, FileUtil and HistoryAdapter instances,
 * requested anew on each call. Callers get the root through Builder, which requires an
 * ApplicationContextModule. Activity containers come from retainedComponentBuilder and then
 * activityComponentBuilder, and fragment containers come from an activity container; each inner
 * container reaches into its enclosing instances for the cached objects and modules.
 * SwitchingProvider classes turn integer ids into deferred lookups, so the ViewModel factories
 * build their dependencies only when they call get().
 */
package cn.g23c.screenCapture;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.g23c.screenCapture.db.AppDataBase;
import cn.g23c.screenCapture.db.dao.LongImageDao;
import cn.g23c.screenCapture.db.dao.OriginalDao;
import cn.g23c.screenCapture.db.dao.StepDao;
import cn.g23c.screenCapture.di.BookModule;
import cn.g23c.screenCapture.di.BookModule_ProvideDatabaseFactory;
import cn.g23c.screenCapture.di.BookModule_ProvideLongImageDaoFactory;
import cn.g23c.screenCapture.di.BookModule_ProvideOriginalDaoFactory;
import cn.g23c.screenCapture.di.BookModule_ProvideStepDaoFactory;
import cn.g23c.screenCapture.servers.FloatWindowsService;
import cn.g23c.screenCapture.servers.FloatWindowsService_MembersInjector;
import cn.g23c.screenCapture.ui.FirstFragment;
import cn.g23c.screenCapture.ui.FirstFragment_MembersInjector;
import cn.g23c.screenCapture.ui.HelpActivity;
import cn.g23c.screenCapture.ui.HistoryActivity;
import cn.g23c.screenCapture.ui.HistoryFragment;
import cn.g23c.screenCapture.ui.HistoryFragment_MembersInjector;
import cn.g23c.screenCapture.ui.JustActivity;
import cn.g23c.screenCapture.ui.MainActivity;
import cn.g23c.screenCapture.ui.MainActivity_MembersInjector;
import cn.g23c.screenCapture.ui.adapter.HistoryAdapter;
import cn.g23c.screenCapture.ui.model.JustViewModel_AssistedFactory;
import cn.g23c.screenCapture.ui.model.JustViewModel_AssistedFactory_Factory;
import cn.g23c.screenCapture.ui.model.MainViewModel_AssistedFactory;
import cn.g23c.screenCapture.ui.model.MainViewModel_AssistedFactory_Factory;
import cn.g23c.screenCapture.utils.FileUtil;
import cn.g23c.screenCapture.utils.FileUtil_Factory;
import cn.g23c.screenCapture.utils.FileUtil_MembersInjector;
import cn.g23c.screenCapture.utils.SpHelper;
import cn.g23c.screenCapture.utils.Utils;
import cn.g23c.screenCapture.view.GlobalScreenShot;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root container. One instance owns the three cached objects, so every service, activity and
 * fragment container built from it sees the same database, GlobalScreenShot and SpHelper.
 */
public final class DaggerSCApplication_HiltComponents_ApplicationC extends SCApplication_HiltComponents.ApplicationC {
  /**
   * Source of the Context and Application passed to every object built here; set once by
   * Builder.build and never null after that.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Supplies the database and the three DAOs; Builder substitutes a new BookModule when none was
   * given.
   */
  private final BookModule bookModule;

  /**
   * Holds a MemoizedSentinel until the first getAppDataBase call replaces it with the database. It
   * is volatile so a thread reading the replaced value sees a fully built object. The sentinel
   * also serves as the lock for this field alone.
   */
  private volatile Object appDataBase = new MemoizedSentinel();

  /**
   * Same sentinel-then-value scheme as appDataBase, filled by getGlobalScreenShot.
   */
  private volatile Object globalScreenShot = new MemoizedSentinel();

  /**
   * Same sentinel-then-value scheme, filled by getSpHelper.
   */
  private volatile Object spHelper = new MemoizedSentinel();

  /**
   * This and the next three provider fields stay null until their get...Provider method first
   * runs.
   */
  private volatile Provider<OriginalDao> provideOriginalDaoProvider;

  private volatile Provider<LongImageDao> provideLongImageDaoProvider;

  private volatile Provider<Context> provideContextProvider;

  private volatile Provider<StepDao> provideStepDaoProvider;

  /**
   * Only Builder.build calls this, after it has checked or defaulted both modules.
   */
  private DaggerSCApplication_HiltComponents_ApplicationC(
      ApplicationContextModule applicationContextModuleParam, BookModule bookModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.bookModule = bookModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectSCApplication(SCApplication scApplication) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * Double-checked creation. On the first call the field holds the sentinel, so the thread locks
   * it, rereads, still finds the sentinel, builds the database from BookModule with the
   * application context, and stores it. A second thread that was waiting on the lock rereads,
   * finds the database, and returns it without building another. Calls after that skip the lock
   * entirely.
   */
  private AppDataBase getAppDataBase() {
    Object local = appDataBase;
    if (local instanceof MemoizedSentinel) {
      // Locking the sentinel instead of this lets the three cached fields start up independently
      // of each other.
      synchronized (local) {
        // Reread under the lock, since another thread may have stored the database while this one
        // waited.
        local = appDataBase;
        if (local instanceof MemoizedSentinel) {
          local = BookModule_ProvideDatabaseFactory.provideDatabase(bookModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          // reentrantCheck throws IllegalStateException if building the database recursively
          // stored a different instance. Otherwise it returns local, which becomes the cached
          // value.
          appDataBase = DoubleCheck.reentrantCheck(appDataBase, local);
        }
      }
    }
    return (AppDataBase) local;
  }

  /**
   * Nothing is cached here. Each call asks BookModule again but passes the one memoized database,
   * so all DAOs draw on the same AppDataBase.
   */
  private OriginalDao getOriginalDao() {
    return BookModule_ProvideOriginalDaoFactory.provideOriginalDao(bookModule, getAppDataBase());
  }

  private StepDao getStepDao() {
    return BookModule_ProvideStepDaoFactory.provideStepDao(bookModule, getAppDataBase());
  }

  private LongImageDao getLongImageDao() {
    return BookModule_ProvideLongImageDaoFactory.provideLongImageDao(bookModule, getAppDataBase());
  }

  /**
   * Same double-checked scheme as getAppDataBase. The single GlobalScreenShot goes to every
   * FileUtil and every FloatWindowsService injected by this graph.
   */
  private GlobalScreenShot getGlobalScreenShot() {
    Object local = globalScreenShot;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = globalScreenShot;
        if (local instanceof MemoizedSentinel) {
          local = new GlobalScreenShot(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          globalScreenShot = DoubleCheck.reentrantCheck(globalScreenShot, local);
        }
      }
    }
    return (GlobalScreenShot) local;
  }

  /**
   * Same scheme. The one SpHelper is shared by FirstFragment and FloatWindowsService.
   */
  private SpHelper getSpHelper() {
    Object local = spHelper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = spHelper;
        if (local instanceof MemoizedSentinel) {
          local = new SpHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          spHelper = DoubleCheck.reentrantCheck(spHelper, local);
        }
      }
    }
    return (SpHelper) local;
  }

  /**
   * Creates the id 0 provider on first request without locking. Two threads may each create one;
   * both behave alike, because a SwitchingProvider carries only its id and every get() still runs
   * getOriginalDao.
   */
  private Provider<OriginalDao> getOriginalDaoProvider() {
    Provider<OriginalDao> local = provideOriginalDaoProvider;
    if (local == null) {
      local = new SwitchingProvider<>(0);
      provideOriginalDaoProvider = (Provider) local;
    }
    return (Provider) local;
  }

  /**
   * Provider with id 1, LongImageDao, created lazily like the one above.
   */
  private Provider<LongImageDao> getLongImageDaoProvider() {
    Provider<LongImageDao> local = provideLongImageDaoProvider;
    if (local == null) {
      local = new SwitchingProvider<>(1);
      provideLongImageDaoProvider = (Provider) local;
    }
    return (Provider) local;
  }

  /**
   * Provider with id 2; each get() returns the application context held by
   * applicationContextModule.
   */
  private Provider<Context> getApplicationContextContextProvider() {
    Provider<Context> local = provideContextProvider;
    if (local == null) {
      local = new SwitchingProvider<>(2);
      provideContextProvider = (Provider) local;
    }
    return (Provider) local;
  }

  /**
   * Provider with id 3, StepDao.
   */
  private Provider<StepDao> getStepDaoProvider() {
    Provider<StepDao> local = provideStepDaoProvider;
    if (local == null) {
      local = new SwitchingProvider<>(3);
      provideStepDaoProvider = (Provider) local;
    }
    return (Provider) local;
  }

  /**
   * The only way to create the root container: set the modules, then call build once.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private BookModule bookModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null argument fails here with NullPointerException rather than later in build.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder bookModule(BookModule bookModule) {
      this.bookModule = Preconditions.checkNotNull(bookModule);
      return this;
    }

    /**
     * If applicationContextModule was never set, checkBuilderRequirement throws
     * IllegalStateException. A missing bookModule is replaced by a default one, so calling
     * bookModule(...) is optional.
     */
    public SCApplication_HiltComponents.ApplicationC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (bookModule == null) {
        this.bookModule = new BookModule();
      }
      return new DaggerSCApplication_HiltComponents_ApplicationC(applicationContextModule, bookModule);
    }
  }

  /**
   * Routes an id to one binding, so a single class serves all four root-level providers. The ids 0
   * to 3 come from the get...Provider methods above, and any other id throws AssertionError.
   * Nothing is cached here: each get() runs the lookup again.
   */
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // cn.g23c.screenCapture.db.dao.OriginalDao 
        return (T) DaggerSCApplication_HiltComponents_ApplicationC.this.getOriginalDao();

        case 1: // cn.g23c.screenCapture.db.dao.LongImageDao 
        return (T) DaggerSCApplication_HiltComponents_ApplicationC.this.getLongImageDao();

        case 2: // @android.content.Context 
        return (T) ApplicationContextModule_ProvideContextFactory.provideContext(DaggerSCApplication_HiltComponents_ApplicationC.this.applicationContextModule);

        case 3: // cn.g23c.screenCapture.db.dao.StepDao 
        return (T) DaggerSCApplication_HiltComponents_ApplicationC.this.getStepDao();

        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Takes no input; each build returns a new ActivityRetainedCImpl tied to this root.
   */
  private final class ActivityRetainedCBuilder implements SCApplication_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public SCApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Builds a service container. service(...) must be called before build.
   */
  private final class ServiceCBuilder implements SCApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SCApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was skipped. The Service then reaches
      // ServiceCImpl, which keeps nothing from it.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * Holds no state of its own; it only starts activity containers.
   */
  private final class ActivityRetainedCImpl extends SCApplication_HiltComponents.ActivityRetainedC {
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * Collects the Activity that the new activity container keeps for its ViewModel factory.
     */
    private final class ActivityCBuilder implements SCApplication_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public SCApplication_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Per-activity container. It keeps the Activity for the ViewModel factory, plus lazily created
     * providers for FileUtil and the two assisted factories.
     */
    private final class ActivityCImpl extends SCApplication_HiltComponents.ActivityC {
      private final Activity activity;

      /**
       * These three provider fields use the inner SwitchingProvider ids 1, 0 and 2, created
       * unlocked on first use.
       */
      private volatile Provider<FileUtil> fileUtilProvider;

      private volatile Provider<JustViewModel_AssistedFactory> justViewModel_AssistedFactoryProvider;

      private volatile Provider<MainViewModel_AssistedFactory> mainViewModel_AssistedFactoryProvider;

      private ActivityCImpl(Activity activityParam) {
        this.activity = activityParam;

      }

      /**
       * JustActivity, HelpActivity and HistoryActivity get nothing set by this container; only
       * MainActivity receives fields.
       */
      @Override
      public void injectJustActivity(JustActivity justActivity) {
      }

      @Override
      public void injectHelpActivity(HelpActivity helpActivity) {
      }

      @Override
      public void injectHistoryActivity(HistoryActivity historyActivity) {
      }

      /**
       * Sets MainActivity's fields through injectMainActivity2.
       */
      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        injectMainActivity2(mainActivity);
      }

      /**
       * Builds a new factory on every call from the activity, the Application and the two-entry
       * map of assisted-factory providers.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Returns a new Utils on every call; no instance is kept.
       */
      private Utils getUtils() {
        return new Utils(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      }

      /**
       * A new FileUtil is built on each call: constructed with the context and the three DAOs,
       * then given the shared GlobalScreenShot. Because that field is set only after construction,
       * FileUtil's constructor cannot see it.
       */
      private FileUtil getFileUtil() {
        FileUtil instance = FileUtil_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getStepDao(), getLongImageDao(), getOriginalDao());
        return injectFileUtil(instance);
      }

      /**
       * Inner provider id 1; each get() builds a new FileUtil through getFileUtil.
       */
      private Provider<FileUtil> getFileUtilProvider() {
        Provider<FileUtil> local = fileUtilProvider;
        if (local == null) {
          local = new SwitchingProvider<>(1);
          fileUtilProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Passes providers rather than instances, so the DAOs, FileUtil and Context are created only
       * when the factory calls get(). Each get() on the FileUtil provider yields a fresh FileUtil.
       */
      private JustViewModel_AssistedFactory getJustViewModel_AssistedFactory() {
        return JustViewModel_AssistedFactory_Factory.newInstance(DaggerSCApplication_HiltComponents_ApplicationC.this.getOriginalDaoProvider(), getFileUtilProvider(), DaggerSCApplication_HiltComponents_ApplicationC.this.getLongImageDaoProvider(), DaggerSCApplication_HiltComponents_ApplicationC.this.getApplicationContextContextProvider());
      }

      private Provider<JustViewModel_AssistedFactory> getJustViewModel_AssistedFactoryProvider() {
        Provider<JustViewModel_AssistedFactory> local = justViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(0);
          justViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider) local;
      }

      /**
       * Same idea with providers for LongImageDao, OriginalDao, StepDao and the application
       * context.
       */
      private MainViewModel_AssistedFactory getMainViewModel_AssistedFactory() {
        return MainViewModel_AssistedFactory_Factory.newInstance(DaggerSCApplication_HiltComponents_ApplicationC.this.getLongImageDaoProvider(), DaggerSCApplication_HiltComponents_ApplicationC.this.getOriginalDaoProvider(), DaggerSCApplication_HiltComponents_ApplicationC.this.getStepDaoProvider(), DaggerSCApplication_HiltComponents_ApplicationC.this.getApplicationContextContextProvider());
      }

      private Provider<MainViewModel_AssistedFactory> getMainViewModel_AssistedFactoryProvider() {
        Provider<MainViewModel_AssistedFactory> local = mainViewModel_AssistedFactoryProvider;
        if (local == null) {
          local = new SwitchingProvider<>(2);
          mainViewModel_AssistedFactoryProvider = (Provider) local;
        }
        return (Provider) local;
      }

      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getMapOfStringAndProviderOfViewModelAssistedFactoryOf(
          ) {
        // Keys are the fully qualified class names of the two ViewModels, which the factory
        // matches against the requested ViewModel class. A new map is built on each call, but the
        // providers inside it are the cached fields.
        return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(2).put("cn.g23c.screenCapture.ui.model.JustViewModel", (Provider) getJustViewModel_AssistedFactoryProvider()).put("cn.g23c.screenCapture.ui.model.MainViewModel", (Provider) getMainViewModel_AssistedFactoryProvider()).build();
      }

      /**
       * Fragment containers built from this activity reuse the map below, so activity and fragment
       * ViewModels share the same assisted-factory providers.
       */
      private ViewModelProvider.Factory getProvideFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      /**
       * Sets the OriginalDao and a new Utils on the activity, then returns the same instance.
       */
      private MainActivity injectMainActivity2(MainActivity instance) {
        MainActivity_MembersInjector.injectFileDao(instance, getOriginalDao());
        MainActivity_MembersInjector.injectUtils(instance, getUtils());
        return instance;
      }

      private FileUtil injectFileUtil(FileUtil instance) {
        FileUtil_MembersInjector.injectGlobalScreenShot(instance, getGlobalScreenShot());
        return instance;
      }

      /**
       * Ids here are separate from the root SwitchingProvider, which this class hides inside
       * ActivityCImpl: 0 is JustViewModel_AssistedFactory, 1 is FileUtil, 2 is
       * MainViewModel_AssistedFactory. Any other id throws AssertionError.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // cn.g23c.screenCapture.ui.model.JustViewModel_AssistedFactory 
            return (T) getJustViewModel_AssistedFactory();

            case 1: // cn.g23c.screenCapture.utils.FileUtil 
            return (T) getFileUtil();

            case 2: // cn.g23c.screenCapture.ui.model.MainViewModel_AssistedFactory 
            return (T) getMainViewModel_AssistedFactory();

            default: throw new AssertionError(id);
          }
        }
      }

      /**
       * Requires view(...) before build, or build throws IllegalStateException.
       */
      private final class ViewCBuilder implements SCApplication_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public SCApplication_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Accepts the view but keeps nothing from it and offers no bindings.
       */
      private final class ViewCImpl extends SCApplication_HiltComponents.ViewC {
        private ViewCImpl(View viewParam) {

        }
      }

      /**
       * Requires fragment(...) before build. The fragment is kept for the fragment-scoped
       * ViewModel factory.
       */
      private final class FragmentCBuilder implements SCApplication_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public SCApplication_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * Per-fragment container. Cached objects come from the root and ViewModel providers from the
       * enclosing activity container.
       */
      private final class FragmentCImpl extends SCApplication_HiltComponents.FragmentC {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;

        }

        /**
         * Sets the shared SpHelper on FirstFragment.
         */
        @Override
        public void injectFirstFragment(FirstFragment firstFragment) {
          injectFirstFragment2(firstFragment);
        }

        /**
         * Gives HistoryFragment its adapter.
         */
        @Override
        public void injectHistoryFragment(HistoryFragment historyFragment) {
          injectHistoryFragment2(historyFragment);
        }

        /**
         * Returns a new factory on each call, as the activity version does, but owned by the
         * fragment.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Same map as the activity's, so only the owner passed to the factory differs from
         * getActivityViewModelFactory.
         */
        private ViewModelProvider.Factory getProvideFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        private FirstFragment injectFirstFragment2(FirstFragment instance) {
          FirstFragment_MembersInjector.injectSpHelper(instance, getSpHelper());
          return instance;
        }

        private HistoryFragment injectHistoryFragment2(HistoryFragment instance) {
          // Creates a new HistoryAdapter on each injection, so fragments never share an adapter.
          HistoryFragment_MembersInjector.injectHistoryAdapter(instance, new HistoryAdapter());
          return instance;
        }

        /**
         * Requires view(...) before build, or build throws IllegalStateException.
         */
        private final class ViewWithFragmentCBuilder implements SCApplication_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public SCApplication_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        /**
         * Keeps nothing from the view and offers no bindings.
         */
        private final class ViewWithFragmentCImpl extends SCApplication_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View viewParam) {

          }
        }
      }
    }
  }

  /**
   * Service-level container. The Service is not stored, and Utils and FileUtil are built here the
   * same way as in ActivityCImpl.
   */
  private final class ServiceCImpl extends SCApplication_HiltComponents.ServiceC {
    private ServiceCImpl(Service service) {

    }

    private Utils getUtils() {
      return new Utils(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Fresh FileUtil per call: constructor first, then the shared GlobalScreenShot is set through
     * injectFileUtil.
     */
    private FileUtil getFileUtil() {
      FileUtil instance = FileUtil_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), getStepDao(), getLongImageDao(), getOriginalDao());
      return injectFileUtil(instance);
    }

    @Override
    public void injectFloatWindowsService(FloatWindowsService floatWindowsService) {
      injectFloatWindowsService2(floatWindowsService);
    }

    private FileUtil injectFileUtil(FileUtil instance) {
      FileUtil_MembersInjector.injectGlobalScreenShot(instance, getGlobalScreenShot());
      return instance;
    }

    /**
     * Sets seven fields in a fixed order. The DAOs are requested anew and Utils and FileUtil are
     * built new, while SpHelper and GlobalScreenShot are the cached shared ones. The
     * GlobalScreenShot set directly on the service is the same object as the one inside its
     * FileUtil, since both come from getGlobalScreenShot.
     */
    private FloatWindowsService injectFloatWindowsService2(FloatWindowsService instance) {
      FloatWindowsService_MembersInjector.injectOriginalDao(instance, getOriginalDao());
      FloatWindowsService_MembersInjector.injectLongImageDao(instance, getLongImageDao());
      FloatWindowsService_MembersInjector.injectStepDao(instance, getStepDao());
      FloatWindowsService_MembersInjector.injectUtils(instance, getUtils());
      FloatWindowsService_MembersInjector.injectFileUtil(instance, getFileUtil());
      FloatWindowsService_MembersInjector.injectSpHelper(instance, getSpHelper());
      FloatWindowsService_MembersInjector.injectGlobalScreenShot(instance, getGlobalScreenShot());
      return instance;
    }
  }
}
