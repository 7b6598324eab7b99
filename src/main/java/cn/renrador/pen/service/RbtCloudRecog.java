/*
 * Collects pen samples into three buffers, turns them into byte payloads for a cloud note service,
 * and wraps a set of HTTP calls and an MQ client connection around them. addData fills listCache,
 * myCache and entityList as the pen goes down and up. getTrails and addTrailsListClass encode
 * those buffers, and the create, append and add-trails calls send them and empty the buffers. Each
 * HTTP wrapper hands its raw reply text to one OnResultCallback method and shows a Toast on error,
 * so setOnResultCallback and a Context must be in place before replies arrive. The methods named
 * Request run only when cloud recognition is switched on or the MQ client reports a live
 * connection; connectedDeviceMQTT builds that client from credentials fetched over HTTP.
 */
package cn.renrador.pen.service;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.renrador.pen.callback.MQClient;
import cn.renrador.pen.callback.TrailEventListener;
import cn.renrador.pen.http.HttpConfig;
import cn.renrador.pen.http.HttpServer;
import cn.renrador.pen.http.HttpService;
import cn.renrador.pen.http.OkGoHttpServer;
import cn.renrador.pen.http.OkGoUtils;
import cn.renrador.pen.http.Utils;
import cn.renrador.pen.utils.State;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the remind target of listCache, through setCloudRecog, and as the trail event listener
 * of the MQ client it creates, so cache counts and connection changes both flow back into this
 * object.
 */
public class RbtCloudRecog implements FIFOCache.RemindListener, TrailEventListener {

    /**
     * Used for every Toast and for the network check in connectedDeviceMQTT; set it with
     * setContext or setCacheSize before any call that can fail or connect.
     */
    public Context      context;
    /**
     * Sent as the account argument of most calls; setUserInfo sets it.
     */
    public String       userId     = null;
    public String       secretKey  = null;
    /**
     * Sent with every request as the source id.
     */
    public int          sourceID   = 0;
    public int          deviceType = 0;
    /**
     * True while the pen is down; addData uses it so that only the first non-down sample after a
     * stroke writes a separator.
     */
    public boolean      isFinish   = false;
    /**
     * Holds "x,y,pressure,state" text records and "0,0,0,0" separators for getTrails; built with
     * 1000 as its size.
     */
    public FIFOCache    listCache  = new FIFOCache(1000);
    /**
     * Holds six-field "x,y,0,0,0,0" records for getMyTrails; addData never writes separators here.
     */
    public FIFOCache    myCache    = new FIFOCache(1000);
    /**
     * When this flag is true the Request methods run even without a connected MQ client.
     */
    public boolean      openCloudRecog = false;
    /**
     * Passed on only to HttpServer.createNoteRequest.
     */
    public int          horizontal = 0;
    /**
     * Used by createNoteClass, recogNotesItemClass and both forms of createNoteRequest.
     */
    public String       deviceName;
    /**
     * deviceNameN, deviceSecret and productKey come from the JSON reply in connectedDeviceMQTT and
     * are used to build the MQClient.
     */
    public String       deviceNameN;
    public String       deviceSecret;
    public String       productKey;
    /**
     * Set by the MQ listener callbacks and latched by onConnectCloud; the Request gates call
     * isConnectCloud() instead, which queries the client directly.
     */
    public boolean      isConnectCloud = false;
    /**
     * Refreshed on each connectedDeviceMQTT call; nothing is posted while it is false.
     */
    public boolean      isNetwork = true;

    /**
     * Disposed and rebuilt on each connectedDeviceMQTT call made while the network is available.
     */
    public MQClient mQClient;
    /**
     * Must be set before any reply or cache remind arrives, because every handler here calls it
     * without a null check.
     */
    public OnResultCallback onResultCallback;

    public RbtCloudRecog() {}

    /**
     * Stores the key both here and in the static HttpConfig.secretKey, so whichever instance calls
     * this last sets the key that HttpConfig holds.
     */
    public void setUserInfo(String mac, String secretkey, int sourceId) {
        this.userId = mac;
        this.secretKey = secretkey;
        HttpConfig.secretKey = secretkey;
        this.sourceID = sourceId;
    }

    public void setOnResultCallback(OnResultCallback onResultCallback) {
        this.onResultCallback = onResultCallback;
    }

