package app.clean;

import java.util.Arrays;
import java.util.List;

import app.cache.rules.CleanConfig;

/**
 * Detection of regex special characters, plus the data holders of a parsed search query.
 */
public class RegexUtils {

    // REGEX_SPECIAL_CHARS must be sorted or binary search won't work.
    public static char[] REGEX_SPECIAL_CHARS =
            new char[] {'$', '(', ')', '*', '+', '-', '.', '?', '[', '\\', ']', '^', '{', '|', '}'};

    /**
     * Stops at the first special character: "a.b" gives true, while "abc" and "" give false. A
     * null string throws.
     */
    public static boolean hasRegexChars(String s) {
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char tok = s.charAt(i);

            if (Arrays.binarySearch(REGEX_SPECIAL_CHARS, tok) >= 0) return true;
        }
        return false;
    }

    public static class SearchQuery {
        public String pkgs;
        public List<Filter> filters = null;
        public String suffix = null;
        public List<String> names = null;
        public CleanConfig config = null;

        @Override
        public String toString() {
            // With no filters this returns null. Otherwise filters "a" and "b" with suffix "x"
            // give "#a#b [] x". pkgs and names are left out.
            if (filters == null) return null;
            StringBuilder sb = new StringBuilder();
            for (Filter filter : filters) {
                sb.append("#").append(filter.name);
            }

            return sb.toString() + " [] " + suffix;
        }
    }

    public static class Filter {
        public String name = null;
        public boolean negated = false;
    }

    public static class Term {
        public String name;
        public List<String> values;
        public CleanConfig config = null;
    }

    public static class Option {
        public String value = null;
        public String key = null;
        public CleanConfig config = null;
    }
}
