/*
 * Exercises the helper code: AES with a fixed key and IV, the 16-character MD5 form, the CRC used
 * on frames, and an OSS upload against a local python server that writes into a temporary
 * directory.
 */
package com.syrafen.kangbaitest.ksf

import com.syrafen.kangbaitest.MApp
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.crc16CcittBitwise

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    @Test
    fun aesRoundTripsAndAWrongKeyGivesNull() {
        val key = "0123456789abcdef".toByteArray()
        val iv = "fedcba9876543210".toByteArray()
        // The ciphertext bytes become a String because decrypt takes text; decrypting with a
        // different 16-byte key must give null.
        val sealed = String(AESCrypto.encrypt("冰柜门 SN-001", key, iv))
        assertEquals("冰柜门 SN-001", AESCrypto.decrypt(sealed, key, iv))
        assertNull(AESCrypto.decrypt(sealed, "0000000000000000".toByteArray(), iv))
    }

    /**
     * The expected value is characters 8 to 23 of the 32-character hex digest.
     */
    @Test
    fun md5_16IsTheMiddleOfTheDigest() {
        // md5("hello") = 5d41402a bc4b2a76b9719d91 1017c592
        assertEquals("bc4b2a76b9719d91", MD5.md5_16("hello"))
    }

    /**
     * The two appended bytes leave the result equal to the check value of the digits alone, so the
     * last two bytes, where a frame keeps its CRC, are not summed.
     */
    @Test
    fun crcIsCcittXmodemOverAllButTheLastTwoBytes() {
        // CRC-16/XMODEM check value of "123456789"
        assertEquals(0x31C3, crc16CcittBitwise("123456789".toByteArray() + byteArrayOf(0x7F, 0x7F)))
    }

    @Test
    fun uploadFileNeedsKeysAndStoresTheBytes() {
        val bucket = Files.createTempDirectory("oss").toFile()
        val server = ProcessBuilder("python3", "stubs/oss_server.py", bucket.path)
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        try {
            // The server's first stdout line is its port; readLine blocks until that line is
            // written.
            OssUtil.endPoint = "http://127.0.0.1:" + server.inputStream.bufferedReader().readLine()
            val picture = File(MApp.app.filesDir, "door.png").apply { writeBytes(File(CameraModule.PICTURE).readBytes()) }
            // With no access keys set, uploadFile returns false.
            assertFalse(OssUtil.uploadFile(picture))

            OssUtil.ak = "test-ak"
            OssUtil.sk = "test-sk"
            assertTrue(OssUtil.uploadFile(picture))
            // single fails unless exactly one file landed in the bucket, in whatever subfolder the
            // object key made.
            val stored = bucket.walk().single { it.isFile }
            assertEquals("door.png", stored.name)
            assertArrayEquals(picture.readBytes(), stored.readBytes())
        } finally {
            server.destroy()
        }
    }
}
