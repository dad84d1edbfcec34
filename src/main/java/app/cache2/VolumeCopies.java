/*
 * Deep-copies lists of junk groups: copyVolumes rebuilds each group field by field and passes
 * every item through copyItem, which clones a node and recursively rebuilds its child list, so no
 * list is shared with the source.
 */
package app.cache2;

import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import java.util.ArrayList;

public final class VolumeCopies {

  /**
   * copyItem recurses through this instance, so the recursion depth equals the depth of the node
   * tree.
   */
  public static final VolumeCopier INSTANCE = new VolumeCopier();

  /** Makes deep copies of junk groups and their nested nodes. */
  public static final class VolumeCopier {
    /**
     * Null input gives null; a group whose items are null gets an empty list rather than null.
     */
    public final ArrayList<JunkGroup> copyVolumes(ArrayList<JunkGroup> groups) {
      if (groups == null) return null;
      ArrayList<JunkGroup> out = new ArrayList<>();
      for (JunkGroup g : groups) {
        JunkGroup c = new JunkGroup();
        c.setSortOrder(g.getSortOrder());
        c.setTotalSize(g.getTotalSize());
        c.setDescription(g.getDescription());
        c.setSelectedSize(g.getSelectedSize());
        c.setExtraSize(g.getExtraSize());
        c.setTitle(g.getTitle());
        c.setIcon(g.getIcon());
        c.setViewType(g.getViewType());
        c.setKey(g.getKey());
        ArrayList<JunkNode> items = new ArrayList<>();
        Iterable<JunkNode> it = g.getItems();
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
     * A node with null children keeps whatever children the clone carries; a clone failure becomes
     * an unchecked IllegalStateException.
     */
    public final JunkNode copyItem(JunkNode item) {
      JunkNode c;
      try {
        // clone copies every field; the child list is then rebuilt below.
        c = (JunkNode) item.clone();
      } catch (CloneNotSupportedException e) {
        throw new IllegalStateException(e);
      }
      if (item.getChildren() != null) {
        ArrayList<JunkNode> kids = new ArrayList<>();
        for (JunkNode child : item.getChildren()) {
          kids.add(VolumeCopies.INSTANCE.copyItem(child));
        }
        c.setChildren(kids);
      }
      return c;
    }
  }
}
