package com.branolia.view.customviews;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker shown as a DialogFragment that only lets dates between a minimum and a maximum be
 * picked. It opens on the given day and reports the picked date to the listener set with
 * {@link #setOnDateSetListener}.
 */
public class DateRangePickerDialog extends DialogFragment {

    private DatePickerDialog.OnDateSetListener onDateSetListener;

    /** For the fragment manager, which recreates the picker after a rotation. */
    public DateRangePickerDialog() {
    }

    /**
     * @param minDate    earliest pickable date, in milliseconds since the epoch
     * @param maxDate    latest pickable date, in milliseconds since the epoch
     * @param initialDay the day the picker opens on
     */
    public DateRangePickerDialog(long minDate, long maxDate, Calendar initialDay) {
        Bundle args = new Bundle();
        args.putLong("minDate", minDate);
        args.putLong("maxDate", maxDate);
        args.putSerializable("initialDay", initialDay);
        setArguments(args);
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        this.onDateSetListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated after a rotation, the picker has lost the screen's listener, so it closes.
        if (onDateSetListener == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar initialDay = (Calendar) requireArguments().getSerializable("initialDay");
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), onDateSetListener,
                initialDay.get(Calendar.YEAR), initialDay.get(Calendar.MONTH), initialDay.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(requireArguments().getLong("minDate"));
        dialog.getDatePicker().setMaxDate(requireArguments().getLong("maxDate"));
        return dialog;
    }
}
