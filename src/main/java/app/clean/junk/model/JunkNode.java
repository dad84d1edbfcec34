/*
 * Holds one node of a junk-scan result tree and turns raw ScanEntry records into such nodes.
 * Builder.build returns null for paths ScanCache already knows, for hidden entries, for entry
 * types that leave typeCode at -1, and for set-backed entries that ScanHelperKt.mergeScanResults
 * expands into no children. Otherwise it fills the node for that entry type, recursing into child
 * entries and adding up their sizes. After the switch it maps typeCode to an icon group with
 * getTypeIndex, selects the node when ownSize equals totalSize, and sorts the children largest
 * first. getTypeIndex builds the static typeIndexMap lazily from the int arrays declared here; the
 * other members are mostly plain field access, several of them aliases over the same field.
 */
package app.clean.junk.model;

import android.text.TextUtils;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.cache2.ScanEntry;
import app.clean.junk.AppContext;
import app.clean.model.FileType;
import app.media.cleaner.ScanCache;
import app.scan5.ScanHelperKt;
import app.util5.PackageSizeHelper;
import app.util5.FilePaths;
import kotlin.text.StringsKt;

/*
 * 垃圾扫描结果的树节点。
 *
 * 由 Builder 从扫描条目（ScanEntry）构建，子节点保存在 children 中；
 * 作为 Comparator 时按 totalSize 降序比较。
 */
public final class JunkNode implements Comparator<JunkNode>, Cloneable {

    // typeCode 到图标组（1000~1038）的映射，首次查询时由 Builder 填充
    public static SparseIntArray typeIndexMap;

    /**
     * 共享的节点构建器。
     */
    public static final Builder builder = new Builder();
    /**
     * Each array lists the typeCodes of one icon group, and getIdsForType pairs them. For example,
     * cacheIds {102} belongs to group 1001, so getTypeIndex(102) returns 1001.
     */
    public static final int[] cacheIds = {102};
    public static final int[] apkIds = {107};
    public static final int[] memoryIds = {106};
    public static final int[] bigFileIds = {105};
    /**
     * albumIds is read for group 1005 while the map is being built.
     */
    public static final int[] albumIds = {104};
    public static final int[] systemIds = {101};
    public static final int[] logIds = {124};
    public static final int[] emptyFolderIds = {108};
    public static final int[] recentIds = {111};
    public static final int[] tempIds = {112};
    public static final int[] uninstallIds = {113};
    public static final int[] residualIds = {115};
    public static final int[] thumbnailIds = {116};
    public static final int[] mediaIds = {117};
    public static final int[] autoIds = {120};
    public static final int[] bigIds = {121};
    public static final int[] junkIds = {118};
    public static final int[] invalidIds = {119};
    public static final int[] hiddenIds = {122};
    public static final int[] packageIds = {127};
    public static final int[] rootIds = {123};
    public static final int[] cleanIds = {110};
    public static final int[] readyIds = {125};
    public static final int[] prefixIds = {103};
    /**
     * sizeIds holds 104, as albumIds does. getTypeIndex visits group 1005 before 1027, so the
     * later put leaves typeCode 104 mapped to 1027.
     */
    public static final int[] sizeIds = {104};
    public static final int[] apkCacheIds = {126};
    public static final int[] ownIds = {109};
    public static final int[] extIds = {128};
    public static final int[] scanIds = {129};
    public static final int[] backupIds = {130};
    public static final int[] dataIds = {131};
    public static final int[] trashIds = {132};
    public static final int[] extraIds = {136};
    public static final int[] dirIds = {133};
    public static final int[] obsoleteApkIds = {134};
    public static final int[] oldIds = {135};

    /**
     * Stays -1 unless a build case sets it. build returns null for a node whose typeCode is still
     * -1 after the switch; otherwise getTypeIndex turns this code into iconType.
     */
    public int typeCode = -1;
    public FileType fileType = FileType.UN_KNOW;
    /**
     * Defaults to 1000, which is also the group getTypeIndex returns for any typeCode that no
     * array lists.
     */
    public int iconType = 1000;
    public String name;
    public String label;
    public String detail;
    public String extension;
    public String title;
    public String subtitle;
    /**
     * build stores the entry description or a resource key such as str_res_alis_expired here. In
     * most cases hint is then set to the same text, with null turned into an empty string.
     */
    public String path;
    public String sizeText;
    public String alias;
    public String backupPath;
    /**
     * For group nodes build adds each child's totalSize to this field. compare orders siblings on
     * this value, largest first.
     */
    public long totalSize;
    /**
     * Holds the entry size only when the entry reports hasSize, and 0 otherwise. build selects the
     * node when this equals totalSize, and containsCleanable counts any positive value as
     * cleanable.
     */
    public long ownSize;
    /**
     * setSelected(true) also sets this flag, but setSelected(false) leaves it unchanged. A node
     * that build once selected therefore stays enabled.
     */
    public boolean enabled;
    public boolean selected;
    public boolean checked;
    public boolean root;
    /**
     * build copies the raw entry type number (input.type) here, not a count of children.
     */
    public int count;
    public int fileCount;
    /**
     * build writes 0 or 1 here depending on the entry type. It forces 1 on every leaf it places
     * under the big-file album and other groups.
     */
    public int mode;
    public JunkNode parent;
    /**
     * Filled by build or by mergeScanResults. When the list is non-empty, build sorts it by
     * totalSize, largest first, before returning.
     */
    public ArrayList<JunkNode> children;
    public long timestamp;
    public String nameKey = "";
    public int level;
    /**
     * Together with packages and scanRecords, this holds raw paths and records copied from an
     * entry. mergeScanResults expands them into children, and prepare triggers that expansion only
     * while at least one of the three sets holds something.
     */
    public Set<String> files;
    public Set<String> packages;
    public Set<ScanEntry.ScanRecord> scanRecords;
    /**
     * For leaf nodes build puts the entry's file path here. getDisplayAlias prefers this value
     * over alias whenever it is non-empty.
     */
    public String aliasOverride;
    /**
     * build copies input.hidden here and then returns null for hidden entries. Every node that
     * build returns therefore has this field set to false.
     */
    public boolean expanded;
    /**
     * Stays -1 until a caller assigns a position.
     */
    public int sortIndex = -1;
    public String hint = "";
    /**
     * Most leaf cases in build set this to false. The set-backed cases 2, 48, 14 and 44 set it to
     * true.
     */
    public boolean visible = true;
    public long cleanableSize;
    public long reclaimableSize;
    /**
     * build copies input.order here; the default of -1 stays on nodes that never went through
     * build.
     */
    public long order = -1;
    public boolean ready;
    public boolean selectable;
    public boolean recommended;
    public String sortKey = "";
    public JunkGroup group;

    /**
     * The shared builder also stands under the names the scan workers use for it.
     */
    public static final Builder Companion = builder;
    /**
     * Each alias below is the same Builder instance as builder. Because getTypeIndex synchronizes
     * on that instance, calls made through any of these names share one lock.
     */
    public static final Builder BUILDER = builder;
    public static final Builder Factory = builder;
    public static final Builder INDEXER = builder;
    public static final Builder TYPE_MAPPER = builder;
    public static final Builder TYPE_NODE = builder;
    public static final Builder TYPE_APK = builder;
    public static final Builder ENTRY_TYPE = builder;
    public static final Builder type = builder;

    /**
     * Record id of a node made from a scan record; 0 for nodes built from entries.
     */
    public long id;
    public int status;
    public boolean expandable;
    /**
     * Content category (e.g. 145 for the WeChat image-cache bucket).
     */
    public int category;
    public int selectedCount;

    public JunkNode() {
    }


