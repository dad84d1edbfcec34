/*
 * Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served by Maven Central):
 * only the members the app calls. The library's transform package stands in the tree as app.ui.transform.
 */
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
