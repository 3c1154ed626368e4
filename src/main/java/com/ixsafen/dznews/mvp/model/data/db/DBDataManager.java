/*
 * One shared instance owns a single greenDAO DaoSession, and every method goes through the DAO of
 * one table in it. Like and dislike share one LikeHateDB row per news id. Collection, read and
 * read-aloud rows are also keyed by news id. Writes use insertOrReplace, so repeating a call
 * overwrites that row instead of adding another. A news id with no row reads as false.
 */
package com.ixsafen.dznews.mvp.model.data.db;

import android.content.Context;

import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.data.db.table.CollectionDB;
import com.ixsafen.dznews.mvp.model.data.db.table.CommentLoveDB;
import com.ixsafen.dznews.mvp.model.data.db.table.CommentLoveDBDao;
import com.ixsafen.dznews.mvp.model.data.db.table.DaoMaster;
import com.ixsafen.dznews.mvp.model.data.db.table.DaoSession;
import com.ixsafen.dznews.mvp.model.data.db.table.LikeHateDB;
import com.ixsafen.dznews.mvp.model.data.db.table.ReadNewsDB;
import com.ixsafen.dznews.mvp.model.data.db.table.VoiceReadingNewsDB;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.util.List;

/**
 * 本地数据库: like/dislike, collection, read and read-aloud marks of news, and comment likes.
 * One greenDAO session for the whole process, opened on first use.
 */
public class DBDataManager {

    private static final String DB_NAME = "dznews.db";

    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed instance.
     */
    private static volatile DBDataManager mInstance;

    private final Context mContext;
    private final DaoSession mDaoSession;

    private DBDataManager(Context context) {
        // Keeps the application context, so an Activity passed in is not held for the life of the
        // process.
        mContext = context.getApplicationContext();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, DB_NAME);
        // Opens or creates the database file on the calling thread during the first getInstance
        // call.
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Only the first call's context is used; later calls get the existing instance whatever
     * context they pass.
     */
    public static DBDataManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBDataManager.class) {
                // Checked again under the lock so that two threads racing past the first check
                // create only one instance.
                if (mInstance == null) {
                    mInstance = new DBDataManager(context);
                }
            }
        }
        return mInstance;
    }

    public boolean hasLike(long newsId) {
        LikeHateDB record = mDaoSession.getLikeHateDBDao().load(newsId);
        return record != null && record.getIsLike();
    }

    public boolean hasHate(long newsId) {
        LikeHateDB record = mDaoSession.getLikeHateDBDao().load(newsId);
        return record != null && record.getIsHate();
    }

    /**
     * Liking clears a dislike of the same news, and the other way round.
     */
    public void likeNews(long newsId, boolean isLike) {
        LikeHateDB record = getLikeHate(newsId);
        record.setIsLike(isLike);
        if (isLike) {
            // Passing false clears only the like. For example, after hateNews(5, true),
            // likeNews(5, true) leaves like true and hate false, while likeNews(5, false) leaves
            // the dislike untouched.
            record.setIsHate(false);
        }
        mDaoSession.getLikeHateDBDao().insertOrReplace(record);
    }

    public void hateNews(long newsId, boolean isHate) {
        LikeHateDB record = getLikeHate(newsId);
        record.setIsHate(isHate);
        if (isHate) {
            record.setIsLike(false);
        }
        mDaoSession.getLikeHateDBDao().insertOrReplace(record);
    }

    private LikeHateDB getLikeHate(long newsId) {
        LikeHateDB record = mDaoSession.getLikeHateDBDao().load(newsId);
        // The fresh record is not stored here; it is written only by the caller's insertOrReplace.
        return record != null ? record : new LikeHateDB(newsId, false, false);
    }

    public List<CollectionDB> getCollectionNews() {
        return mDaoSession.getCollectionDBDao().loadAll();
    }

    public boolean checkNewsCollection(long newsId) {
        // Having a row is what marks a news as collected.
        return mDaoSession.getCollectionDBDao().load(newsId) != null;
    }

    public void doCollectNews(SimpleNews news) {
        // Keyed by news id, so collecting the same news again replaces the stored fields with this
        // news's current values.
        CollectionDB record = new CollectionDB(news.getId(), DUtils.getAppId(mContext), news.getTemplate(),
                news.getDisplayMode(), news.getTitle(), news.getIsShare(), news.getLinkUrl(), news.getMeno(),
                news.getShareUrl(), news.getImgUrl());
        mDaoSession.getCollectionDBDao().insertOrReplace(record);
    }

    public void cancelCollectNews(long newsId) {
        mDaoSession.getCollectionDBDao().deleteByKey(newsId);
    }

    public boolean hasReadNews(long newsId) {
        ReadNewsDB record = mDaoSession.getReadNewsDBDao().load(newsId);
        return record != null && record.getHasRead();
    }

    public void readNews(long newsId) {
        // Only ever stores true; no method here clears a read mark.
        mDaoSession.getReadNewsDBDao().insertOrReplace(new ReadNewsDB(newsId, true));
    }

    public boolean hasVoiceReadingNews(long newsId) {
        VoiceReadingNewsDB record = mDaoSession.getVoiceReadingNewsDBDao().load(newsId);
        return record != null && record.getHasVoiceReading();
    }

    public void voiceReadingNews(long newsId) {
        mDaoSession.getVoiceReadingNewsDBDao().insertOrReplace(new VoiceReadingNewsDB(newsId, true));
    }

    /**
     * Comment likes of the news named by the filter's newsId.
     */
    public List<CommentLoveDB> getCommentLoveDbList(CommentLoveDB filter) {
        // Only the filter's newsId is used; its other fields are ignored.
        return mDaoSession.getCommentLoveDBDao().queryBuilder()
                .where(CommentLoveDBDao.Properties.NewsId.eq(filter.getNewsId()))
                .list();
    }

    /**
     * Keeps one row per comment: a record without _id takes over the row already stored for its
     * comment, if any.
     *
     * @return 1 when saved, 0 when the write failed
     */
    public int saveCommentLiveDb(CommentLoveDB record) {
        try {
            // A record that already has _id is written over that row without a lookup.
            if (record.get_id() == null) {
                // limit(1) keeps unique() from failing when duplicate rows already exist for the
                // pair.
                CommentLoveDB stored = mDaoSession.getCommentLoveDBDao().queryBuilder()
                        .where(CommentLoveDBDao.Properties.NewsId.eq(record.getNewsId()),
                                CommentLoveDBDao.Properties.CommentId.eq(record.getCommentId()))
                        .limit(1)
                        .unique();
                if (stored != null) {
                    // Reusing the stored key makes insertOrReplace overwrite that row; with no
                    // match _id stays null and a new row is added.
                    record.set_id(stored.get_id());
                }
            }
            mDaoSession.getCommentLoveDBDao().insertOrReplace(record);
            return 1;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
