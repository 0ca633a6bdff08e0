/*
 * Shows the app's terms text and reports acceptance to the host activity. initializeComponents
 * sets the title, makes the text scrollable, attaches the setting repository to the fragment's
 * disposable with this fragment as handler, and requests the settings. handleSuccessResponse then
 * fills the text from the licence field. The accept button calls the activity's callback when one
 * is attached, and the back icon removes this fragment.
 */
package com.quarolix.wadapplication.ui.fragment;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.BaseFragment;
import com.quarolix.wadapplication.data.Repository.setting.SettingRepo;
import com.quarolix.wadapplication.data.Repository.setting.SettingRepoImpl;
import com.quarolix.wadapplication.data.model.settings.SettingModel;

public class TermsAndConditionsFragment extends BaseFragment implements SettingRepo.HandleResponse {
    @BindView(R.id.tv_conditions)
    TextView tvConditions;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private OnAcceptConditionCallBack onAcceptConditionCallBack;

    SettingRepoImpl settingRepo;

    public TermsAndConditionsFragment() {
    }

    public static TermsAndConditionsFragment newInstance() {
        return new TermsAndConditionsFragment();
    }

    @Override
    protected void initializeComponents(View view) {
        tvTitle.setText(getResources().getString(R.string.terms_and_conditions));
        // ScrollingMovementMethod lets the TextView scroll long text by itself, without a
        // surrounding ScrollView.
        tvConditions.setMovementMethod(new ScrollingMovementMethod());

        settingRepo = new SettingRepo(disposable);
        ((SettingRepo) settingRepo).setHandleResponse(this);
        getTermsAndConditions();
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_terms_and_conditions;
    }


    private void getTermsAndConditions() {
        // The dialog is hidden only in handleSuccessResponse.
        showProgressDialog(getResources().getString(R.string.please_wait));
        settingRepo.getAppSetting();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An activity that does not implement the interface leaves the callback null, and
        // accepting then does nothing.
        if (context instanceof OnAcceptConditionCallBack) {
            onAcceptConditionCallBack = (OnAcceptConditionCallBack) context;
        }
    }

    @OnClick(R.id.btn_accept)
    public void onBtnAcceptClicked() {
        if (onAcceptConditionCallBack != null) {
            onAcceptConditionCallBack.onAcceptCondition();
        }
    }

    @OnClick(R.id.img_back)
    public void onImgBackClicked() {
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }


    /**
     * Implemented by the host activity to learn that the user accepted the terms; onAttach picks
     * it up.
     */
    public interface OnAcceptConditionCallBack {
        void onAcceptCondition();
    }

    @Override
    public void handleSuccessResponse(SettingModel settingModel) {
        hideProgressDialog();
        tvConditions.setText(settingModel.getLicence());
    }
}
