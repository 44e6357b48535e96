/*
 * Puzzle data; the dialog force-unwraps every field except bizSeq, bgWidth and bgHeight.
 */
package com.dy120.module.common.widget.slider

data class SliderImageRes(
    var sliderImage: String?,
    var initX: Int?,
    var initY: Int?,
    var sliderWidth: Int?,
    var sliderHeight: Int?,
    var bizSeq: String?,
    var bgImage: String?,
    var bgWidth: Int?,
    var bgHeight: Int?
)
