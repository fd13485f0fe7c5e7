package cn.g23c.screenCapture.db.entity;

import androidx.room.Entity;

/**
 * Room entity for original_table. Each row is one captured frame of the long image parentId.
 */
@Entity(tableName = "original_table")
public class OriginalEntity extends ImageEntity {

    public OriginalEntity(String parentId, String path, String name, int index) {
        super(parentId, path, name, index);
    }
}
