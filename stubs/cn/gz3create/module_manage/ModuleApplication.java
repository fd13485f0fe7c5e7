package cn.gz3create.module_manage;

import android.app.Application;

import java.util.Map;

/**
 * Stand-in for the module manager library's application base class: it asks the app for its
 * modules when created and declares the settings the app gives.
 */
public abstract class ModuleApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        setModules();
    }

    public abstract void setModules();

    public abstract Map<String, String> setAppNameAndAdKey();

    public abstract Map<String, String> setUMKey();

    public abstract boolean isDebug();

    public abstract String setAppId();

    public abstract String setMainActivityFullName();
}
