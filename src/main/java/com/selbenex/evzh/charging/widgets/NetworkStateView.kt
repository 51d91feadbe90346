/*
 * A ConstraintLayout that, when constructed, inflates the network-state layout and attaches it as
 * its own child. It also implements View.OnClickListener.
 */
package com.selbenex.evzh.charging.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selbenex.evzh.charging.databinding.ViewNetworkStateBinding

class NetworkStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    init {
        // With attachToParent true the inflated views sit directly under this layout. The binding
        // object is not kept.
        ViewNetworkStateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onClick(v: View) {

    }


}
