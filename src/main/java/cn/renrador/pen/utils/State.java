package cn.renrador.pen.utils;

/**
 * Which cloud request a result belongs to.
 */
public enum State {
    CREATE, APPEND, RECOG, WRITE
}
