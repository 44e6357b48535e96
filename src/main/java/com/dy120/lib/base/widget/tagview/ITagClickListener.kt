package com.dy120.lib.base.widget.tagview

/**
 * Told of every tap on a tag of a TagView, before its checked state changes.
 */
interface ITagClickListener {
    fun click(tag: TagItem)
}
