/*
 * Dialog that asks how a transfer amount will be paid and reports the choice to a caller-supplied
 * callback. The amount comes from the "TRANSFER_AMOUNT" argument and is shown in a formatted
 * string. Choosing "handy" reports at once with a null name. Choosing transfer first reveals a
 * name field and submit button, and a valid name is then reported as "transfer". The callback must
 * be set through setTransferOptionCallBack before the user taps an option.
 */
package com.quarolix.wadapplication.ui.activity.save;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.BaseDialog;
import com.quarolix.wadapplication.utils.ValidationUtils;

public class TransferOptionDialog extends BaseDialog {
    private TransferOptionCallback transferOption;


    @BindView(R.id.tv_handy)
    TextView tvHandy;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.textInputLayoutName)
    TextInputLayout textInputLayoutName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tvTransfer_amount)
    TextView tvTransferAmount;

    /**
     * The dialog must be created with arguments carrying "TRANSFER_AMOUNT"; that string fills the
     * transfer_amount format.
     */
    @Override
    protected void initializeComponents(View view, Bundle savedInstanceState) {
        String transferAmount = getArguments().getString("TRANSFER_AMOUNT");
        tvTransferAmount.setText(getString(R.string.transfer_amount,transferAmount));
    }


    /**
     * All three clickable views share this handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.tv_handy, R.id.tv_transfer, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_transfer: {
                handleBankTransferShow();
                break;
            }
            case R.id.tv_handy: {
                transferOption.onTransferOptionChosen("handy", null);
                dismiss();

                break;
            }
            case R.id.btn_submit: {
                // The dialog stays open until ValidationUtils accepts etName; only then is the
                // typed name sent.
                if (ValidationUtils.validate(getActivity(), etName)) {
                    dismiss();
                    transferOption.onTransferOptionChosen("transfer", etName.getText().toString());
                }
                break;
            }
        }
    }

    /**
     * Switching to bank transfer hides the handy option, so from then on the only way to finish is
     * a valid submit.
     */
    private void handleBankTransferShow() {
        tvHandy.setVisibility(View.GONE);
        textInputLayoutName.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isCustom() {
        return true;
    }

    @Override
    protected boolean isRecycler() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_transfer_option;
    }

    public void setTransferOptionCallBack(TransferOptionCallback transferOptionCallBack) {
        transferOption = transferOptionCallBack;
    }

    /**
     * option is "handy" or "transfer"; name is null for "handy" and holds the entered text for
     * "transfer".
     */
    public interface TransferOptionCallback {
        void onTransferOptionChosen(String option, String name);
    }
}
