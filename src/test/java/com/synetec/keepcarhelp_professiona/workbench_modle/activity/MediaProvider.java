/*
 * Answers every query with one _data row holding the URI's path, so a content URI resolves to the
 * file at that path. The other operations change nothing and return null or 0.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/** Stand-in media store: content://media.test/PATH has one row whose _data is /PATH */
public class MediaProvider extends ContentProvider {
    public boolean onCreate() { return true; }
    public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
        cursor.addRow(new Object[]{uri.getPath()});
        return cursor;
    }
    public String getType(Uri uri) { return null; }
    public Uri insert(Uri uri, ContentValues v) { return null; }
    public int delete(Uri uri, String s, String[] a) { return 0; }
    public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
