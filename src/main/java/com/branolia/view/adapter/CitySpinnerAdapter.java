package com.branolia.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.branolia.app.R;

import java.util.ArrayList;

/**
 * City spinner adapter: row 0 is a greyed hint that cannot be picked from the drop-down, row i + 1
 * shows names[i]. {@link #getItem(int)} returns the city key (id) of a row, not its name; the hint
 * row has the empty key.
 */
public class CitySpinnerAdapter extends BaseAdapter {

    private final Context context;
    private final String hint;
    private final ArrayList<String> names;
    private final ArrayList<String> keys;

    /**
     * @param names city names, parallel to keys
     * @param keys  city ids, keys[i] belonging to names[i]
     */
    public CitySpinnerAdapter(Context context, String hint, ArrayList<String> names, ArrayList<String> keys) {
        this.context = context;
        this.hint = hint;
        this.names = names;
        this.keys = keys;
    }

    @Override
    public int getCount() {
        return names.size() + 1;
    }

    @Override
    public String getItem(int position) {
        return position == 0 ? "" : keys.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bindRow(int position, View convertView, ViewGroup parent, int layout) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        row.setText(position == 0 ? hint : names.get(position - 1));
        row.setTextColor(ContextCompat.getColor(context,
                position == 0 ? R.color.view_spinner_hint : R.color.view_spinner_text));
        return row;
    }
}
