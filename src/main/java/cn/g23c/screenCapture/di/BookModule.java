/*
 * Dagger module that builds the app database and hands out its three DAOs. The database provider
 * is scoped with Singleton, so inside a singleton component every DAO provider gets the same
 * AppDataBase.
 */
package cn.g23c.screenCapture.di;

import android.content.Context;

import androidx.room.Room;

import cn.g23c.screenCapture.db.AppDataBase;
import cn.g23c.screenCapture.db.dao.LongImageDao;
import cn.g23c.screenCapture.db.dao.OriginalDao;
import cn.g23c.screenCapture.db.dao.StepDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

// 模块配置类, 用来配置库类
@Module
public class BookModule {


    @Singleton
    @Provides
    // 返回类对象
    AppDataBase provideDatabase(Context context){
        // If the schema version changes and no migration exists, the tables are dropped and
        // rebuilt. Stored rows are lost rather than the app failing to open the database.
        return  Room.databaseBuilder(context, AppDataBase.class,"Data.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    @Provides
    OriginalDao provideOriginalDao(AppDataBase appDataBase){
        return appDataBase.originalDao();
    }

    @Provides
    LongImageDao provideLongImageDao(AppDataBase appDataBase){
        return appDataBase.longImageDao();
    }

    @Provides
    StepDao provideStepDao(AppDataBase appDataBase){
        return appDataBase.stepDao();
    }



}
