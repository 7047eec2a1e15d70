/*
 * Shows a bottom-anchored dialog where the user picks a normal or special invoice and fills in its
 * fields. onCreateView inflates the layout and bindViews caches every view. onViewCreated then
 * attaches radio listeners that switch which input layouts are visible. On confirm, onClick
 * validates the fields for the chosen type, builds an InvoiceInfoBean, stores it and dismisses.
 * onDismiss then tells the registered listener and the host activity, and either can read the
 * result through getInvoiceInfo().
 */
package com.cyvetix.youcaiwx.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.pay.InvoiceInfoBean;

import app.toast.CustomToast;
import app.case_utils.StringValidator;
import app.dialog.ui.WidthDialog;

public class InvoiceActiveDialog extends DialogFragment implements View.OnClickListener {

    /**
     * View references are filled by bindViews. onClick and the radio listeners read them, so they
     * stay null until onCreateView has run.
     */
    public TextView helpButton;
    public ImageView closeButton;
    public RadioButton normalInvoiceRadio;
    public RadioGroup invoiceTypeGroup;
    public RadioButton personalInvoiceRadio;
    public RadioGroup subTypeGroup;
    public EditText personNameInput;
    public LinearLayout personInfoLayout;
    public EditText companyNameInput;
    public EditText companyTaxNumberInput;
    public LinearLayout companyInfoLayout;

    public LinearLayout taxInfoLayout;
    public LinearLayout specialInfoLayout;
    public EditText specialNameInput;
    public EditText specialNumberInput;
    public EditText specialAddressInput;
    public EditText specialPhoneInput;
    public EditText specialBankInput;
    public EditText specialBankNumberInput;

    public Button submitButton;
    /**
     * Holds the last accepted result. onClick replaces it only after every check passes, just
     * before dismiss, so the dismiss listeners see the new value.
     */
    public InvoiceInfoBean invoiceInfo;

    /**
     * Optional; onDismiss calls it before notifying the host activity.
     */
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * These static accessors let the anonymous radio-group listeners reach the layouts of the
     * dialog instance passed in.
     */
    public static LinearLayout getPersonInfoLayout(InvoiceActiveDialog invoiceActiveDialog) {
        return invoiceActiveDialog.personInfoLayout;
    }

    public static LinearLayout getCompanyInfoLayout(InvoiceActiveDialog invoiceActiveDialog) {
        return invoiceActiveDialog.companyInfoLayout;
    }

    public static LinearLayout getTaxInfoLayout(InvoiceActiveDialog invoiceActiveDialog) {
        return invoiceActiveDialog.taxInfoLayout;
    }

    public static LinearLayout getSpecialInfoLayout(InvoiceActiveDialog invoiceActiveDialog) {
        return invoiceActiveDialog.specialInfoLayout;
    }

    public InvoiceInfoBean getInvoiceInfo() {
        return invoiceInfo;
    }

