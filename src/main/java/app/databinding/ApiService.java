/*
 * Each public method builds an okhttp request and hands it to call, which adds the bearer token
 * when asked, enqueues it and returns a fresh LiveData; Reply later unwraps the envelope and maps
 * its result into the requested type with fromJson. Form posts go through post, bean bodies
 * through postJson (serialized by toJson), uploads through files. The config and SMS-text calls
 * skip call and the envelope: their own Reply subclasses map the flat reply and post their own
 * failure value. One shared instance holds the client and the token prefs.
 */
package app.databinding;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvafen.benminote.network.Model.BackgroundDownloadResponse;
import com.pelvafen.benminote.network.Model.BackgroundTeacherWriteResponse;
import com.pelvafen.benminote.network.Model.BasicInfo;
import com.pelvafen.benminote.network.Model.CloundFolderInfo;
import com.pelvafen.benminote.network.Model.CloundNoteInfo;
import com.pelvafen.benminote.network.Model.CloundUpdateFolderRequest;
import com.pelvafen.benminote.network.Model.CloundUpdateNoteRequest;
import com.pelvafen.benminote.network.Model.DeviceBindRequest;
import com.pelvafen.benminote.network.Model.DeviceBindingsInfo;
import com.pelvafen.benminote.network.Model.EngineeringModeResponse;
import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.network.Model.ShareContentResponse;
import com.pelvafen.benminote.network.Model.TokenResponse;
import com.pelvafen.benminote.network.Model.YunpianResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.notes.entity.NoteRecord;
import androidx.lifecycle.MutableLiveData;
import cn.renrador.pen.http.HttpConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The client of the app's own server, at the server setting (HttpConfig.server()) + "/api". Every
 * call runs on okhttp's threads and posts its reply to the LiveData it returned: the server's
 * {status,message,result,timestamp} envelope, or ResponseBody.failed() when the call or its
 * parsing fails. The access token goes with every call but the login, register and code calls.
 */
public class ApiService {
    /**
     * Content type of postJson bodies.
     */
    static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Content type of every uploaded file part.
     */
    static final MediaType OCTETS = MediaType.get("application/octet-stream");
    /**
     * Set once by getInstance and shared by all callers.
     */
    static ApiService instance;

    /**
     * One okhttp client for every call, so all calls share its connection pool and dispatcher
     * threads.
     */
    public final OkHttpClient client = new OkHttpClient();
    public final SharedPreferences prefs;

    ApiService(Context context) {
        // The prefs file and key that UserPrefs keeps the token under.
        this.prefs = context.getSharedPreferences("bratafen_note_pref", 0);
    }

    /**
     * synchronized, so two threads calling at once still get one instance; only the application
     * context is kept by the singleton.
     */
    public static synchronized ApiService getInstance(Context context) {
        if (instance == null) {
            instance = new ApiService(context.getApplicationContext());
        }
        return instance;
    }

    // Accounts (no token)

    public MutableLiveData<ResponseBody<TokenResponse>> login(String phone, String password) {
        // auth false: no Authorization header is added even when a token is stored.
        return post("/account/login", false, TokenResponse.class, "phone", phone, "password", password);
    }

    public MutableLiveData<ResponseBody<TokenResponse>> loginByOpenId(String openId, String type) {
        return post("/account/login/openid", false, TokenResponse.class, "openId", openId, "type", type);
    }

    public MutableLiveData<ResponseBody<TokenResponse>> register(String phone, String vcode, String password) {
        return post("/account/register", false, TokenResponse.class, "phone", phone, "vcode", vcode, "password", password);
    }

    public MutableLiveData<ResponseBody> registerByEmail(String email, String code, String password) {
        // Object.class as the result type hands back whatever result JSON the server sends,
        // unmapped.
        return post("/account/register/email", false, Object.class, "email", email, "code", code, "password", password);
    }

    public MutableLiveData<ResponseBody> sendSmsCode(String phone) {
        return post("/account/sms-code", false, Object.class, "phone", phone);
    }

    public MutableLiveData<ResponseBody> sendEmailCode(String email) {
        return post("/account/email-code", false, Object.class, "email", email);
    }

