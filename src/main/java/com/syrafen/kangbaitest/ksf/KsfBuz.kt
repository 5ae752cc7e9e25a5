/*
 * Drives a capture module over a USB serial port. It opens the first ttyUSB device, keeps a
 * heartbeat thread running, and in doBuz runs a full sequence: read or assign a serial number, set
 * a compression rate, clear stored pictures, capture, read the picture id and size, stream the
 * picture, save it as a bitmap and clear the module again. Every request is a frame from
 * combineCmd sent through the SerialConnectionManager. Replies reach onReceive, which parses them
 * by command byte and puts KsfRecvData into recvQueue, where notifyWaitKt hands them to doBuz.
 * Heartbeat replies go to heartbeatStack instead, and HeartBeatTask turns them into HeartBeatEvent
 * posts.
 */
package com.syrafen.kangbaitest.ksf

import android.graphics.BitmapFactory
import android.widget.Toast
import android_serialport_api.SerialPortFinder
import com.pelralia.okserial.SerialConnectionManager
import com.pelralia.okstream.Options
import com.pelralia.okstream.delivery.IActionReceiver
import com.pelralia.okstream.pojo.SerialData
import com.orhanobut.logger.Logger
import com.syrafen.kangbaitest.MApp
import com.syrafen.kangbaitest.util.EventBus
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.crc16CcittBitwise
import unnamed.deleteImg
import unnamed.saveBitmapToInternal

class KsfBuz : IActionReceiver {

    /**
     * Passed to each SerialConnectionManager created in open. onReceive still does its own frame
     * checks on rawData.
     */
    val options: Options = Options.OptionsBuilder()
        .isDebug(true)
        .parser(null)
        .readInterval(200)
        .writeDelay(100)
        .build()

    /**
     * Written into byte 2 of every outgoing frame, and required in byte 2 of every incoming reply
     * outside image streaming.
     */
    private var slaveAddress: Byte = 1
    private var manager: SerialConnectionManager? = null
    /**
     * Carries parsed replies from the receive callback to doBuz. Each step clears it before
     * sending, so a late reply from an earlier step is not taken as the answer.
     */
    private val recvQueue = LinkedBlockingQueue<KsfRecvData>()
    /**
     * Holds 0x01 replies timestamped on arrival. HeartBeatTask reads only the newest one and drops
     * the rest each cycle.
     */
    private val heartbeatStack = LinkedBlockingDeque<KsfHBData>()

    /**
     * Closes any previous manager first, so reopening does not leave the old port registered
     * alongside the new one.
     */
    fun open(addr: Byte = 1) {
        slaveAddress = addr
        manager?.close()
        val serialPorts = SerialPortFinder().allDevicesPath
        var path: String? = null
        // Takes the first path containing "ttyUSB" in the order SerialPortFinder lists them.
        for (s in serialPorts) {
            if (s.contains("ttyUSB")) {
                path = s
                break;
            }
        }

        // With no such port it shows a toast and returns, and no heartbeat is started.
        if (path == null) {
            Toast.makeText(MApp.app, "串口号未知,请先插入串口工具后重新打开app", Toast.LENGTH_SHORT).show()
            return
        }

        manager = SerialConnectionManager(
            options,
            path,
            460800
        )
        manager?.open()
        // Registering after open routes every received chunk to onReceive.
        manager?.registerReceiver(this)

        sendHeartBeat()
    }

    /**
     * The heartbeat is stopped before the manager goes away because HeartBeatTask sends through
     * it. Once manager is null, every manager?.apply send becomes a no-op.
     */
    fun close() {
        stopHeartBeat()
        manager?.unRegisterReceiver(this)
        manager?.close()
        manager = null
    }

    private var heartBeatTask: HeartBeatTask? = null
    /**
     * Starts the heartbeat thread. If one exists it is stopped and waited on first, then replaced
     * by a new one.
     */
    fun sendHeartBeat() {
        stopHeartBeat()
        heartBeatTask = HeartBeatTask()
        heartBeatTask?.start()
    }

