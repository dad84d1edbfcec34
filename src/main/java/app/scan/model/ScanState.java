/*
 * Mutable holder that pairs a JunkGroup and a JunkNode with a checked flag. The fields are public
 * and stay null and false until the setters or direct writes fill them.
 */
package app.scan.model;

import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;

public final class ScanState {
 public JunkGroup mode;
 public JunkNode node;
 public boolean checked;

 public final JunkGroup getMode() {
    return this.mode;
 }

 public final JunkNode getNode() {
    return this.node;
 }

 public final void setMode(JunkGroup mode) {
    this.mode = mode;
 }

 public final boolean isChecked() {
    return this.checked;
 }

 public final void setChecked(boolean checked) {
    this.checked = checked;
 }

 public final void setNode(JunkNode node) {
    this.node = node;
 }
}
