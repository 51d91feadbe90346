/*
 * Hilt-injectable view model that adds nothing to its base class.
 */
package com.selbenex.evzh.charging.ui

import com.common.arch.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EmptyViewModel @Inject constructor() : BaseViewModel()
