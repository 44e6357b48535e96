// A small replacement of the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: no
// registry serves the SDK for this JVM. Users, conversations and messages live in memory.
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;

/**
 * Makes, sends, keeps and revokes one-to-one messages. Each signed-in user has its own
 * conversations, one per peer, kept in memory in the order sent or received. Nothing leaves the
 * process but the reports to the app's back-end: receiveC2CMessage and revokeReceivedMessage stand
 * for what the server would deliver from a peer.
 *
 * Each message sent, received or revoked is reported to the app's back-end first, as the IM
 * server's callbacks after a message is sent (C2C.CallbackAfterSendMsg) or revoked
 * (C2C.CallbackAfterMsgWithDraw) do: here to the back-end replacement, which keeps it in the chat
 * history of the card its cloudCustomData names. A report that fails leaves the message as it is.
 */
public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();
    static final String CALLBACK_URL = "https://api.example:10112/cloud/imsys/im/callback";
    /** Reports, in the order made, and what waits for them (results, deliveries). */
    private static final ExecutorService SERVER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-server");
        t.setDaemon(true);
        return t;
    });

    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    /** "owner\npeer" to the messages of that conversation, oldest first. */
    private final Map<String, List<V2TIMMessage>> conversations = new HashMap<>();

    protected V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, String extension) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new V2TIMCustomElem(data, description, extension));
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath));
    }

    /** duration in seconds. */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration));
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, new V2TIMVideoElem(videoFilePath, duration, snapshotPath));
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FILE, new V2TIMFileElem(filePath, fileName));
    }

    public V2TIMMessage createLocationMessage(String desc, double longitude, double latitude) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION, new V2TIMLocationElem(desc, longitude, latitude));
    }

    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FACE, new V2TIMFaceElem(index, data));
    }

    private static String key(String owner, String peer) {
        return owner + "\n" + peer;
    }

    private static String mediaPath(V2TIMMessage msg) {
        switch (msg.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return msg.getImageElem().getPath();
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return msg.getSoundElem().getPath();
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return msg.getVideoElem().getVideoPath();
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                return msg.getFileElem().getPath();
            default:
                return null;
        }
    }

    /**
     * Sends to one user (groupID null; this replacement has no groups). The message joins the
     * conversation with `receiver` at once with status 1 (sending), then turns 2 (sent) once
     * reported, or 3 (failed) when its media file is missing. Returns the message id, or null when
     * not sent at all.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (message == null || receiver == null || receiver.isEmpty() || (groupID != null && !groupID.isEmpty())) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "a message and a receiver are needed (no groups)");
            return null;
        }
        if (owner == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        synchronized (conversations) {
            List<V2TIMMessage> list = conversations.computeIfAbsent(key(owner, receiver), k -> new ArrayList<>());
            message.place(true, owner, receiver, null, list.size() + 1, priority, offlinePushInfo);
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SENDING);
            list.add(message);
        }
        String path = mediaPath(message);
        boolean isMedia = message.getElemType() >= V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE
                && message.getElemType() <= V2TIMMessage.V2TIM_ELEM_TYPE_FILE;
        if (isMedia && (path == null || !new File(path).isFile())) {
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            V2TIMManager.fail(callback, V2TIMManager.ERR_FILE_NOT_FOUND, "file not found: " + path);
            return message.getMsgID();
        }
        SERVER.execute(() -> {
            report("C2C.CallbackAfterSendMsg", message, owner, receiver);
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
            if (callback != null) {
                V2TIMManager.onMain(() -> {
                    if (isMedia) {
                        callback.onProgress(100);
                    }
                    callback.onSuccess(message);
                });
            }
        });
        return message.getMsgID();
    }

    /**
     * Stands for the server delivering a message from `senderID` to the signed-in user: it joins
     * their conversation as received and sent, and the listeners get onRecvNewMessage. Returns the
     * message, or null when no one is signed in.
     */
    public V2TIMMessage receiveC2CMessage(String senderID, V2TIMMessage message) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null || senderID == null || message == null) {
            return null;
        }
        V2TIMManager.getInstance().userInfo(senderID);
        synchronized (conversations) {
            List<V2TIMMessage> list = conversations.computeIfAbsent(key(owner, senderID), k -> new ArrayList<>());
            message.place(false, senderID, senderID, null, list.size() + 1,
                    V2TIMMessage.V2TIM_PRIORITY_NORMAL, null);
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
            list.add(message);
        }
        SERVER.execute(() -> {
            report("C2C.CallbackAfterSendMsg", message, senderID, owner);
            V2TIMManager.onMain(() -> {
                for (V2TIMAdvancedMsgListener l : listeners) {
                    l.onRecvNewMessage(message);
                }
            });
        });
        return message;
    }

    /**
     * Stands for the peer revoking a message it sent to the signed-in user: its status turns 6 and
     * the listeners get onRecvMessageRevoked. False when no such received message exists.
     */
    public boolean revokeReceivedMessage(String msgID) {
        V2TIMMessage msg = find(msgID);
        if (msg == null || msg.isSelf()) {
            return false;
        }
        msg.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED);
        V2TIMUserFullInfo operator = V2TIMManager.getInstance().userInfo(msg.getSender());
        String owner = V2TIMManager.getInstance().getLoginUser();
        SERVER.execute(() -> {
            report("C2C.CallbackAfterMsgWithDraw", msg, msg.getSender(), owner);
            V2TIMManager.onMain(() -> {
                for (V2TIMAdvancedMsgListener l : listeners) {
                    l.onRecvMessageRevoked(msgID, operator, null);
                }
            });
        });
        return true;
    }

    /**
     * Up to `count` messages of the conversation with userID, newest first, older than lastMsg
     * (from the newest when lastMsg is null). Revoked ones are included with status 6.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (userID == null || userID.isEmpty() || count <= 0) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "userID and a count above 0 are needed");
            return;
        }
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (conversations) {
            List<V2TIMMessage> list = conversations.getOrDefault(key(owner, userID), Collections.emptyList());
            int end = list.size();
            if (lastMsg != null) {
                end = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getMsgID().equals(lastMsg.getMsgID())) {
                        end = i;
                        break;
                    }
                }
            }
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                page.add(list.get(i));
            }
        }
        if (callback != null) {
            V2TIMManager.onMain(() -> callback.onSuccess(page));
        }
    }

    /** The signed-in user's messages with these ids, in the order asked; unknown ids are skipped. */
    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> found = new ArrayList<>();
        if (messageIDList != null) {
            for (String id : messageIDList) {
                V2TIMMessage msg = find(id);
                if (msg != null) {
                    found.add(msg);
                }
            }
        }
        if (callback != null) {
            V2TIMManager.onMain(() -> callback.onSuccess(found));
        }
    }

    /** Revokes a message the signed-in user sent: its status turns 6 (revoked). */
    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMMessage stored = msg == null ? null : find(msg.getMsgID());
        if (stored == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_MSG_NOT_FOUND, "message not found");
            return;
        }
        if (!stored.isSelf() || stored.getStatus() != V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "only a sent message of one's own can be revoked");
            return;
        }
        stored.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED);
        String owner = V2TIMManager.getInstance().getLoginUser();
        SERVER.execute(() -> {
            report("C2C.CallbackAfterMsgWithDraw", stored, owner, stored.getUserID());
            V2TIMManager.succeed(callback);
        });
    }

    /**
     * Posts one callback to the back-end: who to whom, the message's time and sequence (its key),
     * its cloudCustomData, element type and, for a message sent, its text, custom data or file.
     */
    private static void report(String command, V2TIMMessage msg, String from, String to) {
        try {
            JSONObject body = new JSONObject().put("CallbackCommand", command).put("From_Account", from)
                    .put("To_Account", to).put("MsgTime", msg.getTimestamp()).put("MsgSeq", msg.getSeq())
                    .put("CloudCustomData", msg.getCloudCustomData()).put("ElemType", msg.getElemType());
            String path = mediaPath(msg);
            if (command.endsWith("SendMsg")) {
                if (msg.getTextElem() != null) {
                    body.put("Text", msg.getTextElem().getText());
                } else if (msg.getCustomElem() != null) {
                    body.put("Text", new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                } else if (path != null) {
                    body.put("FileName", new File(path).getName()).put("FileData",
                            Base64.getEncoder().encodeToString(Files.readAllBytes(new File(path).toPath())));
                }
                if (msg.getSoundElem() != null) {
                    body.put("Second", msg.getSoundElem().getDuration());
                }
            }
            HttpURLConnection c = (HttpURLConnection) new URL(CALLBACK_URL).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (Exception e) {
            System.err.println("IM replacement: " + command + " not reported: " + e);
        }
    }

    private V2TIMMessage find(String msgID) {
        String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null || msgID == null) {
            return null;
        }
        String prefix = owner + "\n";
        synchronized (conversations) {
            for (Map.Entry<String, List<V2TIMMessage>> e : conversations.entrySet()) {
                if (!e.getKey().startsWith(prefix)) {
                    continue;
                }
                for (V2TIMMessage m : e.getValue()) {
                    if (m.getMsgID().equals(msgID)) {
                        return m;
                    }
                }
            }
        }
        return null;
    }
}
