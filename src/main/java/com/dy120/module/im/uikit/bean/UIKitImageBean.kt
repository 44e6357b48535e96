/*
 * Holds one image's original, large and thumbnail URLs plus local path.
 */
package com.dy120.module.im.uikit.bean

class UIKitImageBean {
    //原始图
    var originalImageUrl: String? = null

    //大图
    var largeImageUrl: String? = null

    //缩略图
    var thumbImageUrl: String? = null

    //本地图片路径
    var localImagePath: String? = null
}
