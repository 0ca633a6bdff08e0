/*
 * Form screen for creating a private save, where the user fills in a name, a description, a
 * relation, a start date, a target amount and a member count. Whenever the target or the member
 * count changes, the monthly share is recomputed as target divided by members and pushed through
 * monthlyPaidSubject to the label. Picking a date fills the start-date field through the startDate
 * subject and keeps the timestamp for the request. Pressing create validates the six fields and
 * calls makeClosedAssociation on the repository. The LiveData observed since initializeComponents
 * then hides the progress dialog and opens JoinToClosedAssociation with the new id.
 */
package com.quarolix.wadapplication.ui.activity.newSaves;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.app.Constant;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Repository.associationDetails.AssociationDetailsImpl;
import com.quarolix.wadapplication.data.Repository.associationDetails.AssociationDetailsRepo;
import com.quarolix.wadapplication.data.model.ListResponse.ListModel;
import com.quarolix.wadapplication.data.model.saves.AssociationModel;
import com.quarolix.wadapplication.liteners.OnItemClickListener;
import com.quarolix.wadapplication.ui.view.ListDialog;
import com.quarolix.wadapplication.utils.ValidationUtils;
import com.quarolix.wadapplication.utils.pickPermission.DatePickerUtils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Receives date-picker results through sendDate and relation-dialog picks through onItemClick.
 */
