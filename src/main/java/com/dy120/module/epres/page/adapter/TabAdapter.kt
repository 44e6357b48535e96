/*
 * Renders RecordBean prescription records as list rows and opens EPresDetailActivity when a row is
 * tapped. onCreateViewHolder inflates EpresItemListTabBinding into VH. onBindViewHolder fills the
 * patient, organisation, date and drug text, styles the medicine-type tag and colors the status
 * text from mosStatus. It then attaches a click listener that carries the record's mosDrugId.
 */
package com.dy120.module.epres.page.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.R
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.entity.emr.RecordBean
import com.dy120.module.epres.R.drawable
import com.dy120.module.epres.databinding.EpresItemListTabBinding
import com.dy120.module.epres.page.EPresDetailActivity

class TabAdapter : BaseQuickAdapter<RecordBean,TabAdapter.VH>(){
    override fun onBindViewHolder(holder: VH, position: Int, item: RecordBean?) {
        item?.let {
            holder.binding.tvPatientName.text=it.patientName
            val gender= PortraitUtils.getGenderImage(it.patientGender)
            holder.binding.gender.load(gender)
            // A null age gives an empty label, and an age of 35 becomes 35岁.
            holder.binding.age.text=it.patientAge?.let { a -> "${a}岁" } ?: ""
            holder.binding.tvOrganAndDep.text="${it.presOrganName} ${it.presDeptName}"
            holder.binding.tvDate.text=it.createTime
            holder.binding.tvDesc.text=it.drugNameSplice

            //0-西药 其余-中药
            holder.binding.tvType.text=if(it.medicineType!=null&&it.medicineType==0) "西药" else "中药"
            val textColor = if(it.medicineType!=null&&it.medicineType==0) "#0094DB" else "#8F8067"
            holder.binding.tvType.setTextColor(Color.parseColor(textColor))
            val bgResource=if(it.medicineType!=null&&it.medicineType==0) drawable.epres_shape_bg_xiyao else drawable.epres_shape_bg_zhongyao
            holder.binding.tvType.setBackgroundResource(bgResource)

            val statusColor:Int
            // The listed codes map to yellow, green or error colors, and any other value falls
            // through to textGray. Only the color comes from the code; the label text is
            // mosStatusDesc as given.
            when(it.mosStatus){
                3,4,16,22,23,24->{
                    statusColor=R.color.colorYellow
                }
                7,9,19,21->{
                    statusColor=R.color.colorGreen
                }
                2,8,10,15,20->{
                    statusColor=R.color.colorError
                }
                else ->{
                    statusColor=R.color.textGray
                }
            }
            holder.binding.tvOrderStatus.setTextColor(ColorUtils.getColor(statusColor))
            holder.binding.tvOrderStatus.text=it.mosStatusDesc

            // The listener is set again on every bind so it captures this row's current item, and
            // it passes that item's mosDrugId under the id extra.
            holder.itemView.setOnClickListener{v: View->
                val intent = Intent(context, EPresDetailActivity::class.java)
                intent.putExtra("id", it.mosDrugId)
                context.startActivity(intent)
            }
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val binding = EpresItemListTabBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return VH(binding);
    }
    class VH( val binding: EpresItemListTabBinding) : RecyclerView.ViewHolder(binding.root)
}
