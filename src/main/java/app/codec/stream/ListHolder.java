package app.codec.stream;

import java.util.ArrayList;
import java.util.List;

/** One page of a paged rights-API answer: its items and whether it is the last page. */
public final class ListHolder<T> {
    private boolean end;
    private List<T> items = new ArrayList<>();

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
