package app.init.plugin

// Returns the shared instance held by the class's companion.
fun appInfoProvider(): AppInfoProvider = AppInfoProvider.Companion.getInstance()
