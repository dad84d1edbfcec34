/*
 * Holds three fixed int identifiers for dimension resources as public static constants.
 */
package me.drakeet.multitype;

/**
 * Final, so this constant holder cannot be subclassed.
 */
public final class R$dimen {
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0603be;
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0603bf;
  public static final int item_touch_helper_swipe_escape_velocity = 0x7f0603c0;
}
