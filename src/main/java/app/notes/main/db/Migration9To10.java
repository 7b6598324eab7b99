package app.notes.main.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.migration.Migration;

/**
 * The step from version 9 to 10. Nothing in the app tells what that version changed, so the step
 * keeps the tables as they are.
 */
public class Migration9To10 extends Migration {
    public Migration9To10(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
    }
}
