/*
 * Base for view models, which start background work through launchTask so each coroutine is tied
 * to viewModelScope.
 */
package com.common.amongus.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    /**
     * Runs block on the IO dispatcher; it is cancelled when the view model is cleared.
     */
    fun launchTask(block: suspend CoroutineScope.() -> Unit) {
        // block runs off the main thread, so view work inside it has to switch back to the main
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO, block = block)
    }
}
