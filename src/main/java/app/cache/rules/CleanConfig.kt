/*
 * Holds one cleaning rule set as public fields and turns its raw text fields into lookup
 * structures on demand. Callers fill the text fields and then call the parse methods:
 * parseEntries, parseJsonRules or parsePipeRules, parseExcludes and parsePaths each read one text
 * field and write one structured field. localizedName and getKey read the entryMap built by the
 * JSON or pipe parser. The nested CleanEntry type and its EntryParser companion split entriesText
 * into entries. The outer companion returns a fixed list of default exclusion strings that does
 * not depend on any instance.
 */
package app.cache.rules

import android.text.TextUtils
import app.util5.LocaleUtils
import app.util5.PathUtils
import java.util.TreeSet
import org.json.JSONArray

/**
 * This holds one cleaning rule set. The raw text fields (langNameAlert, entriesText, pkgs, dirs)
 * are turned into structured fields only when the matching parse method is called, so those
 * fields stay null until then.
 */
class CleanConfig {

    @JvmField
    var name: String? = null

    @JvmField
    var type = 1

    @JvmField
    var source: String? = null

    @JvmField
    var summary: String? = null

    /**
     * Raw rule text read by two parsers. parseJsonRules reads it as a JSON array of objects with
     * "p" and "r" keys. parsePipeRules reads it as "|"-joined "pkg[,pkg]:time[,...]" pieces. Which
     * parser is called decides how the same text is understood.
     */
    @JvmField
    var langNameAlert: String? = null

    /**
     * A comma-separated list of "path:n:depth" pieces, read by parseEntries through
     * CleanEntry.parseList. A piece with fewer than three colon fields makes the parse throw.
     */
    @JvmField
    var entriesText: String? = null

    /**
     * Comma-separated strings that parseExcludes turns into the sorted excludes set.
     */
    @JvmField
    var pkgs: String? = null

    /**
     * Raw directory list that parsePaths splits with PathUtils.splitToArray. The separator is
     * decided by that helper, not here.
     */
    @JvmField
    var dirs: String? = null

    @JvmField
    var flags = 0

    @JvmField
    var hint: String? = null

    @JvmField
    var minSize = 0

    @JvmField
    var priority = 0

    @JvmField
    var version = 2

    @JvmField
    var order = 0

    /**
     * Keyed by the "p" value of each JSON rule, or by each comma-split package of a pipe rule.
     * JSON rules set only PathEntry.text and pipe rules set only PathEntry.time. localizedName
     * reads this map with locale tags as keys.
     */
    @JvmField
    var entryMap: HashMap<String?, PathEntry>? = null

    @JvmField
    var label: String? = null

    /**
     * Grows with every parseEntries call and keeps earlier items, so calling parseEntries twice
     * lists every piece twice. It can hold null items for empty pieces.
     */
    @JvmField
    var entries: MutableList<CleanEntry?>? = null

    /**
     * The non-empty pieces of dirs, in their original order. Every parsePaths call that sees a
     * non-empty dirs rebuilds this list from scratch.
     */
    @JvmField
    var subPaths: MutableList<String>? = null

    /**
     * A TreeSet, so the strings are kept deduplicated and in natural String order. For example,
     * "b,a,b" is stored as [a, b].
     */
    @JvmField
    var excludes: TreeSet<String>? = null

    @JvmField
    var parent: CleanConfig? = null

    @JvmField
    var children: MutableList<CleanConfig>? = null

    @JvmField
    var keepCount = 0

    @JvmField
    var maxAge = 0

    @JvmField
    var tags: MutableList<String>? = null

    /** Row fields of the pathquery table (see CleanRule), set by the loaders. */
    @JvmField
    var pathId = 0

    @JvmField
    var dir: String? = null

    @JvmField
    var resCode = 0

    @JvmField
    var cleanType = 0

    @JvmField
    var cleanAdv = 0

    @JvmField
    var cleanTime = 0

    /** "|"-separated ids of suffix sets that a cleanType 4 rule leaves out. */
    @JvmField
    var suffixInfo: String? = null

    @JvmField
    var unincCleanTime = 0

    /** A non-zero value makes the residual scan add none of this rule's paths. */
    @JvmField
    var disabled = 0

    /** Path of the rule directory relative to the storage root, and its absolute path. */
    @JvmField
    var relativePath: String? = null

    @JvmField
    var path: String? = null

    /** The rule's display key: its name in the current language (see localizedName). */
    fun getKey(): String? = localizedName()

    /**
     * Appends the entries parsed from entriesText rather than replacing them, and creates the list
     * on first use. An empty entriesText returns before the list is created, so entries can stay
     * null. parseList runs in full before addAll, so a malformed piece throws out of this method
     * and adds nothing to entries. The list may still have been created empty by then.
     */
    fun parseEntries() {
        if (TextUtils.isEmpty(entriesText)) {
            return
        }
        // Created only when absent, so a second call appends to the list from an earlier call.
        if (entries == null) {
            entries = ArrayList()
        }
        // parseList returns null only for empty text, and the check above has already returned in
        // that case, so this !! does not throw for that reason.
        entries!!.addAll(
            CleanEntry.parseList(entriesText)!!
        )
    }

