package app.notes.main.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

/**
 * The step from version 13 to 14. Nothing in the app tells what that version changed, so the step
 * keeps the tables as they are.
 */
public class Migration13To14 extends Migration {
    public Migration13To14(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
    }
}