    /**
     * The field is cleared before the interrupt. The caller is then blocked, checking isAlive
     * every 100 ms, until the old thread has left its loop.
     */
    fun stopHeartBeat() {
        if (heartBeatTask != null) {
            val oldTask = heartBeatTask
            heartBeatTask = null
            oldTask?.interrupt()
            while (true) {
                if (oldTask?.isAlive == true) {
                    Thread.sleep(100)
                } else {
                    break
                }
            }
        }
    }

    /**
     * Command 0x08 with a single 0xFF payload byte. onReceive treats the reply as a success when
     * its byte 8 is zero.
     */
    private fun deleteImgs() {
        manager?.apply {
            send {
                combineCmd(0x08, byteArrayOf(0xFF.toByte()))
            }
        }
    }

    /**
     * Command 0x02 with subcommand 0x03. onReceive accepts only replies echoing 0x03 in byte 8
     * with status 0 in byte 9.
     */
    private fun getSN() {
        manager?.apply {
            send {
                combineCmd(0x02, byteArrayOf((0x03).toByte()))
            }
        }
    }

    /**
     * The payload is 17 bytes: subcommand 0x03, then the bytes of the SN string. Bytes beyond the
     * string's length stay zero.
     */
    private fun setSN() {
        manager?.apply {
            send {
                var sn = MD5.md5_16(UUID.randomUUID().toString())
                // Fallback used when MD5.md5_16 yields null.
                if (null == sn) {
                    sn = "c8b2c8b2c8b2c8b2"
                }
                val snTmp = ByteArray(17)
                Logger.d("set sn:${sn}")

                snTmp[0] = 0x03
                for (i in sn.toByteArray().indices) {
                    snTmp[i + 1] = sn.toByteArray()[i]
                }

                combineCmd(
                    0x03,
                    snTmp
                )
            }
        }
    }

    /**
     * Command 0x06 with no payload, so the frame is the bare 10 bytes.
     */
    private fun capture() {
        manager?.apply {
            send {
                combineCmd(0x06, byteArrayOf())
            }
        }
    }

    /**
     * Sends command 0x09 with the 9-byte id and size payload built in doBuz.
     */
    private fun getImgStream(data: ByteArray) {
        manager?.apply {
            send {
                combineCmd(0x09, data)
            }
        }
    }

    /**
     * Command 0x03, subcommand 0x06, then the rate as one byte (70 by default, 50 from
     * handlePicTooBig).
     */
    private fun setRate(
        rate: Int = 70,
    ) {
        manager?.apply {
            send {
                combineCmd(
                    0x03,
                    byteArrayOf(0x06, rate.toByte())
                )
            }
        }
    }

    private fun info() {
        manager?.apply {
            send {
                combineCmd(0x07, byteArrayOf())
            }
        }
    }

