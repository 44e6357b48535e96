package com.dy120.module.common.page

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import com.blankj.utilcode.util.PermissionUtils
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.databinding.CommonActivityWebBinding
import com.dy120.module.common.widget.picker.IPickerCallback
import com.dy120.module.common.widget.picker.PickerUtils
import com.dy120.module.common.widget.popup.PopupManager
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.R
import com.just.agentweb.WebViewClient
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebActivity : BaseActivity<CommonActivityWebBinding, WebViewModel>() {

    private val tag = "WebActivity"

    /**
     * Any URL that starts with this prefix is handled in shouldOverrideUrlLoading instead of being
     * navigated to.
     */
    private val innerDomain = "exampleappscheme://inner.example"
    private val jsBackHome = "/action/backHome"

    /**
     * Read from the intent's "url" extra; it is both the address that gets loaded and the
     * reference origin for isPageOrigin.
     */
    private var mUrl: String? = null
    /**
     * Pending file-chooser callback, held between onShowFileChooser and answerFileChooser; it is
     * null when no chooser is waiting.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>?>? = null

    /**
     * Assigned in afterCreate, so calling onBackPressed or callJsMethod before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mWeb: AgentWeb

    override val mViewModel: WebViewModel by viewModel()

    override fun initRequest() {
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        mUrl = intent.getStringExtra("url")

        // The -1, -1 layout params are MATCH_PARENT in both directions, so the web view fills
        // mBinding.layout.
        mWeb = AgentWeb
            .with(this)
            // 传入AgentWeb的父控件。
            .setAgentWebParent(mBinding.layout, LinearLayout.LayoutParams(-1, -1))
            // 使用默认进度条
            .useDefaultIndicator()
            //将WebChromeClient对象传入
            .setWebChromeClient(mWebChromeClient)
            //设置WebViewClient对象
            .setWebViewClient(mWebViewClient)
            //自定义错误页、错误布局
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            //open other page
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .setAgentWebWebSettings(object : AbsAgentWebSettings() {
                override fun bindAgentWebSupport(agentWeb: AgentWeb?) {
                }

                override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
                    var toSettings = super.toSetting(webView)
                    // Every request from this WebView sends the default user agent with
                    // "/ExampleDoctor" appended.
                    toSettings.webSettings.userAgentString += "/ExampleDoctor"
                    return toSettings
                }
            }).createAgentWeb().ready().go(mUrl)

        // Runs after go(mUrl), on the WebView that AgentWeb created; LOAD_NO_CACHE makes loads
        // ignore cached responses.
        mWeb.webCreator.webView.settings.let { setting ->
            setting.javaScriptEnabled = true
            setting.useWideViewPort = true
            setting.loadWithOverviewMode = true
            setting.mediaPlaybackRequiresUserGesture = false
            setting.javaScriptCanOpenWindowsAutomatically = true
            setting.allowFileAccess = true
            setting.domStorageEnabled = true
            setting.loadWithOverviewMode = true
            setting.cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    /**
     * Sends the base class's back hook through onBackPressed, so both back paths use the same
     * history logic.
     */
    override fun onBackPress() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Steps back through the WebView's history first; only when no earlier page exists does
        // the activity handle back itself.
        if (mWeb.webCreator.webView.canGoBack()) {
            mWeb.webCreator.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private val mWebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()
            // Returning true consumes the request, so the WebView never navigates to these
            // internal URLs.
            if (url?.startsWith(innerDomain) == true) {
                jsInvocation(url)
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    private fun jsInvocation(url: String) {
        val koder = Uri.parse(url).path
    }

    /**
     * Compares scheme, host and port against mUrl, and returns false when mUrl is null, its host
     * is empty or origin is null.
     */
    private fun isPageOrigin(origin: Uri?): Boolean {
        val page = mUrl?.let { Uri.parse(it) } ?: return false
        if (origin == null || page.host.isNullOrEmpty()) return false
        return page.scheme.equals(origin.scheme, true) &&
                page.host.equals(origin.host, true) &&
                portOf(page) == portOf(origin)
    }

    private fun portOf(uri: Uri): Int = when {
        uri.port != -1 -> uri.port
        uri.scheme.equals("https", true) -> 443
        uri.scheme.equals("http", true) -> 80
        else -> -1
    }

    private val mWebChromeClient = object : com.just.agentweb.WebChromeClient() {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // The page's title becomes the screen's bar title.
            setBarTitle(title)
        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            request ?: return
            // Grants every requested resource to the page's own origin and denies a request from
            // any other origin outright.
            if (isPageOrigin(request.origin)) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }

        // The page waits until its dialog is answered, so the popup can only close through its
        // buttons, and each button answers the page.
        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            PopupManager.showCenterConfirm(
                this@WebActivity, "提示", message, cancelListener = { result?.cancel() },
                confirmListener = { result?.confirm() }, dismissOnTouchOutside = false, dismissOnBackPressed = false
            )
            return true
        }

        // Uses the same non-dismissable popup, but with the cancel button hidden, so confirm is
        // the only way to release the page's alert().
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            PopupManager.showCenterConfirm(
                this@WebActivity, "提示", message, confirmListener = { result?.confirm() }, hideCancel = true,
                dismissOnTouchOutside = false, dismissOnBackPressed = false
            )
            return true
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>?>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            // Kept so the picker result or cancel can answer the WebView later. Any chooser that
            // opens no picker is answered as cancelled, so the page's file input never stays stuck.
            mFilePathCallback = filePathCallback
            fileChooserParams?.acceptTypes.let {
                if (it == null || !it.contains("image/*")) {
                    answerFileChooser(null)
                } else {
                    if (PermissionUtils.isGranted("android.permission.CAMERA")) {
                        openCamera()
                    } else {
                        PermissionUtils.permission("android.permission.CAMERA")
                            .callback(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    openCamera()
                                }

                                override fun onDenied() {
                                    showToast("需要打开相机权限！")
                                    answerFileChooser(null)
                                }

                            })
                            .request()
                    }
                }
            }
            // Returning true tells the WebView the app owns this chooser, so the callback must be
            // answered later.
            return true
        }
    }

    /**
     * Opens PickerUtils.openAlbum; a picked result is passed as a Uri array and a cancel as null.
     */
    private fun openCamera() {
        PickerUtils.openAlbum(this@WebActivity, object : IPickerCallback {
            override fun onResult(paths: MutableList<String>) {
                answerFileChooser(paths.map { Uri.parse(it) }.toTypedArray())
            }

            override fun onCancel() {
                answerFileChooser(null)
            }

        })
    }

    /**
     * Clears the callback after delivering it, so a second call does nothing instead of answering
     * the WebView twice.
     */
    private fun answerFileChooser(files: Array<Uri>?) {
        mFilePathCallback?.onReceiveValue(files)
        mFilePathCallback = null
    }

    /**
     * 调用无参的js 方法
     */
    private fun callJsMethod(method: String?) {
        // Forwards to AgentWeb's JavaScript entry point with no arguments.
        mWeb.jsAccessEntrace.quickCallJs(method)
    }

    /**
     * 调用带参数的js方法
     */
    private fun callJsMethod(method: String, vararg params: String) {
        // Spreads the vararg strings as the JavaScript call's arguments.
        mWeb.jsAccessEntrace.quickCallJs(method, *params)
    }
}
