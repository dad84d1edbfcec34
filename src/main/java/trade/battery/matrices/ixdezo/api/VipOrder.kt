/*
 * Describes one order: user, status code, pay, start and end times as Long values, goods name,
 * channel and price text; unlike the goods types it is not Parcelable.
 */
package trade.battery.matrices.ixdezo.api

import androidx.annotation.Keep

@Keep
data class VipOrder(
    val userId: String,
    val orderId: String,
    val orderStatus: Int,
    val payTime: Long,
    val startTime: Long,
    val endTime: Long,
    val goodsName: String,
    val channelId: String,
    val price: String
)
