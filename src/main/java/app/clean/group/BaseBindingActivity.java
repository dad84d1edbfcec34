/*
 * Base for view-binding activities: each time one starts, after the parent's onStart it calls
 * ServiceProxy.flush and then ServiceProxy.sync, in that order.
 */
package app.clean.group;

import androidx.viewbinding.ViewBinding;

import app.diagnostics.ServiceProxy;

import app.splash.base.BindingActivity;

public abstract class BaseBindingActivity<T extends ViewBinding> extends BindingActivity<T>  {

    @Override
    public void onStart() {
        super.onStart();
        ServiceProxy.flush();
        ServiceProxy.sync();
    }
}
