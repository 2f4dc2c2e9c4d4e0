package com.torriria.wallet.page.window.bubble

private var viewModel: BubbleViewModel? = null

// The floating bubbles, while there are any.
fun bubbleViewModel(): BubbleViewModel? = viewModel?.takeIf { it.bubbles.isNotEmpty() }

internal fun bubbleViewModelOrCreate(): BubbleViewModel = viewModel ?: BubbleViewModel().also { viewModel = it }
