// Stand-in for the obfuscated name of androidx.appcompat.app.AppCompatActivity (served): the real class under this name.
package b.b.a;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
