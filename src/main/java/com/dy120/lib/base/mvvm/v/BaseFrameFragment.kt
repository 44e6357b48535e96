package com.dy120.lib.base.mvvm.v

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dy120.lib.base.mvvm.vm.BaseFrameViewModel

/**
 * Base of every fragment: inflates the fragment's ViewBinding and, once its view exists, calls the
 * hooks in order: afterCreate, setListener, initObserve, initRequest.
 */
abstract class BaseFrameFragment<VB : ViewBinding, VM : BaseFrameViewModel> : Fragment() {

    lateinit var mBinding: VB
        private set

    abstract val mViewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = inflateBinding(this, inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        afterCreate(savedInstanceState)
        setListener()
        initObserve()
        initRequest()
    }

    /** Called when the fragment leaves the screen: loading it started should stop. */
    override fun onPause() {
        super.onPause()
        stopLoad()
    }

    open fun afterCreate(savedInstanceState: Bundle?) {}

    open fun setListener() {}

    open fun initObserve() {}

    open fun initRequest() {}

    open fun stopLoad() {}
}
