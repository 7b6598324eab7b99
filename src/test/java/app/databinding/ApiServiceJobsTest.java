/*
 * Runs ApiService's account, device, cloud-note, file and config calls against a CloudServer
 * started fresh for each test. Each call returns LiveData, which await waits on by idling the main
 * looper. The server exposes what the client can't see: the codes it sent (code), the paths it was
 * asked for (log), the texts it sent, and settings such as codeLifetimeMs and appVersion.
 * registered makes a new account for each call by means of the static phones counter, and saves
 * its token in api.prefs so the token-bearing calls that follow succeed.
 */
package app.databinding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import com.pelvafen.benminote.network.Model.BackgroundDownloadResponse;
import com.pelvafen.benminote.network.Model.BackgroundTeacherWriteResponse;
import com.pelvafen.benminote.network.Model.BasicInfo;
import com.pelvafen.benminote.network.Model.CloundNoteInfo;
import com.pelvafen.benminote.network.Model.CloundUpdateNoteRequest;
import com.pelvafen.benminote.network.Model.DeviceBindRequest;
import com.pelvafen.benminote.network.Model.ResponseBody;
import com.pelvafen.benminote.network.Model.TokenResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.notes.entity.NoteRecord;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.server.CloudServer;

/** The account and cloud jobs, through ApiService against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServiceJobsTest {
    /**
     * Static, so it keeps counting across the tests of this class. Every registered phone number,
     * and the email, user id and device addresses built from it, is then new, and registering
     * again never collides.
     */
    static int phones = 0;
    CloudServer server;
    ApiService api;

    @Before
    public void setUp() throws Exception {
        server = CloudServer.start();
        // Without this, getInstance would return the client made for an earlier test's
        // application.
        ApiService.instance = null;
        api = ApiService.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls up to 1000 times, idling the main looper and then sleeping 5 ms, so a little over five
     * seconds in all. It returns null if no value came, and it can't tell a reply whose value is
     * null from one that never arrived.
     */
    static <T> T await(LiveData<T> live) throws InterruptedException {
        for (int i = 0; i < 1000 && live.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return live.getValue();
    }

    /**
     * A plain GET with no token header, which reads the whole body into memory.
     */
    static byte[] fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /**
     * Writes the text as UTF-8 into the app's files folder, replacing any file of that name.
     */
    File file(String name, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    /** Registers a new phone account with the code the server sent, and keeps its token. */
    String registered(String password) throws Exception {
        // %08d pads the counter to eight digits: when phones becomes 7, the number is "138"
        // followed by "00000007".
        String phone = "138" + String.format("%08d", ++phones);
        // The reply to the send is not checked; only the code the server recorded for the number
        // is used.
        await(api.sendSmsCode(phone));
        ResponseBody<TokenResponse> reply = await(api.register(phone, server.code(phone), password));
        assertTrue(reply.getMessage(), reply.isSuccessful());
        // commit writes synchronously, so the token is saved by the time registered returns.
        api.prefs.edit().putString("access_token", reply.getResult().getAccessToken()).commit();
        return phone;
    }

    @Test
    public void registerByPhoneCodeThenLogIn() throws Exception {
        String phone = registered("secret1");
        ResponseBody<TokenResponse> login = await(api.login(phone, "secret1"));
        assertTrue(login.isSuccessful());
        assertEquals(phone, login.getResult().getPhone());
        // A wrong password fails with the server's own message, checked word for word.
        ResponseBody<TokenResponse> wrong = await(api.login(phone, "secret2"));
        assertFalse(wrong.isSuccessful());
        assertEquals("用户名或密码错误", wrong.getMessage());
    }

    @Test
    public void resetPasswordByPhoneAndByEmailCode() throws Exception {
        String phone = registered("old-pass");
        // Sends a new code, so server.code returns one issued for the reset.
        await(api.sendSmsCode(phone));
        assertTrue(await(api.resetPassword(phone, server.code(phone), "new-pass")).isSuccessful());
        assertTrue(await(api.login(phone, "new-pass")).isSuccessful());

        // Built from the current counter, so the address is new on each run, like the phone
        // number.
        String email = "u" + phones + "@mail.example";
        await(api.sendEmailCode(email));
        assertTrue(await(api.registerByEmail(email, server.code(email), "first1")).isSuccessful());
        await(api.sendEmailCode(email));
        // A code exists for the address, yet the mismatched value is refused with its own message.
        assertEquals("验证码不匹配", await(api.resetPasswordByEmail(email, "000000x", "second2")).getMessage());
        // The lifetime takes effect when a code is issued: the code sent under -1 is already
        // expired, and restoring 60 s right after keeps the later codes valid.
        server.codeLifetimeMs = -1;
        await(api.sendEmailCode(email));
        server.codeLifetimeMs = 60_000;
        assertEquals("验证码已过期", await(api.resetPasswordByEmail(email, server.code(email), "second2")).getMessage());
        // An address with no account gets a valid code, but the reset is refused; contains is used
        // because the message carries more text.
        await(api.sendEmailCode("nobody@mail.example"));
        assertTrue(await(api.resetPasswordByEmail("nobody@mail.example", server.code("nobody@mail.example"), "x12345")).getMessage().contains("BUser 不存在"));
        // The format check answers first, since the code "1" was never sent.
        assertEquals("邮箱格式错误", await(api.resetPasswordByEmail("no-at-sign", "1", "x12345")).getMessage());
        // The expired code can't be used, so a fresh one is sent before the reset that succeeds.
        await(api.sendEmailCode(email));
        assertTrue(await(api.resetPasswordByEmail(email, server.code(email), "second2")).isSuccessful());
        assertTrue(await(api.login(email, "second2")).isSuccessful());
    }

    @Test
    public void linkAndUnlinkThirdPartyIdAndDeadToken() throws Exception {
        registered("secret1");
        Platform qq = ShareSDK.getPlatform("QQ");
        // The user id is set per run; onComplete copies it back, and openId is read right after
        // authorize, so the test relies on onComplete having run by then.
        qq.getDb().userId = "qq-" + phones;
        // A one-slot array, because the anonymous listener can only capture final locals.
        String[] openId = new String[1];
        qq.setPlatformActionListener(new PlatformActionListener() {
            public void onComplete(Platform platform, int action, java.util.HashMap<String, Object> result) {
                openId[0] = platform.getDb().getUserId();
            }

            public void onError(Platform platform, int action, Throwable throwable) { }

            public void onCancel(Platform platform, int action) { }
        });
        qq.authorize();
        // After binding, logging in by that id returns an account marked as bound. After
        // unbinding, the same login fails.
        assertTrue(await(api.bindAccount(openId[0], "QQ", "", "", false)).isSuccessful());
        assertTrue(await(api.loginByOpenId(openId[0], "QQ")).getResult().isQqBound());
        assertTrue(await(api.unbindAccount("QQ")).isSuccessful());
        assertFalse(await(api.loginByOpenId(openId[0], "QQ")).isSuccessful());
        // With the saved token expired, the unbind call reports a token failure rather than a
        // plain error.
        server.expireTokens();
        assertTrue(await(api.unbindAccount("QQ")).isTokenFail());
    }

    @Test
    public void bindPenListBindingsRefuseSixth() throws Exception {
        registered("secret1");
        // Six binds with different addresses and phone ids: the first five succeed and the sixth
        // is refused with the limit message.
        for (int i = 0; i < 6; i++) {
            DeviceBindRequest request = new DeviceBindRequest();
            request.deviceMac = "P" + phones + "M" + i;
            request.phoneId = "android-" + i;
            request.phoneName = "Pixel";
            ResponseBody reply = await(api.bindDevice(request));
            assertEquals(reply.getMessage(), i < 5, reply.isSuccessful());
            if (i == 5) {
                assertEquals("绑定设备数量已达上限", reply.getMessage());
            }
        }
        // Five bindings are listed, so the refused sixth was not stored.
        assertEquals(5, await(api.getDeviceBindings()).getResult().size());
        // Registering again raises phones, so phones - 1 rebuilds the first account's first device
        // address, which the second account can't take.
        registered("other1");
        DeviceBindRequest taken = new DeviceBindRequest();
        taken.deviceMac = "P" + (phones - 1) + "M0";
        taken.phoneId = "android-x";
        assertEquals("设备已被绑定，请先解绑", await(api.bindDevice(taken)).getMessage());
    }

    @Test
    public void cloudNoteUploadUpdateListDeleteAndFolder() throws Exception {
        registered("secret1");
        NoteRecord note = new NoteRecord();
        note.title = "Week 1";
        note.text = "hello";
        // One Date of 1000 ms serves both times; it comes back as appCreateTime 1000 below.
        note.createTime = note.updateTime = new Date(1000);
        CloundNoteInfo created = await(api.uploadNote(note, "{\"paths\":[]}")).getResult();
        CloundUpdateNoteRequest update = new CloundUpdateNoteRequest();
        update.noteId = created.noteId;
        update.noteName = "Week 2";
        update.upperFolderId = 0L;
        CloundNoteInfo updated = await(api.updateNote(update)).getResult();
        // The usn grows with each change to a note.
        assertTrue(updated.usn > created.usn);
        List<CloundNoteInfo> page = await(api.getCloudNotes(1)).getResult();
        assertEquals(1, page.size());
        assertEquals("Week 2", page.get(0).getNoteName());
        assertEquals("hello", page.get(0).getContent());
        assertEquals(Long.valueOf(1000), page.get(0).getAppCreateTime());
        assertTrue(await(api.deleteCloudNote(created.noteId)).isSuccessful());
        // Deleting keeps the note in the list and marks it with delFlag "YES".
        assertEquals("YES", await(api.getCloudNotes(1)).getResult().get(0).getDelFlag());
        assertEquals(0, await(api.getCloudFolders(1)).getResult().size());
        // The usn of the new folder matches the only folder listed afterwards.
        int folderUsn = await(api.createCloudFolder(5000)).getResult().getUsn();
        assertEquals(folderUsn, await(api.getCloudFolders(1)).getResult().get(0).getUsn());
    }

    @Test
    public void avatarUploadServedBackAndNickname() throws Exception {
        String phone = registered("secret1");
        // The returned URL serves the uploaded bytes back. A later login carries the same URL and
        // the new nickname, so both were saved on the account.
        String avatarUrl = await(api.uploadFile(file("face.jpg", "jpeg-bytes"))).getResult();
        assertArrayEquals("jpeg-bytes".getBytes("UTF-8"), fetch(avatarUrl));
        BasicInfo info = new BasicInfo();
        info.setNickName("Ming");
        assertTrue(await(api.updateBasicInfo(info)).isSuccessful());
        TokenResponse login = await(api.login(phone, "secret1")).getResult();
        assertEquals("Ming", login.getNickName());
        assertEquals(avatarUrl, login.getAvatar());
    }

    @Test
    public void shareUploadFetchAndUnknownId() throws Exception {
        registered("secret1");
        // The files keep their order: the second entry's URL serves "B".
        String shareUrl = await(api.uploadImages(Arrays.asList(file("a.png", "A"), file("b.png", "B")))).getResult();
        List<com.pelvafen.benminote.network.Model.ShareContentResponse.File> files = await(api.getShareContent(shareUrl)).getResult().getFiles();
        assertEquals(2, files.size());
        assertArrayEquals("B".getBytes("UTF-8"), fetch(files.get(1).getUrl()));
        // A share id the server never issued comes back with the message checked here.
        ResponseBody unknown = await(api.getShareContent("no-such-share"));
        assertEquals("No message available", unknown.getMessage());
    }

    @Test
    public void backgroundsListOneDownloadAndTeacherWrite() throws Exception {
        registered("secret1");
        int id = server.addBackground("grid", "PNG".getBytes("UTF-8"), "{\"width\":10,\"height\":10,\"paths\":[]}");
        List<BackgroundDownloadResponse> list = await(api.getBackgroundList()).getResult();
        // The list entries come without note data, while the single fetch below includes it and
        // sets hasNoteData.
        assertTrue(list.stream().anyMatch(b -> b.getId() == id && b.getNoteData() == null));
        BackgroundDownloadResponse one = await(api.getBackground(id)).getResult();
        assertTrue(one.getHasNoteData());
        assertTrue(one.getNoteData().contains("\"width\":10"));
        assertArrayEquals("PNG".getBytes("UTF-8"), fetch(one.getFileUrl()));
        BackgroundTeacherWriteResponse write = await(api.submitTeacherWrite(id, 2,
                file("page.jpg", "IMG").getPath(), file("page.txt", "TXT").getPath())).getResult();
        assertArrayEquals("IMG".getBytes("UTF-8"), fetch(write.getImageUrl()));
        assertArrayEquals("TXT".getBytes("UTF-8"), fetch(write.getFileUrl()));
        // An id the server has no background for fails.
        assertFalse(await(api.getBackground(9999)).isSuccessful());
    }

    @Test
    public void appConfigGivesVersion() throws Exception {
        // No account is registered here, so the config call works without a token.
        server.appVersion = 42;
        assertEquals(42, await(api.getAppConfig()).getVersion());
        assertEquals(200, await(api.getAppConfig()).getCode());
    }

    @Test
    public void smsServiceSendsTheCode() throws Exception {
        // A sent text answers with code 0; the server keeps each text, with its content at index
        // 1. A malformed number is refused with the msg checked below.
        assertEquals(0, await(api.sendSmsText("13900000001", "123456")).getCode());
        assertEquals("123456", server.texts.get(server.texts.size() - 1)[1]);
        assertEquals("手机号格式错误", await(api.sendSmsText("12", "123456")).getMsg());
    }

    // Rules

    @Test
    public void tokenGoesWithEveryCallButLoginAndCodeCalls() throws Exception {
        String phone = registered("secret1");
        // Cleared after registering, so only the four calls below are logged. Each entry is the
        // path, with " token" added when the request carried one: login and the code call carry
        // none, even with a token saved.
        server.log.clear();
        await(api.login(phone, "secret1"));
        await(api.sendSmsCode(phone));
        await(api.getDeviceBindings());
        await(api.getCloudNotes(1));
        assertEquals(Arrays.asList("/api/account/login", "/api/account/sms-code",
                "/api/device/bindings token", "/api/cloud/notes token"), server.log);
    }

    @Test
    public void statusCodesCallersBranchOn() throws Exception {
        // No account is registered in this test yet, so the call fails on its token.
        assertTrue(await(api.getCloudNotes(1)).isTokenFail());
        registered("secret1");
        assertEquals("0", await(api.getCloudNotes(1)).getStatus());
        String setting = System.getProperty("app.server.url");
        // The client already built picks up the changed property, as the two checks below rely on:
        // the note call gives status FAILED and the config call code 404.
        System.setProperty("app.server.url", "http://127.0.0.1:1");
        try {
            assertEquals("FAILED", await(api.getCloudNotes(1)).getStatus());
            assertEquals(404, await(api.getAppConfig()).getCode());
        } finally {
            System.setProperty("app.server.url", setting);
        }
    }
}
