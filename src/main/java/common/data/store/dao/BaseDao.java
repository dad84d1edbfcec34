package common.data.store.dao;

import android.app.Application;

import app.base.net.SdkFacade;

/** Gives the running Application, which SdkFacade keeps, to the stores that need a Context. */
public final class BaseDao {
    private BaseDao() {
    }

    public static Application getApplication() {
        return SdkFacade.getApplication();
    }
}
