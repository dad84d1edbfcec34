/*
 * Bundles a list of VipGoods under one equityId and display name, passable as a Parcelable.
 */
package trade.battery.matrices.ixdezo.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.annotation.Keep

@Parcelize
@Keep
data class VipGoodsGroup(val equityId: String, val equityName: String, val goods: List<VipGoods>) : Parcelable
