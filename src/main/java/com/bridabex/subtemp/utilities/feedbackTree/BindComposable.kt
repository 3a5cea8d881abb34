package com.bridabex.subtemp.utilities.feedbackTree

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.feedbacktree.flow.ui.views.LayoutBinderBuilder

/** Shows each screen through the composable content in the compose view, as part of the layout's binding. */
fun <ScreenT, EventT> LayoutBinderBuilder<ScreenT, EventT>.bindComposable(
    composeView: ComposeView,
    content: @Composable (ScreenT) -> Unit
) {
    val screen = mutableStateOf<ScreenT?>(null)
    composeView.setContent { screen.value?.let { content(it) } }
    bind { screens ->
        subscriptions = listOf(screens.subscribe { screen.value = it })
    }
}
