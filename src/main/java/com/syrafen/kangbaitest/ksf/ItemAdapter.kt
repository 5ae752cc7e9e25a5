/*
 * Binds a fixed list of RecordItem to item_view rows. Each row shows the sn, a pass or fail label
 * with a matching background, and the formatted timestamp. For failed items the reason icon
 * appears only when showReason is true, and tapping it opens a ReasonDialog for that item.
 */
package com.syrafen.kangbaitest.ksf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrafen.kangbaitest.R
import com.syrafen.kangbaitest.ksf.db.RecordItem
import java.text.SimpleDateFormat
import java.util.Date

class ItemAdapter(private val items: List<RecordItem>,private val showReason:Boolean = false) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {
    /**
     * SimpleDateFormat formats in the device's default locale and time zone.
     */
    private val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.number)
        val result: TextView = view.findViewById(R.id.result)
        val reason: ImageView = view.findViewById(R.id.reason)
        val time: TextView = view.findViewById(R.id.time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // A null sn is shown as empty text.
        holder.number.text = item.sn ?: ""
        holder.result.text = if (item.result) "合格" else "不合格"
        holder.reason.setOnClickListener {
            ReasonDialog(item, holder.reason.context).show()
        }
        // Visibility and background are set in both branches on every bind, so a recycled holder
        // never keeps the previous row's state.
        if (item.result) {
            holder.reason.visibility = View.GONE
            holder.result.setBackgroundResource(R.drawable.pass_item)
        } else {
            if (showReason) holder.reason.visibility = View.VISIBLE
            else holder.reason.visibility = View.GONE
            holder.result.setBackgroundResource(R.drawable.no_pass_item)
        }
        // Date reads timestamp as milliseconds since the epoch.
        holder.time.text = formatter.format(Date(item.timestamp))
    }

    override fun getItemCount() = items.size
}
