/*
 * Lists countries for mobile recharge, each row showing a flag that ImageLoader loads from the
 * country's icon, the name followed by " - ", and the calling code. Tapping a row passes that
 * country to the OnCountrySelectedListener, with show_dialog always false. The list given to the
 * constructor replaces the empty default, so the count and the rows follow the caller's list.
 */
package com.branolia.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branolia.app.R;
import com.branolia.pojo.CountryPojo;
import com.branolia.view.customviews.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MobileRechargeCountryListAdapter extends RecyclerView.Adapter<MobileRechargeCountryListAdapter.ViewHolder> {
    Context context;
    /**
     * The constructor overwrites this empty list with the caller's.
     */
    List<CountryPojo.Data> countries=new ArrayList<>();
    MobileRechargeCountryListAdapter.OnCountrySelectedListener listener;

    public MobileRechargeCountryListAdapter(Context context, List<CountryPojo.Data> countries,
                                            MobileRechargeCountryListAdapter.OnCountrySelectedListener
                                                    onCountrySelectedListener) {
        this.context=context;
        this.countries=countries;
        this.listener = onCountrySelectedListener;
    }

    @Override
    public MobileRechargeCountryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mobile_recharge_country, parent, false);
        return new MobileRechargeCountryListAdapter.ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(MobileRechargeCountryListAdapter.ViewHolder holder, int position) {

        // The name and the separator go in one view and the calling code in the next, so the two
        // read together as "name - code".
        holder.tvCountry.setText(countries.get(position).getName()+" - ");
        holder.tvDialCode.setText(countries.get(position).getCalling_code() );

        // The flag is loaded from the country's icon value straight into the row's ImageView on
        // every bind.
        ImageLoader.with(context).load(countries.get(position).getCountry_icon()).into(holder.ivFlag);

        // A new listener replaces the old one on each bind because holders are recycled; it
        // reports the country at the position captured when this row was bound.
        holder.llCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCountrySelected(countries.get(position), false);
            }
        });
    }

    /**
     * Callback that receives the tapped country; this adapter always passes false for show_dialog.
     */
    public interface OnCountrySelectedListener {
        void onCountrySelected(CountryPojo.Data data, boolean show_dialog);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivFlag)
        ImageView ivFlag;
        @BindView(R.id.tvCountry)
        TextView tvCountry;
        @BindView(R.id.tvDialCode)
        TextView tvDialCode;
        @BindView(R.id.llCountry)
        RelativeLayout llCountry;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
