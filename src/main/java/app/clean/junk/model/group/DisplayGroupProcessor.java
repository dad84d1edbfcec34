/*
 * Turns a flat list of scan groups into top-level display groups, driven by a copied
 * DataWrapperConfig. Groups whose sortOrder is mapped each become one JunkNode under a parent
 * group. The parent is either an input group already registered under that type or a new one
 * titled from ResourceKeys. Newly created parents are fed back in, so mappings can nest. The
 * result holds only first-level types, in the order the config lists them.
 */
package app.clean.junk.model.group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.junk.res.ResourceKeys;
import util.sort.Sorter;

public final class DisplayGroupProcessor implements GroupProcessor {
    public final boolean passThrough;
    public final ArrayList<Integer> firstLevelDisplayTypes;
    public final TreeMap<Integer, Integer> displayTypeMap;
    public final boolean sortEnabled;

    /**
     * The list and map are copied, so later edits to the config do not change this processor.
     */
    public DisplayGroupProcessor(DataWrapperConfig dataWrapperConfig) {
        this.passThrough = dataWrapperConfig.isPassThrough();
        this.firstLevelDisplayTypes = new ArrayList<>(dataWrapperConfig.getFirstLevelDisplayTypes());
        this.displayTypeMap = new TreeMap<>(dataWrapperConfig.getDisplayTypeMap());
        this.sortEnabled = dataWrapperConfig.isSortEnabled();
    }

    @Override // app.clean.junk.model.group.GroupProcessor
    public ArrayList<JunkGroup> process(ArrayList<JunkGroup> arrayList) {
        // Returns the same list instance when it is non-null, and a new empty list only for null.
        if (passThrough) {
            return arrayList == null ? new ArrayList<>() : arrayList;
        }
        // Sorting runs before the input is copied into pending, so the order it leaves the list in
        // decides the order children are appended to parents.
        if (sortEnabled) {
            Sorter.Companion.sort(arrayList);
        }
        ArrayList<JunkGroup> result = new ArrayList<>();
        if (arrayList != null) {
            // Holds one group per type. A later input group with the same type replaces the
            // earlier one here.
            HashMap<Integer, JunkGroup> groupsByType = new HashMap<>();
            ArrayList<JunkGroup> pending = new ArrayList<>(arrayList);
            ArrayList<JunkGroup> created = new ArrayList<>();
            // Fold mapped groups into their parent groups; newly created parents are folded in the next pass
            while (!pending.isEmpty()) {
                for (JunkGroup group : pending) {
                    // Groups with unlisted, unmapped types are dropped. This includes a created
                    // parent whose own type is neither listed nor mapped.
                    if (!firstLevelDisplayTypes.contains(group.getSortOrder())
                            && !displayTypeMap.containsKey(group.getSortOrder())) {
                        continue;
                    }
                    // A type that is both listed and mapped is treated as mapped, so that group
                    // never becomes top-level itself.
                    if (displayTypeMap.containsKey(group.getSortOrder())) {
                        int parentType = displayTypeMap.get(group.getSortOrder());
                        // Children fold into whatever group is registered under the parent type at
                        // this moment: an input group seen earlier or a parent created here.
                        JunkGroup parent = groupsByType.get(parentType);
                        if (parent == null) {
                            parent = new JunkGroup();
                            parent.setSortOrder(parentType);
                            parent.setItems(new ArrayList<>());
                            parent.setSelectedSize(0L);
                            parent.setTotalSize(0L);
                            parent.setTitle(ResourceKeys.Companion.getKeyName(parent.getSortOrder()));
                            parent.setDescription(ResourceKeys.Companion.getKeyName(parent.getSortOrder()));
                            groupsByType.put(parentType, parent);
                            created.add(parent);
                        }
                        // An input group registered as a parent may still have null items.
                        if (parent.getItems() == null) {
                            parent.setItems(new ArrayList<>());
                        }
                        JunkNode node = new JunkNode();
                        node.setChildren(new ArrayList<>());
                        int[] itemTypes = JunkNode.Companion.itemTypesOf(group.getSortOrder());
                        // Falls back to 1000 when itemTypesOf returns null or an empty array;
                        // otherwise the first entry is used.
                        int itemType = 1000;
                        if (itemTypes != null && itemTypes.length != 0) {
                            itemType = itemTypes[0];
                        }
                        node.setItemType(itemType);
                        node.setChecked(group.isAllCleanable());
                        node.setGroupType(group.getSortOrder());
                        node.setSelectedSize(group.getSelectedSize());
                        node.setTitle(group.getTitle());
                        node.setDescription(group.getDescription());
                        node.setTotalSize(group.getTotalSize());
                        node.setKey(group.getKey());
                        ArrayList<JunkNode> groupItems = group.getItems();
                        if (groupItems != null) {
                            node.getChildren().addAll(groupItems);
                        }
                        parent.getItems().add(node);
                        // Sizes accumulate on top of any the parent already had. Children of 300
                        // and 200 total bytes, with 100 and 0 selected, add 500 total and 100
                        // selected.
                        parent.setSelectedSize(parent.getSelectedSize() + node.getSelectedSize());
                        parent.setTotalSize(parent.getTotalSize() + node.getTotalSize());
                        continue;
                    }
                    groupsByType.put(group.getSortOrder(), group);
                }
                // Only parents created in this pass are processed next, so existing groups are not
                // folded twice.
                pending.clear();
                pending.addAll(created);
                created.clear();
            }
            // A type with no group is skipped, and a type listed twice adds the same group twice.
            for (Integer type : firstLevelDisplayTypes) {
                if (groupsByType.containsKey(type)) {
                    result.add(groupsByType.get(type));
                }
            }
        }
        return result;
    }
}
