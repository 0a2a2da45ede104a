package com.talrimex.lgtdriver.activity;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's gallery (the media provider): a picked picture is a content://media Uri whose
 * DATA column names the file and whose stream is the file's bytes, as on a device. Robolectric's
 * own MediaStore.Images.Media.getBitmap answers an empty bitmap; {@link Media} decodes the
 * stream as the device does (a test lists it in its shadows).
 */
public class HostGallery extends ContentProvider {
    private static final List<File> pictures = new ArrayList<>();

    /** The gallery's Uri of this picture. */
    static Uri add(File picture) {
        Robolectric.setupContentProvider(HostGallery.class, MediaStore.AUTHORITY);
        synchronized (pictures) {
            pictures.add(picture);
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures.size());
        }
    }

    private static File picture(Uri uri) throws FileNotFoundException {
        synchronized (pictures) {
            long id = ContentUris.parseId(uri);
            if (id < 1 || id > pictures.size()) {
                throw new FileNotFoundException(uri.toString());
            }
            return pictures.get((int) id - 1);
        }
    }

    /** MediaStore.Images.Media as on a device: getBitmap decodes the Uri's stream. */
    @Implements(MediaStore.Images.Media.class)
    public static class Media {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
            try (InputStream in = cr.openInputStream(url)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE});
        try {
            c.addRow(new Object[]{ContentUris.parseId(uri), picture(uri).getPath(), "image/jpeg"});
        } catch (FileNotFoundException e) {
            // no such picture: no row
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(picture(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
