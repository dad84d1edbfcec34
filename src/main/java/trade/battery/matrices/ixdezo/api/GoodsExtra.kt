/*
 * Holds extra text fields for a goods item as an immutable parcelable value that can be passed
 * between Android components.
 */
package trade.battery.matrices.ixdezo.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.annotation.Keep

/**
 * Every field is a string, isHidden included, and only position and minorTitle can never be null.
 */
@Keep
@Parcelize
data class GoodsExtra(
    val position: String,
    val tag: String?,
    val bottom: String?,
    val unitPrice: String?,
    val newUnitPrice: String?,
    val underLine: String?,
    val leftPrice: String?,
    val rightPrice: String?,
    val unitSuffix: String?,
    val isHidden: String?,
    val payMode: String?,
    val bindGoodsId: String?,
    val everyPrice: String?,
    val oriPriceDesc: String?,
    val minorTitle: String,
    val detainment: String?
) : Parcelable
