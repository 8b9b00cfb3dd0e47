/*
 * Rating prompt dialog. Tapping the title text calls the Google Play callback and tapping the
 * action button calls the customer-service callback, each then dismissing the dialog. The close
 * image only dismisses. The window drops its title bar before the layout is inflated, and event
 * handlers are attached after binding is assigned.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * 评价APP弹窗
 */
class RateAppDialog : AppDialog() {
    private lateinit var binding: ToolbarItemBinding

    /**
     * Both callbacks are read at click time. When one is null, the tap just dismisses the dialog.
     */
    private var jumpGooglePlayListener: ActionCallback<Unit>? = null
    private var jumpCustomerServiceListener: ActionCallback<Unit>? = null

    /**
     * 跳转谷歌应用商店进行评价
     * @param packageName 包名
     */
    private fun goToGooglePlayComment(packageName: String) {
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * 事件监听
     */
    private fun initEvent() {
        binding.titleText.setOnClickListener {
            jumpGooglePlayListener?.invoke()
            dismiss()
        }
        binding.actionButton.setOnClickListener {
            jumpCustomerServiceListener?.invoke()
            dismiss()
        }
        binding.closeImage.setOnClickListener { dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature has to be requested before the window's content is set. dialog is null
        // when the fragment is not shown as a dialog, and then this step is skipped.
        this.dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = ToolbarItemBinding.inflate(inflater, container, false)
        initView()
        initEvent()
        return binding.root
    }

    private fun initView() {

    }


    /**
     * Stores the callback run when the title text is tapped.
     */
    fun setJumpGooglePlayListener(function: ActionCallback<Unit>) {
        jumpGooglePlayListener = function
    }

    /**
     * Stores the callback run when the action button is tapped.
     */
    fun setJumpKeFuListener(function: ActionCallback<Unit>) {
        jumpCustomerServiceListener = function
    }
}