    public MutableLiveData<ResponseBody<Boolean>> checkPhoneBound(String phone) {
        // A GET with the phone as a query parameter, sent without the token.
        return call(new Request.Builder().url(url("/account/phone-bound").newBuilder()
                .addQueryParameter("phone", phone).build()), false, Boolean.class);
    }

    public MutableLiveData<ResponseBody> resetPassword(String phone, String vcode, String password) {
        return post("/account/password/reset", false, Object.class, "phone", phone, "vcode", vcode, "password", password);
    }

    public MutableLiveData<ResponseBody> resetPasswordByEmail(String email, String code, String password) {
        return post("/account/password/reset/email", false, Object.class, "email", email, "code", code, "password", password);
    }

    /** The SMS service's own {code,msg} reply, not an envelope. */
    public MutableLiveData<YunpianResponse> sendSmsText(String mobile, String code) {
        MutableLiveData<YunpianResponse> sms = new MutableLiveData<>();
        // This Reply has no LiveData; both handle and fail are overridden, so its own live field
        // is never used.
        client.newCall(new Request.Builder().url(url("/sms/send"))
                .post(new FormBody.Builder().add("mobile", mobile).add("code", code).build()).build())
                .enqueue(new Reply(null, null) {
                    @Override
                    void handle(String text) throws Exception {
                        sms.postValue((YunpianResponse) fromJson(new JSONObject(text), YunpianResponse.class));
                    }

                    @Override
                    void fail() {
                        YunpianResponse failed = new YunpianResponse();
                        // A failed call, an HTTP error or a parse error posts this code -1 reply
                        // in place of a parsed one.
                        failed.code = -1;
                        failed.msg = "FAILED";
                        sms.postValue(failed);
                    }
                });
        return sms;
    }

    // Account links and profile

    public MutableLiveData<ResponseBody> bindAccount(String openId, String type, String phone, String vcode, boolean phoneBound) {
        // phoneBound is sent as the text true or false, and the result is mapped as a
        // TokenResponse.
        return post("/account/bind", true, TokenResponse.class, "openId", openId, "type", type, "phone", phone,
                "vcode", vcode, "phoneBound", String.valueOf(phoneBound));
    }

    /** Drops the link of this third-party type. */
    public MutableLiveData<ResponseBody> unbindAccount(String type) {
        return post("/account/unbind", true, Object.class, "type", type);
    }

    /** The avatar; the result is the URL it is served at. */
    public MutableLiveData<ResponseBody<String>> uploadFile(File file) {
        // One multipart part named file, sent as octet-stream under the file's own name.
        return call(new Request.Builder().url(url("/user/avatar")).post(files("file", file)), true, String.class);
    }

    public MutableLiveData<ResponseBody> updateBasicInfo(BasicInfo info) {
        // Sent with the token, as JSON of info's public non-null fields.
        return postJson("/user/basic-info", info, Object.class);
    }

    // Pen bindings

    public MutableLiveData<ResponseBody<List<DeviceBindingsInfo>>> getDeviceBindings() {
        // listOf tells fromJson to map each array item to a DeviceBindingsInfo.
        return get("/device/bindings", listOf(DeviceBindingsInfo.class));
    }

    public MutableLiveData<ResponseBody<DeviceBindingsInfo>> bindDevice(DeviceBindRequest request) {
        return postJson("/device/bind", request, DeviceBindingsInfo.class);
    }

    public MutableLiveData<ResponseBody> unbindDevice(int bindingId) {
        return post("/device/unbind", true, Object.class, "bindingId", String.valueOf(bindingId));
    }

    // Cloud notes and folders

    public MutableLiveData<ResponseBody<List<CloundNoteInfo>>> getCloudNotes(int page) {
        // The page number goes in the query string; SyncTask reads pages until one holds fewer
        // than 20 items.
        return get("/cloud/notes?page=" + page, listOf(CloundNoteInfo.class));
    }

