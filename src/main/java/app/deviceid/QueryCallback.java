package app.deviceid;

import cn.shuzilm.core.Listener;

/** Base type for Shuzilm query id listeners. */
public abstract class QueryCallback implements Listener {

}
