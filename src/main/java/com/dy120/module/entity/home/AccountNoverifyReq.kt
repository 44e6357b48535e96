/*
 * Request carrying an account number on top of the BaseRequest fields.
 */
package com.dy120.module.entity.home

import com.dy120.module.entity.BaseRequest

data class AccountNoverifyReq(val accountNo: String) : BaseRequest()
