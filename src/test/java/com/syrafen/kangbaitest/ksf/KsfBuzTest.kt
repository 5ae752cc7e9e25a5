/*
 * Drives KsfBuz both against a CameraModule process on a fresh device directory and by feeding it
 * replies directly. A capture returns the module's SN and saves its picture under
 * filesDir/33images, and the heartbeat posts HeartBeatEvent as the module falls silent or answers
 * again. Replies are parsed by command, only for the bus address, with a frame split over two
 * chunks joined before it counts. The last test checks okstream's ReaderImpl with and without an
 * IParser, and tearDown closes buz before stopping the module.
 */
package com.syrafen.kangbaitest.ksf

import android.graphics.BitmapFactory
import com.pelralia.okstream.Options
import com.pelralia.okstream.delivery.IStateSender
import com.pelralia.okstream.iocore.IParser
import com.pelralia.okstream.iocore.ReaderImpl
import com.pelralia.okstream.pojo.SerialData
import com.syrafen.kangbaitest.MApp
import com.syrafen.kangbaitest.util.EventBus
import java.io.ByteArrayInputStream
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KsfBuzTest {
    private val buz = KsfBuz()
    /**
     * Null in tests that never start a module, so tearDown stops only one that ran.
     */
    private var module: CameraModule? = null

    @After
    fun tearDown() {
        buz.close()
        module?.stop()
    }

    @Test
    fun captureReadsSnAndSavesThePicture() {
        module = CameraModule("KSF0000000000001")
        buz.open(2)
        assertEquals("KSF0000000000001", runBlocking { buz.doBuz("a.png") })
        val picture = BitmapFactory.decodeFile(File(MApp.app.filesDir, "33images/a.png").path)
        // The saved file decodes to the module's 320x240 picture.
        assertEquals(320 to 240, picture.width to picture.height)
    }

    @Test
    fun emptySnIsReplacedAndKept() {
        // Started without an SN argument, the module reports none; doBuz returns a 16-character SN
        // instead, and the same one on the next capture.
        module = CameraModule()
        buz.open(1)
        val sn = runBlocking { buz.doBuz("a.png") }
        assertEquals(16, sn.length)
        assertEquals(sn, runBlocking { buz.doBuz("b.png") })
    }

    @Test
    fun heartbeatTurnsOnlineAndOffline() {
        module = CameraModule("KSF0000000000001")
        val states = LinkedBlockingQueue<Boolean>()
        // Unconfined runs the handler on the posting thread, so states fills without the main
        // looper.
        EventBus.register<HeartBeatEvent>("test", Dispatchers.Unconfined) { states.put(it.online) }
        // Skips repeats until the wanted state arrives, failing if no event comes within five
        // seconds.
        fun await(online: Boolean) {
            do {
                val state = states.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no heartbeat")
            } while (state != online)
        }
        buz.open(2)
        await(true)
        // SIGSTOP freezes the module process so it stops answering and the heartbeat reports
        // offline; SIGCONT resumes it.
        module!!.signal("STOP")
        await(false)
        module!!.signal("CONT")
        await(true)
        buz.stopHeartBeat()
        states.clear()
        // After stopHeartBeat no event arrives within half a second, and after unRegister even a
        // direct post reaches nothing.
        Thread.sleep(500)
        assertNull(states.poll())
        EventBus.unRegister("test")
        EventBus.post(HeartBeatEvent(true))
        assertNull(states.poll())
    }

    @Test
    fun framesCarryAddressLittleEndianLengthAndCrc() {
        // combineCmd is private, so reflection calls it.
        val combine = KsfBuz::class.java.getDeclaredMethod("combineCmd", Byte::class.java, ByteArray::class.java)
        combine.isAccessible = true
        val frame = combine.invoke(buz, 0x02.toByte(), byteArrayOf(0x03)) as ByteArray
        // Read as AA 5A, address 01, command 02, length 1 as four little-endian bytes 01 00 00 00,
        // payload 03, then the two CRC bytes.
        assertEquals("AA 5A 01 02 01 00 00 00 03 DD 04", with(buz) { frame.toHexString() })
    }

    /**
     * Builds a reply in the frame layout above, with the length as one low byte plus three zeros
     * and two zero bytes in the CRC place.
     */
    private fun reply(address: Int, cmd: Int, vararg payload: Int) = SerialData(
        (intArrayOf(0xAA, 0x5A, address, cmd, payload.size, 0, 0, 0) + payload + intArrayOf(0, 0))
            .map { it.toByte() }.toByteArray()
    )

    /**
     * Takes the next parsed reply; the assertions show it gives null when nothing was parsed.
     */
    private fun next() = runBlocking { buz.notifyWaitKt(0) }

    @Test
    fun repliesAreParsedByCommandForThisAddressOnly() {
        // The address here is 1, as in the frame above, so a reply to address 2 yields nothing.
        buz.onReceive(reply(2, 0x06, 0))
        assertNull(next())
        // The first two payload bytes and the trailing zeros are left out, giving the text KSF123.
        buz.onReceive(reply(1, 0x02, 0x03, 0, 'K'.code, 'S'.code, 'F'.code, '1'.code, '2'.code, '3'.code, 0, 0))
        assertEquals(KsfRecvData(true, 0x02, "KSF123"), next())
        buz.onReceive(reply(1, 0x03, 0x06, 0))
        assertEquals(KsfRecvData(true, 0x03, "6"), next())
        buz.onReceive(reply(1, 0x08, 1))
        assertEquals(KsfRecvData(false, 0x08), next())
        // Two numbers in the payload, 5 and 20, come out joined as 5::20.
        buz.onReceive(reply(1, 0x07, 0, 5, 0, 0, 0, 0, 0, 0, 20, 0, 0, 0))
        assertEquals(KsfRecvData(true, 0x07, "5::20"), next())

        // The stream reply (9-byte header, 20 picture bytes, CRC) arrives in two chunks.
        val stream = reply(1, 0x09, *IntArray(21)).rawData
        // The reply is 31 bytes; the first 16 are not a whole frame, so nothing is parsed until
        // the rest arrives.
        buz.onReceive(SerialData(stream.copyOfRange(0, 16)))
        assertNull(next())
        buz.onReceive(SerialData(stream.copyOfRange(16, stream.size)))
        assertEquals(KsfRecvData(true, 0x09), next())
    }

    @Test
    fun readerHandsOnChunksOrTheParsersFrames() {
        val got = mutableListOf<String>()
        val sender = IStateSender { _, data -> got += String(data.rawData) }
        // Hands out at most four bytes a read.
        fun input() = object : ByteArrayInputStream("ab;cd;".toByteArray()) {
            override fun read(b: ByteArray) = super.read(b, 0, 4)
        }

        val raw = ReaderImpl()
        raw.initialize(input(), sender, Options.OptionsBuilder().build())
        // Without a parser each read is passed on as it came: ab;c, then d;.
        raw.read()
        raw.read()
        assertEquals(listOf("ab;c", "d;"), got)

        got.clear()
        // Emits every piece ending in a semicolon and puts the unfinished tail back: the first
        // read ab;c yields ab and keeps c, the second adds d; and yields cd.
        val frames = IParser { buffer ->
            buffer.flip()
            val text = String(ByteArray(buffer.remaining()).also { buffer.get(it) })
            val end = text.lastIndexOf(';') + 1
            buffer.clear()
            buffer.put(text.substring(end).toByteArray())
            text.substring(0, end).split(';').filter { it.isNotEmpty() }.map { SerialData(it.toByteArray()) }
        }
        val parsed = ReaderImpl()
        parsed.initialize(input(), sender, Options.OptionsBuilder().parser(frames).build())
        parsed.read()
        parsed.read()
        assertEquals(listOf("ab", "cd"), got)
    }
}
