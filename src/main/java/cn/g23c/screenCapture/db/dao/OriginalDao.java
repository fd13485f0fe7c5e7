/*
 * Room access to the captured frames in original_table, read in frame order for one long image.
 */
package cn.g23c.screenCapture.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cn.g23c.screenCapture.db.entity.OriginalEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface OriginalDao {

    /**
     * Replaces any existing row that has the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTB(OriginalEntity entity);

    /**
     * The Single runs the query on subscription and emits the frames in image_index order, or an
     * empty list when none match.
     */
    @Query("SELECT * FROM original_table WHERE parent_id = :parentId ORDER BY image_index")
    Single<List<OriginalEntity>> getDataByParentId(String parentId);

    /**
     * Blocking form of the same query. Room throws if it runs on the main thread, unless the
     * database allows main-thread queries.
     */
    @Query("SELECT * FROM original_table WHERE parent_id = :parentId ORDER BY image_index")
    List<OriginalEntity> getDataByParentIdTB(String parentId);

    /**
     * Null when that frame is absent.
     */
    @Query("SELECT * FROM original_table WHERE parent_id = :parentId AND image_index = :index")
    OriginalEntity getDataByParentIdAndIndex(String parentId, int index);

    /**
     * Removes the rows matching the primary keys in the list.
     */
    @Delete
    void deleteListTB(List<OriginalEntity> list);
}
