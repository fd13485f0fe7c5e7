package cn.gz3create.scyh_account;

import android.app.Application;

/**
 * Stand-in for the account module (see ScyhAccountLib): it connects to no account service.
 */
public class AccountLibInit {
    public AccountLibInit(Application application, String appId, boolean debug) {
    }
}
