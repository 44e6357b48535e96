// Small replacement of XPopup (com.github.li-xiaojun:XPopup), written for this project from the
// calls the app makes; no registry serves the library. Not the library's code.
package com.lxj.xpopup.enums

/** Side of the anchor view an attached popup goes to. */
enum class PopupPosition {
    Top,
    Bottom,
}
