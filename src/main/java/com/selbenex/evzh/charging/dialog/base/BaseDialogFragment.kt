package com.selbenex.evzh.charging.dialog.base

import androidx.fragment.app.DialogFragment

/**
 *  desc     : DialogFragment的公共基类
 */
open class BaseDialogFragment : DialogFragment()
