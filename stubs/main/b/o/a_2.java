// Stand-in for lifecycle's AndroidViewModel under the obfuscated name the code uses: a view model that keeps the application.
package b.o;

import android.app.Application;

public class a_2 extends z {
    private final Application application;

    public a_2(Application application) {
        this.application = application;
    }

    /** getApplication */
    public <T extends Application> T c() {
        return (T) application;
    }
}
