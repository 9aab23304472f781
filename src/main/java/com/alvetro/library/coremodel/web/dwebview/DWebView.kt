package com.alvetro.library.coremodel.web.dwebview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import org.json.JSONObject
import java.io.File

/**
 * The H5 container's web view with a JavaScript bridge (DSBridge style).
 *
 * Pages call native methods through the interface "_dsbridge": `call(method, args)`, where method is
 * "name" (default namespace) or "namespace.name", and args is JSON `{"data": ..., "_dscbstub": "cb"}`.
 * A method registered by [addJavascriptObject] has the form `fun name(argument: Any?, callback: WebViewCallback<String>)`;
 * its callback answers the page by calling the page function named by `_dscbstub` with
 * `{"code": 0|1|2, "data": ...}` (0 success, 1 failure, 2 cancel; complete answers 0 with no data).
 * Native → page: [callHandler] calls `window._handleMessageFromNative`, [dispatchEvent] fires a DOM event.
 * Also hosts the page's file chooser (request code 1001, camera permission request 1002).
 */
class DWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private val javaScriptNamespaceInterfaces = HashMap<String, Any>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var callID = 0
    private val handlerMap = HashMap<Int, DWebViewResultCallback<String?>>()

    private var hostActivity: Activity? = null

    /** The page's file-chooser callback, answered by the host activity's onActivityResult (1001). */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /** Where a photo taken for the file chooser is written. */
    var captureUri: Uri? = null
        private set

    private var pendingAcceptTypes: Array<String>? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        super.addJavascriptInterface(BridgeInterface(), BRIDGE_NAME)
        webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                this@DWebView.filePathCallback?.onReceiveValue(null)
                this@DWebView.filePathCallback = filePathCallback
                pendingAcceptTypes = fileChooserParams?.acceptTypes
                val activity = hostActivity ?: return false.also { this@DWebView.filePathCallback = null }
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION)
                    return true
                }
                openChooser(activity, true)
                return true
            }
        }
    }

    fun setHostActivity(activity: Activity) {
        hostActivity = activity
    }

    /** The camera permission was granted (request 1002): the chooser opens with the camera offered. */
    fun onPermissionGranted() {
        hostActivity?.let { if (filePathCallback != null) openChooser(it, true) }
    }

    private fun openChooser(activity: Activity, withCamera: Boolean) {
        val pick = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = pendingAcceptTypes?.firstOrNull { it.isNotEmpty() } ?: "*/*"
        }
        val chooser = Intent.createChooser(pick, null)
        if (withCamera) {
            val photo = File(activity.externalCacheDir ?: activity.cacheDir, "capture_${System.currentTimeMillis()}.jpg")
            captureUri = try {
                FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", photo)
            } catch (e: IllegalArgumentException) {
                Uri.fromFile(photo)
            }
            val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(capture))
        }
        activity.startActivityForResult(chooser, REQUEST_FILE_CHOOSER)
    }

    /**
     * Registers [obj]'s bridge methods under [namespace] (null or "" = the default namespace).
     */
    fun addJavascriptObject(obj: Any?, namespace: String?) {
        if (obj != null) {
            javaScriptNamespaceInterfaces[namespace ?: ""] = obj
        }
    }

    fun removeJavascriptObject(namespace: String?) {
        javaScriptNamespaceInterfaces.remove(namespace ?: "")
    }

    /**
     * Calls the page's handler [method] (registered with dsBridge.register) with [args]; [handler]
     * gets its return value.
     */
    fun callHandler(method: String, args: Array<Any?>? = null, handler: DWebViewResultCallback<String?>? = null) {
        val id = synchronized(handlerMap) { ++callID }
        handler?.let { synchronized(handlerMap) { handlerMap[id] = it } }
        val call = JSONObject().put("method", method).put("callbackId", id)
            .put("data", org.json.JSONArray(args?.toList() ?: emptyList<Any?>()).toString())
        evaluate("window._handleMessageFromNative && window._handleMessageFromNative($call)")
    }

    /**
     * Calls the page's handler [method] when the page has registered one, else runs [fallback].
     */
    fun callHandlerOrFallback(method: String, fallback: () -> Unit) {
        val script = "(function(){var f=window._dsf&&window._dsf[${JSONObject.quote(method)}];" +
                "if(typeof f==='function'){f();return true}return false})()"
        evaluateJavascript(script) { value ->
            if (value != "true") {
                fallback()
            }
        }
    }

    /**
     * Fires the DOM event [event] on the page's window, with [data] as its detail.
     */
    fun dispatchEvent(event: String, data: String?) {
        val detail = if (data == null) "null" else JSONObject.quote(data)
        evaluate("window.dispatchEvent(new CustomEvent(${JSONObject.quote(event)},{detail:$detail}))")
    }

    private fun evaluate(script: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null)
        } else {
            mainHandler.post { evaluateJavascript(script, null) }
        }
    }

    private fun answer(callbackName: String?, code: Int, data: Any?) {
        // Only a function name (dotted path) is called; any other text is never run as script.
        if (callbackName.isNullOrEmpty() || !CALLBACK_NAME.matches(callbackName)) return
        val ret = JSONObject().put("code", code).put("data", data ?: JSONObject.NULL)
        evaluate("try{$callbackName($ret)}catch(e){console.error(e)}")
    }

    inner class BridgeInterface {

        /**
         * The page's call of a native method; returns `{"code":0}` when the method was found and
         * called, `{"code":-1}` (and logs to the page's console) otherwise.
         */
        @JavascriptInterface
        fun call(methodName: String, argStr: String?): String {
            val dot = methodName.lastIndexOf('.')
            val namespace = if (dot >= 0) methodName.substring(0, dot) else ""
            val name = methodName.substring(dot + 1)
            val target = javaScriptNamespaceInterfaces[namespace]
                ?: return error("Js bridge called, but can't find the namespace \"$namespace\"")
            val args = try {
                JSONObject(argStr ?: "{}")
            } catch (e: Exception) {
                return error("Js bridge called with arguments that are not JSON: $argStr")
            }
            val data = if (args.isNull("data")) null else args.get("data")
            val cb = args.optString("_dscbstub").takeIf { it.isNotEmpty() }
            val method = try {
                target.javaClass.getMethod(name, Any::class.java, WebViewCallback::class.java)
            } catch (e: NoSuchMethodException) {
                return error("Js bridge called, but can't find the method \"$methodName\"")
            }
            if (!method.isAnnotationPresent(JavascriptInterface::class.java)) {
                return error("Method \"$methodName\" is not marked with @JavascriptInterface")
            }
            val callback = object : WebViewCallback<String> {
                override fun onSuccess(data: String?) = answer(cb, 0, data)
                override fun onFailure(errorMsg: String?) = answer(cb, 1, errorMsg)
                override fun cancel() = answer(cb, 2, null)
                override fun complete() = answer(cb, 0, null)
            }
            try {
                method.invoke(target, data, callback)
            } catch (e: Exception) {
                val message = (e.cause ?: e).toString()
                answer(cb, 1, message)
                return error("Method \"$methodName\" threw: $message")
            }
            return JSONObject().put("code", 0).toString()
        }

        /**
         * The page's answer to [callHandler].
         */
        @JavascriptInterface
        fun returnValue(argStr: String?) {
            val args = JSONObject(argStr ?: return)
            val id = args.optInt("id")
            val handler = synchronized(handlerMap) { handlerMap[id] } ?: return
            val value = if (args.isNull("data")) null else args.get("data").toString()
            mainHandler.post { handler.onResult(value) }
            if (args.optBoolean("complete", true)) synchronized(handlerMap) { handlerMap.remove(id) }
        }

        private fun error(message: String): String {
            evaluate("console.error(${JSONObject.quote(message)})")
            return JSONObject().put("code", -1).put("data", message).toString()
        }
    }

    companion object {
        const val BRIDGE_NAME = "_dsbridge"
        const val REQUEST_FILE_CHOOSER = 1001
        const val REQUEST_PERMISSION = 1002
        private val CALLBACK_NAME = Regex("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")
    }
}
