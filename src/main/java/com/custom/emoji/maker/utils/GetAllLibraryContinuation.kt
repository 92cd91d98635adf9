package com.custom.emoji.maker.utils

class GetAllLibraryContinuation() {
    /**
     * Starts the library lookup with a null argument and discards its result.
     */
    suspend operator fun invoke() {
        EmojiFileUtils.getAllInsideEmojiLibrary(null)
    }
}
