/*
 * Captures 16 kHz mono 16-bit microphone audio, encodes it to MP3 through SimpleLame on a single
 * background thread, and writes the MP3 to a file while optionally streaming it in 4096-byte
 * chunks to a RecordCallback. start stores the session metadata and queues the capture loop, which
 * runs until stopRecord clears the volatile recording flag. stopRecord then waits for the loop to
 * finish and releases the AudioRecord. Volume readings, chunks and errors reach the callback on
 * the worker thread, and start and end metrics carrying the session metadata are reported around
 * each run. setOutputPath has to be called before start.
 */
package app.audio

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import asr.SoeMetrics
import com.soe.utils.SimpleLame
import app.log.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

@SuppressLint("MissingPermission")
class UnifiedRecorder {
    /**
     * Time spent inside startRecording, reported as start_duration.
     */
    private var startDelayMillis: Long = 0
    private val sampleRate = 16000
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    private val bitDepth = 16
    private val channelCount = 1
    private val bitrateKbps = 32
    private val quality = 7
    /**
     * Written by the caller's thread and read by the worker loop. An exception in the worker
     * leaves it true, so stopRecord must still be called before another start is accepted.
     */
    @Volatile
    private var recording = false
    @Volatile
    private var streamChunks = false
    @Volatile
    private var flushOnStop = false
    private var audioRecord: AudioRecord? = null
    private val chunkSize = 4096
    private val frameBytes = 3200
    private var outputPath: String? = null
    private val minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
    private val executor: ExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var recordTask: Future<*>? = null
    private var peakVolume = 0.0
    private var volumeSum = 0.0
    private var volumeCount = 0
    private var sessionId: String? = null
    private var gameId: String? = null
    private var subject: String? = null
    private var recognizeType: String? = null
    /**
     * Set to true at the start of each run and to false only when the run throws; reported as
     * start_recording_result.
     */
    private var recordingStarted = true
    private var startTimeMillis: Long = 0

    fun isRecording(): Boolean {
        return this.recording
    }

    /**
     * With no flush, bytes still held in the accumulator are neither delivered nor written; when
     * not streaming, that is the whole recording.
     */
    fun stop() {
        this.stopRecord(false)
    }

    fun setOutputPath(path: String?) {
        this.outputPath = path
    }

    /**
     * Returns at once, because the capture loop runs on the single worker thread. While a session
     * is running, the call only logs a warning and its recordCallback is never used.
     */
    fun start(
        bUploadAudio: Boolean,
        sessionId: String?,
        gameId: String?,
        subject: String?,
        recognizeType: String?,
        recordCallback: RecordCallback?
    ) {
        // Metadata is replaced only when a new session starts below.
        if (!this.recording) {
            this.sessionId = sessionId
            this.gameId = gameId
            this.subject = subject
            this.recognizeType = recognizeType
            this.streamChunks = bUploadAudio
            // Only stopRecord sets this, so a flush request from an earlier session does not carry
            // over.
            this.flushOnStop = false
            this.recording = true
            this.recordTask = this.executor.submit(Runnable { outputMp3(recordCallback) })
        } else {
            Logger.warn(TAG, "正在录音中，无法开启新的录音")
        }
    }

    /**
     * flushOnStop is written before recording is cleared, so the loop already sees the requested
     * mode when it exits. get() blocks until the worker has written its last bytes and reported
     * the end. Because every RecordCallback method runs on that worker, calling this from a
     * callback would wait on its own task. Exceptions in the run are caught inside outputMp3, so
     * get() normally returns normally.
     */
    fun stopRecord(bFlush: Boolean) {
        Logger.info(TAG, "stopRecord bFlush=$bFlush")
        this.flushOnStop = bFlush
        this.recording = false
        try {
            this.recordTask?.get()
        } catch (e: Exception) {
            Logger.warn(TAG, "stopRecord error=" + e.message)
        } finally {
            this.recordTask = null
        }
        // Released only after the worker has finished reading from it; the next run creates a new
        // instance.
        this.audioRecord?.release()
        this.audioRecord = null
    }

    /**
     * Only positive decibel readings are counted. The count reaches 1 on the first positive
     * reading, so each one is reported at once as the average, and the sums are then reset.
     * Readings of zero or less report nothing.
     */
    private fun updateVolume(pcm: ByteArray?, recordCallback: RecordCallback?) {
        if (pcm != null) {
            val decibels = AudioMath.computeDecibels(pcm)
            if (decibels > 0) {
                this.volumeSum += decibels
                ++this.volumeCount
            }
            if (decibels > this.peakVolume) {
                this.peakVolume = decibels
            }
            if (this.volumeCount == 1) {
                this.volumeSum /= this.volumeCount.toDouble()
                recordCallback?.onVolume(this.volumeSum)
                this.volumeSum = 0.0
                this.peakVolume = 0.0
                this.volumeCount = 0
            }
        }
    }

