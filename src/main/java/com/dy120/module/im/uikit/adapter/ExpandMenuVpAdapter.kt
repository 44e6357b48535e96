/*
 * Feeds ViewPager2 pages from a caller-supplied fragment list: the page count is the list size,
 * and each page returns the stored fragment instance at that index.
 */
package com.dy120.module.im.uikit.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 在线医生的扩展菜单
 */
class ExpandMenuVpAdapter(activity: FragmentActivity, private val fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment = fragments[position]
}
