package album

/**
 * The error page's buttons (SuperView): reload and back.
 */
interface ErrorPageListener {
    fun onRefreshButtonClick()

    fun onErrorPageBackBtnClick()
}
