package flutterpage

import com.idlefish.flutterboost.containers.FlutterBoostFragment

/**
 * Builds the FlutterBoost fragment of type [cls] showing the Flutter page [url] with [params].
 */
object ObserverSets {
    fun <T : FlutterBoostFragment> createFragment(cls: Class<T>, url: String, params: Map<String, Any?> = hashMapOf()): T =
        FlutterBoostFragment.CachedEngineFragmentBuilder(cls).url(url).urlParams(params).build()
}
