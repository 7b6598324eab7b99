// Stand-in for the handwriting engine SDK's ContentTree type (named by NativeFunctions only).
package com.evtatec.iink;

public class ContentTree {
}
