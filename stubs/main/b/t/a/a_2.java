// Stand-in for Room's Migration under the obfuscated name the code uses: a and b_4 are its start and end versions.
package b.t.a;

import androidx.room.migration.Migration;

public abstract class a_2 extends Migration {
    public final int a;
    public final int b_4;

    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
        a = startVersion;
        b_4 = endVersion;
    }
}
