/*
 * Open ViewModel with no members, serving as the bound for VM types.
 */
package com.common.arch.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

}
