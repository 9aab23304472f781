package app.generated

import account.AccountCenter

class VipPayAction : PaymentViewModel() {
    override fun checkWithCallbacks(success: () -> Unit, fail: () -> Unit) {
        AccountCenter.getInstance().vip?.apply {
            isVip = true
        }
        repository.refreshVipInfo({
            success.invoke()
        }, {
            fail.invoke()
        })
    }
}
