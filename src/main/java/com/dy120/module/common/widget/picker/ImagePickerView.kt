/*
 * A grid view of image entries in which an empty string item is an "add" tile. Tapping the tile
 * opens the album, uploads the chosen file and appends the value the upload returns. Tapping any
 * other tile opens a preview of every non-tile entry. hasFooter records whether the adapter's last
 * item is that tile. Each add or remove goes through setFooter, then posts the image count (tile
 * excluded) on the "pickerNumAdd" event bus. data gives the list without the tile.
 */
package com.dy120.module.common.widget.picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.common.R
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.UploadUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class ImagePickerView : LinearLayout {
    private val mAdapter by lazy { Adapter() }

    /**
     * The 10dp corner radius is converted to pixels once and applied to all four corners of each
     * thumbnail.
     */
    private val round = SizeUtils.dp2px(10f).toFloat()

    var maxCount = 10
    private var hasFooter = false

    private var rowCount = 4

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val mainView =
            LayoutInflater.from(context).inflate(R.layout.common_image_picker, null, false)
                    as LinearLayout
        mainView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        mainView.orientation = VERTICAL
        addView(mainView)
        val rvImage = mainView.findViewById<RecyclerView>(R.id.rvImage)

        // The grid has rowCount (4) columns.
        rvImage.layoutManager = GridLayoutManager(context, rowCount)
        rvImage.adapter = mAdapter

        // The empty item is the "add" footer; other items open the preview
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.items[position]
            if (item == ""){
                PickerUtils.openAlbum(context, object : IPickerCallback {
                    override fun onResult(paths: List<String>) {
                        // Only the first path is used; openAlbum allows one pick by default.
                        upload2Oss(paths[0])
                    }

                    override fun onCancel() {

                    }
                })
            }else{
                val galleries = arrayListOf<String>()
                for (i in adapter.items as List<String>) {
                    if (i != ""){
                        galleries.add(i)
                    }
                }
                // The tile is always last, so the clicked position is also the image's index in
                // galleries.
                RouteNav.navPreviewImage(
                    galleries,
                    position
                )
            }
        }
    }

    private fun postNum(num: Int) {
        LiveEventBus.get<Int>("pickerNumAdd").post(num)
    }

    /**
     * The tile stays while there are fewer images than maxCount. With maxCount 10, adding to 9
     * images plus the tile gives 11 items, which is more than 10, so the tile is dropped. Removing
     * one of 10 images without the tile leaves 9 items, which is fewer than 10, so the tile comes
     * back.
     */
    private fun setFooter() {
        val list = mAdapter.items
        if (hasFooter) {
            if (list.size > maxCount) {
                mAdapter.removeAt(list.lastIndex)
                hasFooter = false
            }
        } else {
            if (list.size < maxCount) {
                mAdapter.add("")
                hasFooter = true
            }
        }
    }

    fun addData(media: String) {
        // New entries go just before the tile so that it stays last.
        if (hasFooter) {
            mAdapter.add(
                mAdapter.items.lastIndex, media
            )
        } else {
            mAdapter.add(media)
        }
        setFooter()
        // data excludes the tile, so the posted number counts images only.
        postNum(data.size)
    }

    /**
     * Like the single-item add, the new entries are inserted before the tile; setFooter then
     * checks the new size.
     */
    fun addData(medias: Collection<String>) {
        if (hasFooter) {
            mAdapter.addAll(mAdapter.items.lastIndex, medias)
        } else {
            mAdapter.addAll(medias)
        }
        setFooter()
        postNum(data.size)

    }

    inner class Adapter : BaseQuickAdapter<String, QuickViewHolder>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.common_item_image_picker, parent)
        }

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
            val footer = holder.getView<ConstraintLayout>(R.id.footer)
            val ivContent = holder.getView<ImageView>(R.id.ivContent)
            val ivDelete = holder.getView<ImageView>(R.id.ivDelete)

            // The empty string marks the tile: it shows the add footer with no image or delete
            // button.
            if (item == ""){
                footer.isVisible = true
                ivContent.isVisible = false
                ivDelete.isVisible = false
            }else{
                footer.isVisible = false
                ivContent.isVisible = true
                ivDelete.isVisible = true
                //获得实例化对象
                val imageLoader = Coil.imageLoader(ivContent.context)
                //创建图片进行加载
                val request = ImageRequest.Builder(ivContent.context)
                    .data(item)
                    .target(ivContent)
                request.transformations(RoundedCornersTransformation(round,round,round,round))
                imageLoader.enqueue(request.build())
                ivDelete.setOnClickListener {
                    // adapterPosition is read when the button is clicked, not when the row is
                    // bound, so it stays correct after earlier rows have been removed.
                    removeData(holder.adapterPosition)
                }
            }

        }
    }


    /**
     * The image entries without the tile. With a tile present this is a subList view over the
     * adapter's own list, not a copy.
     */
    val data: List<String>
        get() = if (hasFooter) {
            mAdapter.items.subList(0, mAdapter.items.size - 1)
        } else {
            mAdapter.items
        }

    fun removeData(position: Int) {
        mAdapter.removeAt(position)
        setFooter()
        postNum(data.size)
    }

    /**
     * The adapter adds and removes the footer in the list it holds, so it gets its own copy: the
     * caller's list (read-only, or one the host keeps) stays as given. The new list has no footer
     * yet, whatever the old one had.
     */
    fun setList(medias: List<String>?) {
        hasFooter = false
        mAdapter.submitList(medias.orEmpty().toMutableList())
        setFooter()
    }

    fun upload2Oss(filePath: String){
        UploadUtils.uploadFile(filePath, "image") {
            // A null upload result is dropped; otherwise the returned value, not the local path,
            // is what gets added.
            if (it != null) {
                addData(it)
            }
        }
    }
}