    /**
     * JSON格式的规则需要转到entry map里方便判定
     */
    fun parseJsonRules() {
        // Malformed JSON is caught below, so a bad langNameAlert never escapes this method. It only
        // leaves the map as it was at the point of failure.
        if (TextUtils.isEmpty(langNameAlert)) {
            return
        }
        try {
            // Parsing starts here, and a failure here or in getJSONObject below jumps straight to
            // the catch.
            val ary = JSONArray(langNameAlert)
            if (ary.length() == 0) {
                return
            }
            // This replaces entryMap outright, unlike parsePipeRules, which merges into an
            // existing map. Running this after parsePipeRules discards every pipe rule. If the
            // array is empty or langNameAlert is empty, the old map is left untouched.
            entryMap = HashMap(ary.length())
            var i = 0
            val lim = ary.length()
            while (i < lim) {
                val config = ary.getJSONObject(i)
                // Example: [{"p":"en","r":"Cache"},{"p":"de","r":"Speicher"}] maps "en" and "de"
                // to entries whose text is the name that localizedName returns for that locale
                // tag.
                val pkg = config.optString("p")
                val text = config.optString("r")
                config.optString("s")
                // Only text is set on this entry. The pipe parser sets time instead, so entries
                // from the two formats carry different fields.
                val e = PathEntry()
                e.text = text
                // A repeated "p" key replaces the earlier entry, so the last object in the array
                // wins.
                entryMap!![pkg] = e
                i++
            }
        } catch (se: Exception) {
            // malformed rules are ignored
        }
    }

    /**
     * Reads "|"-separated pieces of the form "pkgA,pkgB:time[,more]" and maps every listed package
     * to one shared PathEntry that holds the first time. Example: "a,b:3600,10|c:0" maps a and b
     * to one entry with time 3600, and c to an entry with time 0. It merges into an existing
     * entryMap, so later pieces and later calls overwrite earlier keys while other keys stay.
     */
    fun parsePipeRules() {
        // Only the pipe format is read here. A JSON langNameAlert passed to this method would be split
        // as plain text.
        if (TextUtils.isEmpty(langNameAlert)) {
            return
        }
        // No limit is given, so every "|" starts a new piece. An empty piece between "||" then
        // fails the two-field test below.
        val ary = langNameAlert!!.split("|").toTypedArray()
        val lim = ary.size
        if (lim == 0) {
            return
        }
        if (entryMap == null) {
            entryMap = HashMap(lim)
        }
        var i = 0
        while (i < lim) {
            // A piece with no colon, or with more than one colon such as "a:1:2", is skipped as a
            // whole.
            val adv = ary[i].split(":").toTypedArray()
            if (adv.size != 2) {
                i++
                continue
            }
            val pkg = adv[0]
            val t = adv[1]
            // Catches a piece like "pkg:" that has nothing after the colon.
            if (TextUtils.isEmpty(t)) {
                i++
                continue
            }
            val times = t.split(",").toTypedArray()
            if (times.isEmpty()) {
                i++
                continue
            }
            // Only the first comma field is used, so "a:5,9" keeps time 5.
            val time = times[0]
            val e = PathEntry()
            try {
                // toLong throws NumberFormatException on text like "5s". This skips the whole
                // piece before any package is mapped, because the map writes come after the parse.
                e.time = time.toLong()
                // All packages in one piece share the same PathEntry object, so a later change to
                // that entry shows up under each of their keys.
                val pkgs = pkg.split(",").toTypedArray()
                for (p in pkgs) {
                    entryMap!![p] = e
                }
            } catch (se: Exception) {
                // rules with an invalid time are skipped
            }
            i++
        }
    }

    /**
     * Looks up the current locale tag in entryMap and falls back to the "en" key when that tag is
     * missing or its text is empty. It returns null when no map was parsed, when the tag is empty,
     * when neither key has an entry, or when the chosen entry's text is empty. Example: tag "fr"
     * with map {en -> "Cache"} returns "Cache". With map {fr -> ""} and no "en" key it returns
     * null.
     */
    fun localizedName(): String? {
        if (entryMap == null) {
            return null
        }
        // An empty tag returns null at once, without trying the "en" fallback.
        val lang = LocaleUtils.getLocaleTag()
        if (TextUtils.isEmpty(lang)) {
            return null
        }
        // The tag must match a key exactly. No step from a longer tag down to its language part is
        // tried; the only fallback is the literal "en" key below.
        var entry = entryMap!![lang]
        if (entry == null || TextUtils.isEmpty(entry.text)) {
            entry = entryMap!!["en"]
        }
        if (entry == null) {
            return null
        }
        val text = entry.text
        return if (!TextUtils.isEmpty(text)) text else null
    }

    /**
     * Builds a fresh set from the comma pieces of pkgs and replaces any earlier set rather than
     * merging into it.
     */
    fun parseExcludes() {
        // A null or empty pkgs keeps any set built earlier.
        if (TextUtils.isEmpty(pkgs)) {
            return
        }
        val ary = pkgs!!.split(",").toTypedArray()
        excludes = TreeSet(ary.toList())
    }

    /**
     * Replaces subPaths with the non-empty pieces returned by PathUtils.splitToArray, keeping
     * their order. The list is sized to the full piece count up front, so skipped empty pieces
     * only leave spare capacity.
     */
    fun parsePaths() {
        // A null or empty dirs keeps any paths list set earlier.
        if (TextUtils.isEmpty(dirs)) {
            return
        }
        // with(PathUtils) brings splitToArray into scope as an extension on dirs.
        val paths = with(PathUtils) { dirs.splitToArray() }
        this.subPaths = ArrayList(paths.size)
        for (path in paths) {
            // Drops any empty pieces that splitToArray returns, without failing.
            if (TextUtils.isEmpty(path)) {
                continue
            }
            this.subPaths?.add(path)
        }
    }

    /**
     * This is one cleanup target built from a "path:n:depth" piece. Of the fields, only path,
     * pattern (both the first field) and maxDepth are set by the parser.
     */
    class CleanEntry {
        @JvmField
        var description: String? = null

        @JvmField
        var note: String? = null

        /** Absolute path, once the loaders have resolved the entry on a storage. */
        @JvmField
        var path: String? = null

        /** Path template: "+"-joined name keys, then literal segments. */
        @JvmField
        var pattern: String? = null

        /** The template resolved to a path relative to the storage root. */
        @JvmField
        var dir: String? = null

