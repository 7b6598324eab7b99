// Stand-in for the handwriting engine SDK's engine configuration.
package com.evtatec.iink;

/** The one configuration of an engine: what is set on it is seen by every later reader. */
public class Configuration extends ParameterSet {
}