    /**
     * Point list read by addTrailsListClass, which also clears it; a point at (0,0) ends a stroke.
     */
    public List<PointEntity> entityList = new ArrayList<>();
    /**
     * Only stateValue 17 is stored as a pen-down sample; any other value either closes a stroke
     * once or is dropped. For x=5, y=7, pressure 300 and state 17, it adds "5,7,300,17" to
     * listCache, "5,7,0,0,0,0" to myCache and a point (5,7) with width 1 and speed 0.
     */
    public void addData(int x, int y, int stateValue, int pressureValue) {
        if(stateValue == 17){
            String colud = x+","+y+","+pressureValue+","+stateValue;
            // The empty string in the middle adds nothing, so the record has six fields.
            String my = x+","+y+""+",0,0,0,0";

            PointEntity pointEntity = new PointEntity();
            pointEntity.setX(x);
            pointEntity.setY(y);
            pointEntity.setWidth(1);
            pointEntity.setSpeed(0);

            listCache.add(colud);
            myCache.add(my);
            entityList.add(pointEntity);
            isFinish = true;
        }else{
            // Runs for the first non-17 sample after a run of pen-down samples: listCache gets the
            // four-zero separator and entityList a (0,0) point, while myCache gets nothing. Later
            // non-17 samples find isFinish false and add nothing.
            if(stateValue != 17 && isFinish){
                isFinish = false;
                listCache.add("0,0,0,0");

                PointEntity pointEntity = new PointEntity();
                pointEntity.setX(0);
                pointEntity.setY(0);
                entityList.add(pointEntity);

            }
        }
    }

