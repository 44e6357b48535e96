/*
 * Exposes doctor search results, a doctor's detail, and the department and job-title filter
 * options to the UI as read-only LiveData, and sends doctor recommendations. Each request method
 * starts a coroutine through launchOnIO and collects the matching repository flow. On
 * ApiResult.Success it posts the payload with postValue, which is valid off the main thread. On
 * ApiResult.Failure it shows a toast, and any other result is ignored. getSort is the only method
 * that builds its list locally without a request.
 */
package com.dy120.module.im.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dy120.lib.base.extra.launchOnIO
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseViewModel
import com.dy120.module.entity.im.DoctorBean
import com.dy120.module.entity.im.FilterDoctorReq
import com.dy120.module.entity.im.QueryDoctorInfoRes
import com.dy120.module.im.repository.RecommendedDoctorRepository
import com.dy120.module.im.widget.FilterBean
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * All network access goes through mRp, and each public method triggers one repository call per
 * invocation.
 */
class RecommendedDoctorVm(private val mRp:RecommendedDoctorRepository):BaseViewModel() {
    /**
     * Mutable backing field that only this class writes; observers see it through the read-only
     * doctors getter below.
     */
    private val _doctors = MutableLiveData<List<DoctorBean>>()
    val doctors : LiveData<List<DoctorBean>>
        get() = _doctors

    private val _doctorInfo = MutableLiveData<QueryDoctorInfoRes>()
    val doctorInfo : LiveData<QueryDoctorInfoRes>
        get() = _doctorInfo

    private val _department = MutableLiveData<List<FilterBean>>()
    val department : LiveData<List<FilterBean>>
        get() = _department

    private val _jobTitle = MutableLiveData<List<FilterBean>>()
    val jobTitle : LiveData<List<FilterBean>>
        get() = _jobTitle

    fun filterDoctor(req: FilterDoctorReq){
        launchOnIO {
            // This overwrites pageSize on the caller's own req object, and the call below always
            // asks for page 1, so at most the first 30 matches are loaded.
            req.pageSize = 30
            mRp.filterDoctor(1,req).collect{
                when(it){
                    is ApiResult.Success->{
                        // If any level of the response is null, nothing is posted and observers
                        // keep the previous list.
                        it.data?.data?.list?.let { doctorList->
                            _doctors.postValue(doctorList)
                        }
                    }
                    is ApiResult.Failure->{
                        showToast(it.errorMsg)
                    }
                    else -> {}
                }
            }
        }
    }

    fun getSort() : List<FilterBean>{
        // A new list is built on each call, with codes "0" to "5" assigned in display order as
        // strings.
        return arrayListOf<FilterBean>(
            FilterBean("综合排序").apply {
                code = "0"
            },
            FilterBean("按问诊量排序").apply {
                code = "1"
            },
            FilterBean("按好评率排序").apply {
                code = "2"
            },
            FilterBean("按剩余号源倒排").apply {
                code = "3"
            },
            FilterBean("只看有号").apply {
                code = "4"
            },
            FilterBean("按接诊速度").apply {
                code = "5"
            }
        )
    }


    fun queryDoctorInfo(doctorId:String){
        launchOnIO {
            mRp.queryDoctorInfo(doctorId)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect{
                when(it){
                    is ApiResult.Success->{
                        it.data?.data?.let { info->
                            _doctorInfo.postValue(info)
                        }
                    }
                    is ApiResult.Failure->{
                        showToast(it.errorMsg)
                    }
                    else -> {}
                }
            }
        }
    }

    fun recommendDoctor(admissionId:String,content:DoctorBean){
        launchOnIO {
            mRp.recommendDoctor(admissionId,content)
                .onStart { showLoading(true) }
                .onCompletion { showLoading(false) }
                .collect{
                when(it){
                    is ApiResult.Success->{
                        showToast("推荐医生成功")
                        // The page closes only after success, so on failure the user stays on the
                        // page and sees the toast.
                        finishPage()
                    }
                    is ApiResult.Failure->{
                        showToast(it.errorMsg)
                    }
                    else -> {}
                }
            }
        }
    }

    fun getDepartment(organCode:String){
        launchOnIO {
            mRp.getDepartment(organCode).collect{
                when(it){
                    is ApiResult.Success->{
                        it.data?.data?.let { list->
                            val depNames = arrayListOf<FilterBean>()
                            // An entry with an empty code is always prepended, so a response with
                            // 3 departments posts 4 options and an empty response still posts one.
                            depNames.add(FilterBean("全部").apply { code = "" })
                            list.forEach { dep->
                                depNames.add(FilterBean(dep.deptName!!).apply {
                                    // deptCode is copied as-is and may be null.
                                    code = dep.deptCode
                                })
                            }
                            _department.postValue(depNames)
                        }
                    }
                    is ApiResult.Failure->{
                        showToast(it.errorMsg)
                    }
                    else -> {}
                }
            }
        }
    }


    fun getJobTitle(organCode:String){
        launchOnIO {
            mRp.getJobTitle(organCode).collect{
                when(it){
                    is ApiResult.Success->{
                        it.data?.data?.let { list->
                            val titleNames = arrayListOf<FilterBean>()
                            // This follows the same pattern as getDepartment: an empty-code first
                            // entry, then one option per title.
                            titleNames.add(FilterBean("全部").apply { code = "" })
                            list.forEach { title->
                                titleNames.add(FilterBean(title.titleName!!).apply {
                                    // The option code comes from titleId, while the label comes
                                    // from titleName, which must be non-null because of the `!!`
                                    // above.
                                    code = title.titleId
                                })
                            }
                            // Posting replaces the whole option list, so repeated calls never
                            // append duplicates.
                            _jobTitle.postValue(titleNames)
                        }
                    }
                    is ApiResult.Failure->{
                        showToast(it.errorMsg)
                    }
                    else -> {}
                }
            }
        }
    }

}
