package app.notes.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/** One stroke of a note, a row of the paths table; its points are kept as text in pathData. */
@Entity(tableName = "paths")
public class PageItem {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int noteId;
    public int order;
    /** 1 pen, 2 pencil, 3 marker, 4 eraser. */
    public int penType;
    public int color;
    public int thickness;
    public int groupId;
    public String pathData;
    @Ignore
    public List<StrokePoint> points = new ArrayList<>();
    @Ignore
    public int height;
    @Ignore
    public int count;
}
