/*
 * Keeps the list of unlocked resource paths in an MMKV store as one JSON string under a single
 * key, and mirrors it into Compose state lists for the UI. addToUnlock reads the stored list,
 * appends a new path, writes it back and then re-reads the store to refresh allUnlockLibPath.
 * isUnlock and readAllUnlock decode the store on every call, so they see a write at once.
 * readAllInsideEmoji hands this view model and a context to LoadEmojiLibrariesJob inside
 * viewModelScope.
 */
package com.custom.emoji.maker

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    val insideEmojiList = mutableStateListOf<EmojiFolderBean>()

    companion object {    // 所有已解锁的资源
        private const val ALL_UNLOCK_LIB_PATH = "UNLOCK_LIB"
    }

    val allUnlockLibPath = mutableStateListOf<String>()      // 所有已经解锁的资源
    val allHeader = mutableStateListOf<String>()

    private val unlockStore: MMKV by lazy { MMKV.mmkvWithID("emo") }

    /**
     * Returns null both for a missing or empty value and for JSON that Gson cannot parse, so
     * callers treat a corrupted entry like an empty one.
     */
    private fun convertToList(json: String?): List<String>? {
        return if (json.isNullOrEmpty()) null else try {
            val type = object : TypeToken<List<String>>() {}
            Gson().fromJson<List<String>>(json, type.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun addToUnlock(path: String) {
        val currentList = mutableListOf<String>()
        readAllUnlock()?.let {
            currentList.addAll(it)
        }
        // A path already present causes no write and no refresh, so the stored list holds no
        // duplicates.
        if (!currentList.contains(path)) {
            currentList.add(path)
            unlockStore.encode(ALL_UNLOCK_LIB_PATH, Gson().toJson(currentList))
            // Re-reading the store instead of copying currentList keeps the state list equal to
            // what was actually persisted.
            readAllUnlock()?.let {
                allUnlockLibPath.clear()
                allUnlockLibPath.addAll(it)
            }
        }
    }

    /**
     * Matches by exact string equality and returns false when nothing has been stored yet.
     */
    fun isUnlock(path: String): Boolean {
        val find = readAllUnlock()?.find { it == path }
        return find != null
    }

    fun readAllInsideEmoji(context: Context) {
        // The job is cancelled along with viewModelScope when the view model is cleared.
        viewModelScope.launch {
            LoadEmojiLibrariesJob(this@MainViewModel, context).load()
        }
    }

    /**
     * 获取当前解锁的资源
     */
    fun readAllUnlock(): List<String>? {
        return convertToList(unlockStore.decodeString(ALL_UNLOCK_LIB_PATH))
    }
}
