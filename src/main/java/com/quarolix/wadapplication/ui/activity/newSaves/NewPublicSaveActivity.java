/*
 * Form screen for creating a public save, where the user enters a name, a description, a start
 * date, a target amount and a member count. Whenever either amount changes, the monthly share is
 * recomputed as target divided by members and shown in the label through monthlyPaidSubject. The
 * date picker fills the start-date field through the startDate subject and stores the timestamp
 * that the request sends. Pressing create validates the five fields and calls
 * makePublicAssociation on the repository. The LiveData observer registered in
 * initializeComponents then hides the progress dialog and opens JoinToAssociation with the created
 * id.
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
import com.quarolix.wadapplication.data.model.saves.AssociationModel;
import com.quarolix.wadapplication.ui.activity.AppPublicSaves.JoinToAssociation;
import com.quarolix.wadapplication.utils.ValidationUtils;
import com.quarolix.wadapplication.utils.pickPermission.DatePickerUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.text.DecimalFormat;

/**
 * Receives date-picker results through sendDate.
 */
public class NewPublicSaveActivity extends ParentActivity implements DatePickerUtils.SendDateCallBack {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_save_name)
    EditText etSaveName;
    @BindView(R.id.et_save_desc)
    EditText etSaveDesc;
    @BindView(R.id.et_start_date)
    EditText etStartDate;
    @BindView(R.id.et_target_amount)
    EditText etTargetAmount;
    @BindView(R.id.et_members)
    EditText etMembers;
    @BindView(R.id.tv_monthly_paid)
    TextView tvMonthlyPaid;

    /**
     * Holds the Disposable from the most recent subscribe call in initializeComponents; onDestroy
     * disposes it.
     */
    private Disposable currentDisposable;
    private DatePickerUtils datePicker;
    /**
     * Built as AssociationDetailsRepo and cast back to it to reach the handler setter and the
     * LiveData getter.
     */
    private AssociationDetailsImpl associationDetailsRepo;
    /**
     * PublishSubjects deliver only to current subscribers, so they must be subscribed before the
     * watchers or the picker can emit.
     */
    private Subject<String> startDate = PublishSubject.create();
    private Subject<String> monthlyPaidSubject = PublishSubject.create();

    /**
     * Last unrounded quotient from a watcher, 0.0 until one runs; the request sends String.valueOf
     * of it, not the two-decimal label text.
     */
    private double monthlyPaid;

    /**
     * Null until the first sendDate call.
     */
    private String timeStamp;


    public static void openNewPublicSaveActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, NewPublicSaveActivity.class));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_new_public_save;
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

    @Override
    protected void initializeComponents() {
        tvTitle.setText(getResources().getString(R.string.new_public_save));
        datePicker = new DatePickerUtils(this);
        currentDisposable = startDate.subscribe(s -> etStartDate.setText(s));
        // Seeds the label with "0" and the currency string.
        tvMonthlyPaid.setText("0".concat(" ").concat(getResources().getString(R.string.sar)));
        currentDisposable = monthlyPaidSubject.subscribe(s -> tvMonthlyPaid.setText(s.concat(" ").concat(getResources().getString(R.string.sar))));
        etTargetAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Computes only when both fields have text.
                if (!etMembers.getText().toString().isEmpty() && s.length() > 0) {
                    // Text made only of zeros and dots, such as "0" or "0.00", is flagged as zero;
                    // for example 600 with 4 members gives 150.
                    if (!s.toString().matches("[0.]*")) {
                        double totalAmount = Double.parseDouble(etTargetAmount.getText().toString());
                        double membersCount = Double.parseDouble(etMembers.getText().toString());
                        monthlyPaid = totalAmount / membersCount;
                        // "##.##" keeps at most two decimals and drops trailing zeros, so 1000/3
                        // shows "333.33".
                        monthlyPaidSubject.onNext(new DecimalFormat("##.##").format(monthlyPaid));
                    } else
                        etTargetAmount.setError(getResources().getString(R.string.cannot_be_zero));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An exact "0" is cleared and the label reset; the nested setText reaches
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
                // Logs every change to the members text at error level.
                Log.e("xxx", s + "");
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
                if (s.toString().equals("0")) {
                    etMembers.setText("");
                    monthlyPaidSubject.onNext("0");
                }
            }
        });


        // The repository gets the parent's disposable, not currentDisposable.
        associationDetailsRepo = new AssociationDetailsRepo(disposable);
        ((AssociationDetailsRepo) associationDetailsRepo).setHandleDetailsResponse(this);
        // Registers the success observer once, bound to this activity's lifecycle.
        handleSuccessResponse();
    }

    @Override
    protected void onDestroy() {
        currentDisposable.dispose();
        super.onDestroy();
    }

    @OnClick({R.id.img_back, R.id.et_start_date, R.id.btn_create_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.et_start_date:
                // The picked date returns asynchronously through sendDate.
                datePicker.showDatePickerDialog(this, "yyyy-MM-dd");
                break;
            case R.id.btn_create_save:
                // The token is a fixed prefix joined to the stored API token, and the type comes
                // from the PUBLIC_SAVE constant.
                sendPublicSaveData("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()),
                        Constant.SaveTypes.PUBLIC_SAVE.getSaveType(),
                        etSaveName,
                        etSaveDesc,
                        etStartDate,
                        timeStamp,
                        etTargetAmount,
                        etMembers, String.valueOf(monthlyPaid));


                break;

        }
    }

    /**
     * The field shows "formattedDate / hijriDate", while timeStamp is what gets sent.
     */
    @Override
    public void sendDate(String formattedDate, String timeStamp, String hijriDate) {
        startDate.onNext(formattedDate.concat(" / ").concat(hijriDate));
        this.timeStamp = timeStamp;

    }


    /**
     * Sends nothing unless ValidationUtils accepts all five fields; the start-date field is only
     * validated, because the request carries timeStamp instead of its text. The progress dialog is
     * hidden only by the success observer.
     */
    private void sendPublicSaveData(String authToken, String saveType, EditText etSaveName,
                                    EditText etSaveDesc, EditText etStartDate, String timeStamp,
                                    EditText etTargetAmount, EditText etMembers, String monthlyPaid) {
        if (ValidationUtils.validate(mContext, new EditText[]{etSaveName, etSaveDesc, etStartDate, etTargetAmount, etMembers})) {
            showProgressDialog(getResources().getString(R.string.please_wait));

            associationDetailsRepo.makePublicAssociation(
                    authToken,
                    saveType,
                    etSaveName.getText().toString(),
                    etSaveDesc.getText().toString(),
                    timeStamp,
                    etTargetAmount.getText().toString(),
                    etMembers.getText().toString(), monthlyPaid);
        }

    }

    /**
     * Runs for each AssociationModel the LiveData delivers, hiding the progress dialog and opening
     * JoinToAssociation with the model's id and true.
     */
    private void handleSuccessResponse() {
        ((AssociationDetailsRepo) associationDetailsRepo).getAssociationModelMutableLiveData().observe(this, new Observer<AssociationModel>() {
            @Override
            public void onChanged(@Nullable AssociationModel model) {
                hideProgressDialog();
                JoinToAssociation.openJoinToAssociation(mContext, model.getId(), true);
            }
        });
    }
}
