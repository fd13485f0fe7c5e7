package cn.gz3create.scyh_account;

import android.app.Application;

import java.util.Map;

/**
 * Stand-in for the push module: push does nothing.
 */
public class PushModuleInit {
    public PushModuleInit(Application application, Map<String, String> umKey, boolean debug) {
    }
}
