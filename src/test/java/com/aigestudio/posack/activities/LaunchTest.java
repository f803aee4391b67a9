/*
 * Checks the launch path: the splash screen must start the main screen, which then loads a book.
 * Launching twice must leave one book row in the database. launchUntilMain builds the splash's
 * started intent by hand, because Robolectric records started activities instead of launching
 * them.
 */
package com.aigestudio.posack.activities;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.aigestudio.posack.AppTestCase;
import com.aigestudio.posack.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class LaunchTest extends AppTestCase {
    private PosackActivity launchUntilMain() throws Exception {
        start(SplashActivity.class, null);
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextStarted()) != null);
        assertEquals(PosackActivity.class.getName(), started[0].getComponent().getClassName());
        PosackActivity main = start(PosackActivity.class, started[0]);
        waitUntil(() -> main.book != null);
        return main;
    }

    private static long bookCount() {
        // Reads the row count straight from the app's database file rather than through the
        // repository.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("d59b342ecb5a9fc0", 0, null);
        try {
            return DatabaseUtils.queryNumEntries(db, "a0c00e1541c951cfb");
        } finally {
            db.close();
        }
    }

    @Test
    public void splashOpensMainScreenWithTheDefaultBookMadeOnce() throws Exception {
        PosackActivity main = launchUntilMain();
        assertEquals(main.getString(R.string.default_book_name), main.book.title);
        // The second launch must reuse the default book rather than add another.
        launchUntilMain();
        assertEquals(1, bookCount());
    }
}
