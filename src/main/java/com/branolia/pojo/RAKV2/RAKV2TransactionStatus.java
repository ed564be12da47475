/*
 * Holds one transfer's fresh state in a single inner Data object whose fields carry the same names
 * as those of RAKTransactionHistory.Data, apart from trn_type, which this answer lacks. Data has
 * only getters, so a refresh reads each value here and passes it to the matching setter of the
 * history row.
 */
package com.branolia.pojo.RAKV2;

import com.branolia.pojo.BasePojo;

/**
 * Fresh state of one money transfer, asked for by its trn_table_id; its fields replace those of
 * the row in the transfer history.
 */
public class RAKV2TransactionStatus extends BasePojo {
    /**
     * Left null if never filled, so getData must be checked before its fields are read.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        String benef_name;
        String description;
        String value_amount_format;
        String destination_amount_format;
        String value_total_amount_format;
        String trn_date;
        /**
         * Names the transfer this status belongs to; it pairs with the history row's trn_table_id,
         * which was used to request it.
         */
        String trn_table_id;
        String pdf_name;
        String to_account_id;
        String resp_charge_cur;
        String resp_charge_amt;
        String reference_id;
        String resp_msg;
        String resp_status;
        /**
         * A primitive, so isShow_status_update returns false when the answer never set it, and
         * that false is what the history row then receives.
         */
        boolean show_status_update;

        public String getBenef_name() {
            return benef_name;
        }

        public String getDescription() {
            return description;
        }

        public String getValue_amount_format() {
            return value_amount_format;
        }

        public String getDestination_amount_format() {
            return destination_amount_format;
        }

        public String getValue_total_amount_format() {
            return value_total_amount_format;
        }

        public String getTrn_date() {
            return trn_date;
        }

        public String getTrn_table_id() {
            return trn_table_id;
        }

        public String getPdf_name() {
            return pdf_name;
        }

        public String getTo_account_id() {
            return to_account_id;
        }

        public String getResp_charge_cur() {
            return resp_charge_cur;
        }

        public String getResp_charge_amt() {
            return resp_charge_amt;
        }

        public String getReference_id() {
            return reference_id;
        }

        public String getResp_msg() {
            return resp_msg;
        }

        public String getResp_status() {
            return resp_status;
        }

        public boolean isShow_status_update() {
            return show_status_update;
        }
    }
}
