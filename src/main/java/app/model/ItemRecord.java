package app.model;

import app.clean.junk.model.group.DataWrapperConfig;

public final class ItemRecord extends DataWrapperConfig {
    public ItemRecord() {
        // Starts enabled (pass-through), so a processor built with a new instance is already
        // switched on and keeps every group.
        setPassThrough(true);
    }
}