    /**
     * Object.clone copies fields shallowly. The copy therefore shares children, parent, the three
     * sets and group with the original, and adding a child to one list changes both. Cloneable is
     * implemented, so the checked exception is not thrown for this class.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public int getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(int value) {
        typeCode = value;
    }

    public void setFileType(FileType value) {
        fileType = value;
    }

    public FileType getFileType() {
        return fileType;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        label = value;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String value) {
        detail = value;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String value) {
        extension = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String value) {
        subtitle = value;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long value) {
        totalSize = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        checked = value;
    }

    public boolean isRoot() {
        return root;
    }

    public void setRoot(boolean value) {
        root = value;
    }

    public JunkNode getParent() {
        return parent;
    }

    public void setParent(JunkNode value) {
        parent = value;
    }

    public long getCleanableSize() {
        return cleanableSize;
    }

    public void setCleanableSize(long value) {
        cleanableSize = value;
    }

    public long getReclaimableSize() {
        return reclaimableSize;
    }

    public void setReclaimableSize(long value) {
        reclaimableSize = value;
    }

    public void setFiles(Set<String> value) {
        files = value;
    }

    public Set<String> getFiles() {
        return files;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String value) {
        path = value;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int value) {
        fileCount = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long value) {
        timestamp = value;
    }

    public void setCount(int value) {
        count = value;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<JunkNode> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<JunkNode> value) {
        children = value;
    }

    public String getNameKey() {
        return nameKey;
    }

    public void setNameKey(String value) {
        nameKey = value;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean value) {
        selectable = value;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String value) {
        sortKey = value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int value) {
        level = value;
    }

    /**
     * Selecting also enables the node. Deselecting only clears selected and leaves enabled as it
     * was.
     */
    public void setSelected(boolean value) {
        if (value) {
            this.enabled = true;
        }
        this.selected = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setOwnSize(long value) {
        ownSize = value;
    }

    public long getOwnSize() {
        return ownSize;
    }

    public String getSizeText() {
        return sizeText;
    }

    public void setSizeText(String value) {
        sizeText = value;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String value) {
        alias = value;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both fall back to alias. For example, an
     * override of "/sdcard/a.log" with alias "x" returns the path, while an override of "" returns
     * "x".
     */
    public String getDisplayAlias() {
        return TextUtils.isEmpty(this.aliasOverride) ? this.alias : this.aliasOverride;
    }

    public void setAliasOverride(String value) {
        this.aliasOverride = value;
    }

    public void setMode(int value) {
        mode = value;
    }

    public int getMode() {
        return mode;
    }

    public void setExpanded(boolean value) {
        expanded = value;
    }

    public boolean isExpandedState() {
        return expanded;
    }

    public void setScanRecords(Set<ScanEntry.ScanRecord> values) {
        this.scanRecords = values;
    }

    public Set<ScanEntry.ScanRecord> getScanRecords() {
        return scanRecords;
    }

    public void setPackages(Set<String> value) {
        this.packages = value;
    }

    public Set<String> getPackages() {
        return packages;
    }

    public void setHint(String value) {
        this.hint = value;
    }

    public String getHint() {
        return this.hint;
    }

    public void setVisible(boolean value) {
        this.visible = value;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setOrder(long value) {
        this.order = value;
    }

    public long getOrder() {
        return this.order;
    }

    public void setReady(boolean value) {
        this.ready = value;
    }

    public boolean isReady() {
        return this.ready;
    }

    public void setRecommended(boolean value) {
        this.recommended = value;
    }

    public boolean isRecommended() {
        return this.recommended;
    }

    public void setIconType(int value) {
        this.iconType = value;
    }

    public int getIconType() {
        return this.iconType;
    }

    public void setSortIndex(int value) {
        this.sortIndex = value;
    }

    public int getSortIndex() {
        return this.sortIndex;
    }

    public void setBackupPath(String value) {
        this.backupPath = value;
    }

    public String getBackupPath() {
        return this.backupPath;
    }

    /**
     * 节点比较器：按 totalSize 降序排列，任一参数为 null 时视为相等。
     */
    @Override
    public int compare(JunkNode a, JunkNode b) {
        // A null on either side compares as equal, so such elements keep their relative place in a
        // stable sort.
        if (a == null || b == null) {
            return 0;
        }
        if (a.totalSize == b.totalSize) {
            return 0;
        }
        // The sizes are compared with > rather than subtracted, so very large long values cannot
        // overflow an int result. For example, a=5000 and b=200 returns -1, which puts a first.
        return a.totalSize > b.totalSize ? -1 : 1;
    }

    // Size: totalSize.
    public long getSize() {
        return totalSize;
    }

    public void setSize(long value) {
        totalSize = value;
    }

    // The icon group (1000~1038) also serves as the node's sort order, kind and type.
    public int getSortOrder() {
        return iconType;
    }

    public void setSortOrder(int value) {
        iconType = value;
    }

    public int getType() {
        return iconType;
    }

    public int getKind() {
        return iconType;
    }

    public void setCode(int value) {
        iconType = value;
    }

    public void setGroupType(int value) {
        iconType = value;
    }

    // typeCode under the workers' names.
    public void setFlags(int value) {
        typeCode = value;
    }

    public void setItemType(int value) {
        typeCode = value;
    }

    public void setCategoryId(int value) {
        typeCode = value;
    }

    // The selected size is the node's own size (build selects a node when own == total).
    public long getSelectedSize() {
        return ownSize;
    }

    public void setSelectedSize(long value) {
        ownSize = value;
    }

    public String getDescription() {
        return detail;
    }

    public void setDescription(String value) {
        detail = value;
    }

    public String getKey() {
        return sortKey;
    }

    public void setKey(String value) {
        sortKey = value;
    }

    // The summary key ("str_res_alis_*" or a title) is kept in nameKey, as build does.
    public String getSummary() {
        return nameKey;
    }

    public void setSummary(String value) {
        nameKey = value;
    }

    public int getDepth() {
        return level;
    }

    public void setDepth(int value) {
        level = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long value) {
        id = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int value) {
        status = value;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean value) {
        expandable = value;
    }

    // The package (normalized) name that build copies into extension.
    public String getPackageName() {
        return extension;
    }

    // The abbreviation the app-cache workers group nodes by is the description (MediaCacheBuilder).
    public String getAbbrev() {
        return detail;
    }

    public String getAbbreviation() {
        return detail;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int value) {
        category = value;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int value) {
        selectedCount = value;
    }

    /**
     * Same recursive test as containsCleanable.
     */
    public boolean isCleanable() {
        return containsCleanable();
    }

    // Deletion options that RubbishParser passes from a node to its children and on to DeleteInfo:
    // the rule's clean-advice level and its dirs spec (as in CleanConfig).
    public int cleanAdv;
    public String dirs;

    public int getCleanAdv() {
        return cleanAdv;
    }

    public void setCleanAdv(int value) {
        cleanAdv = value;
    }

    public String getDirs() {
        return dirs;
    }

    public void setDirs(String value) {
        dirs = value;
    }

    // The package/path set under RubbishParser's name.
    public Set<String> getPkgs() {
        return packages;
    }

    // The file path a leaf stands for (build and mergeScanResults keep it in aliasOverride).
    public String getFileName() {
        return aliasOverride;
    }

    // The local folder a files-block child was made from (mergeScanResults keeps it in backupPath).
    public String getLocalDir() {
        return backupPath;
    }

    // Path children made by mergeScanResults are marked expandable; their folders are deleted
    // recursively.
    public boolean isRecursive() {
        return expandable;
    }

    /**
     * Turns any records, paths and files still held as sets into child nodes (mergeScanResults
     * clears each set it expands), so the node is ready for conversion.
     */
    public void prepare() {
        // Merging runs only when at least one of the three sets is non-null and non-empty. A node
        // whose sets are all null or empty is left untouched.
        if ((scanRecords != null && !scanRecords.isEmpty())
                || (packages != null && !packages.isEmpty())
                || (files != null && !files.isEmpty())) {
            ScanHelperKt.mergeScanResults(this);
        }
    }

    public void markDone() {
        ready = true;
    }

    public void expand() {
        expanded = true;
    }

    public JunkGroup getGroup( ) {
        return this.group;
    }

    public void setGroup( JunkGroup value ) {
        this.group = value;
    }

    /**
     * 递归判断节点自身或任一子节点是否已启用，或带有可清理的大小。
     */
    public boolean containsCleanable( ) {
        // The checks short-circuit in order: the node's enabled flag, then a positive ownSize,
        // then each child depth-first. For example, a disabled node with ownSize 0 whose
        // grandchild has ownSize 10 returns true. A node with no children and nothing set returns
        // false.
        if (this.enabled) {
            return true;
        }
        if (this.ownSize > 0) {
            return true;
        }
        if (this.children != null && !this.children.isEmpty()) {
            for (JunkNode child : this.children) {
                if (child.containsCleanable()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 节点构建器：把扫描条目转换为 JunkNode，并按 typeCode 分配图标组。
     */
    public static final class Builder {
        /**
         * 将扫描条目转换为 JunkNode 结构。
         *
         * @param input 原始扫描条目（ScanEntry）
         * @param parent 可复用的节点，为 null 时新建
         * @return 构建好的 JunkNode 实例；条目被排除、隐藏或没有可展示内容时为 null
         */
        public JunkNode build(ScanEntry input, JunkNode parent) {
            // The returned node is either the one passed in or a new one. A passed node is written
            // in place, and several null returns come after fields are already set, so the passed
            // node can be changed even when null comes back.
            JunkNode node;

            AppContext.Cipher2.context();
            // An entry whose path ScanCache reports as already scanned or cached yields no node.
            // These two checks run before anything is written, so a passed node stays unchanged.
            if (ScanCache.INSTANCE.isScanned(input.filePath)) {
                return null;
            } else if (ScanCache.INSTANCE.isCachedPath(input.filePath)) {
                return null;
            } else {
                // The parameter named parent is the node to fill, not the new node's parent.
                // putLevel2 passes null here when mask bit 2 is set, which forces a fresh node.
                if (parent == null) {
                    node = new JunkNode();
                } else {
                    node = parent;
                }
                // 初始化常规字段
                node.setFileType(input.fileType);
                node.setTimestamp(input.getTimestamp());
                node.setFileCount(input.fileCount);
                // count receives the entry's type number rather than any tally.
                node.setCount(input.type);
                node.setSelectable(input.readable);
                node.setExtension(input.normalizedName);
                node.setOrder(input.order);
                node.setDetail(input.detail);
                // This call may enable the node. The selection check near the end replaces
                // selected but never clears enabled.
                node.setSelected(input.selected);
                node.setChecked(input.checked);
                node.setSizeText(input.sizeText);
                // expanded mirrors hidden. A hidden entry returns null a few steps later, so a
                // returned node always has false here.
                node.setExpanded(input.hidden);
                // 层级与描述处理
                node.setLevel(input.level);
                // With no description, entries deeper than level 2 get the recycle-bin advice key,
                // and levels up to 2 get an empty path. For example, level 3 gives
                // str_res_alis_recycle_bin_advice and level 2 gives "". In all three branches hint
                // copies path.
                if (TextUtils.isEmpty(input.description)) {
                    if (node.getLevel() > 2) {
                        node.setPath("str_res_alis_recycle_bin_advice");
                        String hint = node.getPath();
                        if (hint == null) {
                            hint = "";
                        }
                        node.setHint(hint);
                    } else {
                        node.setPath("");
                        String hint = node.getPath();
                        if (hint == null) {
                            hint = "";
                        }
                        node.setHint(hint);
                    }
                } else {
                    node.setPath(input.description);
                    String hint = node.getPath();
                    if (hint == null) {
                        hint = "";
                    }
                    node.setHint(hint);
                }

                // 隐藏的条目不生成节点
                if (input.hidden) {
                    return null;
                }

                // Entry types with no case here, such as 8 or 15, leave a new node's typeCode at
                // -1, so build returns null for them after the switch.
                switch (input.type) {
                    // typeCode 109 is listed in ownIds, group 1021. Most cases use the same size
                    // rule: ownSize is the size only when hasSize is true, and totalSize is always
                    // the size. An entry of 4096 bytes without hasSize therefore ends with own 0
                    // and total 4096 and is not selected.
                    case 1: {
                        node.setTypeCode(109);
                        node.setTitle(input.summary);
                        node.setNameKey(input.summary);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setTotalSize(input.size);
                        node.setMode(1);
                        break;
                    }
                    case 2:
                    case 48: {
                        // Type 48 gets 123 (rootIds, group 1020), and type 2 gets 102 (cacheIds,
                        // group 1001).
                        node.setTypeCode(input.type == 48 ? 123 : 102);
                        node.setTitle(input.title);
                        String nameKey = input.title;
                        if (nameKey == null) {
                            nameKey = "";
                        }
                        node.setNameKey(nameKey);
                        // A fileCount from 1 to 65534 inclusive replaces path and hint with the
                        // expired key. Values outside that range keep the description-based path
                        // set before the switch.
                        int expiry = input.fileCount;
                        if (1 <= expiry && expiry <= 65534) {
                            node.setTitle(input.title);
                            String title = node.getTitle();
                            if (title == null) {
                                title = "";
                            }
                            node.setNameKey(title);
                            node.setPath("str_res_alis_expired");
                            String hint = node.getPath();
                            if (hint == null) {
                                hint = "";
                            }
                            node.setHint(hint);
                        }
                        node.setMode(1);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setTotalSize(input.size);
                        node.setVisible(true);
                        // A selectable entry (input.readable) puts its file names into packages;
                        // otherwise they go into files. Records go to scanRecords either way, and
                        // mergeScanResults then turns these sets into children.
                        if (node.isSelectable()) {
                            if (input.records != null) {
                                node.setScanRecords(input.records);
                            }
                            if (input.fileNames != null) {
                                node.setPackages(input.fileNames);
                            }
                        } else {
                            if (input.records != null) {
                                node.setScanRecords(input.records);
                            }
                            if (input.fileNames != null) {
                                node.setFiles(input.fileNames);
                            }
                        }
                        // The entry yields a node only if merging produced at least one child. A
                        // null or empty children list returns null.
                        ScanHelperKt.mergeScanResults(node);
                        ArrayList<JunkNode> children = node.getChildren();
                        if (children == null || children.size() == 0) {
                            return null;
                        }
                        break;
                    }
                    case 3: {
                        // Uses typeCode 109, as case 1 does. Only totalSize is summed from the
                        // children below, so ownSize keeps its earlier value (0 on a new node),
                        // and such a node is selected only when its total is also 0.
                        node.setTypeCode(109);
                        node.setTitle("str_res_alis_system_cache");
                        node.setNameKey("str_res_alis_system_cache");
                        node.setMode(0);
                        if (input.children != null) {
                            ArrayList<JunkNode> children = node.getChildren();
                            if (children == null) {
                                children = new ArrayList<>();
                            }
                            node.setChildren(children);

                            List<ScanEntry> entries = input.children;
                            // The loop holds the monitor of the entry list, so code that
                            // synchronizes on the same list cannot change it until the loop ends.
                            synchronized (entries) {
                                for (ScanEntry entry : entries) {
                                    // JunkNode.builder is the shared builder, so this is a
                                    // recursive build with a fresh node for each child. Children
                                    // that build rejects return null and are skipped.
                                    JunkNode inner = JunkNode.builder.build(entry, null);
                                    if (inner != null) {
                                        ArrayList<JunkNode> c = node.getChildren();
                                        c.add(inner);
                                        inner.setParent(node);
                                        // For example, children of 300 and 700 bytes raise a new
                                        // node's totalSize from 0 to 1000.
                                        node.setTotalSize(node.getTotalSize() + inner.getTotalSize());
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 4: {
                        node.setTypeCode(102);
                        // With no summary but a package name, the title is the label that
                        // PackageSizeHelper looks up for that package. nameKey copies the title,
                        // with null turned into "".
                        if (TextUtils.isEmpty(input.summary) && input.normalizedName != null && input.normalizedName.length() > 0) {
                            node.setTitle(PackageSizeHelper.INSTANCE.getLabel(AppContext.Cipher2.context(), input.normalizedName));
                            String title = node.getTitle();
                            if (title == null) {
                                title = "";
                            }
                            node.setNameKey(title);
                        } else {
                            node.setTitle(input.summary);
                            node.setNameKey(input.summary);
                        }
                        node.setMode(0);
                        // path is replaced only for a non-empty description. hint is not updated
                        // here, but it already holds this same description from the step before
                        // the switch.
                        if (!TextUtils.isEmpty(input.description)) {
                            node.setPath(input.description);
                        }
                        if (input.children != null) {
                            ArrayList<JunkNode> children = node.getChildren();
                            if (children == null) {
                                children = new ArrayList<>();
                            }
                            node.setChildren(children);

                            // Unlike case 3, both sizes are summed. For example, children of total
                            // 500/own 500 and total 200/own 0 give 700/500, so this group is not
                            // selected.
                            for (ScanEntry subItem : input.children) {
                                // 递归构建子项
                                JunkNode inner = build(subItem, null);

                                if (inner != null) {
                                    ArrayList<JunkNode> c = node.getChildren();
                                    c.add(inner);
                                    inner.setParent(node);
                                    // 累加子项大小
                                    node.setTotalSize(node.getTotalSize() + inner.getTotalSize());
                                    node.setOwnSize(node.getOwnSize() + inner.getOwnSize());
                                }
                            }
                        }
                        break;
                    }
                    case 5: {
                        node.setTypeCode(107);
                        // An alias becomes a hint in parentheses: alias "v2" gives "(v2)", and a
                        // null or empty alias gives an empty hint.
                        String aliasText = TextUtils.isEmpty(input.alias) ? "" : "(" + input.alias + ")";
                        node.setTitle(input.title);
                        String nameKey = input.title;
                        if (nameKey == null) {
                            nameKey = "";
                        }
                        node.setNameKey(nameKey);
                        node.setPath(aliasText);
                        String hint = node.getPath();
                        if (hint == null) {
                            hint = "";
                        }
                        node.setHint(hint);
                        node.setAlias(input.alias);
                        node.setVisible(false);
                        node.setTotalSize(input.size);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        // ownSize ends equal to totalSize whatever hasSize says, so this node
                        // always passes the final selection check.
                        node.setOwnSize(node.getTotalSize());
                        break;
                    }
                    case 6: {
                        // typeCode 103 is in prefixIds, group 1026. The file path goes to
                        // aliasOverride, which getFileName and getDisplayAlias read.
                        node.setTypeCode(103);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setTotalSize(input.size);
                        node.setMode(1);
                        node.setVisible(false);
                        node.setAliasOverride(input.filePath);
                        node.setName(input.name);
                        node.setAlias(input.alias);
                        node.setCleanableSize(input.cleanable);
                        node.setTotalSize(input.size);
                        break;
                    }
                    case 7:
                    case 40: {
                        // Type 7 gets 124 (logIds, group 1023), and type 40 gets 101 (systemIds,
                        // group 1003).
                        if (input.type == 7) {
                            node.setTypeCode(124);
                        } else {
                            node.setTypeCode(101);
                        }

                        node.setTitle(input.getDisplayName());
                        node.setNameKey(input.getDisplayName());
                        node.setAliasOverride(input.filePath);
                        node.setVisible(false);
                        node.setTotalSize(input.size);
                        // recommended marks broken entries. ownSize is forced to 0, so the node is
                        // selected only when its size is 0.
                        node.setRecommended(input.isBroken());
                        node.setOwnSize(0L);

                        // With no display name, the title falls back to the file name of
                        // getDisplayAlias. Here that is the file path set just above, unless the
                        // path is empty.
                        if (TextUtils.isEmpty(node.getTitle())) {
                            String label = FilePaths.INSTANCE.getInstance().getFileName(node.getDisplayAlias());
                            node.setTitle(label);
                            String title = node.getTitle();
                            if (title == null) {
                                title = "";
                            }
                            node.setNameKey(title);
                        }

                        // A broken entry shows the broken key even when it is installed. Otherwise
                        // the installed state picks one of the other two keys.
                        String status = input.isInstalled() ? "str_res_alis_apk_installed" : "str_res_alis_apk_not_installed";
                        if (input.isBroken()) {
                            status = "str_res_alis_apk_broken";
                        }
                        node.setLabel(input.getThumbnail());
                        node.setRoot(input.isInstalled());
                        node.setCleanableSize(input.cleanable);
                        node.setPath(status);
                        String hint = node.getPath();
                        if (hint == null) {
                            hint = "";
                        }
                        node.setHint(hint);
                        node.setName(input.name);
                        break;
                    }
                    case 9: {
                        // typeCode 106 is in memoryIds, group 1004. The memory-junk title is used
                        // only when normalizedName is empty; otherwise title stays as it was,
                        // which is null on a new node.
                        node.setTypeCode(106);
                        if (TextUtils.isEmpty(input.normalizedName)) {
                            node.setTitle("str_res_alis_memory_junk");
                            node.setNameKey("str_res_alis_memory_junk");
                        }
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setTotalSize(input.size);
                        break;
                    }
                    case 10: {
                        // typeCode 110 is in cleanIds, group 1024, and case 11 uses the same code.
                        node.setTypeCode(110);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setTotalSize(input.size);
                        node.setMode(1);
                        node.setVisible(false);
                        node.setAliasOverride(input.filePath);
                        node.setName(input.name);
                        node.setAlias(input.alias);
                        node.setCleanableSize(input.cleanable);
                        node.setTotalSize(input.size);
                        node.setTitle(input.summary);
                        node.setNameKey(input.summary);
                        break;
                    }
                    case 11: {
                        node.setTypeCode(110);
                        node.setTitle("str_res_alis_empty_folder");
                        node.setNameKey("str_res_alis_empty_folder");
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setMode(0);
                        node.setTotalSize(input.size);
                        // A new list replaces any children a reused node had. The sums start from
                        // this entry's own size: with size 0 and hasSize true, children of 100/100
                        // and 50/50 give 150/150, and the node is selected. Null sub-entries are
                        // skipped.
                        node.setChildren(new ArrayList<>());

                        if (input.children != null) {
                            for (ScanEntry subItem : input.children) {
                                if (subItem != null) {
                                    JunkNode inner = build(subItem, null);

                                    if (inner != null) {
                                        ArrayList<JunkNode> c = node.getChildren();
                                        c.add(inner);
                                        inner.setParent(node);
                                        node.setTotalSize(node.getTotalSize() + inner.getTotalSize());
                                        node.setOwnSize(node.getOwnSize() + inner.getOwnSize());
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 12: {
                        // Uses the same typeCode 103 as case 6, but builds a group. Its sums start
                        // from the entry's own size, as in case 11.
                        node.setTypeCode(103);
                        node.setTitle("str_res_alis_temp_files");
                        node.setNameKey("str_res_alis_temp_files");
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setMode(0);
                        node.setTotalSize(input.size);
                        node.setChildren(new ArrayList<>());

                        if (input.children != null) {
                            for (ScanEntry subItem : input.children) {
                                JunkNode inner = build(subItem, null);

                                if (inner != null) {
                                    ArrayList<JunkNode> c = node.getChildren();
                                    c.add(inner);
                                    inner.setParent(node);
                                    node.setTotalSize(node.getTotalSize() + inner.getTotalSize());
                                    node.setOwnSize(node.getOwnSize() + inner.getOwnSize());
                                }
                            }
                        }
                        break;
                    }
                    case 13: {
                        // typeCode 105 is in bigFileIds, group 1006. The title is the file name
                        // that FilePaths takes from filePath, and nameKey gets the same with null
                        // turned into "".
                        node.setTypeCode(105);
                        node.setTitle(FilePaths.INSTANCE.getInstance().getFileName(input.filePath));
                        String title = node.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        node.setNameKey(title);
                        node.setVisible(false);
                        node.setTotalSize(input.size);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setAliasOverride(input.filePath);
                        node.setCleanableSize(input.cleanable);
                        node.setPath(input.description);
                        String hint = node.getPath();
                        if (hint == null) {
                            hint = "";
                        }
                        node.setHint(hint);
                        // root copies the entry's installed state.
                        node.setRoot(input.isInstalled());
                        node.setName(input.name);
                        break;
                    }
                    case 14: {
                        // typeCode 108 is in emptyFolderIds, group 1007. Records, when present,
                        // are used instead of file names, never both, and ownSize ends equal to
                        // totalSize whatever hasSize says.
                        node.setTypeCode(108);
                        node.setTitle(input.title);
                        String title = input.title;
                        if (title == null) title = "";
                        node.setNameKey(title);
                        node.setAlias(input.alias);
                        if (input.records != null) {
                            node.setScanRecords(input.records);
                        } else {
                            node.setFiles(input.fileNames);
                        }
                        node.setVisible(true);
                        node.setTotalSize(input.size);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setOwnSize(node.getTotalSize());
                        // As in case 2, no node is returned unless merging produced at least one
                        // child.
                        ScanHelperKt.mergeScanResults(node);
                        ArrayList<JunkNode> children = node.getChildren();
                        if (children == null || children.size() == 0) {
                            return null;
                        }
                        break;
                    }
                    case 16: {
                        // typeCode 111 is in recentIds, group 1008. The backup path is kept in
                        // backupPath, which getLocalDir also returns.
                        node.setTypeCode(111);
                        node.setBackupPath(input.backupPath);
                        node.setTitle(FilePaths.INSTANCE.getInstance().getFileName(input.filePath));
                        String title = node.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        node.setNameKey(title);
                        node.setVisible(false);
                        node.setTotalSize(input.size);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setAliasOverride(input.filePath);
                        node.setPath(input.description);
                        String hint = node.getPath();
                        if (hint == null) {
                            hint = "";
                        }
                        node.setHint(hint);
                        node.setCleanableSize(input.cleanable);
                        // reclaimableSize is filled only in this case and case 17.
                        node.setReclaimableSize(input.reclaimable);
                        node.setName(input.name);
                        break;
                    }
                    case 17: {
                        // typeCode 112 is in tempIds, group 1009.
                        node.setTypeCode(112);
                        node.setTitle(FilePaths.INSTANCE.getInstance().getFileName(input.filePath));
                        String title = node.getTitle();
                        if (title == null) title = "";
                        node.setNameKey(title);
                        node.setVisible(false);
                        node.setTotalSize(input.size);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setAliasOverride(input.filePath);
                        node.setPath(input.description);
                        String hint = node.getPath();
                        if (hint == null) hint = "";
                        node.setHint(hint);
                        node.setCleanableSize(input.cleanable);
                        node.setReclaimableSize(input.reclaimable);
                        node.setName(input.name);
                        break;
                    }
                    case 18: {
                        // typeCode 113 is in uninstallIds, group 1010.
                        node.setTypeCode(113);
                        node.setTitle(FilePaths.INSTANCE.getInstance().getFileName(input.filePath));
                        String title = node.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        node.setNameKey(title);
                        node.setVisible(false);
                        node.setTotalSize(input.size);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setCleanableSize(input.cleanable);
                        node.setAliasOverride(input.filePath);
                        node.setRoot(input.isInstalled());
                        node.setName(input.name);
                        break;
                    }
                    case 20: {
                        // typeCode 115 is in residualIds, group 1011.
                        node.setTypeCode(115);
                        node.setTitle(FilePaths.INSTANCE.getInstance().getFileName(input.filePath));
                        String title = node.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        node.setNameKey(title);
                        node.setVisible(false);
                        node.setExtension(input.normalizedName);
                        node.setTotalSize(input.size);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setCleanableSize(input.cleanable);
                        node.setAliasOverride(input.filePath);
                        node.setName(input.name);
                        break;
                    }
                    case 21: {
                        // typeCode 118 is in junkIds, group 1014.
                        node.setTypeCode(118);
                        node.setTitle(FilePaths.INSTANCE.getInstance().getFileName(input.filePath));
                        String title = node.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        node.setNameKey(title);
                        node.setVisible(false);
                        node.setExtension(input.normalizedName);
                        node.setTotalSize(input.size);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setCleanableSize(input.cleanable);
                        node.setAliasOverride(input.filePath);
                        node.setName(input.name);
                        break;
                    }
                    case 22: {
                        // typeCode 119 is in invalidIds, group 1015.
                        node.setTypeCode(119);
                        node.setTitle(FilePaths.INSTANCE.getInstance().getFileName(input.filePath));
                        String title = node.getTitle();
                        if (title == null) title = "";
                        node.setNameKey(title);
                        node.setVisible(false);
                        node.setTotalSize(input.size);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setCleanableSize(input.cleanable);
                        node.setAliasOverride(input.filePath);
                        node.setName(input.name);
                        break;
                    }
                    case 30: {
                        // typeCode 122 is in hiddenIds, group 1018.
                        node.setTypeCode(122);
                        node.setTitle(FilePaths.INSTANCE.getInstance().getFileName(input.filePath));
                        String title = node.getTitle();
                        if (title == null) title = "";
                        node.setNameKey(title);
                        node.setVisible(false);
                        node.setTotalSize(input.size);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setCleanableSize(input.cleanable);
                        node.setAliasOverride(input.filePath);
                        node.setRoot(input.isInstalled());
                        node.setName(input.name);
                        break;
                    }
                    case 33: {
                        // 大文件：按路径是否位于 /DCIM/Camera 分成相册与其他两组
                        node.setTypeCode(105);
                        // Without child entries the node keeps typeCode 105 and gets no child
                        // list.
                        if (input.children != null) {
                            List<ScanEntry> sources = new ArrayList<>(input.children);
                            List<ScanEntry> albumSources = new ArrayList<>();
                            List<ScanEntry> otherSources = new ArrayList<>();
                            JunkNode albumNode = new JunkNode();
                            albumNode.setTitle("str_res_alis_bigfile_album");
                            albumNode.setNameKey("str_res_alis_bigfile_album");
                            albumNode.setSortKey("str_res_alis_bigfile_album");
                            albumNode.setPath("str_res_alis_bigfile_from_album");
                            String hint = albumNode.getPath();
                            if (hint == null) {
                                hint = "";
                            }
                            albumNode.setHint(hint);
                            // The two group nodes never pass through build, so they get icon group
                            // 1006 directly and keep typeCode -1. 1006 is the same group that
                            // typeCode 105 maps to.
                            albumNode.setIconType(1006);
                            JunkNode otherNode = new JunkNode();
                            otherNode.setTitle("str_res_alis_bigfile_other");
                            otherNode.setNameKey("str_res_alis_bigfile_other");
                            otherNode.setIconType(1006);
                            for (ScanEntry scanEntry : sources) {
                                // Both sides are lowercased with Locale.ROOT and then compared
                                // case-sensitively. Matching therefore ignores case without
                                // depending on the device locale. For example,
                                // /sdcard/dcim/camera/a.mp4 and /sdcard/DCIM/Camera/b.mp4 both go
                                // to the album list.
                                String asciiCapital = scanEntry.filePath.toLowerCase(Locale.ROOT);
                                String cameraToken = "/DCIM/Camera".toLowerCase(Locale.ROOT);
                                if (StringsKt.contains(asciiCapital, cameraToken, false)) {
                                    albumSources.add(scanEntry);
                                } else {
                                    otherSources.add(scanEntry);
                                }
                            }
                            ArrayList<JunkNode> albumChildren = albumNode.getChildren();
                            albumNode.setChildren(albumChildren == null ? new ArrayList<>() : albumChildren);

                            for (ScanEntry albumEntry : albumSources) {
                                JunkNode inner = JunkNode.builder.build(albumEntry, null);
                                if (inner != null) {
                                    ArrayList<JunkNode> c = albumNode.getChildren();
                                    c.add(inner);
                                    // Each built leaf is forced to mode 1, and its sizes are added
                                    // to the album group while its totalSize is also added to the
                                    // top node. The leaf's parent field points at the top node,
                                    // while the leaf itself sits in the group's list.
                                    inner.setMode(1);
                                    inner.setParent(node);
                                    albumNode.setTotalSize(albumNode.getTotalSize() + inner.getTotalSize());
                                    albumNode.setOwnSize(albumNode.getOwnSize() + inner.getOwnSize());
                                    node.setTotalSize(node.getTotalSize() + inner.getTotalSize());
                                }
                            }
                            ArrayList<JunkNode> otherChildren = otherNode.getChildren();
                            otherNode.setChildren(otherChildren == null ? new ArrayList<>() : otherChildren);

                            for (ScanEntry otherEntry : otherSources) {
                                JunkNode inner = JunkNode.builder.build(otherEntry, null);
                                if (inner != null) {
                                    ArrayList<JunkNode> c = otherNode.getChildren();
                                    c.add(inner);
                                    inner.setMode(1);
                                    inner.setParent(node);
                                    otherNode.setTotalSize(otherNode.getTotalSize() + inner.getTotalSize());
                                    otherNode.setOwnSize(otherNode.getOwnSize() + inner.getOwnSize());
                                    // The top node's ownSize is never summed, so on a new node it
                                    // stays 0, and the node is selected only when both groups
                                    // total 0.
                                    node.setTotalSize(node.getTotalSize() + inner.getTotalSize());
                                }
                            }
                            ArrayList<JunkNode> chsp = node.getChildren();
                            node.setChildren(chsp == null ? new ArrayList<>() : chsp);

                            // The top node ends with exactly two children, other then album, even
                            // if one of them is empty. The final sort is stable, so two groups of
                            // equal totalSize keep that order; otherwise the larger group comes
                            // first.
                            node.getChildren().clear();
                            node.getChildren().add(otherNode);
                            node.getChildren().add(albumNode);
                        }
                        break;
                    }
                    case 34: {
                        // typeCode 134 maps to group 1036 (obsoleteApkIds), so the icon set here
                        // matches what getTypeIndex writes after the switch.
                        node.setTypeCode(134);
                        node.setIconType(1036);
                        node.setTitle(input.summary);
                        node.setNameKey(input.summary);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setTotalSize(input.size);
                        node.setMode(0);
                        break;
                    }
                    case 35: {
                        // Leaf form of typeCode 134. The file name, path and package come from the
                        // entry.
                        node.setTypeCode(134);
                        node.setTitle(FilePaths.INSTANCE.getInstance().getFileName(input.filePath));
                        String title = node.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        node.setNameKey(title);
                        node.setVisible(false);
                        node.setExtension(input.normalizedName);
                        node.setTotalSize(input.size);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setCleanableSize(input.cleanable);
                        node.setAliasOverride(input.filePath);
                        node.setName(input.name);
                        break;
                    }
                    case 36: {
                        // typeCode 133 is in dirIds, group 1035.
                        node.setTypeCode(133);
                        node.setTitle(FilePaths.INSTANCE.getInstance().getFileName(input.filePath));
                        String title = node.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        node.setNameKey(title);
                        node.setVisible(false);
                        node.setExtension(input.normalizedName);
                        node.setTotalSize(input.size);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setCleanableSize(input.cleanable);
                        node.setAliasOverride(input.filePath);
                        node.setName(input.name);
                        break;
                    }
                    case 37: {
                        // Same as case 34 except that mode is 1.
                        node.setTypeCode(134);
                        node.setIconType(1036);
                        node.setTitle(input.summary);
                        node.setNameKey(input.summary);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setTotalSize(input.size);
                        node.setMode(1);
                        break;
                    }
                    case 38: {
                        node.setTypeCode(133);
                        // Group 1035 is the group that typeCode 133 maps to, so the final mapping
                        // keeps this icon.
                        node.setIconType(1035);
                        node.setTitle(input.summary);
                        node.setNameKey(input.summary);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setTotalSize(input.size);
                        node.setMode(0);
                        break;
                    }
                    case 39: {
                        node.setTypeCode(111);
                        // typeCode 111 maps to group 1008 through recentIds, matching the icon set
                        // here.
                        node.setIconType(1008);
                        node.setTitle(input.summary);
                        node.setNameKey(input.summary);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setTotalSize(input.size);
                        node.setMode(0);
                        break;
                    }
                    case 42: {
                        // typeCode 125 is in readyIds, group 1025.
                        node.setTypeCode(125);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setTotalSize(input.size);
                        node.setMode(1);
                        node.setVisible(false);
                        node.setAliasOverride(input.filePath);
                        node.setName(input.name);
                        node.setAlias(input.alias);
                        node.setCleanableSize(input.cleanable);
                        node.setTotalSize(input.size);
                        break;
                    }
                    case 43: {
                        node.setTypeCode(125);
                        node.setTitle("str_res_alis_log");
                        node.setNameKey("str_res_alis_log");
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setMode(0);
                        node.setTotalSize(input.size);
                        // A fresh list again, with sums starting from the entry's own size, as in
                        // case 11.
                        node.setChildren(new ArrayList<>());
                        if (input.children != null) {
                            for (ScanEntry scanEntry2 : input.children) {
                                if (scanEntry2 != null) {
                                    JunkNode inner = build(scanEntry2, null);
                                    if (inner != null) {
                                        ArrayList<JunkNode> c = node.getChildren();
                                        c.add(inner);
                                        inner.setParent(node);
                                        node.setTotalSize(node.getTotalSize() + inner.getTotalSize());
                                        node.setOwnSize(node.getOwnSize() + inner.getOwnSize());
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 44: {
                        // typeCode 104 is listed in both albumIds and sizeIds. The later group
                        // wins in getTypeIndex, so this node gets icon group 1027.
                        node.setTypeCode(104);
                        node.setTitle(input.summary);
                        node.setNameKey(input.summary);
                        node.setVisible(true);
                        node.setTotalSize(input.size);
                        if (!TextUtils.isEmpty(input.description)) {
                            node.setPath(input.description);
                            String hint = node.getPath();
                            if (hint == null) {
                                hint = "";
                            }
                            node.setHint(hint);
                        }
                        if (!input.hasSize) {
                            node.setOwnSize(0L);
                        } else {
                            node.setOwnSize(input.size);
                        }
                        // Records are preferred; without them the file names go into packages.
                        if (input.records != null) {
                            node.setScanRecords(input.records);
                        } else {
                            node.setPackages(input.fileNames);
                        }
                        node.setName(input.name);
                        // The node is returned only if merging produced at least one child.
                        ScanHelperKt.mergeScanResults(node);
                        ArrayList<JunkNode> chsp = node.getChildren();
                        if (chsp == null || chsp.size() == 0) {
                            return null;
                        }
                        break;
                    }
                    case 45: {
                        // typeCode 126 is in apkCacheIds, group 1028.
                        node.setTypeCode(126);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setTotalSize(input.size);
                        node.setMode(1);
                        node.setVisible(false);
                        node.setAliasOverride(input.filePath);
                        node.setName(input.name);
                        node.setAlias(input.alias);
                        node.setCleanableSize(input.cleanable);
                        node.setTotalSize(input.size);
                        break;
                    }
                    case 46: {
                        node.setTypeCode(126);
                        node.setTitle("str_res_alis_cache_file");
                        node.setNameKey("str_res_alis_cache_file");
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setMode(0);
                        node.setTotalSize(input.size);
                        // A fresh list again, with sums starting from the entry's own size.
                        node.setChildren(new ArrayList<>());
                        if (input.children != null) {
                            for (ScanEntry scanEntry2 : input.children) {
                                if (scanEntry2 != null) {
                                    JunkNode inner = build(scanEntry2, null);
                                    if (inner != null) {
                                        ArrayList<JunkNode> c = node.getChildren();
                                        c.add(inner);
                                        inner.setParent(node);
                                        node.setTotalSize(node.getTotalSize() + inner.getTotalSize());
                                        node.setOwnSize(node.getOwnSize() + inner.getOwnSize());
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 47: {
                        // typeCode 127 is in packageIds, group 1019.
                        node.setTypeCode(127);
                        node.setTitle(FilePaths.INSTANCE.getInstance().getFileName(input.filePath));
                        String title = node.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        node.setNameKey(title);
                        node.setVisible(false);
                        node.setTotalSize(input.size);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setCleanableSize(input.cleanable);
                        node.setAliasOverride(input.filePath);
                        node.setName(input.name);
                        break;
                    }
                    case 49: {
                        // typeCode 135 maps to group 1037 (oldIds), so the icon set here matches
                        // the final mapping.
                        node.setTypeCode(135);
                        node.setIconType(1037);
                        node.setTitle(input.summary);
                        node.setNameKey(input.summary);
                        if (input.hasSize) {
                            node.setOwnSize(input.size);
                        } else {
                            node.setOwnSize(0L);
                        }
                        node.setTotalSize(input.size);
                        node.setMode(0);
                        break;
                    }
                }

                // A type with no case reaches this point with -1 on a new node and yields null. A
                // reused node keeps whatever typeCode it already had.
                if (node.getTypeCode() == -1) {
                    return null;
                }
                // 按 typeCode 分配图标组
                node.setIconType(getTypeIndex(node.getTypeCode()));

                // iconType has just been replaced by the typeCode's group. For cases 34, 38, 39
                // and 49 that is the value they set themselves. Selection then follows the sizes:
                // 1000/1000 is selected and 0/1000 is not.
                node.setSelected(node.getOwnSize() == node.getTotalSize());
                // 同级节点排序：按大小降序排列
                if (node.getChildren() != null && !node.getChildren().isEmpty()) {
                    // compare ignores its receiver, so the node itself can serve as the
                    // largest-first comparator. Collections.sort is stable, so equal sizes keep
                    // their insertion order.
                    Collections.sort(node.getChildren(), node);
                }

                return node;
            }
        }

        /**
         * Only bit 2 of mask is tested. A mask of 2 or 3 drops the passed node so build creates a
         * new one, while 0 or 1 lets build fill the passed node in place.
         */
        public static JunkNode putLevel2(Builder builder, ScanEntry item, JunkNode parent, int mask, Object o) {
            if ((mask & 2) != 0) {
                parent = null;
            }

            return builder.build(item, parent);
        }

        public Builder() {
        }
        // Entry points under the names the scan workers call; mask and the last argument are
        // handled as in putLevel2.
        public static JunkNode fromEntry(Builder builder, ScanEntry item, JunkNode parent, int mask, Object o) {
            return putLevel2(builder, item, parent, mask, o);
        }

        public static JunkNode fromEntry$default(Builder builder, ScanEntry item, JunkNode parent, int mask, Object o) {
            return putLevel2(builder, item, parent, mask, o);
        }

        public static JunkNode fromScanEntry(Builder builder, ScanEntry item, JunkNode parent, int mask, Object o) {
            return putLevel2(builder, item, parent, mask, o);
        }

        public static JunkNode from(Builder builder, ScanEntry item, JunkNode parent, int mask, Object o) {
            return putLevel2(builder, item, parent, mask, o);
        }

        public static JunkNode find$default(Builder builder, ScanEntry item, JunkNode parent, int mask, Object o) {
            return putLevel2(builder, item, parent, mask, o);
        }

        public static JunkNode createDefault(Builder builder, ScanEntry item, JunkNode parent, int mask, Object o) {
            return putLevel2(builder, item, parent, mask, o);
        }

        public static JunkNode build(Builder builder, ScanEntry item, JunkNode parent, int mask, Object o) {
            return putLevel2(builder, item, parent, mask, o);
        }

        /**
         * Same as build: the passed node, when non-null, is filled in place.
         */
        public JunkNode getOrCreate(ScanEntry input, JunkNode parent) {
            return build(input, parent);
        }

        // typeCode -> icon group, under the callers' names.
        public int typeToId(int typeCode) {
            return getTypeIndex(typeCode);
        }

        public int toIndex(int typeCode) {
            return getTypeIndex(typeCode);
        }

        public int toGroup(int typeCode) {
            return getTypeIndex(typeCode);
        }

        public int getJunkId(int typeCode) {
            return getTypeIndex(typeCode);
        }

        // icon group -> its typeCodes.
        public int[] itemTypesOf(int group) {
            // Returns null for groups without an array, such as 1000, 1022, 1029 or any value
            // outside the switch. For example, itemTypesOf(1027) returns sizeIds {104}.
            return getIdsForType(group);
        }

        public int[] getChildIds(int group) {
            return getIdsForType(group);
        }


        // 首次调用时遍历 1000~1038 各组建立 typeCode -> 图标组映射；未登记的 typeCode 归入 1000
        public synchronized int getTypeIndex(int id) {
            // The map is built only while typeIndexMap is null. Each group from 1000 to 1038 is
            // asked for its typeCodes, and each code is stored with that group as its value.
            SparseIntArray map = JunkNode.getTypeIndexMap();
            if (map == null) {
                JunkNode.setTypeIndexMap(new SparseIntArray());

                // The do-while with post-increment visits groups 1000 through 1038 inclusive.
                // Groups 1000, 1022 and 1029 return null and add nothing.
                int index = 1000;

                do {
                    int group = index++;
                    int[] idsArray = getIdsForType(group);

                    // The length test is simply a non-empty check.
                    if (idsArray != null && (idsArray.length - 1) >= 0) {
                        do {
                            // Each pass takes the first code and replaces idsArray with a copy of
                            // the rest, so the static array itself is not changed. For example,
                            // {102} puts 102 -> 1001 and leaves an empty copy, which ends the
                            // loop.
                            int i = idsArray[0];
                            idsArray = Arrays.copyOfRange(idsArray, 1, idsArray.length);

                            map = JunkNode.getTypeIndexMap();
                            map.put(i, group);
                        } while (idsArray.length != 0);
                    }
                } while (index <= 1038);
            }


            SparseIntArray value = JunkNode.getTypeIndexMap();

            // SparseIntArray.get returns 0 for a missing key, and no group is 0, so 0 means the
            // code is not listed and the result falls back to 1000. For example, 102 gives 1001
            // and 999 gives 1000.
            if ((value.get(id)) != 0) {
                value = JunkNode.getTypeIndexMap();

                return value.get(id);
            } else {
                return 1000;
            }
        }

        /**
         * Maps an icon group to its array of typeCodes. 1000, 1022 and 1029 have no case and
         * return null, like any other value not listed.
         */
        public final int[] getIdsForType(int type) {
            switch (type) {
                case 1001:
                    return getCacheIds();
                case 1002:
                    return getApkIds();
                case 1003:
                    return getSystemIds();
                case 1004:
                    return getMemoryIds();
                case 1005:
                    return getAlbumIds();
                case 1006:
                    return getBigFileIds();
                case 1007:
                    return getEmptyFolderIds();
                case 1008:
                    return getRecentIds();
                case 1009:
                    return getTempIds();
                case 1010:
                    return getUninstallIds();
                case 1011:
                    return getResidualIds();
                case 1012:
                    return getThumbnailIds();
                case 1013:
                    return getMediaIds();
                case 1014:
                    return getJunkIds();
                case 1015:
                    return getInvalidIds();
                case 1016:
                    return getAutoIds();
                case 1017:
                    return getBigIds();
                case 1018:
                    return getHiddenIds();
                case 1019:
                    return getPackageIds();
                case 1020:
                    return getRootIds();
                case 1021:
                    return getOwnIds();
                case 1023:
                    return getLogIds();
                case 1024:
                    return getCleanIds();
                case 1025:
                    return getReadyIds();
                case 1026:
                    return getPrefixIds();
                case 1027:
                    return getSizeIds();
                case 1028:
                    return getApkCacheIds();
                case 1030:
                    return getExtIds();
                case 1031:
                    return getScanIds();
                case 1032:
                    return getBackupIds();
                case 1033:
                    return getDataIds();
                case 1034:
                    return getTrashIds();
                case 1035:
                    return getDirIds();
                case 1036:
                    return getObsoleteApkIds();
                case 1037:
                    return getOldIds();
                case 1038:
                    return getExtraIds();
                default:
                    return null;
            }
        }

        /**
         * These getters return the static array itself, not a copy. getTypeIndex reads them only
         * on the call that builds the map, so later changes to an array's contents do not reach
         * typeIndexMap.
         */
        public final int[] getJunkIds() {
            return JunkNode.getJunkIds();
        }

        public final int[] getInvalidIds() {
            return JunkNode.getInvalidIds();
        }

        /**
         * Group 1027 reads this array after 1005 has read albumIds, so 104 ends up mapped to 1027.
         */
        public final int[] getSizeIds() {
            return JunkNode.getSizeIds();
        }

        public final int[] getRecentIds() {
            return JunkNode.getRecentIds();
        }

        public final int[] getPrefixIds() {
            return JunkNode.getPrefixIds();
        }

        public final int[] getEmptyFolderIds() {
            return JunkNode.getEmptyFolderIds();
        }

        public final int[] getOldIds() {
            return JunkNode.getOldIds();
        }

        public final int[] getMemoryIds() {
            return JunkNode.getMemoryIds();
        }

        public final int[] getScanIds() {
            return JunkNode.getScanIds();
        }

        /**
         * Group 1005 reads this array first, and its mapping for 104 is later replaced by 1027.
         */
        public final int[] getAlbumIds() {
            return JunkNode.getAlbumIds();
        }

        public final int[] getMediaIds() {
            return JunkNode.getMediaIds();
        }

        public final int[] getOwnIds() {
            return JunkNode.getOwnIds();
        }

        public final int[] getThumbnailIds() {
            return JunkNode.getThumbnailIds();
        }

        public final int[] getUninstallIds() {
            return JunkNode.getUninstallIds();
        }

        public final int[] getBigFileIds() {
            return JunkNode.getBigFileIds();
        }

        public final int[] getRootIds() {
            return JunkNode.getRootIds();
        }

        public final int[] getExtIds() {
            return JunkNode.getExtIds();
        }

        public final int[] getDataIds() {
            return JunkNode.getDataIds();
        }

        public final int[] getPackageIds() {
            return JunkNode.getPackageIds();
        }

        public final int[] getBigIds() {
            return JunkNode.getBigIds();
        }

        public final int[] getAutoIds() {
            return JunkNode.getAutoIds();
        }

        public final int[] getBackupIds() {
            return JunkNode.getBackupIds();
        }

        public final int[] getTempIds() {
            return JunkNode.getTempIds();
        }

        public final int[] getLogIds() {
            return JunkNode.getLogIds();
        }

        public final int[] getHiddenIds() {
            return JunkNode.getHiddenIds();
        }

        public final int[] getCleanIds() {
            return JunkNode.getCleanIds();
        }

        public final int[] getApkCacheIds() {
            return JunkNode.getApkCacheIds();
        }

        public final int[] getReadyIds() {
            return JunkNode.getReadyIds();
        }

        public final int[] getResidualIds() {
            return JunkNode.getResidualIds();
        }

        public final int[] getObsoleteApkIds() {
            return JunkNode.getObsoleteApkIds();
        }

        public final int[] getCacheIds() {
            return JunkNode.getCacheIds();
        }

        public final int[] getApkIds() {
            return JunkNode.getApkIds();
        }

        public final int[] getSystemIds() {
            return JunkNode.getSystemIds();
        }

        public final int[] getDirIds() {
            return JunkNode.getDirIds();
        }

        public final int[] getTrashIds() {
            return JunkNode.getTrashIds();
        }

        public final int[] getExtraIds() {
            // Read for group 1038, the last group that getTypeIndex visits.
            return JunkNode.getExtraIds();
        }
    }

    /*
     * 类型 ID 分组：每个数组列出属于某个图标组（见 Builder.getIdsForType）的 typeCode。
     */
    public static final int[] getJunkIds() {
        // Like the Builder getters, these return the shared arrays directly.
        return junkIds;
    }

    public static final int[] getOwnIds() {
        return ownIds;
    }

    public static final int[] getUninstallIds() {
        return uninstallIds;
    }

    public static final int[] getThumbnailIds() {
        return thumbnailIds;
    }

    public static final int[] getOldIds() {
        return oldIds;
    }

    /**
     * Stays null until a getTypeIndex call first builds the map.
     */
    public static final SparseIntArray getTypeIndexMap() {
        return typeIndexMap;
    }

    public static final void setTypeIndexMap(SparseIntArray sparseIntArray) {
        // Setting null makes the next getTypeIndex call rebuild the map from the arrays. Any other
        // map is used as it is, and codes missing from it resolve to 1000.
        typeIndexMap = sparseIntArray;
    }

    public static final int[] getAlbumIds() {
        return albumIds;
    }

    public static final int[] getInvalidIds() {
        return invalidIds;
    }

    public static final int[] getSystemIds() {
        return systemIds;
    }

    public static final int[] getSizeIds() {
        return sizeIds;
    }

    public static final int[] getResidualIds() {
        return residualIds;
    }

    public static final int[] getTrashIds() {
        return trashIds;
    }

    public static final int[] getExtraIds() {
        return extraIds;
    }

    public static final int[] getCleanIds() {
        return cleanIds;
    }

    public static final int[] getApkIds() {
        return apkIds;
    }

    public static final int[] getDirIds() {
        return dirIds;
    }

    public static final int[] getRecentIds() {
        return recentIds;
    }

    public static final int[] getBigFileIds() {
        return bigFileIds;
    }

    public static final int[] getCacheIds() {
        return cacheIds;
    }

    public static final int[] getRootIds() {
        return rootIds;
    }

    public static final int[] getExtIds() {
        return extIds;
    }

    public static final int[] getDataIds() {
        return dataIds;
    }

    public static final int[] getPackageIds() {
        return packageIds;
    }

    public static final int[] getBigIds() {
        return bigIds;
    }

    public static final int[] getBackupIds() {
        return backupIds;
    }

    public static final int[] getTempIds() {
        return tempIds;
    }

    public static final int[] getLogIds() {
        return logIds;
    }

    public static final int[] getHiddenIds() {
        return hiddenIds;
    }

    public static final int[] getPrefixIds() {
        return prefixIds;
    }

    public static final int[] getApkCacheIds() {
        return apkCacheIds;
    }

    public static final int[] getReadyIds() {
        return readyIds;
    }

    public static final int[] getObsoleteApkIds() {
        return obsoleteApkIds;
    }

    public static final int[] getScanIds() {
        return scanIds;
    }

    public static final int[] getMemoryIds() {
        return memoryIds;
    }

    public static final int[] getMediaIds() {
        return mediaIds;
    }

    public static final int[] getEmptyFolderIds() {
        return emptyFolderIds;
    }

    public static final int[] getAutoIds() {
        return autoIds;
    }

}
