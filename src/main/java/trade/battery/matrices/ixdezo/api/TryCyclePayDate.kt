/*
 * Holds deduction times, a sign status, a timestamp and a signature as one immutable parcelable
 * value.
 */
package trade.battery.matrices.ixdezo.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.annotation.Keep

@Keep
@Parcelize
data class TryCyclePayDate(
    val deductTime: Long,
    val startDeductTime: Long,
    val endDeductTime: Long,
    val signStatus: Int,
    val timestamp: Long,
    val signature: String
) : Parcelable
