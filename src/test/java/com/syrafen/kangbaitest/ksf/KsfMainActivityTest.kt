/*
 * Runs KsfMainActivity end to end under Robolectric, launched as a 3.5 camera on the left door,
 * with either no serial ports or a CameraModule process as the only device. Tests click views,
 * then waitFor idles the main looper until the expected text or visibility shows, since
 * connecting, capturing and saving complete later. Records are read back through dao on the IO
 * dispatcher, and tearDown destroys the activity, stops the module and drops the cached database
 * so the next test starts empty.
 */
package com.syrafen.kangbaitest.ksf

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.syrafen.kangbaitest.MApp
import com.syrafen.kangbaitest.R
import com.syrafen.kangbaitest.ksf.db.RecordItem
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KsfMainActivityTest {
    private lateinit var controller: ActivityController<KsfMainActivity>
    /**
     * Null when a test runs with no ports, so tearDown stops only a started module.
     */
    private var module: CameraModule? = null
    private val activity get() = controller.get()

    private fun launch() {
        // TYPE and ISLEFT both true are what ChooseActivity sends for button 3 and the first door,
        // shown below as the 3.5 left-door label.
        val intent = Intent(MApp.app, KsfMainActivity::class.java).putExtra("TYPE", true).putExtra("ISLEFT", true)
        controller = Robolectric.buildActivity(KsfMainActivity::class.java, intent).setup()
    }

    private fun view(id: Int) = activity.findViewById<View>(id)
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = view(id).performClick()
    /**
     * Null once the image view is cleared, which the pass test checks after saving.
     */
    private fun shownPicture() = (activity.findViewById<ImageView>(R.id.imageView).drawable as BitmapDrawable?)?.bitmap
    /**
     * single fails unless exactly one record was stored.
     */
    private fun saved() = io { dao().getAllItems() }.single()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        module?.stop()
        resetDatabase()
    }

    @Test
    fun opensWithLabelVersionRecordsAndNoPort() {
        // An empty device directory leaves no serial port, so a toast reports the unknown port and
        // the link stays 未连接.
        noPorts()
        io { dao().insert(RecordItem()) }
        launch()
        waitFor { text(R.id.item_number) == "1条" }
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals("3.5 摄像头 左门", text(R.id.camera_producttype))
        assertEquals("V1.0", text(R.id.tv_version))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("串口号未知"))
        assertEquals("未连接", text(R.id.isConnect))
    }

    @Test
    fun startCapturesShowsFullScreenAndPassSavesTheRecord() {
        module = CameraModule("KSF0000000000001")
        launch()
        // Start is clicked only once the link is up; the silent-module test covers clicking it
        // without answers.
        waitFor { text(R.id.isConnect) == "已连接" }
        click(R.id.start)
        waitFor { view(R.id.pass).isVisible }
        assertEquals(320, shownPicture()!!.width)
        assertFalse(view(R.id.middle_text).isVisible)

        click(R.id.full_screen)
        // The full-screen activity is built from the intent the main screen started, whose
        // fileName extra names the picture in 33images.
        val full = Robolectric.buildActivity(FullActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val fullPicture = (full.findViewById<ImageView>(R.id.image_full).drawable as BitmapDrawable).bitmap
        assertEquals(240, fullPicture.height)
        full.findViewById<View>(R.id.back).performClick()
        assertTrue(full.isFinishing)

        val picture = File(MApp.app.filesDir, "33images/" + full.intent.getStringExtra("fileName"))
        assertTrue(picture.exists())
        click(R.id.pass)
        waitFor { text(R.id.item_number) == "1条" }
        assertTrue(saved().result)
        assertEquals("KSF0000000000001", saved().sn)
        // Passing stores result true with the module's SN, then deletes the picture file and
        // clears the preview.
        assertFalse(picture.exists())
        assertNull(shownPicture())
    }

    @Test
    fun silentModuleEndsInErrorPathAndHeartbeatRestarts() {
        // Frozen before launch, the module never answers start, so the screen offers pass and fail
        // with no picture; resuming it lets the heartbeat reconnect.
        module = CameraModule("KSF0000000000001").apply { signal("STOP") }
        launch()
        click(R.id.start)
        waitFor { view(R.id.pass).isVisible && view(R.id.failed).isVisible }
        assertNull(shownPicture())
        module!!.signal("CONT")
        waitFor { text(R.id.isConnect) == "已连接" }
    }

    @Test
    fun failNeedsAFaultAndSavesTheChosenOnes() {
        noPorts()
        launch()
        click(R.id.failed)
        // Submitting with no fault chosen keeps the fault panel open and saves nothing.
        click(R.id.submit)
        assertNotNull(view(R.id.ll_error))
        assertEquals(0L, io { dao().findCount() })

        val faults = activity.findViewById<ViewGroup>(R.id.ll_error)
        // Children 0 and 2 set error1 and error3, the flags checked below.
        faults.getChildAt(0).performClick()
        faults.getChildAt(2).performClick()
        click(R.id.submit)
        waitFor { text(R.id.item_number) == "1条" }
        assertNull(view(R.id.ll_error))
        with(saved()) {
            assertFalse(result)
            assertEquals(listOf(true, false, true, false), listOf(error1, error2, error3, error4))
        }
    }

    @Test
    fun configConfirmSetsLabelAndModelAndCancelDiscards() {
        noPorts()
        launch()
        click(R.id.config)
        activity.findViewById<ViewGroup>(R.id.ll_product).getChildAt(1).performClick()
        // Cancel closes the product panel.
        click(R.id.cancel)
        assertNull(view(R.id.ll_product))

        click(R.id.config)
        activity.findViewById<ViewGroup>(R.id.ll_door).getChildAt(1).performClick()
        // Confirm puts the door choice into the label; the record saved on pass carries the same
        // model without the label's leading brand text.
        click(R.id.confirm)
        assertEquals("康师傅冰红茶700冷暖型-双门", text(R.id.camera_producttype))

        click(R.id.pass)
        waitFor { text(R.id.item_number) == "1条" }
        assertEquals("冰红茶700冷暖型-双门", saved().freezerModel)
    }

    @Test
    fun autoCheckHidesStartAndCapturesEachTimeTheLinkComesBack() {
        module = CameraModule("KSF0000000000001")
        launch()
        // With auto check on, start is hidden and a capture runs without clicking it.
        click(R.id.sb_autocheck)
        assertEquals(View.INVISIBLE, view(R.id.start).visibility)
        waitFor { view(R.id.pass).isVisible }
        assertNotNull(shownPicture())

        click(R.id.pass)
        waitFor { text(R.id.item_number) == "1条" }
        // Freezing the module drops the link; resuming it starts a new capture on its own, with
        // start still hidden.
        module!!.signal("STOP")
        waitFor { text(R.id.isConnect) == "未连接" }
        module!!.signal("CONT")
        waitFor { view(R.id.pass).isVisible && shownPicture() != null }
        assertEquals(View.INVISIBLE, view(R.id.start).visibility)
    }
}