        /** Also the entry's clean type (1 and 3 add whole paths). */
        @JvmField
        var maxDepth = 0

        /**
         * A named companion, so callers can reach these parsers as CleanEntry.EntryParser as well
         * as directly on CleanEntry.
         */
        companion object EntryParser {

            /**
             * Splits on every comma and parses each piece in order. An empty piece, as in
             * "a:1:2,,b:1:2", yields a null item instead of being dropped, so the list size always
             * equals the piece count. Any malformed piece throws, and no partial list is returned.
             */
            fun parseList(text: String?): MutableList<CleanEntry?>? {
                if (TextUtils.isEmpty(text)) {
                    return null
                }
                val list: MutableList<CleanEntry?> = ArrayList()
                val entries = text!!.split(",").toTypedArray()
                for (sub in entries) {
                    list.add(parseEntry(sub))
                }
                return list
            }

            /**
             * Example: "cache/tmp:1:3" gives path and pattern "cache/tmp" and maxDepth 3. Fewer
             * than three fields throws ArrayIndexOutOfBoundsException. A non-integer second or
             * third field throws NumberFormatException. An empty piece returns null before any
             * split.
             */
            fun parseEntry(sub: String): CleanEntry? {
                if (TextUtils.isEmpty(sub)) {
                    return null
                }
                val entry = CleanEntry()
                val fields = sub.split(":").toTypedArray()
                entry.path = fields[0]
                entry.pattern = fields[0]
                // the second field is only checked to be a number, its value is not kept
                fields[1].toInt()
                // Only the third field is read, so a fourth field, as in "a:1:2:9", is ignored.
                entry.maxDepth = fields[2].toInt()
                return entry
            }
        }
    }

    /**
     * Delegates to Any.toString, which gives the class name and identity hash code instead of
     * field values, so printing a config shows none of its rule content.
     */
    override fun toString(): String {
        return super.toString()
    }

