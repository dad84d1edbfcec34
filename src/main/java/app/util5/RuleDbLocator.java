/*
 * Finds the on-disk path of a bundled database and unpacks it from an asset archive when the copy
 * under files/<parentName> is missing or older. resolve compares the integer in the asset version
 * file with the one in the same-named file under files/<parentName>. If the local number is at
 * least the asset number and the data file exists, that path is returned. Otherwise the old data
 * file is removed, the archive is extracted into that directory, and the asset version file is
 * copied beside it so later calls can skip extraction. Both configurations use the "ccn" directory
 * but different file names.
 */
package app.util5;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class RuleDbLocator {

    public static DbConfig ccnConfig = new DbConfig(
            "ccn.db",
            "tcv.nkp",
            "tc.nkp",
            "ccn"
    );

    public static DbConfig cfmConfig = new DbConfig(
            "cfm.db",
            "rtcv.nkp",
            "rtc.nkp",
            "ccn"
    );

    /**
     * Groups the four names resolve combines: the data and version files inside
     * files/<parentName>, the version file also read from assets, and the archive asset.
     */
    public static final class DbConfig {

        // data 文件名
        public String dataFileName;

        // 本地 版本号 文件名
        public String versionFileName;

        // asset 目录下 更新 文件名
        public String assetFileName;

        // 父目录
        public String parentName;

        public final String resolve(Context cxt) {

            Intrinsics.checkNotNullParameter(cxt, "cxt");


            // 获取 asset 版本文件中 记录的 版本号
            int assetCfmVers = -1;
            // -1 stands for an unknown version; an unreadable or non-numeric asset version file
            // leaves it at -1.
            if (!TextUtils.isEmpty(versionFileName)) {
                {
                    String assetPath = versionFileName;
                    Intrinsics.checkNotNullParameter(cxt, "cxt");
                    String content = null;
                    // 读取文本内容
                    if (!(assetPath == null || assetPath.length() == 0)) {
                        try {
                            InputStream ins = cxt.getAssets().open(assetPath);
                            Intrinsics.checkNotNullExpressionValue(ins, "cxt.assets.open(assetPath)");
                            BufferedReader reader = new BufferedReader(new InputStreamReader(ins));
                            try {
                                StringBuilder sb = new StringBuilder();
                                // Lines are joined without separators, so a file holding "12"
                                // followed by a newline reads as "12"; any other text makes
                                // parseInt fail and keeps -1.
                                String line = reader.readLine();
                                while (line != null) {
                                    sb.append(line);
                                    line = reader.readLine();
                                }
                                content = sb.toString();
                            } catch (Throwable t) {
                                // closeFinally closes the reader and attaches any close error to t
                                // before t is rethrown and caught below.
                                CloseableKt.closeFinally(reader, t);
                                throw t;
                            }
                            CloseableKt.closeFinally(reader, null);
                        } catch (Exception e) {
                            content = null;
                        }
                    }
                    // 读取 版本号 数值
                    if(null != content) {
                        try {
                            assetCfmVers = Integer.parseInt(content);
                        } catch (Exception ignore) {

                        }
                    }
                }
            }

            // 获取 本地 上一版 cfm 版本号
            int localCfmVers = -1;
            {
                Intrinsics.checkNotNullParameter(cxt, "cxt");
                // The local record sits at files/<parentName>/<versionFileName>, under the same
                // name as the asset version file.
                File file = new File(cxt.getFilesDir(), parentName);
                file = new File(file, versionFileName);
                if (file.exists()) {

                    {
                        String path = file.getAbsolutePath();
                        String content = null;

                        if (!(path == null || path.length() == 0)) {
                            try {
                                File mFile = new File(path);
                                FileInputStream ins = new FileInputStream(mFile);
                                BufferedReader reader = new BufferedReader(new InputStreamReader(ins));
                                try {
                                    StringBuilder sb = new StringBuilder();
                                    String line = reader.readLine();
                                    while (line != null) {
                                        sb.append(line);
                                        line = reader.readLine();
                                    }
                                    content = sb.toString();
                                } catch (Throwable t) {
                                    CloseableKt.closeFinally(reader, t);
                                    throw t;
                                }
                                CloseableKt.closeFinally(reader, null);
                            } catch (Exception e) {
                                content = null;
                            }
                        }
                        if(null != content) {
                            try {
                                // 有记录文件，解析 版本号
                                localCfmVers = Integer.parseInt(content);
                            } catch (Exception ignore) {
                            }
                        }
                    }
                }
            }

            // 获取 files/parentName 下 data 文件 路径
            String assetDbName = dataFileName;
            Intrinsics.checkNotNullParameter(cxt, "cxt");
            File file = new File(cxt.getFilesDir(), parentName);
            file = new File(file, assetDbName);
            String assetCfmPath = file.getAbsolutePath();

            Intrinsics.checkNotNullParameter(cxt, "cxt");


            // Case choice: local 5 and asset 5 keep the existing data file, while local -1 (no
            // record) and asset 5 re-extract. If both are -1, an existing local copy is kept.
            if(localCfmVers >= assetCfmVers){
                File tmpFile = new File(assetCfmPath);
                if(tmpFile.exists()) {
                    return tmpFile.getAbsolutePath();
                }
            }
            // 需要解压，先 删除 旧 数据
            File bookerDir = file.getParentFile();
            // The old data file is deleted before extraction so that the archive's copy replaces
            // it.
            if (file.exists()) {
                file.delete();
            }
            if (null != bookerDir && !bookerDir.exists()) bookerDir.mkdirs();

            // Extracts into files/<parentName> with clearFirst set; the returned path is not
            // checked for existence afterwards.
            if(Un7zExtractor.extractAsset(cxt,assetFileName,bookerDir.getAbsolutePath(),true)){
                // 拷贝 version 文件
                File tmpFile = new File(cxt.getFilesDir(),parentName);
                tmpFile = new File(tmpFile,versionFileName);
                // Written only after a successful extraction. If extraction fails, the data file
                // is already gone, so the next call extracts again whatever version is recorded.
                tmpFile.delete();
                AssetCopier.copyAsset(cxt,versionFileName,tmpFile.getAbsolutePath());
                return file.getAbsolutePath();
            }

            // null tells the caller that no data file could be produced.
            return null;
        }

        public DbConfig(String dataFileName, String versionFileName, String assetFileName, String parentName) {
            Intrinsics.checkNotNullParameter(dataFileName, "dataFileName");
            Intrinsics.checkNotNullParameter(versionFileName, "versionFileName");
            Intrinsics.checkNotNullParameter(assetFileName, "assetFileName");
            Intrinsics.checkNotNullParameter(parentName, "parentName");
            DbConfig dbConfig1 = this;
            dbConfig1.dataFileName = dataFileName;
            dbConfig1.versionFileName = versionFileName;
            dbConfig1.assetFileName = assetFileName;
            dbConfig1.parentName = parentName;
        }

    }

}