    /** Creates the cloud copy of a local note; data is its strokes' JSON, or null. */
    public MutableLiveData<ResponseBody<CloundNoteInfo>> uploadNote(NoteRecord note, String data) {
        // No noteId or usn is set: the reply carries the server's, which SyncTask stores.
        CloundUpdateNoteRequest request = new CloundUpdateNoteRequest();
        request.noteName = note.title;
        request.content = note.text;
        request.language = note.lang;
        request.data = data;
        // A note with no folder is sent under folder 0.
        request.upperFolderId = note.upperFolder == null ? 0L : note.upperFolder;
        request.collect = note.isCollected;
        request.appCreateTime = note.createTime == null ? null : note.createTime.getTime();
        request.appUpdateTime = note.updateTime == null ? null : note.updateTime.getTime();
        // Recognition text takes precedence: a note flagged as both is sent as type 1.
        request.type = note.isRecognitionTxt ? "1" : note.isTranslationTxt ? "2" : "0";
        request.background = note.paper;
        return postJson("/cloud/note", request, CloundNoteInfo.class);
    }

    public MutableLiveData<ResponseBody<CloundNoteInfo>> updateNote(CloundUpdateNoteRequest request) {
        return postJson("/cloud/note/update", request, CloundNoteInfo.class);
    }

    public MutableLiveData<ResponseBody> deleteCloudNote(int noteId) {
        // noteId is the cloud id, not the local row id.
        return post("/cloud/note/delete", true, Object.class, "noteId", String.valueOf(noteId));
    }

    public MutableLiveData<ResponseBody<List<CloundFolderInfo>>> getCloudFolders(int page) {
        return get("/cloud/folders?page=" + page, listOf(CloundFolderInfo.class));
    }

    /** The user's first, empty folder tree. */
    public MutableLiveData<ResponseBody<CloundFolderInfo>> createCloudFolder(long time) {
        CloundUpdateFolderRequest request = new CloundUpdateFolderRequest();
        // Empty data and one time for both stamps make the first tree, sent through the same
        // endpoint as later tree updates.
        request.data = "";
        request.appCreateTime = time;
        request.appUpdateTime = time;
        return updateCloudFolder(request);
    }

    public MutableLiveData<ResponseBody<CloundFolderInfo>> updateCloudFolder(CloundUpdateFolderRequest request) {
        return postJson("/cloud/folder", request, CloundFolderInfo.class);
    }

    // Shares

    /** The result is the share's URL, which the QR code holds. */
    public MutableLiveData<ResponseBody<String>> uploadImages(List<File> images) {
        // Every image is a part under the same name, files, in list order.
        return call(new Request.Builder().url(url("/share")).post(files("files", images.toArray(new File[0]))), true, String.class);
    }

    /** Takes the share id, or the whole share URL. */
    public MutableLiveData<ResponseBody<ShareContentResponse>> getShareContent(String shareId) {
        // Keeps only what follows the last slash: s/abc gives abc, and an id with no slash is sent
        // whole, since lastIndexOf gives -1 and the substring starts at 0.
        return get("/share/" + shareId.substring(shareId.lastIndexOf('/') + 1), ShareContentResponse.class);
    }

    // Backgrounds

    public MutableLiveData<ResponseBody<List<BackgroundDownloadResponse>>> getBackgroundList() {
        return get("/backgrounds", listOf(BackgroundDownloadResponse.class));
    }

    public MutableLiveData<ResponseBody<List<BackgroundDownloadResponse>>> getBackgrounds() {
        // Same request as getBackgroundList.
        return getBackgroundList();
    }

    public MutableLiveData<ResponseBody<BackgroundDownloadResponse>> getBackground(int id) {
        return get("/backgrounds/" + id, BackgroundDownloadResponse.class);
    }

    public MutableLiveData<ResponseBody<BackgroundDownloadResponse>> downloadNote(int id) {
        // Same request as getBackground(id).
        return getBackground(id);
    }

    public MutableLiveData<ResponseBody<BackgroundTeacherWriteResponse>> submitTeacherWrite(int id, int type, String imagePath, String filePath) {
        File image = new File(imagePath);
        File file = new File(filePath);
        // Three form parts: the type as text, then the image and the file under their own file
        // names.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", String.valueOf(type))
                .addFormDataPart("image", image.getName(), RequestBody.create(OCTETS, image))
                .addFormDataPart("file", file.getName(), RequestBody.create(OCTETS, file)).build();
        return call(new Request.Builder().url(url("/backgrounds/" + id + "/teacher-write")).post(body), true, BackgroundTeacherWriteResponse.class);
    }

