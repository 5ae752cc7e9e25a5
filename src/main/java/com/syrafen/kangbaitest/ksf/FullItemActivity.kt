/*
 * Lists every stored RecordItem and lets the user clear them all. The adapter wraps the shared
 * datas list. selectIt refills that list from the database, then notifies the adapter on the main
 * thread. selectIt runs once on creation and again after each clear, and clearing also posts
 * RefreshTopDataEvent through EventBus.
 */
package com.syrafen.kangbaitest.ksf

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrafen.kangbaitest.databinding.ActivityItemfullBinding
import com.syrafen.kangbaitest.ksf.db.AppDatabase
import com.syrafen.kangbaitest.ksf.db.RecordItem
import com.syrafen.kangbaitest.util.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FullItemActivity : AppCompatActivity() {
    private val mBinding by lazy { ActivityItemfullBinding.inflate(layoutInflater) }
    var itemAdapter: ItemAdapter? = null
    val datas = ArrayList<RecordItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(mBinding.root)
        mBinding.recyclerView4.layoutManager = LinearLayoutManager(this)
        // Passing true lets failed rows show their reason icon.
        itemAdapter = ItemAdapter(datas, true)
        mBinding.recyclerView4.adapter = itemAdapter
        lifecycleScope.launch {
            selectIt()
        }
        mBinding.back.setOnClickListener { finish() }
        mBinding.clear.setOnClickListener {
            // Clearing, posting the event and reloading run in that order on the IO dispatcher;
            // selectIt switches to Main itself for the view updates.
            lifecycleScope.launch(Dispatchers.IO) {
                AppDatabase.getDatabase(this@FullItemActivity).recordDao().clearItems()
                EventBus.post(RefreshTopDataEvent())
                selectIt()
            }
        }
    }

    suspend fun selectIt() {
        val items = withContext(Dispatchers.IO) {
            AppDatabase.getDatabase(this@FullItemActivity).recordDao().getAllItems() ?: emptyList()
        }
        withContext(Dispatchers.Main) {
            datas.clear()
            datas.addAll(items)
            itemAdapter?.notifyDataSetChanged()
            // With zero items the data layout is hidden and the empty view shown; any count above
            // zero does the reverse.
            mBinding.dataLayout.visibility = if (items.size > 0) View.VISIBLE else View.GONE
            mBinding.empty.visibility = if (items.size > 0) View.GONE else View.VISIBLE
        }
    }
}
