/*
 * Loads pages of VIP orders and submits refund requests through VipRepository, running each
 * repository call on the IO dispatcher inside a main-thread scope. Results reach observers through
 * the two LiveData fields; a null result or a thrown exception leaves them unchanged. Cancelling
 * the scope in onCleared drops requests still running.
 */
package app.h5.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.core.VipRepository
import app.codec.stream.DataException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trade.battery.matrices.ixdezo.api.VipOrder

class IapH5ViewModel : ViewModel() {

    // The scope viewModelScope gives (the Kotlin extension is not visible in this build):
    // cancelled when the ViewModel is cleared.
    private val viewModelScope = MainScope()

    override fun onCleared() {
        viewModelScope.cancel()
    }

    val orderListLiveData = MutableLiveData<List<VipOrder>>()

    val refundLiveData = MutableLiveData<Boolean>()

    /**
     * Set before the request starts, so it holds the requested page even when that fetch fails.
     */
    var pageNum: Int = 1
        private set

    /**
     * 请求订单的历史列表
     */
    fun getOrderList(page: Int) {
        pageNum = page
        viewModelScope.launch {
            try {
                val holder = withContext(Dispatchers.IO) {
                    // Fetches 30 orders per page; a null holder ends the coroutine without
                    // posting.
                    VipRepository.INSTANCE.fetchOrderList(page, 30)
                } ?: return@launch
                orderListLiveData.postValue(holder.items)
            } catch (e: DataException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 请求退款
     */
    fun refundOrder(vipOrder: VipOrder, userName: String,
                    phone: String, appName: String, type: Int, suggest: String) {
        viewModelScope.launch {
            try {
                val record = withContext(Dispatchers.IO) {
                    VipRepository.INSTANCE.refundOrder(vipOrder, userName,
                        phone, appName, type, suggest)
                } ?: return@launch
                // Only the refund result flag reaches observers, not the whole record.
                refundLiveData.postValue(record.refundResult)
            } catch (e: DataException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
