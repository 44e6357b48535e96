/*
 * Fills rows of a patient picker from Patient items: portrait, name, organ, gender icon, age, a
 * check mark that follows item.checked, and dimming for items marked unclickable. Binding only
 * reads the item, so a change to checked or unclickable shows once the row is bound again.
 */
package com.dy120.module.home.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.common.R
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.entity.home.Patient
import com.dy120.module.home.databinding.HomeItemSelectPatientBinding

class PatientSelectAdapter : BaseQuickAdapter<Patient, PatientSelectAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: Patient?) {
        item?.let {
            // A stored portrait takes precedence; otherwise the image is chosen from gender.
            if (item.portrait!=null){
                holder.binding.ivPatientPortrait.load(item.portrait)
            }else{
                // Without a gender getPatientPortrait gives its default (woman) image.
                holder.binding.ivPatientPortrait.load(PortraitUtils.getPatientPortrait(item.gender))
            }
            holder.binding.tvPatientName.text=item.patientName
            holder.binding.tvOrganName.text=item.organName
            holder.binding.ivGender.load(PortraitUtils.getGenderImage(item.gender))
            // With no age the row shows only the 岁 suffix.
            holder.binding.tvAge.text="${item.age ?: ""}岁"
            if (item.checked) holder.binding.ivCheck.setImageResource(R.drawable.ic_list_checked)
            else holder.binding.ivCheck.setImageResource(R.drawable.ic_list_normal)

            // Alpha is reset to 1 in the other branch since rows are recycled; this only dims the
            // row, and no click handling is set here.
            if (item.unclickable){
                holder.itemView.alpha=0.5f
            }else{
                holder.itemView.alpha=1f
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding=HomeItemSelectPatientBinding.inflate(LayoutInflater.from(context),parent,false)
        return VH(binding)
    }


    class VH(val binding: HomeItemSelectPatientBinding): RecyclerView.ViewHolder(binding.root)
}
