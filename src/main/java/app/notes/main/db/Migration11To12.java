package app.notes.main.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

/**
 * The step from version 11 to 12. Nothing in the app tells what that version changed, so the step
 * keeps the tables as they are.
 */
public class Migration11To12 extends Migration {
    public Migration11To12(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
    }
}
