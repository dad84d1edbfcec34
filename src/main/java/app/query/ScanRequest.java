package app.query;

import java.util.ArrayList;

import u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u932u93cu92cu91f.u932u94bu942u942u942u942u932_2;

import app.model.LocalDataSource;
import app.clean.junk.model.JunkGroup;
import app.scan.result.ScanProvider;
import core.scan.junk.model.ScanResult;
import app.clean.model.ScanType;

public final class ScanRequest implements ScanProvider {

    public final ScanType scanType;
    public final ArrayList<JunkGroup> items;

    public ScanRequest(ScanType scanType, ArrayList<JunkGroup> items) {
        u932u94bu942u942u942u942u932_2.ललजाटऱज(scanType, "scanType");
        this.scanType = scanType;
        // items is kept as the caller's own list, so later changes to it reach every source
        // created here.
        this.items = items;
    }

    @Override
    public ScanResult createSource() {
        // Each call builds a new data source.
        LocalDataSource dataSource = new LocalDataSource(this.scanType, this.items);
        return dataSource;
    }

}