public class NewPrivateSaveActivity extends ParentActivity implements DatePickerUtils.SendDateCallBack, OnItemClickListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_save_name)
    EditText etSaveName;
    @BindView(R.id.et_save_desc)
    EditText etSaveDesc;
    @BindView(R.id.et_relation)
    EditText etRelation;
    @BindView(R.id.et_start_date)
    EditText etStartDate;
    @BindView(R.id.et_target_amount)
    EditText etTargetAmount;
    @BindView(R.id.et_members)
    EditText etMembers;
    @BindView(R.id.tv_monthly_paid)
    TextView tvMonthlyPaid;


    /**
     * Declared as the interface type but always built as AssociationDetailsRepo, so the casts
     * below reach the handler setter and the LiveData getter.
     */
    private AssociationDetailsImpl associationDetailsRepo;
    DatePickerUtils datePicker;
    /**
     * Holds the last unrounded quotient computed by a watcher and is 0.0 until one runs; the
     * request sends String.valueOf of it, so 1000/3 goes out as 333.3333333333333 while the label
     * shows 333.33.
     */
    private double monthlyPaid;
    private ListDialog relationDialog;

    /**
     * Rebuilt on every click of the relation field; onItemClick indexes into whichever list was
     * built last.
     */
    private ArrayList<ListModel> relationList;
    /**
     * Null until sendDate has run at least once.
     */
    private String timeStamp;
    /**
     * Both are PublishSubjects, which deliver only to current subscribers, so they must be
     * subscribed in initializeComponents before anything emits.
     */
    Subject<String> startDate = PublishSubject.create();
    Subject<String> monthlyPaidSubject = PublishSubject.create();
    /**
     * Set from the chosen ListModel in onItemClick.
     */
    private int relationId;

    public static void openNewPrivateSaveActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, NewPrivateSaveActivity.class));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_new_private_save;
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
    protected boolean isEnableToolbar() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    /**
     * Subscriptions are made before the watchers are attached so the first emission from either
     * watcher reaches the label.
     */
    @Override
    protected void initializeComponents() {

        tvTitle.setText(getResources().getString(R.string.new_private_save));
        datePicker = new DatePickerUtils(this);
        disposable.add(startDate.subscribe(s -> etStartDate.setText(s)));
        // Seeds the label with "0" and the currency string before any amount has been typed.
        tvMonthlyPaid.setText("0".concat(" ").concat(getResources().getString(R.string.sar)));
        disposable.add(monthlyPaidSubject.subscribe(s -> tvMonthlyPaid.setText(s.concat(" ").concat(getResources().getString(R.string.sar)))));
        etTargetAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Computes only when both fields hold text; an empty members field leaves the
                // label at its last value.
                if (!etMembers.getText().toString().isEmpty() && s.length() > 0) {
                    // "[0.]*" matches text made only of zeros and dots, such as "0", "00" or
                    // "0.0", which is flagged as zero instead; "1.5" passes, and with 3 members
                    // gives 0.5.
                    if (!s.toString().matches("[0.]*")) {
                        double totalAmount = Double.parseDouble(etTargetAmount.getText().toString());
                        double membersCount = Double.parseDouble(etMembers.getText().toString());
                        monthlyPaid = totalAmount / membersCount;
                        // "##.##" rounds to at most two decimals and drops trailing zeros, so
                        // 1000/3 shows "333.33" and 900/3 shows "300".
                        monthlyPaidSubject.onNext(new DecimalFormat("##.##").format(monthlyPaid));
                    } else
                        etTargetAmount.setError(getResources().getString(R.string.cannot_be_zero));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An exact "0" is cleared and the label reset; the setText call re-enters
                // onTextChanged with an empty string, which the length check skips.
                if (s.toString().equals("0")) {
                    etTargetAmount.setText("");
                    monthlyPaidSubject.onNext("0");
                }
            }
        });


        etMembers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the target watcher but guards the division itself: members "0" or "0.0"
                // raise ArithmeticException and text such as "." raises NumberFormatException, and
                // both mark the members field with the cannot_be_zero error.
                if (!etTargetAmount.getText().toString().isEmpty() && s.length() > 0) {
                    try {
                        double totalAmount = Double.parseDouble(etTargetAmount.getText().toString());
                        double membersCount = Double.parseDouble(etMembers.getText().toString());
                        // Division by a double zero gives Infinity instead of throwing.
                        if (membersCount == 0) throw new ArithmeticException();
                        monthlyPaid = totalAmount / membersCount;
                        monthlyPaidSubject.onNext(new DecimalFormat("##.##").format(monthlyPaid));
                    } catch (ArithmeticException | NumberFormatException e) {
                        etMembers.setError(getResources().getString(R.string.cannot_be_zero));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Logs the current length at error level on every change.
                Log.e("xxx", "size : " + s.length());
                if (s.toString().equals("0")) {
                    etMembers.setText("");
                    monthlyPaidSubject.onNext("0");
                }
            }
        });


        // Gets the parent's disposable, so its requests are disposed along with the subjects'
        // subscriptions.
        associationDetailsRepo = new AssociationDetailsRepo(disposable);
        ((AssociationDetailsRepo) associationDetailsRepo).setHandleDetailsResponse(this);
        // Attaches the success observer once, tied to this activity's lifecycle.
        handleSuccessResponse();

    }

    @Override
    protected void onDestroy() {
        // Disposes the shared container before the parent's teardown runs.
        disposable.dispose();
        super.onDestroy();
    }

    @OnClick({R.id.img_back, R.id.et_relation, R.id.et_start_date, R.id.btn_create_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.et_relation:
                getRelationData();
                break;
            case R.id.et_start_date:
                // The chosen date comes back asynchronously through sendDate.
                datePicker.showDatePickerDialog(this, "yyyy-MM-dd");
                break;
            case R.id.btn_create_save:
                // The auth token is a fixed prefix joined to the stored API token, and the save
                // type comes from the PRIVATE_SAVE constant.
                sendPrivateSaveData("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()),
                        Constant.SaveTypes.PRIVATE_SAVE.getSaveType(),
                        etSaveName,
                        etSaveDesc,
                        etStartDate,
                        timeStamp,
                        etTargetAmount,
                        etMembers, String.valueOf(monthlyPaid),
                        etRelation);


                break;

        }
    }

    /**
     * The field shows "formattedDate / hijriDate", while timeStamp is the value sent with the
     * request.
     */
    @Override
    public void sendDate(String formattedDate, String timeStamp, String hijriDate) {
        startDate.onNext(formattedDate.concat(" / ").concat(hijriDate));
        this.timeStamp = timeStamp;

    }

    /**
     * Offers a single hard-coded "Family" entry and opens a new dialog with a fresh list on each
     * call; no id is set on that entry here.
     */
    private void getRelationData() {
        relationList = new ArrayList<>();
        ListModel relation = new ListModel();
        relation.setName("Family");
        relationList.add(relation);
        relationDialog = new ListDialog(this, this, relationList, getResources().getString(R.string.choose_relation));
        relationDialog.show();
    }

    /**
     * Sends nothing unless ValidationUtils accepts all six fields. The request carries timeStamp
     * rather than the start-date text and the relation's name rather than relationId. The progress
     * dialog shown here is hidden only by the success observer.
     */
    private void sendPrivateSaveData(String authToken, String saveType, EditText etSaveName,
                                    EditText etSaveDesc, EditText etStartDate, String timeStamp,
                                    EditText etTargetAmount, EditText etMembers, String monthlyPaid, EditText etRelation) {
        if (ValidationUtils.validate(mContext, new EditText[]{etSaveName, etSaveDesc, etRelation, etStartDate, etTargetAmount, etMembers})) {
            showProgressDialog(getResources().getString(R.string.please_wait));
            associationDetailsRepo.makeClosedAssociation(
                    authToken,
                    saveType,
                    etSaveName.getText().toString(),
                    etSaveDesc.getText().toString(),
                    timeStamp,
                    etTargetAmount.getText().toString(),
                    etMembers.getText().toString(), monthlyPaid, etRelation.getText().toString());
        }

    }

    @Override
    public void onItemClick(View v, int position) {
        // Copies the chosen entry's name and id, then closes the dialog.
        etRelation.setText(relationList.get(position).getName());
        relationId = relationList.get(position).getId();
        relationDialog.dismiss();
    }

    /**
     * Runs for each AssociationModel the repository's LiveData delivers, hiding the progress
     * dialog and opening JoinToClosedAssociation with the model's id and true.
     */
    private void handleSuccessResponse() {
        ((AssociationDetailsRepo) associationDetailsRepo).getAssociationModelMutableLiveData().observe(this, new Observer<AssociationModel>() {
            @Override
            public void onChanged(@Nullable AssociationModel model) {
                hideProgressDialog();
                JoinToClosedAssociation.openJoinToClosedAssociation(mContext, model.getId(), true);
            }
        });
    }
}
