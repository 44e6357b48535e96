// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The entry point: initialisation, sign-in and sign-out of one user at a time, and the SDK
 * listeners. There is no server: any non-empty UserSig is accepted once initSDK has run with an
 * app id above 0. kickOffline and expireUserSig end a session the way the server would.
 *
 * Callbacks and listeners run on the main thread: at once when called from it, else posted to it.
 * State changes (signed in or not) take effect before the call returns.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Error codes this replacement reports. */
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_FILE_NOT_FOUND = 6004;
    public static final int ERR_IO_OPERATION_FAILED = 6022;
    public static final int ERR_MSG_NOT_FOUND = 6223;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final Map<String, V2TIMUserFullInfo> users = new ConcurrentHashMap<>();
    private volatile int sdkAppID;
    private volatile int logLevel = V2TIMSDKConfig.V2TIM_LOG_INFO;
    private volatile String loginUser;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    /** Remembers the app id; false (and nothing kept) when it is not above 0. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (sdkAppID <= 0) {
            return false;
        }
        this.sdkAppID = sdkAppID;
        if (config != null) {
            logLevel = config.getLogLevel();
        }
        onMain(() -> {
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnecting();
            }
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnectSuccess();
            }
        });
        return true;
    }

    /** Signs out and forgets the app id. Listeners stay. */
    public void unInitSDK() {
        loginUser = null;
        sdkAppID = 0;
    }

    /** The app id initSDK kept, or 0. */
    public int getSDKAppID() {
        return sdkAppID;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /**
     * Succeeds when initialised and both values are non-empty; signing in as another user ends the
     * session of the one before.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (sdkAppID <= 0) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        users.computeIfAbsent(userID, V2TIMUserFullInfo::new);
        loginUser = userID;
        succeed(callback);
    }

    /** Ends the session; succeeds also when no one is signed in. */
    public void logout(V2TIMCallback callback) {
        loginUser = null;
        succeed(callback);
    }

    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    /** The signed-in user, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Ends the session of userID as if it signed in elsewhere, and tells the listeners through
     * onKickedOffline. False (and nothing told) when userID is not the one signed in.
     */
    public boolean kickOffline(String userID) {
        if (userID == null || !userID.equals(loginUser)) {
            return false;
        }
        loginUser = null;
        onMain(() -> {
            for (V2TIMSDKListener l : sdkListeners) {
                l.onKickedOffline();
            }
        });
        return true;
    }

    /** As kickOffline, but reported through onUserSigExpired. */
    public boolean expireUserSig(String userID) {
        if (userID == null || !userID.equals(loginUser)) {
            return false;
        }
        loginUser = null;
        onMain(() -> {
            for (V2TIMSDKListener l : sdkListeners) {
                l.onUserSigExpired();
            }
        });
        return true;
    }

    V2TIMUserFullInfo userInfo(String userID) {
        return userID == null ? null : users.computeIfAbsent(userID, V2TIMUserFullInfo::new);
    }

    static void onMain(Runnable task) {
        Looper main = Looper.getMainLooper();
        if (main == null || Looper.myLooper() == main) {
            task.run();
        } else {
            new Handler(main).post(task);
        }
    }

    static void succeed(V2TIMCallback callback) {
        if (callback != null) {
            onMain(callback::onSuccess);
        }
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            onMain(() -> callback.onError(code, desc));
        }
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            onMain(() -> callback.onError(code, desc));
        }
    }

    static void fail(V2TIMDownloadCallback callback, int code, String desc) {
        if (callback != null) {
            onMain(() -> callback.onError(code, desc));
        }
    }
}
