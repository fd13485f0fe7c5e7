package cn.gz3create.scyh_account;

/**
 * Stand-in for the account library (no sign-in service is rebuilt): nobody is signed in and the
 * account is unpaid, so ads are to be shown; ad reports go nowhere.
 */
public final class ScyhAccountLib {
    private static final ScyhAccountLib INSTANCE = new ScyhAccountLib();

    private ScyhAccountLib() {
    }

    public static ScyhAccountLib getInstance() {
        return INSTANCE;
    }

    public String getLoginAccountId() {
        return null;
    }

    public boolean isShowAd() {
        return true;
    }

    public void advReport(String tag, int type, int action) {
    }
}
