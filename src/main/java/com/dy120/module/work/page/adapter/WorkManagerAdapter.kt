/*
 * Shows the service entries on a work management screen, where each entry describes either a team
 * or a single service. onItemViewType picks one of two row layouts from the entry's status. Type 1
 * is a switch row that shows whether the status is on. Type 2 is a label row that shows the status
 * as text. On switch rows that are not team rows, a tap opens a schedule or clinic management
 * screen, chosen by servType. Team entries read team.status and service entries read
 * service.status, and each of those must be non-null for the branch it is used in.
 */
package com.dy120.module.work.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.dy120.module.work.databinding.WorkItemManagerServiceBinding
import com.dy120.module.work.databinding.WorkItemManagerServiceSwitchBinding
import com.dy120.module.work.entity.WorkServiceBean
import com.dy120.module.work.page.OnlineClinicManagerActivity
import com.dy120.module.work.page.ScheduleManagerActivity

class WorkManagerAdapter : BaseMultiItemAdapter<WorkServiceBean>() {

    /**
     * Binds type-1 rows, which only receive status 0 or 1, so the switch is on for 1 and off for
     * 0.
     */
    private val switchItem =
        object : BaseMultiItemAdapter.OnMultiItemAdapterListener<WorkServiceBean, SwitchVH> {
            override fun onBind(holder: SwitchVH, position: Int, item: WorkServiceBean?) {
                item?.run {
                    if (!isTeam) {
                        // Both alpha branches are set because holders are recycled. For example, a
                        // servType 21 row dims to 0.5, and a row later bound into the same holder
                        // returns to 1.0.
                        if (service?.servType == 21){
                            holder.binding.switchView.alpha = 0.5f
                        }else{
                            holder.binding.switchView.alpha = 1.0f
                        }
                        holder.binding.switchView.isChecked = service!!.status == 1
                        holder.binding.serviceName.text = service?.serviceName
                        holder.binding.workLayout.setOnClickListener {
                            // servType 21 opens ScheduleManagerActivity. Any other value,
                            // including null, opens OnlineClinicManagerActivity. Both receive
                            // organId, serviceId and servType.
                            if(service?.servType!=null && 21 == service?.servType!!){
                                ScheduleManagerActivity.start(
                                    context, service!!.organId!!,
                                    service!!.serviceId!!,service!!.servType
                                )
                            }else{
                                OnlineClinicManagerActivity.start(
                                    context, service!!.organId!!,service!!.serviceId!!,service!!.servType
                                )
                            }
                        }
                    } else {
                        // Team rows clear the name and reset alpha. They also remove the click
                        // listener so that a recycled holder does not keep a previous service
                        // row's navigation.
                        holder.binding.serviceName.text = null
                        holder.binding.switchView.alpha = 1.0f
                        holder.binding.switchView.isChecked = team?.status == 1
                        holder.binding.workLayout.setOnClickListener(null)
                    }
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): SwitchVH {
                return SwitchVH(
                    WorkItemManagerServiceSwitchBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                )
            }
        }

    private val serviceItem =
        object : BaseMultiItemAdapter.OnMultiItemAdapterListener<WorkServiceBean, ServiceVH> {
            // Binds type-2 rows, whose status is neither 0 nor 1.
            override fun onBind(holder: ServiceVH, position: Int, item: WorkServiceBean?) {
                item?.run {
                    if (!isTeam) {
                        holder.binding.serviceName.text = service?.serviceName
                        // service.status must be non-null here. For example, status 3 gives the
                        // first label in getServiceStatusName.
                        holder.binding.serviceStatus.text = getServiceStatusName(service!!.status!!)
                    } else {
                        holder.binding.serviceName.text = null
                        holder.binding.serviceStatus.text = ""
                    }
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ServiceVH {
                return ServiceVH(
                    WorkItemManagerServiceBinding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                )
            }
        }

    init {
        // Status 0 or 1 shows the switch layout, any other status the plain service layout
        addItemType(1, switchItem)
            .addItemType(2, serviceItem)
            .onItemViewType { position, list ->
                return@onItemViewType when {
                    // For example, a team entry with team.status 1 gives type 1. A service entry
                    // with service.status 4 gives type 2 and shows the rejection label.
                    list[position].isTeam -> {
                        if ((list[position].team!!.status == 0 || 1 == list[position].team!!.status)) {
                            1
                        } else
                            2
                    }
                    else -> if ((list[position].service!!.status == 0 || 1 == list[position].service!!.status)) {
                        1
                    } else {
                        2
                    }
                }
            }
    }

    /**
     * Maps 3, 2, -1 and 4 to fixed labels, and any other value to empty text. Status 0 and 1 never
     * reach this method, because those entries get the switch layout.
     */
    private fun getServiceStatusName(status: Int) =
        when (status) {
            3 -> "审核中"
            2 -> "去开通"
            -1 -> "无权限"
            4 -> "审核不通过"
            else -> ""
        }

    /**
     * Holder for type-2 rows; it exposes the binding to serviceItem.
     */
    class ServiceVH(val binding: WorkItemManagerServiceBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for type-1 rows; it exposes the binding to switchItem.
     */
    class SwitchVH(val binding: WorkItemManagerServiceSwitchBinding) :
        RecyclerView.ViewHolder(binding.root)
}
