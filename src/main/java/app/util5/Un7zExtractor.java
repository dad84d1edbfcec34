/*
 * Unpacks a 7z archive from the app's assets into a directory using the un7zip native library. The
 * asset is first copied to a temporary file inside the destination. Next the native library is
 * loaded, falling back to a copy under files/so_lib2s. The extraction then runs, and the temporary
 * file is deleted afterwards. Returns true only when extraction finishes without throwing; a
 * failed asset copy returns false, and a failed fallback load throws RuntimeException.
 */
package app.util5;

import android.content.Context;
import android.text.TextUtils;

import app.nativelib.LibraryCopier;

import com.dec.un7z.Z7Extractor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class Un7zExtractor {


    public static final boolean extractAsset(Context context, String assetName, String destPath,boolean clearFirst){

        if(TextUtils.isEmpty(destPath)){
            return false;
        }

        {
            File destFile = new File(destPath);
            // File.delete only removes a file or an empty directory, so with clearFirst set, a
            // populated directory stays in place.
            if(clearFirst){
                if(destFile.exists()){
                    destFile.delete();
                }
            }
            destFile = new File(destPath);
            if (!destFile.exists() || !destFile.isDirectory()) {
                destFile.mkdirs();
            }
        }

        int result = -1;
        // Millisecond time plus thread id, as in .temp<millis>_<threadId>, keeps calls on
        // different threads from sharing one temporary file.
        String fileName = destPath+File.separator+".temp"+System.currentTimeMillis()+"_"+Thread.currentThread().getId();

        // 拷贝 asset 到 临时文件
        try (InputStream in = context.getAssets().open(assetName);
             FileOutputStream out = new FileOutputStream(fileName)) {
            // Copies in 16 KiB chunks until read returns -1.
            byte[] buffer = new byte[16384];
            int read = 0;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            out.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // 先尝试原生加载
        try {
            // The library's own loader is tried first. If that fails, a copy under files/so_lib2s is
            // loaded by absolute path.
            Z7Extractor.loadLibrary("un7zip");
        } catch (Throwable e) {
            // 原生加载失败时，拷贝 so 到 files 目录下 再加载
            File filesDir = context.getFilesDir();
            if(null != filesDir){
                String dir = filesDir.getAbsolutePath() + "/so_lib2s";
                File libDir = new File(dir);
                String path = dir + "/libun7zip.so";
                File libFile = new File(path);
                boolean needCopy = false;
                if (!libDir.exists()) {
                    libDir.mkdir();
                    FileSystemHelper.INSTANCE.setPermissions(dir, 0755, -1, -1);
                    needCopy = true;
                }
                // The library is copied again when its directory was just created, or when the
                // file is missing or smaller than 4096 bytes.
                if (!libFile.exists() || libFile.length() < 4096) {
                    needCopy = true;
                }
                if (needCopy) {
                    File libPathFile = new File(dir);
                    // 删除已存在的。
                    for (File fileItem : libPathFile.listFiles()) {
                        if (fileItem.isFile() && fileItem.exists()) {
                            fileItem.delete();
                        }
                    }
                    //拷贝文件
                    try {
                        libFile = new File(path);
                        libFile.createNewFile();
                        LibraryCopier.copyLibrary(context, libFile);
                        // Mode 0755 (owner rwx, others r-x) is applied to the copied library, as
                        // it was to its directory.
                        FileSystemHelper.INSTANCE.setPermissions(path, 0755, -1, -1);
                    } catch (Exception e2) {

                    }
                }
                // 尝试 加载
                try {
                    if(libFile.exists())
                        Runtime.getRuntime().load(path);
                } catch (Throwable t) {
                    try {
                        // A library that fails to load is deleted so that the next call copies it
                        // again.
                        libFile.delete();
                    } catch (Exception e3) {
                    }
                    throw new RuntimeException(t);
                }

            }
        }

        // unzip
        try {
            // Extraction writes into destPath; the third argument is passed as null.
            Z7Extractor.extract(fileName, destPath,null);
            result = 0;
        } catch (Throwable e) {
        }

        (new File(fileName)).delete();

        // The temporary archive copy has already been deleted in both outcomes; result stays -1 if
        // extract threw.
        return result == 0;
    }

}
