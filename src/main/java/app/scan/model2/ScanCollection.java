package app.scan.model2;

import java.util.ArrayList;
import java.util.List;

import app.image.model.ImageItem;

public class ScanCollection {
    /**
     * Starts empty rather than null, though the public field can be replaced.
     */
    public List<ImageItem> items = new ArrayList<>();
}
