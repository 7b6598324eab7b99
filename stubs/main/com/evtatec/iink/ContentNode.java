// Stand-in for the handwriting engine SDK's ContentNode type (named by NativeFunctions only).
package com.evtatec.iink;

public class ContentNode {
}
