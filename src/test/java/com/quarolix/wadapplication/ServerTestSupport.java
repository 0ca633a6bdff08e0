package com.quarolix.wadapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quarolix.wadapplication.data.model.saves.AssociationModel;
import com.quarolix.wadapplication.data.model.user.UserModel;
import com.quarolix.wadapplication.data.model.user.UserResponse;
import com.quarolix.wadapplication.data.network.AssociationApiService;
import com.quarolix.wadapplication.data.network.RetroWeb;
import com.quarolix.wadapplication.data.pref.SharedPrefManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import savesserver.SavesServer;

/**
 * Base of the tests: a fresh server replacement on a free loopback port for every test, the
 * app pointed at it, and the few steps the tests share (users made through the server's own API,
 * following a screen to the next one, waiting for HTTP results on the main looper).
 */
public abstract class ServerTestSupport {

    protected SavesServer server;
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void startServer() throws IOException {
        server = SavesServer.start(0, Paths.get("stubs/server/seed.properties"));
        System.setProperty(RetroWeb.ENDPOINT_SETTING, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(RetroWeb.ENDPOINT_SETTING);
    }

    /** Runs the main looper, where Rx delivers the HTTP results, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets every pending HTTP call finish (the server answers in milliseconds). */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An active user made through the server's API, approved (financial details on file) if asked. */
    protected UserModel createUser(String name, String mobile, boolean approved) throws IOException {
        RequestBody register = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("device_type", "Android").addFormDataPart("password", "secret1").build();
        UserModel user = call(new Request.Builder().url(server.baseUrl() + "user?username=" + name + "&mobile=" + mobile
                + "&birth_date=1990-01-01&device_token=device-" + mobile).post(register));
        String token = "sa3d01" + user.getApiToken();
        user = call(new Request.Builder().url(server.baseUrl() + "user/active").header("apiToken", token)
                .post(new FormBody.Builder().add("activation_code", server.lastSms(mobile)).build()));
        if (approved) {
            MediaType png = MediaType.parse("image/png");
            RequestBody details = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("id_image", "id.png", RequestBody.create(png, new byte[]{1, 2}))
                    .addFormDataPart("file", "report.png", RequestBody.create(png, new byte[]{3, 4}))
                    .build();
            user = call(new Request.Builder().url(server.baseUrl() + "user-details?bank_name=Riyad%20Bank&salary=9000"
                    + "&iban_number=SA0380000000608010167519&id_number=1234567890").header("apiToken", token).post(details));
        }
        return user;
    }

    /** A save ("open" or "closed") of 1000 a month a place, started that many months ago; its id. */
    protected static int createSave(UserModel owner, String type, String title, int places, int monthsAgo) {
        long start = LocalDate.now(ZoneOffset.UTC).minusMonths(monthsAgo).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        return saves().makeClosedAssociation(token(owner), type, title, "", String.valueOf(start),
                String.valueOf(places * 1000), String.valueOf(places), "1000", "Friends").blockingFirst().getData().getId();
    }

    protected static void joinSave(UserModel user, int saveId, int place) {
        assertTrue(saves().joinToAssociation(token(user), saveId, place).blockingFirst().isRequestSuccess());
    }

    /** The save as this user's app gets it. */
    protected static AssociationModel saveDetails(UserModel user, int saveId) {
        return saves().getAssociationDetails(saveId, token(user)).blockingFirst().getData();
    }

    private static AssociationApiService saves() {
        return RetroWeb.getRxClient().create(AssociationApiService.class);
    }

    private static String token(UserModel user) {
        return "sa3d01" + user.getApiToken();
    }

    /** Stores the user as a login does, so the app starts logged in. */
    protected static void logIn(UserModel user) {
        prefs().setUserData(user);
        prefs().setLoginStatus(true);
    }

    /** The app's stored user and settings. */
    protected static SharedPrefManager prefs() {
        return new SharedPrefManager(RuntimeEnvironment.getApplication());
    }

    /** Picks the picture from the gallery for the view that asks for one. */
    protected static void pickFromGallery(Activity screen, int id, File picture) {
        pickFromGallery(screen, id, Uri.fromFile(picture));
    }

    /** Picks the picture at this address from the gallery for the view that asks for one. */
    protected static void pickFromGallery(Activity screen, int id, Uri picture) {
        click(screen, id);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // drops the crop request that the picker sends after the picture
        }
    }

    /** Starts the screen that the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", intent != null);
        assertTrue("started " + intent.getComponent(), expected.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("not shown: " + activity.getResources().getResourceEntryName(id), view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at this position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags a finger across the view in twenty steps, 10 ms apart. */
    protected static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        for (int step = 0; step <= 20; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 20 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, action,
                    fromX + (toX - fromX) * step / 20, fromY + (toY - fromY) * step / 20, 0));
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private UserModel call(Request.Builder request) throws IOException {
        try (okhttp3.Response response = http.newCall(request.build()).execute()) {
            UserResponse body = new Gson().fromJson(response.body().string(), UserResponse.class);
            assertTrue(body.getMsg(), body.isRequestSuccess());
            return body.getData();
        }
    }
}
