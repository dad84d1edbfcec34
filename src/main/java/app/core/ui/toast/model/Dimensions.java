/*
 * Holds a mutable width and height; the constructor sets both and the getters return them
 * unchanged.
 */
package app.core.ui.toast.model;

public final class Dimensions {
    public int width;
    public int height;

    public Dimensions(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }
}
