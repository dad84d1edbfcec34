/*
 * Holds one goods entry with its price strings as text, a day count and an integer trial flag that
 * defaults to 0, plus flag and image lists and optional extra, per-unit price and tag.
 */
package trade.battery.matrices.ixdezo.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.annotation.Keep

/**
 * Parcelize generates the Parcel code, so each property type must itself be parcelable.
 */
@Parcelize
@Keep
data class VipGoods(
    val equityId: String,
    val goodsId: String,
    val goodsName: String,
    val price: String,
    val oriPrice: String,
    val disPrice: String,
    val days: Int,
    val isTrial: Int = 0,
    val flags: List<String>,
    val images: List<String>,
    val extra: GoodsExtra?,
    val unitSuffix: String = "",
    val everyPrice: String?,
    val tag: String?

) : Parcelable
