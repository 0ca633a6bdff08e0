/*
 * Shows one image in a custom dialog: initializeComponents reads the "FILE_PATH" string from the
 * arguments and gives it to Glide, which decodes it as a bitmap into the bound image view, and the
 * close icon dismisses the dialog.
 */
package com.quarolix.wadapplication.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.BaseDialog;

public class DialogShowPic extends BaseDialog {
    @BindView(R.id.img_financial_report)
    ImageView imgFinancialReport;


    @Override
    protected void initializeComponents(View view, Bundle savedInstanceState) {
        // Without arguments no load starts, and the image view keeps whatever its layout gives it.
        if (getArguments() != null) {
            String path = getArguments().getString("FILE_PATH");
            Glide.with(getActivity()).asBitmap().load(path).into(imgFinancialReport);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_show_pic;
    }

    @Override
    protected boolean isRecycler() {
        return false;
    }

    @Override
    protected boolean isCustom() {
        return true;
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        dismiss();
    }
}
