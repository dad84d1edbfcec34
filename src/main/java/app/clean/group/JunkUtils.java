/*
 * Groups and labels junk-scan results. mergeGroups folds a list of JunkGroup objects into image,
 * video and catch-all buckets by checking each group's sortOrder with RecordDao. getCategoryName
 * turns a numeric category code into its display label and falls back to caller text for codes it
 * does not know. Neither method keeps any state between calls.
 */
package app.clean.group;

import java.util.ArrayList;
import java.util.Iterator;

import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import kotlin.jvm.internal.Intrinsics;

public final class JunkUtils {

    // Folds the groups into at most one document, one image and one video group.
    public static final ArrayList<JunkGroup> mergeGroups(ArrayList<JunkGroup> originalArray) {
        // The three holders below are the first group seen of each kind. junkGroup is the
        // catch-all, junkGroup2 is the image holder and junkGroup3 is the video holder.
        Intrinsics.checkNotNullParameter(originalArray, "originalArray");
        ArrayList<JunkGroup> list = new ArrayList<>();
        Iterator<JunkGroup> it = originalArray.iterator();
        JunkGroup junkGroup = null;
        JunkGroup junkGroup2 = null;
        JunkGroup junkGroup3 = null;
        while (it.hasNext()) {
            JunkGroup next = it.next();
            RecordDao companion = RecordDao.INSTANCE;
            // The image check comes before the video check, so a sortOrder that RecordDao counts
            // as both ends up in the image bucket.
            if (companion.isImage(next.sortOrder)) {
                if (junkGroup2 == null) {
                    // The first image group becomes the holder as is: the input object itself is
                    // relabeled and kept, and no copy is made.
                    junkGroup2 = next;
                    next.key = "图片";
                } else {
                    // The later group's items are appended to the holder's list. If either list is
                    // null, the items are dropped, but the size below is still added.
                    ArrayList<JunkNode> arrayList = next.items;
                    if (arrayList != null) {
                        ArrayList<JunkNode> arrayList2 = junkGroup2.items;
                        if (arrayList2 != null) {
                            arrayList2.addAll(arrayList);
                        }
                    }
                    // Sizes add up across merged groups. For example, image groups of 10 and 25
                    // leave the holder with a totalSize of 35.
                    junkGroup2.totalSize += next.totalSize;
                }
            } else {
                RecordDao companion2 = RecordDao.INSTANCE;
                if (companion2.isVideo(next.sortOrder)) {
                    if (junkGroup3 == null) {
                        junkGroup3 = next;
                        next.key = "视频";
                    } else {
                        ArrayList<JunkNode> arrayList3 = next.items;
                        if (arrayList3 != null) {
                            ArrayList<JunkNode> arrayList4 = junkGroup3.items;
                            if (arrayList4 != null) {
                                arrayList4.addAll(arrayList3);
                            }
                        }
                        junkGroup3.totalSize += next.totalSize;
                    }
                } else if (junkGroup == null) {
                    junkGroup = next;
                    next.key = "文档";
                } else {
                    ArrayList<JunkNode> arrayList5 = next.items;
                    if (arrayList5 != null) {
                        ArrayList<JunkNode> arrayList6 = junkGroup.items;
                        if (arrayList6 != null) {
                            arrayList6.addAll(arrayList5);
                        }
                    }
                    junkGroup.totalSize += next.totalSize;
                }
            }
        }
        // The output order is always catch-all, then image, then video, whatever the input order.
        // A bucket with no groups is left out, so an empty input gives an empty list.
        if (junkGroup != null) {
            list.add(junkGroup);
        }
        if (junkGroup2 != null) {
            list.add(junkGroup2);
        }
        if (junkGroup3 != null) {
            list.add(junkGroup3);
        }
        return list;
    }

