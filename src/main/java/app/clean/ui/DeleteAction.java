/*
 * Carries out the deletion once the user confirms. onConfirm shows the page's loading dialog and
 * hands the chosen nodes, along with the scan's total size, to the scanner held by ScanActivity.
 * Its callback, deleteSelected, drops the checked entries from the page's states and scan result,
 * refreshes the list and header, and starts CommonCleaningActivity with the value the scanner
 * returned.
 */
package app.clean.ui;

import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentActivity;

import defPackage.CommonCleaningActivity;
import defPackage.ScanActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import trade.battery.matrices.main.R;

import kotlin.jvm.internal.Intrinsics;

import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.scan.result.ScanResult2;
import app.util.common.ToastUtils;

import app.util.common.ByteUnit;
import app.util.common.FileSizeFormatKt;
import app.garbage.scan.GarbageCleaner;
import app.clean.group.ConfirmDialog;
import app.scan.model.ScanState;

public final class DeleteAction implements ConfirmDialog.ConfirmListener {
    public final Call call;
    /**
     * The list built by the clean button in Call; it is an ArrayList, which the cast in onConfirm
     * relies on.
     */
    public final List<JunkNode> nodes;

    public DeleteAction(Call call, List<JunkNode> nodes) {
        this.call = call;
        this.nodes = nodes;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    public void onConfirm() {
        // The dialog is shown before the scanner is asked, and deleteSelected dismisses it.
        Call.access$getLoadingDialog$p(this.call).show(this.call.getChildFragmentManager(), "");
        GarbageCleaner scanner = ScanActivity.Companion.getScanner();
        if (scanner != null) {
            Call call = this.call;
            FragmentActivity requireActivity = call.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ScanResult2 scanResult = Call.access$getScanResult$p(call);
            Long totalSize = scanResult == null ? null : scanResult.getTotalSize();
            // The scan result and its total size must be present here; checkNotNull throws
            // otherwise.
            Intrinsics.checkNotNull(totalSize);
            scanner.add(requireActivity, totalSize.longValue(), (ArrayList) this.nodes, res -> deleteSelected(call, res));
        }
    }

    /**
     * Receives the scanner's result. A value of 0 is treated as failure: it shows a toast, and
     * states and the result stay as they were.
     */
    public static final void deleteSelected(Call fragment, long res) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Call.access$getLoadingDialog$p(fragment).dismiss();
        if (res == 0) {
            ToastUtils.show(fragment.requireContext(), fragment.getString(R.string.cm_main_delete_fail), 0);
            return;
        }
        // Walks the indexes from last to first, so removing an entry does not shift the entries
        // not yet visited. For example, with 3 entries where 0 and 2 are checked, it removes 2 and
        // then 0, leaving the middle one.
        Integer size = Call.access$getStates$p(fragment) == null ? null : Call.access$getStates$p(fragment).size() - 1;
        Intrinsics.checkNotNull(size);
        int next = size;
        if (next >= 0) {
            while (true) {
                int index = next;
                next--;
                List states = Call.access$getStates$p(fragment);
                Intrinsics.checkNotNull(states);
                ScanState state = (ScanState) states.get(index);
                if (state.isChecked()) {
                    List states2 = Call.access$getStates$p(fragment);
                    Intrinsics.checkNotNull(states2);
                    states2.remove(index);
                    // The scan provider's result loses the deleted group (or, for APK, the deleted
                    // node), as ScanCleanActivity prunes it, so that the page rebuilt on return
                    // shows only what is left.
                    ArrayList<JunkGroup> groups = Call.access$getScanResult$p(fragment).getData();
                    groups.remove(state.getMode());
                    for (JunkGroup group : groups) {
                        if (group.items != null && group.items.remove(state.getNode())) {
                            group.totalSize -= state.getNode().getTotalSize();
                        }
                    }
                }
                if (next < 0) {
                    break;
                }
            }
        }
        // Redraws the list from the shortened states before the header is recomputed.
        Call.access$notifyAdapter(fragment);
        // The pruned result holds what is left: of 500 with a 200 group deleted, 300 shows. A size
        // of 0 switches to the completion state.
        long newCleanSize = Call.access$getCleanableSize(fragment);
        Call.access$getBinding(fragment).topView.sizeTv.setText(((BigDecimal) FileSizeFormatKt.splitSizeDecimal(newCleanSize).getFirst()).toString());
        Call.access$getBinding(fragment).topView.unitTv.setText(((ByteUnit) FileSizeFormatKt.splitSizeDecimal(newCleanSize).getSecond()).getSymbol());
        if (newCleanSize != 0) {
            Call.access$getBinding(fragment).topView.descTv.setText("共扫描出" + FileSizeFormatKt.formatSize(newCleanSize) + "垃圾");
            Call.access$getBinding(fragment).rvGroup.setVisibility(0);
        } else {
            Call.access$getBinding(fragment).topView.descTv.setText(fragment.getString(R.string.cm_main_clean_complete));
            Call.access$getBinding(fragment).rvGroup.setVisibility(8);
            Call.access$getBinding(fragment).btnClean.setVisibility(4);
        }
        // The cleaning screen receives the scanner's result value and this page's scan type.
        CommonCleaningActivity.Companion.start(fragment.requireContext(), res, fragment.getScanType());
    }
}
