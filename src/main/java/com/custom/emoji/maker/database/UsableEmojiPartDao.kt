/*
 * Room DAO that lists, inserts and deletes UsableEmojiPart rows (delete matches by uid) and finds
 * one row by path.
 */
package com.custom.emoji.maker.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface UsableEmojiPartDao {

    @Query("SELECT * FROM UsableEmojiPart")
    fun getAll(): List<UsableEmojiPart>

    @Insert
    fun insert(vararg part: UsableEmojiPart)

    @Delete
    fun delete(part: UsableEmojiPart)

    /**
     * LIKE compares case-insensitively for ASCII and treats % or _ in path as wildcards; returns
     * null when no row matches.
     */
    @Query("SELECT * FROM UsableEmojiPart WHERE part_path LIKE :path  LIMIT 1")
    fun findByPath(path: String): UsableEmojiPart?

}
