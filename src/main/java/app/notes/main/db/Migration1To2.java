package app.notes.main.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

/**
 * The step from version 1 to 2. Nothing in the app tells what that version changed, so the step
 * keeps the tables as they are.
 */
public class Migration1To2 extends Migration {
    public Migration1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
    }
}
