/*
 * Binds each AppraiseData into a review row showing appraiser name, comment time, comment text and
 * a five-star rating derived from bizScore. onCreateViewHolder inflates the generated view
 * binding, and onBindViewHolder fills it, first resetting all five stars to empty and then filling
 * the ones the matching score branch selects.
 */
package com.dy120.module.home.page.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dy120.module.entity.home.AppraiseData
import com.dy120.module.home.R
import com.dy120.module.home.databinding.HomeItemMyAppraiseTabBinding

/**
 * Rows go through VH and its generated binding, so views are reached as typed fields rather than
 * looked up by id.
 */
class MyAppraiseTabAdapter : BaseQuickAdapter<AppraiseData, MyAppraiseTabAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: AppraiseData?) {
        // A null item returns early and leaves the row's views as they were.
        if (item == null) return
        holder.binding.tvName.text = item.fromAppraiser
        holder.binding.tvDateTime.text = item.commentTime
        holder.binding.tvCommentContent.text = item.bizComment

        // 显示评分: every star starts empty, so a recycled row keeps no star of the row before.
        with(holder.binding) { listOf(ivStar1, ivStar2, ivStar3, ivStar4, ivStar5) }
            .forEach { it.setImageResource(R.drawable.home_ic_star_empty) }
        // Only the first matching branch runs; because every star was already reset above, a
        // branch that sets a star to the empty drawable changes nothing visible.
        if (item.bizScore == 1) {
            // For an exact score n from 1 to 5, stars 1 to n get the filled drawable, e.g. a score
            // of 3 fills ivStar1 to ivStar3. Scores above 5 fill no star.
            holder.binding.ivStar1.setImageResource(R.drawable.home_ic_star)
        } else if (item.bizScore < 2) {
            // A score of 0 or below lands here and sets only empty drawables, so all five stars
            // stay empty.
            holder.binding.ivStar1.setImageResource(R.drawable.home_ic_star_empty)
            holder.binding.ivStar2.setImageResource(R.drawable.home_ic_star_empty)
        } else if (item.bizScore == 2) {
            holder.binding.ivStar1.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar2.setImageResource(R.drawable.home_ic_star)
        } else if (item.bizScore < 3) {
            holder.binding.ivStar1.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar2.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar3.setImageResource(R.drawable.home_ic_star_empty)
        } else if (item.bizScore == 3) {
            holder.binding.ivStar1.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar2.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar3.setImageResource(R.drawable.home_ic_star)
        } else if (item.bizScore < 4) {
            holder.binding.ivStar1.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar2.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar3.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar4.setImageResource(R.drawable.home_ic_star_empty)
        } else if (item.bizScore == 4) {
            holder.binding.ivStar1.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar2.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar3.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar4.setImageResource(R.drawable.home_ic_star)
        } else if (item.bizScore < 5) {
            holder.binding.ivStar1.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar2.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar3.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar4.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar5.setImageResource(R.drawable.home_ic_star_empty)
        } else if (item.bizScore == 5) {
            holder.binding.ivStar1.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar2.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar3.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar4.setImageResource(R.drawable.home_ic_star)
            holder.binding.ivStar5.setImageResource(R.drawable.home_ic_star)
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        // attachToParent is false because the RecyclerView adds the row to the parent itself.
        return VH(
            HomeItemMyAppraiseTabBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    /**
     * Holds the binding so onBindViewHolder can reach the five star views and text fields
     * directly.
     */
    class VH(val binding: HomeItemMyAppraiseTabBinding) :
        RecyclerView.ViewHolder(binding.root)
}
