package com.dy120.lib.base.mvvm.v

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding that a page names as a type argument of its base class, through the
 * binding class's static inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(page: Any, inflater: LayoutInflater, parent: ViewGroup?): VB {
    var type: Class<*>? = page.javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            val binding = generic.actualTypeArguments.filterIsInstance<Class<*>>()
                .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
            if (binding != null) {
                val inflate = binding.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                )
                return inflate.invoke(null, inflater, parent, false) as VB
            }
        }
        type = type.superclass
    }
    throw IllegalStateException("${page.javaClass.name} names no ViewBinding type")
}
