package app.ui.state;

/**
 * States a view can show.
 */
public enum ViewState {
    LOADING, EMPTY, ERROR, CONTENT;

    private ViewState() {
    }
}