    /**
     * Encodes listCache as 8-byte records, each starting with 0x02. A separator becomes 0x02
     * followed by seven zero bytes. A sample becomes 0x02, the low byte of its state, then the
     * first two bytes Utils.intToByteArray gives for x, y and pressure. Returns null when the
     * cache is empty or no entry yields a record, and it does not clear the cache.
     */
    private byte[] getTrails(){
        byte[] bytes = null;
        if (listCache.getList() !=null && listCache.getList().size() > 0){
            List<Byte> list = new ArrayList<>();
            for (int a = 0; a < listCache.getList().size(); a++){
                // Empty entries, and entries without exactly four fields, are skipped.
                if(!TextUtils.isEmpty((String) listCache.getList().get(a))){
                    String[] strs = ((String) listCache.getList().get(a)).split(",");
                    if (strs.length==4){
                        // Only the state field is checked, so "0,0,0,0" and any record with state
                        // 0 both become a separator.
                        if("0".equals(strs[3])){
                            // pen-up separator record
                            list.add((byte) 0x02);
                            list.add((byte) 0x00);
                            list.add((byte) 0x00);
                            list.add((byte) 0x00);
                            list.add((byte) 0x00);
                            list.add((byte) 0x00);
                            list.add((byte) 0x00);
                            list.add((byte) 0x00);
                        }else if (!TextUtils.isEmpty(strs[0]) && !TextUtils.isEmpty(strs[1])
                                && !TextUtils.isEmpty(strs[2])
                                && !TextUtils.isEmpty(strs[3])) {
                            // All four values are parsed before anything is added, so an entry
                            // that fails to parse adds no partial record and the loop moves on.
                            try {

                                int state = Integer.valueOf(strs[3]);
                                int  x   = Integer.valueOf(strs[0]);
                                int  y   = Integer.valueOf(strs[1]);

                                int pressure = Integer.valueOf(strs[2]);

                                // Only two bytes of each value are kept, so which part of the int
                                // survives depends on the byte order of Utils.intToByteArray.
                                byte[] XBytes = Utils.intToByteArray(x);
                                byte x1 = XBytes[0];
                                byte x2x = XBytes[1];


                                byte[] YBytes = Utils.intToByteArray(y);
                                byte y1 = YBytes[0];
                                byte y2y = YBytes[1];

                                byte[] pressureBytes = Utils.intToByteArray(pressure);
                                byte p1 = pressureBytes[0];
                                byte p2 = pressureBytes[1];

                                list.add((byte) 0x02);
                                // Masking keeps the low byte, so state 17 becomes 0x11.
                                list.add((byte) (state & 0xff));
                                list.add(x1);
                                list.add(x2x);
                                list.add(y1);
                                list.add(y2y);
                                list.add(p1);
                                list.add(p2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            // Copies the boxed list into a primitive array; three samples and one separator give
            // 32 bytes.
            if(list.size() > 0){
                bytes = new byte[list.size()];
                for (int a1 = 0; a1 < list.size(); a1++){
                    bytes[a1] = list.get(a1);
                }
            }
        }
        return bytes;
    }


    /**
     * Encodes each myCache record that has at least six fields as six 4-byte groups from
     * Utils.tolh, in the order x, y, pressure, speed, width, state, so each record gives 24 bytes
     * and three records give 72. Returns null when the cache is empty or no record has six fields,
     * and leaves the cache as it is.
     */
    private byte[] getMyTrails(){
        byte[] bytes = null;
        if (myCache.size() > 0){
            List<Byte> list = new ArrayList<>();
            for (int a = 0; a < myCache.size(); a++){
                // With no try here, a non-numeric field throws NumberFormatException out to the
                // caller. Records written by addData carry 0 in the last four fields.
                String[] strs = ((String) myCache.getList().get(a)).split(",");
                if(strs.length >= 6){
                    byte[] XBytes = Utils.tolh(Integer.valueOf(strs[0]));
                    byte[] YBytes = Utils.tolh(Integer.valueOf(strs[1]));
                    byte[] pressure = Utils.tolh(Integer.valueOf(strs[2]));
                    byte[] speed = Utils.tolh(Integer.valueOf(strs[3]));
                    byte[] width = Utils.tolh(Integer.valueOf(strs[4]));
                    byte[] stateValue = Utils.tolh(Integer.valueOf(strs[5]));

                    byte x1 = XBytes[0];
                    byte x2x = XBytes[1];
                    byte x3 = XBytes[2];
                    byte x4 = XBytes[3];

                    byte y1 = YBytes[0];
                    byte y2y = YBytes[1];
                    byte y3 = YBytes[2];
                    byte y4 = YBytes[3];

                    byte z1 = pressure[0];
                    byte z2 = pressure[1];
                    byte z3 = pressure[2];
                    byte z4 = pressure[3];

                    byte s1 = speed[0];
                    byte s2 = speed[1];
                    byte s3 = speed[2];
                    byte s4 = speed[3];

                    byte w1 = width[0];
                    byte w2 = width[1];
                    byte w3 = width[2];
                    byte w4 = width[3];

                    byte sy1 = stateValue[0];
                    byte sy2 = stateValue[1];
                    byte sy3 = stateValue[2];
                    byte sy4 = stateValue[3];

                    list.add(x1);
                    list.add(x2x);
                    list.add(x3);
                    list.add(x4);

                    list.add(y1);
                    list.add(y2y);
                    list.add(y3);
                    list.add(y4);

                    list.add(z1);
                    list.add(z2);
                    list.add(z3);
                    list.add(z4);

                    list.add(s1);
                    list.add(s2);
                    list.add(s3);
                    list.add(s4);

                    list.add(w1);
                    list.add(w2);
                    list.add(w3);
                    list.add(w4);

                    list.add(sy1);
                    list.add(sy2);
                    list.add(sy3);
                    list.add(sy4);
                }
            }

            if(list.size() > 0){
                bytes = new byte[list.size()];
                for (int a1 = 0; a1 < list.size(); a1++){
                    bytes[a1] = list.get(a1);
                }
            }
        }
        return bytes;
    }

    /* 笔记 查询 */
    public void privateItemNoteClass(String url, String noteKey) {
        // Like each StringCallback wrapper below, a success hands the raw reply text to one
        // OnResultCallback method and an error only shows a Toast, so the callback never hears
        // about failures.
        OkGoHttpServer.privateItemNoteClass(url, sourceID, noteKey, new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                onResultCallback.onPrivateItemCallBack(response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                Toast.makeText(context, "获取失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /* 笔记 查询 */
    public void getBlocksNoteInfoClass(String url, String noteKey) {
        // Sends noteKey ahead of userId and sourceID; privateItemNoteClass sends no userId at all.
        OkGoHttpServer.getBlocksNoteInfoClass(url, noteKey, userId, sourceID, new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                onResultCallback.onBlocksNoteCallBack(response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                Toast.makeText(context, "获取分页信息出错!!！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /* 笔记 创建(根据账号创建) */
    public void createCloudNoteClass(String url, String p_size, int deviceType, int direct, String title) {
        // The deviceType parameter shadows the field, so the value passed here is sent and the
        // field stays unchanged.
        OkGoHttpServer.createCloudNoteClass(url, userId,
                sourceID, deviceType, direct, title, new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        onResultCallback.onCreateCloudNoteCallBack(response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Toast.makeText(context, "无法创建云笔记！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /* 笔记 创建(根据账号创建) */
    public void createBlockClass(String url, String noteKey, String lastKey, String language,
                                 int follow) {
        // language and follow are forwarded as given, and the reply goes to
        // onCreateAndTargetNoteCallBack.
        OkGoHttpServer.createBlockClass(url, userId,
                sourceID, noteKey, lastKey, language, follow, new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        onResultCallback.onCreateAndTargetNoteCallBack(response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Toast.makeText(context, "创建分页失败！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /* 笔记 创建 */
    public void createNoteClass(String url, int deviceType, String file, int direct,
                                String task, byte[] trails, String language) {
        // deviceName takes the position userId has in the other calls.
        OkGoHttpServer.createNoteClass(url, deviceName, sourceID,
                deviceType, file, direct,
                task, trails, language, new StringCallback() {
                    // trails is sent exactly as the caller built it; this method neither reads nor
                    // clears any of the buffers.
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        onResultCallback.onCreateNoteCallBack(response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Toast.makeText(context, "创建失败！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /* 笔记 搜索 */
    public void searchNoteClass(String url, String key, String limit, String offset) {
        // limit and offset are passed through as strings, and results go to
        // onSearchNotesListCallBack.
        OkGoHttpServer.searchNoteClass(url, userId, sourceID,
                key, limit, offset, new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        onResultCallback.onSearchNotesListCallBack(response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Toast.makeText(context, "搜索出错!!！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /* 笔记 查询 */
    public void getNoteListClass(String url, String limit, String offset) {
        // Takes the same paging arguments as searchNoteClass, without a search key.
        OkGoHttpServer.getNoteListClass(url, userId, sourceID, limit, offset, new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                onResultCallback.onGetNotesListCallBack(response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                Toast.makeText(context, "获取队列出错!!！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /* 笔迹 查询 */
    public void getTrailsBlockClass( String url, String noteKey, String blockKey, String offset, String limit) {
        // Here offset comes before limit, while searchNoteClass and getNoteListClass take limit
        // first; keep the order when calling.
        OkGoHttpServer.getTrailsBlockClass(url, noteKey,
                userId, sourceID, blockKey, offset, limit, new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        onResultCallback.onTrailsBlockCallBack(response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Toast.makeText(context, "获取轨迹集合出错!!！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /* 笔迹 创建 */
    public void addTrailsListClass(String url, String block_id, int type) {
        // Splits entityList into strokes at each (0,0) point and turns each stroke into a JSON
        // object whose data is base64 of 20 bytes per point; the JSON array text is then base64
        // encoded and posted. A stroke is emitted only when a (0,0) point follows it, so points
        // after the last marker are not sent and are removed by the clear. A real point at (0,0)
        // also counts as a marker.
        String strListByte = "";
        try {
            JSONArray jsonArray = new JSONArray();

            // With an empty list, strListByte stays empty and the method ends with the empty-data
            // Toast.
            if (entityList != null && entityList.size() > 0) {
                int len = entityList.size();
                List<Byte> list = new ArrayList<>();
                for (int a = 0; a < len; a++) {
                    // A ServerDevicePoint is created for each entry but is only filled for real
                    // points.
                    ServerDevicePoint serverDevicePoint = new ServerDevicePoint();

                    PointEntity pointEntity = entityList.get(a);
                    float x = pointEntity.getX();
                    float y = pointEntity.getY();

                    // (0, 0) marks the end of a stroke
                    if (x == 0 && y == 0) {
                        // Two markers in a row, or a marker at the start, find the byte list empty
                        // and add no object.
                        if (list.size() > 0) {
                            // Times are seconds with three decimals, and end_at is computed from a
                            // time 100 ms after start_at.
                            String dateStr1 = BigDecimal.valueOf(System.currentTimeMillis(), 3).toPlainString();
                            // For a clock reading of 12345 ms, start_at is "12.345" and end_at is
                            // "12.445".
                            String dateStr4 = BigDecimal.valueOf(System.currentTimeMillis() + 100, 3).toPlainString();

                            byte[] bytes = new byte[list.size()];
                            for(int a1=0;a1<list.size();a1++){
                                bytes[a1] = list.get(a1);
                            }

                            // Each stroke's data is base64 of its raw point bytes; five points
                            // give 100 bytes.
                            String tes = OkGoUtils.getBase64Byte(bytes);
                            JSONObject jsonObject = new JSONObject();
                            // Only block, data and the two times vary; type and color are always 0
                            // and ext is empty.
                            jsonObject.put("block", block_id);
                            jsonObject.put("type", 0);
                            jsonObject.put("color", 0);
                            jsonObject.put("ext", "");
                            jsonObject.put("data", tes);
                            jsonObject.put("start_at", dateStr1);
                            jsonObject.put("end_at", dateStr4);
                            jsonArray.put(jsonObject);
                        }
                        // A fresh list starts the next stroke.
                        list = new ArrayList<>();
                    } else {
                        // Each point gets a fixed state 0x11 (17), pressure 1023 and the type
                        // argument as device type. Its window coordinates come from whatever
                        // mapping ServerDevicePoint applies to the original x and y.
                        serverDevicePoint.setDeviceType(type);
                        serverDevicePoint.setIsHorizontal(false);
                        serverDevicePoint.setStateValue((byte) 0x11);
                        serverDevicePoint.setPressureValue((short) 1023);
                        serverDevicePoint.setOriginalX(x);
                        serverDevicePoint.setOriginalY(y);

                        float xValue = serverDevicePoint.getWindowX();
                        float yValue = serverDevicePoint.getWindowY();
                        // Speed and width are always 1.0 and the time interval is 0, so only x and
                        // y differ between points.
                        float speed = 1.0f;
                        float width = 1.0f;
                        int timeInterval = 0;

                        // Each value becomes four bytes, floats through OkGoUtils.floatToByte and
                        // the interval through OkGoUtils.tolh, giving 20 bytes per point in the
                        // order x, y, speed, width, interval.
                        byte[] XBytes = OkGoUtils.floatToByte(xValue);
                        byte x1 = XBytes[0];
                        byte x2x = XBytes[1];
                        byte x3 = XBytes[2];
                        byte x4 = XBytes[3];

                        byte[] YBytes = OkGoUtils.floatToByte(yValue);
                        byte y1 = YBytes[0];
                        byte y2y = YBytes[1];
                        byte y3 = YBytes[2];
                        byte y4 = YBytes[3];

                        byte[] speedBytes = OkGoUtils.floatToByte(speed);
                        byte s1 = speedBytes[0];
                        byte s2 = speedBytes[1];
                        byte s3 = speedBytes[2];
                        byte s4 = speedBytes[3];

                        byte[] widthBytes = OkGoUtils.floatToByte(width);
                        byte w1 = widthBytes[0];
                        byte w2 = widthBytes[1];
                        byte w3 = widthBytes[2];
                        byte w4 = widthBytes[3];

                        byte[] intslice = OkGoUtils.tolh(timeInterval);
                        byte si1 = intslice[0];
                        byte si2 = intslice[1];
                        byte si3 = intslice[2];
                        byte si4 = intslice[3];

                        list.add(x1);
                        list.add(x2x);
                        list.add(x3);
                        list.add(x4);

                        list.add(y1);
                        list.add(y2y);
                        list.add(y3);
                        list.add(y4);

                        list.add(s1);
                        list.add(s2);
                        list.add(s3);
                        list.add(s4);

                        list.add(w1);
                        list.add(w2);
                        list.add(w3);
                        list.add(w4);

                        list.add(si1);
                        list.add(si2);
                        list.add(si3);
                        list.add(si4);

                    }
                }

                // The whole array is encoded again, so the posted string is base64 of JSON whose
                // data fields are themselves base64.
                strListByte = OkGoUtils.getBase64(jsonArray.toString());
            }

            // Runs whether or not any stroke was built, but is skipped if a JSONException leaves
            // the loop, in which case entityList keeps its points.
            entityList.clear();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty string here means entityList was empty or a JSONException occurred.
        if (!TextUtils.isEmpty(strListByte))    {
            OkGoHttpServer.addTrailsEntityClass(url, block_id, userId, sourceID, strListByte,
                    type, new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response2) {
                            onResultCallback.onTrailsCreateItemsCallBack(response);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            Toast.makeText(context, "增加轨迹失败！", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(context, "添加数据为空！", Toast.LENGTH_SHORT).show();
        }
    }

    /* 笔迹 创建 */
    public void appendNoteClass(String url, String noteKey, byte[] ltd, int draw) {
        // Sends listCache as getTrails encodes it; a null result means there is nothing to send,
        // and the cache is left alone.
        byte[] tran = getTrails();
        if (tran != null) {
            OkGoHttpServer.appendNoteClass(url, userId,
                    sourceID, noteKey, tran, draw, new StringCallback() {
                        @Override
                        public void onSuccess(String response, Call call, Response response2) {
                            onResultCallback.onAppendNoteCallBack(response);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            Toast.makeText(context, "追加失败！", Toast.LENGTH_SHORT).show();
                        }
                    });
            // The cache is cleared as soon as the call is issued, not on success, so an error
            // reply loses those points.
            listCache.clear();
        } else {
            Toast.makeText(context, "追加笔迹为空!!！", Toast.LENGTH_SHORT).show();
        }
    }

    /* 笔记 查询 */
    public void recogNotesItemClass(String url, String noteKey) {
        // Sends deviceName rather than userId, as createNoteClass does.
        OkGoHttpServer.recogNotesItemClass(url, deviceName, sourceID, noteKey, new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                onResultCallback.onNotesItemRecog(response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                Toast.makeText(context, "无法获取识别结果！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /* 笔记 查询 */
    public void recogBlockKeyClass(String url, String blockKey) {
        // Sends userId and a block key, and the reply goes to onRecogBlockKeyCallBack.
        OkGoHttpServer.recogBlockKeyClass(url, userId, sourceID, blockKey, new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                onResultCallback.onRecogBlockKeyCallBack(response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                Toast.makeText(context, "无法获取识别结果！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /* 笔迹 创建 */
    public void drawNoteClass(String url, String noteKey) {
        // Only asks the server; no local buffer is read or cleared.
        OkGoHttpServer.drawNoteClass(url, userId, sourceID, noteKey, new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                onResultCallback.onDrawNoteCallBack(response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                Toast.makeText(context, "绘制失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /* 笔迹 查询 */
    public void recogBlockClass(String url, String blockKey) {
        // The language is fixed to zh_CN and the last argument to 0, whatever the caller needs.
        OkGoHttpServer.recogBlockClass(url, userId, sourceID, blockKey, "zh_CN", 0, new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                onResultCallback.onRecogNoteCallBack(response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                Toast.makeText(context, "识别分页失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Returns null without a request when cloud recognition is off and the MQ client is not
     * connected. Otherwise datas goes through Utils.exchangeBytes, HttpServer returns the Response
     * directly, and the trimmed body text is returned. "Request exception" comes back for no
     * response, a non-success status, no body or a read error.
     */
    public String createNoteSycRequest(byte[] datas) {
        new StringBuilder("Response.isConnectCloud1=").append(isConnectCloud).toString();
        // The request goes ahead when openCloudRecog is true or isConnectCloud() reports a live
        // client; both must be false to skip it. The same gate opens each Request method below.
        if (!openCloudRecog && !isConnectCloud()) {
            return null;
        }

        Response response = HttpServer.createNoteSycRequest(Utils.exchangeBytes(datas),
                sourceID, deviceType, userId, secretKey);
        String callbackMsg = "Request exception";
        if (response != null && response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                try {
                    callbackMsg = body.string().trim();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return callbackMsg;
    }

    /**
     * Sends datas the same way but asynchronously, reports through onResultCallback with
     * State.CREATE, and trims listCache once a response arrives.
     */
    public void createNoteRequest(byte[] datas) {
        new StringBuilder("Response.isConnectCloud1=").append(isConnectCloud).toString();
        if (!openCloudRecog && !isConnectCloud()) {
            return;
        }

        // Example: with 40 entries cached here and 10 added before the reply, 10 remain after the
        // trim. Math.min keeps subList in range if the cache shrank in the meantime.
        int cached = listCache.size();
        HttpServer.createNoteRequest(Utils.exchangeBytes(datas), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultCallback.onResultCallback(State.CREATE, "Network request failure");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String callbackMsg = "Request exception";
                if (response != null && response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        try {
                            callbackMsg = body.string().trim();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                onResultCallback.onResultCallback(State.CREATE, callbackMsg);
                // Clears only after a response arrives, whatever its status, and only the points
                // cached when the request went out. After onFailure the points stay cached and go
                // out with the next request.
                synchronized (listCache) {
                    listCache.list.subList(0, Math.min(cached, listCache.list.size())).clear();
                }
            }
        }, sourceID, deviceType, userId, secretKey, horizontal, deviceName);
    }

    /**
     * Same request with null data; its reply never trims listCache.
     */
    public void createNoteRequest(){
        if (!openCloudRecog && !isConnectCloud()) {
            return;
        }

        HttpServer.createNoteRequest(null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultCallback.onResultCallback(State.CREATE, "Network request failure");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String callbackMsg = "Request exception";
                if (response != null && response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        try {
                            callbackMsg = body.string().trim();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                onResultCallback.onResultCallback(State.CREATE, callbackMsg);
            }
        }, sourceID, deviceType, userId, secretKey, horizontal, deviceName);
    }


    /**
     * Encodes listCache with getTrails and, if that yields bytes, appends them to the note
     * identified by time; replies arrive as State.APPEND.
     */
    public void appendNoteTrailsRequest(String time) {
        if (!openCloudRecog && !isConnectCloud()) {
            return;
        }

        byte[] tran = getTrails();
        if (tran != null) {
            HttpServer.appendNoteTrailsRequest(time, tran,
                    new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            onResultCallback.onResultCallback(State.APPEND, "Network request failure");
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            new StringBuilder("appendNoteTrailsRequest.response=").append(response).toString();

                            String callbackMsg = "Request exception";
                            if (response != null && response.isSuccessful()) {
                                ResponseBody body = response.body();
                                if (body != null) {
                                    try {
                                        callbackMsg = body.string().trim();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            onResultCallback.onResultCallback(State.APPEND, callbackMsg);
                        }
                    }, sourceID, deviceType, userId, secretKey);
        }
        // Clears the cache even when getTrails returned null, and without waiting for the reply,
        // so a failed append does not keep its points.
        listCache.clear();
    }

    /**
     * Asks for recognition of the note identified by time; the reply, or a failure message,
     * arrives as State.RECOG.
     */
    public void getNoteRecogRequest(String time) {
        if (!openCloudRecog && !isConnectCloud()) {
            return;
        }

        HttpServer.getNoteRecogRequest(time, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultCallback.onResultCallback(State.RECOG, "Network request failure");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String callbackMsg = "Request exception";
                if (response != null && response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        try {
                            callbackMsg = body.string().trim();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                onResultCallback.onResultCallback(State.RECOG, callbackMsg);
            }
        }, sourceID, deviceType, userId, secretKey);
    }

    /**
     * Returning form of getNoteRecogRequest: null when gated off, otherwise the trimmed body text
     * or "Request exception".
     */
    public String getNoteRecogSycRequest(String time) {
        new StringBuilder("Response.isConnectCloud1=").append(isConnectCloud).toString();
        if (!openCloudRecog && !isConnectCloud()) {
            return null;
        }

        Response response = HttpServer.getNoteRecogSycRequest(time, sourceID,
                deviceType, userId, secretKey);
        String callbackMsg = "Request exception";
        if (response != null && response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                try {
                    callbackMsg = body.string().trim();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return callbackMsg;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public int getSourceID() {
        return sourceID;
    }

    public String getUserID() {
        return userId;
    }

    /**
     * Also passes this object to listCache.remindListener so that reminds reach onResultCallback;
     * call it again after setCacheSize, which replaces listCache.
     */
    public void setCloudRecog(boolean yes) {
        openCloudRecog = yes;
        listCache.remindListener(this);
    }

    public boolean getCloudRecog() {
        return openCloudRecog;
    }

    public void setHorizontal(int horizontal) {
        this.horizontal = horizontal;
    }

    /**
     * Replaces listCache with a new FIFOCache of size number, dropping every cached record, and
     * makes no remindListener call on the new cache. myCache and entityList are untouched.
     */
    public void setCacheSize(int number, Context context) {
        listCache.clear();
        listCache = null;
        listCache = new FIFOCache(number);
        this.context = context;
    }

    /**
     * Turns each cache remind into a State.WRITE result whose text is "Count is=" followed by the
     * value.
     */
    @Override
    public void remind(String listCache) {
        onResultCallback.onResultCallback(State.WRITE, "Count is=" + listCache);
    }

    /**
     * Sent by the Request methods; the OkGo wrappers take a device type as an argument instead.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDeviceName(String deviceName){
        this.deviceName = deviceName;
    }

    public void connectCloud(String deviceName){
        new StringBuilder("Response.isConnectCloud1=").append(isConnectCloud).toString();
        // A null or empty name does nothing.
        if(!TextUtils.isEmpty(deviceName)){
            connectedDeviceMQTT(deviceName);
        }
    }

    /***
     * 连接设备
     */
    public void connectedDeviceMQTT(String deviceName) {
        // Fetches MQ credentials for deviceName over HTTP and starts a client with them. Without
        // network it returns and keeps any existing client. With network it disposes the old
        // client first, so isConnectCloud() reports false until the new one connects.
        String addressStr = "connectedDeviceMQTT.address=" + deviceName;

        if(TextUtils.isEmpty(deviceName)){
            return;
        }

        isNetwork = Utils.isNetworkAvailable(context);
        new StringBuilder("rbtCloudRecog0.isNetwork=").append(isNetwork).toString();

        if(isNetwork){
            if (mQClient != null) {
                mQClient.dispose();
                mQClient = null;
            }

            new StringBuilder("rbtCloudRecog.isNetwork=").append(isNetwork).toString();
            Map<String, String> map = new HashMap<>();
            map.put("deviceName", deviceName);
            HttpService.doPost("https://school.pen-service.example/api/Aliiot/moPenCreateDeviceResponse",
                    map, new Callback() {
                        // A failed post leaves mQClient null, so the Request methods then open
                        // only through openCloudRecog.
                        @Override
                        public void onFailure(Call call, IOException e) {

                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String json = response.body().string().trim();
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // The data field holds JSON as a string, so it is read with
                                // optString and parsed a second time.
                                String data = jsonObject.optString("data");
                                JSONObject obj = new JSONObject(data);
                                deviceNameN = obj.optString("DeviceName");
                                deviceSecret = obj.optString("DeviceSecret");
                                productKey = obj.optString("Product");

                                String nameStr = "rbtCloudRecog.DeviceName="+deviceNameN;
                                String secretStr = "rbtCloudRecog.DeviceSecret="+deviceSecret;
                                String productKeyStr = "rbtCloudRecog.ProductKey="+productKey;

                                // Builds a client only if none exists, so when two connects
                                // overlap, the first reply to arrive wins and later ones are
                                // ignored. The listener is attached before init so that events
                                // raised during init can reach this object.
                                if (mQClient == null) {
                                    mQClient = new MQClient(deviceNameN, deviceSecret, productKey);
                                    mQClient.setOnTrailEventListener(RbtCloudRecog.this);
                                    mQClient.init();
                                }

                            } catch (Exception e) {
                                // A malformed reply is swallowed here and no client is built.
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }

    /**
     * Latches true: once the field is true it is returned without asking the client, and otherwise
     * a true client state is copied in. It never writes false; only the listener callbacks below
     * do.
     */
    public boolean onConnectCloud(){
        if(isConnectCloud){
            return isConnectCloud;
        }

        if(mQClient != null){
           if(mQClient.isConnected()){
               isConnectCloud = mQClient.isConnected();
           }
        }
        return isConnectCloud;
    }

    @Override
    public void onTrailConnectState(boolean isOn) {
        // Keeps the field in step with the MQ client; this callback may set it either way, while
        // the disconnect and connection-lost callbacks only clear it.
        isConnectCloud = isOn;
    }

    @Override
    public void onSendMessage(String msg) {
        // Forwards each MQ message unchanged to onMqqtMsgCallBack.
        onResultCallback.onMqqtMsgCallBack(msg);
    }

    @Override
    public void onTrailDisconnected() {
        isConnectCloud = false;
    }

    @Override
    public void onTrailConnectionLost() {
        isConnectCloud = false;
    }

    public boolean isConnectCloud(){
        // Asks the client on every call instead of reading the field, so the two can differ while
        // events are pending; each Request gate uses this method.
        if(mQClient != null){
            return mQClient.isConnected();
        }else{
            return false;
        }
    }

    /**
     * Hears every result of the cloud calls, as the raw reply text.
     */
    public interface OnResultCallback {
        void onPrivateItemCallBack(String result);
        void onBlocksNoteCallBack(String result);
        void onCreateCloudNoteCallBack(String result);
        void onCreateAndTargetNoteCallBack(String result);
        void onCreateNoteCallBack(String result);
        void onSearchNotesListCallBack(String result);
        void onGetNotesListCallBack(String result);
        void onTrailsBlockCallBack(String result);
        void onTrailsCreateItemsCallBack(String result);
        void onAppendNoteCallBack(String result);
        void onNotesItemRecog(String result);
        void onRecogBlockKeyCallBack(String result);
        void onDrawNoteCallBack(String result);
        void onRecogNoteCallBack(String result);
        /**
         * Receives each MQ message passed on by onSendMessage.
         */
        void onMqqtMsgCallBack(String result);
        /**
         * Called by the asynchronous Request methods and by remind; State.CREATE, APPEND, RECOG or
         * WRITE tells which of them produced the text.
         */
        void onResultCallback(State state, String result);
    }
}
