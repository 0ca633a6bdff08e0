/*
 * Screen that edits the signed-in user's name, phone, birth date and profile picture, and sends
 * the changes to the server. On start, the fields are filled from the UserModel passed in the
 * intent, and a Firebase instance-ID token is requested in the background. A tapped profile
 * picture goes through permission checks and image picking, then through the cropper, and the crop
 * result becomes a multipart "image" part. A date picked in the dialog is written into the
 * birth-date field. The continue button validates the fields and calls the user repository, which
 * reports back through handleSuccessResponse. That method saves the returned user together with
 * the token, posts an update event and closes the screen.
 */
package com.quarolix.wadapplication.ui.activity.sideMenu.editProfile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.quarolix.wadapplication.R;
import com.quarolix.wadapplication.app.Constant;
import com.quarolix.wadapplication.base.ParentActivity;
import com.quarolix.wadapplication.data.Events.PerformUpdateProfile;
import com.quarolix.wadapplication.data.Repository.user.UserRepo;
import com.quarolix.wadapplication.data.Repository.user.UserRepoImpl;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.ui.dialog.EditPasswordDialog;
import com.quarolix.wadapplication.utils.ValidationUtils;
import com.quarolix.wadapplication.utils.pickPermission.DatePickerUtils;
import com.quarolix.wadapplication.utils.pickPermission.PickImage;
import com.quarolix.wadapplication.utils.pickPermission.RunTimePermission;
import com.theartofdev.edmodo.cropper.CropImage;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The three callback interfaces tie this activity to the image picker (onChooseImage), the date
 * dialog (sendDate) and the repository's success result (handleSuccessResponse).
 */
