/*
 * Room database over the long-image, original-frame and merge-step tables, handing out one DAO per
 * table.
 */
package cn.g23c.screenCapture.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import cn.g23c.screenCapture.db.dao.LongImageDao;
import cn.g23c.screenCapture.db.dao.OriginalDao;
import cn.g23c.screenCapture.db.dao.StepDao;
import cn.g23c.screenCapture.db.entity.LongImageEntity;
import cn.g23c.screenCapture.db.entity.OriginalEntity;
import cn.g23c.screenCapture.db.entity.StepEntity;

/**
 * With exportSchema false, Room writes no schema file at compile time. Any change to an entity
 * needs a higher version number.
 */
@Database(entities = {LongImageEntity.class, OriginalEntity.class, StepEntity.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    public abstract OriginalDao originalDao();

    public abstract LongImageDao longImageDao();

    public abstract StepDao stepDao();
}
