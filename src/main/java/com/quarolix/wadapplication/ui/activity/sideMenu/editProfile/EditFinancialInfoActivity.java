/*
 * Lets a user enter or edit financial details (bank, monthly salary, IBAN, ID number, an ID
 * picture and a personal financial report) and submits them in one multipart request. The user
 * model passed in the intent prefills the fields. The bank is chosen from a list fetched by the
 * list repository, and the two attachments come from the image or file pickers, whose results are
 * turned into multipart parts held in fields. A device token requested from Firebase at start must
 * arrive before Continue does anything. In create mode Continue completes registration and success
 * logs the user in; otherwise it updates the profile, and both paths store the returned user and
 * finish.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu.editProfile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.app.Constant;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Events.PerformUpdateProfile;
import com.quarolix.wadapplication.data.Repository.listRepo.ListRepo;
import com.quarolix.wadapplication.data.Repository.listRepo.ListRepoImpl;
import com.quarolix.wadapplication.data.Repository.user.UserRepo;
import com.quarolix.wadapplication.data.Repository.user.UserRepoImpl;
import com.quarolix.wadapplication.data.model.ListResponse.ListModel;
import com.quarolix.wadapplication.data.model.user.Details;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.liteners.OnItemClickListener;
import com.quarolix.wadapplication.ui.activity.MainActivity;
import com.quarolix.wadapplication.ui.view.ListDialog;
import com.quarolix.wadapplication.utils.ValidationUtils;
import com.quarolix.wadapplication.utils.pickPermission.PickFiles;
import com.quarolix.wadapplication.utils.pickPermission.PickImage;
import com.quarolix.wadapplication.utils.pickPermission.RunTimePermission;
import com.quarolix.wadapplication.utils.pickPermission.TextFilesRuntimePermission;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditFinancialInfoActivity extends ParentActivity implements
        PickImage.ChooseImageCallBack,
        PickFiles.ChooseFileCallBack,
        OnItemClickListener,
        ListRepo.HandleBankResponse,
        UserRepo.HandleResponse {

    @BindView(R.id.textInputLayoutBank)
    TextInputLayout textInputLayoutBank;
    @BindView(R.id.textInputLayoutMonthlySalary)
    TextInputLayout textInputLayoutMonthlySalary;
    @BindView(R.id.textInputLayoutIbanNum)
    TextInputLayout textInputLayoutIbanNum;
    @BindView(R.id.textInputIdentificationNum)
    TextInputLayout textInputIdentificationNum;
    @BindView(R.id.textInputIdentificationPic)
    TextInputLayout textInputIdentificationPic;
    @BindView(R.id.textInputPersonalFinancialReport)
    TextInputLayout textInputPersonalFinancialReport;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_monthly_salary)
    EditText etMonthlySalary;
    @BindView(R.id.et_iban_num)
    EditText etIbanNum;
    @BindView(R.id.et_identification_num)
    EditText etIdentificationNum;
    @BindView(R.id.et_identification_pic)
    EditText etIdentificationPic;
    @BindView(R.id.et_personal_financial_report)
    EditText etPersonalFinancialReport;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bottom_sheet)
    ConstraintLayout bottomSheet;

    private PickImage pickImage;
    private PickFiles pickFiles;
    private RunTimePermission runTimePermission;
    private TextFilesRuntimePermission textFilesRuntimePermission;

    /**
     * Records which view started the current image pick, so onChooseImage knows whether the image
     * is the ID picture or the financial report. It starts at 0, which matches neither, so an
     * image arriving before any pick is ignored.
     */
    private int currentViewClickedId = 0;

    /**
     * Controls the sheet that offers an image or a text file for the report. Tapping the report
     * field expands it, and choosing either option hides it.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private ListDialog bankDialog;
    /**
     * Set from the latest bank response and read by onItemClick, whose position is an index into
     * it.
     */
    private List<ListModel> bankList;

    private ListRepoImpl bankRepo;
    private UserRepoImpl userRepo;

    /**
     * Stays null until the Firebase request succeeds; Continue is ignored while it is null, and
     * the success handler copies it into the stored user.
     */
    private String deviceToken;

    /**
     * Built only by the picker callbacks, so these parts stay null unless a file is picked during
     * this visit, even when the matching text field shows a prefilled value.
     */
    private MultipartBody.Part identificationPic;
    private MultipartBody.Part personalFinancialReportFile;

    /**
     * Create mode completes a new account's registration: continue sends completeRegister, then
     * logs the user in and opens home.
     */
    private boolean isCreate;

    /**
     * Opens in edit mode: with no IS_CREATE extra, getData reads false.
     */
    public static void openEditFinancialInfoActivity(Context context, UserModel userModel) {
        Intent intent = new Intent(context, EditFinancialInfoActivity.class);
        intent.putExtra("USER_MODEL", userModel);
        context.startActivity(intent);
    }

    /**
     * Both starters put a USER_MODEL extra, which handleData reads the details from without a
     * check.
     */
    public static void openEditFinancialInfoActivity(Context context, UserModel userModel, boolean isCreate) {
        Intent intent = new Intent(context, EditFinancialInfoActivity.class);
        intent.putExtra("USER_MODEL", userModel);
        intent.putExtra("IS_CREATE", isCreate);
        context.startActivity(intent);
    }

    @Override
    protected void initializeComponents() {
        tvTitle.setText(getResources().getString(R.string.edit_financial_info));
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        runTimePermission = new RunTimePermission(this);
        pickImage = new PickImage(this);
        pickFiles = new PickFiles(this);
        textFilesRuntimePermission = new TextFilesRuntimePermission(this);
        // Both repos share the activity's disposable and report back through this activity's
        // handler methods.
        bankRepo = new ListRepo(disposable);
        ((ListRepo) bankRepo).setHandleResponse(this);

        userRepo = new UserRepo(disposable);
        ((UserRepo) userRepo).setHandleResponse(this);
        // getData runs before the token request, so the fields fill at once while the token
        // arrives later on its callback.
        getData();
        getDeviceToken();
    }

    private void getData() {
        if (getIntent() != null) {
            isCreate = getIntent().getBooleanExtra("IS_CREATE", false);
            if (isCreate) tvTitle.setText(getResources().getString(R.string.complete_registration));
            // getData runs after initializeComponents has set the edit title, so in create mode
            // the registration title replaces it.
            handleData(getIntent().getParcelableExtra("USER_MODEL"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both pickers, so each has to pick out its own request code. The code
        // here must match the one passed to openAllTextFiles.
        pickImage.onActivityResult(this, requestCode, resultCode, data);
        pickFiles.onActivityResult(this, requestCode, resultCode, data, Constant.RequestCode.TEXT_FILES_REQUEST_RESULT_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result reaches both helpers; the image helper is also told the media
        // type is the image picker.
        runTimePermission.onRequestPermission(Constant.MediaPicker.IMAGE_PICKER.getMediaType(), requestCode, permissions, grantResults);
        textFilesRuntimePermission.onRequestPermission(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.img_back, R.id.img_text_files, R.id.btn_continue, R.id.img_insert_pic, R.id.et_bank, R.id.et_identification_pic, R.id.et_personal_financial_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_text_files:
                // The sheet is hidden first. The file picker opens only when the permission helper
                // reports the permission granted; otherwise the tap ends here.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                if (textFilesRuntimePermission.isRequestFilesPermissionGrantee()) {
                    pickFiles.openAllTextFiles(Constant.RequestCode.TEXT_FILES_REQUEST_RESULT_CODE);
                }
                break;
            case R.id.img_insert_pic:
                // The id is recorded before selectImage so the image result, which arrives later,
                // can be routed to the right field.
                currentViewClickedId = R.id.img_insert_pic;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                runTimePermission.selectImage();
                break;
            case R.id.et_bank:
                getBankData();
                break;
            case R.id.et_personal_financial_report:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.et_identification_pic:
                // Unlike the report option, the ID picture is picked from its field directly, so
                // there is no sheet to hide.
                currentViewClickedId = R.id.et_identification_pic;
                runTimePermission.selectImage();
                break;
            case R.id.btn_continue:
                //save data
                if (deviceToken != null)
                    editFinancialInfo(etBank, etMonthlySalary, etIbanNum, etIdentificationNum, etIdentificationPic,
                            etPersonalFinancialReport, identificationPic, personalFinancialReportFile);
                break;
        }
    }

    @Override
    public void onChooseImage(Uri uri, String imagePath, File imageFile, Bitmap imageBitmap, int imageSize, RequestBody imageRequestBody) {
        if (currentViewClickedId == R.id.et_identification_pic) {
            etIdentificationPic.setText(imagePath);
            // id_image and file are the form-data part names sent with the request.
            identificationPic = MultipartBody.Part.createFormData("id_image",
                    imageFile.getName(),
                    imageRequestBody);
        } else if (currentViewClickedId == R.id.img_insert_pic) {
            etPersonalFinancialReport.setText(imagePath);
            personalFinancialReportFile = MultipartBody.Part.createFormData("file",
                    imageFile.getName(),
                    imageRequestBody);
        }

    }

    @Override
    public void onChooseFile(Uri uri, String filePath, File file, int fileSize, RequestBody fileRequestBody) {
        etPersonalFinancialReport.setText(filePath);
        // A text file always becomes the report and replaces any image chosen for it earlier,
        // since both paths write personalFinancialReportFile.
        personalFinancialReportFile = MultipartBody.Part.createFormData("file",
                file.getName(),
                fileRequestBody);
    }

    /**
     * Every tap fetches the list again; handleBankSuccessResponse hides the progress dialog.
     */
    private void getBankData() {
        showProgressDialog(getResources().getString(R.string.please_wait));
        bankRepo.getBankList();
    }

    private void editFinancialInfo(EditText etBank,
                                   EditText etMonthlySalary,
                                   EditText etIbanNum,
                                   EditText etIdentificationNum,
                                   EditText etIdentificationPic,
                                   EditText etPersonalFinancialReport,
                                   MultipartBody.Part identificationPic,
                                   MultipartBody.Part personalFinancialReportFile) {
        // The checks stop at the first failure: empty fields first, then ID number format, then
        // IBAN. Any failure returns before the progress dialog is shown.
        if (!ValidationUtils.validate(mContext,
                new EditText[]{etBank,
                        etMonthlySalary,
                        etIbanNum,
                        etIdentificationNum,
                        etIdentificationPic,
                        etPersonalFinancialReport}))
            return;

        if (!ValidationUtils.identificationValidation(mContext, etIdentificationNum)) return;
        if (!ValidationUtils.ibanValidation(mContext, etIbanNum)) return;

        showProgressDialog(getResources().getString(R.string.please_wait));
        // Create mode sends the texts as plain strings with null in one argument. Edit mode wraps
        // each text as a text/plain RequestBody and adds the user id, the device token and the
        // platform name.
        if (isCreate) {
            userRepo.completeRegister("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()),
                    etBank.getText().toString().trim(), etMonthlySalary.getText().toString().trim(),
                    etIbanNum.getText().toString().trim(), etIdentificationNum.getText().toString().trim(),
                    null, identificationPic, personalFinancialReportFile);
            return;
        }
        userRepo.updateUserFinancialInfo("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken()),
                mSharedPrefManager.getUserData().getId(),
                RequestBody.create(MediaType.parse("text/plain"), etBank.getText().toString().trim()),
                RequestBody.create(MediaType.parse("text/plain"), etMonthlySalary.getText().toString().trim()),
                RequestBody.create(MediaType.parse("text/plain"), etIbanNum.getText().toString().trim()),
                RequestBody.create(MediaType.parse("text/plain"), etIdentificationNum.getText().toString().trim()),
                identificationPic,
                personalFinancialReportFile,
                deviceToken,
                "Android");
    }

    /**
     * Closes the dialog and copies the tapped bank's name; position is an index into the bankList
     * from the same response that built the dialog.
     */
    @Override
    public void onItemClick(View view, int position) {
        bankDialog.dismiss();
        etBank.setText(bankList.get(position).getName());
    }

    @Override
    public void handleBankSuccessResponse(ArrayList<ListModel> bankList) {
        hideProgressDialog();
        this.bankList = bankList;
        // A new dialog is built for each response, with this activity as its click listener, so
        // taps reach onItemClick.
        bankDialog = new ListDialog(this, this, bankList, getResources().getString(R.string.choose_bank));
        bankDialog.show();
    }

    @Override
    public void handleSuccessResponse(UserModel userModel) {
        hideProgressDialog();
        // The token is set on the returned model before saving, so the stored user carries the
        // token obtained here; the side menu's logout later reads it from the stored data.
        userModel.setDeviceToken(deviceToken);
        mSharedPrefManager.setUserData(userModel);
        // Posting PerformUpdateProfile hands the new user to any EventBus subscriber.
        EventBus.getDefault().post(new PerformUpdateProfile(userModel));
        mToaster.makeSuccessToast(getResources().getString(R.string.success_update_data));
        // Create mode also marks the user as logged in and opens the main screen before this
        // activity finishes.
        if (isCreate) {
            mSharedPrefManager.setLoginStatus(true);
            MainActivity.openMainActivity(mContext);
        }
        finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_edit_financial_info;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isRecycle() {
        return false;
    }

    @Override
    protected boolean hideInputType() {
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

    private void handleData(UserModel userModel) {
        // The ID picture and report fields get the stored values as plain text, which is enough to
        // pass the empty-field check in editFinancialInfo.
        Details details = userModel.getDetails();
        etBank.setText(details.getBank_name());
        etMonthlySalary.setText(details.getSalary());
        etIbanNum.setText(details.getIban_number());
        etIdentificationNum.setText(details.getId_number());
        etIdentificationPic.setText(details.getIdImage());
        etPersonalFinancialReport.setText(details.getFile());
    }

    public void getDeviceToken() {
        // Firebase is initialised first so that getInstance has a default app to attach to.
        FirebaseApp.initializeApp(this);
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    // On failure an error toast shows and deviceToken stays null. The request runs
                    // only once per creation, so Continue then stays inert on this screen.
                    if (!task.isSuccessful()) {
                        task.getException();
                        mToaster.makeErrorToast(getResources().getString(R.string.device_token_error));
                        return;
                    }

                    // The callback runs later, so the token is still null if Continue is tapped
                    // before it arrives.
                    deviceToken = task.getResult().getToken();
                });
    }
}
