/*
 * Exercises the pen-cloud client code against a local CloudServer. It covers signed note create,
 * append, list and recognise calls through OkGoHttpServer and HttpServer, refusal of a wrong
 * secret, device credentials fetched by RbtCloudRecog, points cached during a pending call, and
 * stroke timestamps in uploaded trails. setUp starts the server and points the static HttpConfig
 * base URL and secret at it before each test. Asynchronous answers are awaited by polling: okgo
 * idles the main looper, answered watches the OkHttp dispatcher, and other tests sleep until a
 * field is set. The last tests pin the request-signing token and the byte order of the Utils
 * helpers.
 */
package cn.renrador.pen.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import com.lzy.okgo.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import cn.renrador.pen.service.RbtCloudRecog;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import standin.server.CloudServer;

/** The pen-cloud calls (OkGoHttpServer, HttpServer, HttpService) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PenCloudTest {
    /**
     * Started anew in each setUp; its penSecret, devices and penFields are what the tests compare
     * the client's output with.
     */
    CloudServer server;

    @Before
    public void setUp() throws Exception {
        server = CloudServer.start();
        // HttpConfig.baseUrl takes the setting when first loaded, which another test may have done earlier.
        HttpConfig.baseUrl = HttpConfig.server() + "/pen";
        // The client signs with the server's own secret, so signed calls pass;
        // wrongSecretIsRefused overwrites it before its calls.
        HttpConfig.secretKey = server.penSecret;
    }

    /** Runs an okgo call and idles the main looper until its callback spoke. */
    static JSONObject okgo(java.util.function.Consumer<StringCallback> call) throws Exception {
        // A one-element array lets the anonymous callback hand back the reply; null means no
        // answer yet, which the loop below polls for.
        String[] reply = new String[1];
        call.accept(new StringCallback() {
            @Override
            public void onSuccess(String text, Call c, Response response) {
                reply[0] = text;
            }

            @Override
            public void onError(Call c, Response response, Exception e) {
                // Transport errors become a parseable status of "error". A refused signature still
                // arrives here as text through onSuccess, since wrongSecretIsRefused reads "403"
                // from the reply.
                reply[0] = "{\"status\":\"error\"}";
            }
        });
        // Allows up to 1000 rounds of idling plus 5 ms, about 5 s. The callback runs on the main
        // looper, which Robolectric only runs when idled. If no answer comes, reply[0] stays null
        // and the parse below fails the test.
        for (int i = 0; i < 1000 && reply[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return new JSONObject(reply[0]);
    }

    static String body(Response response) throws IOException {
        // string() consumes the body, so each response can be read through this only once.
        return response.body().string();
    }

    @Test
    public void signedNoteCallsCreateAppendRecognise() throws Exception {
        // The server returns the new note's key under result.note_key; the append and the list use
        // it, and the listed title must be the "t" given here.
        JSONObject created = okgo(cb -> OkGoHttpServer.createCloudNoteClass("/cloud-note/create", "u1", 1, 0, 0, "t", cb));
        assertEquals("0", created.getString("status"));
        String key = created.getJSONObject("result").getString("note_key");
        byte[] trails = {2, 17, 10, 0, 20, 0, 100, 0, 2, 17, 11, 0, 21, 0, 90, 0, 2, 0, 0, 0, 0, 0, 0, 0};
        okgo(cb -> OkGoHttpServer.appendNoteClass("/cloud-note/append", "u1", 1, key, trails, 1, cb));
        JSONObject listed = okgo(cb -> OkGoHttpServer.getNoteListClass("/cloud-note/list", "u1", 1, "10", "0", cb));
        assertEquals("t", listed.getJSONArray("result").getJSONObject(0).getString("title"));

        // This synchronous path takes the secret as an argument instead of reading HttpConfig; its
        // note_key is kept in time for the append and recognise calls.
        JSONObject sync = new JSONObject(body(HttpServer.createNoteSycRequest(trails, 1, 2, "u1", server.penSecret)));
        String time = sync.getJSONObject("result").getString("note_key");
        CompletableFuture<String> appended = new CompletableFuture<>();
        HttpServer.appendNoteTrailsRequest(time, trails, new Callback() {
            public void onFailure(Call call, IOException e) {
                appended.completeExceptionally(e);
            }

            public void onResponse(Call call, Response response) throws IOException {
                appended.complete(body(response));
            }
        }, 1, 2, "u1", server.penSecret);
        // Waits up to 5 s so the recognise request below sees both uploads; a failed append
        // surfaces as an ExecutionException.
        appended.get(5, TimeUnit.SECONDS);
        JSONObject recog = new JSONObject(body(HttpServer.getNoteRecogSycRequest(time, 1, 2, "u1", server.penSecret))).getJSONObject("result");
        // 48 is twice the 24-byte trails array: once sent with the create call and once with the
        // append to the same note.
        assertEquals(48, recog.getInt("bytes"));
        assertEquals(4, recog.getInt("points"));
        assertEquals(2, recog.getInt("strokes"));
    }

    @Test
    public void wrongSecretIsRefused() throws Exception {
        // Both signing paths must answer "403" to a wrong secret: the OkGo path reads
        // HttpConfig.secretKey, and the synchronous one takes it as an argument.
        HttpConfig.secretKey = "not-the-secret";
        assertEquals("403", okgo(cb -> OkGoHttpServer.createCloudNoteClass("/cloud-note/create", "u1", 1, 0, 0, "t", cb)).getString("status"));
        assertEquals("403", new JSONObject(body(HttpServer.createNoteSycRequest(null, 1, 2, "u1", "wrong"))).getString("status"));
    }

    @Test
    public void connectingTheCloudFillsTheIotCredentials() throws Exception {
        RbtCloudRecog recog = new RbtCloudRecog();
        recog.setContext(RuntimeEnvironment.getApplication());
        // connectCloud finishes in the background, so the loop waits up to about 5 s for
        // productKey. The expected device secret is the second entry the server stores for that
        // device name.
        recog.connectCloud("Pen_12AB");
        for (int i = 0; i < 500 && recog.productKey == null; i++) {
            Thread.sleep(10);
        }
        assertEquals("Pen_12AB", recog.deviceNameN);
        assertEquals(server.devices.get("Pen_12AB")[1], recog.deviceSecret);
        assertEquals("pen-product", recog.productKey);
    }

    @Test
    public void pointsWrittenWhileANoteCallIsAnsweredStayCached() throws Exception {
        RbtCloudRecog recog = new RbtCloudRecog();
        // User u2, so that u1's note list stays as signedNoteCallsCreateAppendRecognise reads it.
        recog.setUserInfo("u2", server.penSecret, 1);
        recog.openCloudRecog = true;
        // The callback writes into a throwaway array, since this test reads only listCache.
        recog.setOnResultCallback(heard(new String[1]));
        recog.addData(10, 20, 17, 100);
        // The server answers no call while the test holds it, so the pen writes before each answer.
        synchronized (server) {
            recog.appendNoteTrailsRequest("n0");
            recog.addData(11, 21, 17, 90);
        }
        answered();
        // Only the point added while the call was pending stays cached, and the one added before
        // it is gone. An entry lists addData's arguments as first, second, fourth, third: (11, 21,
        // 17, 90) becomes "11,21,90,17".
        assertEquals(Collections.singletonList("11,21,90,17"), recog.listCache.getList());
        synchronized (server) {
            // The create call is checked the same way as the append, with its own trail bytes.
            recog.createNoteRequest(new byte[]{2, 17, 11, 0, 21, 0, 90, 0});
            recog.addData(12, 22, 17, 80);
        }
        answered();
        assertEquals(Collections.singletonList("12,22,80,17"), recog.listCache.getList());
    }

    /** Keeps the name of the last result callback the cloud calls made. */
    static RbtCloudRecog.OnResultCallback heard(String[] last) {
        // A dynamic proxy answers every method of OnResultCallback by storing that method's name
        // in last[0], so a test can poll for any result without caring which method was called.
        return (RbtCloudRecog.OnResultCallback) Proxy.newProxyInstance(PenCloudTest.class.getClassLoader(),
                new Class<?>[]{RbtCloudRecog.OnResultCallback.class}, (proxy, method, args) -> last[0] = method.getName());
    }

    static void answered() throws InterruptedException {
        // Waits up to about 5 s until the shared HttpService.CLIENT has no call running.
        for (int i = 0; i < 500 && HttpService.CLIENT.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void strokeTimesAreSecondsWithMillisecondsAndEndAHundredMillisecondsLater() throws Exception {
        // Trails go up first as 20 raw bytes and then as a list of strings; the server keeps each
        // upload's trails field, which trails() reads back.
        okgo(cb -> OkGoHttpServer.addTrailsListClass("/trails/create", "b1", "u2", 1, new byte[20], cb));
        // The raw-byte upload arrives as one JSON object, while the list upload arrives as a JSON
        // array whose first element is checked.
        strokeTimes(new JSONObject(trails()));
        okgo(cb -> OkGoHttpServer.addTrailsListClass("/trails/create", "b1", "u2", 1, Collections.singletonList("1,2,3,4,100,17"), cb));
        strokeTimes(new JSONArray(trails()).getJSONObject(0));
        RbtCloudRecog recog = new RbtCloudRecog();
        recog.setContext(RuntimeEnvironment.getApplication());
        recog.setUserInfo("u2", server.penSecret, 1);
        recog.addData(10, 20, 17, 100);
        recog.addData(0, 0, 0, 0);
        String[] last = new String[1];
        recog.setOnResultCallback(heard(last));
        recog.addTrailsListClass("/trails/create", "b1", 0);
        // Waits for any result callback, idling the main looper so it can run.
        for (int i = 0; i < 500 && last[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        strokeTimes(new JSONArray(trails()).getJSONObject(0));
    }

    String trails() throws Exception {
        // penFields holds the last upload's trails field as base64 without line breaks; decoded,
        // it is JSON text in UTF-8.
        return new String(Base64.decode(server.penFields.get("trails"), Base64.NO_WRAP), "UTF-8");
    }

    static void strokeTimes(JSONObject stroke) throws Exception {
        String start = stroke.getString("start_at");
        // start_at must be seconds with exactly three decimals, such as "12.345", and end_at must
        // lie 0.1 s later, within 0.05.
        assertTrue(start, start.matches("\\d+\\.\\d{3}"));
        assertEquals(0.1, Double.parseDouble(stroke.getString("end_at")) - Double.parseDouble(start), 0.05);
    }

    // Rules

    @Test
    public void tokenSignsMethodUrlAndSortedFieldsWithSecretAmpersand() throws Exception {
        String url = "http://127.0.0.1:1/pen/x";
        String rule = "a=1&b=two words&e=1700000000";
        // The expected token is an HMAC-SHA1 keyed with the secret plus "&" over method, encoded
        // URL and encoded field string joined by "&", then base64 without wrapping. The URL is
        // only signed and never contacted.
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec((server.penSecret + "&").getBytes("UTF-8"), "HmacSHA1"));
        String expected = Base64.encodeToString(mac.doFinal(("POST&http%3A%2F%2F127.0.0.1%3A1%2Fpen%2Fx&"
                + URLEncoder.encode(rule, "UTF-8")).getBytes("UTF-8")), Base64.NO_WRAP);
        assertEquals(expected, OkGoHttpServer.getToken(url, rule, "POST"));
        // Changing the method or the order of the fields changes the token, so fields must reach
        // getToken already sorted.
        assertTrue(!expected.equals(OkGoHttpServer.getToken(url, rule, "GET")));
        assertTrue(!expected.equals(OkGoHttpServer.getToken(url, "b=two words&a=1&e=1700000000", "POST")));
    }

    @Test
    public void bytesGoLowFirst() {
        // Each helper must put the low byte first. 0x1234 gives 0x34 at index 0 and 0x12 at index
        // 1, and 1.0f, whose IEEE 754 bits are 0x3F800000, ends with 0x3F at index 3.
        assertEquals(0x34, Utils.tolh(0x1234)[0]);
        assertEquals(0x12, Utils.intToByteArray(0x1234)[1]);
        assertEquals(0x3f, Utils.floatToByte(1.0f)[3]);
    }
}
