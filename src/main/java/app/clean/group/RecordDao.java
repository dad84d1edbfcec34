/*
 * Maps file descriptions to drawable resource ids for list icons, and answers which numeric
 * category codes count as image or video. getIcon works from a FileType enum value. getIconByName
 * works from a type or name string by substring search. The category checks compare against fixed
 * code sets. Every method is stateless and is reached through the shared INSTANCE.
 */
package app.clean.group;

import java.util.Locale;

import trade.battery.matrices.main.R;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import app.clean.model.FileType;

/**
 * Holds no fields besides INSTANCE, so calls from any thread see the same results.
 */
public final class RecordDao {
    public static final RecordDao INSTANCE = new RecordDao();

    public final int getIcon(FileType fileType) {
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        // UN_KNOW, TEMP and EMPTY_FILE share the unknown-file icon, and any enum value not listed
        // reaches default and throws NoWhenBranchMatchedException.
        switch (fileType) {
            case UN_KNOW:
                return R.drawable.cm_main_icon_weizhi;
            case IMAGE:
                return R.drawable.cm_main_icon_img;
            case VIDEO:
                return R.drawable.cm_main_icon_video;
            case AUDIO:
                return R.drawable.cm_main_icon_audio;
            case APK:
                return R.drawable.cm_main_icon_apk;
            case DOCUMENT:
                return R.drawable.cm_main_icon_word;
            case LOG:
                return R.drawable.cm_main_icon_txt;
            case TEMP:
                return R.drawable.cm_main_icon_weizhi;
            case EMPTY_FILE:
                return R.drawable.cm_main_icon_weizhi;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // The checks run in order; the first extension found in the lower-cased type picks the icon.
    public final int getIconByName(String str) {
        int i;
        Intrinsics.checkNotNullParameter(str, "imageType");
        // Locale.ROOT keeps lower-casing independent of the device language, so matches such as
        // "pdf" behave the same under every locale.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Because "docx" contains "doc", the second test never changes the outcome; the same holds
        // for "xlsx" and "pptx" below.
        if (lowerCase.contains("doc") || lowerCase.contains("docx")) {
            return R.drawable.cm_main_icon_word;
        }
        if (lowerCase.contains("xls") || lowerCase.contains("xlsx")) {
            return R.drawable.cm_main_icon_excel;
        }
        if (lowerCase.contains("ppt") || lowerCase.contains("pptx")) {
            return R.drawable.cm_main_icon_ppt;
        }
        if (lowerCase.contains("pdf")) {
            return R.drawable.cm_main_icon_pdf;
        }
        if (lowerCase.contains("txt")) {
            return R.drawable.cm_main_icon_txt;
        }
        // For example, "application/x-7z-compressed" fails every earlier test and matches "7z"
        // here.
        if (lowerCase.contains("7z") || lowerCase.contains("tar") || lowerCase.contains("zip")) {
            return R.drawable.cm_main_icon_yasuobao;
        }
        if (lowerCase.contains("apk")) {
            return R.drawable.cm_main_icon_apk;
        }
        // The remaining audio, image and video checks assign i instead of returning, and only a
        // string that fails all of them returns the unknown icon.
        if (!lowerCase.contains("mp3")) {
            // Because this audio test runs first, "video/mpeg" gets the audio icon, while
            // "audio/mp4" later gets the video icon.
            if (!(lowerCase.contains("mpeg") || lowerCase.contains("wma") || lowerCase.contains("aac"))) {
                // For "image/png" every earlier test fails and "png" matches here; "wbmp" is
                // already caught by "bmp".
                if (!lowerCase.contains("bmp")
                        && !lowerCase.contains("jpeg")
                        && !lowerCase.contains("jp2")
                        && !lowerCase.contains("jpg")
                        && !lowerCase.contains("gif")
                        && !lowerCase.contains("tiff")
                        && !lowerCase.contains("png")
                        && !lowerCase.contains("exif")
                        && !lowerCase.contains("wbmp")
                        && !lowerCase.contains("mbm")) {
                    if (!(lowerCase.contains("mp4") || lowerCase.contains("avi") || lowerCase.contains("mov") || lowerCase.contains("3gp"))) {
                        // An empty string contains none of the substrings and ends here with the
                        // unknown icon.
                        return R.drawable.cm_main_icon_weizhi;
                    }
                    i = R.drawable.cm_main_icon_video;
                } else {
                    i = R.drawable.cm_main_icon_img;
                }
            } else {
                i = R.drawable.cm_main_icon_audio;
            }
        } else {
            i = R.drawable.cm_main_icon_audio;
        }
        return i;
    }

    /**
     * Image categories of the chat-app groups: the image codes of isSpecialA.
     */
    public final boolean isImage(int category) {
        // Delegates entirely to isSpecialA, so changing that code set changes which categories
        // count as images.
        return isSpecialA(category);
    }

    /**
     * Video categories of the chat-app groups: the codes of isSpecialB.
     */
    public final boolean isVideo(int category) {
        // Delegates entirely to isSpecialB, so the two must change together.
        return isSpecialB(category);
    }

    public final boolean isSpecialA(int i) {
        // True only for exactly 131, 137 and 145; every other value, including zero and negatives,
        // gives false.
        if (i == 131 || i == 137 || i == 145) {
            return true;
        }
        return false;
    }

    public final boolean isSpecialB(int i) {
        // True only for exactly 138 and 140; any other value gives false.
        if (i == 138 || i == 140) {
            return true;
        }
        return false;
    }
}
