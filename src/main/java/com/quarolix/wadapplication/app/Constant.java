/*
 * Holds the app's fixed values: enums that tie each constant to the int or string passed to its
 * constructor, and nested holders of request codes, preference strings, date and time patterns,
 * and dialog and intent tags. Each enum getter returns the value its constant was built with.
 */
package com.quarolix.wadapplication.app;

public class Constant {

    /**
     * Each int equals the constant's ordinal, for example INSTAGRAM carries 2.
     */
    public enum  SocialStatus{
        FACEBOOK(0),
        TWITTER(1),
        INSTAGRAM(2),
        SNAP(3);

        private int socialStatus;
        public int getSocialStatus(){   return socialStatus;    }
        SocialStatus(int socialStatus){ this.socialStatus = socialStatus;   }
    }

    public enum  NotificationStatus{

        JOINED("joined"),
        COMPLETED("completed"),
        CANCELLED("cancelled"),
        /**
         * The carried string is "notift_to_join", which differs from the constant name, so
         * matching must use getNotificationStatus rather than name().
         */
        NOTIFI_TO_JOIN("notift_to_join"),
        /**
         * INVITE carries "invitation", another case where the name and the string differ.
         */
        INVITE("invitation"),
        APPROVED("approved"),
        ADMIN("admin"),
        ASSOCIATION("association");

        private String notificationStatus;
        public String getNotificationStatus(){   return notificationStatus;    }
        NotificationStatus(String notificationStatus){ this.notificationStatus = notificationStatus;   }

    }

    /**
     * getPaidStatus returns the strings "true" and "false", not boolean values; ApprovedStatus
     * below works the same way.
     */
    public enum  PaidStatus{
        TRUE("true"),
        FALSE("false");

        private String paidStatus;
        public String getPaidStatus(){   return paidStatus;    }
        PaidStatus(String paidStatus){ this.paidStatus = paidStatus;   }

    }

    public enum  ApprovedStatus{
        TRUE("true"),
        FALSE("false");

        private String approvedStatus;
        public String getApprovedStatus(){   return approvedStatus;    }
        ApprovedStatus(String approvedStatus){ this.approvedStatus = approvedStatus;   }

    }


    /**
     * PUBLIC_SAVE maps to "open" and PRIVATE_SAVE to "closed", and getSaveType returns these
     * strings rather than the names.
     */
    public enum  SaveTypes{
        PUBLIC_SAVE("open"),
        PRIVATE_SAVE("closed");

        private String saveType;
        public String getSaveType(){   return saveType;    }
        SaveTypes(String saveType){ this.saveType = saveType;   }

    }

    /**
     * The constructor takes a parameter named status and stores it in the field userStatus.
     */
    public enum  userStatus{
        NOT_ACTIVE("not_active"),
        ACTIVE("active");

        private String userStatus;
        public String getUserStatus(){   return userStatus;    }
        userStatus(String status){ this.userStatus = status;   }

    }

    /**
     * getMediaType returns "image" or "video".
     */
    public enum  MediaPicker{
        IMAGE_PICKER("image"),
        VIDEO_PICKER("video");

        private String mediaType;
        public String getMediaType(){   return mediaType;    }
        MediaPicker(String mediaType){ this.mediaType = mediaType;   }

    }

    /**
     * The request codes run from 5 to 9 and the result codes from 104 to 108, so no request code
     * equals a result code.
     */
    public static class RequestCode{
        public static final int IMAGE_REQUEST_CODE  = 5;
        public static final int CAMERA_REQUEST_CODE = 6;
        public static final int RECORD_AUDIO_REQUEST_CODE = 7;
        public static final int TEXT_FILES_REQUEST_CODE = 8;
        public static final int VIDEO_REQUEST_CODE = 9;
        public static final int IMAGE_REQUEST_RESULT_CODE = 104;
        public static final int CAMERA_REQUEST_RESULT_CODE = 105;
        public static final int TEXT_FILES_REQUEST_RESULT_CODE = 106;
        public static final int VIDEO_REQUEST_RESULT_CODE = 107;
        public static final int CAMERA_VIDEO_REQUEST_RESULT_CODE = 108;

    }

    /**
     * These values are plain strings, so renaming a constant is harmless, but changing its value
     * changes the string used wherever that key is read or written.
     */
    public static class SharedPrefKey {
        public static final String SHARED_PREF_NAME = "katra_shared_pref";
        public static final String LOGIN_STATUS     = "katra_login_status";
        public static final String USER             = "katra_user_data";
        public static final String Notification     = "notification_user_data";
    }


    public static class DateAndTimeFormat {
        public static final String DATE_FORMAT = "yyyy-MM-dd";
        /**
         * HH is the 24-hour field, so times range from 00:00:00 to 23:59:59.
         */
        public static final String TIME_FORMAT = "HH:mm:ss";
    }

    public static class ServiceFileKeys {

    }

    public static class FragmentTags {

        }


    /**
     * Each tag's value is the same as its constant name.
     */
    public static class DialogTags {
        public static final String TRANSFER_TAG = "TRANSFER_TAG";
        public static final String EDIT_PASSWORD = "EDIT_PASSWORD";
        public static final String SHOW_IMAGE = "SHOW_IMAGE";
    }

    /**
     * Each value matches its constant name, so the key string of an extra reads the same as the
     * constant that names it.
     */
    public static class IntentTags {
        public static final String FILE_PATH = "FILE_PATH";
        public static final String PHONE_NUMBER = "PHONE_NUMBER";
        public static final String ACTIVATION_CODE = "ACTIVATION_CODE";
        public static final String SAVE_ID = "SAVE_ID";
        public static final String TRANSFER_AMOUNT = "TRANSFER_AMOUNT";
        public static final String ANSWER = "ANSWER";
        public static final String IS_OWNER = "IS_OWNER";
        public static final String IS_CREATE = "IS_CREATE";
        public static final String USER_MODEL = "USER_MODEL";
    }
}