    companion object {

        @JvmStatic
        fun defaultExcludes(): List<String> {
            val list = ArrayList<String>()
            // Entries keep their insertion order. This method neither sorts nor deduplicates them.
            list.add("ZGF0YS9jb20ua2VyYW1pZGFzLnRpdGFuaXVtYmFja3Vw")
            list.add("dGVuY2VudC93ZWl5dW4=")
            list.add("ZGF0YS9va2N1cGlk")
            list.add("ZGF0YS9jb20ubWFydGludmlsbGFyLmFuZHJvaWQucXVyYW5pbmRvbmVzaWE=")
            list.add("ZGF0YS9ma2E=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5kcndlYg==")
            list.add("cGljdHVyZXMvLnRlbXBsdQ==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5hcHBzLmdlbmllLmdlbmlld2lkZ2V0Lm5ld3MtY29udGVudC1jYWNoZQ==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5jYXRzdHVkaW8ucHJvbW8=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5tb2Jpc3lzdGVtcy5vZmZpY2U=")
            list.add("YW5kcm9pZC9kYXRhLy5jb20ubW9iaXN5c3RlbXMub2ZmaWNl")
            list.add("ZGF0YS9jb20ubWRjLmxpdmVtZWRpYQ==")
            list.add("YW5kcm9pZC9kYXRhLy5jb20ubW9iaXN5c3RlbXMuZmlsZW1hbg==")
            list.add("YW5kcm9pZC9kYXRhLy5jb20ubW9iaXN5c3RlbXMubXNkaWN0LmVtYmVkZGVkLndpcmVsZXNzLm94Zm9yZC5kaWN0aW9uYXJ5b2ZlbmdsaXNo")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5nZWF4Z2FtZQ==")
            list.add("YW5kcm9pZC9kYXRhL21lLnBvdS5hcHA=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS50ZW5jZW50Lm5ld3M=")
            list.add("ZGF0YS9pZ3NnYW1lcw==")
            list.add("Z2FtZWxvZnQvZ2FtZXMvc3BpZGVybWFu")
            list.add("Z2FtZWxvZnQvZ2FtZXMvZ2xvZnRhOGht")
            list.add("Z2FtZWxvZnQvZ2FtZXMvZ2xvZnRyM2hw")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5pbnN0YWdyYW0uYW5kcm9pZC9jYWNoZQ==")
            list.add("cGljdHVyZXMvdnNjb2NhbS9leHBvcnQ=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5mYWNlYm9vay5rYXRhbmE=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5kcm9wYm94LmFuZHJvaWQvY2FjaGU=")
            list.add("YW5kcm9pZC9kYXRhL3Rlc3Rmb2xkZXI=")
            list.add("ZGF0YS9sYw==")
            list.add("YW5kcm9pZC9kYXRhL19jb20ubWF4bXB6LmF1ZGlvcGxheWVy")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC55b3V0dWJl")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5nbHUuYW5kcm9pZC5nd2FsbGV0")
            list.add("YW5kcm9pZC9kYXRhL2dhbWUuc3BlZWRjYXI=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5hbGVuc3cucGljZm9sZGVy")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5uZW1vLnZpZG1hdGU=")
            list.add("dGVuY2VudC9vcGVuc2RrL2xvZ3MvY24uYW5kb3V5YQ==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5vcmFjbGUuaGFzaA==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuZXh0ZW5zaW9ucw==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5hbmRyb2lkLm5hdGl2ZS5ncmFmaWNz")
            list.add("YW5kcm9pZC9kdGdzeW5j")
            list.add("YmFpZHUvZmZpbnRlci9za2lu")
            list.add("YmFpZHUvZmZpbnRlci9pbWdfY2FjaGU=")
            list.add("YmFpZHUvZmZpbnRlci9zbw==")
            list.add("cGljdHVyZXMvaW5zdGFncmFtL2NhY2hl")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5nbXM=")
            list.add("YW5kcm9pZC9mYXJtZXJ5")
            list.add("dGVuY2VudC9tb2JpbGVxcQ==")
            list.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdG00aG0=")
            list.add("ZGF0YS9kYWZlaW1vYmlsZQ==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5nYW1lbG9mdC5hbmRyb2lkLmFubXAuZ2xvZnRkbWht")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5lYS5nYW1lcy5uZnMxM19yb3c=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5zZHMuYW5kcm9pZC50dHBvZA==")
            list.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdGdnaG0=")
            list.add("dGVuY2VudC90bWFzc2lzdGFudHNkay9kb3dubG9hZC9jb20udGVuY2VudC5tb2JpbGVxcQ==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5tdC5tdHh4Lm10eHg=")
            list.add("YW5kcm9pZC9kYXRhL3ZzdHVkaW8uYW5kcm9pZC5jYW1lcmEzNjA=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5lc3Ryb25ncy5hbmRyb2lkLnBvcA==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5odGMuYWxidW0=")
            list.add("Z2FtZWxvZnQvZ2FtZXMvbGV0c2dvbGY=")
            list.add("dGVuY2VudC9tb2JpbGVxcWk=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5tdXpoaXdhbi5nYW1laGVscGVyLmJhY2t1cA==")
            list.add("YW5kcm9pZC9kYXRhL2lmZW5n")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5zb2h1LmlucHV0bWV0aG9kLnNvZ291")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5hcHBzLm1hcHM=")
            list.add("YmFpZHUvZmZpbnRlci9iYWlkdWRvd25sb2Fkcy8udGh1bWJz")
            list.add("cGljdHVyZXMvc2NyZWVuc2hvdHMvdGVtcA==")
            list.add("cGljdHVyZXMvdGVtcA==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5pbWFuZ2kudGVtcGxlcnVuMg==")
            list.add("YW5kcm9pZC9kYXRhL29yZy52aWRlb2xhbi52bGM=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5raWxvby5zdWJ3YXlzdXJm")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5kcmFnb25wbGF5")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5zbnNzZGsuYXBp")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5xem9uZQ==")
            list.add("dGVuY2VudC9xcXNlY3VyZQ==")
            list.add("YW5kcm9pZC9kYXRhL3R2LmRhbm1ha3UuYmlsaQ==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5haW0ucmFjaW5n")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5hcHVzYXBwcy5sYXVuY2hlcg==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5hcHBzLmRvY3MuZWRpdG9ycy5kb2Nz")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5hcHBzLmRvY3MuZWRpdG9ycy5zaGVldHM=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5odWF3ZWkuZ2FtZWJveA==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS50cmVuZG1pY3JvLmZyZWV0bW1zLmdtb2Jp")
            list.add("YW5kcm9pZC9kYXRhL2VzLnNvY2lhbHBvaW50Lm1vbnN0ZXJsZWdlbmRz")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5hbmRyb2lkLmdhbGxlcnkzZA==")
            list.add("dGVuY2VudC9hdWRpbw==")
            list.add("YmFpZHUvaW1l")
            list.add("ZGF0YS9jb2xvcm5vdGUvdGVtcA==")
            list.add("YmFpZHUvemV1cw==")
            list.add("ZGF0YS9jb20uY2hpbmFtb2JpbGUuY29udGFjdHMuaW0=")
            list.add("YmFpZHUvLmltYWdlY2FjaGU=")
            list.add("dGVuY2VudC9hc3Npc3RhbnQ=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS50ZW5jZW50LnFxbGl2ZQ==")
            list.add("dGVuY2VudC9rYXJhb2tl")
            list.add("cGljdHVyZXMvcGhvdG9ibGVuZGVy")
            list.add("cGljdHVyZXMvdHJpcGFkdmlzb3I=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5jb29saXJpcy5tZWRpYQ==")
            list.add("dGVuY2VudC90ZW5jZW50bmV3cw==")
            list.add("YW5kcm9pZC9kYXRhL2NuLndwcy5tb2ZmaWNlX2VuZw==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5rYWthby50YWxr")
            list.add("YmFpZHUvZmx5Zmxvdy9kb3dubG9hZHM=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5hbmRyb2lkLm94b3RodWsuc2NhbndvcmRz")
            list.add("ZGF0YS9jb20uaWNvbm5lY3QuYXBwLnB0cy5h")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5tdXNpYw==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5kNDFkOGNkOThmMDBiMjA0ZTk4MDA5OThlY2Y4NDI3ZQ==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5zYW1zdW5nLmFjY2Vzc29yeS5jb250YWN0cw==")
            list.add("YW5kcm9pZC9vYmIvY29tLmRpc25leS5mcm96ZW5zYWdhX2dvbw==")
            list.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUuZmlmYTE0X3Jvdw==")
            list.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUuZmlmYTE1X3Jvdw==")
            list.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUubmZzMTRfcm93")
            list.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUucHZ6Ml9uYQ==")
            list.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUucHZ6Ml9yb3c=")
            list.add("YW5kcm9pZC9vYmIvY29tLmZnb2wuaHVuZ3J5c2hhcmtldm9sdXRpb24=")
            list.add("YW5kcm9pZC9vYmIvY29tLmZyb2dtaW5kLmJhZGxhbmQ=")
            list.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdGE4aG0=")
            list.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdGQ0aG0=")
            list.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdG1taG0=")
            list.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdHJhaG0=")
            list.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdHN4aG0=")
            list.add("YW5kcm9pZC9vYmIvY29tLmdhdS5nby5sYXVuY2hlcmV4")
            list.add("YW5kcm9pZC9vYmIvY29tLmdsdS5mbGNuX25ldw==")
            list.add("YW5kcm9pZC9vYmIvY29tLmlnZy5jYXN0bGVjbGFzaA==")
            list.add("YW5kcm9pZC9vYmIvY29tLmltYW5naS50ZW1wbGVydW4=")
            list.add("YW5kcm9pZC9vYmIvY29tLmltYW5naS50ZW1wbGVydW4y")
            list.add("YW5kcm9pZC9vYmIvY29tLmp1bXBnYW1lcy5yc3dyYg==")
            list.add("YW5kcm9pZC9vYmIvY29tLmtpbG9vLnN1YndheXN1cmY=")
            list.add("YW5kcm9pZC9vYmIvY29tLm1hZGZpbmdlcmdhbWVzLmRlYWR0cmlnZ2Vy")
            list.add("YW5kcm9pZC9vYmIvY29tLm1hZGZpbmdlcmdhbWVzLmRlYWR0cmlnZ2VyMg==")
            list.add("YW5kcm9pZC9vYmIvY29tLm1hZGZpbmdlcmdhbWVzLmRlYWR6b25l")
            list.add("YW5kcm9pZC9vYmIvY29tLm1vamFuZy5taW5lY3JhZnRwZQ==")
            list.add("YW5kcm9pZC9vYmIvY29tLm5hdHVyYWxtb3Rpb24uY3NycmFjaW5n")
            list.add("YW5kcm9pZC9vYmIvY29tLm91dGZpdDcubXl0YWxraW5nYW5nZWxhZnJlZQ==")
            list.add("YW5kcm9pZC9vYmIvY29tLm91dGZpdDcubXl0YWxraW5ndG9tZnJlZQ==")
            list.add("YW5kcm9pZC9vYmIvY29tLnJheWFyay5jeXR1cy5mdWxs")
            list.add("YW5kcm9pZC9vYmIvY29tLnJlYWxkcmlmdHBvcnRuZXcuc2lwb24=")
            list.add("YW5kcm9pZC9vYmIvY29tLnJvY2tzdGFyLmd0YTM=")
            list.add("YW5kcm9pZC9vYmIvY29tLnJvY2tzdGFyZ2FtZXMuZ3Rhc2E=")
            list.add("YW5kcm9pZC9vYmIvY29tLnJvY2tzdGFyZ2FtZXMuZ3RhdmM=")
            list.add("YW5kcm9pZC9vYmIvY29tLnJvdmlvLmFuZ3J5YmlyZHNnbw==")
            list.add("YW5kcm9pZC9vYmIvY29tLnJvdmlvLmdvbGQ=")
            list.add("YW5kcm9pZC9vYmIvY29tLnNlZ2Euc29uaWNkYXNo")
            list.add("YW5kcm9pZC9vYmIvY29tLnNrZ2FtZXMudHJhZmZpY3JhY2Vy")
            list.add("YW5kcm9pZC9vYmIvY29tLnNxdWFyZWVuaXgucmVsaWNydW4=")
            list.add("YW5kcm9pZC9vYmIvY29tLnQya3Nwb3J0cy5uYmEyazEzYW5kcm9pZA==")
            list.add("YW5kcm9pZC9vYmIvY29tLnViaXNvZnQuYXNzYXNzaW4ucGlyYXRlcw==")
            list.add("YW5kcm9pZC9vYmIvY29tLnZpdmlkZ2FtZXMucmVhbGJveGluZw==")
            list.add("YW5kcm9pZC9vYmIvY29tLndiLmdvb2cuaW5qdXN0aWNl")
            list.add("YW5kcm9pZC9vYmIvb3JnLmNvY29zMmR4Lm5hdXRpbHVzY3JpY2tldDIwMTQ=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS51Y21vYmlsZS5pbnRs")
            list.add("YW5kcm9pZC9kYXRhL2F0Lm5lci5sZXBzd29ybGQy")
            list.add("dGVuY2VudC9xem9uZS8uYXBwY2VudGVyaW1nY2FjaGU=")
            list.add("dGVuY2VudC9tb2J3aW4=")
            list.add("dGVuY2VudC9tb2J3aW5fZGF0YQ==")
            list.add("YmFpZHUvdGVtcGRhdGE=")
            list.add("YmFpZHUvcHVzaHNlcnZpY2U=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5jaGFydGJvb3N0LnNkaw==")
            list.add("YW5kcm9pZC9qem1vYg==")
            list.add("dGVuY2VudC9sb2c=")
            list.add("YW5kcm9pZC9kYXRhLy55b3VtaWNhY2hl")
            list.add("YW5kcm9pZC9kYXRhL3ZwYWRuMDA2")
            list.add("dGVuY2VudC9vcGVuc2Rr")
            list.add("dGVuY2VudC90cHVzaA==")
            list.add("dGVuY2VudC93dGxvZ2lu")
            list.add("dGVuY2VudC9tdGE=")
            list.add("bXV6aGl3YW4vbG9ncw==")
            list.add("bXV6aGl3YW4vc2Rr")
            list.add("YW5kcm9pZC9kYXRhL2NvZGU=")
            list.add("YW5kcm9pZC9kYXRhL2NhY2hlL3BvcGNhY2hl")
            list.add("ZGF0YS93bGRo")
            list.add("YmFpZHUvY29tbW9u")
            list.add("YW5kcm9pZC9kYXRhL2NhY2hlL2ljb25jYWNoZQ==")
            list.add("YW5kcm9pZC9kYXRhL2NhY2hlL2Z1bmNjYWNoZQ==")
            list.add("YW5kcm9pZC9kYXRhL2NhY2hlL2Rvd25sb2FkY2FjaGU=")
            list.add("Y2FjaGUvaW1hZ2U=")
            list.add("YW5kcm9pZC9kYXRhL3Vu")
            list.add("YW5kcm9pZC9kYXRhL21vYmFyaW8uY29t")
            list.add("YW5kcm9pZC9kYXRhL2Fr")
            list.add("YW5kcm9pZC9kYXRhLy5kYXRheWNhY2hl")
            list.add("YW5kcm9pZC9kYXRhLy5jb20ucHVuY2hib3g=")
            list.add("YW5kcm9pZC9kYXRhLy5sZi51c2VydmFsdWU=")
            list.add("YW5kcm9pZC9kYXRhLy5jbGFzcw==")
            list.add("dGVuY2VudC9jb20=")
            list.add("YW5kcm9pZC9kYXRhLy5teWNhY2hl")
            list.add("YW5kcm9pZC9kYXRhL21paWRpY2FjaGU=")
            list.add("ZGF0YS9pc3c=")
            list.add("YW5kcm9pZC9kYXRhL3lw")
            list.add("YW5kcm9pZC8ubWlqaQ==")
            list.add("LmFwcGNhY2hl")
            list.add("YmFpZHUvaHlicmlkL2xpZ2h0YXBwZGI=")
            list.add("YW5kcm9pZC9kYXRhL2lhZF94dA==")
            list.add("YW5kcm9pZC9kYXRhLy51bWlwYXljYWNoZQ==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5za3ltb2JpLnBheS5hcHA=")
            list.add("ZGF0YS9jb20vcWlob28vc3RhdA==")
            list.add("ZGF0YS9jb20vcWhwdXNo")
            list.add("ZGF0YS9jb20vcWhleGFk")
            list.add("YW5kcm9pZC9kYXRhLy5kb3VqaW5jYWNoZQ==")
            list.add("YW5kcm9pZC9kYXRhL3h4aA==")
            list.add("YW5kcm9pZC9kYXRhL19jYWNoZQ==")
            list.add("YW5kcm9pZC9kYXRhL2NhY2hlL2JpemNhY2hl")
            list.add("YW5kcm9pZC9kYXRhL2Fk")
            list.add("YW5kcm9pZC9kYXRhLy50b29sc2NhY2hl")
            list.add("YW5kcm9pZC9kYXRhL2NhY2hlL3Y1Y2FjaGU=")
            list.add("YW5kcm9pZC9kYXRhLy50cHBxY2FjaGU=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5wZXJzLndhbGw=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS51bmljb20ucHVzaA==")
            list.add("YW5kcm9pZC9kYXRhL2lh")
            list.add("YW5kcm9pZC9kYXRhL3VjbHM=")
            list.add("YW5kcm9pZC9kYXRhLy5jb20uY2hhbmNl")
            list.add("YW5kcm9pZC9kYXRhLy5kcm9wY2FjaGU=")
            list.add("YW5kcm9pZC9kYXRhL3VtZW5nc3RhdHM=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5jb2Nvc3BheQ==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5za3ltb2JpLnB1c2g=")
            list.add("YW5kcm9pZC9kYXRhLy5jYWNoZQ==")
            list.add("dGVuY2VudC9tc2Rr")
            list.add("Y2FjaGUvc2FsbHk=")
            list.add("YW5kcm9pZC9vYmIvY29tLnJheWFyay5pbXBsb3Npb24=")
            list.add("ZGF0YS9sb2c=")
            list.add("dGVuY2VudC90bWFzc2lzdGFudHNkay9sb2dz")
            list.add("YW5kcm9pZC90ZW1w")
            list.add("Y2FjaGUvaW1nL2Fkcw==")
            list.add("YW5kcm9pZC9kYXRhL2NhY2hlL2xvZw==")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5za3ltb2JpLnBheS5uZXdzZGsvY3Jhc2g=")
            list.add("dGVuY2VudC9nYW1lc2NlbnRlcl9zZGs=")
            list.add("YmFpZHUvdmlkZW8vYWRz")
            list.add("YmFpZHUvdmlkZW8vbG9n")
            list.add("dGVuY2VudC9jbG91ZHNkaw==")
            list.add("YW5kcm9pZC9kYXRhL2NhY2hlLy5jYWNoZQ==")
            list.add("YmFpZHUvYXBwc2VhcmNo")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5zZWMuYW5kcm9pZC5hbGxzaGFyZQ==")
            list.add("Lm1tMQ==")
            list.add("YW5kcm9pZC8uZGF0YQ==")
            list.add("YW5kcm9pZC9kYXRhL2NhY2hlLy5faW1n")
            list.add("YW5kcm9pZC9kYXRhL2NhY2hlLy5zcGltZw==")
            list.add("YW5kcm9pZC9kYXRhL2NhY2hlLy52aW1n")
            list.add("YW5kcm9pZC9kYXRhL2NhY2hlL19jYWNoZQ==")
            list.add("YW5kcm9pZC9kYXRhL2NhY2hlL3ZpbWc=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS50ZW5jZW50LnFxbXVzaWMtZXh0")
            list.add("dGVuY2VudC90YXNzaXN0YW50")
            list.add("cGljdHVyZXMvLmplZWplbg==")
            list.add("dGVuY2VudC9xcW1haWw=")
            list.add("YW5kcm9pZC9vYmIvY29tLm5hdHVyYWxtb3Rpb24uY2x1bXN5bmluamE=")
            list.add("YW5kcm9pZC9vYmIvY29tLmRvZHJlYW1zLmRyaXZlYWhlYWQ=")
            list.add("YW5kcm9pZC9vYmIvY29tLmJhZGZseWludGVyYWN0aXZlLmRlYWRlZmZlY3Qy")
            list.add("cGljdHVyZXMvcmV0cmljYQ==")
            list.add("cGljdHVyZXMvZmFjZWJvb2s=")
            list.add("dGVuY2VudC9tc2Zsb2dz")
            list.add("YW5kcm9pZC9vYmIvY29tLnBpeGVsLmd1bjNk")
            list.add("YW5kcm9pZC9vYmIvY29tLmthYmFtLm1hcnZlbGJhdHRsZQ==")
            list.add("YW5kcm9pZC9vYmIvY29tLm1hcHN3aXRobWUubWFwcy5wcm8=")
            list.add("YW5kcm9pZC9vYmIvY29tLmRuZGRyZWFtLmhlYWRzb2NjZXIuYW5kcm9pZA==")
            list.add("YW5kcm9pZC9vYmIvY29tLm1hZGZpbmdlcmdhbWVzLnVua2lsbGVk")
            list.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdHVvaG0=")
            list.add("YW5kcm9pZC9vYmIvY29tLnJvdmlvLmFuZ3J5YmlyZHN0cmFuc2Zvcm1lcnM=")
            list.add("YW5kcm9pZC9vYmIvY29tLnNua3BsYXltb3JlLmFuZHJvaWQwMTA=")
            list.add("YW5kcm9pZC9vYmIvY29tLm1pbmljbGlwLmJlcnJ5cnVzaA==")
            list.add("YW5kcm9pZC9vYmIvY29tLm91dGZpdDcudG9tc2pldHNraQ==")
            list.add("YW5kcm9pZC9vYmIvY29tLm5leHR3YXZlLndjYzI=")
            list.add("YW5kcm9pZC9vYmIvY29tLmJ1ZGdlc3R1ZGlvcy5zdHJhd2JlcnJ5c2hvcnRjYWtlc3dlZXRzaG9w")
            list.add("YW5kcm9pZC9vYmIvY29tLnJvdmlvLmJhYmE=")
            list.add("YW5kcm9pZC9vYmIvY29tLmJ1ZGdlc3R1ZGlvcy50aG9tYXNhbmRmcmllbmRzZ29nb3Rob21hcw==")
            list.add("YW5kcm9pZC9vYmIvY29tLm5leHRnYW1lcy5hbmRyb2lkLnR3ZA==")
            list.add("YW5kcm9pZC9vYmIvY29tLndiLmdvb2cubWt4")
            list.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWVzLm5mczEzX3Jvdw==")
            list.add("YW5kcm9pZC9vYmIvY29tLnNjb3BlbHkuaGVhZHNob3Q=")
            list.add("YW5kcm9pZC9vYmIvY29tLnZlY3RvcnVuaXQucHVycGxlLmdvb2dsZXBsYXk=")
            list.add("YW5kcm9pZC9vYmIvY29tLngzbS50eDQ=")
            list.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUucHZ6ZnJlZV9yb3c=")
            list.add("YW5kcm9pZC9vYmIvY29tLmVhLmdwLmZpZmF3b3JsZA==")
            list.add("YW5kcm9pZC9vYmIvY29tLmhhbGZicmljay5mcnVpdG5pbmphZnJlZQ==")
            list.add("YW5kcm9pZC9vYmIvY29tLndiLnd3ZS5icmF3bGVyMjAxNA==")
            list.add("YW5kcm9pZC9vYmIvY29tLnBsYXlhcHBraW5nLmJ1c3J1c2g=")
            list.add("YW5kcm9pZC9vYmIvY29tLmNhdGRhZGR5LmNhdDIy")
            list.add("YW5kcm9pZC9vYmIvY29tLnN1cGVyZXZpbG1lZ2Fjb3JwLmdhbWU=")
            list.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdG5haG0=")
            list.add("YW5kcm9pZC9vYmIvY29tLmdyb3VuZGhvZy5tY3BlbWFzdGVy")
            list.add("YW5kcm9pZC9vYmIvY29tLm5hdHVyYWxtb3Rpb24uY3NyY2xhc3NpY3M=")
            list.add("YW5kcm9pZC9vYmIvY29tLm1lZGlvY3JlLnNtYXNoaGl0")
            list.add("YW5kcm9pZC9vYmIvY29tLmhhc2Jyby5tbHBlZ3dvcmxkZW50ZXJwcmlzZQ==")
            list.add("YW5kcm9pZC9vYmIvY29tLmJ1ZGdlc3R1ZGlvcy5zdHJhd2JlcnJ5c2hvcnRjYWtlYmFrZXNoYXJl")
            list.add("YW5kcm9pZC9vYmIvY29tLm15LmV2b2x1dGlvbi5hbmRyb2lk")
            list.add("YW5kcm9pZC9vYmIvY29tLmZpZmEuc3RpY2tlcmFsYnVtLmFuZHJvaWQ=")
            list.add("YW5kcm9pZC9vYmIvY29tLnJvY2tzdGFyZ2FtZXMuZ3RhY3R3")
            list.add("YW5kcm9pZC9vYmIvY29tLmNvZmZlZXN0YWluc3R1ZGlvcy5nb2F0c2ltdWxhdG9y")
            list.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdGFzaG0=")
            list.add("YW5kcm9pZC9vYmIvY29tLnNxdWFyZWVuaXhtb250cmVhbC5oaXRtYW5zbmlwZXJhbmRyb2lk")
            list.add("YW5kcm9pZC9vYmIvY29tLmFuZC5nYW1lczUwNS50ZXJyYXJpYQ==")
            list.add("YW5kcm9pZC9vYmIvY29tLndiLmxlZ28ubWFydmVs")
            list.add("YW5kcm9pZC9vYmIvY29tLnRlbGx0YWxlZ2FtZXMud2Fsa2luZ2RlYWQyMDA=")
            list.add("YW5kcm9pZC9vYmIvY29tLmRsZS5yZXNwYXduYWJsZXM=")
            list.add("YW5kcm9pZC9vYmIvY29tLnRoZW9uZWdhbWVzLmd1bnNoaXBiYXR0bGU=")
            list.add("YW5kcm9pZC9vYmIvY29tLmNhcnh0ZWNoLmNhcnhkcmlmdHJhY2luZ2Z1bGw=")
            list.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdHNpaG0=")
            list.add("YW5kcm9pZC9vYmIvY29tLmFudGl2aXJ1cw==")
            list.add("YW5kcm9pZC9vYmIvY29tLnQya3Nwb3J0cy53d2UyazE1bW9iaWxl")
            list.add("YW5kcm9pZC9vYmIvY29tLmFpbS5yYWNpbmc=")
            list.add("YW5kcm9pZC9vYmIvY29tLmdlbmVyYW1vYmlsZS5kZWF0aHJhY2U=")
            list.add("YW5kcm9pZC9vYmIvZ2dnLnRvb2xzLmFudGkwMQ==")
            list.add("YW5kcm9pZC9vYmIvY29tLmtvbmFtaS55Z29kZ3Rlc3Q=")
            list.add("YW5kcm9pZC9vYmIvY29tLmhhc2Jyby50ZjM2MGFwcHN0b3Jl")
            list.add("YW5kcm9pZC9vYmIvY29tLmNyZWF0aXZlbW9iaWxlLm5ubw==")
            list.add("YW5kcm9pZC9vYmIvY29tLnRvY2Fib2NhLnRvY2FraXRjaGVuMg==")
            list.add("YW5kcm9pZC9vYmIvYnViYmxlc2hvb3Rlci5vcmln")
            list.add("YW5kcm9pZC9vYmIvY29tLmJ1ZGdlc3R1ZGlvcy5jaHVnZ2luZ3RvbnJlYWR5dG9idWlsZA==")
            list.add("dGVuY2VudC9xcWZpbGVfcmVjdi8udG1w")
            list.add("dGVuY2VudC9xcWZpbGVfcmVjdi8udGh1bWJuYWlscw==")
            list.add("YW5kcm9pZC9kYXRhLy4rXC4uKy9maWxlcy91bml0eWNhY2hl")
            list.add("YW5kcm9pZC9kYXRhL2NvbS50ZW5jZW50Lm1vYmlsZXFx")
            list.add("cGljdHVyZXMvc3F1YXJlIGluc3RhcGlj")
            list.add("cGljdHVyZXMvb2Rub2tsYXNzbmlraQ==")
            list.add("cGljdHVyZXMvcGhvdG9sYWI=")
            list.add("cGljdHVyZXMvdGVsZWdyYW0=")
            list.add("cGljdHVyZXMvbWVzc2VuZ2Vy")
            list.add("cGljdHVyZXMvcGljc2F5cHJv")
            list.add("cGljdHVyZXMvaW5zdGFzYXZl")
            list.add("cGljdHVyZXMvc211bGU=")
            list.add("cGljdHVyZXMvYmJt")
            list.add("cGljdHVyZXMvZXJhc2Vy")
            list.add("cGljdHVyZXMvcGhvdG9zdGlja2Vy")
            list.add("cGljdHVyZXMvZmFjZXR1bmU=")
            list.add("dGVuY2VudC9taWNyb21zZy93ZWl4aW4=")
            list.add("dGVuY2VudC9taWNyb21zZy93ZWNoYXQ=")
            list.add("cGljdHVyZXMvbGluZQ==")
            list.add("cGljdHVyZXMvaW5zdGFzcXVhcmU=")
            list.add("cGljdHVyZXMvZmFjZWJvb2tfZWRpdGVk")
            list.add("cGljdHVyZXMvY20gbG9ja2Vy")
            list.add("cGljdHVyZXMvcGljc2FydA==")
            list.add("YmFpZHUvZmx5Zmxvdy9vZmZsaW5ldmlkZW8=")
            list.add("cGljdHVyZXMvbGluZV9tb3ZpZQ==")
            list.add("YmFpZHUva2xvZy9pa25vdw==")
            list.add("cGljdHVyZXMvYjYxMg==")
            list.add("cGljdHVyZXMvdHdpdHRlcg==")
            list.add("dGVuY2VudC9iZWFjb24=")
            list.add("YXBwYnVpbGRlci90bXA=")
            list.add("ZGF0YS8uYWRz")
            list.add("ZGF0YS9kYXRhL2NvbS50dXlvby5nYW1l")
            list.add("YmFpZHUvbG9jYXRpb24=")
            list.add("YW5kcm9pZC9kYXRhL2FwcHJpZ2h0L2xvZ3M=")
            list.add("dGVuY2VudC90YnMvdGJzbG9n")
            list.add("dGVuY2VudC9xYWxzZGs=")
            list.add("dGVuY2VudC9xYWxzZGtsb2dz")
            list.add("dGVuY2VudC9zeGJsb2c=")
            list.add("dGVuY2VudC9pbXNka2xvZ3M=")
            list.add("YW5kcm9pZC8uZW52")
            list.add("YmFpZHUvYW5kcm9pZHN0b3JlL2h0dHBfY2FjaGU=")
            list.add("dGVuY2VudC9jYXRmaXNo")
            list.add("YW5kcm9pZC9kYXRhL2xvY2F0L2xvY2NhY2hl")
            list.add("ZGF0YS8uZ2FsbGVyeWxvY2s=")
            list.add("YW5kcm9pZC9kYXRhL2NoaW1n")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5jaGFyYm9vc3Quc2Rr")
            list.add("YW5kcm9pZC9kYXRhL2tjX3N5c19tZWRpYQ==")
            list.add("YW5kcm9pZC9kYXRhLy50b29sc2NhY2FjaGU=")
            list.add("YW5kcm9pZC9kYXRhL2NvbS5lYmF5LmxpZA==")
            list.add("ZGF0YS9jb2xvcm5vdGUvYmFja3Vw")
            list.add("dGVuY2VudC9pbXNka2ZpbGVjYWNoZQ==")
            list.add("YW5kcm9pZC9vYmovLnVt")
            list.add("YW5kcm9pZC9kYXRhLy51bQ==")
            // The declared return type is the read-only List, but the object returned is the
            // mutable ArrayList built above.
            return list
        }
    }
}
