/*
 * Adapts a StatusProvider into a no-argument callback that makes it refresh each time the callback
 * runs.
 */
package app.power.core.settings

import app.sdk.battery.StatusProvider
import kotlin.jvm.internal.Lambda

class ActionInvoker(
    private val provider: StatusProvider
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        provider.refresh()
    }
}
