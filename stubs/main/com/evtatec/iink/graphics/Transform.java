// Stand-in for the handwriting engine SDK's Transform type (named by NativeFunctions only).
package com.evtatec.iink.graphics;

public class Transform {
}
