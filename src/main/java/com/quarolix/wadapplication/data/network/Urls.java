/*
 * Holds the base URL, client constants and the relative endpoint paths that the Retrofit
 * interfaces use in their annotations. Because the paths have no leading slash, Retrofit appends
 * each one to ENDPOINT. Several constants share a path, and the HTTP method or a trailing path
 * segment tells those calls apart.
 */
package com.quarolix.wadapplication.data.network;

public class Urls {


    /**
     * The trailing slash matters, since without it a relative path such as "user/login" would
     * replace the last segment of the base path instead of being appended after it.
     */
    public static final String ENDPOINT = "https://app-server.example/api/v1/";
    public static final String DEVICE_TYPE = "Android";
    public static final String BASE_TOKEN = "BASE_TOKEN_PLACEHOLDER";

    // user methods
    public static final String REGISTER = "user";
    /**
     * Same path as REGISTER; UserRepoApiService appends "/{id}" to it to read and update a
     * profile.
     */
    public static final String PROFILE = "user";
    public static final String COMPLETE_REGISTER = "user-details";
    public static final String LOGIN = "user/login";
    public static final String LOGOUT = "user/logout";
    public static final String RESEND_Code = "user/resend_code";
    public static final String ACTIVATE_ACCOUNT = "user/active";
    public static final String RESET_PASSWORD = "user/reset_password";
    public static final String UPDATE_PASSWORD = "user/update_password";
    /**
     * Same path as UPDATE_PASSWORD; the password calls in UserRepoApiService use UPDATE_PASSWORD.
     */
    public static final String CHANGE_PASSWORD = "user/update_password";
    public static final String PROFILE_IMAGE = "image";
    public static final String IDENTIFICATION_IMAGE = "id_image";
    public static final String PERSONAL_FINANCIAL_FILE = "file";
    public static final String BANK = "bank";
    public static final String WALLET = "user/wallet";

    //    association methods
    public static final String ASSOCIATION = "association";
    /**
     * Same path as ASSOCIATION, so a GET lists associations and a form POST creates one.
     */
    public static final String MAKE_ASSOCIATION = "association";
    public static final String JOIN_ASSOCIATION = "association/subscription";
    public static final String SEARCH_ASSOCIATION = "association/search";
    public static final String INVITE = "association/invitation";   //POST
    public static final String TRANSFER = "transfer";
    public static final String DELETE_MEMBER = "association/empty_place";
    public static final String ALL_ASSOCIATION = "association/admin";

    //    notification methods
    public static final String NOTIFICATIONS = "notification";
    /**
     * Used by a GET that sends only the token header.
     */
    public static final String READ_NOTIFICATIONS = "read_notification";


    // general methods
    public static final String SETTING = "settings";
    public static final String FAQ = "faq";
    public static final String CONTACT = "contact";
    public static final String REASONS = "contact/reasons";


}
