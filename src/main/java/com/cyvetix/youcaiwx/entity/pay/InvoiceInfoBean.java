/*
 * Holds a fully mutable set of invoice fields, each with a getter and a setter and no checks.
 * Which fields apply depends on invoiceType and invoiceForm: personName for a person, companyName
 * and companyNnumber for a company, and the six special fields for the special invoice. Nothing
 * clears the fields that do not apply, so values from an earlier choice stay set.
 */
package com.cyvetix.youcaiwx.entity.pay;

/**
 * Invoice details entered in InvoiceActiveDialog. invoiceType 1 is the normal invoice, with
 * invoiceForm 1 for a person and 2 for a company; invoiceType 2 is the special invoice.
 */
public class InvoiceInfoBean {

    /**
     * Defaults to 0, which is neither 1 nor 2, so a new object has no invoice type until one is
     * set.
     */
    private int invoiceType;
    /**
     * Applies only together with invoiceType 1, and it also starts at 0.
     */
    private int invoiceForm;
    private String personName;
    private String companyName;
    private String companyNnumber;
    private String specialName;
    private String specialNumber;
    private String specialAddress;
    private String specialPhone;
    private String specialBank;
    private String specialBankNum;

    public int getInvoiceType() {
        return invoiceType;
    }

    /**
     * Changing the type does not reset invoiceForm or any of the name and number fields.
     */
    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public int getInvoiceForm() {
        return invoiceForm;
    }

    public void setInvoiceForm(int invoiceForm) {
        this.invoiceForm = invoiceForm;
    }

    public String getPersonName() {
        return personName;
    }

    /**
     * Stores whatever it is given, including null or "", with no trimming.
     */
    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyNnumber() {
        return companyNnumber;
    }

    public void setCompanyNnumber(String companyNnumber) {
        this.companyNnumber = companyNnumber;
    }

    public String getSpecialName() {
        return specialName;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public String getSpecialNumber() {
        return specialNumber;
    }

    public void setSpecialNumber(String specialNumber) {
        this.specialNumber = specialNumber;
    }

    public String getSpecialAddress() {
        return specialAddress;
    }

    public void setSpecialAddress(String specialAddress) {
        this.specialAddress = specialAddress;
    }

    public String getSpecialPhone() {
        return specialPhone;
    }

    public void setSpecialPhone(String specialPhone) {
        this.specialPhone = specialPhone;
    }

    public String getSpecialBank() {
        return specialBank;
    }

    public void setSpecialBank(String specialBank) {
        this.specialBank = specialBank;
    }

    public String getSpecialBankNum() {
        return specialBankNum;
    }

    public void setSpecialBankNum(String specialBankNum) {
        this.specialBankNum = specialBankNum;
    }
}
