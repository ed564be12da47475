/*
 * Wraps a list of TransferToConfirmation.Data entries, reusing that type for each history row.
 * getData returns the list itself, which is null if it was never filled.
 */
package com.branolia.pojo.Ding;

import com.branolia.pojo.BasePojo;
import com.branolia.pojo.TransferToConfirmation;

import java.io.Serializable;
import java.util.List;

public class TransactionHistory extends BasePojo implements Serializable
{
    List<TransferToConfirmation.Data>data;

    public List<TransferToConfirmation.Data> getData() {
        return data;
    }
}
