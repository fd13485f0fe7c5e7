/*
 * Room queries for long_image_table, where each long image belongs to one account.
 */
package cn.g23c.screenCapture.db.dao;

import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cn.g23c.screenCapture.db.entity.LongImageEntity;

import io.reactivex.Completable;

@Dao
public interface LongImageDao {

    /**
     * A row with the same primary key is overwritten instead of causing a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LongImageEntity entity);

    /**
     * The same REPLACE insert as an RxJava Completable: nothing is written until it is subscribed
     * to.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertC(LongImageEntity entity);

    /**
     * Deletes by the entity's primary key; the other fields play no part.
     */
    @Delete
    void deleteOne(LongImageEntity entity);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM long_image_table WHERE id = :id")
    LongImageEntity getDataById(String id);

    //最新的在前
    @Query("SELECT * FROM long_image_table WHERE account_id = :accountId ORDER BY date_create DESC")
    PagingSource<Integer, LongImageEntity> getDataByAccountId(String accountId);
}
