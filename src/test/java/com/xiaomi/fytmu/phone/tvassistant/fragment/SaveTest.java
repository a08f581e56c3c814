/*
 * Checks the save action on the dress-up fragment. A tap on iv_right writes one PNG into the app's
 * external Pictures directory and shows a SaveDialog naming its path. The dialog closes on
 * tv_know. The FileProvider registered under AUTHORITY hands out a content uri for the file and
 * serves exactly the bytes on disk.
 */
package com.xiaomi.fytmu.phone.tvassistant.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.xiaomi.fytmu.phone.tvassistant.AppTest;
import com.xiaomi.fytmu.phone.tvassistant.R;
import com.xiaomi.fytmu.phone.tvassistant.activity.Main2Activity;
import com.xiaomi.fytmu.phone.tvassistant.dialog.SaveDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class SaveTest extends AppTest {
    /**
     * FileProvider.getUriForFile fails unless a provider with this authority is declared and the
     * file lies inside its configured paths.
     */
    private static final String AUTHORITY = "com.xiaomi.fytmu.phone.tvassistant.fileprovider";

    @Test
    public void saveWritesThePictureAndTheProviderServesIt() throws Exception {
        Main2Activity main = launch(Main2Activity.class);
        click(fragment(main, OneFragment.class).getView().findViewById(R.id.iv_right));

        File[] saved = main.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file is expected, so one save writes a single picture.
        assertEquals(1, saved.length);
        File picture = saved[0];
        assertTrue(picture.getName().endsWith(".png"));
        // decodeFile returns null for data it cannot decode. A non-null bitmap with positive sizes
        // shows a real image was written.
        Bitmap bitmap = BitmapFactory.decodeFile(picture.getAbsolutePath());
        assertNotNull(bitmap);
        assertTrue(bitmap.getWidth() > 0 && bitmap.getHeight() > 0);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SaveDialog);
        // The dialog text is a fixed prefix followed by the picture's absolute path.
        assertEquals("保存路径：" + picture.getAbsolutePath(),
                ((TextView) dialog.findViewById(R.id.tv_path)).getText().toString());
        click(dialog.findViewById(R.id.tv_know));
        assertFalse(dialog.isShowing());

        Uri uri = FileProvider.getUriForFile(main, AUTHORITY, picture);
        assertEquals("content", uri.getScheme());
        assertEquals(AUTHORITY, uri.getAuthority());
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        try (InputStream in = main.getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                served.write(buffer, 0, n);
            }
        }
        // Equal bytes show that the uri resolves back to the same file the save wrote.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), served.toByteArray());
    }
}
