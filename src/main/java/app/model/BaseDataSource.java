package app.model;

import java.util.ArrayList;

import app.util4.Marker;
import app.size.SizeUtils;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.group.GroupProcessor;
import cleaner.core.junk.model.DataSource;
import app.clean.model.ScanType;

public abstract class BaseDataSource implements DataSource {
    public final ArrayList<JunkGroup> groups;
    public final Marker source;

    public abstract GroupProcessor createSource();

    public BaseDataSource(ScanType scanType, ArrayList<JunkGroup> arrayList) {
        this.groups = arrayList;
        this.source = new Marker();
    }

    @Override
    public ArrayList<JunkGroup> getData() {
        // The groups are processed again on every call, and getTotalSize runs its own separate
        // pass over the same list.
        return createSource().process(this.groups);
    }

    @Override
    public long getTotalSize() {
        return SizeUtils.totalSize(createSource().process(this.groups));
    }
}
