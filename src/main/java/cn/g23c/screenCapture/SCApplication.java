/*
 * Configures the Hilt application entry point and feeds settings to the ad, account and push
 * modules. setModules registers the three modules with the ModuleManageImp singleton in one
 * chained call. Each module gets this application, a settings value from one of the overrides
 * below, and the shared isDebug flag. The overrides build fresh maps or return fixed strings on
 * every call, so no state is kept between them.
 */
package cn.g23c.screenCapture;

import cn.gz3create.module_ad.AdModuleInit;
import cn.gz3create.module_manage.ModuleManageImp;
import cn.gz3create.scyh_account.AccountLibInit;
import cn.gz3create.scyh_account.PushModuleInit;

import dagger.hilt.android.HiltAndroidApp;

import java.util.HashMap;
import java.util.Map;

@HiltAndroidApp
public class SCApplication extends Hilt_SCApplication {

    @Override
    public void onCreate() {
        // The generated Hilt_SCApplication base performs the application's injection in its
        // onCreate, so this super call must stay.
        super.onCreate();
    }

    /**
     * 添加子模块，比如：ad、账号信息、push推送等
     */
    @Override
    public void setModules() {
        // Registration runs in the written order: ad first, then account, then push. Each
        // addModule result is used for the next call, and all three modules receive the same
        // isDebug value.
        ModuleManageImp.getInstance()
                .addModule(new AdModuleInit(this, setAppNameAndAdKey(), isDebug())) //添加广告模块
                .addModule(new AccountLibInit(this, setAppId(), isDebug()))//添加账号模块
                .addModule(new PushModuleInit(this, setUMKey(), isDebug()));//添加推送模块
    }

    /**
     * 广告模块相关id
     */
    @Override
    public Map<String, String> setAppNameAndAdKey() {
        Map<String, String> map = new HashMap<>();
        // The app name is read from resources on each call, so it follows the current
        // configuration's string.
        map.put("应用名称", getString(R.string.app_name));
        map.put("穿山甲广告ID", "YOUR_PANGLE_APP_ID");
        map.put("穿山甲Banner广告ID", "YOUR_PANGLE_BANNER_ID");
        map.put("穿山甲开屏广告ID", "YOUR_PANGLE_SPLASH_ID");
        map.put("穿山甲激励广告ID", "YOUR_PANGLE_REWARD_ID");
        map.put("穿山甲原生ID", "YOUR_PANGLE_NATIVE_ID");
        return map;
    }

    /**
     * 推送模块key
     */
    @Override
    public Map<String, String> setUMKey() {
        // A new map is built on every call with a single entry, so callers can change it without
        // affecting later calls.
        HashMap<String, String> umeng = new HashMap<>();
        umeng.put("UMAppKey", "YOUR_UMENG_APP_KEY");
        return umeng;
    }

    /**
     * 是否是测试
     */
    @Override
    public boolean isDebug() {
        // Fixed to false, and every module registered in setModules receives this same value.
        return false;
    }

    /**
     * 账号模块中需要用到，项目的英文名称
     */
    @Override
    public String setAppId() {
        return "jieping";
    }

    /**
     * 主Activity的全名称
     */
    @Override
    public String setMainActivityFullName() {
        // A literal string, so renaming or moving the activity class will not update it; it must
        // be kept in step by hand.
        return "cn.g23c.screenCapture.ui.MainActivity";
    }
}