    /**
     * Returns the module's serial number and throws on any mandatory step that fails. Each step
     * clears recvQueue, sends, waits up to 2 s for a reply and checks cmd and isSuccess, with 2 or
     * 6 attempts. The heartbeat is restarted only after a complete run.
     */
    @Throws(Exception::class)
    suspend fun doBuz(imgName: String): String {

        stopHeartBeat()
        // Removes any earlier file with this name, so a failed run does not leave an old picture
        // under it.
        MApp.app.deleteImg(imgName)
        var sn: String? = null
        var recv: KsfRecvData? = null

        var succ = false
        for (x in 0 until 2) {
            Logger.d("getSn1 $x")
            recvQueue.clear()
            getSN()
            recv = notifyWaitKt()
            if (recv?.cmd == 0x02 && recv.isSuccess) {
                sn = recv.data
                succ = true
                break;
            }
        }
        if (!succ) {
            throw Exception("get sn failed")
        }

        // An empty SN, one shorter than 6 characters after trimming, or "0123456789abcdef" is
        // treated as unset. A new one is written, the module is given 3 s, then the SN is read
        // back. The setSN reply itself is consumed and not checked.
        if (sn.isNullOrEmpty() || sn.trim().length < 6 || sn.trim() == "0123456789abcdef") {
            recvQueue.clear()
            setSN()
            recv = notifyWaitKt()
            delay(3000)
            for (x in 0 until 2) {
                Logger.d("getSn2 $x")
                recvQueue.clear()
                getSN()
                recv = notifyWaitKt()
                if (recv?.cmd == 0x02 && recv.isSuccess) {
                    sn = recv.data
                    break;
                }
            }
        }

        // If the read-back fails, sn keeps its earlier value, so only an empty one throws here.
        if (sn.isNullOrEmpty()) {
            throw Exception("getSN finally failed")
        }

        //设置压缩比
        for (x in 0 until 2) {
            recvQueue.clear()
            setRate()
            recv = notifyWaitKt()
            // The reply's data is byte 8 rendered as decimal text, so 6 means the subcommand was
            // echoed. After two failed attempts the run continues without throwing.
            if (recv?.cmd == 0x03 && recv.data?.toIntOrNull() == 6 && recv.isSuccess) {
                Logger.d("rate set 70 ok")
                break;
            }
        }


        //删除模组中的图片
        succ = false
        // Up to six attempts. Clearing must succeed before a capture is taken.
        for (i in 0 until 6) {
            Logger.d("delete1  $i")
            recvQueue.clear()
            deleteImgs()
            recv = notifyWaitKt()

            if (recv?.cmd == 0x08 && recv.isSuccess) {
                succ = true
                break
            }
        }
        if (!succ) {
            throw Exception("delete1 error")
        }
        delay(200)

        //拍摄
        succ = false
        for (i in 0 until 6) {
            Logger.d("capture  $i")
            recvQueue.clear()
            capture()
            recv = notifyWaitKt()

            if (recv?.cmd == 0x06 && recv.isSuccess) {
                succ = true
                break
            }
        }
        if (!succ) {
            throw Exception("capture error")
        }
        delay(200)

        //获取图片信息
        recv = null
        succ = false
        for (i in 0 until 6) {
            Logger.d("info  $i")
            recvQueue.clear()
            info()
            recv = notifyWaitKt()

            if (recv?.cmd == 0x07 && recv.isSuccess) {
                succ = true
                break
            }
        }
        if (!succ) {
            throw Exception("info error")
        }
        // The data is "id::size". For example, "3::620000" gives 620000, which is above 500000, so
        // handlePicTooBig reshoots at rate 50 and its info reply replaces recv. A missing size
        // becomes 0 here and is rejected at the parse below.
        val picSize = recv?.data?.split("::")?.get(1)?.toIntOrNull() ?: 0
        if (picSize > 500 * 1000) {
            delay(200)
            Logger.d("${recv?.data}  ${recv?.cmd}")
            recv = handlePicTooBig()
        } else {
            delay(200)
        }

        Logger.d("${recv?.data}  ${recv?.cmd}")
        val infoData = recv?.data ?: throw Exception("info data error")
        val picInfos = infoData.split("::")
        if (picInfos.size != 2) {
            throw Exception("picInfos size !=2")
        }
        val picId = picInfos[0].toIntOrNull() ?: throw Exception("picId error")
        val picSize1 = picInfos[1].toIntOrNull() ?: throw Exception("picSize error")

        //拉取图片流
        succ = false
        // Payload: byte 0 is the picture id, bytes 1–4 are zero, and bytes 5–8 are the size,
        // little-endian. For example, 300000 = 0x000493E0 is sent as E0 93 04 00.
        for (index in 0 until 2) {
            Logger.d("streaming  $index")
            recvQueue.clear()
            val byteArray = ByteArray(9)
            byteArray[0] = picId.toByte()
            byteArray[1] = 0x00
            byteArray[2] = 0x00
            byteArray[3] = 0x00
            byteArray[4] = 0x00
            byteArray[5] = (picSize1 and 0xff).toByte()
            byteArray[6] = (picSize1 shr 8 and 0xff).toByte()
            byteArray[7] = (picSize1 shr 16 and 0xff).toByte()
            byteArray[8] = (picSize1 shr 24 and 0xff).toByte()
            getImgStream(byteArray)
            // Each attempt waits up to 20 seconds for the whole stream to arrive.
            recv = notifyWaitKt(20)

            if (recv?.cmd == 0x09 && recv.isSuccess) {
                succ = true
                break;
            }
            // After a failed attempt the next reply is parsed as a framed reply again instead of
            // being appended as image data.
            inImageStreaming = false
        }
        if (!succ) {
            throw Exception("streaming error")
        }

        //把结果写到文件
        val imageData1 = imageData
        if (null == imageData1) {
            throw Exception("imageData null error")
        }

        val byteData = imageData1.toByteArray()
        // For a 300011-byte reply this keeps indices 9..300008, which are the 300000 picture
        // bytes.
        val picData = byteData.sliceArray(9..byteData.size - 3)
        val bmp = BitmapFactory.decodeByteArray(picData, 0, picData.size)
        MApp.app.saveBitmapToInternal(bmp, imgName)


        //删除模组中的图片
        succ = false
        for (i in 0 until 6) {
            Logger.d("delete2  $i")
            recvQueue.clear()
            deleteImgs()
            recv = notifyWaitKt()

            if (recv?.cmd == 0x08 && recv.isSuccess) {
                succ = true
                break
            }
        }
        if (!succ) {
            throw Exception("delete2 error")
        }
        delay(100)

        Logger.d("end")
        // Only a successful run reaches this restart of the heartbeat.
        sendHeartBeat()
        return sn
    }

