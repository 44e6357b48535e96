/*
 * Request that carries a single id, plus whatever BaseRequest adds.
 */
package com.dy120.module.entity.diagnosis

import com.dy120.module.entity.BaseRequest

data class DialogueListReq(val id: String) : BaseRequest()
