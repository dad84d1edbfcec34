/*
 * Base for view-binding fragments hosted by ScanActivity: it keeps a settable scan type and turns
 * the host's current scan result into a ScanProvider when the result is usable.
 */
package app.clean.ui;

import androidx.viewbinding.ViewBinding;
import app.scan.model.ScanResult2;
import defPackage.ScanActivity;
import app.splash.base.BindingFragment;
import kotlin.jvm.internal.Intrinsics;
import app.clean.model.ScanType;
import app.scan.result.ScanProvider;

public abstract class BasePageConfig<T extends ViewBinding> extends BindingFragment<T> {
    /**
     * Starts null and stays so until assigned, either directly or through setScanType.
     */
    public ScanType scanType;

    public final ScanType getScanType() {
        return this.scanType;
    }

    public final void setScanType(ScanType scanType) {
        this.scanType = scanType;
    }

    // Only a successful result of the host activity whose data is a ScanProvider yields one; otherwise null.
    public final ScanProvider getScanProvider() {
        // requireActivity throws when the fragment is detached, and the cast fails if the host is
        // not a ScanActivity.
        ScanResult2 result = ((ScanActivity) requireActivity()).getCurrentResult();
        // Short-circuit order means getData is read only once result is known to be non-null and
        // successful.
        if (!Intrinsics.areEqual(result == null ? null : Boolean.valueOf(result.getSuccess()), Boolean.TRUE) || !(result.getData() instanceof ScanProvider)) {
            return null;
        }
        return (ScanProvider) result.getData();
    }
}