    // App config

    /** The flat config reply, or EngineeringModeResponse.failed(). */
    public MutableLiveData<EngineeringModeResponse> getAppConfig() {
        MutableLiveData<EngineeringModeResponse> config = new MutableLiveData<>();
        // Built without call, so no token is sent, and the reply is mapped whole as an
        // EngineeringModeResponse instead of as an envelope.
        client.newCall(new Request.Builder().url(url("/app/config")).build()).enqueue(new Reply(null, null) {
            @Override
            void handle(String text) throws Exception {
                config.postValue((EngineeringModeResponse) fromJson(new JSONObject(text), EngineeringModeResponse.class));
            }

            @Override
            void fail() {
                config.postValue(EngineeringModeResponse.failed());
            }
        });
        return config;
    }

    // Requests

    HttpUrl url(String path) {
        // The path follows /api, e.g. /cloud/notes?page=2 becomes the server setting plus
        // /api/cloud/notes?page=2; HttpUrl.get throws IllegalArgumentException when the result is
        // not a valid http or https URL.
        return HttpUrl.get(HttpConfig.server() + "/api" + path);
    }

    <T> MutableLiveData<T> get(String path, Type resultType) {
        // Every GET goes through here and so always carries the token.
        return call(new Request.Builder().url(url(path)), true, resultType);
    }

