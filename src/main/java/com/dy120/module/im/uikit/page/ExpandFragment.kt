/*
 * Shows the chat input's extra menu items in a four-column grid and passes each tapped item to a
 * callback. newInstance stores the list under the "menu" argument key, and mMenuData reads it back
 * lazily, so the fragment has to be created through newInstance. The same list feeds both the
 * adapter and the click lookup, so each adapter position maps straight to its item.
 */
package com.dy120.module.im.uikit.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.dy120.module.im.databinding.UikitFragmentExpandMenuBinding
import com.dy120.module.im.uikit.adapter.ExpandMenuAdapter
import com.dy120.module.im.uikit.bean.UIKitMenuBean
import com.dy120.module.im.uikit.interfaces.IChatInputClickMenuCallback

/**
 * 聊天窗口扩展菜单页面
 */
class ExpandFragment : Fragment() {

    private var binding: UikitFragmentExpandMenuBinding? = null

    companion object {
        fun newInstance(list: ArrayList<UIKitMenuBean>): ExpandFragment {
            val fragment = ExpandFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("menu", list)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Throws if the arguments hold no "menu" list, for example when the fragment was built with
     * the bare constructor.
     */
    private val mMenuData: ArrayList<UIKitMenuBean> by lazy {
        requireArguments().getParcelableArrayList("menu")!!
    }

    /**
     * Set by the host; while null, taps are ignored.
     */
    var callback: IChatInputClickMenuCallback? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UikitFragmentExpandMenuBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ExpandMenuAdapter()
        binding?.rvMenu?.adapter = adapter
        binding?.rvMenu?.layoutManager = GridLayoutManager(requireContext(), 4)
        adapter.submitList(mMenuData)
        // position indexes mMenuData, the list just submitted, so item 2 in the grid calls back
        // with mMenuData[2].
        adapter.setOnItemClickListener { _, _, position ->
            callback?.click(mMenuData[position])
        }
    }
}
