package app.cache.io.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.base.net.SdkFacade;

/**
 * Report items kept in files under the app's files dir, one file per storage key: persist adds to what
 * is stored, readItems takes everything stored out (the file is removed).
 */
public final class ObjectFileStore {
    private static File file(String key) {
        return new File(new File(SdkFacade.getContext().getFilesDir(), "reports"), key);
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T> List<T> read(String key, boolean take) {
        File f = file(key);
        List<T> items = new ArrayList<>();
        if (f.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
                items.addAll((List<T>) in.readObject());
            } catch (Exception e) {
                // an unreadable file counts as empty
            }
            if (take) f.delete();
        }
        return items;
    }

    public static <T> List<T> readItems(String key) {
        return read(key, true);
    }

    public static <T> List<T> loadEntries(String key) {
        return read(key, true);
    }

    public static synchronized <T> boolean persist(List<T> items, String key) {
        List<T> all = read(key, false);
        synchronized (items) {
            all.addAll(items);
        }
        File f = file(key);
        f.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            out.writeObject(new ArrayList<>(all));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
