/*
 * Stores and reads int, long and boolean values by key through SharedPrefsHelper, fetching the
 * context from SdkFacade.getContext() on every call, so callers pass only a key and value or a
 * default. The single INSTANCE of Companion is the entry point for other classes, such as Flags.
 */
package app.ixdezo.pay;

import app.shared.privacy.prefs.SharedPrefsHelper;
import app.base.net.SdkFacade;

public final class BaseWorker
{
    public static final Companion INSTANCE = new Companion();

    public static final class Companion
    {
        public Companion() {}

        public final void putInt(String paramString, int paramInt)
        {
            SharedPrefsHelper.saveInt(SdkFacade.getContext(), paramString, paramInt);
        }
        
        public final void putLong(String paramString, long paramLong)
        {
            SharedPrefsHelper.saveLong(SdkFacade.getContext(), paramString, paramLong);
        }
        
        public final long getLong(String paramString, long paramLong)
        {
            return SharedPrefsHelper.loadLong(SdkFacade.getContext(), paramString, paramLong);
        }
        
        public final boolean getBoolean(String paramString, boolean paramBoolean)
        {
            return SharedPrefsHelper.loadBoolean(SdkFacade.getContext(), paramString, paramBoolean);
        }
        
        /**
         * Unlike getLong and getBoolean, this takes no default from the caller and always passes
         * -1 as the fallback.
         */
        public final int getInt(String paramString)
        {
            return SharedPrefsHelper.loadInt(SdkFacade.getContext(), paramString, -1);
        }
        
        public final void putBoolean(String paramString, boolean paramBoolean)
        {
            SharedPrefsHelper.saveBoolean(SdkFacade.getContext(), paramString, paramBoolean);
        }
    }
}
