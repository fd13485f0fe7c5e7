/*
 * Room entity for rows of long_image_table. Each object holds a random UUID primary key, the
 * owning account id, a file path, a name, a creation date string and a flag for the stitching
 * direction. Both constructors fill in the id and the account id, so a new object can be inserted
 * without setting either. Serializable lets whole instances be passed wherever Java serialization
 * is used.
 */
package cn.g23c.screenCapture.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import cn.gz3create.scyh_account.ScyhAccountLib;

import java.io.Serializable;
import java.util.UUID;

@Entity(tableName = "long_image_table")
public class LongImageEntity implements Serializable {

   /**
    * Never null. Either constructor sets it to a fresh random UUID string unless setId replaces it
    * later.
    */
   @PrimaryKey
   @NonNull
   private String id;
    //账号ID
    @ColumnInfo(name = "account_id")
    private String accountId;
    @ColumnInfo(name = "path")
     private String path;
    //长图名字
    @ColumnInfo(name = "name")
    private String name;
    //创建日期
    @ColumnInfo(name = "date_create")
    private String dateCreate;
    //是否由下至上拼接
    //false表示由上至下
    @ColumnInfo(name = "is_bottom_up",defaultValue = "true")
    private boolean isBottomUp=true;

    public LongImageEntity(){
        initAccountId();
        id=UUID.randomUUID().toString();
    }
    /**
     * The path stays null here and has to be set through setPath before it is used.
     */
    public LongImageEntity(String name, String dateCreate,boolean isBottomUp) {
        initAccountId();
        id=UUID.randomUUID().toString();
        this.name = name;
        this.dateCreate = dateCreate;
        this.isBottomUp=isBottomUp;
    }

    /**
     * Asks the account library for the current login id. If that returns null, a fixed guest
     * string is used, so accountId is never null after construction.
     */
    private void initAccountId(){
        String loginAccountId=ScyhAccountLib.getInstance().getLoginAccountId();
        if (loginAccountId==null) loginAccountId="游客";
        accountId=loginAccountId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDateCreate() {
        return dateCreate;
    }

    public void setDateCreate(String dateCreate) {
        this.dateCreate = dateCreate;
    }

    public boolean isBottomUp() {
        return isBottomUp;
    }

    public void setBottomUp(boolean bottomUp) {
        isBottomUp = bottomUp;
    }
}
