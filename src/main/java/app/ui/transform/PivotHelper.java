/*
 * Sets a view's pivot on one axis: axis 0 means X and 1 means Y. anchorValue -1 picks the middle,
 * -2 the far edge, and any other value an absolute pixel offset. The nested enums build helpers
 * for the six named anchors.
 */
package app.ui.transform;

import android.view.View;

public class PivotHelper {
    public int axis;
    public int anchorValue;

    public PivotHelper(int axis, int anchorValue) {
        this.axis = axis;
        this.anchorValue = anchorValue;
    }

    /**
     * Pivots come from the view's current width or height, so calling this before layout, when
     * both are 0, puts the pivot at 0. With width 200, CENTER gives 100 and RIGHT gives 200. An
     * axis other than 0 or 1 changes nothing.
     */
    public void apply(View v) {
        if (axis == 0) {
            switch (anchorValue) {
                case -1:
                    v.setPivotX(0.5f * v.getWidth()); break;
                case -2:
                    v.setPivotX(v.getWidth()); break;
                default:
                    v.setPivotX(anchorValue);
            }
        } else if (axis == 1) {
            switch (anchorValue) {
                case -1:
                    v.setPivotY(0.5f * v.getHeight()); break;
                case -2:
                    v.setPivotY(v.getHeight()); break;
                default:
                    v.setPivotY(anchorValue);
            }
        }
    }

    public enum HorizontalPivot {
        LEFT {
            @Override public PivotHelper create() {
                return new PivotHelper(0, 0);
            }
        },
        CENTER {
            @Override public PivotHelper create() {
                return new PivotHelper(0, -1);
            }
        },
        RIGHT {
            @Override public PivotHelper create() {
                return new PivotHelper(0, -2);
            }
        };

        public abstract PivotHelper create();
    }

    public enum VerticalPivot {
        TOP {
            @Override public PivotHelper create() {
                return new PivotHelper(1, 0);
            }
        },
        CENTER {
            @Override public PivotHelper create() {
                return new PivotHelper(1, -1);
            }
        },
        BOTTOM {
            @Override public PivotHelper create() {
                return new PivotHelper(1, -2);
            }
        };

        public abstract PivotHelper create();
    }
}
