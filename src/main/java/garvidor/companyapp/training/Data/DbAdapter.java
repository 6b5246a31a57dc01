package garvidor.companyapp.training.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Offline_Reminder.model.Obj_reminder;

/**
 * The device's database: the files kept for offline use (status 0 queued for download,
 * 2 downloaded; token is the file's decrypted server path), how much of each file was watched
 * (view_file), and study reminders. Callers open() before and close() after their calls.
 */
public class DbAdapter {
    private static final String DB_NAME = "mobiledb";
    private static final int DB_VERSION = 1;
    private static final String[] FILE_COLUMNS = {"id", "user_id", "name", "type", "cover", "link", "size", "time", "date",
            "path", "token", "sort", "category", "id_train", "id_course", "img", "favorite", "counter", "course_img",
            "img_train", "name_course", "name_train", "description", "description_course", "is_free", "teacher_img",
            "teacher_name", "file_count", "watermarkable", "status"};

    private final DatabaseHelper helper;
    private SQLiteDatabase db;

    public DbAdapter(Context context) {
        helper = new DatabaseHelper(context);
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    // ----- files

    public void INSERT_Files(Obj_File file) {
        Object[] values = {file.getId(), file.getUser_id(), file.getName(), file.getType(), file.getCover(), file.getLink(),
                file.getSize(), file.getTime(), file.getDate(), file.getPath(), file.getToken(), file.getSort(),
                file.getCategory(), file.getId_train(), file.getId_course(), file.getImg(), file.getFavorite(),
                file.getCounter(), file.getCourse_img(), file.getImg_train(), file.getName_course(), file.getName_train(),
                file.getDescription(), file.getDescription_course(), file.getIs_free(), file.getTeacher_img(),
                file.getTeacher_name(), file.getFile_count(), file.getWatermarkable(), file.getStatus()};
        ContentValues cv = new ContentValues();
        for (int i = 0; i < FILE_COLUMNS.length; i++)
            cv.put(FILE_COLUMNS[i], values[i] == null ? null : values[i].toString());
        db.insert("files", null, cv);
    }

    /**
     * Row id of the file with that token, 0 when there is none.
     */
    public int getIdFileMediaByLink(String token) {
        try (Cursor c = db.rawQuery("SELECT id_col FROM files WHERE token = ?", new String[]{token})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public void UPDATE_FILE(String token, int watermarkable) {
        db.execSQL("UPDATE files SET watermarkable = ? WHERE token = ?", new Object[]{watermarkable, token});
    }

    public void UPDATE_STATUS_DOWNLOAD(String token, int status) {
        db.execSQL("UPDATE files SET status = ? WHERE token = ?", new Object[]{status, token});
    }

    public void DELETE_BYID_File(String id) {
        db.delete("files", "id = ?", new String[]{id});
    }

    public List<Obj_File> SELECT_LISTMEDIA(String courseUuid) {
        return selectFiles("SELECT * FROM files WHERE id_course = ?", courseUuid);
    }

    public List<Obj_File> SELECT_LISTFile(String courseUuid, String userUuid) {
        return selectFiles("SELECT * FROM files WHERE id_course = ? AND user_id = ? AND status = 2 ORDER BY sort", courseUuid, userUuid);
    }

    /**
     * The trainings of which the user has downloaded files.
     */
    public List<Obj_Data> SELECT_LISTTrain(String userUuid) {
        return selectGroups("SELECT id_train, name_train, img_train FROM files WHERE user_id = ? AND status = 2 GROUP BY id_train", userUuid);
    }

    /**
     * The courses of a training of which the user has downloaded files.
     */
    public List<Obj_Data> SELECT_LISTCourse(String trainUuid, String userUuid) {
        return selectGroups("SELECT id_course, name_course, course_img FROM files WHERE id_train = ? AND user_id = ? AND status = 2 GROUP BY id_course", trainUuid, userUuid);
    }

    /**
     * The row of that file uuid (the download queue's entry), null when there is none.
     */
    public Obj_File SELECT_File_ById(String id) {
        List<Obj_File> files = selectFiles("SELECT * FROM files WHERE id = ? ORDER BY id_col DESC", id);
        return files.isEmpty() ? null : files.get(0);
    }

    private List<Obj_File> selectFiles(String sql, String... args) {
        List<Obj_File> list = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                Obj_File file = new Obj_File();
                file.setId_col(c.getInt(c.getColumnIndexOrThrow("id_col")));
                file.setId(c.getString(c.getColumnIndexOrThrow("id")));
                file.setUser_id(c.getString(c.getColumnIndexOrThrow("user_id")));
                file.setName(c.getString(c.getColumnIndexOrThrow("name")));
                file.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                file.setCover(c.getString(c.getColumnIndexOrThrow("cover")));
                file.setLink(c.getString(c.getColumnIndexOrThrow("link")));
                file.setSize(c.getString(c.getColumnIndexOrThrow("size")));
                file.setTime(c.getString(c.getColumnIndexOrThrow("time")));
                file.setDate(c.getString(c.getColumnIndexOrThrow("date")));
                file.setPath(c.getString(c.getColumnIndexOrThrow("path")));
                file.setToken(c.getString(c.getColumnIndexOrThrow("token")));
                file.setSort(c.getInt(c.getColumnIndexOrThrow("sort")));
                file.setCategory(c.getString(c.getColumnIndexOrThrow("category")));
                file.setId_train(c.getString(c.getColumnIndexOrThrow("id_train")));
                file.setId_course(c.getString(c.getColumnIndexOrThrow("id_course")));
                file.setImg(c.getString(c.getColumnIndexOrThrow("img")));
                file.setFavorite(c.getInt(c.getColumnIndexOrThrow("favorite")));
                file.setCounter(c.getInt(c.getColumnIndexOrThrow("counter")));
                file.setCourse_img(c.getString(c.getColumnIndexOrThrow("course_img")));
                file.setImg_train(c.getString(c.getColumnIndexOrThrow("img_train")));
                file.setName_course(c.getString(c.getColumnIndexOrThrow("name_course")));
                file.setName_train(c.getString(c.getColumnIndexOrThrow("name_train")));
                file.setDescription(c.getString(c.getColumnIndexOrThrow("description")));
                file.setDescription_course(c.getString(c.getColumnIndexOrThrow("description_course")));
                file.setIs_free(c.getInt(c.getColumnIndexOrThrow("is_free")));
                file.setTeacher_img(c.getString(c.getColumnIndexOrThrow("teacher_img")));
                file.setTeacher_name(c.getString(c.getColumnIndexOrThrow("teacher_name")));
                file.setFile_count(c.getInt(c.getColumnIndexOrThrow("file_count")));
                file.setWatermarkable(c.getInt(c.getColumnIndexOrThrow("watermarkable")));
                file.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
                list.add(file);
            }
        }
        return list;
    }

    private List<Obj_Data> selectGroups(String sql, String... args) {
        List<Obj_Data> list = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                Obj_Data item = new Obj_Data();
                item.setUuid(c.getString(0));
                item.setTitle(c.getString(1));
                item.setImagePath(c.getString(2));
                list.add(item);
            }
        }
        return list;
    }

    // ----- watch progress

    /**
     * The user's progress on the file; an empty one when nothing is stored yet.
     */
    public Obj_ViewFile SELECT_ViewFile(String userUuid, String fileUuid) {
        Obj_ViewFile viewFile = new Obj_ViewFile();
        try (Cursor c = db.rawQuery("SELECT * FROM view_file WHERE id_user = ? AND id_file = ?", new String[]{userUuid, fileUuid})) {
            if (c.moveToFirst()) {
                viewFile.setId_user(c.getString(c.getColumnIndexOrThrow("id_user")));
                viewFile.setId_file(c.getString(c.getColumnIndexOrThrow("id_file")));
                viewFile.setPercent_watch(c.getString(c.getColumnIndexOrThrow("percent_watch")));
                viewFile.setArrayWatchTime(c.getString(c.getColumnIndexOrThrow("array_watch_time")));
                viewFile.setCount_complete(c.getString(c.getColumnIndexOrThrow("count_complete")));
                viewFile.setIsSend(c.getString(c.getColumnIndexOrThrow("is_send")));
                viewFile.setTime(c.getString(c.getColumnIndexOrThrow("time")));
                viewFile.setSource(c.getString(c.getColumnIndexOrThrow("source")));
                viewFile.setType_file(c.getString(c.getColumnIndexOrThrow("type_file")));
            }
        }
        return viewFile;
    }

    public boolean getExistedViewFile(String userUuid, String fileUuid) {
        try (Cursor c = db.rawQuery("SELECT 1 FROM view_file WHERE id_user = ? AND id_file = ?", new String[]{userUuid, fileUuid})) {
            return c.moveToFirst();
        }
    }

    public void UPDATE_ViewFile_final(String id_user, String id_file, String percent_watch, String arrayWatchTime,
                                      String count_complete, String isSend, int time, String source, String dateTime) {
        db.execSQL("UPDATE view_file SET percent_watch = ?, array_watch_time = ?, count_complete = ?, is_send = ?, time = ?, source = ?, date = ? WHERE id_user = ? AND id_file = ?",
                new Object[]{percent_watch, arrayWatchTime, count_complete, isSend, time, source, dateTime, id_user, id_file});
    }

    public void INSERT_ViewFile(Obj_ViewFile viewFile) {
        ContentValues cv = new ContentValues();
        cv.put("id_user", viewFile.getId_user());
        cv.put("id_file", viewFile.getId_file());
        cv.put("percent_watch", viewFile.getPercent_watch());
        cv.put("array_watch_time", viewFile.getArrayWatchTime());
        cv.put("count_complete", viewFile.getCount_complete());
        cv.put("is_send", viewFile.getIsSend());
        cv.put("time", viewFile.getTime());
        cv.put("source", viewFile.getSource());
        cv.put("type_file", viewFile.getType_file());
        db.insert("view_file", null, cv);
    }

    /**
     * The user's progress on the files that is not sent to the server yet.
     */
    public List<Obj_ViewFile> SELECT_ViewFile_NotSend(String userUuid) {
        List<Obj_ViewFile> list = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT id_file FROM view_file WHERE id_user = ? AND is_send = '0'", new String[]{userUuid})) {
            while (c.moveToNext())
                list.add(SELECT_ViewFile(userUuid, c.getString(0)));
        }
        return list;
    }

    // ----- reminders

    public List<Obj_reminder> SELECT_Reminder_By_UserUuid(String userUuid) {
        List<Obj_reminder> list = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT id_reminder, title, content, time, day, sound, repeat, status, day_push, id_train FROM reminder WHERE id_user = ?", new String[]{userUuid})) {
            while (c.moveToNext())
                list.add(new Obj_reminder(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4),
                        c.getInt(5), c.getString(6), c.getInt(7), c.getInt(8), c.getString(9)));
        }
        return list;
    }

    public void UPDATE_status_PUSH_LIST(int status, int id_reminder) {
        db.execSQL("UPDATE reminder SET status = ? WHERE id_reminder = ?", new Object[]{status, id_reminder});
    }

    public void UPDATE_dayupdate_PUSH_LIST(int day_push, int status, int id_reminder) {
        db.execSQL("UPDATE reminder SET day_push = ?, status = ? WHERE id_reminder = ?", new Object[]{day_push, status, id_reminder});
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE files (id_col INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, user_id TEXT, name TEXT, type INTEGER,"
                    + " cover TEXT, link TEXT, size TEXT, time TEXT, date TEXT, path TEXT, token TEXT, sort INTEGER, category TEXT,"
                    + " id_train TEXT, id_course TEXT, img TEXT, favorite INTEGER, counter INTEGER, course_img TEXT, img_train TEXT,"
                    + " name_course TEXT, name_train TEXT, description TEXT, description_course TEXT, is_free INTEGER,"
                    + " teacher_img TEXT, teacher_name TEXT, file_count INTEGER, watermarkable INTEGER, status INTEGER)");
            db.execSQL("CREATE TABLE view_file (id_user TEXT, id_file TEXT, percent_watch TEXT, array_watch_time TEXT,"
                    + " count_complete TEXT, is_send TEXT, time TEXT, source TEXT, type_file TEXT, date TEXT)");
            db.execSQL("CREATE TABLE reminder (id_reminder INTEGER PRIMARY KEY AUTOINCREMENT, id_user TEXT, id_train TEXT,"
                    + " title TEXT, content TEXT, time TEXT, day INTEGER, sound INTEGER, repeat TEXT, status INTEGER, day_push INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
