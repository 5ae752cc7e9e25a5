/*
 * Room queries on the record table: insert and update rows, read the newest 20 or all rows, count
 * passed and failed results, and fetch pending uploads one row at a time.
 */
package com.syrafen.kangbaitest.ksf.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface RecordItemDao {
    @Insert
    fun insert(item: RecordItem): Long

    @Query("SELECT * FROM record ORDER BY id DESC LIMIT 20")
    fun getTop20Items(): List<RecordItem>

    @Query("SELECT * FROM record")
    fun getAllItems(): List<RecordItem>

    @Update
    fun updateItem(item: RecordItem)

    /**
     * Returns one passed row that is not yet uploaded and did not fail error2, or null when none
     * remain; without ORDER BY, which match comes back is not fixed.
     */
    @Query("SELECT * FROM record WHERE result = 1 AND error2 = 0 AND uploaded = 0 LIMIT 1")
    fun getUnuploadedItem(): RecordItem?

    @Query("DELETE FROM record")
    fun clearItems(): Int

    @Query("SELECT COUNT(*) FROM record")
    fun findCount(): Long

    @Query("SELECT COUNT(*) FROM record WHERE result = 1")
    fun findSuccessResultCount(): Long

    @Query("SELECT COUNT(*) FROM record WHERE result = 0")
    fun findFailResultCount(): Long
}
