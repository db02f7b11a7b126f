/*
 * The app's start: creates the store, the leaderboard client and the view model, shows the game
 * screen in a ComposeHostView, composes it again on every change of the UI state, toasts each
 * posted message key (StatusMessageLambda, variant 0), and starts the view model's loading.
 */
package com.ledoukj.colorline

import android.app.Activity
import android.os.Bundle
import com.ledoukj.colorline.ui.ColorLineViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.BoardScreen
import unnamed.ComposeHostView
import unnamed.DeviceIdProvider
import unnamed.GameStateStore
import unnamed.HttpRecordApi
import unnamed.StateHolder
import unnamed.StatusMessageLambda

class MainActivity : Activity() {
    private val scope = MainScope()
    lateinit var viewModel: ColorLineViewModel
    lateinit var hostView: ComposeHostView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val store = GameStateStore(this)
        val provider = DeviceIdProvider(HttpRecordApi(getString(R.string.leaderboard_base_url)), this)
        viewModel = ColorLineViewModel(store, provider, scope = scope)
        hostView = ComposeHostView(this)
        hostView.setContent(BoardScreen(viewModel))
        setContentView(hostView)
        scope.launch {
            viewModel.uiState.collect { state ->
                hostView.recompose()
                if (state.message != null) {
                    val toast = StatusMessageLambda(this@MainActivity, viewModel, StateHolder(state), null)
                    suspendCoroutineUninterceptedOrReturn<Any?> { c -> toast.invoke(this, c) }
                }
            }
        }
        viewModel.start()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
