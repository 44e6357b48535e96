package com.dy120.lib.base.mvvm.v

/**
 * Marks an activity that is opened through a route path.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ActivityRoute
