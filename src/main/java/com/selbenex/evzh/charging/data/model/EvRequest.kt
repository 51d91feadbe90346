/*
 * An empty open generic class over T, which @Keep protects from removal during code shrinking.
 */
package com.selbenex.evzh.charging.data.model

import androidx.annotation.Keep

@Keep
open class EvRequest<T>
