/*
 * Scan result whose groups are processed for display: each call to createSource builds a new
 * DisplayGroupProcessor configured with a fresh ItemRecord, which its constructor switches to
 * pass-through.
 */
package app.model;

import java.util.ArrayList;

import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.group.DisplayGroupProcessor;
import app.clean.junk.model.group.GroupProcessor;
import app.clean.model.ScanType;

public final class LocalDataSource extends BaseDataSource {
    public LocalDataSource(ScanType scanType, ArrayList<JunkGroup> arrayList) {
        super(scanType, arrayList);
    }

    @Override
    public GroupProcessor createSource() {
        DisplayGroupProcessor displayGroupProcessor = new DisplayGroupProcessor(new ItemRecord());
        return displayGroupProcessor;
    }
}
