package app.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.layer.CanvasDrawable;
import app.layer.CanvasLayer;
import app.note.json.NoteJson;
import app.notes.entity.ImageData;
import app.notes.entity.PageItem;

/**
 * A note's content as the cloud keeps it: the page's strokes in NoteJson's drawing format
 * (width, height, paths), which NoteJson.parseDrawing reads back, and the pictures on the page.
 */
public class NoteConverter {

    public static String encodePages(List<PageItem> pages) {
        return NoteJson.strokesToJson(pages == null ? new ArrayList<>() : pages);
    }

    /** The strokes and, under "images", each picture's file, place and turn; imagesOnly leaves the strokes out. */
    public static String encodeContent(List<PageItem> pages, List<CanvasLayer> layers, boolean imagesOnly) {
        try {
            JSONObject content = new JSONObject(encodePages(imagesOnly ? null : pages));
            JSONArray images = new JSONArray();
            if (layers != null) {
                for (CanvasLayer layer : layers) {
                    if (layer instanceof CanvasDrawable) {
                        ImageData image = ((CanvasDrawable) layer).imageData;
                        images.put(new JSONObject().put("uri", image.uri).put("left", image.left).put("top", image.top)
                                .put("width", image.width).put("height", image.height).put("rotation", image.rotation));
                    }
                }
            }
            content.put("images", images);
            return content.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return encodePages(pages);
        }
    }
}
