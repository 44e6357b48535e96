/*
 * Drops down a partial-shadow popup with a fixed grid of four shortcut entries. Tapping an entry
 * navigates through RouteNav and closes the popup. onCreate looks up the views, builds the entry
 * list, sets a grid layout and the adapter, and maps each tapped position to a route. The list
 * order and the position branches in the click listener must stay in step.
 */
package com.dy120.module.home.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.common.route.RouteNav
import com.dy120.module.home.R
import com.lxj.xpopup.impl.PartShadowPopupView

class MyApplicationPopup(context: Context) : PartShadowPopupView(context) {

    /**
     * Both are null until onCreate finds them in the inflated layout.
     */
    private var llPullUp: LinearLayout? = null
    private var rvMenu: RecyclerView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.home_popup_my_application
    }

    override fun onCreate() {
        super.onCreate()

        llPullUp = findViewById(R.id.llPullUp)
        rvMenu = findViewById(R.id.rvMenu)

        llPullUp?.setOnClickListener {
            dismiss()
        }

        // Index order is the routing key: entries 0 to 3 match the when branches below, so
        // inserting or reordering an entry changes which screen each tile opens.
        val list = mutableListOf<MenuItem>()
        list.add(MenuItem("执业", R.drawable.home_ic_work_profession))
        list.add(MenuItem("排班", R.drawable.home_ic_schedule))
        list.add(MenuItem("处方", R.drawable.home_ic_medical_prescription))
        list.add(MenuItem("病历", R.drawable.home_ic_medical_record))

        val adapter = Adapter()
        // A span count of 4 fits all four entries in a single row; a fifth entry would wrap onto a
        // second row.
        rvMenu?.layoutManager = GridLayoutManager(activity, 4)
        rvMenu?.adapter = adapter
        adapter.submitList(list)
        // A position outside 0..3 matches no branch, so such a tap would only dismiss the popup.
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> RouteNav.navWorkOrganList()
                1 -> RouteNav.navSchedule()
                2 -> RouteNav.navEPres()
                3 -> RouteNav.navEmr()
            }
            dismiss()
        }
    }

    /**
     * icon is a drawable resource id that is passed to setImageResource.
     */
    data class MenuItem(val name: String, val icon: Int)

    inner class Adapter : BaseQuickAdapter<MenuItem, QuickViewHolder>() {
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: MenuItem?
        ) {
            holder.setText(R.id.tvItemName, item?.name)
            // The icon is set only for a non-null item, while setText still runs with a null name.
            item?.let {
                holder.getView<ImageView>(R.id.ivIcon).setImageResource(it.icon)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.home_item_popup, parent)
        }
    }
}
