/*
 * Adds no fields or methods; it is a BasePojo under its own type name.
 */
package com.branolia.pojo.RAK;

import com.branolia.pojo.BasePojo;

public class RAKEditBeneficiary extends BasePojo {
}
