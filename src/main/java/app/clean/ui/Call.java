/*
 * Shows one scan result as a list of selectable entries and deletes the files in the entries the
 * user checks. Each onResume reads the result from the scan provider and writes the cleanable size
 * into the header. If states is empty, it fills it with one ScanState per group, or for APK scans
 * one per node, then keeps only entries that have content and builds an adapter over that list in
 * setupAdapter. The states list is also read and changed by the broadcast receiver and by
 * DeleteAction. The clean button gathers the nodes of checked entries and asks for confirmation
 * before DeleteAction runs.
 */
package app.clean.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import trade.battery.matrices.main.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.scan.result.ScanProvider;
import app.scan.result.ScanResult2;
import app.clean.model.ScanType;
import app.clean.group.ViewClickKt;
import base.util.core.helper.CollectionUtils;

import app.util.common.ByteUnit;
import app.util.common.FileSizeFormatKt;
import app.clean.group.ConfirmDialog;
import app.clean.group.GroupChangeReceiver;
import app.clean.group.LoadingDialogFragment;
import app.clean.group.adapter.GroupAdapter;
import app.ui.binding.FragmentScanResultBinding;
import app.scan.model.ScanState;

/**
 * getBinding, getScanType and getScanProvider are not declared here and come from the base class.
 * The scan type decides, everywhere in this class, whether an entry holds a node (APK) or a group
 * (every other type).
 */
public final class Call extends BasePageConfig<FragmentScanResultBinding> {
    /**
     * Shared factory instance; create() returns a new, unconfigured page each time.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * Set only for APK scans; otherAdapter is set for every other type. notifyAdapter uses the
     * same scan-type test to pick which one to refresh.
     */
    public GroupAdapter groupAdapter;

    /**
     * One dialog per page: DeleteAction.onConfirm shows it and deleteSelected dismisses it when
     * the cleaner calls back.
     */
    public final LoadingDialogFragment loadingDialog = new LoadingDialogFragment();

    public app.clean.core.group.adapter.GroupAdapter otherAdapter;

    /**
     * Replaced on every onResume, and null when there is no scan provider. getCleanableSize and
     * DeleteAction both read it, and deleteSelected removes groups and nodes from its data.
     */
    public ScanResult2 scanResult;

    /**
     * 存放选中状态
     */
    public List<ScanState> states = new ArrayList<>();

    /**
     * Applies a group-change broadcast to the first matching entry in states by setting its
     * checked flag to selected, then stops, so later duplicates are left as they are. How an entry
     * matches depends on the scan type: WECHAT and QQ match on the group key, APK on the node type
     * code, and every other type on the group sort order. With an empty list or no match, nothing
     * changes.
     */
    public final GroupChangeReceiver receiver = new GroupChangeReceiver() {
        @Override
        public void onGroupChanged(boolean selected, String weiChatType, int groupId) {
            Intrinsics.checkNotNullParameter(weiChatType, "weiChatType");
            ScanType scanType = getScanType();
            // The test is inverted, so WECHAT and QQ take the outer else branch further down,
            // while APK and every other type take this branch.
            if (!(scanType == ScanType.WECHAT || scanType == ScanType.QQ)) {
                if (getScanType() == ScanType.APK) {
                    if (CollectionUtils.isEmpty(states)) {
                        return;
                    }
                    List<ScanState> list = states;
                    Intrinsics.checkNotNull(list);
                    Iterator<ScanState> it = list.iterator();
                    while (it.hasNext()) {
                        ScanState next = it.next();
                        JunkNode node = next.getNode();
                        Integer nodeId = node == null ? null : node.getTypeCode();
                        // groupId is compared with the node's type code, and a node or type code
                        // that is null never matches.
                        if (nodeId != null && nodeId.intValue() == groupId) {
                            next.setChecked(selected);
                            return;
                        }
                    }
                } else if (!CollectionUtils.isEmpty(states)) {
                    List<ScanState> list2 = states;
                    Intrinsics.checkNotNull(list2);
                    Iterator<ScanState> it2 = list2.iterator();
                    while (it2.hasNext()) {
                        ScanState next2 = it2.next();
                        JunkGroup group = next2.getMode();
                        Integer id = group == null ? null : group.getSortOrder();
                        // For non-APK, non-chat types, groupId is compared with the group's sort
                        // order instead of with any type code.
                        if (id != null && id.intValue() == groupId) {
                            next2.setChecked(selected);
                            return;
                        }
                    }
                }
            } else if (!CollectionUtils.isEmpty(states)) {
                List<ScanState> list3 = states;
                Intrinsics.checkNotNull(list3);
                Iterator<ScanState> it3 = list3.iterator();
                while (it3.hasNext()) {
                    ScanState next3 = it3.next();
                    JunkGroup group2 = next3.getMode();
                    // weiChatType was checked to be non-null above, so a group whose key is null
                    // never matches here, even though TextUtils.equals treats two nulls as equal.
                    if (TextUtils.equals(group2 == null ? null : group2.getKey(), weiChatType)) {
                        next3.setChecked(selected);
                        return;
                    }
                }
            }
        }
    };

