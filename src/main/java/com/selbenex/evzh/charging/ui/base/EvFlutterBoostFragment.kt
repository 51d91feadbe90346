/*
 * Empty abstract FlutterBoostFragment subclass that gives the app's Flutter fragments a shared
 * base type.
 */
package com.selbenex.evzh.charging.ui.base

import com.idlefish.flutterboost.containers.FlutterBoostFragment

abstract class EvFlutterBoostFragment : FlutterBoostFragment()
