package com.branolia.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.branolia.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter whose first row is a hint (e.g. "Choose region"): the hint is greyed, cannot be
 * picked from the drop-down and only serves as the initial selection. Item i of the given list is
 * at position i + 1.
 */
public class ChoiceSpinnerAdapter extends ArrayAdapter<String> {

    public ChoiceSpinnerAdapter(Context context, String hint, List<String> items) {
        super(context, android.R.layout.simple_spinner_item, withHint(hint, items));
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    private static List<String> withHint(String hint, List<String> items) {
        List<String> rows = new ArrayList<>();
        rows.add(hint);
        rows.addAll(items);
        return rows;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return colour(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return colour(position, super.getDropDownView(position, convertView, parent));
    }

    private View colour(int position, View view) {
        ((TextView) view).setTextColor(ContextCompat.getColor(getContext(),
                position == 0 ? R.color.view_spinner_hint : R.color.view_spinner_text));
        return view;
    }
}
