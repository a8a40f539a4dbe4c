/*
 * Shows bill rows in a RecyclerView. Each holder is inflated from item_bill and bound by
 * ButterKnife, then filled from the list item at its position. The name is chosen by language, the
 * logo is loaded through Picasso, and the prices depend on whether the UI language is Chinese. The
 * list reference is stored as given rather than copied, so later changes to it show once the
 * adapter is notified.
 */
package com.sollalia.teacher.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollalia.teacher.R;
import com.sollalia.teacher.bean.BillResponse;
import com.sollalia.teacher.utils.RootUtils;
import com.sollalia.teacher.weight.CustomRoundImageView;
import com.lanlador.base.utils.LanguageUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.BillViewHolder>{

    private Context context;
    private List<BillResponse.ListBean> lists;
    private Callback callback;

    public BillAdapter(Context context ,List<BillResponse.ListBean> bills,Callback callback) {
        // A null list becomes an empty one, so getItemCount returns 0 and no row is bound.
        this.lists = bills==null?new ArrayList<BillResponse.ListBean>():bills;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving the actual attaching to the RecyclerView.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_bill,parent,false);
        return new BillAdapter.BillViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final BillViewHolder holder, final int position) {
        // Both the name and the English name go to RootUtils, which chooses the one to show.
        holder.title.setText(RootUtils.getNoEmptyNameByLanguage(lists.get(position).getName(),lists.get(position).getNameEn()));
        Picasso.with(context).load(RootUtils.joinImgUrl(lists.get(position).getLogo())).into(holder.ivCourse);
        // 价格
        holder.price.setText(context.getString(R.string.price_) + (RootUtils.priceCheck1(LanguageUtils.isChinese() ? lists.get(position).getPriceCH() + "" : lists.get(position).getPriceEN() + "")));
        // The total uses the RMB sales amount when the language is Chinese and the USD amount
        // otherwise, just as the price line above picks the Chinese or English price. Each number
        // is made a string with + "" before priceCheck1 formats it.
        holder.totalPrice.setText(RootUtils.priceCheck1(LanguageUtils.isChinese() ? lists.get(position).getSellMoneyRMB() + "" : lists.get(position).getSellMoneyUSD() + ""));
        // The sale count is joined to the localized label by string concatenation, so a count of
        // 12 shows as the label followed by 12.
        holder.saleCount.setText(context.getString(R.string.jiaoyi_count) + lists.get(position).getSellCount());

        Log.e("HHH", "onBindViewHolder: ==============="+lists.get(position).getSellCount());
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * The fields are package-visible because the generated ViewBinder in the same package assigns
     * them directly.
     */
    class BillViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.iv_course)
        CustomRoundImageView ivCourse;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.total_price)
        TextView totalPrice;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.sale_count)
        TextView saleCount;

        public BillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface Callback{
        void toLive(String s,String b,String c);
    }
}
