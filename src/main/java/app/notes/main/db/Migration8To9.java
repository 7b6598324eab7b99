package app.notes.main.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

/**
 * The step from version 8 to 9. Nothing in the app tells what that version changed, so the step
 * keeps the tables as they are.
 */
public class Migration8To9 extends Migration {
    public Migration8To9(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
    }
}
