package cn.gz3create.module_ad;

import android.app.Application;

import java.util.Map;

/**
 * Stand-in for the ad module (no ad service is rebuilt): it loads no ad SDK.
 */
public class AdModuleInit {
    public AdModuleInit(Application application, Map<String, String> appNameAndAdKey, boolean debug) {
    }
}
