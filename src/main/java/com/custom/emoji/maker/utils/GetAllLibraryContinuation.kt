package com.custom.emoji.maker.utils

import com.custom.emoji.maker.App

class GetAllLibraryContinuation() {
    /**
     * Starts the library lookup with the app context and discards its result.
     */
    suspend operator fun invoke() {
        EmojiFileUtils.getAllInsideEmojiLibrary(App.instance)
    }
}
