package app.notes.main.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

/**
 * The step from version 7 to 8. Nothing in the app tells what that version changed, so the step
 * keeps the tables as they are.
 */
public class Migration7To8 extends Migration {
    public Migration7To8(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
    }
}
