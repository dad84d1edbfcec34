package app.clean.group;

import java.util.Locale;

import trade.battery.matrices.main.R$drawable;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.clean.model.FileType;

public final class RecordDao {
    public static final RecordDao INSTANCE = new RecordDao();

    /**
     * UN_KNOW, TEMP and EMPTY_FILE all share the generic cm_main_icon_weizhi icon. A null argument
     * fails the parameter check before the switch.
     */
    public final int getIcon(FileType fileType) {
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        switch (fileType) {
            case UN_KNOW:
                return R$drawable.cm_main_icon_weizhi;
            case IMAGE:
                return R$drawable.cm_main_icon_img;
            case VIDEO:
                return R$drawable.cm_main_icon_video;
            case AUDIO:
                return R$drawable.cm_main_icon_audio;
            case APK:
                return R$drawable.cm_main_icon_apk;
            case DOCUMENT:
                return R$drawable.cm_main_icon_word;
            case LOG:
                return R$drawable.cm_main_icon_txt;
            case TEMP:
                return R$drawable.cm_main_icon_weizhi;
            case EMPTY_FILE:
                return R$drawable.cm_main_icon_weizhi;
            // This is reached only for an enum constant not listed above. It throws instead of
            // falling back to the generic icon.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // The checks run in order; the first extension found in the lower-cased type picks the icon.
    public final int getIconByName(String str) {
        int i;
        Intrinsics.checkNotNullParameter(str, "imageType");
        // Locale.ROOT keeps the lowering independent of the device locale, so "PDF" matches "pdf"
        // on every device.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Matching is by substring anywhere in the string, not by suffix. Because "docx" already
        // contains "doc", the second test in this pair never changes the result. The same holds
        // for "xlsx"/"xls" and "pptx"/"ppt".
        if (StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "doc", false, 2, (Object) null) || StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "docx", false, 2, (Object) null)) {
            return R$drawable.cm_main_icon_word;
        }
        if (StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "xls", false, 2, (Object) null) || StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "xlsx", false, 2, (Object) null)) {
            return R$drawable.cm_main_icon_excel;
        }
        if (StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "ppt", false, 2, (Object) null) || StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "pptx", false, 2, (Object) null)) {
            return R$drawable.cm_main_icon_ppt;
        }
        if (StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "pdf", false, 2, (Object) null)) {
            return R$drawable.cm_main_icon_pdf;
        }
        if (StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "txt", false, 2, (Object) null)) {
            return R$drawable.cm_main_icon_txt;
        }
        if (StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "7z", false, 2, (Object) null) || StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "tar", false, 2, (Object) null) || StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "zip", false, 2, (Object) null)) {
            return R$drawable.cm_main_icon_yasuobao;
        }
        if (StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "apk", false, 2, (Object) null)) {
            return R$drawable.cm_main_icon_apk;
        }
        // Audio is tested before images and video, so "video/mpeg" contains "mpeg" and gets the
        // audio icon. A string that matches nothing, including the empty string, gets the generic
        // icon.
        if (!StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "mp3", false, 2, (Object) null)) {
            if (!(StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "mpeg", false, 2, (Object) null) || StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "wma", false, 2, (Object) null) || StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "aac", false, 2, (Object) null))) {
                if (!StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "bmp", false, 2, (Object) null)
                        && !StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "jpeg", false, 2, (Object) null)
                        && !StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "jp2", false, 2, (Object) null)
                        && !StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "jpg", false, 2, (Object) null)
                        && !StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "gif", false, 2, (Object) null)
                        && !StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "tiff", false, 2, (Object) null)
                        && !StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "png", false, 2, (Object) null)
                        && !StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "exif", false, 2, (Object) null)
                        && !StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "wbmp", false, 2, (Object) null)
                        && !StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "mbm", false, 2, (Object) null)) {
                    if (!(StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "mp4", false, 2, (Object) null) || StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "avi", false, 2, (Object) null) || StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "mov", false, 2, (Object) null) || StringsKt.contains$default((CharSequence) lowerCase, (CharSequence) "3gp", false, 2, (Object) null))) {
                        return R$drawable.cm_main_icon_weizhi;
                    }
                    i = R$drawable.cm_main_icon_video;
                } else {
                    i = R$drawable.cm_main_icon_img;
                }
            } else {
                i = R$drawable.cm_main_icon_audio;
            }
        } else {
            i = R$drawable.cm_main_icon_audio;
        }
        return i;
    }

    /**
     * Returns true only for 131, 137 and 145.
     */
    public final boolean isSpecialA(int i) {
        if (i == 131 || i == 137 || i == 145) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for 138 and 140.
     */
    public final boolean isSpecialB(int i) {
        if (i == 138 || i == 140) {
            return true;
        }
        return false;
    }
}
