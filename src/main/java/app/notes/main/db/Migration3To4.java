package app.notes.main.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

/**
 * The step from version 3 to 4. Nothing in the app tells what that version changed, so the step
 * keeps the tables as they are.
 */
public class Migration3To4 extends Migration {
    public Migration3To4(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
    }
}
