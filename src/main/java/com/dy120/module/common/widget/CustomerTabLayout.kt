/*
 * A tab layout paired with a ViewPager2: attach hands the fragments to the pager, then a
 * TabLayoutMediator gives each tab a custom view whose tvTab holds the matching title. A listener
 * registered at construction restyles that tvTab on every selection change, bold in colorPrimary
 * for the selected tab and normal in textHint otherwise, then notifies the optional callback.
 * setBadgeView relies on the titles stored by attach to range-check the tab index before showing a
 * count in tvBadge.
 */
package com.dy120.module.common.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ColorUtils
import com.dy120.module.common.R
import com.dy120.module.common.expand.bindFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CustomerTabLayout : TabLayout {

    constructor(context: Context) : super(context) {
        initialize(context, null, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs, null)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context, attrs, defStyleAttr)
    }


    /**
     * Titles from the last attach; null before it, which makes setBadgeView do nothing.
     */
    private var mTabText: List<String>? = null

    private var mSelectedCallback: ISelectCallback? = null

    /**
     * tabText needs an entry for each pager position, since the mediator indexes it by position;
     * calling attach again replaces the stored titles and callback.
     */
    fun attach(
        vp2: ViewPager2,
        fm: FragmentManager,
        lifecycle: Lifecycle,
        tabText: List<String>,
        fragments: List<Fragment>,
        selectedCallback: ISelectCallback? = null,
    ) {
        mTabText = tabText
        mSelectedCallback = selectedCallback

        vp2.bindFragment(fm, lifecycle, fragments)

        // autoRefresh is true, so tabs are rebuilt with fresh custom views when the pager's
        // adapter reports changes.
        val mediator =
            TabLayoutMediator(this, vp2, true) { tab: Tab, position: Int ->
                val tabCustomView: View = LayoutInflater.from(context)
                    .inflate(R.layout.common_tablayout_customer, null)
                tabCustomView.findViewById<TextView>(R.id.tvTab).text = tabText[position]

                tab.customView = tabCustomView
            }
        mediator.attach()
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int?) {

        setSelectedTabIndicator(R.drawable.common_tab_indicator)
        setTabTextColors(ColorUtils.getColor(R.color.textHint), ColorUtils.getColor(R.color.colorPrimary))
        setTabRippleColorResource(R.color.colorTransparent)

        setBackgroundColor(ColorUtils.getColor(R.color.colorTransparent))
        setSelectedTabIndicatorColor(ColorUtils.getColor(R.color.colorPrimary))

        // The text is rebuilt as a span over its whole length so its weight follows selection;
        // both branches set 16sp, so the size never shifts between states.
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(p0: Tab?) {
                if (p0 != null) {
                    val tv = p0.customView?.findViewById<TextView?>(R.id.tvTab)

                    val s = tv?.text.toString().trim()
                    val span = SpannableString(s)
                    span.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        s.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    tv?.setTextColor(ColorUtils.getColor(R.color.colorPrimary))
                    tv?.textSize = 16f
                    tv?.text = span
                }

                // Called for every selection, including a null tab, and without the tab or its
                // position.
                mSelectedCallback?.onTabSelected()
            }

            override fun onTabUnselected(p0: Tab?) {
                if (p0 != null) {
                    val tv = p0.customView?.findViewById<TextView?>(R.id.tvTab)

                    val s = tv?.text.toString().trim()
                    val span = SpannableString(s)
                    span.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        0,
                        s.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    tv?.setTextColor(ColorUtils.getColor(R.color.textHint))
                    tv?.textSize = 16f
                    tv?.text = span
                }

                mSelectedCallback?.onTabUnselected()
            }

            override fun onTabReselected(p0: Tab?) {

            }

        })
    }


    /**
     * Shows count on the tab at index: 0 or less hides the badge, 1 to 99 shows the number, and
     * 150 shows 99+. Calls made before attach, or with an index outside the titles, return without
     * change; a tab must exist at every title index.
     */
    fun setBadgeView(count: Int, index: Int) {
        if (mTabText.isNullOrEmpty()) {
            return
        }

        if (index < 0 || index > mTabText!!.size - 1) {
            return
        }

        val s = if (count > 99) {
            "99+"
        } else {
            count.toString()
        }

        val tab = getTabAt(index)!!
        val tv = tab.customView?.findViewById<TextView?>(R.id.tvBadge)

        if (count < 1) {
            tv?.visibility = View.GONE
        } else {
            tv?.visibility = View.VISIBLE
            tv?.text = s
        }
    }

    /**
     * Receives only the fact that a tab became selected or unselected, not which one.
     */
    interface ISelectCallback {
        fun onTabSelected()

        fun onTabUnselected()
    }

    /**
     * Adapter over a fixed fragment list: the page count is the list size and position i returns
     * the list's i-th instance.
     */
    class VpAdapter(
        activity: FragmentActivity,
        private val fragments: List<Fragment>
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments.get(position)
        }
    }
}
