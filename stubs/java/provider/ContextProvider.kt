// Stand-in for the start-up library's context provider (its library is not in this build).
package provider

import android.content.Context

class ContextProvider(val context: Context)
