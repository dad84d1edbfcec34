/*
 * Builds a map of string parameters describing this app install and device: a persisted client id,
 * product and channel ids, version code and name, locale, package name, screen size and density,
 * local time and time-zone offset. buildParams reads the package name and screen metrics on its
 * first call and reuses them on later calls. The client id sits in the companion's uuid field, so
 * every DeviceInfo shares it. A single instance is reached through the companion's holder, which
 * creates it lazily under a lock.
 */
package app.network

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import app.base.net.SdkFacade
import app.clean.junk.AppContext
import app.prefs.Prefs
import app.util5.AppInfoCache
import app.core.security.util.DigestUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

class DeviceInfo : Runnable {

    var packageName: String = ""

    var screenWidth = 0
    var screenHeight = 0
    var screenDpi = 0

    /**
     * Returns the cached version code as text, refreshing AppInfoCache once when the cached value
     * is zero or negative; if the refresh still leaves it non-positive, that value is returned as
     * is, for example "0".
     */
    fun versionCode(context: Context): String {
        var versionCode = AppInfoCache.versionCode
        if (versionCode <= 0) {
            AppInfoCache.refresh(context, null)
            versionCode = AppInfoCache.versionCode
        }
        return "$versionCode"
    }

    /**
     * Writes one map entry for each key in the fixed list, so the result holds twelve entries.
     * Enum values left out of the list, such as android_id or sdk, never appear. The opt-in is
     * needed for toHexString on the digest bytes.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun buildParams(c: Context): Map<String, String> {
        val keys = arrayOf(
            InfoKey.client_id,
            InfoKey.product_id,
            InfoKey.channel_id,
            InfoKey.version_code,
            InfoKey.version_name,
            InfoKey.locale,
            InfoKey.pkg,
            InfoKey.width,
            InfoKey.height,
            InfoKey.densityDpi,
            InfoKey.locale_time,
            InfoKey.locale_zone
        )
        val map: MutableMap<String, String> = HashMap()
        val applicationContext = c.applicationContext
        // Package name and screen metrics are gathered only while packageName is empty, so later
        // calls reuse the values from the first call.
        if (TextUtils.isEmpty(packageName)) {
            val packageManager: PackageManager = c.packageManager
            packageName = c.packageName
            try {
                val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                val signatures = packageInfo?.signatures
                if (signatures != null && signatures.isNotEmpty()) {
                    val bytes = signatures[0].toByteArray()
                    // the signature digest is computed but not used
                    val signatureMd5: String? = if (bytes != null && bytes.isNotEmpty())
                        DigestUtils.digest("MD5", bytes).toHexString() else null
                    checkNotNull(signatureMd5)
                }
            } catch (e: Exception) {
            }

            // Metrics come from the default display through WindowManager; width and height are in
            // pixels as they were at that first call.
            val display = (c
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
            screenHeight = displayMetrics.heightPixels
            screenDpi = displayMetrics.densityDpi
        }
        for (key in keys) {
            var `val` = ""
            when (key) {
                InfoKey.client_id -> {
                    // Looks first at the shared uuid field, then at Prefs under sysCacheMap_uuid.
                    // A random UUID is generated and stored only when both are empty, so the id
                    // stays the same across runs.
                    if (TextUtils.isEmpty(uuid)) {
                        uuid = Prefs.getString("sysCacheMap_uuid", "")
                    }
                    if (TextUtils.isEmpty(uuid)) {
                        uuid = UUID.randomUUID().toString()
                        Prefs.putString("sysCacheMap_uuid", uuid)
                    }
                    map["clientId"] = uuid
                }
                InfoKey.product_id -> map["pid"] = "" + AppContext.pid
                InfoKey.channel_id -> map["channelId"] = SdkFacade.getChannelId()
                InfoKey.version_code -> map["versionCode"] = versionCode(applicationContext)
                InfoKey.version_name -> map["versionName"] = SdkFacade.getVersionName()
                InfoKey.locale -> {
                    val local = Locale.getDefault()
                    if (local != null) {
                        // Joins language and country, so en and US give en_US, which lowercase
                        // turns into en_us; an empty country leaves en_.
                        `val` += local.language + "_" + local.country
                    }
                    map["local"] = `val`.lowercase()
                }
                InfoKey.pkg -> map["packageName"] = packageName
                InfoKey.width -> map["screenWidth"] = "" + screenWidth
                InfoKey.height -> map["screenHeight"] = "" + screenHeight
                InfoKey.densityDpi -> map["screenDpi"] = "" + screenDpi
                InfoKey.locale_time -> {
                    val currentDate = Calendar.getInstance().time
                    // Gives fourteen digits: year, month, day, 24-hour hour, minute and second,
                    // with no separators. Locale.US keeps the digits ASCII.
                    val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
                    map["localeTime"] = dateFormat.format(currentDate)
                }
                InfoKey.locale_zone -> {
                    // rawOffset leaves out daylight saving, so this is the standard offset. For
                    // example, +05:30 is 19800000 ms, which converts to 330 minutes; zones west of
                    // UTC give negative values.
                    val rawOffset = Calendar.getInstance().timeZone.rawOffset
                    val offsetMins = TimeUnit.MINUTES.convert(
                        rawOffset.toLong(),
                        TimeUnit.MILLISECONDS
                    )
                    map["localeZone"] = "" + offsetMins
                }
                else -> map["default"] = ""
            }
        }
        return map
    }

    override fun run() {
    }

    class InstanceHolder {

        /**
         * The outer null check skips the lock once the instance exists, and the inner check stops
         * two racing threads from both constructing one.
         */
        fun getInstance(): DeviceInfo {
            if (instance == null) {
                synchronized(DeviceInfo::class.java) {
                    if (instance == null) {
                        instance = DeviceInfo()
                    }
                }
            }
            return instance!!
        }
    }

    enum class InfoKey {
        client_id, android_id, product_id, channel_id, version_code, version_name, mode, manufacturer, sdk, os, network, country_code, locale, sigHash, pkg, width, height, densityDpi, installSource, network_int, locale_time, locale_zone
    }


    companion object {
        /**
         * Assigned only by InstanceHolder.getInstance and null until the first call.
         */
        var instance: DeviceInfo? = null

        val holder = InstanceHolder()

        /**
         * In-memory copy of the client id, empty until buildParams first loads or generates it.
         */
        var uuid = ""
    }
}
