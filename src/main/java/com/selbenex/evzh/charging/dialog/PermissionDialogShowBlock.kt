/*
 * Copies the given click blocks onto a PermissionDialog. Only non-null blocks are assigned, so a
 * null argument keeps the block the dialog already has.
 */
package com.selbenex.evzh.charging.dialog

class PermissionDialogShowBlock(
    private val agreeButtonClickBlock: ((PermissionDialog.() -> Unit)?),
    private val cancelButtonClickBlock: ((PermissionDialog.() -> Unit)?),
) : (PermissionDialog) -> Unit {
    override fun invoke(dialog: PermissionDialog) {
        agreeButtonClickBlock?.let { block ->
            dialog.agreeButtonClickBlock = block
        }
        cancelButtonClickBlock?.let { block ->
            dialog.cancelButtonClickBlock = block
        }
    }
}