    <T> MutableLiveData<T> post(String path, boolean auth, Type resultType, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        // fields holds name, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < fields.length; i += 2) {
            // A null value is sent as an empty field, e.g. phone, 123, vcode, null gives
            // phone=123&vcode=.
            form.add(fields[i], fields[i + 1] == null ? "" : fields[i + 1]);
        }
        return call(new Request.Builder().url(url(path)).post(form.build()), auth, resultType);
    }

    <T> MutableLiveData<T> postJson(String path, Object bean, Type resultType) {
        // Always sent with the token; toJson turns the bean into the body before the call is
        // enqueued.
        return call(new Request.Builder().url(url(path)).post(RequestBody.create(JSON, toJson(bean).toString())), true, resultType);
    }

    static RequestBody files(String name, File... files) {
        // Each file becomes its own part under the same name.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            body.addFormDataPart(name, file.getName(), RequestBody.create(OCTETS, file));
        }
        return body.build();
    }

    <T> MutableLiveData<T> call(Request.Builder request, boolean auth, Type resultType) {
        // The token is read on each call, so one saved after a login applies to the next request.
        String token = prefs.getString("access_token", null);
        // With auth but no stored token the request goes out without the header.
        if (auth && token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        MutableLiveData<T> live = new MutableLiveData<>();
        // enqueue returns at once; the reply is posted later from okhttp's thread, so callers see
        // a null value until then.
        client.newCall(request.build()).enqueue(new Reply(live, resultType));
        return live;
    }

    /** Hands a reply's text to handle; a failed call, an HTTP error or a parse error go to fail. */
    static class Reply implements Callback {
        /**
         * Raw type, so one Reply serves every result type; null for the subclasses that post their
         * own values.
         */
        final MutableLiveData live;
        final Type resultType;

        Reply(MutableLiveData live, Type resultType) {
            this.live = live;
            this.resultType = resultType;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Network errors, timeouts and cancellation all end here.
            fail();
        }

        @Override
        public void onResponse(Call call, Response response) {
            // try-with-resources closes the response on every path, including when handle throws.
            try (Response closing = response) {
                if (!response.isSuccessful()) {
                    // Thrown only to reach the same catch as parse errors, so any non-2xx status
                    // becomes fail.
                    throw new IOException("HTTP " + response.code());
                }
                // string reads the whole body into memory before parsing.
                handle(response.body().string());
            } catch (Exception e) {
                fail();
            }
        }

        @SuppressWarnings("unchecked")
        void handle(String text) throws Exception {
            JSONObject json = new JSONObject(text);
            // A wrapped reply ({headers, body, statusCode}) carries the envelope in body.
            if (json.optJSONObject("body") != null) {
                json = json.getJSONObject("body");
            }
            ResponseBody body = new ResponseBody();
            // status stays null when the key is missing; message defaults to empty.
            body.status = json.optString("status", null);
            body.message = json.optString("message", "");
            body.timestamp = json.optString("timestamp", null);
            // isNull is also true for a missing key, so both leave result null; otherwise fromJson
            // maps it into resultType, and a mapping error goes to fail.
            body.result = json.isNull("result") ? null : fromJson(json.get("result"), resultType);
            live.postValue(body);
        }

        @SuppressWarnings("unchecked")
        void fail() {
            // Callers receive ResponseBody.failed() in place of a parsed reply.
            live.postValue(ResponseBody.failed());
        }
    }

    // JSON mapping over the beans' public fields

    static Type listOf(Class<?> element) {
        // An anonymous ParameterizedType for List of element, so fromJson can read the element
        // class; e.g. listOf(CloundNoteInfo.class) maps each array item to a CloundNoteInfo.
        return new ParameterizedType() {
            public Type[] getActualTypeArguments() {
                return new Type[]{element};
            }

            public Type getRawType() {
                return List.class;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

    static Object fromJson(Object json, Type type) throws Exception {
        // A parameterized type is reduced to its raw class, and any other non-Class type to
        // Object, which returns the JSON untouched.
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (raw == String.class) {
            // Any JSON value asked for as String becomes its text, so an object yields its JSON
            // text.
            return json.toString();
        } else if (raw == int.class || raw == Integer.class) {
            // A number is converted; a string such as "7" is parsed with Integer.valueOf, and a
            // non-number throws NumberFormatException, which reaches fail.
            return json instanceof Number ? ((Number) json).intValue() : Integer.valueOf(json.toString());
        } else if (raw == long.class || raw == Long.class) {
            return json instanceof Number ? ((Number) json).longValue() : Long.valueOf(json.toString());
        } else if (raw == boolean.class || raw == Boolean.class) {
            // A non-boolean value is parsed as text: only "true", in any case, gives true.
            return json instanceof Boolean ? json : Boolean.valueOf(json.toString());
        } else if (List.class.isAssignableFrom(raw)) {
            // A raw List has no element type, so its items stay plain JSON values.
            Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            // The cast throws ClassCastException if the JSON is not an array, which also ends in
            // fail.
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // Null items stay null in the list.
                list.add(array.isNull(i) ? null : fromJson(array.get(i), element));
            }
            return list;
        } else if (Map.class.isAssignableFrom(raw)) {
            // Shallow: values stay JSONObject, JSONArray or plain values, without mapping.
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, ((JSONObject) json).get(key));
            }
            return map;
        } else if (raw == Object.class || !(json instanceof JSONObject)) {
            return json;
        }
        JSONObject object = (JSONObject) json;
        // Needs a no-argument constructor; fields whose key is missing or null keep what the
        // constructor set.
        Object bean = raw.getDeclaredConstructor().newInstance();
        for (Field field : raw.getFields()) {
            // Only public non-static fields, inherited ones included, are filled; each value is
            // mapped by the field's generic type, e.g. noteId "7" into an int field gives 7.
            if (!Modifier.isStatic(field.getModifiers()) && object.has(field.getName()) && !object.isNull(field.getName())) {
                field.set(bean, fromJson(object.get(field.getName()), field.getGenericType()));
            }
        }
        return bean;
    }

    static JSONObject toJson(Object bean) {
        JSONObject json = new JSONObject();
        try {
            for (Field field : bean.getClass().getFields()) {
                Object value = field.get(bean);
                // A null field is left out of the JSON instead of being sent as null.
                if (Modifier.isStatic(field.getModifiers()) || value == null) {
                    continue;
                }
                // A Date becomes its epoch milliseconds; other values are put as they are.
                json.put(field.getName(), value instanceof Date ? ((Date) value).getTime() : value);
            }
        } catch (Exception e) {
            // Reflection errors surface as an unchecked exception on the calling thread, before
            // any request is made.
            throw new IllegalStateException(e);
        }
        return json;
    }
}
