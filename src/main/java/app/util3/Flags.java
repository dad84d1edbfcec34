/*
 * Sets the preference "k_n_u_c" to true through BaseWorker's shared-preference wrapper.
 */
package app.util3;

import app.ixdezo.pay.BaseWorker;

public final class Flags
{
    public static final Companion INSTANCE = new Companion();
    
    public static final class Companion
    {
        public Companion() {}

        public final void markNotUpdated()
        {
            BaseWorker.INSTANCE.putBoolean("k_n_u_c", true);
        }
    }
}
