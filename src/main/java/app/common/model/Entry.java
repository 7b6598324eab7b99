package app.common.model;

/** Marks a value that can be stored under a key. */
public interface Entry {
}
