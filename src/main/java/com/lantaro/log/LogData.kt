/*
 * Carries one log entry (tag, message, flag, level) across a Parcel and reuses instances through a
 * shared free list of at most 50 entries. obtain pops a pooled instance or allocates a new one.
 * recycle clears the fields and pushes the instance back. CREATOR fills a pooled instance from the
 * parcel, so callers should recycle entries they are finished with and not touch them afterwards.
 */
package com.lantaro.log

import android.os.Parcel
import android.os.Parcelable

class LogData : Parcelable {

    var tag: String = ""

    var message: String = ""

    var flag: Int = 0

    var level: Int = 0

    private var localTime = 0L

    /**
     * Link to the next free instance, set only while this object sits in the pool.
     */
    private var next: LogData? = null

    /**
     * Must read in the same order that writeToParcel writes: tag, message, flag, level.
     */
    private fun readFields(parcel: Parcel) {
        this.tag = parcel.readString() ?: ""
        this.message = parcel.readString() ?: ""
        this.flag = parcel.readInt()
        this.level = parcel.readInt()

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Make sure this log can be reused.Should not publish it again.
     */
    fun recycle() {
        tag = ""
        message = ""
        flag = 0
        level = 0
        synchronized(sPoolSync) {
            // When 50 entries are already pooled, the instance is not kept and is left for the
            // garbage collector.
            if (sPoolSize < MAX_POOL_SIZE) {
                next = sPool
                sPool = this
                sPoolSize++
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.tag)
        dest.writeString(this.message)
        dest.writeInt(this.flag)
        dest.writeInt(this.level)
    }

    companion object {
        private const val MAX_POOL_SIZE = 50

        // guarded by 'sPoolSync'
        private var sPool: LogData? = null
        private var sPoolSize = 0

        private val sPoolSync = Any()

        /**
         * {@link android.os.Parcelable.Creator}
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LogData> = object : Parcelable.Creator<LogData> {
            override fun createFromParcel(source: Parcel): LogData {
                val logData = obtain()
                logData.readFields(source)
                return logData
            }

            override fun newArray(size: Int): Array<LogData?> {
                return arrayOfNulls(size)
            }
        }

        public fun obtain(): LogData {
            synchronized(sPoolSync) {
                if (sPool != null) {
                    val m: LogData = sPool!!
                    sPool = m.next
                    m.next = null
                    // Popping keeps the count in step, so recycle can accept entries again once
                    // the pool is below the limit.
                    sPoolSize--
                    return m
                }
            }
            return LogData()
        }

        fun obtainWith(tag: String?, message: String?, flag: Int?, level: Int?): LogData {
            val msg = obtain()
            msg.tag = tag ?: ""
            msg.message = message ?: ""
            msg.flag = flag ?: 0
            msg.level = level ?: 0
            return msg
        }

    }
}
