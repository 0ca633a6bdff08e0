/*
 * Shows the answer text passed in the "ANSWER" extra under the answer title, and closes on the
 * back icon.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentActivity;

public class QuestionDetailsActivity extends ParentActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_question_answer)
    TextView tvQuestionAnswer;

    /**
     * The extra key must match the one getData reads.
     */
    public static void openQuestionDetailsActivity(Context mContext, String answer) {
        Intent intent = new Intent(mContext, QuestionDetailsActivity.class);
        intent.putExtra("ANSWER", answer);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_question_details;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean isEnableToolbar() {
        return false;
    }

    @Override
    protected void initializeComponents() {
        tvTitle.setText(getResources().getString(R.string.answer));
        getData();
    }

    private void getData() {
        String data;
        // If the extra is missing, getStringExtra returns null and that null is what gets passed
        // to setText.
        if (getIntent() != null) {
            data = getIntent().getStringExtra("ANSWER");
            tvQuestionAnswer.setText(data);
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // finish returns to whichever screen started this one.
        finish();
    }
}
