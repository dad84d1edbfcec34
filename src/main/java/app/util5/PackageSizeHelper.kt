/*
 * Gathers package data for junk cleaning. Installed packages are cached in one map the first time
 * names are requested. Labels are looked up from that map and memoized, so getLabel finds nothing
 * until getInstalledPackageNames has filled it. On Android 8.0 and later, package sizes come
 * synchronously from StorageStatsManager through a SizeCallback. Older versions resolve the hidden
 * getPackageSizeInfo method by reflection once, and results arrive asynchronously through the
 * observer. SYSTEM_JUNK is a pseudo package name standing for the system junk entry.
 */
package app.util5

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import android.text.TextUtils
import android.content.pm.IPackageStatsObserver
import java.io.IOException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

object PackageSizeHelper {
    /**
     * Each access returns a new one-element list containing SYSTEM_JUNK.
     */
    @JvmStatic
    val systemJunkPackages: List<String>
        get() = mutableListOf(SYSTEM_JUNK)

    // cache of installed packages
    private val packageInfos = ConcurrentHashMap<String, PackageInfo>()

    // cache of application labels [packageName->Label]
    private val labelCache = ConcurrentHashMap<String, String>()

    // fetch installed package names with no filtering
    // @param ctx         : Context
    // @return            : installed packages vector
    @JvmStatic
    fun getInstalledPackageNames(ctx: Context?): List<String> {
        val newPackages: MutableList<String>

        // For safety
        if (ctx == null) {
            return emptyList()
        }
            // The map is loaded only while it is empty, so packages installed after the first load
            // are not picked up. If loading fails and the map stays empty, the next call retries.
            newPackages = mutableListOf()

            // Fill the cache when it is empty
            if (packageInfos.isEmpty()) {
                packageInfos.clear()
                try {
                    val pm = ctx.packageManager
                    val pkgs = pm.getInstalledPackages(0)
                    // cache the packages based on package name
                    if (pkgs != null) {
                        for (pkg in pkgs) {
                            packageInfos.put(pkg.packageName, pkg)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            // build the vector of names
            try {
                // Names come out in the map's iteration order, not sorted.
                for (pi in packageInfos.values) {
                    newPackages.add(pi.packageName)
                }
            } catch (e: Exception) {
                return emptyList()
            }

        return newPackages
    }

    /**
     * Returns true for preinstalled apps and updated system apps. A null pkg makes the !! throw;
     * that exception, like an unknown package, is caught and yields false.
     */
    @JvmStatic
    fun isSystemPackage(cxt: Context, pkg: String?): Boolean {
        try {
            val pm = cxt.packageManager
            val packageInfo = pm.getPackageInfo(pkg!!, 0) ?: return false
            return (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                    (packageInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
        } catch (ignore: Exception) {
        }
        return false
    }

    // fetch the application label by Context and package name
    // @param ctx       : Context
    // @param pkg       : package name
    // @return          : application label
    fun getLabel(ctx: Context?, pkg: String?): String {
        var label = ""

        // For safety
        if (ctx == null) return label
        if (pkg == null) return label

        // check if there's already a record.
        if (SYSTEM_JUNK == pkg) {
            return "str_res_alis_system_junk"
        }
        val cachedLabel = labelCache[pkg]
        // Empty labels are never stored, so a package whose label loads empty is looked up again
        // on each call.
        if (!TextUtils.isEmpty(cachedLabel)) {
            return cachedLabel!!
        }

        // fetch the cached PackageInfo
        val pi = packageInfos[pkg] ?: return ""
        try {
            val pm = ctx.packageManager
            val loadedLabel = pi.applicationInfo!!.loadLabel(pm).toString()
            // cache it for future use
            if (!TextUtils.isEmpty(loadedLabel)) {
                labelCache.put(pkg, loadedLabel)
            }
            label = loadedLabel
        } catch (e: Exception) {
        }
        return label
    }

    // start by reflection to get the size info
    // for platform
    //
    // 存贮TWO_ARG_METHOD的地点，这个方法只需要反射一次即可。
    private var twoArgSizeMethod: Method? = null

    // 存贮THREE_ARG_METHOD的地点，这个方法只需要反射一次即可。
    private var threeArgSizeMethod: Method? = null

    // 存贮GetMethod的状态，这个方法只需要反射一次即可。
    private var methodsResolved = false

    // query the PM service for package size info for certain package
    // @param pm        : PackageManager
    // @param pkgName   : package name
    // @param userId    : user id
    // @param ctx       : Context
    // @param observer  : IPackageStatsObserver
    // @return          : success or not
    // 安卓8.0及以上使用 StorageStatsManager.queryStatsForPackage() 方法。
    fun queryPackageSize(
        pm: PackageManager?,
        pkgName: String?,
        userId: Int,
        ctx: Context,
        observer: IPackageStatsObserver?,
        byOreo: Boolean,
        sizeCallback: SizeCallback?
    ): Boolean {
        // On API 26 and later the reflection path is never used. With byOreo false the method
        // returns false without querying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!byOreo) {
                return false
            }
            val storageStatsManager =
                ctx.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            try {
                // The query blocks and the callback runs on the calling thread before return. With
                // a null sizeCallback the query still runs but the result is false.
                val storageStats = storageStatsManager.queryStatsForPackage(
                    StorageManager.UUID_DEFAULT,
                    pkgName!!,
                    Process.myUserHandle()
                )
                if (sizeCallback != null) {
                    sizeCallback.onSizeComputed(pkgName, storageStats)
                    return true
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
            return false
        }

        if (pm == null) {
            return false
        }

        // Resolution runs under the class lock so that only one thread scans the methods.
        // methodsResolved is set even when nothing matched or an exception occurred, so the lookup
        // is never retried.
        synchronized(PackageSizeHelper::class.java) {
            if (!methodsResolved) {
                try {
                    // Only methods declared on the runtime class of pm are searched.
                    val methods = pm.javaClass.declaredMethods

                    var i = 0
                    while (i < methods.size) {
                        // The loop stops at the first name match with 2 or 3 parameters, so at
                        // most one of the two fields is set.
                        if ("getPackageSizeInfo" == methods[i].name) {
                            if (methods[i].parameterTypes.size == 2) {
                                twoArgSizeMethod = methods[i]
                                twoArgSizeMethod!!.isAccessible = true
                                break
                            } else if (methods[i].parameterTypes.size == 3) {
                                threeArgSizeMethod = methods[i]
                                threeArgSizeMethod!!.isAccessible = true
                                break
                            }
                        }
                        i++
                    }
                    // also check for the "AsUser" variant of the method
                    if (twoArgSizeMethod == null && threeArgSizeMethod == null) {
                        i = 0
                        while (i < methods.size) {
                            if ("getPackageSizeInfoAsUser" == methods[i].name) {
                                if (methods[i].parameterTypes.size == 2) {
                                    twoArgSizeMethod = methods[i]
                                    twoArgSizeMethod!!.isAccessible = true
                                    break
                                } else if (methods[i].parameterTypes.size == 3) {
                                    threeArgSizeMethod = methods[i]
                                    threeArgSizeMethod!!.isAccessible = true
                                    break
                                }
                            }
                            i++
                        }
                    }
                } catch (ignored: Exception) {
                }
                methodsResolved = true
            }
        }
        try {
            // The three-argument form passes userId and the two-argument form omits it. Either way
            // the size arrives later through the observer.
            if (threeArgSizeMethod != null) {
                threeArgSizeMethod!!.invoke(pm, pkgName, userId, observer)
                // assumes the method was actually successfully invoked
                return true
            }
        } catch (e: Exception) {
        }
        try {
            if (twoArgSizeMethod != null) {
                twoArgSizeMethod!!.invoke(pm, pkgName, observer)
                // assumes the method was actually successfully invoked
                return true
            }
        } catch (e: Exception) {
        }
        // Reached when neither form was resolved or the invocation threw.
        return false
    }


    /**
     * Matched in getLabel and returned by systemJunkPackages.
     */
    const val SYSTEM_JUNK = "internal.weak.app.system.garbage"

    /**
     * Used only on the API 26 and later path.
     */
    interface SizeCallback {
        fun onSizeComputed(pkgName: String, stats: StorageStats)
    }
}
