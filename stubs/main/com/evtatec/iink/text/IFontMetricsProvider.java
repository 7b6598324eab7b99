// Stand-in for the handwriting engine SDK's font metrics interface (plain-text export needs none).
package com.evtatec.iink.text;

public interface IFontMetricsProvider {
}
