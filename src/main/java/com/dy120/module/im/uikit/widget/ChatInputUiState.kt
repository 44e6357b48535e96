/*
 * Names the modes the chat input area switches between.
 */
package com.dy120.module.im.uikit.widget

/**
 * 输入状态切换
 */
enum class ChatInputUiState {

    DEFAULT,
    SOUND,
    EXPAND,
    INPUT,
    SEND,
    COMMON
}
