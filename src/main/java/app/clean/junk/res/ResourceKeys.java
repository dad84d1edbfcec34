/*
 * Maps integer group-type ids to string resource keys of the form "str_res_alis_*".
 * DisplayGroupProcessor uses them as both the title and the description of parents it creates. The
 * lookup is a pure switch with no state, shared through Companion and INSTANCE.
 */
package app.clean.junk.res;

public final class ResourceKeys {

    public static final class ResourceKeyLookup {
        /**
         * Ids 1005 and 1027 share one key. Any id not listed, including 1000 and 1038, returns
         * "undefined", so a created parent of such a type shows that literal text.
         */
        public final String getKeyName(int constId) {
            switch (constId) {
                case 1001: return "str_res_alis_cache_junk";
                case 1002: return "str_res_alis_ad_junk";
                case 1003: return "str_res_alis_apk_files";
                case 1004: return "str_res_alis_memory_junk";
                case 1005:
                case 1027: return "str_res_alis_more_junk";
                case 1006: return "str_res_alis_bigfile_junk";
                case 1007: return "str_res_alis_residual_junk";
                case 1008: return "str_res_alis_video";
                case 1009: return "str_res_alis_audio";
                case 1010: return "str_res_alis_download";
                case 1011: return "str_res_alis_image_memes_low";
                case 1012: return "str_res_alis_whatsapp";
                case 1013: return "str_res_alis_facebook";
                case 1014: return "str_res_alis_image";
                case 1015: return "str_res_alis_document";
                case 1016: return "str_res_alis_wechat";
                case 1017: return "str_res_alis_qq";
                case 1018: return "str_res_alis_recent_file";
                case 1019: return "str_res_alis_duplicate_file";
                case 1020: return "str_res_alis_other_junk";
                case 1021: return "str_res_alis_system_cache";
                case 1022: return "str_res_alis_can_direct_clean";
                case 1023: return "str_res_alis_apk_junk";
                case 1024: return "str_res_alis_empty_folder";
                case 1025: return "str_res_alis_log";
                case 1026: return "str_res_alis_temp_files";
                case 1028: return "str_res_alis_cache_file";
                case 1029: return "str_res_alis_system_junk";
                case 1030: return "str_res_alis_line";
                case 1031: return "str_res_alis_kakao_talk";
                case 1032: return "str_res_alis_telegram";
                case 1033: return "str_res_alis_viber";
                case 1034: return "str_res_alis_tiktok";
                case 1035: return "str_res_alis_album";
                case 1036: return "str_res_alis_similar_image";
                case 1037: return "str_res_alis_dim_image";
                default: return "undefined";
            }
        }

        // The workers look the same key up as fromCode, fromId and resolve.
        public final String fromCode(int constId) {
            return getKeyName(constId);
        }

        public final String fromId(int constId) {
            return getKeyName(constId);
        }

        public final String resolve(int constId) {
            return getKeyName(constId);
        }

        public ResourceKeyLookup() {}
    }

    public static final ResourceKeyLookup Companion = new ResourceKeyLookup();
    /**
     * Same object as Companion.
     */
    public static final ResourceKeyLookup INSTANCE = Companion;
}
