package app.image2;

/** Part of the "nox" update SDK stand-in: a running update prompt that can be paused or cancelled. */
public interface Tracker {
    void pause();

    void cancel();
}
