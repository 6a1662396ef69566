/*
 * Owns the local SQLite database HRMS.db through SQLiteOpenHelper, creates its four tables the
 * first time the file is made, and offers insert, update, delete and raw-query helpers. One
 * connection is cached in db. Each helper calls open first, which reuses that connection while it
 * is open and fetches a writable one otherwise; close drops the reference so the next call reopens
 * it.
 */
package com.hrms.hrmapplication.appDataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Class Function : the HRMS.db database and its crud operations.
 * Every method opens the database when it is not open, so callers may use it before open() and
 * after close().
 */
public class BaseDao extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "HRMS.db";
    /**
     * onCreate runs only when the database file is first created, so table definitions here reach
     * existing installs only through a version change and onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;

    private SQLiteDatabase db;

    public BaseDao(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT with no key or constraint, so the schema does not stop duplicate
        // rows; the Aadhaar save checks for an existing row itself.
        db.execSQL("CREATE TABLE DownLoad_Employee_Details (DDO_Code TEXT, KGID_NO TEXT, Employee_Name TEXT,"
                + " Gender TEXT, DOB TEXT, FatherName TEXT, Husband_WifeName TEXT, DepartmentName TEXT,"
                + " DesignationName TEXT, MobileNo TEXT, Status TEXT, IsDataCollected TEXT, IsUploaded TEXT)");
        db.execSQL("CREATE TABLE Employee_AadharDetails (Subordinate_ID TEXT, DDO_Code TEXT, Emp_ID TEXT,"
                + " Employee_Name TEXT, Father_Name TEXT, Husband_Name TEXT, DepartmentName TEXT,"
                + " DesignationName TEXT, AadharNo TEXT, AadharName TEXT, Gender TEXT, Dob TEXT, FatherName TEXT,"
                + " Co TEXT, pc TEXT, Address TEXT, Mobile TEXT, S TEXT, HouseNo TEXT, Street TEXT, District TEXT,"
                + " Location TEXT, Vtc TEXT, State TEXT, Pincode TEXT, Landmark TEXT, PostOffice TEXT,"
                + " ImageView TEXT, Updatedby TEXT, UpdatedDate TEXT, Status TEXT, RationCardNo TEXT,"
                + " DataCollected TEXT, Uploaded TEXT)");
        db.execSQL("CREATE TABLE App_UserDetails (DDO_Code TEXT, KGID_NO TEXT, DDO_name TEXT, Subordinate_ID TEXT,"
                + " DDO_FatherName TEXT, DepartmentName TEXT, MobileNo TEXT, IMEINO TEXT, RegisteredBy TEXT,"
                + " DDOStatus TEXT, RegisteredDate TEXT, Password TEXT)");
        db.execSQL("CREATE TABLE DownloadConfiguration (ConfigurationId INTEGER, VersionNo TEXT,"
                + " ApplicationURL TEXT, DateofExpiry TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Synchronized together with close, so two threads cannot fetch or clear the cached handle at
     * the same time.
     */
    public synchronized void open() {
        if (db == null || !db.isOpen()) {
            db = getWritableDatabase();
        }
    }

    @Override
    public synchronized void close() {
        super.close();
        db = null;
    }

    /**
     * Returns the new row id, or -1 when SQLite rejects the row.
     */
    public long Insert(String table, ContentValues values) {
        open();
        return db.insert(table, null, values);
    }

    /**
     * Returns the number of rows changed; a null whereClause updates every row in the table.
     */
    public long Update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        open();
        return db.update(table, values, whereClause, whereArgs);
    }

    /**
     * Returns the number of rows removed; a null whereClause deletes every row in the table.
     */
    public long Delete(String table, String whereClause, String[] whereArgs) {
        open();
        return db.delete(table, whereClause, whereArgs);
    }

    /** Runs sql and returns its cursor on the first row; stepping it also runs an UPDATE or DELETE. */
    public Cursor RawQuery(String sql, String[] selectionArgs) {
        open();
        Cursor cursor = db.rawQuery(sql, selectionArgs);
        // The cursor is already moved to the first row, so a caller can read it at once but must
        // check getCount for an empty result; it is returned still open.
        cursor.moveToFirst();
        return cursor;
    }
}
