/*
 * Shows a country list in a RecyclerView, each row with a flag, name and currency code, and
 * reports taps to an OnCountryClickListener along with a boolean chosen from mode. When
 * countryName is non-empty, position 0 is a header built from countryName, currencyCode and
 * flagUrl, and the rows from position 1 onward show the other countries, shifted by one.
 * getItemCount, getItemViewType and onCreateViewHolder together choose between the header layout
 * and the plain row layout, and onBindViewHolder fills each holder according to its class.
 * otherCountries and selectedCountry are filled while item rows are bound and are read by the
 * click handlers.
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
import com.branolia.pojo.RAK.RAKCountryList;
import com.branolia.view.customviews.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RAKCountryListAdapter extends RecyclerView.Adapter<RAKCountryListAdapter.ViewHolder> {
     Context context;
     /**
      * The full country list as passed in; it is read but not modified here.
      */
     List<RAKCountryList.Data> countries;
     OnCountryClickListener listener;
     /**
      * countryName also acts as the header switch: empty means no header, and otherwise it names
      * the entry kept out of the item rows.
      */
     String currencyCode, countryName;
     private final String flagUrl, title;
     /**
      * Compared case-insensitively with "exchange rate" on every tap to choose the boolean passed
      * to the listener.
      */
     String mode;
     /**
      * Countries other than countryName, indexed by adapter position minus one.
      */
     ArrayList<RAKCountryList.Data> otherCountries = new ArrayList<>();
     /**
      * The entry whose name equals countryName; it is handed to the listener when the header is
      * tapped.
      */
     private RAKCountryList.Data selectedCountry = null;

    /**
     * otherCountry becomes countryName, and the list reference is stored as given.
     */
    public RAKCountryListAdapter(Context context, String otherCountry, String currencyCode,
                                 List<RAKCountryList.Data> countries, OnCountryClickListener listener,
                                 String flagUrl, String title, String mode) {
        this.context = context;
        this.countries = countries;
        this.listener = listener;
        this.currencyCode = currencyCode;
        this.flagUrl = flagUrl;
        this.countryName = otherCountry;
        this.title = title;
        this.mode = mode;
    }

    /**
     * Only position 0 counts as a header, whether or not countryName is empty.
     */
    private boolean isHeader(int position) {
        return (position == 0);
    }

    @Override
    public void onBindViewHolder(RAKCountryListAdapter.ViewHolder holder, int position) {
        if (holder instanceof RAKCountryListAdapter.VHHeader) {
            VHHeader header = (VHHeader) holder;
            // The header text comes from the constructor values, not from an entry in countries.
            header.tvCountry.setText(countryName + " - ");
            header.tvCurrencyCode.setText(currencyCode);
            // holder.ivFlag is the base ViewHolder field, while header.tvCountry and the other
            // header fields are VHHeader's own fields, which hide the base fields of the same
            // names.
            if (flagUrl != null)
                ImageLoader.with(context).load(flagUrl).into(holder.ivFlag);
            header.llCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "exchange rate" in any letter case sends true and any other mode sends
                    // false, together with selectedCountry, which stays null until an item row has
                    // been bound.
                    if (mode.equalsIgnoreCase("exchange rate"))
                        listener.onCountryClick(selectedCountry, true);
                    else
                        listener.onCountryClick(selectedCountry, false);
                }
            });
        } else if (holder instanceof VHItem) {
            // Split the list into the selected country and all the others
            for (int i = 0; i < countries.size(); i++) {
                if (!countries.get(i).getCountry_name().equals(countryName)) {
                    otherCountries.add(countries.get(i));
                } else {
                    // If several entries share the name, the last match wins.
                    selectedCountry = countries.get(i);
                }

            }

            VHItem item = (VHItem) holder;
            for (int i = 0; i < otherCountries.size(); i++) {
                // Adapter position 1 is the first non-header row, so it maps to index 0; with
                // countries [A, B, C] and countryName B, otherCountries holds [A, C] and position
                // 2 shows C.
                RAKCountryList.Data data = otherCountries.get((position - 1));
                item.tvCountry.setText(data.getCountry_name() + " - ");
                item.tvCurrencyCode.setText(data.getCurrency_code());
                ImageLoader.with(context).load(data.getCountry_icon()).into(item.ivFlag);
            }
            item.llCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time, so the tap resolves the same
                    // otherCountries index as the row's text.
                    if (mode.equalsIgnoreCase("exchange rate"))
                        listener.onCountryClick(otherCountries.get((position - 1)), true);
                    else
                        listener.onCountryClick(otherCountries.get((position - 1)), false);
                }
            });
        } else {
            // With no header, positions index countries directly.
            holder.tvCountry.setText(countries.get(position).getCountry_name() + " - ");
            holder.tvCurrencyCode.setText(countries.get(position).getCurrency_code());
            ImageLoader.with(context).load(countries.get(position).getCountry_icon()).into(holder.ivFlag);
            holder.llCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mode.equalsIgnoreCase("exchange rate"))
                        listener.onCountryClick(countries.get(position), true);
                    else
                        listener.onCountryClick(countries.get(position), false);
                }
            });
        }

    }

    @Override
    public RAKCountryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty countryName ignores viewType, so every position, including 0, gets a plain
        // ViewHolder and is bound through the last branch of onBindViewHolder.
        if (countryName.equals("")) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_rak_country, parent, false);
            return new ViewHolder(view);
        } else if (viewType == 0) {
            // The header layout must contain the same four view ids that the holder binds.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item, parent, false);
            return new RAKCountryListAdapter.VHHeader(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rak_country, parent, false);
            return new RAKCountryListAdapter.VHItem(view);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // Without a header the count is countries.size(). With a header it is the header plus
        // every entry whose name differs from the header name.
        if (countryName == null || countryName.isEmpty())
            return countries.size();
        // Uses the same name test as the item binding, so with countries [A, B, C] and countryName
        // B the result is 2 + 1 = 3.
        int others = 0;
        for (RAKCountryList.Data c : countries) {
            if (!c.getCountry_name().equals(countryName))
                others++;
        }
        return others + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 means header and 1 means item; onCreateViewHolder follows this only when countryName
        // is non-empty.
        if (isHeader(position)) {
            return 0;
        }

        return 1;
    }

    /**
     * Base row holder; it binds its four views at construction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivFlag)
        ImageView ivFlag;
        @BindView(R.id.tvCountry)
        TextView tvCountry;
        @BindView(R.id.tvCurrencyCode)
        TextView tvCurrencyCode;
        @BindView(R.id.llCountry)
        RelativeLayout llCountry;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header holder with its own copies of the four view fields, which hide the base fields; the
     * base constructor binds the inherited ones first.
     */
    public class VHHeader extends ViewHolder {
        @BindView(R.id.llCountry)
        RelativeLayout llCountry;
        @BindView(R.id.ivFlag)
        ImageView ivFlag;
        @BindView(R.id.tvCountry)
        TextView tvCountry;
        @BindView(R.id.tvCurrencyCode)
        TextView tvCurrencyCode;

        public VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
        }
    }

    /**
     * Holder for the rows after the header, with the same field layout as VHHeader.
     */
    public class VHItem extends ViewHolder {
        @BindView(R.id.ivFlag)
        ImageView ivFlag;
        @BindView(R.id.tvCountry)
        TextView tvCountry;
        @BindView(R.id.tvCurrencyCode)
        TextView tvCurrencyCode;
        @BindView(R.id.llCountry)
        RelativeLayout llCountry;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
        }
    }

    /**
     * Receives the tapped entry and whether mode matched "exchange rate".
     */
    public interface OnCountryClickListener {
        void onCountryClick(RAKCountryList.Data data, boolean isSender);
    }
}
