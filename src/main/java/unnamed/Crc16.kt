/*
 * Computes a 16-bit CRC over a byte array, and saves, deletes and locates images in one
 * subdirectory of internal storage; each image helper rebuilds that directory and creates it if
 * absent.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Shifts MSB-first with no reflection or final XOR; arrays of two or fewer bytes give an empty
 * range and return init.
 */
fun crc16CcittBitwise(data: ByteArray, init: Int = 0x0000, poly: Int = 0x1021): Int {
    var crc = init and 0xFFFF
    for (i in 0..data.size - 3) {                  // 你的约定：忽略最后两字节
        val b = data[i].toInt() and 0xFF
        crc = crc xor (b shl 8)
        repeat(8) {
            crc = if (crc and 0x8000 != 0) {
                ((crc shl 1) xor poly) and 0xFFFF
            } else {
                (crc shl 1) and 0xFFFF
            }
        }
    }
    return crc and 0xFFFF   // 仅低16位
}


fun Context.saveBitmapToInternal(
    bitmap: Bitmap,
    fileName: String,
    compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, // 或 JPEG
    quality: Int = 50 // 1~100 (用于 JPEG)
): File {
    val dir = File(this.filesDir, "33images")
    if (!dir.exists()) dir.mkdirs()

    // 文件流自动关闭
    val file = File(dir, fileName)

    // use closes the stream even if compress throws; a file with the same name is overwritten.
    FileOutputStream(file).use { out ->
        bitmap.compress(compressFormat, quality, out)
        out.flush()
    }

    return file
}

fun Context.deleteImg( fileName: String){
    val dir = File(this.filesDir, "33images")
    if (!dir.exists()) dir.mkdirs()
    val file = File(dir, fileName)
    // The delete result is ignored, so a missing file fails silently.
    file.delete()
}

fun Context.getImgPath(fileName: String): String {
    val dir = File(this.filesDir, "33images")
    if (!dir.exists()) dir.mkdirs()
    val file = File(dir, fileName)
    return file.absolutePath
}
