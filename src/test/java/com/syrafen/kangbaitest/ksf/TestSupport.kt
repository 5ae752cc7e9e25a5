package com.syrafen.kangbaitest.ksf

import android.os.Looper
import com.syrafen.kangbaitest.MApp
import com.syrafen.kangbaitest.ksf.db.AppDatabase
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until done() holds, failing after the given seconds. */
fun waitFor(seconds: Int = 30, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        // Runs queued main-thread work so that posted UI updates land before the check.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        // Gives background threads time between checks.
        Thread.sleep(20)
    }
}

/** Room refuses the main thread, which is the test's thread under Robolectric. */
fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

fun dao() = AppDatabase.getDatabase(MApp.app).recordDao()

/** Each test has a new application and data dir, so the cached database must go. */
fun resetDatabase() {
    // INSTANCE is the private static cache, reached by reflection.
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    // Cleared so the next getDatabase builds a new instance.
    field.set(null, null)
}

/** Points SerialPortFinder at an empty device dir. */
fun noPorts(): File = Files.createTempDirectory("dev").toFile().also {
    // Each call makes a new empty dir and points the finder at it.
    System.setProperty("serialport.dev.dir", it.path)
}

/** The camera-module stand-in from stubs/, as the only device of a fresh device dir. */
class CameraModule(sn: String = "") {
    /**
     * readLine waits for the module's first line; an empty sn is not passed at all.
     */
    private val process = ProcessBuilder(
        listOf("python3", "stubs/camera_module.py", noPorts().path, PICTURE) + listOf(sn).filter { it.isNotEmpty() }
    ).redirectError(ProcessBuilder.Redirect.INHERIT).start().also { it.inputStream.bufferedReader().readLine() }

    /** STOP makes it fall silent, as a module that does not answer; CONT brings it back. */
    fun signal(name: String) {
        ProcessBuilder("kill", "-$name", process.pid().toString()).start().waitFor()
    }

    fun stop() {
        // A stopped process does not act on the termination signal, so CONT comes first or waitFor
        // would hang.
        signal("CONT")
        process.destroy()
        process.waitFor()
    }

    companion object {
        const val PICTURE = "stubs/module_picture.png"
    }
}
