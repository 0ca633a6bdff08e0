/*
 * FAQ list. initializeComponents sets up the inherited recycler view, swipe refresh and FaqsRepo,
 * observes the repo's list and requests it. Every list posted goes through handleData, which stops
 * the wait indicators, adds the items to the adapter and shows or hides the empty message.
 * onItemClick passes the tapped question's answer to QuestionDetailsActivity. Pulling to refresh
 * calls getFaqs again.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Repository.faqs.FaqImpl;
import com.quarolix.wadapplication.data.Repository.faqs.FaqsRepo;
import com.quarolix.wadapplication.data.model.faqs.FaqsModel;
import com.quarolix.wadapplication.liteners.OnItemClickListener;
import com.quarolix.wadapplication.ui.adapter.FaqsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the questions of the FAQ; a tap opens that question's answer.
 */
public class FaqsActivity extends ParentActivity implements OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private FaqImpl faqsRepo;
    private ArrayList<FaqsModel> faqsList;
    private FaqsAdapter faqsAdapter;

    public static void openFaqsActivity(Context mContext) {
        Intent intent = new Intent(mContext, FaqsActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initializeComponents() {
        tvTitle.setText(getResources().getString(R.string.faq));

        // onItemClick indexes this list with the adapter position, so the adapter is built on it.
        faqsList = new ArrayList<>();
        faqsAdapter = new FaqsAdapter(this, faqsList);
        faqsAdapter.setOnItemClickListener(this);
        // rvRecycle, swipeRefresh, layNoItem and tvNoContent are not declared in this class; they
        // are inherited from ParentActivity.
        rvRecycle.setLayoutManager(new LinearLayoutManager(this));
        rvRecycle.setAdapter(faqsAdapter);
        swipeRefresh.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);

        faqsRepo = new FaqsRepo(disposable);
        ((FaqsRepo) faqsRepo).setBaseHandleResponse(this);
        ((FaqsRepo) faqsRepo).getFaqsList().observe(this, this::handleData);
        // Each refresh calls getFaqs again, and its answer lands in handleData just like the first
        // load.
        swipeRefresh.setOnRefreshListener(faqsRepo::getFaqs);
        showProgressDialog(getResources().getString(R.string.please_wait));
        faqsRepo.getFaqs();
    }

    private void handleData(List<FaqsModel> faqs) {
        hideProgressDialog();
        // Both indicators are stopped on every call, since handleData cannot tell a first load
        // from a refresh.
        swipeRefresh.setRefreshing(false);
        faqsAdapter.InsertAll(faqs);
        // The empty check reads faqsList after InsertAll, so it relies on the adapter filling the
        // list it was built on.
        if (faqsList.isEmpty()) {
            layNoItem.setVisibility(View.VISIBLE);
            tvNoContent.setText(getResources().getString(R.string.no_faqs));
        } else {
            layNoItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes faqsList, which is valid only while the adapter shows that same list.
        QuestionDetailsActivity.openQuestionDetailsActivity(mContext, faqsList.get(position).getAnswer());
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_faqs;
    }

    /**
     * This is the only screen here whose isRecycle returns true, which matches its use of the
     * inherited list views.
     */
    @Override
    protected boolean isRecycle() {
        return true;
    }

    @Override
    protected boolean isEnableToolbar() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean hideInputType() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
}
