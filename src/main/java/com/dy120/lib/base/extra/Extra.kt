package com.dy120.lib.base.extra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the block in the view model's scope on the IO dispatcher.
 */
fun ViewModel.launchOnIO(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.IO, block = block)

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}

/**
 * Two decimal places, halves rounded up; null counts as zero.
 */
fun BigDecimal?.roundHalfUp(): BigDecimal = (this ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP)
