/*
 * Shows a Flutter page inside a dialog. The page path and a serializable map come in through the
 * fragment arguments under "page_path" and "page_arguments". onViewCreated copies them into
 * pagePath and pageArguments, then hands both to ObserverSets.createFragment, whose
 * CommonFlutterFragment is placed in R.id.container of the inflated layout. onCreate sets the
 * dialog style, and onResume stretches the window to full width with a height that fits its
 * content. A Unit event posted on the FlowBus channel "dialog_close" dismisses the dialog while
 * its view exists.
 */
package com.selbenex.evzh.charging.ui.flutter

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.selbenex.evzh.charging.R
import com.selbenex.evzh.charging.databinding.DialogCommonFlutterBinding
import com.selbenex.evzh.charging.dialog.base.BaseDialogFragment
import com.selbenex.evzh.charging.utils.flow.FlowBus

import flutterpage.ObserverSets

class CommonFlutterDialog : BaseDialogFragment() {
    /**
     * Empty when the arguments hold no "page_path"; it is overwritten on every view creation.
     */
    public var pagePath: String = ""
    val pageArguments = hashMapOf<String, Any?>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogCommonFlutterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.commonDialogStyle)
    }

    override fun onResume() {
        super.onResume()
        // The dialog and its window are null until the dialog is created, hence the safe calls; by
        // onResume they exist, so the layout takes effect.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the listener stops when the view is destroyed, not only
        // when the fragment is.
        FlowBus.with<Unit>("dialog_close").register(viewLifecycleOwner) {
            dismiss()
        }

        pagePath = arguments?.getString("page_path") ?: ""
        val pageArgs: HashMap<*, *>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later
            arguments?.getSerializable("page_arguments", HashMap::class.java)
        } else {
            arguments?.getSerializable("page_arguments") as? HashMap<*, *>
        }
        // When the entry is missing or is not a HashMap, both branches give null and pageArguments
        // is left unchanged.
        pageArgs?.let {
            val typeMap: HashMap<String, Any?> = hashMapOf()
            // only entries with String keys are passed on
            it.forEach { (key, value) ->
                if (key is String) {
                    typeMap[key] = value
                }
            }
            pageArguments.putAll(typeMap)
        }

        val flutterFragment = ObserverSets.createFragment(
            CommonFlutterFragment::class.java,
            pagePath,
            pageArguments
        ) as CommonFlutterFragment
        // Uses replace rather than add, so any fragment already in the container is swapped out
        // instead of stacked.
        childFragmentManager.beginTransaction().replace(R.id.container, flutterFragment).commit()
    }

}
