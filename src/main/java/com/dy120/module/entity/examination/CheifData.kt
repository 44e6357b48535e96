/*
 * Mutable holder for two nullable text fields, both null until assigned.
 */
package com.dy120.module.entity.examination

class CheifData {
     var mainSuit: String? = null //主诉
     var presentIllness: String? = null//现病史
}
