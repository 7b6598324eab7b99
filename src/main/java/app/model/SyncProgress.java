package app.model;

/** How far a cloud sync pass has come. */
public class SyncProgress {
}
