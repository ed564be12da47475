/*
 * Checks the debounced amount on the UI thread. It strips commas, then compares the value as a
 * double with the selected product's min and max send values, both inclusive. A value in range
 * requests an estimate; any other value shows a toast with the bounds. For example, with bounds 10
 * to 500, "1,000" becomes 1000 and gets the toast.
 */
package com.branolia.view.fragments.Ding;

import com.branolia.utils.ToastUtils;

class RangeCheckRunnable implements Runnable {

    final RangeCheckTask task;

    RangeCheckRunnable(RangeCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // the amount field shows thousands separators
        String amount = task.editable.toString().replaceAll(",", "");
        // Product index is spinner position minus one, skipping the hint row.
        if (Double.parseDouble(amount) >= Double.parseDouble(task.fragment
                .products.get(task.fragment.spnProducts.getSelectedItemPosition() - 1).getMin_SendValue())
                && Double.parseDouble(amount) <= Double.parseDouble(task.fragment.products
                .get(task.fragment.spnProducts.getSelectedItemPosition() - 1).getMax_SendValue())) {
            task.fragment.loadRangeEstimation(task.editable.toString());
        } else {
            String min_val = task.fragment.products.get(task.fragment.spnProducts
                    .getSelectedItemPosition() - 1).getMin_SendValue();
            String max_val = task.fragment.products.get(task.fragment.spnProducts.getSelectedItemPosition() - 1).getMax_SendValue();
            ToastUtils.show("Enter amount between AED" + min_val + " to AED" + max_val);
        }
    }
}
