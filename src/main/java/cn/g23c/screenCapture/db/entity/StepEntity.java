package cn.g23c.screenCapture.db.entity;

import androidx.room.Entity;

/**
 * Room entity for step_table. Each row is one merged step image of the long image parentId: its
 * frames 0 to index joined.
 */
@Entity(tableName = "step_table")
public class StepEntity extends ImageEntity {

    public StepEntity(String parentId, String path, String name, int index) {
        super(parentId, path, name, index);
    }
}
