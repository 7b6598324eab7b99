/*
 * Converts note data between app entities and JSON text: a folder tree, stroke pages with their
 * points, and cloud note info into NoteRecord. Folder export starts from folders whose
 * upperFolderId is 0 and walks down through childFoldersToJson, matching each child by its
 * parent's createTime millis; import flattens the nested childFolder arrays back into one list.
 * Drawings are written at a fixed 1080 x 1750 size, and on read parseDrawing stores the source
 * size in static fields that parsePoints uses to rescale every point. Point parsing also calls
 * computeWidth, which updates widthScale and StrokeRenderer state, so these statics are shared
 * across calls.
 */
package app.note.json;

import android.graphics.Color;

import b.w.N;

import com.pelvafen.benminote.network.Model.CloundNoteInfo;

import bratafen.note.render.StrokeRenderer;

import app.notes.entity.FolderItem;
import app.notes.entity.NoteRecord;
import app.notes.entity.PageItem;
import app.notes.entity.StrokePoint;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoteJson {
    /**
     * Eraser width by size index: index i gives i + 10, valid for 0 to 40; read by computeWidth
     * for brush type 4.
     */
    public static int[] eraserSizes;
    /**
     * Alpha hex strings by index; toMarkerColor only reads entry 5.
     */
    public static String[] hexPrefixes;
    /**
     * Marker width by size index: index i gives i + 10, valid for 0 to 40; read by computeWidth
     * for brush type 3.
     */
    public static int[] markerSizes;
    /**
     * Pencil width by size index: index i gives i + 4, valid for 0 to 19.
     */
    public static int[] pencilSizes;
    /**
     * Holds the last "#RRGGBB" string built by toMarkerColor and keeps it after the call.
     */
    public static String colorHex;
    /**
     * Width of the drawing being parsed, set by parseDrawing from its "width" field; parsePoints
     * divides x by it, so it must be set before points are parsed.
     */
    public static float sourceWidth;
    /**
     * Height of the drawing being parsed, set by parseDrawing; parsePoints divides y by it, so it
     * must be set before points are parsed.
     */
    public static float sourceHeight;
    /**
     * Pressure multiplier for brush type 1, set by computeWidth from the size index; it starts at
     * -2.0 and keeps its last value between calls.
     */
    public static float widthScale;

    static {
        int[] iArr = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
        iArr = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23};
        pencilSizes = iArr;
        iArr = new int[]{10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50};
        markerSizes = iArr;
        iArr = new int[]{10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50};
        eraserSizes = iArr;
        colorHex = "";
        hexPrefixes = new String[]{"FF", "14", "12", "10", "", "09", "07", "05", "03", "01"};
        widthScale = -2.0f;
    }

    /**
     * Builds the folder tree from flat lists. Only folders whose upperFolderId is 0 start the top
     * level; every deeper folder is reached through childFoldersToJson with the root's createTime
     * millis as the parent key, so a folder whose parent is not in folderList never appears.
     * Unlike nested levels, a root always stores childFolder as an array, even an empty one.
     */
    public static String foldersToJson(List<FolderItem> folderList, List<NoteRecord> noteList) {
        AppUtils.newBuilder("").append(folderList.size()).append(" - ").append(noteList.size()).toString();
        JSONArray jSONArray = new JSONArray();
        for (FolderItem folderItem : folderList) {
            if (folderItem.upperFolderId.longValue() == 0L) {
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("", folderItem.createTime.getTime());
                    jSONObject.put("name", folderItem.name);
                    jSONObject.put("icon", folderItem.icon);
                    jSONObject.put("createTime", folderItem.createTime.getTime());
                    jSONObject.put("updateTime", folderItem.updateTime.getTime());
                    jSONObject.put("collect", folderItem.collect);
                    jSONObject.put("upperFolder", 0);
                    // A folder flagged as neither notebook nor folder gets no type key;
                    // parseRootFolders and parseFolders then throw on getString("type") and drop
                    // that entry.
                    if (folderItem.isNotebook) {
                        jSONObject.put("type", "notebook");
                    } else if (folderItem.isFolder) {
                        jSONObject.put("type", "folder");
                    }
                    jSONObject.put("childFolder", childFoldersToJson(folderList, noteList, folderItem.createTime.getTime()));
                    jSONArray.put(jSONObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return jSONArray.toString();
    }

    /**
     * Reads the array produced by foldersToJson back into a flat list: each root is added, then
     * its descendants from parseFolders, so a parent always comes before its children. Imported
     * folders get syncState 0, and id is not set here.
     */
    public static List<FolderItem> parseRootFolders(String str) {
        List<FolderItem> arrayList = new ArrayList();
        try {
            JSONArray jSONArray = new JSONArray(str);
            int i = 0;
            while (i < jSONArray.length()) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                // getLong sits outside the inner try, so an entry lacking upperFolder throws to
                // the outer catch, which ends the loop and returns the folders read so far.
                // Non-root entries at this level are skipped.
                if (optJSONObject.getLong("upperFolder") == 0) {
                    try {
                        FolderItem folderItem = new FolderItem();
                        folderItem.name = optJSONObject.getString("name");
                        folderItem.icon = optJSONObject.getString("icon");
                        folderItem.createTime = N.fromTimestamp(Long.valueOf(optJSONObject.getLong("createTime")));
                        folderItem.updateTime = N.fromTimestamp(Long.valueOf(optJSONObject.getLong("updateTime")));
                        folderItem.collect = optJSONObject.getBoolean("collect");
                        folderItem.syncState = 0;
                        folderItem.upperFolderId = Long.valueOf(optJSONObject.getLong("upperFolder"));
                        if (optJSONObject.getString("type").equals("notebook")) {
                            folderItem.isNotebook = true;
                        } else if (optJSONObject.getString("type").equals("folder")) {
                            folderItem.isFolder = true;
                        }
                        arrayList.add(folderItem);
                        // getString turns the nested array back into JSON text, which parseFolders
                        // parses again.
                        arrayList.addAll(parseFolders(optJSONObject.getString("childFolder")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                i++;
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Turns a JSON array of strokes into PageItems, one per entry; a stroke that fails to parse is
     * logged and skipped. With useDefaultColor every stroke gets the fixed color below instead of
     * its saved one. It relies on sourceWidth and sourceHeight already being set, as parseDrawing
     * does.
     */
    public static List<PageItem> parseStrokes(String str, boolean useDefaultColor) {
        List<PageItem> arrayList = new ArrayList();
        try {
            JSONArray jSONArray = new JSONArray(str);
            int i = 0;
            while (i < jSONArray.length()) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                try {
                    PageItem pageItem = new PageItem();
                    // The stored order is increased by 1 on read while strokesToJsonArray writes
                    // it unchanged, so each write and read cycle adds 1 to it.
                    pageItem.order = optJSONObject.getInt("") + 1;
                    if (useDefaultColor) {
                        pageItem.color = -2340539;
                    } else {
                        // Example: "ff112233" parses to 4279312947, and the int cast keeps the low
                        // 32 bits, giving 0xFF112233 as a negative int.
                        String string = optJSONObject.getString("color");
                        // Saved as unpadded hex: an alpha below 0x10 gives fewer than 8 digits.
                        pageItem.color = (int) Long.parseLong(string, 16);
                    }
                    String brush = optJSONObject.getString("brush");
                    int brushIndex = -1;
                    // Matches the brush name by hash code first and then by equals, so only the
                    // exact names pencil, marker and eraser get an index; anything else, including
                    // the empty name written for type 1, keeps -1.
                    int hashCode = brush.hashCode();
                    if (hashCode != -1295138164) {
                        if (hashCode != -1081306054) {
                            if (hashCode == -991851251 && brush.equals("pencil")) {
                                brushIndex = 0;
                            }
                        } else if (brush.equals("marker")) {
                            brushIndex = 1;
                        }
                    } else if (brush.equals("eraser")) {
                        brushIndex = 2;
                    }
                    // Index to pen type: pencil 2, marker 3, eraser 4, otherwise 1, the reverse of
                    // the mapping in strokesToJsonArray.
                    int brushType;
                    if (brushIndex == 0) {
                        brushType = 2;
                    } else if (brushIndex == 1) {
                        brushType = 3;
                    } else if (brushIndex != 2) {
                        brushType = 1;
                    } else {
                        brushType = 4;
                    }
                    pageItem.penType = brushType;
                    // Marker strokes get their color rewritten with the marker alpha before points
                    // are parsed, so the stored color carries that alpha.
                    if (pageItem.penType == 3) {
                        pageItem.color = toMarkerColor(pageItem.color);
                    }
                    // The points text is parsed twice, once to build pathData through
                    // StrokeRenderer.toPathData and once for the list kept on the page, so
                    // computeWidth's renderer updates run twice per point.
                    pageItem.pathData = StrokeRenderer.toPathData(parsePoints(optJSONObject.getString("points"), pageItem.penType, pageItem.color));
                    pageItem.points = parsePoints(optJSONObject.getString("points"), pageItem.penType, pageItem.color);
                    arrayList.add(pageItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                i++;
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Writes each PageItem as an object with order, brush name, hex color and points; an item that
     * throws is left out. Pen type 1 and any unknown type are written with an empty brush name,
     * which parseStrokes maps back to type 1.
     */
    public static JSONArray strokesToJsonArray(List<PageItem> list) {
        JSONArray jSONArray = new JSONArray();
        for (PageItem pageItem : list) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("", pageItem.order);
                String str = "";
                int i = pageItem.penType;
                if (i != 1) {
                    if (i == 2) {
                        str = "pencil";
                    } else if (i == 3) {
                        str = "marker";
                    } else if (i == 4) {
                        str = "eraser";
                    }
                }
                jSONObject.put("brush", str);
                // Integer.toHexString writes the color unsigned and lowercase without padding,
                // e.g. 0xFF112233 becomes "ff112233", which parseStrokes reads back with
                // Long.parseLong.
                jSONObject.put("color", Integer.toHexString(pageItem.color));
                // The page thickness is written as each point's width, which parsePoints later
                // passes to computeWidth as a size index.
                jSONObject.put("points", pointsToJson(pageItem.points, pageItem.thickness));
                jSONArray.put(jSONObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jSONArray;
    }

    /**
     * Recursively flattens a childFolder array into one list in depth-first order, parent before
     * children. The text "0" marks a folder with no children, matching what childFoldersToJson
     * writes; a failing entry is skipped along with its subtree. Unlike parseRootFolders, it sets
     * folderItem.id and keeps every entry whatever its upperFolder.
     */
    public static List<FolderItem> parseFolders(String str) {
        List<FolderItem> arrayList = new ArrayList();
        try {
            JSONArray jSONArray = new JSONArray(str);
            int i = 0;
            while (i < jSONArray.length()) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                try {
                    FolderItem folderItem = new FolderItem();
                    folderItem.id = optJSONObject.getInt("");
                    folderItem.name = optJSONObject.getString("name");
                    folderItem.icon = optJSONObject.getString("icon");
                    folderItem.createTime = N.fromTimestamp(Long.valueOf(optJSONObject.getLong("createTime")));
                    folderItem.updateTime = N.fromTimestamp(Long.valueOf(optJSONObject.getLong("updateTime")));
                    folderItem.collect = optJSONObject.getBoolean("collect");
                    folderItem.syncState = 0;
                    folderItem.upperFolderId = Long.valueOf(optJSONObject.getLong("upperFolder"));
                    if (optJSONObject.getString("type").equals("notebook")) {
                        folderItem.isNotebook = true;
                    } else if (optJSONObject.getString("type").equals("folder")) {
                        folderItem.isFolder = true;
                    }
                    arrayList.add(folderItem);
                    // Overwriting str does not affect the loop, since the array was already parsed
                    // from it; getString renders the child value as text, either "0" or nested
                    // JSON.
                    str = optJSONObject.getString("childFolder");
                    if (!str.equals("0")) {
                        arrayList.addAll(parseFolders(str));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                i++;
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Collects the folders whose upperFolderId equals parentFolderId and recurses with each one's
     * createTime millis as the next parent key. Each match stores parentFolderId as its
     * upperFolder, so the value read back equals the parent's createTime.
     */
    public static JSONArray childFoldersToJson(List<FolderItem> folderList, List<NoteRecord> noteList, long parentFolderId) {
        JSONArray jSONArray = new JSONArray();
        for (FolderItem folderItem : folderList) {
            if (folderItem.upperFolderId.longValue() == parentFolderId) {
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("", folderItem.createTime.getTime());
                    jSONObject.put("name", folderItem.name);
                    jSONObject.put("icon", folderItem.icon);
                    jSONObject.put("createTime", folderItem.createTime.getTime());
                    jSONObject.put("updateTime", folderItem.updateTime.getTime());
                    jSONObject.put("collect", folderItem.collect);
                    jSONObject.put("upperFolder", parentFolderId);
                    if (folderItem.isNotebook) {
                        jSONObject.put("type", "notebook");
                    } else if (folderItem.isFolder) {
                        jSONObject.put("type", "folder");
                    }
                    // Example: a folder created at millis 1000 with one child whose upperFolderId
                    // is 1000 gets a one-element array, and that child, having no matches, gets 0.
                    JSONArray children = childFoldersToJson(folderList, noteList, folderItem.createTime.getTime());
                    Object childFolder = children;
                    // A folder without children stores 0 instead of an empty array
                    if (children.length() == 0) {
                        childFolder = 0;
                    }
                    jSONObject.put("childFolder", childFolder);
                    jSONArray.put(jSONObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return jSONArray;
    }

    /**
     * Wraps the strokes in an object with a fixed width 1080 and height 1750, the same size
     * parsePoints scales to, so strokes written here keep their coordinates when read back: x /
     * 1080 * 1080.
     */
    public static String strokesToJson(List<PageItem> list) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("width", 1080);
            jSONObject.put("height", 1750);
            jSONObject.put("paths", strokesToJsonArray(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONObject.toString();
    }

    /**
     * Parses the object written by strokesToJson. It stores width and height in the static source
     * fields before parsing the paths, because parsePoints divides by them; any error before the
     * paths are parsed gives an empty list.
     */
    public static List<PageItem> parseDrawing(String str, boolean useDefaultColor) {
        List<PageItem> arrayList = new ArrayList();
        try {
            JSONObject jSONObject = new JSONObject(str);
            sourceWidth = (float) jSONObject.getDouble("width");
            sourceHeight = (float) jSONObject.getDouble("height");
            arrayList = parseStrokes(jSONObject.getString("paths"), useDefaultColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Writes one object per point; a negative pressure is stored as 1, and the same width value
     * goes on every point of the stroke.
     */
    public static JSONArray pointsToJson(List<StrokePoint> list, int width) {
        JSONArray jSONArray = new JSONArray();
        for (StrokePoint strokePoint : list) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("", (double) strokePoint.x);
                jSONObject.put("", (double) strokePoint.y);
                float f = strokePoint.pressure;
                if (f < 0.0f) {
                    jSONObject.put("pressure", 1);
                } else {
                    jSONObject.put("pressure", (double) f);
                }
                jSONObject.put("width", width);
                jSONArray.put(jSONObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jSONArray;
    }

    /**
     * Reads a point array and scales each point from the source drawing size to 1080 x 1750; a
     * point that fails, such as one whose size index is outside the brush's width table, is logged
     * and skipped.
     */
    public static List<StrokePoint> parsePoints(String str, int brushType, int color) {
        List<StrokePoint> arrayList = new ArrayList();
        try {
            JSONArray jSONArray = new JSONArray(str);
            for (int index = 0; index < jSONArray.length(); index++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(index);
                try {
                    StrokePoint strokePoint = new StrokePoint();
                    // Scale the stored coordinates to a 1080 x 1750 canvas
                    strokePoint.x = (float) (optJSONObject.getDouble("") / sourceWidth) * 1080.0f;
                    // Example: source height 875 and stored y 100 give 100 / 875 * 1750 = 200.
                    strokePoint.y = (float) (optJSONObject.getDouble("") / sourceHeight) * 1750.0f;
                    // Negative pressure is read as 1, matching pointsToJson.
                    if (optJSONObject.getDouble("pressure") < 0.0d) {
                        strokePoint.pressure = 1.0f;
                    } else {
                        strokePoint.pressure = (float) optJSONObject.getDouble("pressure");
                    }
                    // The stored width is a size index; computeWidth looks it up for the brush
                    // type and may update StrokeRenderer state as a side effect.
                    strokePoint.width = computeWidth(StrokeRenderer.cubicWeight(strokePoint.pressure), optJSONObject.getInt("width"), brushType, color);
                    arrayList.add(strokePoint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return arrayList;
    }

    // Brush types: 2 pencil, 3 marker, 4 eraser; any other type scales the pressure
    public static float computeWidth(float pressure, int sizeIndex, int brushType, int color) {
        // Returns the width for a size index: table lookups for pencil (index + 4), marker (index
        // + 10) and eraser (index + 10), each also handing the width to StrokeRenderer; other
        // types multiply pressure by widthScale. Example: marker index 5 gives 15.
        float width;
        if (brushType != 2) {
            if (brushType == 3) {
                width = (float) markerSizes[sizeIndex];
                StrokeRenderer.lastStrokeWidth = (int) width;
            } else if (brushType != 4) {
                // Other types take a scale per index from 0 to 19, e.g. index 3 with pressure 0.5
                // gives 0.5 * 1.0 = 0.5; an index outside that range leaves widthScale as the
                // previous call set it.
                if (sizeIndex == 0) {
                    widthScale = 0.3f;
                } else if (sizeIndex == 1) {
                    widthScale = 0.5f;
                } else if (sizeIndex == 2) {
                    widthScale = 0.7f;
                } else if (sizeIndex == 3) {
                    widthScale = 1.0f;
                } else if (sizeIndex == 4) {
                    widthScale = 1.3f;
                } else if (sizeIndex == 5) {
                    widthScale = 1.6f;
                } else if (sizeIndex == 6) {
                    widthScale = 1.9f;
                } else if (sizeIndex == 7) {
                    widthScale = 2.5f;
                } else if (sizeIndex == 8) {
                    widthScale = 3.0f;
                } else if (sizeIndex == 9) {
                    widthScale = 3.6f;
                } else if (sizeIndex == 10) {
                    widthScale = 4.1f;
                } else if (sizeIndex == 11) {
                    widthScale = 4.5f;
                } else if (sizeIndex == 12) {
                    widthScale = 5.0f;
                } else if (sizeIndex == 13) {
                    widthScale = 5.5f;
                } else if (sizeIndex == 14) {
                    widthScale = 6.0f;
                } else if (sizeIndex == 15) {
                    widthScale = 6.5f;
                } else if (sizeIndex == 16) {
                    widthScale = 7.0f;
                } else if (sizeIndex == 17) {
                    widthScale = 7.5f;
                } else if (sizeIndex == 18) {
                    widthScale = 8.0f;
                } else if (sizeIndex == 19) {
                    widthScale = 9.0f;
                }
                width = pressure * widthScale;
            } else {
                width = (float) eraserSizes[sizeIndex];
                StrokeRenderer.setBrushStyle((int) width);
            }
        } else {
            width = (float) pencilSizes[sizeIndex];
            // The pencil style also takes the color, unlike the marker and eraser branches.
            StrokeRenderer.setPencilStyle((int) width, color);
        }
        return width;
    }

    // Formats the color's RGB as "#RRGGBB" and inserts hexPrefixes[5], the marker's alpha, after the "#"
    public static int toMarkerColor(int color) {
        // Example: 0xFF123456 masks to 0x123456, giving "#123456"; inserting hexPrefixes[5] after
        // the "#" yields "#09123456", which Color.parseColor reads as alpha 0x09 with the same
        // RGB. The mask drops the input alpha.
        colorHex = String.format("#%06X", new Object[]{Integer.valueOf(color & 16777215)});
        StringBuffer stringBuffer = new StringBuffer(colorHex);
        StringBuffer stringBuffer2 = new StringBuffer(stringBuffer.toString());
        AppUtils.newBuilder("").append(stringBuffer.toString().length()).toString();
        String str = hexPrefixes[5];
        if (stringBuffer.toString().length() > 7) {
            stringBuffer.toString().substring(1, 3);
        }
        if (stringBuffer2.toString().length() > 7) {
            stringBuffer2.toString().substring(1, 3);
        }
        stringBuffer.insert(1, str);
        return Color.parseColor(stringBuffer.toString());
    }

    /**
     * Maps each cloud note to a NoteRecord field by field with the same rules as toNoteRecord,
     * except that isCloundUpdateNote is not set here. Records start unselected with syncState 0.
     */
    public static List<NoteRecord> toNoteRecords(List<CloundNoteInfo> noteInfoList) {
        List<NoteRecord> outRecords = new ArrayList<>();
        for (CloundNoteInfo cloundNoteInfo : noteInfoList) {
            NoteRecord noteRecord = new NoteRecord();
            noteRecord.title = cloundNoteInfo.getNoteName();
            noteRecord.createTime = N.fromTimestamp(cloundNoteInfo.getAppCreateTime());
            noteRecord.updateTime = N.fromTimestamp(cloundNoteInfo.getAppUpdateTime());
            noteRecord.isCollected = cloundNoteInfo.getCollect();
            noteRecord.isSelected = false;
            // folderLevel is only set for notes at the top level; others keep the NoteRecord
            // default.
            if (cloundNoteInfo.getUpperFolderId().longValue() == 0L) {
                noteRecord.folderLevel = 0;
            }
            noteRecord.upperFolder = cloundNoteInfo.getUpperFolderId();
            noteRecord.syncState = 0;
            String str = "ic_recognition_txt";
            // Type "1" marks a recognition note and "2" a translation note, both using the
            // ic_recognition_txt paper; any other type uses the note's background as paper.
            if (cloundNoteInfo.getType().equals("1")) {
                noteRecord.paper = str;
                noteRecord.isRecognitionTxt = true;
                noteRecord.isTranslationTxt = false;
            } else if (cloundNoteInfo.getType().equals("2")) {
                noteRecord.paper = str;
                noteRecord.isRecognitionTxt = false;
                noteRecord.isTranslationTxt = true;
            } else {
                noteRecord.paper = cloundNoteInfo.getBackground();
                noteRecord.isRecognitionTxt = false;
                noteRecord.isTranslationTxt = false;
            }
            noteRecord.text = cloundNoteInfo.getContent();
            noteRecord.lang = cloundNoteInfo.getLanguage();
            noteRecord.cloundId = cloundNoteInfo.getNoteId();
            noteRecord.usn = cloundNoteInfo.getUsn();
            // An empty delete flag clears isCloundDeleteNote and "YES" sets it; any other value
            // leaves the default.
            if (cloundNoteInfo.getDelFlag().equals("")) {
                noteRecord.isCloundDeleteNote = false;
            } else if (cloundNoteInfo.getDelFlag().equals("YES")) {
                noteRecord.isCloundDeleteNote = true;
            }
            outRecords.add(noteRecord);
        }
        return outRecords;
    }

    /**
     * Converts a single cloud note with the same mapping as toNoteRecords, and also clears
     * isCloundUpdateNote.
     */
    public static NoteRecord toNoteRecord(CloundNoteInfo info) {
        NoteRecord noteRecord = new NoteRecord();
        noteRecord.title = info.getNoteName();
        noteRecord.createTime = N.fromTimestamp(info.getAppCreateTime());
        noteRecord.updateTime = N.fromTimestamp(info.getAppUpdateTime());
        noteRecord.isCollected = info.getCollect();
        noteRecord.isSelected = false;
        if (info.getUpperFolderId().longValue() == 0L) {
            noteRecord.folderLevel = 0;
        }
        noteRecord.upperFolder = info.getUpperFolderId();
        noteRecord.syncState = 0;
        String str = "ic_recognition_txt";
        if (info.getType().equals("1")) {
            noteRecord.paper = str;
            noteRecord.isRecognitionTxt = true;
            noteRecord.isTranslationTxt = false;
        } else if (info.getType().equals("2")) {
            noteRecord.paper = str;
            noteRecord.isRecognitionTxt = false;
            noteRecord.isTranslationTxt = true;
        } else {
            noteRecord.paper = info.getBackground();
            noteRecord.isRecognitionTxt = false;
            noteRecord.isTranslationTxt = false;
        }
        noteRecord.text = info.getContent();
        noteRecord.lang = info.getLanguage();
        noteRecord.cloundId = info.getNoteId();
        noteRecord.usn = info.getUsn();
        noteRecord.isCloundUpdateNote = false;
        if (info.getDelFlag().equals("")) {
            noteRecord.isCloundDeleteNote = false;
        } else if (info.getDelFlag().equals("YES")) {
            noteRecord.isCloundDeleteNote = true;
        }
        return noteRecord;
    }
}
