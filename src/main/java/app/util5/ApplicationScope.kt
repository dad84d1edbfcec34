package app.util5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ApplicationScope {

  private val scopeLazy: Lazy<CoroutineScope> = lazy {
    // SupervisorJob keeps one failed child coroutine from cancelling the scope's other children.
    CoroutineScope(Dispatchers.Main + SupervisorJob())
  }

  /**
   * Lazily created coroutine scope on the main dispatcher with a supervisor job.
   */
  val scope: CoroutineScope
    get() = scopeLazy.value
}
