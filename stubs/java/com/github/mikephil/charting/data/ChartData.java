/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
 * only the members the app calls; charts are plain Views that hold their data and draw plain lines and bars.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    protected final List<T> mDataSets;
    public ChartData(List<T> sets) { mDataSets = sets == null ? new ArrayList<>() : sets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index); }
    public List<T> getDataSets() { return mDataSets; }
    public void notifyDataChanged() {}
    public void setValueTextSize(float size) {}
    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) if (set instanceof DataSet) ((DataSet<?>) set).setDrawValues(enabled);
    }
}
