/*
 * Implements VipService as a singleton that answers payment and VIP questions and opens the pay,
 * guide and refund screens. Most getters pass straight through to FeatureFlags, PayPrefs or
 * VipManager. The time-window checks compare the current clock with timestamps read from Prefs or
 * RemotePrefs. loadPayDateTime is the only asynchronous path: it fetches cycle-pay data and goods
 * on IO threads, stores the end deduct time in PayPrefs, then hands it with a price to the
 * caller's callback.
 */
package app

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.sdk.battery.VipService
import app.base.net.SdkFacade
import app.cache.ipc.RemotePrefs
import app.codec.stream.DataException
import app.config.flags.FeatureFlags
import app.ixdezo.pay.PayPrefs
import app.config.core.VipRepository
import app.vip.VipManager
import app.prefs.Prefs
import defPackage.OptimizeGuideActivity
import defPackage.IxdeZoActivity
import defPackage.RefundActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import trade.battery.matrices.ixdezo.api.VipGoods

object PayGuideService : VipService {

    // Ignores any failure of the pay date loading coroutine
    @JvmField
    val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
        }

    /**
     * Both repository calls run concurrently on Dispatchers.IO while the coroutine resumes on the
     * main thread, so payDate is invoked there. If either call throws, the catch blocks log it and
     * payDate is never called.
     */
    override fun loadPayDateTime(payDate: (Long, String) -> Unit) {
        MainScope().launch(exceptionHandler) {
            try {
                val payDateDef = async(Dispatchers.IO) { VipRepository.INSTANCE.checkCyclePayDate() }
                val goodListDef = async(Dispatchers.IO) { VipRepository.INSTANCE.getGoodList() }
                val goodList = goodListDef.await()
                // Only the first entry of the goods list is searched; an empty list or an empty
                // first entry leaves price at its fallback.
                val goods = if (goodList.isNotEmpty()) {
                    if (goodList[0].goods.isNotEmpty()) {
                        goodList[0].goods
                    } else {
                        mutableListOf<VipGoods>()
                    }

                } else {
                    mutableListOf()
                }
                var price = "88"
                // The first good whose extra has payMode "1" supplies the price; goods with a null
                // extra never match.
                val payModeGood = goods.find {
                    it.extra?.payMode == "1"
                }
                payModeGood?.let {
                    price = it.price
                }
                val payData = payDateDef.await()
                // A null result becomes 0, which is still stored and passed to the callback.
                val endDeductTime = payData?.endDeductTime ?: 0L
                PayPrefs.INSTANCE.setEndDeductTime(endDeductTime)
                payDate(endDeductTime, price)
            } catch (error: DataException) {
                error.printStackTrace()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

    }

    override fun openPayGuide(context: Context, formSource: Int) {
        // The first call opens OptimizeGuideActivity and sets the flag. Every later call opens
        // IxdeZoActivity.
        if (Prefs.getBoolean("isGuidance", false)) {
            val intent = Intent(context, IxdeZoActivity::class.java)
            intent.putExtra("form_source", formSource)
            // Only an Activity can receive a result, so request code 101 is used there; any other
            // context starts the screen without one.
            if (context is Activity) {
                context.startActivityForResult(
                    intent,
                    101
                )
            } else {
                context.startActivity(intent)
            }
        } else {
            val intent = Intent(context, OptimizeGuideActivity::class.java)
            intent.putExtra("form_source", formSource)
            context.startActivity(
                intent
            )
            // The flag is written after startActivity, so if that call throws, the next call shows
            // the optimize guide again.
            Prefs.putBoolean("isGuidance", true)
        }
    }

    override fun createGuideIntent(context: Context): Intent {
        // Carries no form_source extra, unlike the intents built by openPayGuide.
        return Intent().apply {
            setClass(context, IxdeZoActivity::class.java)
        }
    }

    override fun openRefund(context: Context) {
        context.startActivity(
            Intent(
                context,
                RefundActivity::class.java
            )
        )
    }

    override fun isPaidUser(): Boolean {
        // isDebugPaid always returns false, so this currently equals VipManager.isVip().
        return VipManager.isVip() || isDebugPaid()
    }

    override fun isTrial(): Boolean {
        // True only when a start time was stored and fewer than the configured minutes have
        // passed. For example, 30 minutes gives a window of 30 * 60 * 1000 = 1,800,000 ms. An
        // unset key reads as 0 and yields false.
        return Prefs.getLong("sd_consume_power_time", 0L) > 0 && System.currentTimeMillis() - Prefs.getLong("sd_consume_power_time", 0L) < FeatureFlags.INSTANCE.getConsumeMinutes() * 60 * 1000
    }

    override fun isForeverVip(endDeductTime: Long): Boolean {
        return VipManager.isForeverVip(endDeductTime)
    }

    override fun isRenewable(): Boolean {
        // The getTimeoutSeconds value is multiplied by 60,000 ms here. A value of 5 therefore
        // allows 300,000 ms after the stored charge time, and an unset charge time gives false.
        return chargeTime() > 0 && System.currentTimeMillis() - chargeTime() < FeatureFlags.INSTANCE.getTimeoutSeconds() * 60 * 1000
    }

    override fun isPowerSaving(): Boolean {
        // Same check against the power-saving stamp, with getPromptInterval times 60,000 ms as the
        // window.
        return powerSavingTime() > 0 && System.currentTimeMillis() - powerSavingTime() < FeatureFlags.INSTANCE.getPromptInterval() * 60 * 1000
    }

    /**
     * Returns the power-saving timestamp, or 0 when none was stored.
     */
    override fun getStartTime(): Long {
        return powerSavingTime()
    }

    override fun getChargeTime(): Long {
        return chargeTime()
    }

    override fun getTimeoutSeconds(): Int {
        return FeatureFlags.INSTANCE.getTimeoutSeconds()
    }

    override fun getExpiryTime(): Long {
        return FeatureFlags.INSTANCE.getExpiryHours()
    }

    override fun getMaxOrderCount(): Int {
        return FeatureFlags.INSTANCE.getMaxOrderCount()
    }

    override fun getPayDateTime(): Long {
        return PayPrefs.INSTANCE.getPayDateTime()
    }

    override fun getLevelCode(): Int {
        return FeatureFlags.INSTANCE.getLevelCode()
    }

    override fun getPayUrl(): String {
        return VipManager.getPayUrl()
    }

    override fun getPromptInterval(): Int {
        return FeatureFlags.INSTANCE.getPromptInterval()
    }

    override fun isBannerEnabled(): Boolean {
        return FeatureFlags.INSTANCE.isBannerEnabled()
    }

    override fun getRetryCount(): Int {
        return FeatureFlags.INSTANCE.getRetryCount()
    }

    override fun isRetryEnabled(): Boolean {
        return FeatureFlags.INSTANCE.isRetryEnabled()
    }

    override fun showVipDialog(activity: Activity) {
        VipManager.showDialog(activity)
    }

    // The paid home's charging-optimize and power-saving tiles stamp these times when tapped
    // (SaveBatteryActivity, from the notification tools).
    private fun chargeTime(): Long = RemotePrefs.getLong(
        SdkFacade.getContext(), "KEY_FILE_NAMES_CLEAN", "sp_key_paid_home_click_charging_optimize_date", 0L
    )

    /**
     * Read from the same RemotePrefs file as chargeTime. The default of 0 makes isPowerSaving
     * return false.
     */
    private fun powerSavingTime(): Long = RemotePrefs.getLong(
        SdkFacade.getContext(), "KEY_FILE_NAMES_CLEAN", "sp_key_paid_home_click_power_saving_date", 0L
    )

    fun isDebugPaid(): Boolean {
        return false
    }
}
