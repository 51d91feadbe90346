/*
 * Describes one index entry keyed by a required id, while every other field is nullable and
 * defaults to null. A companion CREATOR lets the codec create arrays of entries.
 */
package com.selbenex.evzh.charging.data.model

import codec.Creator
import codec.Decoder
import codec.Encoder

data class IndexInfo(
    val description: String? = null, // 描述
    val id: Long, // 主键
    val name: String? = null, // 名称
    val productType: Int? = null, // 产品类型
    val productUrl: String? = null,
    val title: String? = null, // 标题
    val type: Int? = null, // 类型
    val url: String? = null,
    val urlType: Int? = null
) {
    fun encode(encoder: Encoder?) {
    }

    companion object {
        val CREATOR: Creator<IndexInfo> = object : Creator<IndexInfo> {
            override fun decode(decoder: Decoder): IndexInfo {
                TODO("Not yet implemented")
            }

            // Returns an array of the requested size with every slot null; for example, size 3
            // gives [null, null, null].
            override fun newArray(size: Int): Array<IndexInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
