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

    private final long minDate;
    private final long maxDate;
    private final Calendar initialDay;
    private DatePickerDialog.OnDateSetListener onDateSetListener;

    /**
     * @param minDate    earliest pickable date, in milliseconds since the epoch
     * @param maxDate    latest pickable date, in milliseconds since the epoch
     * @param initialDay the day the picker opens on
     */
    public DateRangePickerDialog(long minDate, long maxDate, Calendar initialDay) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.initialDay = initialDay;
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        this.onDateSetListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), onDateSetListener,
                initialDay.get(Calendar.YEAR), initialDay.get(Calendar.MONTH), initialDay.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(minDate);
        dialog.getDatePicker().setMaxDate(maxDate);
        return dialog;
    }
}
