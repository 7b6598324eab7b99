// Stand-in for the handwriting engine SDK's IStrokerFactory type (named by NativeFunctions only).
package com.evtatec.iink.graphics;

public interface IStrokerFactory {
}
