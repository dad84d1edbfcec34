/*
 * Abstract CacheDatabase subtype that declares no members of its own.
 */
package com.cynorix.data.db

import storage.base.CacheDatabase

abstract class ScanCacheDB2 : CacheDatabase()
