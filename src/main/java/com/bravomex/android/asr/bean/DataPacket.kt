/*
 * Bundles one packet string with its index and an integer type.
 */
package com.bravomex.android.asr.bean

import androidx.annotation.Keep

@Keep
data class DataPacket(var packet: String, var packetIndex: Long, var type: Int)
