package com.calrolix.lib_core.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrolix.lib_core.util.LogUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models. loadingState is what the screen's loading dialog follows:
 * true shows it, false hides it.
 */
open class BaseViewModel : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()

    fun showLoading() {
        loadingState.value = true
    }

    fun hideLoading() {
        loadingState.value = false
    }

    /**
     * Runs the call on the main thread. A call that fails (no network, bad answer...) is logged
     * and ends the loading it may have shown, instead of crashing the app.
     */
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogUtil.e("request failed: $e")
                hideLoading()
            }
        }
    }
}
