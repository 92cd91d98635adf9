/*
 * Fills the view model's emoji data: it adds headers read from assets, then saved unlocked library
 * paths, then the built-in library list. On first run it also seeds some unlocks.
 */
package com.custom.emoji.maker

import android.content.Context

import com.custom.emoji.maker.utils.EmojiFileUtils

class LoadEmojiLibrariesJob(
    private val viewModel: MainViewModel,
    private val context: Context
) {
    suspend fun load() {
        val list = viewModel.allHeader
        // Headers are appended to whatever allHeader already holds.
        list.addAll(EmojiFileUtils.readHeadFromAssets())
        val unlockLibs = viewModel.readAllUnlock()
        // A null result leaves the unlocked paths untouched.
        if (unlockLibs != null) {
            viewModel.allUnlockLibPath.addAll(unlockLibs)
        }
        val insideEmojiLibraries = EmojiFileUtils.getAllInsideEmojiLibrary(context)
        // Clearing first makes the built-in list match exactly what getAllInsideEmojiLibrary
        // returned.
        viewModel.insideEmojiList.clear()
        viewModel.insideEmojiList.addAll(insideEmojiLibraries)
        // With nothing unlocked yet, unlock every second built-in library
        if (viewModel.allUnlockLibPath.isEmpty()) {
            for ((index, folder) in viewModel.insideEmojiList.withIndex()) {
                // Only even indices pass: with five libraries, indices 0, 2 and 4 get unlocked.
                if (index % 2 == 0) {
                    viewModel.addToUnlock(folder.folderPath)
                }
            }
        }
    }
}
