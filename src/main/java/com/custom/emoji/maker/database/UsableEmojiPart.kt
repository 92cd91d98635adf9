/*
 * Room row with a nullable part_path column; a uid of 0 lets Room assign the key on insert.
 */
package com.custom.emoji.maker.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UsableEmojiPart(@ColumnInfo(name = "part_path") val partPath: String?,
						   @PrimaryKey(autoGenerate = true) val uid: Int = 0)
