/*
 * Each scope has its own SupervisorJob, so one failed coroutine does not cancel its siblings.
 * onCleared cancels both scopes, and nothing launched in them afterwards runs.
 */
package base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * A ViewModel with a main-thread scope and a background scope, both cancelled when it is cleared.
 */
abstract class BaseViewModel : ViewModel() {
    val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCleared() {
        super.onCleared()
        uiScope.cancel()
        ioScope.cancel()
    }
}
