/*
 * Holds a refund-audit request and makes it Parcelable. writeToParcel writes eight fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.dy120.module.entity.patient

import android.os.Parcel
import android.os.Parcelable
import com.dy120.module.entity.BaseRequest

class RequestRefundAuditReq() : BaseRequest(), Parcelable {
    var admId: String? = null
    var dealSeq: String? = null
    var patientName: String? = null
    //	'业务代号 0门诊 1住院 ',
    var businessCode: Int? = 1
    //	'退费类型编码 住院退费类型 ：1日间退费,2出院退费,3中途退费
    // 门诊退费类型：1处方退费,2项目退费,3处方项目均退'
    var refundTypeCode: Int? = 1
    // 退费原因
    var refundReason: String? = null
    /**
     * 退款去向
     * "0"：微信退款
     * "1"：医保退款
     * "2"：公卡退款
     * "3"：医保与公卡混退
     */
    var refundStoreType: String? = null
    var remark: String? = null

    /**
     * Must read the fields in exactly the order writeToParcel writes them, or every later value
     * shifts into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        admId = parcel.readString()
        dealSeq = parcel.readString()
        patientName = parcel.readString()
        // readValue returns the boxed value or null, so a null businessCode survives the round
        // trip instead of reverting to the default 1.
        businessCode = parcel.readValue(Int::class.java.classLoader) as? Int
        refundTypeCode = parcel.readValue(Int::class.java.classLoader) as? Int
        refundReason = parcel.readString()
        refundStoreType = parcel.readString()
        remark = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(admId)
        parcel.writeString(dealSeq)
        parcel.writeString(patientName)
        parcel.writeValue(businessCode)
        parcel.writeValue(refundTypeCode)
        parcel.writeString(refundReason)
        parcel.writeString(refundStoreType)
        parcel.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RequestRefundAuditReq> {
        override fun createFromParcel(parcel: Parcel): RequestRefundAuditReq {
            return RequestRefundAuditReq(parcel)
        }

        override fun newArray(size: Int): Array<RequestRefundAuditReq?> {
            return arrayOfNulls(size)
        }
    }

}
