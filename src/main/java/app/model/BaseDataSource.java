/*
 * Abstract scan result that keeps a list of junk groups and passes them, on every read, through a
 * processor supplied by the subclass. Both getData and getTotalSize call createSource again, so
 * each read builds a fresh processor and processes the stored list anew rather than reusing an
 * earlier result.
 */
package app.model;

import java.util.ArrayList;

import app.util4.Marker;
import app.scan5.ScanHelperKt;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.group.GroupProcessor;
import app.scan.result.ScanResult2;
import app.clean.model.ScanType;

public abstract class BaseDataSource implements ScanResult2 {
    public final ArrayList<JunkGroup> groups;
    public final Marker source;

    public abstract GroupProcessor createSource();

    public BaseDataSource(ScanType scanType, ArrayList<JunkGroup> arrayList) {
        this.groups = arrayList;
        this.source = new Marker();
    }

    @Override
    public ArrayList<JunkGroup> getData() {
        return createSource().process(this.groups);
    }

    @Override
    public long getTotalSize() {
        return ScanHelperKt.totalGroupSize(createSource().process(this.groups));
    }
}
