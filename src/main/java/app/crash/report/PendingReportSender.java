package app.crash.report;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

import app.core.security.util.IoUtils;
import app.core.security.util.StringDecoder;
import app.crash.core.ApplicationLifecycleListener;
import app.crash.core.CrashReport;

public class PendingReportSender extends ApplicationLifecycleListener {

    public Context context;

    public PendingReportSender(Context context) {
        this.context = context;
    }

    public static boolean isPendingFile(String fileName) {
        return fileName != null && fileName.startsWith(StringDecoder.decode(""));
    }

    @Override
    public void uncaughtException(CrashReport report, Thread thread, Throwable caught) {
        String app = context.getPackageName();
        boolean hadCrash = false;

        File file = new File(StringDecoder.decode(""));
        if (file.exists()) {
            final String orgText = StringDecoder.decode("");
            final String newText = StringDecoder.decode("");

            BufferedReader reader = null;
            FileWriter writer = null;
            try {
                File destFile = report.files().file(StringDecoder.decode(""));
                report.putFormat(StringDecoder.decode(""), CrashReport.ValueFormat.HUMAN_SIZE);

                reader = new BufferedReader(new FileReader(file));
                writer = new FileWriter(destFile);

                String line, lastLine = "";
                boolean copying = false;

                // Copies every block for this package, starting one line before its first line
                while ((line = reader.readLine()) != null) {
                    if (!copying && line.contains(orgText) && line.contains(app)) {
                        copying = hadCrash = true;
                    }

                    if (copying) {
                        writer.write(lastLine + "\n");
                    }

                    if (copying && line.contains(newText)) {
                        writer.write(line + "\n");
                        copying = false;
                    }

                    lastLine = line;
                }

                writer.flush();
                IoUtils.closeQuietly(writer);
                IoUtils.closeQuietly(reader);

                if (!hadCrash && destFile.exists()) {
                    destFile.delete();
                }
            } catch (Throwable ignored) {
            } finally {
                if (writer != null) IoUtils.closeQuietly(writer);
                if (reader != null) IoUtils.closeQuietly(reader);
            }
        }

        if (hadCrash) {
            return;
        }

        file = new File(StringDecoder.decode(""));
        if (file.exists()) {
            File[] files = file.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.contains(app);
                }
            });

            if (files != null) {
                for (File f : files) {
                    try {
                        String fileName = f.getName();

                        if (!fileName.startsWith(StringDecoder.decode(""))) {
                            fileName = StringDecoder.decode("") + fileName;
                        }

                        report.files().addFile(fileName, f);
                        report.putFormat(StringDecoder.decode(""), CrashReport.ValueFormat.HUMAN_SIZE);
                    } catch (Throwable ignored) { }
                }
            }
        }
    }

}