    /**
     * Sets rate 50, waits 1 s, then repeats clear, capture and info. It throws if the new size
     * still exceeds 500000, and otherwise returns the 0x07 reply for doBuz to parse.
     */
    private suspend fun handlePicTooBig(): KsfRecvData? {
        var recv: KsfRecvData? = null
        var succ: Boolean
        for (x in 0 until 2) {
            recvQueue.clear()
            setRate(50)
            recv = notifyWaitKt()
            if (recv?.cmd == 0x03 && recv.data?.toIntOrNull() == 6 && recv.isSuccess) {
                Logger.d("rate set 50 ok")
                break;
            }
        }
        // Gives the module a second after the rate change before clearing and capturing.
        delay(1 * 1000)
        //第一次删除模组中的图片
        succ = false
        for (i in 0 until 6) {
            Logger.d("delete-in-Too-Big  $i")
            recvQueue.clear()
            deleteImgs()
            recv = notifyWaitKt()

            if (recv?.cmd == 0x08 && recv.isSuccess) {
                succ = true
                break
            }
        }
        if (!succ) {
            throw Exception("delete-in-Too-Big error")
        }
        delay(200)

        //拍摄
        succ = false
        for (i in 0 until 6) {
            Logger.d("capture-in-Too-Big  $i")
            recvQueue.clear()
            capture()
            recv = notifyWaitKt()
            if (recv?.cmd == 0x06 && recv.isSuccess) {
                succ = true
                break
            }
        }
        if (!succ) {
            throw Exception("capture-in-Too-Big error")
        }
        delay(200)

        //获取图片信息
        recv = null
        succ = false
        for (i in 0 until 6) {
            Logger.d("info-in-Too-Big  $i")
            recvQueue.clear()
            info()
            recv = notifyWaitKt()

            if (recv?.cmd == 0x07 && recv.isSuccess) {
                succ = true
                break
            }
        }
        if (!succ) {
            throw Exception("info-in-Too-Big error")
        }
        val picSize1 = recv?.data?.split("::")?.get(1)?.toIntOrNull() ?: 0
        if (picSize1 > 500 * 1000) {
            throw Exception("info-in-Too-Big  bigger than 50w")
        }
        delay(200)
        return recv
    }


    /**
     * Frame layout: AA 5A, address, command, a 4-byte little-endian payload length, the payload,
     * then a 2-byte little-endian CRC. The CRC is computed over the whole array while its last two
     * bytes are still zero. For example, capture at address 1 is AA 5A 01 06 00 00 00 00 followed
     * by the CRC.
     */
    private fun combineCmd(cmdType: Byte, cmdData: ByteArray): ByteArray {

        val msg = ByteArray(10 + cmdData.size)
        msg[0] = 0xAA.toByte()
        msg[1] = 0x5A
        msg[2] = slaveAddress
        msg[3] = cmdType
        msg[4] = (cmdData.size and 0xff).toByte()
        msg[5] = (cmdData.size shr 8 and 0xff).toByte()
        msg[6] = (cmdData.size shr 16 and 0xff).toByte()
        msg[7] = (cmdData.size shr 24 and 0xff).toByte()
        for (i in cmdData.indices) {
            msg[i + 8] = cmdData[i]
        }
        val crc16 = crc16CcittBitwise(msg)
        msg[msg.size - 2] = (crc16 and 0xff).toByte()
        msg[msg.size - 1] = (crc16 shr 8 and 0xff).toByte()
        return msg
    }