    /**
     * Creates the page. The constructor that takes a DefaultConstructorMarker ignores its argument.
     */
    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final Call create() {
            return new Call();
        }
    }

    /**
     * Registers the receiver on the activity; onDestroyView unregisters it with the same instance,
     * so the two calls must stay paired.
     */
    @Override
    public void bindView(FragmentScanResultBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        GroupChangeReceiver.Companion.registerReceiver(this.requireActivity(), this.receiver);
        TextView textView = binding.btnClean;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.btnClean");
        // The click goes through ViewClickKt.clickThrottle with its default interval. The
        // Function1 wrapper turns the View callback into a Kotlin lambda that returns Unit.
        ViewClickKt.clickThrottle(textView, ViewClickKt.DEFAULT_INTERVAL_MS, new Function1() {
            @Override
            public Object invoke(Object obj) {
                onClick((View) obj);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Collects every node to delete across all checked entries. For APK this is the
                // node's children, otherwise the group's items. For example, two checked groups
                // with 3 and 5 items give 8 nodes, and the dialog asks about 8 files.
                List list = new ArrayList();
                if (!CollectionUtils.isEmpty(states)) {
                    List<ScanState> list1 = states;
                    Intrinsics.checkNotNull(list1);
                    for (ScanState scanState : list1) {
                        if (scanState.isChecked()) {
                            ScanType scanType = getScanType();
                            ScanType apk = ScanType.APK;
                            ArrayList<JunkNode> arrayList = null;

                            // Unchecked entries add nothing, and an entry whose node or group is
                            // null, or has an empty list, is skipped.
                            if (scanType == apk) {
                                JunkNode node = scanState.getNode();
                                if (node != null) {
                                    arrayList = node.children;
                                }
                                if (!CollectionUtils.isEmpty(arrayList)) {
                                    JunkNode node2 = scanState.getNode();
                                    if (node2 != null) {
                                        ArrayList<JunkNode> arrayList2 = node2.children;
                                        if (arrayList2 != null) {
                                            list.addAll(arrayList2);
                                        }
                                    }
                                }

                            } else {
                                JunkGroup group = scanState.getMode();
                                if (group != null) {
                                    arrayList = group.items;
                                }
                                if (!CollectionUtils.isEmpty(arrayList)) {
                                    JunkGroup group2 = scanState.getMode();
                                    if (group2 != null) {
                                        ArrayList<JunkNode> arrayList3 = group2.items;
                                        if (arrayList3 != null) {
                                            list.addAll(arrayList3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // If nothing is checked or every checked entry is empty, no dialog opens and the
                // click does nothing.
                if (!CollectionUtils.isEmpty(list)) {
                    // Builds the confirmation text with the node count; Arrays.copyOf only wraps
                    // the single argument as the varargs array.
                    String format = String.format("确认删除 %s 个文件？", Arrays.copyOf(new Object[]{Integer.valueOf(list.size())}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    // DeleteAction gets this page and the collected ArrayList, and runs only if
                    // the user confirms.
                    new ConfirmDialog("", format, new DeleteAction(Call.this, list)).show(getChildFragmentManager(), "");
                }
            }
        });
    }

    /**
     * Unregisters the receiver registered in bindView, so that broadcasts stop reaching this page
     * once its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GroupChangeReceiver.Companion.unregisterReceiver(this.requireActivity(), this.receiver);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onResume() {
        boolean z;
        super.onResume();
        ScanProvider scanProvider = getScanProvider();
        this.scanResult = scanProvider == null ? null : scanProvider.getScanResult();
        // Excludes the memory-junk and empty-folder groups (see getCleanableSize). The number and
        // unit come from the same split of the value, so the header shows, say, a number and "MB"
        // from one conversion.
        long size = getCleanableSize();
        ((FragmentScanResultBinding) getBinding()).topView.sizeTv.setText(((BigDecimal) FileSizeFormatKt.splitSizeDecimal(size).getFirst()).toString());
        ((FragmentScanResultBinding) getBinding()).topView.unitTv.setText(((ByteUnit) FileSizeFormatKt.splitSizeDecimal(size).getSecond()).getSymbol());
        // Visibility 0 is VISIBLE, 4 INVISIBLE and 8 GONE. With nothing to clean, the list is
        // removed from layout and the button is hidden but keeps its space.
        if (size != 0) {
            ((FragmentScanResultBinding) getBinding()).topView.descTv.setText("共扫描出" + FileSizeFormatKt.formatSize(size) + "垃圾");
            ((FragmentScanResultBinding) getBinding()).rvGroup.setVisibility(0);
        } else {
            ((FragmentScanResultBinding) this.getBinding()).topView.descTv.setText(this.getString(R.string.cm_main_clean_complete));
            ((FragmentScanResultBinding) this.getBinding()).rvGroup.setVisibility(8);
            ((FragmentScanResultBinding) this.getBinding()).btnClean.setVisibility(4);
        }
        // Only these four types change the header icon; APK and every other type keep the layout's
        // default.
        ScanType scanType = this.getScanType();
        if (scanType != null) {
            switch (scanType) {
                case WECHAT:
                    ((FragmentScanResultBinding) this.getBinding()).topView.iconIv.setImageResource(R.drawable.cm_main_wx_result);
                    break;
                case QQ:
                    ((FragmentScanResultBinding) this.getBinding()).topView.iconIv.setImageResource(R.drawable.cm_main_qq_result);
                    break;
                case AUDIO:
                    ((FragmentScanResultBinding) this.getBinding()).topView.iconIv.setImageResource(R.drawable.cm_main_audio_result);
                    break;
                case DOCUMENT:
                    ((FragmentScanResultBinding) this.getBinding()).topView.iconIv.setImageResource(R.drawable.cm_main_document_result);
                    break;
                default:
                    break;
            }
        }
        // States are rebuilt only when the list is empty, so checked flags from an earlier visit
        // survive a resume. The clear here only acts on an already-empty list.
        if (CollectionUtils.isEmpty(this.states)) {
            List<ScanState> list2 = this.states;
            if (list2 != null) {
                list2.clear();
            }
            ScanResult2 scanResult2 = this.scanResult;
            List<JunkGroup> data = scanResult2 == null ? null : scanResult2.getData();
            if (!CollectionUtils.isEmpty(data)) {
                ScanResult2 scanResult22 = this.scanResult;
                List<JunkGroup> groups = scanResult22 == null ? null : scanResult22.getData();
                Intrinsics.checkNotNull(groups);
                Iterator<JunkGroup> it = groups.iterator();
                while (it.hasNext()) {
                    JunkGroup next = it.next();
                    // APK scans get one entry per node in every group. The title filter used for
                    // other types is not applied on this path.
                    if (getScanType() == ScanType.APK) {
                        if (!CollectionUtils.isEmpty(next.items)) {
                            ArrayList<JunkNode> arrayList = next.items;
                            Intrinsics.checkNotNull(arrayList);
                            Iterator<JunkNode> it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                JunkNode next2 = it2.next();
                                ScanState scanState = new ScanState();
                                // Every new entry starts unchecked, so the clean button starts
                                // hidden after setupAdapter.
                                scanState.setChecked(false);
                                scanState.setNode(next2);
                                List<ScanState> list3 = this.states;
                                if (list3 != null) {
                                    list3.add(scanState);
                                }
                            }
                        }

                    } else if (!CollectionUtils.isEmpty(next.items) && !TextUtils.equals(next.title, "str_res_alis_memory_junk") && !TextUtils.equals(next.title, "str_res_alis_empty_folder")) {
                        ScanState scanState2 = new ScanState();
                        scanState2.setChecked(false);
                        scanState2.setMode(next);
                        List<ScanState> list4 = this.states;
                        if (list4 != null) {
                            list4.add(scanState2);
                        }
                    }
                }
            }
        }
        // Keeps only entries with content: APK nodes that have children, or groups that have
        // items. For example, 3 APK nodes where one has no children leave 2 entries. This runs on
        // every resume, so entries emptied since the last visit drop out.
        Iterable<ScanState> source = this.states;
        Collection<ScanState> filtered = new ArrayList<>();
        for (ScanState element : source) {
            if (getScanType() == ScanType.APK) {
                JunkNode node = element.getNode();
                List<JunkNode> list5 = node == null ? null : node.children;
                z = CollectionUtils.isNotEmpty(list5);
            } else {
                JunkGroup group = element.getMode();
                List<JunkNode> list6 = group == null ? null : group.items;
                z = CollectionUtils.isNotEmpty(list6);
            }
            if (z) {
                filtered.add(element);
            }
        }
        // This replaces the list object, so the adapters are rebuilt next against the new list. It
        // must stay mutable: the adapters and DeleteAction remove entries from it.
        this.states = CollectionsKt.toMutableList(filtered);
        setupAdapter();
    }

    @Override
    public FragmentScanResultBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentScanResultBinding inflate = FragmentScanResultBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    /**
     * Builds a new layout manager and adapter on every call while states is non-empty. Both
     * adapters use the same item layout, receive the states list itself, and call
     * updateSelectState when the selection changes. With empty states, the RecyclerView keeps
     * whatever adapter it had.
     */
    public final void setupAdapter() {
        if (!CollectionUtils.isEmpty(states)) {
            ((FragmentScanResultBinding) getBinding()).rvGroup.setLayoutManager(new LinearLayoutManager(requireActivity()));
            GroupAdapter groupAdapter = null;
            if (getScanType() == ScanType.APK) {
                ScanType scanType = getScanType();

                if (scanType != null) {
                    List<ScanState> list = states;
                    if (list != null) {
                        groupAdapter = new GroupAdapter(R.layout.cm_main_adapter_wxqq_group_item, scanType, list, new GroupAdapter.OnSelectChangeListener() {
                            @Override
                            public void onSelectChange() {
                                updateSelectState();
                            }
                        });
                    }
                }
                this.groupAdapter = groupAdapter;
                ((FragmentScanResultBinding) getBinding()).rvGroup.setAdapter(groupAdapter);
            } else {
                ScanType scanType2 = this.getScanType();
                app.clean.core.group.adapter.GroupAdapter adapter = null;
                if (scanType2 != null) {
                    List<ScanState> list2 = states;
                    if (list2 != null) {
                        adapter = new app.clean.core.group.adapter.GroupAdapter(R.layout.cm_main_adapter_wxqq_group_item, scanType2, list2, new app.clean.core.group.adapter.GroupAdapter.OnSelectionChangeListener() {
                            @Override
                            public void onSelectionChanged() {
                                updateSelectState();
                            }
                        });
                    }
                }

                this.otherAdapter = adapter;
                ((FragmentScanResultBinding) getBinding()).rvGroup.setAdapter(otherAdapter);
            }
        }
        // Runs even when no adapter was built, so the clean button always matches the current
        // checked flags after a resume.
        updateSelectState();
    }

    /**
     * Shows the clean button if at least one entry is checked, and hides it otherwise (INVISIBLE,
     * so the layout does not shift). For example, states with one unchecked and one checked entry
     * give a visible button. An empty list hides it.
     */
    public final void updateSelectState() {
        boolean z;
        if (!CollectionUtils.isEmpty(states)) {
            List<ScanState> checkList = states;
            Intrinsics.checkNotNull(checkList);
            Iterator<ScanState> iterator = checkList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    z = false;
                    break;
                }
                if (iterator.next().isChecked()) {
                    z = true;
                    break;
                }
            }
            if (z) {
                ((FragmentScanResultBinding) getBinding()).btnClean.setVisibility(0);
            } else {
                ((FragmentScanResultBinding) getBinding()).btnClean.setVisibility(4);
            }
        } else {
            ((FragmentScanResultBinding) getBinding()).btnClean.setVisibility(4);
        }
    }

    /**
     * These static accessors let DeleteAction reach this page's binding, dialog, states, result,
     * size and refresh methods through a Call reference.
     */
    public static final FragmentScanResultBinding access$getBinding(Call fragment) {
        return (FragmentScanResultBinding) fragment.getBinding();
    }

    public static final LoadingDialogFragment access$getLoadingDialog$p(Call fragment) {
        return fragment.loadingDialog;
    }

    public static final void access$updateSelectState(Call fragment) {
        fragment.updateSelectState();
    }

    public static final List access$getStates$p(Call fragment) {
        return fragment.states;
    }

    public static final void access$notifyAdapter(Call fragment) {
        fragment.notifyAdapter();
    }

    public static final long access$getCleanableSize(Call fragment) {
        return fragment.getCleanableSize();
    }

    public static final ScanResult2 access$getScanResult$p(Call fragment) {
        return fragment.scanResult;
    }

    /**
     * Refreshes the whole list of the adapter that matches the scan type. If setupAdapter never
     * built one because states was empty, the adapter is null and nothing happens.
     */
    public final void notifyAdapter() {
        if (this.getScanType() == ScanType.APK) {
            RecyclerView.Adapter adapter = this.groupAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            RecyclerView.Adapter adapter2 = this.otherAdapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds up getTotalSize of every group in the current result except those titled as memory junk
     * or empty folders. A null result or null data gives 0. For example, groups of 300 and 200
     * plus a 100 memory-junk group give 500.
     */
    public final long getCleanableSize() {
        ScanResult2 result2 = this.scanResult;
        Iterable<JunkGroup> data = result2 == null ? null : result2.getData();
        Iterable<JunkGroup> groups = null;
        if (data != null) {
            Collection<JunkGroup> filtered = new ArrayList<>();
            for (JunkGroup it : data) {
                if (!(Intrinsics.areEqual(it.title, "str_res_alis_memory_junk") || Intrinsics.areEqual(it.title, "str_res_alis_empty_folder"))) {
                    filtered.add(it);
                }
            }
            groups = filtered;
        }
        long sum = 0;
        if (groups != null) {
            Iterator<JunkGroup> it2 = groups.iterator();
            while (it2.hasNext()) {
                JunkGroup group = it2.next();
                sum += group.getTotalSize();
            }
        }
        return sum;
    }
}
