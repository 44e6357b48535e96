/*
 * Reply to the slide check, which SliderVm posts to its result LiveData.
 */
package com.dy120.module.common.widget.slider

data class ValidationSlideRes (
    val authKey:String?,
    val reFresh:Boolean,
    val success:Boolean,
    val exprieTime:Int,
    val currentIndex: Int,
    val canNext: Boolean,
    val needSlider:Boolean,
)