    /**
     * 设置发票信息
     *
     * @param invoiceInfo 发票信息
     */
    public void setInvoiceInfo(InvoiceInfoBean invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    /**
     * Validation failures show a short bottom toast and return, so the dialog stays open for
     * correction.
     */
    public void showToast(String msg) {
        CustomToast.showBottomShort(getContext(), msg);
    }

    @Override
    public void onClick(View v) {
        // bindViews registers this fragment only on the confirm button, the help text and the
        // close icon, so only these ids arrive here.
        switch (v.getId()) {
            case R.id.dialog_invoice_confirm:
                String personName = personNameInput.getText().toString()
                        .trim();// 抬头
                String companyName = companyNameInput.getText().toString()
                        .trim();// 抬头
                String taxNumber = companyTaxNumberInput.getText().toString()
                        .trim();// 纳税人识别号

                String specialName = specialNameInput.getText().toString().trim();
                String specialNumber = specialNumberInput.getText().toString().trim();
                String specialAddress = specialAddressInput.getText().toString().trim();
                String specialPhone = specialPhoneInput.getText().toString().trim();
                String specialBank = specialBankInput.getText().toString().trim();
                String specialBankNumber = specialBankNumberInput.getText().toString().trim();

                // A new bean is built on each submit. The stored invoiceInfo changes only when
                // every check for the chosen type passes, so a failed check keeps the earlier
                // value.
                InvoiceInfoBean invoiceInfo = new InvoiceInfoBean();
                int invoiceType, invoiceSubType;
                // Type 1 is the normal invoice, with form 1 for personal or 2 for company.
                // Otherwise the invoice is type 2, special. Each branch stops at its first failing
                // check.
                if (normalInvoiceRadio.isChecked()) {// 增值普通发票
                    invoiceType = 1;
                    if (personalInvoiceRadio.isChecked()) {// 个人
                        invoiceSubType = 1;
                        if (TextUtils.isEmpty(personName)) {
                            showToast(getResources().getString(R.string.invoice_name));
                            return;
                        }
                        invoiceInfo.setPersonName(personName);
                        invoiceInfo.setInvoiceType(invoiceType);
                        invoiceInfo.setInvoiceForm(invoiceSubType);
                        // The result is stored before dismiss(), so a dismiss listener calling
                        // getInvoiceInfo() gets this value.
                        setInvoiceInfo(invoiceInfo);
                        dismiss();
                    } else {// 单位
                        invoiceSubType = 2;
                        if (TextUtils.isEmpty(companyName)) {
                            showToast(getResources().getString(R.string.invoice_company));
                            return;
                        }
                        if (TextUtils.isEmpty(taxNumber)) {
                            showToast(getResources().getString(R.string.invoice_tax));
                            return;
                        }
                        // 纳税人识别号须为18位（纯数字或字母+数字）
                        boolean checkNumber =
                                (StringValidator.isInteger(taxNumber) && taxNumber.length() == 18) ||
                                        (StringValidator.isAlphaNumericMixed(taxNumber) && taxNumber.length() == 18);
                        // Whatever the two format helpers accept, a length other than exactly 18
                        // fails; a 17-character number is rejected in both clauses.
                        if (!checkNumber) {
                            showToast(getResources().getString(R.string.invoice_tax_format));
                            return;
                        }
                        invoiceInfo.setCompanyName(companyName);
                        invoiceInfo.setCompanyNnumber(taxNumber);
                        invoiceInfo.setInvoiceType(invoiceType);
                        invoiceInfo.setInvoiceForm(invoiceSubType);
                        setInvoiceInfo(invoiceInfo);
                        dismiss();
                    }
                } else {// 增值专用发票
                    invoiceType = 2;
                    // Special invoices are checked in this order: name, tax number, tax number
                    // format, address, phone, phone format, bank, account number, then the account
                    // number's Luhn check. The first failure picks the toast.
                    if (TextUtils.isEmpty(specialName)) {
                        showToast(getResources().getString(R.string.invoice_company));
                        return;
                    }
                    if (TextUtils.isEmpty(specialNumber)) {
                        showToast(getResources().getString(R.string.invoice_tax));
                        return;
                    }
                    // 纳税人识别号须为18位（纯数字或字母+数字）
                    boolean checkNumber =
                            (StringValidator.isInteger(specialNumber)
                                    && specialNumber.length() == 18)
                                    || (StringValidator.isAlphaNumericMixed(specialNumber)
                                    && specialNumber.length() == 18);
                    if (!checkNumber) {
                        showToast(getResources().getString(R.string.invoice_tax_format));
                        return;
                    }
                    if (TextUtils.isEmpty(specialAddress)) {
                        showToast(getResources().getString(R.string.invoice_reg_address));
                        return;
                    }
                    if (TextUtils.isEmpty(specialPhone)) {
                        showToast(getResources().getString(R.string.invoice_phone));
                        return;
                    }
                    if (!StringValidator.isMobileNumber(specialPhone)) {
                        showToast(getResources().getString(R.string.invoice_phone_format));
                        return;
                    }
                    if (TextUtils.isEmpty(specialBank)) {
                        showToast(getResources().getString(R.string.invoice_bank));
                        return;
                    }
                    if (TextUtils.isEmpty(specialBankNumber)) {
                        showToast(getResources().getString(R.string.invoice_bank_number));
                        return;
                    }
                    if (!StringValidator.isValidLuhn(specialBankNumber)) {
                        showToast(getResources().getString(R.string.invoice_back_number_format));
                        return;
                    }

                    invoiceInfo.setSpecialName(specialName);
                    invoiceInfo.setSpecialNumber(specialNumber);
                    invoiceInfo.setSpecialAddress(specialAddress);
                    invoiceInfo.setSpecialPhone(specialPhone);
                    invoiceInfo.setSpecialBank(specialBank);
                    invoiceInfo.setSpecialBankNum(specialBankNumber);
                    // For type 2 only the special fields and the type are set; no invoice form is
                    // set.
                    invoiceInfo.setInvoiceType(invoiceType);
                    setInvoiceInfo(invoiceInfo);
                    dismiss();
                }

                break;
            case R.id.et_dialog_invoice_help:
                // The help text opens a separate WidthDialog on top of this one; nothing is stored
                // or dismissed.
                WidthDialog dialog = new WidthDialog(getContext());
                dialog.builder();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setPositiveButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                dialog.show();
                break;
            case R.id.iv_et_dialog_invoice_close:
                // Close dismisses without touching invoiceInfo, so listeners see whatever was
                // stored before.
                dismiss();
            default:
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate;
        // STYLE_NO_TITLE removes the title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Transparent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view itself.
        // bindViews must run here because the listeners attached in onViewCreated need the groups
        // it finds.
        View rootView =
                inflater.inflate(R.layout.dialog_invoice, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The explicit listener runs first, then the host activity if it implements
        // OnDismissListener; both can fire for one dismissal.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after the dialog exists. It anchors the window at the bottom, full width and
        // content height, with the bottom-in animation and a transparent background.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = null;
        if (window != null) {
            params = window.getAttributes();
        }
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(params);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AnimationBottomIn);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only after bindViews has filled the radio groups.
        bindRadioListeners();
    }

    /**
     * 绑定单选按钮的事件监听器
     */
    public final void bindRadioListeners() {
        // Each listed id shows one of personInfoLayout and companyInfoLayout and hides the other;
        // any other id leaves both unchanged.
        invoiceTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.dialog_invoice_tax: // 增值专用发票
                        InvoiceActiveDialog.getPersonInfoLayout(InvoiceActiveDialog.this)
                                .setVisibility(View.VISIBLE);
                        InvoiceActiveDialog.getCompanyInfoLayout(InvoiceActiveDialog.this)
                                .setVisibility(View.GONE);
                        break;
                    case R.id.dialog_invoice_normal:// 增值普通发票
                        InvoiceActiveDialog.getCompanyInfoLayout(InvoiceActiveDialog.this)
                                .setVisibility(View.VISIBLE);
                        InvoiceActiveDialog.getPersonInfoLayout(InvoiceActiveDialog.this)
                                .setVisibility(View.GONE);
                        break;
                }
            }
        });
        // The subtype group does the same for taxInfoLayout and specialInfoLayout.
        subTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.dialog_invoice_company: // 单位
                        InvoiceActiveDialog.getTaxInfoLayout(InvoiceActiveDialog.this)
                                .setVisibility(View.VISIBLE);
                        InvoiceActiveDialog.getSpecialInfoLayout(InvoiceActiveDialog.this)
                                .setVisibility(View.GONE);
                        break;
                    case R.id.dialog_invoice_person:// 个人
                        InvoiceActiveDialog.getSpecialInfoLayout(InvoiceActiveDialog.this)
                                .setVisibility(View.VISIBLE);
                        InvoiceActiveDialog.getTaxInfoLayout(InvoiceActiveDialog.this)
                                .setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Looks up every view of dialog_invoice by id. The help, close and confirm ids must exist in
     * the layout, because setOnClickListener is called on them right away.
     */
    public final void bindViews(@NonNull View rootView) {
        helpButton =
                rootView.findViewById(R.id.et_dialog_invoice_help);
        helpButton.setOnClickListener(this);

        closeButton =
                rootView.findViewById(R.id.iv_et_dialog_invoice_close);
        closeButton.setOnClickListener(this);

        normalInvoiceRadio =
                rootView.findViewById(R.id.dialog_invoice_normal);

        RadioButton specialInvoiceRadio =
                rootView.findViewById(R.id.dialog_invoice_tax);

        invoiceTypeGroup =
                rootView.findViewById(R.id.rg_dialog_invoice_type);

        personalInvoiceRadio =
                rootView.findViewById(R.id.dialog_invoice_person);

        RadioButton companySubTypeRadio =
                rootView.findViewById(R.id.dialog_invoice_company);

        subTypeGroup =
                rootView.findViewById(R.id.rg_dialog_invoice_sub_type);

        personNameInput =
                rootView.findViewById(R.id.et_dialog_invoice_name);

        specialInfoLayout =
                rootView.findViewById(R.id.dialog_invoice_type_special_info);

        companyNameInput =
                rootView.findViewById(R.id.et_dialog_invoice_company);

        companyTaxNumberInput =
                rootView.findViewById(R.id.et_dialog_invoice_company_tax);

        taxInfoLayout =
                rootView.findViewById(R.id.dialog_invoice_type_tax_info);

        companyInfoLayout =
                rootView.findViewById(R.id.dialog_invoice_company_layout);

        specialNameInput =
                rootView.findViewById(R.id.et_dialog_invoice_special_company);

        specialNumberInput =
                rootView.findViewById(R.id.et_dialog_invoice_special_number);

        specialAddressInput =
                rootView.findViewById(R.id.et_dialog_invoice_special_address);

        specialPhoneInput =
                rootView.findViewById(R.id.et_dialog_invoice_special_phone);

        specialBankInput =
                rootView.findViewById(R.id.et_dialog_invoice_special_bank);

        specialBankNumberInput =
                rootView.findViewById(R.id.et_dialog_invoice_special_number_type);

        personInfoLayout =
                rootView.findViewById(R.id.dialog_invoice_person_layout);

        submitButton =
                rootView.findViewById(R.id.dialog_invoice_confirm);
        submitButton.setOnClickListener(this);
    }

}
