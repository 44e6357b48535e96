/*
 * Page scaffolding shared by activities. The binding is inflated lazily on its first read in
 * onCreate, and the optional toolbar binding is kept in mToolbar. Every toolbar setter reaches the
 * toolbar through mToolbar with a safe call, so on full-screen pages they all do nothing.
 */
package com.dy120.lib.base.mvvm.v

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.dy120.lib.base.databinding.BaseToolbarBinding
import com.dy120.lib.base.mvvm.vm.BaseFrameViewModel

/**
 * Base of every page: inflates the page's ViewBinding, puts the common toolbar above it unless
 * the page is full screen, and calls the hooks in order: afterCreate, setListener, initObserve,
 * initRequest.
 */
abstract class BaseFrameActivity<VB : ViewBinding, VM : BaseFrameViewModel> : AppCompatActivity() {

    /**
     * No lock is taken, so the binding must be read on the main thread. It is inflated with no
     * parent and gets its layout params only when it is added to the toolbar container.
     */
    val mBinding: VB by lazy(LazyThreadSafetyMode.NONE) { inflateBinding(this, layoutInflater, null) }

    abstract val mViewModel: VM

    /**
     * Null until onCreate builds the toolbar, and it stays null on full-screen pages.
     */
    private var mToolbar: BaseToolbarBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen()) {
            setContentView(mBinding.root)
        } else {
            val content = LinearLayout(this)
            content.orientation = LinearLayout.VERTICAL
            // Attached at once, so the toolbar is the container's first child and sits above the
            // page root added next.
            mToolbar = BaseToolbarBinding.inflate(layoutInflater, content, true)
            content.addView(
                mBinding.root,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            setContentView(content)
            // Runs only when a toolbar exists. An override that skips super loses the back button
            // listener.
            initToolbar()
        }
        afterCreate(savedInstanceState)
        setListener()
        initObserve()
        initRequest()
    }

    /** True for pages that draw their own title bar. */
    open fun isFullScreen(): Boolean = false

    open fun initToolbar() {
        mToolbar?.backButton?.setOnClickListener { onBackPress() }
    }

    open fun afterCreate(savedInstanceState: Bundle?) {}

    open fun setListener() {}

    open fun initObserve() {}

    open fun initRequest() {}

    /** The toolbar's back button and a closePage event come here. */
    open fun onBackPress() {
        finish()
    }

    fun setBarTitle(title: String?) {
        mToolbar?.titleText?.text = title
    }

    /**
     * Takes a colour resource id and resolves it, whereas setToolbarBackground and
     * setStatusBarColor take a colour value as is.
     */
    fun setToolbarTitleColor(@ColorRes color: Int) {
        mToolbar?.titleText?.setTextColor(ContextCompat.getColor(this, color))
    }

    fun setBackIcon(@DrawableRes icon: Int) {
        mToolbar?.backButton?.setImageResource(icon)
    }

    fun setMoreMenuIcon(@DrawableRes icon: Int) {
        mToolbar?.moreButton?.setImageResource(icon)
    }

    /** Shows the toolbar's more button, which runs the given action. */
    fun showMoreMenu(onClick: () -> Unit) {
        mToolbar?.moreButton?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener { onClick() }
        }
    }

    fun setToolbarBackground(@ColorInt color: Int) {
        mToolbar?.toolbarLayout?.setBackgroundColor(color)
    }

    fun setStatusBarColor(@ColorInt color: Int) {
        window.statusBarColor = color
    }

    fun hideSoftInput() {
        // With no focused view, the decor view's window token is used, so the call still reaches
        // the keyboard.
        val view = currentFocus ?: window.decorView
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