    /**
     * recvQueue.poll blocks the thread running the coroutine for up to timeout seconds. It resumes
     * with null when nothing arrives in time.
     */
    suspend fun notifyWaitKt(timeout: Long = 2): KsfRecvData? {
        return suspendCancellableCoroutine { continuation ->
            if (continuation.isActive) {
                continuation.resume(recvQueue.poll(timeout, TimeUnit.SECONDS))
            }
        }
    }

    /**
     * The streaming flag, picId and picSize are shared between the receive callback and doBuz.
     * picSize is set by a 0x07 reply and is needed before any 0x09 data can be collected.
     */
    private var inImageStreaming: Boolean = false
    private var picId: Byte? = null
    private var picSize: Int? = null
    private var imageData: ByteArrayOutputStream? = null
    /**
     * While streaming, every chunk is appended as image data without any header check. Otherwise a
     * chunk must start with AA 5A and this address.
     */
    override fun onReceive(data: SerialData?) {
        if (null == data || null == data.rawData) {
            return
        }

        val rawData = data.rawData

        if (inImageStreaming) {
            appendImageChunk(rawData)
            return
        }

        if (rawData.size < 4 ||
            !(rawData[0] == 0xAA.toByte() && rawData[1] == 0x5A.toByte() && rawData[2] == slaveAddress)
        ) {
            return
        }
        inImageStreaming = false

        val cmd = rawData[3]
        when (cmd) {
            0x01.toByte() -> {
                heartbeatStack.push(KsfHBData(System.currentTimeMillis()))
            }
            0x02.toByte() -> {
                if (rawData.size < 8) {
                    return
                }
                // Little-endian payload length from bytes 4–7. For example, 12 00 00 00 gives 18.
                val dataLen: Int = (((rawData[4].toInt() and 0xff)) + ((rawData[5].toInt() and 0xff) * 256) + ((rawData[6].toInt() and 0xff) * 65536) + ((rawData[7].toInt() and 0xff) * 16777216))

                // The whole payload must arrive in this one chunk, or the reply is dropped and
                // doBuz times out.
                if (rawData.size < dataLen + 8) {
                    return
                }

                val subCmd = rawData[8]
                val succ = subCmd == 0x03.toByte() && rawData[9] == 0x00.toByte()
                if (!succ) {
                    return
                }

                // The payload minus its subcommand and status bytes, copied from index 10. With
                // dataLen 18 this is 16 bytes, then cut at the first zero byte.
                val rdata = ByteArray(dataLen - 2)
                System.arraycopy(rawData, 10, rdata, 0, rdata.size)

                Logger.d(rawData.toHexString())
                Logger.d(String(rdata, Charsets.UTF_8))
                val res = String(rdata.trimAfterZero(), Charsets.UTF_8)
                recvQueue.put(KsfRecvData(true, 0x02, res))
            }
            0x03.toByte() -> {
                // A reply too short to hold a status counts as success with no data, which the
                // rate check in doBuz then rejects.
                if (rawData.size < 10) {
                    recvQueue.put(KsfRecvData(true, 0x03))
                    return
                }
                // Byte 9 is the status, and byte 8 is passed on as decimal text through
                // Byte.toString.
                val succ = rawData[9] == 0x00.toByte()
                val rateRes = rawData[8]
                recvQueue.put(KsfRecvData(succ, 0x03, rateRes.toString()))
            }
            0x08.toByte() -> {
                // Besides queuing the result, the outcome is posted as a DeleteEvent on EventBus.
                if (rawData.size >= 9 && rawData[8] == 0x00.toByte()) {
                    recvQueue.put(KsfRecvData(true, 0x08))
                    EventBus.post(DeleteEvent(true))
                } else {
                    recvQueue.put(KsfRecvData(false, 0x08))
                    EventBus.post(DeleteEvent(false))
                }
            }
            0x06.toByte() -> {
                recvQueue.put(KsfRecvData(true, 0x06))
            }
            0x07.toByte() -> {
                // Needs at least 21 bytes: the id is at byte 9 and the size is little-endian in
                // bytes 16–19. Both are kept for the streaming step.
                if (rawData.size <= 19) {
                    return
                }
                this.picId = rawData[9]
                this.picSize = (rawData[16].toInt() and 0xff) + ((rawData[17].toInt() and 0xff) * 256) + ((rawData[18].toInt() and 0xff) * 65536) + ((rawData[19].toInt() and 0xff) * 16777216)
                recvQueue.put(KsfRecvData(true, 0x07, "${this.picId}::${this.picSize}"))
            }
            0x09.toByte() -> {
                // A fresh buffer per 0x09 reply. Its first chunk still carries the 9-byte header
                // that doBuz strips later.
                inImageStreaming = true
                imageData = ByteArrayOutputStream()
                // A small picture's whole reply may come in this one chunk.
                appendImageChunk(rawData)
            }
        }
    }