    // Maps a category code to its display name; unmatched codes fall back to the given text.
    public static final String getCategoryName(Integer code, String str) {
        // Each nesting level goes deeper only when the code differs from its value. A code that
        // matches leaves through that level's closing brace and returns the label placed right
        // after it. For example, 1001 passes the 1000 test but fails the 1001 test, so it returns
        // the cache-junk label. 1000 fails the outermost test and returns the unknown label at the
        // very end.
        if (code == null || code.intValue() != 1000) {
            if (code == null || code.intValue() != 1001) {
                if (code == null || code.intValue() != 1002) {
                    if (code == null || code.intValue() != 1003) {
                        // 1023 shares a label with no other code. It returns the unused-installer
                        // label, while 1003 returns the APK label from the level just outside.
                        if (code == null || code.intValue() != 1023) {
                            if (code == null || code.intValue() != 1004) {
                                if (code == null || code.intValue() != 1027) {
                                    if (code == null || code.intValue() != 1006) {
                                        if (code == null || code.intValue() != 1007) {
                                            if (code == null || code.intValue() != 1035) {
                                                if (code == null || code.intValue() != 1037) {
                                                    if (code == null || code.intValue() != 1036) {
                                                        if (code == null || code.intValue() != 1008) {
                                                            if (code == null || code.intValue() != 1009) {
                                                                if (code == null || code.intValue() != 1010) {
                                                                    if (code == null || code.intValue() != 1015) {
                                                                        if (code == null || code.intValue() != 1012) {
                                                                            if (code == null || code.intValue() != 1013) {
                                                                                if (code == null || code.intValue() != 1030) {
                                                                                    if (code == null || code.intValue() != 1031) {
                                                                                        if (code == null || code.intValue() != 1032) {
                                                                                            if (code == null || code.intValue() != 1033) {
                                                                                                if (code == null || code.intValue() != 1034) {
                                                                                                    if (code == null || code.intValue() != 1038) {
                                                                                                        if (code == null || code.intValue() != 1016) {
                                                                                                            if (code == null || code.intValue() != 1017) {
                                                                                                                // 1020 fails only this test and returns the
                                                                                                                // system-junk label directly after this level.
                                                                                                                if (code == null || code.intValue() != 1020) {
                                                                                                                    // Only codes that passed all 27 nested tests reach
                                                                                                                    // these flat checks, which handle the six remaining
                                                                                                                    // known codes one by one.
                                                                                                                    if (code != null && code.intValue() == 1021) {
                                                                                                                        return "系统缓存";
                                                                                                                    }
                                                                                                                    if (code != null && code.intValue() == 1022) {
                                                                                                                        return "放心清理";
                                                                                                                    }
                                                                                                                    if (code != null && code.intValue() == 1024) {
                                                                                                                        return "空文件";
                                                                                                                    }
                                                                                                                    if (code != null && code.intValue() == 1025) {
                                                                                                                        return "日志文件";
                                                                                                                    }
                                                                                                                    if (code != null && code.intValue() == 1026) {
                                                                                                                        return "临时文件";
                                                                                                                    }
                                                                                                                    if (code != null && code.intValue() == 1028) {
                                                                                                                        return "缓存文件";
                                                                                                                    }
                                                                                                                    // 1029 fails this test, so it leaves the block and
                                                                                                                    // returns the same system-junk label as 1020.
                                                                                                                    if (code == null || code.intValue() != 1029) {
                                                                                                                        // Null and every unlisted code end here. Because str
                                                                                                                        // is passed as an Object, a null str becomes the
                                                                                                                        // text "null".
                                                                                                                        return String.valueOf(str);
                                                                                                                    }
                                                                                                                }
                                                                                                                return "系统垃圾";
                                                                                                            }
                                                                                                            return "QQ";
                                                                                                        }
                                                                                                        return "微信";
                                                                                                    }
                                                                                                    return "Youtube专清";
                                                                                                }
                                                                                                return "TikTok专清";
                                                                                            }
                                                                                            return "Viber专清";
                                                                                        }
                                                                                        return "Telegram专清";
                                                                                    }
                                                                                    return "KaKao Talk专清";
                                                                                }
                                                                                return "Line专清";
                                                                            }
                                                                            return "FaceBook专清";
                                                                        }
                                                                        return "WhatsApp专清";
                                                                    }
                                                                    return "文档";
                                                                }
                                                                return "下载";
                                                            }
                                                            return "音频";
                                                        }
                                                        return "视频";
                                                    }
                                                    return "相似照片";
                                                }
                                                return "过亮过暗照片";
                                            }
                                            return "图片";
                                        }
                                        return "卸载残留";
                                    }
                                    return "大文件";
                                }
                                return "杂七杂八的垃圾文件";
                            }
                            return "内存";
                        }
                        return "无用安装包";
                    }
                    return "APK安装包";
                }
                return "广告垃圾";
            }
            return "缓存垃圾";
        }
        return "未知";
    }
}
