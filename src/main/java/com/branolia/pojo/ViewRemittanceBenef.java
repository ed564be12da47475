/*
 * Models a remittance beneficiary view. The outer object holds one Data, which holds one
 * BenefDetails with name, address, account, channel, country, document and status fields, each
 * with a getter and setter. Both nested types are non-static inner classes, so constructing either
 * needs an enclosing ViewRemittanceBenef, for example outer.new Data(). All values are Strings
 * stored without checks, so empty strings and nulls pass through unchanged.
 */
package com.branolia.pojo;

import java.io.Serializable;

public class ViewRemittanceBenef extends BasePojo implements Serializable
{

    /**
     * Null until set from outside. Reaching a detail takes getData().getBenef_details(), and
     * either step can return null.
     */
    Data data;

    public Data getData() {
        return data;
    }

/**
 * A plain mutable record. Each setter overwrites its field with no validation, so any value,
 * including null or an empty string, is stored as given.
 */
public class BenefDetails
{
    String addressline1;

    String addressline2;

    String accountno;

    String benef_id;

    String channel_id;

    String country;

    String city;

    String country_icon;

    String expdate;

    String firstname;

    String govtid;

    String idnum;

    String issuecountry;

    String issuedate;

    String lastname;

    String mobileno;

    String postal_code;

    /**
     * Stored as text with no fixed set of values checked here, so callers comparing it must match
     * the exact strings they receive.
     */
    String status;

    String sub_channel_name;

    /**
     * Getters return fields as stored and substitute no defaults, so a field never filled comes
     * back null.
     */
    public String getAccountno() {
        return accountno;
    }

    public String getAddressline1() {
        return addressline1;
    }

    public String getAddressline2() {
        return addressline2;
    }

    public String getBenef_id() {
        return benef_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountry_icon() {
        return country_icon;
    }

    public String getExpdate() {
        return expdate;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getGovtid() {
        return govtid;
    }

    public String getIdnum() {
        return idnum;
    }

    public String getIssuecountry() {
        return issuecountry;
    }

    public String getIssuedate() {
        return issuedate;
    }

    public String getLastname() {
        return lastname;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public String getStatus() {
        return status;
    }

    public String getSub_channel_name() {
        return sub_channel_name;
    }

    /**
     * The change is visible through every reference to this instance, since nothing here copies or
     * notifies.
     */
    public void setAccountno(String accountno) {
        this.accountno = accountno;
    }

    public void setAddressline1(String addressline1) {
        this.addressline1 = addressline1;
    }

    public void setAddressline2(String addressline2) {
        this.addressline2 = addressline2;
    }

    public void setBenef_id(String benef_id) {
        this.benef_id = benef_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountry_icon(String country_icon) {
        this.country_icon = country_icon;
    }

    public void setExpdate(String expdate) {
        this.expdate = expdate;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setGovtid(String govtid) {
        this.govtid = govtid;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public void setIssuecountry(String issuecountry) {
        this.issuecountry = issuecountry;
    }

    public void setIssuedate(String issuedate) {
        this.issuedate = issuedate;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSub_channel_name(String sub_channel_name) {
        this.sub_channel_name = sub_channel_name;
    }
}

/**
 * Holds the single BenefDetails reference. setBenef_details replaces it outright, so the previous
 * details object is no longer reachable through this Data.
 */
public class Data {

    BenefDetails benef_details;

    public BenefDetails getBenef_details() {
        return benef_details;
    }
    public void setBenef_details(BenefDetails benef_details) {
        this.benef_details = benef_details;
    }
}
}
