package app.notes.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A folder or notebook, a row of the groups table. Its createTime is its identity for the notes
 * and folders inside it, which keep it as upperFolder / upperFolderId.
 */
@Entity(tableName = "groups")
public class FolderItem {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String icon;
    public Date createTime;
    public Date updateTime;
    public boolean collect;
    public int syncState;
    public Long upperFolderId;
    public boolean isNotebook;
    public boolean isFolder;
}
