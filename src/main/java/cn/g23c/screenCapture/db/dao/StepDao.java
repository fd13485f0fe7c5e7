/*
 * Room access to step_table, which holds the merged image after each step of a long image.
 */
package cn.g23c.screenCapture.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cn.g23c.screenCapture.db.entity.StepEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface StepDao {

    /**
     * Replaces any row that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StepEntity entity);

    //最后一次拼接的结果
    @Query("SELECT * FROM step_table WHERE parent_id = :parentId ORDER BY image_index DESC LIMIT 1")
    Single<StepEntity> getLastDataByParentId(String parentId);

    /**
     * All steps of one long image, loaded on the calling thread, oldest step first.
     */
    @Query("SELECT * FROM step_table WHERE parent_id = :parentId ORDER BY image_index")
    List<StepEntity> getDataByParentIdTB(String parentId);

    /**
     * Null when no step has that index.
     */
    @Query("SELECT * FROM step_table WHERE parent_id = :parentId AND image_index = :index")
    StepEntity getDataByParentIdAndIndex(String parentId, int index);

    /**
     * Deletes by primary key.
     */
    @Delete
    void deleteListTB(List<StepEntity> list);
}
