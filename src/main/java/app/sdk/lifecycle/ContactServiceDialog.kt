/*
 * Shows a non-cancelable, centered dialog with a contact title and contact string, both taken from
 * one remote config value. The Dialog is built lazily on the first show(), so its setup runs once
 * per ContactServiceDialog instance. Setup includes the tracking event and the click bindings. The
 * copy button and the contact text both copy the contact string through copyToClipboard. Tapping
 * the contact text also sends its own event.
 */
package app.sdk.lifecycle

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import net.ads.request.params.bundle.AdRequestParams
import app.ads.request.params.bundle.EventTracker
import app.ads.request.params.guard.GuardInterceptor
import app.zenrolor.core.AdHelper
import app.ui.screen.paidmine.binding.ContactServiceDialogBinding
import app.util.common.ToastUtils
import lib.ui.view.ext.throttleClicks
import trade.battery.matrices.paidmine.R

class ContactServiceDialog(private val activity: Activity) {

    private val dialog by
        lazy {
            Dialog(activity, R.style.cm_paidmine_Theme_contact_customer_service_dialog).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                window?.setGravity(Gravity.CENTER)
                // Sent during construction, so it fires once on the first show(), not on every
                // show.
                EventTracker().apply {
                    setScene("service_buoy")
                }.getSender().send()
                val data =
                    (AdHelper.INSTANCE.getString("gGB2tIF", "") ?: "").let {
                        // A value such as "Title#12345" splits into two parts, giving title
                        // "Title" and contact "12345".
                        runCatching {
                            val split = it.split("#")

                            // An empty or missing value splits to one element, and "a#b#c" to
                            // three. Both fail here and fall back to the default pair, so data[0]
                            // and data[1] always exist.
                            check(split.size == 2)

                            split
                        }.getOrDefault(listOf("客服联系方式", "0000-55501234"))
                    }
                val binding = ContactServiceDialogBinding.inflate(LayoutInflater.from(context))
                binding.contactTitle.text = data[0]
                // Copies silently, with no tracking event, unlike the contact-text click below.
                binding.copy.throttleClicks {
                    copyToClipboard(context, data[1])
                }
                binding.contactService.throttleClicks {
                    AdRequestParams().apply {
                        code = "service_buoy"
                        action = "copy"
                    }.getSender().send()
                    copyToClipboard(context, data[1])
                }
                binding.contactService.text = data[1]
                // Because touch-outside and back are disabled, this icon is the only way to close
                // the dialog.
                binding.finishIcon.throttleClicks {
                    dismiss()
                }
                window?.setContentView(binding.root)
                // Set after setContentView so that the width fills the screen and the height fits
                // the content.
                window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

    private fun copyToClipboard(context: Context, str: String) {
        // When intercepted, nothing is copied and no toast appears, so the tap has no visible
        // effect.
        if (GuardInterceptor.shouldIntercept(context)) {
            return
        }
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("id", str))
        // Duration 0 is passed as is, which matches Toast.LENGTH_SHORT if ToastUtils forwards it
        // to Toast.
        ToastUtils.show(context, context.getString(R.string.cm_paidmine_str_succeed_to_copy), 0)
    }

    /**
     * The first call builds the dialog; later calls reuse the same instance.
     */
    fun show() {
        dialog.show()
    }
}