public class EditPersonalInfoActivity extends ParentActivity implements
        PickImage.ChooseImageCallBack, DatePickerUtils.SendDateCallBack, UserRepo.HandleResponse {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.textInputLayoutName)
    TextInputLayout textInputLayoutName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.textInputLayoutPhone)
    TextInputLayout textInputLayoutPhone;
    @BindView(R.id.et_birth_date)
    EditText etBirthDate;
    @BindView(R.id.textInputLayoutBirthDate)
    TextInputLayout textInputLayoutBirthDate;
    @BindView(R.id.img_profile_pic)
    CircleImageView imgProfilePic;


    /**
     * These helpers are all built in initializeComponents with this activity as their host, so
     * their results come back through this activity's callbacks and overrides.
     */
    RunTimePermission runtimePermission;
    PickImage pickImage;
    DatePickerUtils datePickerUtils;

    private UserRepoImpl userRepo;
    /**
     * Stays null until a crop succeeds, so a save without a new picture passes null as the image
     * part.
     */
    private MultipartBody.Part profilePic;
    /**
     * deviceToken is set only by the Firebase callback in getDeviceToken; until then it is null
     * and the continue button does nothing.
     */
    private String dateOfBirth, deviceToken;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_edit_personal_info;
    }

    @Override
    protected void initializeComponents() {
        tvTitle.setText(getResources().getString(R.string.edit_personal_info));

        runtimePermission = new RunTimePermission(this);
        pickImage = new PickImage(this);
        datePickerUtils = new DatePickerUtils(this);

        // The response handler is registered before any request can be made, because requests
        // start only from the continue button.
        userRepo = new UserRepo(disposable);
        ((UserRepo) userRepo).setHandleResponse(this);

        getData();
        getDeviceToken();
        Log.e("xxx", mSharedPrefManager.getUserData().getDeviceToken());
    }

    @Override
    protected boolean isEnableBack() {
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
    protected boolean isEnableToolbar() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Expects the UserModel stored under "USER_MODEL" by openEditPersonalInfoActivity and copies
     * it into the form.
     */
    private void getData() {
        if (getIntent() != null) {
            UserModel userModel = getIntent().getParcelableExtra("USER_MODEL");

            handleData(userModel);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker sees every result first; the crop result is then handled separately below,
        // because the cropper is started from onChooseImage.
        pickImage.onActivityResult(this, requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                if (resultUri != null) {
                    imgProfilePic.setImageURI(resultUri);
                    // Turns the cropped content Uri into a file path, so the file can be sent as a
                    // multipart body with a generic image media type.
                    String realPath = pickImage.getRealPathFromURIPath(resultUri, this);
                    File file = new File(realPath);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    // The form field name "image" and the file's own name are what the server
                    // receives for the picture.
                    profilePic = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                } else {
                    mToaster.makeErrorToast("error in crop image");
                }
                Log.e("xxx", "uri : " + resultUri);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Log.e("xxx", "uri : " + error.getMessage());
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode
            , @NonNull String[] permissions
            , @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is reported as an image-picker request, since image selection is
        // the only flow on this screen that asks for permissions.
        runtimePermission.onRequestPermission(Constant.MediaPicker.IMAGE_PICKER.getMediaType(), requestCode
                , permissions, grantResults);
    }

    @OnClick({R.id.profile_pic_layout
            , R.id.img_back
            , R.id.btn_continue
            , R.id.et_birth_date
            , R.id.tv_edit_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profile_pic_layout:
                runtimePermission.selectImage();
                break;
            case R.id.et_birth_date:
                // The chosen date comes back through sendDate, formatted with this pattern, for
                // example 1990-05-17.
                datePickerUtils.showDatePickerDialog(this, "yyyy-MM-dd");
                break;
            case R.id.btn_continue:
                if (deviceToken != null) {
                    // The current EditText contents are sent, not the dateOfBirth field, so a
                    // birth date loaded from the intent is sent even if the picker is never used.
                    editProfile(profilePic, etName, etPhone, etBirthDate);
                }
                break;
            case R.id.tv_edit_password:
                EditPasswordDialog editPasswordDialog = new EditPasswordDialog();
                editPasswordDialog.show(getSupportFragmentManager(), "EDIT_PASSWORD");
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onChooseImage(Uri uri, String path, File file, Bitmap bitmap, int size, RequestBody requestBody) {
        // Only the Uri is used; it is handed to the cropper, whose result returns to
        // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(uri)
                .start(EditPersonalInfoActivity.this);
    }

    @Override
    public void sendDate(String date, String unixTimeStamp, String hijriDate) {
        // dateOfBirth is stored here, but editProfile reads the birth date from etBirthDate
        // instead.
        dateOfBirth = date;
        etBirthDate.setText(date);
    }

    private void editProfile(MultipartBody.Part profilePic, EditText nameUser, EditText phoneUser
            , EditText dateOfBirth) {
        // The phone format check runs only if all three fields pass the general validation,
        // because of the short-circuit &&.
        if (ValidationUtils.validate(mContext, new EditText[]{nameUser, phoneUser, dateOfBirth})
                && ValidationUtils.KSAPhoneNumber(mContext, phoneUser)) {
            showProgressDialog(getResources().getString(R.string.please_wait));
            // The stored API token is sent with a fixed string in front of it, along with the user
            // id, the optional picture, the three trimmed text fields, the device token and the
            // platform name "Android".
            userRepo.updateUserPersonalInfo("sa3d01".concat(mSharedPrefManager.getUserData().getApiToken())
                    , mSharedPrefManager.getUserData().getId(), profilePic
                    , RequestBody.create(MediaType.parse("text/plain"), nameUser.getText().toString()
                            .trim())
                    , RequestBody.create(MediaType.parse("text/plain"), phoneUser.getText().toString()
                            .trim())
                    , RequestBody.create(MediaType.parse("text/plain"), dateOfBirth.getText().toString()
                            .trim()), deviceToken, "Android");
        }
    }


    @Override
    public void handleSuccessResponse(UserModel userModel) {
        hideProgressDialog();
        // The response model's token is replaced with the one fetched here, so the user saved in
        // shared preferences carries this device's token.
        userModel.setDeviceToken(deviceToken);
        mSharedPrefManager.setUserData(userModel);

        // Other screens listening on the default EventBus receive the updated user without
        // reloading it.
        EventBus.getDefault().post(new PerformUpdateProfile(userModel));

        mToaster.makeSuccessToast(getResources().getString(R.string.success_update_data));
        finish();
    }

    private void handleData(UserModel userModel) {
        etName.setText(userModel.getUsername());
        etPhone.setText(userModel.getMobile());
        etBirthDate.setText(userModel.getBirth_date());
        // Glide shows the placeholder image while the remote picture loads, and keeps showing it
        // if there is no image.
        Glide.with(mContext)
                .asBitmap()
                .apply(new RequestOptions().placeholder(R.drawable.user_placeholder))
                .load(userModel.getImage())
                .into(imgProfilePic);
    }

    /**
     * Static entry point: the model is put in as a Parcelable extra under the same "USER_MODEL"
     * key that getData reads.
     */
    public static void openEditPersonalInfoActivity(Context mContext, UserModel userModel) {
        Intent intent = new Intent(mContext, EditPersonalInfoActivity.class);
        intent.putExtra("USER_MODEL", userModel);
        mContext.startActivity(intent);
    }

    /**
     * The token arrives asynchronously; on failure an error toast is shown and deviceToken stays
     * null, which keeps the continue button inactive.
     */
    public void getDeviceToken() {
        FirebaseApp.initializeApp(this);
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    task.getException();
                    mToaster.makeErrorToast(getResources().getString(R.string.device_token_error));
                    return;
                }
                deviceToken = task.getResult().getToken();
            }
        });

    }
}