    /**
     * Appends one chunk of the 0x09 reply; once the buffer holds the whole reply, the result is
     * queued and streaming ends.
     */
    private fun appendImageChunk(rawData: ByteArray) {
        // Without a size from an earlier 0x07 reply the chunk is ignored.
        val dataSize = this.picSize ?: return

        this.imageData?.write(rawData)
        // header (9 bytes) + CRC (2 bytes) surround the picture payload
        if (null != this.imageData && this.imageData?.size() == dataSize + 11) {
            Logger.d("33")
            recvQueue.put(KsfRecvData(true, 0x09))

            inImageStreaming = false
        }
    }

    /**
     * Hex text for logging. For example, AA 5A becomes "AA 5A".
     */
    fun ByteArray.toHexString(separator: String = " "): String {
        return joinToString(separator = separator) { "%02X".format(it) }
    }

    /**
     * Keeps only printable ASCII bytes, 0x20 to 0x7E.
     */
    fun ByteArray.toVisibleByteArray(): ByteArray {
        val newArray = mutableListOf<Byte>()
        for (b in this) {
            val ascii = b.toInt() and 0xff
            if (ascii in 0x20..0x7E) {
                newArray += b
            }
        }
        return newArray.toByteArray()
    }

    /**
     * Cuts at the first zero byte. For example, "ABC" followed by two zero bytes becomes "ABC";
     * with no zero byte the array is returned as is.
     */
    fun ByteArray.trimAfterZero(): ByteArray {
        val nullIndex = indexOf(0.toByte())
        return if (nullIndex >= 0) {
            copyOfRange(0, nullIndex)
        } else {
            this
        }
    }

    /**
     * Each cycle sends 0x01, sleeps 200 ms, then reports true only if the newest reply is at most
     * 1200 ms old. For example, a reply stamped 1000 ms ago reports true, and no reply reports
     * false.
     */
    private inner class HeartBeatTask : Thread() {

        var emptyRetryCount: Int = 5


        override fun run() {
            // Drops replies left from an earlier task, so they are not read as fresh.
            heartbeatStack.clear()
            while (true) {
                try {
                    if (Thread.currentThread().isInterrupted) {
                        break
                    }

                    manager?.apply {
                        send {
                            combineCmd(0x01, byteArrayOf((0x00).toByte()))
                        }
                    }
                    Thread.sleep(200)
                    val data = heartbeatStack.pollLast()
                    heartbeatStack.clear()
                    if (null == data) {
                        EventBus.post(HeartBeatEvent(false))
                        continue
                    }
                    if (System.currentTimeMillis() - data.time <= 1200) {
                        EventBus.post(HeartBeatEvent(true))
                        continue
                    }
                    Logger.d("hb false : ${System.currentTimeMillis() - data.time}")
                    EventBus.post(HeartBeatEvent(false))
                } catch (e: InterruptedException) {
                    // The interrupt usually lands during the sleep. Restoring the flag and
                    // breaking ends run, which is what stopHeartBeat waits for.
                    Thread.currentThread().interrupt()
                    Logger.d("in interrupt exception")
                    break
                }
            }
            Logger.d("heartbeat task end")
        }
    }

}
