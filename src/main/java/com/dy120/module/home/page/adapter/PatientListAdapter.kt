/*
 * Shows each Patient as a list row with a rounded portrait chosen by gender, the name, organ,
 * gender icon and an optional age, and opens that patient's info page on tap. The base adapter
 * calls onCreateViewHolder to inflate a row binding held in VH, then onBindViewHolder to fill it;
 * a null item leaves the row untouched.
 */
package com.dy120.module.home.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.entity.home.Patient
import com.dy120.module.home.databinding.HomeItemPatientBinding

class PatientListAdapter : BaseQuickAdapter<Patient, PatientListAdapter.VH>() {
    /**
     * Corner radius of 8dp converted to pixels once, at construction, and shared by every portrait
     * load.
     */
    private val round= ConvertUtils.dp2px(8f).toFloat()
    override fun onBindViewHolder(holder: VH, position: Int, item: Patient?) {
        item?.let {
            // A null gender is passed on as 0.
            holder.binding.ivPatientPortrait.load(PortraitUtils.getPatientPortrait(item.gender?:0)){
                crossfade(true)
                // Turns the fade on with a 500 ms duration.
                crossfade(500)
                transformations(RoundedCornersTransformation(round, round, round, round))
            }
            holder.binding.tvPatientName.text=item.patientName
            holder.binding.tvOrganName.text=item.organName
            holder.binding.ivGender.load(PortraitUtils.getGenderImage(item.gender))
            // Both branches set visibility because a recycled row may still carry an earlier
            // patient's state.
            if (item.age!=null){
                holder.binding.tvAge.visibility=View.VISIBLE
                holder.binding.tvAge.text="${item.age}岁"
            }else{
                holder.binding.tvAge.visibility=View.GONE
            }
            holder.itemView.setOnClickListener {
                // A tap does nothing unless the doctor, organ and patient IDs are all present.
                if (item.doctorId!=null&&item.organId!=null&&item.patientId!=null){
                    RouteNav.navPatientInfo(item.doctorId!!,item.organId!!,item.patientId!!)
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding=HomeItemPatientBinding.inflate(LayoutInflater.from(context),parent,false)
        return VH(binding)
    }


    class VH(val binding: HomeItemPatientBinding): RecyclerView.ViewHolder(binding.root)
}
