package app.security.hookdetect;

import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.data.blob.table.codec.EncodedStringTable;
import app.cache.core.LogSink;
import app.core.security.util.NibbleSwap;
import app.core.security.util.StringDecoder;

public class HookDetector {

    public final Throwable throwable;

    public HookDetector(Throwable throwable) {
        this.throwable = throwable;
    }
    
    public final boolean hasHookInStackTrace() {
        boolean hasHook = false;
        boolean hasHookClass = false;
        boolean hasHookExActive = false;

        try {

            StackTraceElement[] stackTrace = throwable.getStackTrace();
            if (stackTrace != null) {
                for (int i = 0; i < stackTrace.length; i++) {
                    String STE = stackTrace[i].toString();

                    if (STE.contains(NibbleSwap.decode(EncodedStringTable.encodedDataFrame))) {
                        LogSink.logDebug(StringDecoder.decode(""));
                        hasHook = true;
                    }

                    if (STE.contains(StringDecoder.decode(""))) {
                        hasHookClass = true;
                        if (stackTrace.length - 1 == i) {
                            hasHookExActive = true;
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogSink.logDebug(StringDecoder.decode("") + (hasHook ? 1 : 0) + StringDecoder.decode("") + hasHookClass + StringDecoder.decode("") + hasHookExActive);
        // Only a trace whose last frame is the expected one counts as clean
        return hasHook || !hasHookClass || !hasHookExActive;
    }

    public final boolean hasHookClass() {
        try {
            ClassLoader.getSystemClassLoader().loadClass(NibbleSwap.decode(EncodedStringTable.encodedDataClass));
        } catch(Exception e) {
            if(!(e instanceof ClassNotFoundException))
                return true;
        }
        return false;
    }

    public boolean hasHookInMaps() {
        Set<String> hookedLibraries = new HashSet<>();
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(StringDecoder.decode("") + Process.myPid() + StringDecoder.decode("")));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if ((line.endsWith(StringDecoder.decode("")) || line.endsWith(StringDecoder.decode("")))) {
                    if (line.toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                        hookedLibraries.add(line);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !hookedLibraries.isEmpty();
    }

    public boolean detect() {
        return hasHookClass() || hasHookInStackTrace() || hasHookInMaps();
    }
}
