/*
 * Runs a device test cycle and keeps a local record list in step with it. initBuz opens the KsfBuz
 * channel, listens for heartbeat and refresh events, and loads the record count and latest 20
 * records. test, started by hand or by autoCheck on a heartbeat, runs doBuz on IO to get an image
 * name and sn. afterCheck then saves them in a RecordItem, reloads the list and re-enables the
 * controls. All state is changed on the main thread, and onCleared closes the channel and drops
 * the listeners.
 */
package com.syrafen.kangbaitest.ksf

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import com.syrafen.kangbaitest.MApp
import com.syrafen.kangbaitest.ksf.db.AppDatabase
import com.syrafen.kangbaitest.ksf.db.RecordItem
import com.syrafen.kangbaitest.util.EventBus
import com.syrafen.kangbaitest.util.LDEvent
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.deleteImg

class KsfMainVM : ViewModel() {
    private val ksfBuz = KsfBuz()
    /**
     * Besides driving the UI, this value gates autoCheck: auto tests only start while it is true.
     */
    val heartBeatLiveData = MutableLiveData(false)
    val startEnableLiveData = MutableLiveData(true)
    val resultEnableLiveData = MutableLiveData(false)
    val imgDoneEventLd= MutableLiveData<LDEvent<String>>()
    private var sn: String? = null
    var imgName: String? = null
        private set

    val items = ArrayList<RecordItem>()
    val itemEventLd = MutableLiveData<LDEvent<Long>>()

    /**
     * Written into freezerModel of every record saved by afterCheck.
     */
    var currentFreezeType  = "冰红茶700冷暖型-单门"

    var auto = false

    fun initBuz(isLeft: Boolean = false) {
        // Opens channel 2 when isLeft is true, otherwise channel 1.
        ksfBuz.open(if (isLeft) 2 else 1)
        EventBus.register<HeartBeatEvent>("KSFVM", Dispatchers.Main) {
            // An offline heartbeat clears the flag, so the next online heartbeat can start a new
            // auto test. For example, online, offline, online gives two tests.
            if (lastOfflineConsumed && !it.online) {
                lastOfflineConsumed = false
            }
            heartBeatLiveData.value = it.online
            // checkDone is false while a test or its save is pending, which keeps heartbeats from
            // starting overlapping tests.
            if (checkDone) {
                autoCheck()
            }
        }

        EventBus.register<RefreshTopDataEvent>("KSFVM", Dispatchers.Main) {
            refreshTop20Data()
        }

        // Queries run on IO, while items and the LiveData are changed only on Main, like
        // afterCheck and refreshTop20Data do.
        viewModelScope.launch(Dispatchers.IO) {
            val count = AppDatabase.getDatabase(MApp.app).recordDao().findCount()
            val top20Items = AppDatabase.getDatabase(MApp.app).recordDao().getTop20Items()
            withContext(Dispatchers.Main){
                items.clear()
                items.addAll(top20Items)
                // The event carries the total record count, not the size of items, which holds at
                // most the top 20.
                itemEventLd.value = LDEvent(count)
            }
        }
    }

    private var lastOfflineConsumed = false

    private var checkDone = true
    fun test() {
        startEnableLiveData.value = false
        // On failure the result control is still enabled so afterCheck can run;
        // startEnableLiveData and checkDone change back only in afterCheck.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
            ksfBuz.sendHeartBeat()
            resultEnableLiveData.value = true
        }) {
            // Cleared first so a failed doBuz leaves sn null rather than the previous test's
            // value.
            sn = null
            withContext(Dispatchers.IO) {
                "${UUID.randomUUID()}.png".also {
                    imgName = it
                    sn = ksfBuz.doBuz(it)
                }
            }
            Logger.d("vm sn:" + sn)
            resultEnableLiveData.value = true
            // Sends an empty string when no image name was set.
            imgDoneEventLd.value = LDEvent(imgName?:"")
        }
    }

    fun afterCheck(recordItem: RecordItem = RecordItem()) {
        try {
            // A failed delete is only logged and does not stop the record from being saved.
            val oldImgName = imgName
            if (oldImgName != null) MApp.app.deleteImg(oldImgName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
        }) {
            recordItem.customerCompany="示例公司"
            recordItem.cameraModel="HDCAM-S1-V1.0"
            recordItem.freezerModel=currentFreezeType
            recordItem.imgName=imgName
            recordItem.sn=sn
            // Cleared after being copied into the record, so the next afterCheck does not delete
            // that image again.
            imgName=null
            val data = withContext(Dispatchers.IO) {
                AppDatabase.getDatabase(MApp.app).recordDao().insert(recordItem)
                val findCount = AppDatabase.getDatabase(MApp.app).recordDao().findCount()
                // successNum is only logged; only the list and total count are returned.
                val successNum = AppDatabase.getDatabase(MApp.app).recordDao().findSuccessResultCount()
                val top20Items = AppDatabase.getDatabase(MApp.app).recordDao().getTop20Items()
                Logger.d("${findCount},${successNum}")
                Logger.d(top20Items)
                Pair(top20Items,findCount)
            }
            items.clear()
            items.addAll(data.first)
            itemEventLd.value = LDEvent(data.second)
            // Lets the next heartbeat start an auto test and re-enables the start control; the
            // result control stays off until the next test.
            checkDone = true
            startEnableLiveData.value = true
            resultEnableLiveData.value = false
        }
    }

    /**
     * Runs the same count and top-20 queries as initBuz, triggered by RefreshTopDataEvent.
     */
    private fun refreshTop20Data(){
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
        }) {
            val data = withContext(Dispatchers.IO) {
                val findCount = AppDatabase.getDatabase(MApp.app).recordDao().findCount()
                val top20Items = AppDatabase.getDatabase(MApp.app).recordDao().getTop20Items()
                Pair(top20Items,findCount)
            }
            items.clear()
            items.addAll(data.first)
            itemEventLd.value = LDEvent(data.second)
        }
    }

    private fun autoCheck() {
        // Auto mode runs one test per online period: it needs auto on, a live heartbeat, and the
        // current period not yet used; checkDone stays false until the result is saved.
        if (auto && !lastOfflineConsumed && heartBeatLiveData.value == true) {
            checkDone = false
            lastOfflineConsumed = true
            test()
        }
    }



    /**
     * true - 开始发送心跳
     * false - 停止心跳
     */
    fun hb(isStart: Boolean) {
        if (isStart) {
            ksfBuz.sendHeartBeat()
         } else {
             ksfBuz.stopHeartBeat()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The unregister uses the same "KSFVM" tag as both register calls in initBuz, so both
        // listeners are removed.
        ksfBuz.close()
        EventBus.unRegister("KSFVM")
    }
}
