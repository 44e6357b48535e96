/*
 * Shows a doctor's invitation card with a QR code for one organisation, and can save that QR
 * bitmap to the shared Pictures folder. On start, getList loads the organisations, and the first
 * entry is passed to getCard. The card and qrCode results then fill the layout through observers.
 * When there is more than one organisation, tapping the toolbar opens a SwitchOrganPopup, and
 * confirming there reloads the card and remembers the chosen id.
 */
package com.dy120.module.home.page

import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import coil.load
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.home.databinding.HomeActivityInvitingPatientsBinding
import com.dy120.module.home.vm.InvitingPatientsVm
import com.dy120.module.home.widget.SwitchOrganPopup
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dy120.lib.base.mvvm.v.ActivityRoute

@ActivityRoute
class InvitingPatientsActivity:
    BaseActivity<HomeActivityInvitingPatientsBinding, InvitingPatientsVm>() {

    override val mViewModel: InvitingPatientsVm by viewModel()

    /**
     * Passed to the popup each time it opens. It stays null until the user confirms a choice,
     * because the first getCard call does not set it.
     */
    private var mDefaultOrganId: String? = null

    /**
     * Created on the first toolbar tap and reused afterwards, so the last selection is kept.
     */
    private var mSwitchOrganPopup: SwitchOrganPopup? = null

    override fun afterCreate(savedInstanceState: Bundle?) {

    }

    override fun isFullScreen() = true

    override fun initRequest() {
        mViewModel.getList()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.organList.observe(this) {
            // A null or empty list leaves the screen unchanged and no card is requested.
            if (!it.isNullOrEmpty()) {
                // With several organisations the select icon appears and the card fills in the
                // title. With exactly one, the title is set straight from the list.
                if (it.size > 1) {
                    mBinding.ivSelect.visibility = View.VISIBLE
                } else {
                    mBinding.tvTitle.text = it[0].organName
                }
                // Loads the first organisation; the !! operator throws if its organId or organCode
                // is null.
                mViewModel.getCard(
                    this,
                    it[0].organId!!,
                    it[0].organCode!!,
                )
            }
        }
        mViewModel.card.observe(this) {
            mBinding.tvTitle.text = it.organName
            mBinding.tvDoctorName.text = it.doctorName
            mBinding.tvOrganNameAndDep.text = "${it.organName} ${it.deptName}"
            mBinding.tvJobTitle.text = it.titleName
        }
        mViewModel.qrCode.observe(this) {
            mBinding.ivQRCode.load(it)
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.ivBack.setOnClickListener {
            onBackPress()
        }
        mBinding.llSave2Phone.setOnClickListener {
            mViewModel.qrCode.value?.let {
                saveMediaToStorage(it)
            }
        }
        mViewModel.qrCode.observe(this) {
            mBinding.ivQRCode.load(it)
        }
        mBinding.llToolbar.setOnClickListener {
            val key = mViewModel.organList.value
            // Opens the popup only for two or more organisations, the same case in which ivSelect
            // is shown.
            if (!key.isNullOrEmpty() && key.size > 1) {
                mSwitchOrganPopup ?: let {
                    mSwitchOrganPopup = SwitchOrganPopup()
                }
                mSwitchOrganPopup!!.submitList(
                    key,
                    mDefaultOrganId,
                    object : SwitchOrganPopup.IOnclickListener {
                        override fun onConfirm(organId: String, organCode: String) {
                            mDefaultOrganId = organId
                            mViewModel.getCard(
                                this@InvitingPatientsActivity,
                                organId,
                                organCode,
                            )
                        }

                    }
                )
                mSwitchOrganPopup!!.show(supportFragmentManager, mSwitchOrganPopup!!.tag)
            }
        }
    }

    /**
     * Names the file with the current epoch milliseconds plus .jpg. From Android Q it inserts a
     * MediaStore row under Pictures; on older versions it writes directly into the public Pictures
     * directory.
     */
    private fun saveMediaToStorage(bitmap: Bitmap) {
        //生成路径
        val fileName="${System.currentTimeMillis()}.jpg"
        var outputStream: OutputStream? = null
        //兼容Android Q
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            val contentValues= ContentValues()
            contentValues.apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME,fileName)
                put(MediaStore.MediaColumns.MIME_TYPE,"image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH,Environment.DIRECTORY_PICTURES)
            }

            val uri=contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues)
            // If insert returns null, outputStream stays null, so nothing is written and no toast
            // is shown.
            outputStream=uri?.let { contentResolver?.openOutputStream(it) }
        }else{
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val imageFile= File(imagesDir,fileName)
            outputStream= FileOutputStream(imageFile)
        }
        // use closes the stream after writing, and quality 100 is the highest JPEG quality.
        outputStream?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,it)
            showToast("保存成功")
        }
    }
}
