package cn.g23c.screenCapture.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

import java.util.UUID;

/**
 * The columns that OriginalEntity and StepEntity share: one image file of the long image parentId
 * and its place among that image's frames.
 */
public abstract class ImageEntity {

    @PrimaryKey
    @NonNull
    private String id;
    //长图ID
    @ColumnInfo(name = "parent_id")
    private String parentId;
    @ColumnInfo(name = "path")
    private String path;
    @ColumnInfo(name = "name")
    private String name;
    //第几张
    @ColumnInfo(name = "image_index")
    private int index;

    ImageEntity(String parentId, String path, String name, int index) {
        id = UUID.randomUUID().toString();
        this.parentId = parentId;
        this.path = path;
        this.name = name;
        this.index = index;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }
}
