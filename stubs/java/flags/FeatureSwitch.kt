// Stand-in for the start-up library's feature switch (its library is not in this build).
package flags

object FeatureSwitch {
    @JvmStatic
    var enabled = false
}
