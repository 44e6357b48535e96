/*
 * Shows the shared view model's common diagnoses as clickable tags, and hands the chosen one back
 * to whoever listens on the "icd10" event channel. initRequest asks for page 1, and the observer
 * turns each returned entry into a TagItem that carries its code. A tag click posts that code and
 * name as an ICD10Bean, then closes the host activity.
 */
package com.dy120.module.diagnosis.page

import android.os.Bundle
import com.dy120.lib.base.widget.tagview.ITagClickListener
import com.dy120.lib.base.widget.tagview.TagItem
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.diagnosis.databinding.DiagnosisFragmentIcd10CommonBinding
import com.dy120.module.diagnosis.vm.ICD10Vm
import com.dy120.module.entity.diagnosis.ICD10Bean
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ICD10SearchCommonFragment : BaseFragment<DiagnosisFragmentIcd10CommonBinding, ICD10Vm>(){

    /**
     * Scoped to the activity, so every fragment in the same activity that asks for ICD10Vm this
     * way shares this instance.
     */
    override val mViewModel: ICD10Vm by activityViewModel()

    override fun initObserve() {
        super.initObserve()
        mViewModel.common.observe(this){
            it.list?.run {
                val tags = arrayListOf<TagItem>().apply {
                    this@run.forEach {
                        // The non-null assertion throws if any returned entry has a null name.
                        add(TagItem(it.name!!).apply {
                            code = it.code
                        })
                    }
                }
                mBinding.labelHistory.setTags(tags)
            }
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    override fun initRequest() {
        mViewModel.getCommonDiagnosis(1)
    }

    override fun setListener() {
        super.setListener()
        mBinding.labelHistory.setTagClickListener(object : ITagClickListener {
            override fun click(tag: TagItem) {
                LiveEventBus.get<ICD10Bean>("icd10").post(ICD10Bean(tag.code, tag.name))
                // Finishing comes after posting, so the event is sent before the screen goes away.
                requireActivity().finish()
            }
        })
    }
}
