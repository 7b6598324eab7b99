// Stand-in for the second obfuscated name of androidx.appcompat.app.AppCompatActivity (served): the real class under this name.
package b.b.a;

public class k_2 extends androidx.appcompat.app.AppCompatActivity {
}
