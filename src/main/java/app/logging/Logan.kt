/*
 * Static entry point to one shared LoganWriter; write and flush do nothing until init has run.
 */
package app.logging

class Logan {
    companion object LoganCompanion {
        private var instance: LoganWriter? = null

        private fun getInstance() = instance

        private fun setInstance(writer: LoganWriter?) {
            instance = writer
        }

        /**
         * Later calls keep the first writer, because getOrCreate ignores the config once an
         * instance exists.
         */
        fun init(config: LoganConfig) {
            setInstance(LoganWriter.getOrCreate(config))
        }

        fun write(tag: String, log: String, level: Int, flag: Int) {
            getInstance()?.write(tag, log, level, flag)
        }

        fun flush() {
            getInstance()?.flush()
        }
    }
}
