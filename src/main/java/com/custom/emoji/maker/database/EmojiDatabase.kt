/*
 * Room database at schema version 1 whose single UsableEmojiPart table is reached through
 * getEmojiPartDao.
 */
package com.custom.emoji.maker.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = arrayOf(UsableEmojiPart::class), version = 1)
abstract class EmojiDatabase : RoomDatabase(){

    abstract fun getEmojiPartDao(): UsableEmojiPartDao
}
