/*
 * Checks the record list screen FullItemActivity, its clear action as seen from the main screen,
 * the fault dialog of a failed row, and the record DAO: migration from a version-1 database, the
 * newest-first top 20 and the counts by result. Rows go in through dao on the IO dispatcher, and
 * each test ends by dropping the cached database.
 */
package com.syrafen.kangbaitest.ksf

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.syrafen.kangbaitest.MApp
import com.syrafen.kangbaitest.R
import com.syrafen.kangbaitest.ksf.db.RecordItem
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RecordsTest {

    /**
     * resetDatabase closes and forgets the cached AppDatabase so the next test opens its own.
     */
    @After
    fun tearDown() = resetDatabase()

    /**
     * Each call builds a new activity, which loads the rows present at that moment.
     */
    private fun allRecords() = Robolectric.buildActivity(FullItemActivity::class.java).setup().get()
    private fun FullItemActivity.rows() = findViewById<RecyclerView>(R.id.recyclerView4).adapter!!.itemCount
    private fun FullItemActivity.shows(id: Int) = findViewById<View>(id).isVisible

    @Test
    fun allRecordsListsEveryRecordOrShowsEmpty() {
        val empty = allRecords()
        waitFor { empty.shows(R.id.empty) }
        assertFalse(empty.shows(R.id.data_layout))

        // All 21 rows are listed, one more than the top 20.
        io { repeat(21) { dao().insert(RecordItem()) } }
        val full = allRecords()
        waitFor { full.rows() == 21 }
        assertTrue(full.shows(R.id.data_layout))
        assertFalse(full.shows(R.id.empty))
        full.findViewById<View>(R.id.back).performClick()
        assertTrue(full.isFinishing)
    }

    @Test
    fun clearEmptiesTableAndRefreshesMainScreen() {
        noPorts()
        io { repeat(2) { dao().insert(RecordItem()) } }
        // Started without extras; noPorts keeps it from opening a device while it shows the count.
        val main = Robolectric.buildActivity(KsfMainActivity::class.java).setup()
        val count = main.get().findViewById<TextView>(R.id.item_number)
        waitFor { count.text == "2条" }
        val all = allRecords()
        waitFor { all.rows() == 2 }

        // Clearing in the list screen also sets the count in the still-open main screen to 0条 and
        // shows the list's empty view.
        all.findViewById<View>(R.id.clear).performClick()
        waitFor { count.text == "0条" && all.shows(R.id.empty) }
        assertEquals(0L, io { dao().findCount() })
        main.pause().stop().destroy()
    }

    @Test
    fun reasonIconOpensDialogWithTimeAndFaults() {
        val time = 1_700_000_000_000L
        // A failed record with faults 2 and 4 set.
        io { dao().insert(RecordItem(result = false, error2 = true, error4 = true, timestamp = time)) }
        val all = allRecords()
        waitFor { all.findViewById<RecyclerView>(R.id.recyclerView4).findViewHolderForAdapterPosition(0) != null }
        val row = all.findViewById<RecyclerView>(R.id.recyclerView4).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("不合格", row.findViewById<TextView>(R.id.result).text)
        row.findViewById<View>(R.id.reason).performClick()

        val dialog = ShadowDialog.getLatestDialog()
        // Gives null for a hidden label, so shown and hidden views compare in one list.
        fun label(id: Int) = dialog.findViewById<TextView>(id).takeIf { it.isVisible }?.text?.toString()
        // The set faults fill the label views from the first in order and the rest stay hidden;
        // the time uses the default time zone.
        assertEquals(listOf("照明灯", "冷暖灯", null, null), listOf(R.id.error1, R.id.error2, R.id.error3, R.id.error4).map(::label))
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(time)), label(R.id.time_value))
    }

    @Test
    fun version1DatabaseMigratesKeepingItsRows() {
        // The file is written before Room opens it, at the path Room uses for app_database, so
        // Room finds version 1 and migrates it.
        val file = MApp.app.getDatabasePath("app_database").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`result` INTEGER NOT NULL, `error1` INTEGER NOT NULL, `error2` INTEGER NOT NULL, " +
                    "`error3` INTEGER NOT NULL, `error4` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, " +
                    "`cameraModel` TEXT, `freezerModel` TEXT, `customerCompany` TEXT, `uploaded` INTEGER NOT NULL, " +
                    "`imgName` TEXT, `sn` TEXT)"
            )
            // One row with error1 = 1 and SN OLD-SN, giving only the NOT NULL columns and sn.
            db.execSQL(
                "INSERT INTO record (result, error1, error2, error3, error4, timestamp, uploaded, sn) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>(0, 1, 0, 0, 0, 5, 0, "OLD-SN")
            )
            db.version = 1
        }
        // Opening through dao runs the migration; the row survives and the added ossUploadUrl
        // column is null.
        with(io { dao().getAllItems() }.single()) {
            assertEquals("OLD-SN", sn)
            assertTrue(error1)
            assertNull(ossUploadUrl)
        }
    }

    @Test
    fun top20IsNewestFirstAndCountsSplitByResult() {
        // The fixed seed gives the same shuffled insert order each run, so the ordering below must
        // come from the query.
        val times = (1..25L).shuffled(Random(1))
        // Multiples of 5 fail: 5, 10, 15, 20 and 25, so 20 pass and 5 fail.
        io { times.forEach { dao().insert(RecordItem(result = it % 5 != 0L, timestamp = it)) } }
        // The top 20 are timestamps 25 down to 6, newest first.
        assertEquals((25L downTo 6L).toList(), io { dao().getTop20Items() }.map { it.timestamp })
        assertEquals(listOf(25L, 20L, 5L), io { with(dao()) { listOf(findCount(), findSuccessResultCount(), findFailResultCount()) } })
    }
}
