package app.cache2;

import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class VolumeCopies {

  public static final VolumeCopier INSTANCE = new VolumeCopier();

  /** Makes deep copies of junk groups and their nested nodes. */
  public static final class VolumeCopier {
    /**
     * Returns null for a null list; otherwise a new list of new JunkGroup objects in the same
     * order. Each field value goes from getter to setter, and only the item lists are rebuilt,
     * through copyItem.
     */
    public final ArrayList<JunkGroup> copyVolumes(ArrayList<JunkGroup> groups) {
      if (groups == null) return null;
      ArrayList<JunkGroup> out = new ArrayList<>();
      for (JunkGroup g : groups) {
        JunkGroup c = new JunkGroup();
        c.setSortOrder(g.getSortOrder());
        c.setTotalSize(g.getTotalSize());
        c.setDescription(g.getDescription());
        c.setExpanded(g.isExpanded());
        c.setSelectedSize(g.getSelectedSize());
        c.setCategory(g.getCategory());
        c.setPriority(g.getPriority());
        c.setKey(g.getKey());
        c.setIndex(g.getIndex());
        ArrayList<JunkNode> items = new ArrayList<>();
        Iterable<JunkNode> it = g.getItems();
        // A group whose items are null gets an empty list in the copy, not null.
        if (it != null) {
          for (JunkNode node : it) {
            items.add(VolumeCopies.INSTANCE.copyItem(node));
          }
        }
        c.setItems(items);
        out.add(c);
      }
      return out;
    }

    /**
     * The item must not be null. The copy recurses once per nesting level, so depth follows the
     * child tree, and a node reachable from its own children would never return.
     */
    public final JunkNode copyItem(JunkNode item) {
      JunkNode c = new JunkNode();
      c.setTimestamp(item.getTimestamp());
      c.setLabel(item.getLabel());
      c.setLastModified(item.getLastModified());
      c.setCount(item.getCount());
      c.setDepth(item.getDepth());
      c.setParentId(item.getParentId());
      c.setTitle(item.getTitle());
      c.setIcon(item.getIcon());
      c.setEditable(item.isEditable());
      c.setRecommended(item.isRecommended());
      c.setAvailable(item.isAvailable());
      c.setHint(item.getHint());
      c.setOrder(item.getOrder());
      c.setDuration(item.getDuration());
      c.setEnabled(item.isEnabled());
      c.setSource(item.getSource());
      c.setRoot(item.isRoot());
      // Null children stay unset on the copy. Group items, by contrast, become an empty list.
      if (item.getChildren() != null) {
        ArrayList<JunkNode> kids = new ArrayList<>();
        Iterable<JunkNode> children = item.getChildren();
        // getChildren is read a second time here, and this throws NullPointerException if that
        // read returns null.
        Intrinsics.checkNotNull(children);
        for (JunkNode child : children) {
          kids.add(VolumeCopies.INSTANCE.copyItem(child));
        }
        c.setChildren(kids);
      }
      c.setSelectable(item.isSelectable());
      c.setSelected(item.isSelected());
      c.setVisible(item.isVisible());
      c.setExpandable(item.isExpandable());
      c.setName(item.getName());
      c.setAlias(item.getAlias());
      c.setKind(item.getKind());
      c.setStatus(item.getStatus());
      c.setColor(item.getColor());
      c.setUrl(item.getUrl());
      c.setMimeType(item.getMimeType());
      c.setUserId(item.getUserId());
      c.setBadge(item.getBadge());
      c.setChecked(item.isChecked());
      c.setGroup(item.getGroup());
      c.setCleanableSize(item.getCleanableSize());
      c.setReclaimableSize(item.getReclaimableSize());
      c.setFlags(item.getFlags());
      c.setSpeed(item.getSpeed());
      c.setSubtitle(item.getSubtitle());
      c.setUpdated(item.getUpdated());
      c.setSizeText(item.getSizeText());
      c.setVersion(item.getVersion());
      c.setNote(item.getNote());
      return c;
    }
  }
}
