/*
 * Shows a full-screen, swipeable gallery of images whose sources arrive as strings in the
 * launching intent's "bundle" extra, opening at a given index. onCreate reads the index and the
 * list. Only when the list is non-empty does it attach the inner adapter to the pager, jump to the
 * start page and keep a "current/total" counter in step with page changes. The adapter loads each
 * string through Coil into a zoomable PhotoView. Tapping a photo or the root view closes the
 * activity.
 */
package com.dy120.module.common.widget.picker

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.common.R
import com.dy120.module.common.databinding.CommonActivityPreviewImageBinding
import com.github.chrisbanes.photoview.PhotoView
import com.therouter.TheRouter
import me.jessyan.autosize.internal.CancelAdapt

class PreviewImageActivity : AppCompatActivity(), CancelAdapt {

    private lateinit var mBinding: CommonActivityPreviewImageBinding

    /**
     * 当前位置
     */
    private var mIndex = 0

    /**
     * 图片列表
     */
    private var mImages: MutableList<String>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = CommonActivityPreviewImageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        TheRouter.inject(this)

        // Both keys are optional: with no bundle, mIndex stays 0 and mImages stays null, which
        // later leaves the pager without an adapter.
        intent.getBundleExtra("bundle")?.run {

            mIndex = getInt("index", 0)
            mImages = getStringArrayList("data")

        }

        // A missing or empty list skips all pager setup, so the screen shows only the bare layout
        // and still closes on a tap.
        mImages?.takeIf { it.isNotEmpty() }?.run {

            (Adapter()).also { adapter ->
                mBinding.vpImagePreview.adapter = adapter
                adapter.submitList(this)
                // The counter is 1-based: with index 2 and five images it reads 3/5.
                mBinding.tvImagePosition.text = "${mIndex + 1}/${size}"
                mBinding.vpImagePreview.setCurrentItem(mIndex)
                mBinding.vpImagePreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    // ViewPager2 positions are 0-based, hence the +1 so the counter matches the
                    // text set above.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        mBinding.tvImagePosition.text = "${position + 1}/${mImages!!.size}"
                    }
                })
            }

        }

        mBinding.root.setOnClickListener {
            finish()
        }

    }


    inner class Adapter : BaseQuickAdapter<String, QuickViewHolder>() {

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {

            with(holder.getView<PhotoView>(R.id.photoView)) {

                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(item)
                        .target(this)
                        .apply {
                            // crossfade(500) sets the fade duration to 500 ms after
                            // crossfade(true) turns fading on.
                            crossfade(true)
                            crossfade(500)
                        }
                        .build()
                )

                // Tapping the image itself also closes the screen, the same as a click on the root
                // view.
                setOnPhotoTapListener { view, x, y -> finish() }
            }

        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.common_item_image_preview, parent)
        }

    }

}
