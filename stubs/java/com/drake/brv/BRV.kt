// Stand-in for BRV (com.drake.brv, not served here): its settings.
package com.drake.brv

object BRV {
    /** The data binding variable that gets each item's model: the app's item layouts name it viewModel (BR id 3). */
    var modelId = 3
}
