/*
 * Marks the cached account as VIP when one exists, then refreshes VIP status through the
 * repository and calls success or fail according to the outcome.
 */
package app.generated

import account.AccountCenter

class VipPayAction : PaymentViewModel() {
    override fun checkWithCallbacks(success: () -> Unit, fail: () -> Unit) {
        AccountCenter.instance.vip?.apply {
            vip = true
        }
        repository.refreshVip({
            success.invoke()
        }, {
            fail.invoke()
        })
    }
}
