/*
 * Lists patient search results as rows with a rounded gender-based portrait, name, gender icon and
 * age, and opens the patient info page when a row is tapped.
 */
package com.dy120.module.home.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.entity.home.SearchPatientVOS
import com.dy120.module.home.databinding.HomeItemSearchPatientBinding

class SearchAdapter : BaseQuickAdapter<SearchPatientVOS, SearchAdapter.VH>() {
    /**
     * 8dp in pixels, worked out once and used for all four corners.
     */
    private val round= ConvertUtils.dp2px(8f).toFloat()
    override fun onBindViewHolder(holder: VH, position: Int, item: SearchPatientVOS?) {
        item?.let {
            // gender is passed as is, null included, unlike the 0 fallback in PatientListAdapter.
            holder.binding.ivPatientPortrait.load(PortraitUtils.getPatientPortrait(it.gender)){
                transformations(RoundedCornersTransformation(round, round, round, round))
            }
            holder.binding.tvPatientName.text=it.patientName
            holder.binding.ivGender.load(PortraitUtils.getGenderImage(it.gender))
            holder.binding.tvAge.text="${it.age ?: ""}岁"
            holder.itemView.setOnClickListener {
                // Doctor and organ IDs come from the logged-in session, not from the result item;
                // if any of the three values is null at tap time, the !! throws
                // NullPointerException.
                RouteNav.navPatientInfo(LoginHelper.getDoctorID()!!, LoginHelper.getOrganId()!!, item.patientId!!)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding=HomeItemSearchPatientBinding.inflate(LayoutInflater.from(context),parent,false)
        return VH(binding)
    }

    class VH(val binding: HomeItemSearchPatientBinding): RecyclerView.ViewHolder(binding.root)
}
