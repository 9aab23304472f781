/*
 * Shows discounts in a RecyclerView, with each row giving the discount title and its amount as a
 * negative yuan price. A tap on a row reaches the owner through onClick with the row position.
 * setDiscounts replaces the whole list and redraws every row, while the constructor flags only
 * choose which row layout is inflated.
 */
package app.generated

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvetro.library.coremodel.http.data.PurchaseInfo.Discount
import java.text.DecimalFormat

class DiscountAdapter(
    private val isExpanded: Boolean,
    private val useSecondaryLayout: Boolean,
    private val isPretty: Boolean = false,
    private val onClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mDatas: ArrayList<Discount> = ArrayList()
    private val df: DecimalFormat = DecimalFormat("0.00")

    private fun getFormatPrice(price: Float): String {
        return if (price == 0f) "0.00" else df.format(price)
    }

    fun setDiscounts(models: ArrayList<Discount>?) {
        // A null list becomes an empty one, so getItemCount reports 0 instead of failing.
        mDatas = models ?: ArrayList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DiscountViewHolder) {
            val discount = mDatas[position]
            holder.tvDiscountName.text = discount.ttl
            // The stored amount is divided by 100 and shown with two decimals, so an amount of
            // 1999 appears as -¥19.99, and 0 takes the literal "0.00" branch.
            holder.tvDiscountValue.text = "-¥${getFormatPrice(discount.amount / 100f)}"
            // The listener captures the position at bind time, and that value is what onClick
            // receives.
            holder.discountView.setOnClickListener { onClick.invoke(position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // isPretty takes precedence over useSecondaryLayout, and isExpanded plays no part in
        // choosing the layout.
        val resId = if (isPretty) R.layout.item_dialog_discount
                    else if (useSecondaryLayout) R.layout.item_dialog_discount_secondary
                    else R.layout.item_dialog_discount
        return DiscountViewHolder(LayoutInflater.from(parent.context).inflate(resId, parent, false))
    }

    class DiscountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDiscountName: TextView = itemView.findViewById(R.id.title)
        val tvDiscountValue: TextView = itemView.findViewById(R.id.count)
        val discountView: View = itemView.findViewById(R.id.container)
    }
}