    /**
     * Body of the worker task. Any exception, including one from a null output path or a path
     * without a parent directory, ends the run with onError. The finally block still closes the
     * encoder and file, stops capture and reports the end.
     */
    private fun outputMp3(recordCallback: RecordCallback?) {
        Logger.info(TAG, "[outputMp3] start")
        var fos: FileOutputStream? = null
        try {
            this.recordingStarted = true
            val file = File(outputPath)
            // An existing file is replaced, not appended to.
            if (file.exists()) {
                file.delete()
            } else {
                val parent = file.parentFile
                if (!parent.exists()) {
                    parent.mkdirs()
                }
            }
            file.createNewFile()
            fos = FileOutputStream(file)
            SimpleLame.init(this.sampleRate, this.channelCount, this.sampleRate, this.bitrateKbps,
                this.quality
            )
            // Reused only when an earlier run was not released by stopRecord.
            if (this.audioRecord == null) {
                this.audioRecord = AudioRecord(
                    MediaRecorder.AudioSource.DEFAULT,
                    this.sampleRate,
                    this.channelConfig,
                    this.audioFormat,
                    this.minBufferSize
                )
            }
            this.reportRecordStart()
            this.startTimeMillis = System.currentTimeMillis()
            this.audioRecord?.startRecording()
            this.startDelayMillis = System.currentTimeMillis() - this.startTimeMillis
            // minBufferSize is a byte count but is used here as a count of 16-bit samples, so this
            // array holds twice that many bytes.
            val pcmBuffer = ShortArray(this.minBufferSize)
            // Room for one read's encoder output. For example, a minBufferSize of 1280 gives 1.25
            // × 2 × 1280 + 7200 = 10400 bytes.
            val mp3Buffer =
                ByteArray((1.25 * 2 * this.minBufferSize + 7200.0).toInt())
            val chunkBuffer = ByteArray(this.chunkSize)
            // Starts at 4096 × 250 = 1,024,000 bytes of MP3 and grows as needed. When not
            // streaming, the whole recording stays here until stop.
            var accumulator = ByteArray(this.chunkSize * 250)
            var accumulated = 0
            while (this.recording) {
                val read = this.audioRecord!!.read(pcmBuffer, 0, this.minBufferSize)
                // Volume is computed before the ERROR_INVALID_OPERATION check, so a skipped read
                // reports the buffer's previous samples.
                this.updateVolume(AudioMath.shortsToBytes(pcmBuffer), recordCallback)
                if (AudioRecord.ERROR_INVALID_OPERATION == read) continue
                // The same samples are passed as both channel arguments. encoded is the number of
                // MP3 bytes placed in mp3Buffer.
                val encoded = SimpleLame.encode(pcmBuffer, pcmBuffer, read, mp3Buffer)
                // When full, the accumulator is enlarged so no encoded bytes are lost.
                if (accumulated + encoded > accumulator.size) {
                    // For example, with 1,024,000 bytes of capacity, 1,023,000 held and 3,000
                    // incoming, the array grows to 2,048,000.
                    accumulator = accumulator.copyOf(maxOf(accumulator.size * 2, accumulated + encoded))
                }
                System.arraycopy(mp3Buffer, 0, accumulator, accumulated, encoded)
                accumulated += encoded
                // While streaming, hand each full chunk to the callback and shift the rest down
                if (this.streamChunks && accumulated >= this.chunkSize) {
                    System.arraycopy(accumulator, 0, chunkBuffer, 0, this.chunkSize)
                    // At most one chunk leaves per pass, so any surplus waits for later passes or
                    // the flush. chunkBuffer is reused on every pass, so a receiver that keeps the
                    // data must copy it.
                    recordCallback?.onChunk(chunkBuffer, this.chunkSize.toLong(), 0)
                    System.arraycopy(
                        accumulator,
                        this.chunkSize,
                        accumulator,
                        0,
                        accumulated - this.chunkSize
                    )
                    // For example, 4600 accumulated: 4096 go out, 504 move to the front, and
                    // accumulated becomes 504.
                    accumulated -= this.chunkSize
                    // The file gets the same bytes, in the same order, as the callback.
                    fos!!.write(chunkBuffer)
                }
            }
            // Only for stopRecord(true). The encoder's remaining frames join whatever is still
            // accumulated and go out as one block with endFlag 1.
            if (this.flushOnStop) {
                val flushed = SimpleLame.flush(mp3Buffer)
                val merged = ByteArray(accumulated + flushed)
                System.arraycopy(accumulator, 0, merged, 0, accumulated)
                System.arraycopy(mp3Buffer, 0, merged, accumulated, flushed)
                recordCallback?.onChunk(merged, accumulated.toLong() + flushed, 1)
                fos!!.write(merged)
            }
        } catch (ex: Exception) {
            this.recordingStarted = false
            recordCallback?.onError(ex.message)
        } finally {
            SimpleLame.close()
            fos?.let {
                try {
                    it.close()
                } catch (e2: IOException) {
                    e2.printStackTrace()
                }
            }
            if (this.audioRecord != null) {
                // Only stopped here; releasing it is left to stopRecord.
                this.audioRecord?.stop()
            }
            Logger.info(TAG, "[outputMp3] end")
            this.reportRecordEnd()
        }
    }

    /**
     * Runs before startRecording. A failure while the file is being prepared skips this report,
     * but reportRecordEnd still runs.
     */
    private fun reportRecordStart() {
        val data = LinkedHashMap<String, Any?>()
        // Missing metadata is reported as the string NA.
        data["sessionId"] = if (sessionId == null) "NA" else sessionId
        data["game_id"] = if (gameId == null) "NA" else gameId
        data["subject"] = if (subject == null) "NA" else subject
        data["recognizeType"] = if (recognizeType == null) "NA" else recognizeType
        SoeMetrics.reportSoeStart(data)
    }

    private fun reportRecordEnd() {
        val data = LinkedHashMap<String, Any?>()
        // Measured from the moment just before startRecording.
        val duration = System.currentTimeMillis() - this.startTimeMillis
        data["sessionId"] = if (sessionId == null) "NA" else sessionId
        data["game_id"] = if (gameId == null) "NA" else gameId
        data["subject"] = if (this.subject == null) "NA" else this.subject
        data["recognizeType"] = if (this.recognizeType == null) "NA" else this.recognizeType
        data["start_recording_result"] = this.recordingStarted
        data["duration"] = duration
        data["start_duration"] = this.startDelayMillis
        SoeMetrics.reportSoeStop(data)
    }

    companion object {
        private val TAG = UnifiedRecorder::class.java.simpleName
    }
}
