// Stand-in for the handwriting engine SDK's Style type (named by NativeFunctions only).
package com.evtatec.iink.graphics;

public class Style {
}
