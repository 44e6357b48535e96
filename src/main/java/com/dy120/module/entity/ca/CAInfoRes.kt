package com.dy120.module.entity.ca

import com.dy120.module.entity.work.CAConfigRes

/**
 * cAConfigRes is declared in the body, so equals, hashCode, toString and copy ignore it. Every
 * constructor field is nullable with no default and must be passed explicitly.
 */
data class CAInfoRes(
    var caType: String?, //  CA类型，单证书，双证书
    var cert: String?, //  签名图片
    var certBase64: String?, //  签名证书
    var certP7: String?, //  P7证书
    var certSerialnumber: String?, //  证书串号（该值与配置信息中certSign中含有的内容一致，用于指定加密证书）
    var certStatus: String?, //  签名证书状态
    var clientId: String?, //  调用接口clientId
    var configKey: String?, //  医院配置ID
    var doctorId: String?, //  医生标识
    var doctorType: String?, //  医生类型
    var expiryDate: String?, //  CA证书过期时间
    var id: Int?,
    var openid: String?, //  openId
    var organCode: String?, //  机构代码
    var organId: String?, //  医院ID
    var pin: String?,
    var refresh: Boolean?, //  是否刷新
    var signParam: String?, // 签名相关信息
    var stamp: String?, //  印章图片
    var stampBase64: String?, //  印章证书
    var stampStatus: String?, //  印章证书状态
)
  {
      // CA配置信息
      var cAConfigRes:CAConfigRes?=null
  }
