package com.dy120.lib.base.mvvm.vm

/**
 * For pages that need no view model of their own.
 */
class FakeViewModel : BaseFrameViewModel()
